package com.synerel.csc.websocket.frame;

/**
 * A text frame (JSON of the chat).
 */
public class TextFrame extends WebSocketFrame {
    /** isMask: a frame this side sends; fin: the last frame of its message. */
    public TextFrame(boolean isMask, boolean fin) {
        super(isMask, fin, OP_TEXT);
    }

    public void setTextData(String text) {
        setData(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public String getTextData() {
        return utf8(getData());
    }
}
