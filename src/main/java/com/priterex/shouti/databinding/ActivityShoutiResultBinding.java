/*
 * Abstract binding for the question search result screen: the back text, the photo, a loading bar,
 * an error text, the answer list and the view model that the Impl binds from.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.shouti.shouti.ShoutiResultViewModel;

public abstract class ActivityShoutiResultBinding extends ViewDataBinding {
  public final TextView back;

  public final ImageView photo;

  public final ProgressBar loading;

  public final TextView errorMsg;

  public final RecyclerView recyclerview;

  /**
   * Null until setViewModel is called, and executeBindings does nothing until then.
   */
  protected ShoutiResultViewModel mViewModel;

  protected ActivityShoutiResultBinding(Object _bindingComponent, View _root, TextView back, ImageView photo, ProgressBar loading, TextView errorMsg, RecyclerView recyclerview) {
    super(_bindingComponent, _root);
    this.back = back;
    this.photo = photo;
    this.loading = loading;
    this.errorMsg = errorMsg;
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(ShoutiResultViewModel viewModel);
}
