/*
 * Holds the LiveData the header layout binds to; getLoginInfo fills the avatar and the name.
 */
package com.priterex.mine3.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priterex.common.AppGlobals;
import com.priterex.mine3.R;

public class MyHeaderViewModel extends ViewModel {

    public MutableLiveData<String> headUrl = new MutableLiveData<>();
    /**
     * Starts with a fixed label that getLoginInfo replaces with an empty string.
     */
    public MutableLiveData<String> headerName = new MutableLiveData<>("登录");

    public MutableLiveData<String> bgUrl = new MutableLiveData<>();


    public MutableLiveData<Boolean> headerImageNull =new MutableLiveData<>();

    public MutableLiveData<Bitmap> headBitmap =new MutableLiveData<>();

    public void getLoginInfo(){

        String iconUrl ="";

        // iconUrl is empty here, so the bundled home_img_head drawable is decoded into headBitmap
        // on each call.
        if (TextUtils.isEmpty(iconUrl)) {
            headBitmap.setValue(BitmapFactory.decodeResource(AppGlobals.getApplication().getResources(), R.drawable.home_img_head));
        }

        headerName.setValue("");

    }


}
