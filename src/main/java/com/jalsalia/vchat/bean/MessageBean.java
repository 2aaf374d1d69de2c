/*
 * A plain serializable holder for one chat message, with a getter and setter for each field; it
 * has no logic, so every value, including the send time and the status, is kept as given, as a
 * string, with no parsing or checks. Because every field is a String or a boolean, Java
 * serialization can carry a whole message, for example in an Intent extra or a Bundle.
 */
package com.jalsalia.vchat.bean;

import java.io.Serializable;

/**
 * One chat message as the native chat stores it (table tb_chat): who sent it to whom, its text or picture,
 * its time, its sending status and its evaluation.
 */
public class MessageBean implements Serializable {
    /**
     * Like every string field here, null in a new bean until its setter is called.
     */
    private String id;
    private String chatId;
    private String type;
    private String senderId;
    private String senderName;
    private String dev;
    /**
     * receiverIds and receiverId are separate fields with no link kept between them; setting one
     * leaves the other unchanged.
     */
    private String receiverIds;
    private String flag;
    private String receiverId;
    private String receiverName;
    private String msg;
    private String picUrl;
    /**
     * Kept as text, so any ordering or comparison of times is up to the caller; this class never
     * converts it.
     */
    private String sendTime;
    private String clientId;
    private String token;
    private String sessionAccount;
    /**
     * status and evaluatStatus are independent strings; no value given to either is checked here.
     */
    private String status;
    private String contentType;
    private String evaluatStatus;
    private String evaluatId;
    /**
     * The only field with a default: a new message reads as clickable until setClickable(false) is
     * called.
     */
    private boolean clickable = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(String receiverIds) {
        this.receiverIds = receiverIds;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionAccount() {
        return sessionAccount;
    }

    public void setSessionAccount(String sessionAccount) {
        this.sessionAccount = sessionAccount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getEvaluatStatus() {
        return evaluatStatus;
    }

    public void setEvaluatStatus(String evaluatStatus) {
        this.evaluatStatus = evaluatStatus;
    }

    public String getEvaluatId() {
        return evaluatId;
    }

    public void setEvaluatId(String evaluatId) {
        this.evaluatId = evaluatId;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
