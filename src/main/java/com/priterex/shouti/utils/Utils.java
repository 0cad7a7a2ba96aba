/*
 * Small helpers: converts dp to pixels with the app's screen density, and reads an InputStream
 * fully into a byte array.
 */
package com.priterex.shouti.utils;

import com.priterex.common.AppGlobals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5,
        // which truncates to 15, and at 2.75 gives 28.
        return (int) (dp * AppGlobals.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] getBytes(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Only the n bytes that read filled are written, so a short final read adds no stale
            // buffer bytes.
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
