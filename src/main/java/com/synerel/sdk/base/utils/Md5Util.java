/*
 * Hashes text or bytes with MD5 and returns 32 lower-case hex digits.
 */
package com.synerel.sdk.base.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * The lower-case hex MD5 of the UTF-8 text.
     */
    public static String makeMD5(String text) {
        // A null text is hashed as the four characters "null".
        return makeMd5Sum(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
    }

    public static String makeMd5Sum(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte to two digits: byte -1 becomes ff, not a
                // sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
