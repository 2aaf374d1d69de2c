package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * The answer to a page's bridge call: code (1 ok, 0 error, -1 answered later), msg and data.
 */
public class BaseJsResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public BaseJsResponse<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public BaseJsResponse<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public T getData() {
        return data;
    }

    public BaseJsResponse<T> setData(T data) {
        this.data = data;
        return this;
    }
}
