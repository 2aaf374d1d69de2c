/*
 * Request parameter for the address-list call, identifying the user through the public userId
 * field.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 获取地址列表
 */
public class GetAddressParam extends NewApiParam {
    public String userId;
    
    public GetAddressParam() {

    }

    public GetAddressParam(String universalID, String source, String des) {

    }

}
