/*
 * Mutable holder for how a web-view screen starts. It keeps the page URL, whether the page loads
 * from data, flags enabling the speech, native and SDK-util features, and objects to inject keyed
 * by string. WebViewStartTask opens getUrl once its probe succeeds.
 */
package com.jalsalia.vchat2.app;

import java.util.Map;

public class WebViewData {
    private boolean enableSpeech;
    private boolean enableNative;
    private boolean enableSDKUtil;
    private String url;
    private boolean loadFromData;
    /**
     * The setter keeps the caller's map itself rather than a copy, so later changes to that map
     * show here; the field is null until set.
     */
    private Map<String, Object> injectObjs;

    public boolean isEnableSpeech() {
        return enableSpeech;
    }

    public void setEnableSpeech(boolean enableSpeech) {
        this.enableSpeech = enableSpeech;
    }

    public boolean isEnableNative() {
        return enableNative;
    }

    public void setEnableNative(boolean enableNative) {
        this.enableNative = enableNative;
    }

    public boolean isEnableSDKUtil() {
        return enableSDKUtil;
    }

    public void setEnableSDKUtil(boolean enableSDKUtil) {
        this.enableSDKUtil = enableSDKUtil;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLoadFromData() {
        return loadFromData;
    }

    public void setLoadFromData(boolean loadFromData) {
        this.loadFromData = loadFromData;
    }

    public Map<String, Object> getInjectObjs() {
        return injectObjs;
    }

    public void setInjectObjs(Map<String, Object> injectObjs) {
        this.injectObjs = injectObjs;
    }
}
