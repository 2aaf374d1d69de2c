package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 新版本-订单：创建一般商品订单的请求参数
 */
public class V2CreateOrderParam extends NewApiParam {
    /** 地址编号 */
    public String addressId;
    /** 品牌抵用券,红包编号，由“,”分隔 **/
    public String brandCoupon;
    /**
     * Has no default and stays null unless set, like every field here except clientName.
     */
    public String payerUniqueCode;
    public String couponType;
    /** 优惠券编号,多个以","隔开 **/
    public String favourableId;
    /** 密码 **/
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
    /** 支付类型：和payId一起用 **/
    public String payType;
    /** 支付来源 */
    public String source;
    /** 仓库 */
    public String warehouse;
    /** 支付成功后,返回详情页的方式：0：商品列表页，1：订单详情页 */
    public String paymentWay;

    /** 银联支付标识 */
    public String unionMark;

    /**
     * Preset to "android" as in CreateOrderParam, so callers need not set it.
     */
    public String clientName = "android";

    /** 优惠码 */
    public String codeBonus;

    /** 发票抬头 */
    public String invoice;

    /** 发票类型 **/
    public String invoiceType;
    /** 是否用钱包 1-用钱包，0-不用钱包 **/
    public String usePurse;

    /**
     * A string flag like usePurse above; it stays null unless the caller sets it.
     */
    public String usePoint;

    /** 红包编号,多个以”,”隔开 */
    public String couponSns;

    /** 税号 */
    public String taxId;
}
