/*
 * Builds a delete-order request that carries the order number plus the current session's user
 * secret and token.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.module.InternalModuleRegister;

/**
 * 删除订单参数
 *
 */
public class DeleteOrderParam extends VipBaseSecretParam {

    /** 订单号 */
    public String ordersn;

    public DeleteOrderParam(String ordersn) {
        this.ordersn = ordersn;
        // If getUserEntity() returns null, these field reads throw while the object is being
        // constructed.
        userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
    }
}
