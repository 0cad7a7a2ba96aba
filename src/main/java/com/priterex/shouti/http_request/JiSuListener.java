/*
 * Callback reporting either failure or a JiSuBaseBean result.
 */
package com.priterex.shouti.http_request;

import com.priterex.shouti.bean.JiSuBaseBean;

public interface JiSuListener {
    void onFail();
    void onResult(JiSuBaseBean result);
}
