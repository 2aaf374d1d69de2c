/*
 * Request parameters for fetching usable coupons: goods total, pay total and supplier ID, set
 * directly or copied from a UsablePMSParam.
 */
package com.synerel.sdk.vippms.control.callback;

/**
 * 获取可用优惠券的请求参数
 */
public class UsableCouponParam
{
	public String goodsTotal;		// 商品总价钱

	public String payTotal;			// 支付总价

	public String supplierId;		// 供应商ID

	public UsableCouponParam()
	{

	}


	public UsableCouponParam(UsablePMSParam param)
	{
		this.goodsTotal = param.goodsTotal;
		this.payTotal = param.payTotal;
		this.supplierId = param.supplierId;
	}
}
