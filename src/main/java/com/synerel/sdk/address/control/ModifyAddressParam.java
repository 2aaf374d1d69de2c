/*
 * Holds an address to modify, with a flag, true by default, for whether error tips are shown.
 */
package com.synerel.sdk.address.control;

import com.synerel.sdk.address.model.entity.AddressInfo;

/**
 * 用户修改地址的参数实体
 */
public class ModifyAddressParam {
    public boolean showErrorTips = true;
    public AddressInfo addressInfo;

    public ModifyAddressParam() {
    }

    public ModifyAddressParam(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }
}
