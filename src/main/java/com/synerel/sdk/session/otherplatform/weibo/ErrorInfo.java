/*
 * Parses a Weibo error body into error, error_code and request, and falls back to the raw text
 * when the body is not JSON.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博 OpenAPI 的错误信息
 */
public class ErrorInfo {
    public String error;
    public String error_code;
    public String request;

    public static ErrorInfo parse(String jsonString) {
        ErrorInfo errorInfo = new ErrorInfo();
        try {
            JSONObject json = new JSONObject(jsonString);
            // optString gives an empty string for a missing key, so a JSON body without error_code
            // leaves that field "" rather than null.
            errorInfo.error = json.optString("error");
            errorInfo.error_code = json.optString("error_code");
            errorInfo.request = json.optString("request");
        } catch (JSONException e) {
            // Non-JSON input keeps the whole text in error and leaves the other two fields null.
            errorInfo.error = jsonString;
        }
        return errorInfo;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", request: " + request;
    }
}
