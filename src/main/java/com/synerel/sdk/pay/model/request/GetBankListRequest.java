/*
 * Adds client type and the user's token and secret to the NewApiParam fields.
 */
package com.synerel.sdk.pay.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 获取银行列表的请求参数
 */
public class GetBankListRequest extends NewApiParam {
    public String clientType;
    public String userToken;
    public String userSecret;
}
