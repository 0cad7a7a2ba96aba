package com.priterex.mine3.util;

import java.io.File;

public class Utils {

    /**
     * Deletes everything that the folder holds; the folder itself stays.
     */
    public static void delFiles(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delFiles(child);
            child.delete();
        }
    }
}
