/*
 * Holds the shouti fragment's radio group, shouti button image, two tip texts and error-book label
 * together with the ShoutiViewModel they show. The Impl subclass finds the views and fills them
 * from the model.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.ShoutiViewModel;

public abstract class ZyFragmentShoutiBinding extends ViewDataBinding {
  public final RadioGroup radioGroup;

  public final ImageView toShouti;

  public final TextView tipText;

  public final TextView tipText2;

  public final TextView errorBook;

  /**
   * Set only through setViewModel; while it is null executeBindings leaves every view as it is.
   */
  protected ShoutiViewModel mViewModel;

  protected ZyFragmentShoutiBinding(Object _bindingComponent, View _root, RadioGroup radioGroup, ImageView toShouti, TextView tipText, TextView tipText2, TextView errorBook) {
    super(_bindingComponent, _root);
    this.radioGroup = radioGroup;
    this.toShouti = toShouti;
    this.tipText = tipText;
    this.tipText2 = tipText2;
    this.errorBook = errorBook;
  }

  public abstract void setViewModel(ShoutiViewModel viewModel);
}
