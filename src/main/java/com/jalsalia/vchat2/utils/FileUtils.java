/*
 * Turns bytes into base64 text on one line, without line breaks.
 */
package com.jalsalia.vchat2.utils;

import android.util.Base64;

public class FileUtils {

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
