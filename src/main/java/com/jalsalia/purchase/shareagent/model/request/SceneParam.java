/*
 * Request parameter that carries a share app key, empty by default, on top of the shared base
 * share parameters.
 */
package com.jalsalia.purchase.shareagent.model.request;

public class SceneParam extends ShareBaseParam {
    String shareAppKey = "";

    public SceneParam() {}

    public SceneParam(String shareAppKey, String sceneSession, String params) {
        this.shareAppKey = shareAppKey;
    }
}
