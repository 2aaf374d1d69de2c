/*
 * Network transport offering asynchronous get/post that report through a callback, plus
 * synchronous variants returning the response directly.
 */
package com.synerel.sdk.api;

import java.util.Map;

public interface INetApi {
    void get(String url, Map<String, String> header, com.synerel.sdk.api.IHttpCallBack callback);

    /**
     * Unlike get, post also carries a parameter map.
     */
    void post(String url, Map<String, String> header, Map<String, ?> parameters, com.synerel.sdk.api.IHttpCallBack callback);

    IResponse syncGet(String url, Map<String, String> header);
    IResponse syncPost(String url, Map<String, String> header, Map<String, ?> parameters);
}
