package com.synerel.csc.websocket.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server's answer to the handshake, fed one line at a time: the status line, then headers.
 */
public class WSResponse {
    private WSResponseStatus status;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setResponse(String line) {
        if (status == null && line.startsWith("HTTP/")) {
            String[] parts = line.split(" ", 3);
            int code = -1;
            try {
                code = Integer.parseInt(parts[1].trim());
            } catch (Exception e) {
                // a broken status line keeps code -1
            }
            status = new WSResponseStatus(code, parts.length > 2 ? parts[2] : "");
            return;
        }
        int colon = line.indexOf(':');
        if (colon > 0) {
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
    }

    public WSResponseStatus getStatus() {
        return status;
    }

    public String getHeader(String name) {
        return headers.get(name.toLowerCase());
    }
}
