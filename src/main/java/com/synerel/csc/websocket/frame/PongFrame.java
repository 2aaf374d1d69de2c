package com.synerel.csc.websocket.frame;

/**
 * A pong from the server.
 */
public class PongFrame extends WebSocketFrame {
    public PongFrame() {
        super(false, true, OP_PONG);
    }
}
