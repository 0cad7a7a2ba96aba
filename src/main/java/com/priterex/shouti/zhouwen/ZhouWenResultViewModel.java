/*
 * Loads the essay image from a content URI, uploads its bytes for grading and publishes the
 * outcome through LiveData. loading goes true at the start and false on every outcome; reqError is
 * false only when the reply parses with errorCode "0", and reqErrorMsg carries the text for each
 * failure case.
 */
package com.priterex.shouti.zhouwen;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.priterex.common.AppGlobals;
import com.priterex.common.http.OnMyHttpSourceListener;
import com.priterex.shouti.bean.ZhouWenResultBean;
import com.priterex.shouti.http_request.ShouTiRequest;
import com.priterex.shouti.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

public class ZhouWenResultViewModel extends ViewModel {
    public MutableLiveData<ZhouWenResultBean> zhouwenBean = new MutableLiveData<>();
    public MutableLiveData<String> uriPath = new MutableLiveData<>();
    public MutableLiveData<Boolean> reqError = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> reqErrorMsg = new MutableLiveData<>();

    public void requestZhouWenPigai(String uripath){
        // setValue must run on the main thread, which holds for the call from onCreate; the
        // callbacks below use postValue because they may run on another thread.
        uriPath.setValue(uripath);
        loading.postValue(true);
        try {
            Uri uri = Uri.parse(uripath);
            ContentResolver contentResolver = AppGlobals.getApplication().getContentResolver();
            // Failing to open or read the stream throws IOException, which the catch below turns
            // into an error state without sending any request.
            InputStream inputStream = contentResolver.openInputStream(uri);
            byte[] bytes = Utils.getBytes(inputStream);
            ShouTiRequest.reqZhouye(bytes, new OnMyHttpSourceListener() {
                @Override
                public void onMyRequestSuccess(String result) {
                    loading.postValue(false);
                    // A null or empty reply counts as a failed request, not as an empty result.
                    if (!TextUtils.isEmpty(result)) {
                        ZhouWenResultBean resultBean = JSON.parseObject(result, ZhouWenResultBean.class);
                        // On success reqError is posted before the bean, so the activity's
                        // observer reacts to the success state.
                        if (resultBean.errorCode.equals("0")) {
                            reqError.postValue(false);
                            zhouwenBean.postValue(resultBean);
                        } else {
                            reqError.postValue(true);
                            reqErrorMsg.postValue("未搜索到结果，题库不断更新，请持续关注！");
                        }
                    } else {
                        reqError.postValue(true);
                        reqErrorMsg.postValue("请求失败");
                    }
                }

                @Override
                public void onMyRequestFail() {
                    loading.postValue(false);
                    reqError.postValue(true);
                    reqErrorMsg.postValue("网络异常");
                }
            });
        } catch (IOException e) {
            loading.postValue(false);
            reqError.postValue(true);
            reqErrorMsg.postValue("应用网络异常");
            e.printStackTrace();
        }
    }

}
