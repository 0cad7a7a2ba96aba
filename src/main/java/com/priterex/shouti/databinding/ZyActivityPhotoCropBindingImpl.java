/*
 * Builds the photo-crop binding from the root alone, with no view lookups.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ZyActivityPhotoCropBindingImpl extends ZyActivityPhotoCropBinding {
  public ZyActivityPhotoCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
