/*
 * Abstract binding for the photo screen: typed back, take and pick controls that PhotoActivity
 * wires to click listeners.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTakePhotoBinding extends ViewDataBinding {
  public final TextView back;

  public final Button takePhoto;

  public final Button pickPhoto;

  protected ActivityTakePhotoBinding(Object _bindingComponent, View _root, TextView back, Button takePhoto, Button pickPhoto) {
    super(_bindingComponent, _root);
    this.back = back;
    this.takePhoto = takePhoto;
    this.pickPhoto = pickPhoto;
  }
}
