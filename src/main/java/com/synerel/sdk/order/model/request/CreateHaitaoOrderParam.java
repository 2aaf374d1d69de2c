package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * Order-creation parameters for cross-border goods. Unlike CreateOrderParam, usePurse is an int
 * here, and there are no clientName, invoice or paymentWay fields.
 */
public class CreateHaitaoOrderParam extends VipBaseSecretParam {
    /** 地址编号 */
    public String addressId;
    /** 品牌抵用券 */
    public String brandCoupon;
    /** 可能是app支付所需 */
    public String couponType;
    /** 优惠券编号 */
    public String favourableId;
    /**
     * 购买的商品
     */
    public String goods;
    /** 密码 */
    public String password;
    /**
     * 支付id,有些支付没有此参数，比如货到付款<br>
     * 具体使用说明详见<code>CreateOrderParam</code><br>
     */
    public String payId;
    /** 支付类型 */
    public String payType;
    /**
     * 支付用户名
     */
    public String payer;
    /**
     * 支付用户身份证
     */
    public String payerIdcard;
    /** 支付来源 */
    public String source;
    /** 银联支付标识 */
    public String unionMark;
    /** 仓库 */
    public String warehouse;
    /** 是否用钱包 1-用钱包，0-不用钱包 */
    public int usePurse;
    /** 省份Id */
    public String vipProvince;
    /**
     * 钱包支付金额
     */
    public String vmoney;
    /** 购买数量 */
    public String goodsNum;
    /** 税号 */
    public String taxId;
}
