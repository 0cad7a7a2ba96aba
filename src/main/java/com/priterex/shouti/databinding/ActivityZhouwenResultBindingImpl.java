/*
 * Fills the result screen's views from a ZhouWenResultViewModel. setVariable or setViewModel
 * stores the model and schedules a rebind. executeBindings then watches four LiveData fields and
 * copies their current values into the photo, progress bar, error text and list. Each change of a
 * watched LiveData runs executeBindings again, so the views follow the model for as long as the
 * binding is bound.
 */
package com.priterex.shouti.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.BR;
import com.priterex.shouti.R;
import com.priterex.shouti.bean.ZhouWenResultBean;
import com.priterex.shouti.zhouwen.ZhouWenResultActivity;
import com.priterex.shouti.zhouwen.ZhouWenResultViewModel;

public class ActivityZhouwenResultBindingImpl extends ActivityZhouwenResultBinding {
  public ActivityZhouwenResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.back),
        root.findViewById(R.id.photo),
        root.findViewById(R.id.loading),
        root.findViewById(R.id.errorMsg),
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.addErrorBook),
        root.findViewById(R.id.shoutiAgain),
        root.findViewById(R.id.adView));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel id is handled; any other id returns false so the caller knows the
    // variable was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((ZhouWenResultViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ZhouWenResultViewModel viewModel) {
    mViewModel = viewModel;
    // Binding does not run here; requestRebind schedules executeBindings for the next pass.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    ZhouWenResultViewModel viewModel = mViewModel;
    // With no model, the views keep whatever they showed before.
    if (viewModel == null) {
      return;
    }
    // The ids 0 to 3 are the slots the data binding library tracks per LiveData; each watched
    // field needs its own slot, or the later registration would replace the earlier one.
    updateLiveDataRegistration(0, viewModel.zhouwenBean);
    updateLiveDataRegistration(1, viewModel.uriPath);
    updateLiveDataRegistration(2, viewModel.loading);
    updateLiveDataRegistration(3, viewModel.reqErrorMsg);
    String uriPath = viewModel.uriPath.getValue();
    // A null path clears the image rather than parsing null.
    photo.setImageURI(uriPath == null ? null : Uri.parse(uriPath));
    // Only a value of TRUE shows the spinner; false and a value never set (null) both hide it with
    // GONE.
    loading.setVisibility(Boolean.TRUE.equals(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE);
    errorMsg.setText(viewModel.reqErrorMsg.getValue());
    ZhouWenResultBean bean = viewModel.zhouwenBean.getValue();
    // The list is passed null when the bean, its Result, or its essayFeedback is missing, so
    // updateRecyclerView must accept null.
    ZhouWenResultActivity.updateRecyclerView(recyclerview, bean == null || bean.Result == null || bean.Result.essayFeedback == null ? null : bean.Result.essayFeedback.sentsFeedback);
  }
}
