package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 申请退货
 */
public class CommitReturnParam extends VipBaseSecretParam {

    // 申请退货单  订单编号/ 取消订单退款 订单编号
    public String ordersn;

    // 申请退货单商品信息 cat_id_sku_goods_number|
    // 商品数量要小于待退数量，数量>=1.如：10023971_100591471_5202_2|。
    // 商品信息有多件时，用|隔开，末尾任带|
    public String returnGoodsList;

    // 收货人
    public String returnsBuyer;
    // 固定电话
    public String returnsTel;
    // 手机号码
    public String returnsMobile;
    // 地址所在省，需要使用地址的省级ID
    public String returnsAreaId;
    // 地址所在省,(省)
    public String returnsAreaName;
    // 详细地址
    public String returnsAddress;
    // 邮编号码
    public String returnsPostcode;
    // 退货方式：1.上门取件。2.自己邮寄  -- 新接口：1.上门取件。3.自己邮寄
    public int returnsWay;
    // 预约取件的时间
    public String returnsWayTimeInfo;

    // 取件时间
    // 只有预约取件的时候才有该字段
    public String pickupTime;

}
