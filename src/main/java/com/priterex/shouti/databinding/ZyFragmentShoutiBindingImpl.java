/*
 * Fills the shouti fragment from a ShoutiViewModel. setViewModel stores the model and schedules a
 * rebind; executeBindings watches tipText, tipText2 and iconResId and copies their values into the
 * two tip views and the toShouti image. A later change in any of the three reruns the binding.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.BR;
import com.priterex.shouti.R;
import com.priterex.shouti.ShoutiViewModel;

public class ZyFragmentShoutiBindingImpl extends ZyFragmentShoutiBinding {
  public ZyFragmentShoutiBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.radioGroup),
        root.findViewById(R.id.toShouti),
        root.findViewById(R.id.tipText),
        root.findViewById(R.id.tipText2),
        root.findViewById(R.id.errorBook));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ShoutiViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ShoutiViewModel viewModel) {
    mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    ShoutiViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // Slots 0 to 2 must stay distinct so each LiveData keeps its own observer.
    updateLiveDataRegistration(0, viewModel.tipText);
    updateLiveDataRegistration(1, viewModel.tipText2);
    updateLiveDataRegistration(2, viewModel.iconResId);
    tipText.setText(viewModel.tipText.getValue());
    tipText2.setText(viewModel.tipText2.getValue());
    Integer iconResId = viewModel.iconResId.getValue();
    // A null icon id leaves the current image in place, while a null tip text shows as empty text.
    if (iconResId != null) {
      toShouti.setImageResource(iconResId);
    }
  }
}
