/*
 * Holds a record row's image and time views and the File the row shows;
 * LayoutItemRecordBindingImpl fills the views from that file.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.io.File;

public abstract class LayoutItemRecordBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView time;

  /**
   * Set through setItem; executeBindings skips all work while it is null.
   */
  protected File mItem;

  protected LayoutItemRecordBinding(Object _bindingComponent, View _root, ImageView image, TextView time) {
    super(_bindingComponent, _root);
    this.image = image;
    this.time = time;
  }

  public abstract void setItem(File item);
}
