/*
 * Abstract binding for a layout with a back text, an empty-state text and a list. It has no
 * variables and only gives typed access to those views.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecordErrorBinding extends ViewDataBinding {
  public final TextView back;

  public final TextView empty;

  public final RecyclerView recyclerview;

  protected ActivityRecordErrorBinding(Object _bindingComponent, View _root, TextView back, TextView empty, RecyclerView recyclerview) {
    super(_bindingComponent, _root);
    this.back = back;
    this.empty = empty;
    this.recyclerview = recyclerview;
  }
}
