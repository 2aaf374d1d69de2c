/*
 * Request parameter holding a name and ID card number to verify, set directly or through the
 * two-argument constructor.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 验证身份证参数验证
 */
public class VerifyIdCardParam extends VipBaseSecretParam {

    /**
     * 名字
     */
    public String name;

    /**
     * 身份证
     */
    public String idcard;

    /**
     * Leaves name and idcard null until they are assigned.
     */
    public VerifyIdCardParam() {

    }

    public VerifyIdCardParam(String name, String idcard) {
        this.name = name;
        this.idcard = idcard;
    }
}
