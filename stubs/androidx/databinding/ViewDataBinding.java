// Stand-in for the data binding runtime, which no registry serves: a binding holds its root and
// rebinds at once when a LiveData that it registered changes while its lifecycle owner is active.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding {
  private final View mRoot;
  private final Map<Integer, LiveData<Object>> mLocalFields = new HashMap<>();
  private final Observer<Object> mObserver = value -> requestRebind();
  private LifecycleOwner mLifecycleOwner;
  private boolean mRebinding;

  protected ViewDataBinding(Object bindingComponent, View root) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  protected void executeBindings() {
  }

  /**
   * Runs executeBindings at once on the calling thread, whereas the library schedules the rebind
   * for a later frame.
   */
  protected void requestRebind() {
    if (!mRebinding) {
      mRebinding = true;
      try {
        executeBindings();
      } finally {
        mRebinding = false;
      }
    }
  }

  @SuppressWarnings("unchecked")
  protected void updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    LiveData<Object> old = mLocalFields.put(localFieldId, (LiveData<Object>) observable);
    if (old != observable) {
      if (old != null) {
        old.removeObserver(mObserver);
      }
      if (observable != null && mLifecycleOwner != null) {
        ((LiveData<Object>) observable).observe(mLifecycleOwner, mObserver);
      }
    }
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
    for (LiveData<Object> field : mLocalFields.values()) {
      field.removeObserver(mObserver);
      if (lifecycleOwner != null) {
        field.observe(lifecycleOwner, mObserver);
      }
    }
  }
}
