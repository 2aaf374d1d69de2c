/*
 * Carries one installed flag per share app, as the strings "1" or "0", set through setters with no
 * getters in this class.
 */
package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * Which share apps are installed: "1" yes, "0" no.
 */
public class JsAppInstalled {
    private String qq;
    private String weibo;
    private String weixin;

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
