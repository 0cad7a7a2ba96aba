/*
 * Binds a MyHeaderViewModel to the header views. Setting the view model schedules a rebind, and
 * executeBindings observes the model's four LiveData fields and copies their values into the
 * views.
 */
package com.priterex.mine3.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.mine3.BR;
import com.priterex.mine3.R;
import com.priterex.mine3.view.MyHeaderViewModel;

public class MyHeaderViewBindingImpl extends MyHeaderViewBinding {
  public MyHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.bg),
        root.findViewById(R.id.head),
        root.findViewById(R.id.name));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false, which tells the caller this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((MyHeaderViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MyHeaderViewModel viewModel) {
    mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    MyHeaderViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // Slots 0 to 3 each observe one LiveData, so once the binding has a lifecycle owner, a change
    // to any of them causes another rebind.
    updateLiveDataRegistration(0, viewModel.bgUrl);
    updateLiveDataRegistration(1, viewModel.headUrl);
    updateLiveDataRegistration(2, viewModel.headBitmap);
    updateLiveDataRegistration(3, viewModel.headerName);
    String bgUrl = viewModel.bgUrl.getValue();
    // A null URL clears the image instead of keeping the last one.
    bg.setImageURI(bgUrl == null ? null : Uri.parse(bgUrl));
    String headUrl = viewModel.headUrl.getValue();
    Bitmap headBitmap = viewModel.headBitmap.getValue();
    // A loaded bitmap takes precedence, and headUrl is used only while headBitmap is null.
    if (headBitmap != null) {
      head.setImageBitmap(headBitmap);
    } else {
      head.setImageURI(headUrl == null ? null : Uri.parse(headUrl));
    }
    name.setText(viewModel.headerName.getValue());
  }
}
