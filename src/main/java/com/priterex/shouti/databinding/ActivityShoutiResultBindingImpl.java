/*
 * Binds a ShoutiResultViewModel to the result screen. setViewModel schedules a rebind, and
 * executeBindings observes four LiveData fields to show the photo, the loading bar, the error text
 * and the answer list.
 */
package com.priterex.shouti.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.BR;
import com.priterex.shouti.R;
import com.priterex.shouti.bean.ShoutiResultBean;
import com.priterex.shouti.shouti.ShoutiResultActivity;
import com.priterex.shouti.shouti.ShoutiResultViewModel;

public class ActivityShoutiResultBindingImpl extends ActivityShoutiResultBinding {
  public ActivityShoutiResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.back),
        root.findViewById(R.id.photo),
        root.findViewById(R.id.loading),
        root.findViewById(R.id.errorMsg),
        root.findViewById(R.id.recyclerview));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ShoutiResultViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ShoutiResultViewModel viewModel) {
    mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    ShoutiResultViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // Each LiveData has its own slot, 0 to 3, so a change to any of them refreshes all of these
    // views.
    updateLiveDataRegistration(0, viewModel.shoutiBean);
    updateLiveDataRegistration(1, viewModel.uriPath);
    updateLiveDataRegistration(2, viewModel.loading);
    updateLiveDataRegistration(3, viewModel.reqErrorMsg);
    String uriPath = viewModel.uriPath.getValue();
    // The photo is shown from the uri_path string, and null clears it.
    photo.setImageURI(uriPath == null ? null : Uri.parse(uriPath));
    // The bar shows only for an explicit TRUE, and null or false hide it.
    loading.setVisibility(Boolean.TRUE.equals(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE);
    errorMsg.setText(viewModel.reqErrorMsg.getValue());
    ShoutiResultBean bean = viewModel.shoutiBean.getValue();
    // A missing bean or data block passes null to updateRecyclerView instead of throwing.
    ShoutiResultActivity.updateRecyclerView(recyclerview, bean == null || bean.data == null ? null : bean.data.questions);
  }
}
