/*
 * Holds the promotion chosen for an order: a type, a coupon type, an offer ID or a brand coupon,
 * and the selected coupon items. isValid needs three things: a type other than None, a non-empty
 * couponType, and at least one of favourableId or brandCoupon. clear resets every field. copyOf
 * makes a shallow copy that shares the selectedCoupon list, and it returns this same instance if
 * cloning throws.
 */
package com.synerel.sdk.vippms.control.callback;

import android.text.TextUtils;

import com.synerel.sdk.vippms.model.CouponItem;

import java.util.List;

/** 选中的优惠信息 */
public class SelectPMSInfo implements Cloneable
{
	private VipPMSType type = VipPMSType.None;

	public String favourableId;	//享受优惠的ID

	public String couponType;	//优惠券类型
	// 订单中优惠券可以选择多个
	public List<CouponItem> selectedCoupon;	//当前选中的券

	public String brandCoupon;

    public boolean isValid()
    {
        if (type == null || type == VipPMSType.None)
        {
            return false;
        }

        if (TextUtils.isEmpty(couponType))
        {
            return false;
        }

        // For example, couponType "1" with an empty favourableId but a set brandCoupon still
        // counts as valid.
        return !TextUtils.isEmpty(favourableId) || !TextUtils.isEmpty(brandCoupon);
    }

    public void setType(VipPMSType type) {
        if (type == null) {
            this.type = VipPMSType.None;
        } else {
            this.type = type;
        }
    }

	public VipPMSType getType() {
		return this.type;
	}

    public void clear()
    {
        type = VipPMSType.None;
        couponType = null;
        favourableId = null;
        brandCoupon = null;
        selectedCoupon = null;
    }
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public SelectPMSInfo copyOf()
	{
		try
		{
			return (SelectPMSInfo)clone();
		} catch (Exception e)
		{
			// 复制失败时返回自身
		}
		return this;
	}
	
}
