/*
 * Builds the raw text of a WebSocket opening request for a URI: a GET request line, fixed upgrade
 * headers, host, origin, a fresh random key and version 13, ending in a blank line.
 */
package com.jalsalia.csc.websocket2.util;

import com.synerel.csc.websocket.util.Base64;

import java.net.URI;
import java.util.Random;

public class RequestHeaderUtil {

    private static final String methord = "GET";
    private static final String httpversion = "HTTP/1.1";
    private static final String headerSpace = " ";
    private static final String lineWarpper = "\r\n";
    private static final String webSocketVersion = "13";

    public static String createReqHeader(URI uri) {
        Random random = new Random();
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);

        String msg;
        //requestline
        String target = uri.getRawPath();
        if (target == null || target.isEmpty()) target = "/";
        if (uri.getRawQuery() != null) target += "?" + uri.getRawQuery();
        msg = methord + headerSpace + target + headerSpace + httpversion;

        //以下为固定header
        msg += lineWarpper;
        msg += "Upgrade: websocket";

        msg += lineWarpper;
        msg += "Connection: Upgrade";

        msg += lineWarpper;
        msg += "User-Agent: Java";

        //host
        msg += lineWarpper;
        // The port is taken from the URI as written; URI.getPort gives -1 when none is present.
        msg += "Host: " + uri.getHost() + ":" + uri.getPort();

        //origin
        msg += lineWarpper;
        msg += "Origin: http://" + uri.getHost();

        //sec-websocket-key
        msg += lineWarpper;
        // 16 random bytes from a new Random, encoded by this Base64 class with flag 2.
        msg += "Sec-WebSocket-Key: " + Base64.encodeToString(nonce, 2);

        msg += lineWarpper;
        msg += "Sec-WebSocket-Version: " + webSocketVersion;

        // Two CRLFs end the last header and the whole header block.
        msg += lineWarpper + lineWarpper;

        return msg;
    }
}
