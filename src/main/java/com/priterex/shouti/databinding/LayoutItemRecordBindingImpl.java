/*
 * Binds one record row to a File: setItem stores the file and schedules a rebind, and
 * executeBindings loads the file as the image and prints its last-modified time.
 */
package com.priterex.shouti.databinding;

import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.BR;
import com.priterex.shouti.R;

import java.io.File;

public class LayoutItemRecordBindingImpl extends LayoutItemRecordBinding {
  public LayoutItemRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.image),
        root.findViewById(R.id.time));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.item == variableId) {
      setItem((File) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(File item) {
    mItem = item;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    File item = mItem;
    // A null file leaves the row showing its previous image and time, which matters when a
    // recycled row is bound again.
    if (item == null) {
      return;
    }
    image.setImageURI(Uri.fromFile(item));
    // lastModified is milliseconds since the epoch, formatted in the device's time zone; a file
    // that no longer exists returns 0, which formats as the start of 1970 in that zone.
    time.setText(DateFormat.format("yyyy-MM-dd HH:mm", item.lastModified()));
  }
}
