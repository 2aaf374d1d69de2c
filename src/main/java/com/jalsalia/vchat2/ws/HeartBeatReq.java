/*
 * A plain holder for the fields of one heartbeat frame. Callers fill it through the setters, and
 * the frame is then read back through the getters. Every field is a String, msgIndex included.
 */
package com.jalsalia.vchat2.ws;

/**
 * The heartbeat frame: {"type":"HEARTBEAT","dev":"mb","flag":"0","senderId":..,"token":..,"msgIndex":..}.
 */
public class HeartBeatReq {
    private String type;
    private String dev;
    private String flag;
    private String senderId;
    private String token;
    /**
     * The type and flag fields have setters but no getters, so this class cannot read them back.
     */
    private String msgIndex;

    public void setType(String type) {
        this.type = type;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsgIndex() {
        return msgIndex;
    }

    public void setMsgIndex(String msgIndex) {
        this.msgIndex = msgIndex;
    }
}
