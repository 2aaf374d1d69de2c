/*
 * Response model whose nested Result carries a url, a date string and two integer fields,
 * fromCache and invalid.
 */
package com.jalsalia.vshhc.sdk.cart.model.response;

import com.jalsalia.vshhc.base.network.results.BaseResponse;

public class UbstitutePayResult extends BaseResponse {
    public Result result;

    public static class Result {
        public String date;
        public int fromCache;
        public int invalid;
        public String url;
    }
}
