package com.synerel.csc.websocket.http;

/**
 * The status line of the handshake's answer, e.g. 101 Switching Protocols.
 */
public class WSResponseStatus {
    private final int code;
    private final String reason;

    public WSResponseStatus(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
