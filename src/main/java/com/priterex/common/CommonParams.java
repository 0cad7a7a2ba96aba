/*
 * Holds one shared setting, the ad app id, as a mutable static field.
 */
package com.priterex.common;

public class CommonParams {
    public static String AD_APPID = "YOUR_AD_APPID";
}
