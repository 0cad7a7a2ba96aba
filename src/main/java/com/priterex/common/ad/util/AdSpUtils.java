/*
 * Reads the ad state, kept as an integer under ad_state in the ad_sp preferences file.
 */
package com.priterex.common.ad.util;

import android.content.Context;

import com.priterex.common.AppGlobals;

public class AdSpUtils {
    /**
     * Anything that stores the ad state must use this file name and key for getADState to see it.
     */
    public static final String SP_NAME = "ad_sp";
    public static final String KEY_AD_STATE = "ad_state";

    /**
     * The stored ad state, 0 when none is stored.
     */
    public static int getADState() {
        return AppGlobals.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_AD_STATE, 0);
    }
}
