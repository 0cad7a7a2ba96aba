/*
 * Binds a MyMenuViewModel to a menu row. setViewModel schedules a rebind, and executeBindings
 * observes five LiveData fields and writes their values into the icon, title, background and cache
 * views.
 */
package com.priterex.mine3.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.mine3.BR;
import com.priterex.mine3.R;
import com.priterex.mine3.view.MyMenuViewModel;

public class MyMenuViewBindingImpl extends MyMenuViewBinding {
  public MyMenuViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.bg),
        root.findViewById(R.id.icon),
        root.findViewById(R.id.title),
        root.findViewById(R.id.cache));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((MyMenuViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MyMenuViewModel viewModel) {
    mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    MyMenuViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // Slots 0 to 4 each observe one LiveData, so a change to any of them reruns this method.
    updateLiveDataRegistration(0, viewModel.icUrl);
    updateLiveDataRegistration(1, viewModel.title);
    updateLiveDataRegistration(2, viewModel.bgUrl);
    updateLiveDataRegistration(3, viewModel.cache);
    updateLiveDataRegistration(4, viewModel.showCache);
    String icUrl = viewModel.icUrl.getValue();
    // A null URL clears the icon here, and the same holds for the background below.
    icon.setImageURI(icUrl == null ? null : Uri.parse(icUrl));
    title.setText(viewModel.title.getValue());
    String bgUrl = viewModel.bgUrl.getValue();
    bg.setImageURI(bgUrl == null ? null : Uri.parse(bgUrl));
    cache.setText(viewModel.cache.getValue());
    // Only an explicit TRUE shows the cache text. Null or false hide it with GONE, which also
    // frees its space.
    cache.setVisibility(Boolean.TRUE.equals(viewModel.showCache.getValue()) ? View.VISIBLE : View.GONE);
  }
}
