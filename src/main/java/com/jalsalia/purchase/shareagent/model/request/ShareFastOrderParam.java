/*
 * Request parameters for a fast-order share: an app key with a preset default, a scene session and
 * a params string.
 */
package com.jalsalia.purchase.shareagent.model.request;

public class ShareFastOrderParam extends ShareBaseParam {
    public String shareAppKey = "huahaicang";

    public String sceneSession;

    public String params;

    public ShareFastOrderParam() {
    }
}
