package com.jalsalia.csc.chat2.vo;

/**
 * A frame of the chat socket; its type tells what it is (OFFNOW ends the chat).
 */
public class MessageVo {
    private String type;
    private String sender;
    private String content;

    public String getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }
}
