/*
 * Builds the take-photo screen's binding by finding the back, takePhoto and pickPhoto views in the
 * inflated root and passing them to the parent constructor.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.R;

public class ActivityTakePhotoBindingImpl extends ActivityTakePhotoBinding {
  public ActivityTakePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.back),
        root.findViewById(R.id.takePhoto),
        root.findViewById(R.id.pickPhoto));
  }
}
