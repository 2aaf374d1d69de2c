package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 创建订单参数
 *
 */
public class CreateOrderParam extends VipBaseSecretParam {
    /** 地址编号 */
    public String addressId;
    /** 品牌抵用券 */
    public String brandCoupon;
    /** 可能是app支付所需 */
    public String couponType;
    /** 优惠券编号 */
    public String favourableId;
    /**
     * 密码
     */
    public String password;
    /**
     * 支付id<br>
     * 与payType一起传递<br>
     * <微信支付和支付宝>payType = "1", payId = "ALIZHIFU" 或 "WXZHIFU"<br>
     * <招行信用卡>payType = "3", payId = ""<br>
     * <银联获取银联新绑卡>payType = "4", payId = ""<br>
     * <银联已绑定好的银行卡>payType = "4", payId = "4"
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
    /**
     * Preset to "android", so every request carries the client name without callers setting it.
     * Unlike CreateBuyNowOrderParam, usePurse in this class is the string "1" or "0".
     */
    public String clientName = "android";
    /**
     * Has no default and stays null unless the caller fills it in.
     */
    public String appName;
    /** 是否用钱包 1-用钱包，0-不用钱包 */
    public String usePurse;
    /**
     * 钱包支付金额
     */
    public String vmoney;

    /** 发票抬头 */
    public String invoice;
    /** 发票类型 */
    public String invoiceType;
    /** 优惠码 */
    public String codeBonus;
    /** 支付成功后,返回详情页的方式：0：商品列表页，1：订单详情页 */
    public String paymentWay;
    /** 税号 */
    public String taxId;
}
