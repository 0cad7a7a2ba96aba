/*
 * Receives the result of a permission request: all granted, or not.
 */
package com.priterex.common.permission;

public interface ISimpleCallback {
    void onGranted();

    void onDenied();
}
