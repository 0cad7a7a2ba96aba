/*
 * Holds the feedback popup's close label, text field and submit button, and offers a static
 * inflate that builds the binding from the layout_feedback layout.
 */
package com.priterex.shouti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.R;

public abstract class LayoutFeedbackBinding extends ViewDataBinding {
  public final TextView feedbackClose;

  public final EditText etFeedback;

  public final Button feedbackSubmit;

  protected LayoutFeedbackBinding(Object _bindingComponent, View _root, TextView feedbackClose, EditText etFeedback, Button feedbackSubmit) {
    super(_bindingComponent, _root);
    this.feedbackClose = feedbackClose;
    this.etFeedback = etFeedback;
    this.feedbackSubmit = feedbackSubmit;
  }

  /**
   * Passing a null parent with attachToParent false returns a detached root, which the caller must
   * place itself, for example as a popup's content.
   */
  public static LayoutFeedbackBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_feedback, null, false);
  }
}
