package com.synerel.csc.websocket.frame;

/**
 * A binary frame.
 */
public class BinaryFrame extends WebSocketFrame {
    /** isMask: a frame this side sends; fin: the last frame of its message. */
    public BinaryFrame(boolean isMask, boolean fin) {
        super(isMask, fin, OP_BINARY);
    }
}
