package com.synerel.csc.websocket.frame;

/**
 * A ping from the server.
 */
public class PingFrame extends WebSocketFrame {
    public PingFrame() {
        super(false, true, OP_PING);
    }
}
