/*
 * Builds the feedback binding by finding the close, text field and submit views in the root and
 * handing them to LayoutFeedbackBinding.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.R;

public class LayoutFeedbackBindingImpl extends LayoutFeedbackBinding {
  public LayoutFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.feedbackClose),
        root.findViewById(R.id.etFeedback),
        root.findViewById(R.id.feedbackSubmit));
  }
}
