package com.synerel.csc.websocket.util;

/**
 * Base64 for the chat socket's handshake key (flags as android.util.Base64, e.g. 2 = NO_WRAP).
 */
public class Base64 {
    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
