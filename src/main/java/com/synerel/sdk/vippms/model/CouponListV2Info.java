/*
 * Splits coupons into usable and unusable lists; each has-method returns false for a null or empty
 * list.
 */
package com.synerel.sdk.vippms.model;

import java.util.List;

public class CouponListV2Info
{
	public List<CouponItem> usable;
	public List<CouponItem> unUsable;

	public boolean hasUsable()
	{
		return usable != null && !usable.isEmpty();
	}

	public boolean hasUnusable()
	{
		return unUsable != null && !unUsable.isEmpty();
	}
}
