/*
 * Wraps the list of usable coupons returned by a query; totalCount delegates to couponCount, which
 * counts a null list as zero.
 */
package com.synerel.sdk.vippms.control.callback;

import com.synerel.sdk.vippms.model.CouponItem;

import java.util.List;

/** 返回获取可用优选列表结果 */
public class UsablePMSInfo
{
	public List<CouponItem> usableCouponList;

	public UsablePMSInfo()
	{

	}

	public UsablePMSInfo(List<CouponItem> usableCouponList)
	{
		this.usableCouponList = usableCouponList;
	}

	public int totalCount()
	{
		return this.couponCount();
	}


	public int couponCount()
	{
		return usableCouponList == null ? 0 : usableCouponList.size();
	}
}
