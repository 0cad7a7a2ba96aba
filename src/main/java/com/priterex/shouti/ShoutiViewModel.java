/*
 * Holds the two prompt lines and the icon resource id that ShoutiFragment sets per mode and the
 * layout shows.
 */
package com.priterex.shouti;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShoutiViewModel extends ViewModel {
    public MutableLiveData<String> tipText = new MutableLiveData<>();
    public MutableLiveData<String> tipText2 = new MutableLiveData<>();
    public MutableLiveData<Integer> iconResId = new MutableLiveData<>();
}
