/*
 * Holds whether an ID card check follows a new address; the no-argument constructor keeps
 * AddressConfig.defaultShowVerifyIdCard.
 */
package com.synerel.sdk.address.control;

import com.synerel.sdk.address.AddressConfig;

/**
 * 新增地址参数
 */
public class AddAddressParam {
    /**新增地址后是否需要验证身份证*/
    public boolean needVerifyIdCard = AddressConfig.defaultShowVerifyIdCard;

    public AddAddressParam() {
    }

    public AddAddressParam(boolean needVerifyIdCard) {
        this.needVerifyIdCard = needVerifyIdCard;
    }
}
