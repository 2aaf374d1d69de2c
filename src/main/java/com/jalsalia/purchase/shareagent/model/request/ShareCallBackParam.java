package com.jalsalia.purchase.shareagent.model.request;

/**
 * Tells the server how a share ended: its scene, channel, ticket, status and message.
 */
public class ShareCallBackParam extends ShareBaseParam {
    public String sceneSession;
    public String shareType;
    public String shareContent;
    public String ticket;
    public int status;

    public ShareCallBackParam() {
    }

    public ShareCallBackParam(String sceneSession, String shareType, String shareContent, String ticket, int status) {
        this.sceneSession = sceneSession;
        this.shareType = shareType;
        this.shareContent = shareContent;
        this.ticket = ticket;
        this.status = status;
    }
}
