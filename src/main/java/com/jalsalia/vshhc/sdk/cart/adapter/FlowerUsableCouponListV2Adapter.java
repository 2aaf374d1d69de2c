/*
 * V2 usable-coupon adapter that takes each row's selected state from its holder's selectedFlag
 * rather than from one index, so several rows can show as selected at once. selectCoupon swaps the
 * select and unselect images when the selection view is an ImageView, or else shows or hides it.
 */
package com.jalsalia.vshhc.sdk.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.UsableCouponListV2Adapter;
import com.jalsalia.vshhc.R;

public class FlowerUsableCouponListV2Adapter extends UsableCouponListV2Adapter {

    public FlowerUsableCouponListV2Adapter(Context context) {
        super(context);
    }

    @Override
    protected void setItemData(int position, View convertView, CouponListAdapter.ViewData holder, ViewGroup parent) {
        super.setItemData(position, convertView, holder, parent);
        // The cast assumes the base adapter supplies V2ViewData holders for every row.
        V2ViewData vHolder = (V2ViewData) holder;
        // Reset to visible before selectCoupon so that a view hidden for an earlier row can
        // reappear.
        coupon_select_v.setVisibility(View.VISIBLE);

        if (vHolder.selectedFlag) {
            selectCoupon(true);
        } else {
            selectCoupon(false);
        }
    }

    private void selectCoupon(boolean selected) {
        if (selected) {
            if (coupon_select_v instanceof ImageView) {
                ((ImageView) coupon_select_v).setImageResource(R.drawable.ic_pms_coupon_select);
            } else {
                coupon_select_v.setVisibility(View.VISIBLE);
            }
        } else {
            if (coupon_select_v instanceof ImageView) {
                ((ImageView) coupon_select_v).setImageResource(R.drawable.ic_pms_coupon_unselect);
            } else {
                coupon_select_v.setVisibility(View.GONE);
            }
        }
    }
}
