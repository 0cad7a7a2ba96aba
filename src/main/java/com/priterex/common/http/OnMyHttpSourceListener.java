/*
 * Receives the outcome of HttpRequest.request on its worker thread: either the body or a failure.
 */
package com.priterex.common.http;

public interface OnMyHttpSourceListener {
    void onMyRequestSuccess(String result);

    void onMyRequestFail();
}
