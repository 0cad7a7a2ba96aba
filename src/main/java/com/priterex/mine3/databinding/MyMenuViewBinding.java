/*
 * Abstract binding for a menu row layout: background and icon images, the title text, a cache text
 * and the view model that the Impl reads.
 */
package com.priterex.mine3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priterex.mine3.view.MyMenuViewModel;

public abstract class MyMenuViewBinding extends ViewDataBinding {
  public final ImageView bg;

  public final ImageView icon;

  public final TextView title;

  public final TextView cache;

  /**
   * Null until setViewModel is called, and until then bindings do nothing.
   */
  protected MyMenuViewModel mViewModel;

  protected MyMenuViewBinding(Object _bindingComponent, View _root, ImageView bg, ImageView icon, TextView title, TextView cache) {
    super(_bindingComponent, _root);
    this.bg = bg;
    this.icon = icon;
    this.title = title;
    this.cache = cache;
  }

  public abstract void setViewModel(MyMenuViewModel viewModel);
}
