package com.priterex.shouti.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.R;

public abstract class ZyActivityPhotoCropBinding extends ViewDataBinding {
  protected ZyActivityPhotoCropBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }

  public static ZyActivityPhotoCropBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.zy_activity_photo_crop, null, false);
  }

  public static ZyActivityPhotoCropBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
