/*
 * Request for return pickup address data, keyed by order, size id and area id.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取退货上门 退货地址
 */
public class ReturnPackageParam extends VipBaseSecretParam {

    public String orderSn;
    // 分仓
    public String sizeId;
    // 地址id
    public String areaId;

}
