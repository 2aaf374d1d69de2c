package com.synerel.vcsp.commons.cordova.base;

import org.json.JSONObject;

/**
 * An action's answer: jsonData goes to the page as it is; otherwise code, msg and isSuccess make one.
 * A code of -1 means none was set.
 */
public class VCSPCordovaResult {
    public boolean isSuccess = false;
    public int code = -1;
    public String msg;
    public JSONObject jsonData;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }
}
