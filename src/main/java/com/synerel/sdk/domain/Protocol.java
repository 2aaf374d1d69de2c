/*
 * Pairs each supported URL scheme with its lowercase string, which to() returns.
 */
package com.synerel.sdk.domain;

import android.text.TextUtils;

public enum Protocol {
    HTTP("http"), HTTPS("https");

    private String value;

    Protocol(String value) {
        this.value = value;
    }

    public String to() {
        return value;
    }

    /**
     * Instance method, so it is called on an existing constant. Matching is exact and
     * case-sensitive: null or empty throws NullPointerException, and other schemes throw
     * IllegalArgumentException.
     */
    public Protocol from(String protocol) {
        if (TextUtils.isEmpty(protocol)) {
            throw new NullPointerException("value 值不能为空");
        }

        switch (protocol) {
            case "http":
                return HTTP;

            case "https":
                return HTTPS;

            default:
                throw new IllegalArgumentException("value 值不支持该协议");
        }
    }

}
