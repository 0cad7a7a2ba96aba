// Stand-in for the part of the Youdao SDK that this app calls (the SDK is not served).
package com.youdao.sdk.app;

import android.util.Base64;

public class EncryptHelper {
    public static String getBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
