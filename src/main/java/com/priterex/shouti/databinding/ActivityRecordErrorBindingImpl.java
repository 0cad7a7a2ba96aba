/*
 * Finds the three views by id on the root when the binding is created and passes them to the base
 * class.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.R;

public class ActivityRecordErrorBindingImpl extends ActivityRecordErrorBinding {
  public ActivityRecordErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.back),
        root.findViewById(R.id.empty),
        root.findViewById(R.id.recyclerview));
  }
}
