package com.synerel.sdk.api;

import com.androidquery.callback.AjaxCallback;

import java.util.Map;

/**
 * An AQuery callback that sends the request's headers (the signature among them).
 */
public class VipAjaxCallback<T> extends AjaxCallback<T> {

    public VipAjaxCallback(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                header(entry.getKey(), entry.getValue());
            }
        }
    }
}
