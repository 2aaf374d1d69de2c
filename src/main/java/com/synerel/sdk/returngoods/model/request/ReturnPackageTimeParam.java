package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取退货取件时间
 * 
 */
public class ReturnPackageTimeParam extends VipBaseSecretParam {

    // 地址 的chouid， 区级的id，例如：石家庄裕华区为900319。
    // 可从 ReturnPackageParam 接口 cond.areaId 获取
    public String lastAddressCode;

}
