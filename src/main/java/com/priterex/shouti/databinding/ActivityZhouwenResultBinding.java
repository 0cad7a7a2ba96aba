/*
 * Holds the result screen's eight views and the view model that ActivityZhouwenResultBindingImpl
 * reads when it binds. The subclass finds each view by id in the root and passes it to this
 * constructor, so the fields are fixed once built. Code outside the binding gives it data only
 * through setViewModel.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.common.ad.AdvNormalView;
import com.priterex.shouti.zhouwen.ZhouWenResultViewModel;

public abstract class ActivityZhouwenResultBinding extends ViewDataBinding {
  public final TextView back;

  public final ImageView photo;

  public final ProgressBar loading;

  public final TextView errorMsg;

  public final RecyclerView recyclerview;

  public final Button addErrorBook;

  public final Button shoutiAgain;

  public final AdvNormalView adView;

  /**
   * Written only by the subclass's setViewModel; a null value makes executeBindings return without
   * touching any view.
   */
  protected ZhouWenResultViewModel mViewModel;

  protected ActivityZhouwenResultBinding(Object _bindingComponent, View _root, TextView back, ImageView photo, ProgressBar loading, TextView errorMsg, RecyclerView recyclerview, Button addErrorBook, Button shoutiAgain, AdvNormalView adView) {
    super(_bindingComponent, _root);
    this.back = back;
    this.photo = photo;
    this.loading = loading;
    this.errorMsg = errorMsg;
    this.recyclerview = recyclerview;
    this.addErrorBook = addErrorBook;
    this.shoutiAgain = shoutiAgain;
    this.adView = adView;
  }

  /**
   * The implementation stores the model and asks for a rebind, so views change on the next binding
   * pass, not during this call.
   */
  public abstract void setViewModel(ZhouWenResultViewModel viewModel);
}
