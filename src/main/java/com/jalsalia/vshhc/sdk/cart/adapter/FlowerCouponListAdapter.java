/*
 * Coupon list adapter that adds a use-now link to coupons passing canComplexOrder, plus a one-time
 * guide icon on the first such coupon. transferData marks that coupon before the base adapter
 * takes the list. setItemData shows the icon only while the has_shown_custom_guide_coupon
 * preference is false. Tapping the icon hides it and sets that preference, which stops both the
 * marking and the icon from then on. setItemData relies on findItemView having set the view fields
 * for the same row.
 */
package com.jalsalia.vshhc.sdk.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.vippms.CouponActionConstants;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

public class FlowerCouponListAdapter extends CouponListAdapter {

    /**
     * Holds the link view of the row most recently found, not one per row; findItemView reassigns
     * it on each bind.
     */
    protected TextView coupon_goto_use; //马上使用

    /**
     * 优惠券客户指引视图
     */
    protected ImageView mCustomerGuideIcon;

    public FlowerCouponListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void transferData(List<CouponItem> list) {
        //寻找并记录客户指引项
        searchCustomerGuideItem(list);
        // Marking runs before super.transferData so the flag is already on the item when the base
        // adapter takes the list.
        super.transferData(list);
    }

    /**
     * 寻找要显示客户指引的优惠券项
     */
    protected void searchCustomerGuideItem(List<CouponItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        //如果已经显示过，则不用再记录
        if (SharePreferencesUtil.getBoolean("has_shown_custom_guide_coupon", false)) {
            return;
        }
        // Only the first coupon passing canComplexOrder is flagged; for items A (fails), B
        // (passes) and C (passes), only B is marked.
        for (CouponItem couponItem : list) {
            if (couponItem.canComplexOrder()) {
                couponItem.showCustemerGuide = true;
                return;
            }
        }
    }

    @Override
    protected void findItemView(int position, View convertView, CouponListAdapter.ViewData holder, ViewGroup parent) {
        super.findItemView(position, convertView, holder, parent);
        coupon_goto_use = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_goto_use);
        mCustomerGuideIcon = (ImageView) ViewHolderUtil.get(convertView, R.id.ic_custome_guide_coupon);
    }

    @Override
    protected void setItemData(final int position, View convertView, CouponListAdapter.ViewData holder, ViewGroup parent) {
        super.setItemData(position, convertView, holder, parent);
        final CouponItem cpItem = (CouponItem) holder.data;
        if (cpItem.canComplexOrder()) {
            coupon_goto_use.setVisibility(View.VISIBLE);
            coupon_goto_use.setTag(cpItem);
            coupon_goto_use.setOnClickListener(mOnGotoUseClickListener);
            if (cpItem.showCustemerGuide
                    && !SharePreferencesUtil.getBoolean("has_shown_custom_guide_coupon", false)) {
                mCustomerGuideIcon.setVisibility(View.VISIBLE);
                //创建或点击监听
                if (mOnCustomerGuideClickListener == null) {
                    //点击客户指引，关闭后以后不再对客户显示
                    mOnCustomerGuideClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setVisibility(View.GONE);
                            SharePreferencesUtil.saveBoolean("has_shown_custom_guide_coupon", true);
                        }
                    };
                }
                mCustomerGuideIcon.setOnClickListener(mOnCustomerGuideClickListener);

                // Sent every time a row with the guide visible is bound, so scrolling that row
                // back into view sends it again.
                LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_CUSTOMER_GUIDE_SHOWN);
            } else {
                mCustomerGuideIcon.setVisibility(View.GONE);
            }
        } else {
            coupon_goto_use.setVisibility(View.GONE);
            mCustomerGuideIcon.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener mOnGotoUseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The coupon is read from the tag set in setItemData, so each link acts on its own
            // row's coupon.
            CouponItem cp = (CouponItem) v.getTag();
            if (cp != null) {
                SalesADDataItemV2 salesData = new SalesADDataItemV2();
                SalesADDataItemV2.AdValue value = new SalesADDataItemV2.AdValue();
                value.adInfo = "";
                // Only couponField "3" carries a brand filter; any other type passes a null
                // brandsId.
                String brandsId = null;
                // 根据券类型设置品牌筛选
                if ("3".equals(cp.couponField)) {
                    brandsId = cp.getBrands();
                }
                // The fixed 103 and the sale mode as text go to MineController together with the
                // optional brand ids.
                MineController.gotoProductFromCoupon(v.getContext(),salesData,103,String.valueOf(cp.saleMode),brandsId);
            }
            // The statistics event fires on every tap, even when the tag is null and no navigation
            // happens.
            CpEvent.trig(CpBaseDefine.EVENT_IMMEDIATELY_USE_COUPON);

        }
    };

    /**
     * 优惠券客户指引视图点击事件
     */
    protected View.OnClickListener mOnCustomerGuideClickListener;

}
