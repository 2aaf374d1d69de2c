package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 调用 购物车checkout服务--生成订单 的参数
 */
public class CreateBuyNowOrderParam extends VipBaseSecretParam {
    /** 活动号 */
    public String actNo;
    /** 地址编号 */
    public String addressId;
    /** 品牌抵用券 */
    public String brandCoupon;
    /** 可能是app支付所需 */
    public String couponType;
    /** 优惠券编号 */
    public String favourableId;
    /** 商品id */
    public String gid;
    /** 商品信息 */
    public String goods;
    /** 购买数量,经过拼接处理 */
    public String goodsNum;
    /** 提交拼团用此id */
    public String grouponId;
    /** 发票抬头 */
    public String invoice;
    /** 发票类型 */
    public String invoiceType;
    /** 密码 */
    public String password;
    /**
     * 支付id,有些支付没有此参数，比如货到付款<br>
     * 具体使用说明详见<code>CreateOrderParam</code><br>
     */
    public String payId;
    /** 支付类型 */
    public String payType;
    /** 银行卡支付的持卡人姓名 */
    public String payer;
    /** 银行卡支付的持卡人身份证号 */
    public String payerIdcard;
    /** 支付来源 */
    public String source;
    /** 税号 */
    public String taxId;
    /** 银联支付标识 */
    public String unionMark;
    /** 是否用钱包 1-用钱包，0-不用钱包 */
    public int usePurse;
    /** 省份Id */
    public String vipProvince;
    /** 钱包支付金额 */
    public String vmoney;
    /** 仓库 */
    public String warehouse;
    /** 结算类型 */
    public int checkoutType;
}
