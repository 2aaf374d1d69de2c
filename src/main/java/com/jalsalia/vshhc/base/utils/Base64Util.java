/*
 * Reads a file at a path and returns its bytes as a single-line Base64 string. It returns null for
 * an empty path or when opening or reading throws.
 */
package com.jalsalia.vshhc.base.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;

public class Base64Util {
    public static String imageToBase64(String imagePath) {

        // A null or empty path returns before any file is opened.
        if (TextUtils.isEmpty(imagePath)){
            return null;
        }

        FileInputStream fis= null;
        String base64Str = null;
        try {
            fis = new FileInputStream(imagePath);
            byte[] img = new byte[fis.available()];
            fis.read(img);
            // NO_WRAP keeps the result on one line with no line breaks.
            base64Str = Base64.encodeToString(img, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The stream is closed in finally, so it is released even after a failed read.
            if (fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return base64Str;
    }

}
