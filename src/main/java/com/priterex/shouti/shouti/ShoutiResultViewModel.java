/*
 * Loads a photo's bytes, sends them through ShouTiRequest, and exposes the outcome as four
 * LiveData fields that the result screen's binding watches. Every outcome first turns loading off,
 * then posts either the parsed bean or one of several error messages. Callbacks write with
 * postValue, so they may arrive on any thread.
 */
package com.priterex.shouti.shouti;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.priterex.common.AppGlobals;
import com.priterex.common.http.OnMyHttpSourceListener;
import com.priterex.shouti.bean.ShoutiResultBean;
import com.priterex.shouti.http_request.ShouTiRequest;
import com.priterex.shouti.utils.Utils;

import java.io.IOException;

public class ShoutiResultViewModel extends ViewModel {
    public MutableLiveData<ShoutiResultBean> shoutiBean = new MutableLiveData<>();
    public MutableLiveData<String> uriPath = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> reqErrorMsg = new MutableLiveData<>();

    /**
     * Must run on the main thread, as ZhouWenResultViewModel.requestZhouWenPigai.
     */
    public void requestShouti(String uripath) {
        uriPath.setValue(uripath);
        // postValue hands the change to the main thread later, so loading does not show true as
        // soon as this returns.
        loading.postValue(true);
        try {
            // The whole file is read into memory before sending; a missing or unreadable URI
            // throws IOException and goes to the catch below.
            byte[] bytes = Utils.getBytes(AppGlobals.getApplication().getContentResolver().openInputStream(Uri.parse(uripath)));
            ShouTiRequest.reqShouti(bytes, new OnMyHttpSourceListener() {
                @Override
                public void onMyRequestSuccess(String result) {
                    loading.postValue(false);
                    // An empty or null body counts as a failed request.
                    if (TextUtils.isEmpty(result)) {
                        reqErrorMsg.postValue("请求失败");
                        return;
                    }
                    ShoutiResultBean resultBean = JSON.parseObject(result, ShoutiResultBean.class);
                    // Only errorCode "0" counts as success; any other code, null included, shows
                    // the no-results message instead of the bean.
                    if ("0".equals(resultBean.errorCode)) {
                        shoutiBean.postValue(resultBean);
                    } else {
                        reqErrorMsg.postValue("未搜索到结果，题库不断更新，请持续关注！");
                    }
                }

                @Override
                public void onMyRequestFail() {
                    loading.postValue(false);
                    reqErrorMsg.postValue("网络异常");
                }
            });
        } catch (IOException e) {
            // Read failures post a different message from onMyRequestFail, so a local file error
            // can be told apart from a failed request.
            loading.postValue(false);
            reqErrorMsg.postValue("应用网络异常");
        }
    }
}
