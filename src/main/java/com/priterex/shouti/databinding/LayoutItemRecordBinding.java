package com.priterex.shouti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.R;

import java.io.File;

public abstract class LayoutItemRecordBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView time;

  protected File mItem;

  protected LayoutItemRecordBinding(Object _bindingComponent, View _root, ImageView image, TextView time) {
    super(_bindingComponent, _root);
    this.image = image;
    this.time = time;
  }

  public abstract void setItem(File item);

  public static LayoutItemRecordBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_item_record, null, false);
  }

  public static LayoutItemRecordBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
