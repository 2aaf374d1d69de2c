/*
 * Extends the coupon list adapter with a single-choice selection held as a row index. After the
 * base class builds its rows, transferData marks the last item row whose coupon the shared
 * controller reports as in use. setData then finds the row holding the first coupon of the
 * controller's current selection info and passes it to setSelectedPos. setSelectedPos toggles the
 * index and redraws, and setItemData shows the select marker only on that row. The index counts
 * every row, headers included, so it matches adapter positions.
 */
package com.synerel.sdk.vippms.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.model.CouponItem;

import java.util.List;

public class HaitaoCouponListAdapter extends CouponListAdapter {
    /**
     * -1 means no row is selected, and getSelectedCoupon returns null then.
     */
    protected int mSelectedIndex = -1;

    public HaitaoCouponListAdapter(Context context) {
        super(context);
        mCouponUselessSection = mContext.getString(R.string.sdk_coupon_section_incart_useless);
    }

    @Override
    protected void transferData(List<CouponItem> couponItems) {
        super.transferData(couponItems);
        // Reset before scanning so a selection from earlier data does not survive; the loop does
        // not stop at a match, so when several rows are in use the last one wins.
        mSelectedIndex = -1;
        if(null != mContentData && !mContentData.isEmpty()) {
            for (int i = 0; i < mContentData.size(); i++) {
                // type 0 is a coupon entry
                if (mContentData.get(i).type == ViewData.TYPE_ITEM) {
                    CouponItem tempItem = (CouponItem) mContentData.get(i).data;
                    if (VipPMSCreator.getVipPMSController().isCurrentUsed(tempItem)) {
                        mSelectedIndex = i;
                    }
                }
            }
        }
    }

    public CouponItem getSelectedCoupon() {
        if(mSelectedIndex < 0) {
            return null;
        } else {
            return (CouponItem)getItem(mSelectedIndex).data;
        }
    }

    @Override
    public void setData(List<CouponItem> datas) {
        super.setData(datas);

        SelectPMSInfo selectInfo = VipPMSCreator.getVipPMSController().getCurrentUsedSelectHaitaoPMSInfo();
        if (selectInfo != null && selectInfo.isValid() && selectInfo.selectedCoupon != null
                && selectInfo.selectedCoupon.get(0) != null) {
            // Counts header rows as well, so the value passed on is a getItem index.
            int position = 0;
            for (ViewData viewData : mContentData) {
                if (viewData.type == ViewData.TYPE_ITEM) {
                    CouponItem item = (CouponItem) viewData.data;
                    if (item.equals(selectInfo.selectedCoupon.get(0))) {
                        setSelectedPos(position);
                        return;
                    }
                }
                position++;
            }
        }
    }

    public void setSelectedPos(int position) {
        // Header rows and rows failing the usable-state check are ignored; tapping the already
        // selected row clears the selection.
        if(getItem(position).type == ViewData.TYPE_ITEM
                && isCouponViewItemUsableState(mContentData.get(position))) {
            if (mSelectedIndex == position) {
                mSelectedIndex = -1;
            }else{
                mSelectedIndex = position;
            }
            notifyDataSetChanged();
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

}
