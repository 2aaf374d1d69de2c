package com.synerel.csc.websocket.frame;

/**
 * The close frame: received as it is, sent masked and final.
 */
public class CloseFrame extends WebSocketFrame {
    public CloseFrame() {
        super(false, true, OP_CLOSE);
    }

    public CloseFrame(boolean isMask, boolean fin) {
        super(isMask, fin, OP_CLOSE);
        setData(new byte[0]);
    }
}
