package com.synerel.sdk.api;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The outcome of an API call as the callbacks see it: the code (HTTP or the API's own), its
 * message, the API's data on a rejected call, the request's domain and its request info.
 */
public class VipAPIStatus implements Serializable {

    private int code;
    private String message;
    private Object resultData;
    private String url;
    private transient JSONObject requestInfo;
    private long time = System.currentTimeMillis();

    public VipAPIStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public VipAPIStatus message(String message) {
        this.message = message;
        return this;
    }

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public String getUrl() {
        return url;
    }

    public VipAPIStatus url(String url) {
        this.url = url;
        return this;
    }

    public JSONObject getRequestInfo() {
        return requestInfo;
    }

    public VipAPIStatus requestInfo(JSONObject requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    public long getTime() {
        return time;
    }

    /**
     * The trace id the request carried in its X-Traceid header, if any.
     */
    public String getX_traceId() {
        if (requestInfo == null) {
            return null;
        }
        JSONObject header = requestInfo.optJSONObject("header");
        return header == null ? null : header.optString("X-Traceid", null);
    }

    @Override
    public String toString() {
        return "VipAPIStatus{code=" + code + ", message=" + message + ", url=" + url + "}";
    }
}
