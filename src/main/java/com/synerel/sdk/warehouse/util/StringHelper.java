/*
 * Warehouse string helpers: a null-or-whitespace check and whole-stream UTF-8 reading.
 */
package com.synerel.sdk.warehouse.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringHelper {

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * The stream's bytes as UTF-8 text.
     */
    public static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Copies in chunks of up to 4096 bytes until read returns -1; the stream is left open for
        // the caller to close.
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
