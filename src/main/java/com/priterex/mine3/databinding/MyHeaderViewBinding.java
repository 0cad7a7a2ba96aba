/*
 * Abstract binding for the header cell layout: it holds the background image, the avatar image,
 * the name text and the view model that the Impl reads.
 */
package com.priterex.mine3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priterex.mine3.view.MyHeaderViewModel;

public abstract class MyHeaderViewBinding extends ViewDataBinding {
  public final ImageView bg;

  public final ImageView head;

  public final TextView name;

  /**
   * Set through setViewModel, and while it is null bindings change nothing.
   */
  protected MyHeaderViewModel mViewModel;

  protected MyHeaderViewBinding(Object _bindingComponent, View _root, ImageView bg, ImageView head, TextView name) {
    super(_bindingComponent, _root);
    this.bg = bg;
    this.head = head;
    this.name = name;
  }

  public abstract void setViewModel(MyHeaderViewModel viewModel);
}
