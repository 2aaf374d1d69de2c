/*
 * Request naming the order whose return details are fetched.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class GetReturnDetailParam extends VipBaseSecretParam {

    // 订单号
    // 提交退货申请接口返回
    public String ordersn;

}
