/*
 * Backs a menu row with LiveData fields and computes or clears the size of the app's external
 * files directory.
 */
package com.priterex.mine3.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priterex.common.AppGlobals;
import com.priterex.common.ToastUtil;
import com.priterex.mine3.util.FileSizeUtil;
import com.priterex.mine3.util.Utils;

import java.io.File;

public class MyMenuViewModel extends ViewModel {

    public MutableLiveData<String> icUrl = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> bgUrl = new MutableLiveData<>();
    public MutableLiveData<String> cache = new MutableLiveData<>();
    public MutableLiveData<Boolean> showCache = new MutableLiveData<>();

    public void getCacheSize() {
        String dir = AppGlobals.getApplication().getExternalFilesDir(null).getPath();
        // The formatted size from FileSizeUtil goes into cache, which the bound layout can show.
        String size = FileSizeUtil.getAutoFileOrFilesSize(dir);
        cache.setValue(size);
    }

    public void clearCache(boolean isToast) {
        File file = AppGlobals.getApplication().getExternalFilesDir(null);
        Utils.delFiles(file);
        if (isToast) {
            ToastUtil.showToast("缓存已清除");
        }
        // Recomputing after deletion updates cache, so the row shows the new size without another
        // bind.
        getCacheSize();
    }
}
