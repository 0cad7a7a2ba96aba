/*
 * Wraps the photo-crop layout's root only; it exposes no views and no variables.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ZyActivityPhotoCropBinding extends ViewDataBinding {
  protected ZyActivityPhotoCropBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
