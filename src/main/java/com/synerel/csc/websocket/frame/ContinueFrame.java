package com.synerel.csc.websocket.frame;

/**
 * A continuation of a fragmented message.
 */
public class ContinueFrame extends WebSocketFrame {
    /** isMask: a frame this side sends; fin: the last frame of its message. */
    public ContinueFrame(boolean isMask, boolean fin) {
        super(isMask, fin, OP_CONTINUE);
    }
}
