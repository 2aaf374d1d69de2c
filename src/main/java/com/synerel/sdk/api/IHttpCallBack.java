/*
 * Callback for asynchronous requests: supplies request headers and receives the finished response.
 */
package com.synerel.sdk.api;

import java.util.Map;

public interface IHttpCallBack {
    void onResponse(com.synerel.sdk.api.IResponse response);

    Map<String, String> initHeader();
}
