/*
 * Usable-coupon adapter that marks the row at mSelectedIndex as selected. Each bind makes the
 * selection view visible first. selectCoupon then swaps between the select and unselect images
 * when that view is an ImageView, or otherwise shows or hides it.
 */
package com.jalsalia.vshhc.sdk.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.UsableCouponListAdapter;
import com.jalsalia.vshhc.R;

public class FlowerUsableCouponListAdapter extends UsableCouponListAdapter {

    public FlowerUsableCouponListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void setItemData(int position, View convertView, CouponListAdapter.ViewData holder, ViewGroup parent) {
        super.setItemData(position, convertView, holder, parent);
        // Made visible first so that a plain view hidden for an unselected row can show again.
        coupon_select_v.setVisibility(View.VISIBLE);
        // Only the row equal to mSelectedIndex is selected; index 2 selects row 2, and every other
        // row gets the unselect state.
        if (mSelectedIndex == position) {
            selectCoupon(true);
        } else {
            selectCoupon(false);
        }
    }

    private void selectCoupon(boolean selected) {
        if (selected) {
            if(coupon_select_v instanceof  ImageView){
                ((ImageView) coupon_select_v).setImageResource(R.drawable.ic_pms_coupon_select);
            }else{
                coupon_select_v.setVisibility(View.VISIBLE);
            }
        } else {
            if(coupon_select_v instanceof  ImageView){
                ((ImageView) coupon_select_v).setImageResource(R.drawable.ic_pms_coupon_unselect);
            }else{
                coupon_select_v.setVisibility(View.GONE);
            }

        }
    }
}
