/*
 * Holds the subject picker's close label, subject list and save button, and offers a static
 * inflate that builds the binding from the layout_subject_select layout.
 */
package com.priterex.shouti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.shouti.R;

public abstract class LayoutSubjectSelectBinding extends ViewDataBinding {
  public final TextView close;

  public final RecyclerView recyclerview;

  public final Button save;

  protected LayoutSubjectSelectBinding(Object _bindingComponent, View _root, TextView close, RecyclerView recyclerview, Button save) {
    super(_bindingComponent, _root);
    this.close = close;
    this.recyclerview = recyclerview;
    this.save = save;
  }

  /**
   * The root comes back detached, with no parent and not attached, so the caller decides where it
   * is shown.
   */
  public static LayoutSubjectSelectBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_subject_select, null, false);
  }
}
