package com.jalsalia.purchase.shareagent.model.request;

/**
 * Asks for a scene's content for one share channel; extendsInfo carries the caller's own values.
 */
public class SceneContentParam extends ShareBaseParam {
    public String sceneSession;
    public String shareType;
    public String extendsInfo;

    public SceneContentParam() {
    }

    public SceneContentParam(String sceneSession, String shareType, String extendsInfo) {
        this.sceneSession = sceneSession;
        this.shareType = shareType;
        this.extendsInfo = extendsInfo;
    }
}
