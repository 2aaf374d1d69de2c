package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 取消退货
 */
public class CancelReturnParam extends VipBaseSecretParam {

    // 返回单号
    // 提交退货申请接口返回
    public String ordersn;

}
