/*
 * Builds the subject picker binding by finding the close, recyclerview and save views in the root
 * and passing them to the parent.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.R;

public class LayoutSubjectSelectBindingImpl extends LayoutSubjectSelectBinding {
  public LayoutSubjectSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.close),
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.save));
  }
}
