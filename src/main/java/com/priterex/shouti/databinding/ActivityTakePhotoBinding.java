package com.priterex.shouti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.R;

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

  public static ActivityTakePhotoBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_take_photo, null, false);
  }

  public static ActivityTakePhotoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
