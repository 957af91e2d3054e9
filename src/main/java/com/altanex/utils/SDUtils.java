/*
 * Builds paths under the root of external storage, including the folder for PDFs.
 */
package com.altanex.utils;

import android.os.Environment;

public class SDUtils {

    public static String getExternalStorageDirectoryPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The folder downloaded PDFs go in, without a trailing slash.
     */
    public static String getPDFPath() {
        // The folder is only named here; nothing here creates it.
        return getExternalStorageDirectoryPath() + "/fyjf/pdf";
    }
}
