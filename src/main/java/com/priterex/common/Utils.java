/*
 * Reads facts about the app and the device through the application that AppGlobals holds. Each
 * getter returns an empty string or 0 when the system refuses the value or lacks it. The class
 * also keeps an id for each install in shared preferences and formats dates and MD5 digests.
 */
package com.priterex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    /**
     * The channel named by the manifest's meta-data "CHANNEL".
     */
    public static String getChannelId() {
        // Any failure gives an empty string, including a null meta-data bundle, which throws
        // inside the try.
        try {
            Context app = AppGlobals.getApplication();
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Empty where the system does not give it to the app; so is getIMSI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            return orEmpty(telephony().getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI() {
        try {
            return orEmpty(telephony().getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Both telephony getters can return null, and callers get an empty string in its place.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static int getVersionCode() {
        try {
            Context app = AppGlobals.getApplication();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A random id made once and kept for this install.
     */
    public static String getUUID() {
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences("common_sp", Context.MODE_PRIVATE);
        // The contains check means only the first call writes an id. apply writes to disk later,
        // but the in-memory preferences already hold the value for the read below.
        if (!sp.contains("uuid")) {
            sp.edit().putString("uuid", UUID.randomUUID().toString()).apply();
        }
        return sp.getString("uuid", "");
    }

    /**
     * Each call builds a new formatter, so threads share no SimpleDateFormat state. An invalid
     * pattern throws IllegalArgumentException.
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String md5(String text) {
        try {
            // Signum 1 makes BigInteger read the 16-byte digest as non-negative. %032x pads with
            // leading zeros, so a digest whose first byte is 0x0f still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            return "";
        }
    }
}
