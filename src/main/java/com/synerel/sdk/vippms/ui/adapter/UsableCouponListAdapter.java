/*
 * Single-choice coupon list in which every input coupon becomes one item row, with no headers
 * added here. setData clears the selected index before the base class loads the list, because
 * transferData here only ever sets the index and never resets it. setSelectedPos toggles the index
 * without checking row type or usability, and setItemData shows the select marker only on the
 * matching row.
 */
package com.synerel.sdk.vippms.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.model.CouponItem;

import java.util.List;

public class UsableCouponListAdapter extends CouponListAdapter {
    protected int mSelectedIndex = -1;

    public UsableCouponListAdapter(Context context) {
        super(context);
    }
    
    @Override
    public void setData(List<CouponItem> datas) {
    	mSelectedIndex = -1;
        super.setData(datas);
    }

    @Override
    protected void transferData(List<CouponItem> couponItems) {
        if(null != couponItems && !couponItems.isEmpty()) {
            for (int i = 0; i < couponItems.size(); i++) {
                CouponItem tempItem = couponItems.get(i);
                if(VipPMSCreator.getVipPMSController().isCurrentUsed(tempItem)){
                    // Records the coupon's index in couponItems; when several coupons are in use
                    // the last one wins.
                    mSelectedIndex = i;
                }
                // type 0 is a coupon entry
                mContentData.add(createViewData(ViewData.TYPE_ITEM, tempItem));
            }
        }
    }

    public void setSelectedPos(int position) {
        if(mSelectedIndex == position) {
            mSelectedIndex = -1;
        } else {
            mSelectedIndex = position;
        }
        notifyDataSetChanged();
    }

    public CouponItem getSelectedCoupon() {
        if(mSelectedIndex < 0) {
            return null;
        } else {
            return (CouponItem)getItem(mSelectedIndex).data;
        }
    }

    @Override
    protected void setItemData(int position, View view, ViewData viewData, ViewGroup parent) {
        super.setItemData(position, view, viewData, parent);
        if(mSelectedIndex == position) {
            coupon_select_v.setVisibility(View.VISIBLE);
        } else {
            coupon_select_v.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that reports whether needle occurs in haystack; a null array gives false, e.g.
     * searchFor({3, 5}, 5) is true and searchFor({3, 5}, 4) is false.
     */
    protected boolean searchFor(int[] haystack, int needle) {
        if(haystack == null) {
            return false;
        }

        for(int i = 0; i < haystack.length; i ++) {
            if(needle == haystack[i]) {
                return true;
            }
        }
        return false;
    }
}
