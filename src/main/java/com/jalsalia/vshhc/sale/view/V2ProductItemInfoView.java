/*
 * Shows one goods item's summary (title, price, promotion tip and coupon) inside a horizontal or
 * vertical LinearLayout whose children come from a layout inflated into itself. The constructor
 * looks up and caches the child views once, and setData then fills them from a V2Goods, handing
 * the title to setProductDisplayName. setData checks the price-suffix, promotion and coupon views
 * for null before using them, but uses the title, price, old-price and discount views directly, so
 * the layout must contain those.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

public class V2ProductItemInfoView extends LinearLayout {

    protected TextView mTvGoodTitle;
    protected TextView mTvGoodVipPrice;
    protected TextView mPriceMultyTv;
    protected TextView mTvGoodOldPrice;
    protected TextView mTvGoodDiscount;
    protected View mCouponView;
    protected TextView mCouponTextView;
    protected TextView mPmsTv;
    protected View mPmsLayout;
    protected ImageView mIvGoodBrand;
    protected LinearLayout lackLayout;


    public V2ProductItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.include_goods_list_info_v2, this, true);

        mTvGoodTitle = (TextView) findViewById(R.id.tv_good_item_middle_title);
        mTvGoodVipPrice = (TextView) findViewById(R.id.tv_good_item_middle_vip_price);
        mPriceMultyTv = (TextView) findViewById(R.id.tv_good_price_end);

        mTvGoodOldPrice = (TextView) findViewById(R.id.tv_good_item_middle_old_price);
        // setFlags replaces every existing paint flag with just anti-aliasing and strike-through,
        // so the market price is always drawn crossed out.
        mTvGoodOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        mTvGoodDiscount = (TextView) findViewById(R.id.tv_good_item_middle_discount);
        mCouponView = findViewById(R.id.good_item_coupon_layout);
        mCouponTextView = (TextView) findViewById(R.id.good_item_coupon_price);
        mPmsTv = (TextView) findViewById(R.id.pms_tv);
        mPmsLayout = findViewById(R.id.pms_layout);
    }

    /**
     * goodData and its priceSummary must be non-null. The suffix view appears only when max and
     * min prices differ after NumberUtils.getFloat, so a range like min 99 and max 129 shows it,
     * while equal prices hide it.
     */
    public void setData(V2Goods goodData) {
        setProductDisplayName(goodData);
        mTvGoodVipPrice.setText(String.valueOf(goodData.priceSummary.minJalsaliaPrice));
        if (mPriceMultyTv != null) {
            if (NumberUtils.getFloat(goodData.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(goodData.priceSummary.minJalsaliaPrice)) {
                mPriceMultyTv.setVisibility(View.VISIBLE);
            } else {
                mPriceMultyTv.setVisibility(View.GONE);
            }
        }
        // Made visible on every call, so a caller that hid it earlier gets it back on the next
        // bind.
        mTvGoodOldPrice.setVisibility(View.VISIBLE);
        mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), String.valueOf(goodData.priceSummary.maxMarketPrice)));
        mTvGoodDiscount.setText(goodData.priceSummary.lowDiscount);

        StringBuffer priceBuff = new StringBuffer();

        // Tips that are null or have an empty type are skipped. The loop stops at the first tip
        // whose typeId is 2 or 3, so at most one message reaches the buffer.
        if (goodData.pmsInfo != null && goodData.pmsInfo.activeTips != null) {
            for (V2Goods.PmsInfo.ActiveTips activeTips : goodData.pmsInfo.activeTips) {
                if (activeTips != null && !TextUtils.isEmpty(activeTips.type)) {
                    if (priceBuff.length() > 0)
                        priceBuff.append("  ");
                    if (activeTips.typeId == 2 || activeTips.typeId == 3) {
                        priceBuff.append(activeTips.msg);
                        break;
                    }
                }
            }
        }
        if (mPmsTv != null) {
            // The tip view is hidden when no message was collected, including when the chosen
            // tip's msg adds nothing to the buffer.
            if (priceBuff.length() > 0) {
                mPmsTv.setVisibility(VISIBLE);
                mPmsTv.setText(priceBuff);
            } else {
                mPmsTv.setVisibility(GONE);
            }
        }
        if (mCouponView != null && mCouponTextView != null) {
            if (goodData.pmsInfo != null && goodData.pmsInfo.couponList != null && goodData.pmsInfo.couponList.size() > 0) {
                // Only the first coupon in the list is shown, as its fav value after a yuan sign,
                // and any further coupons are ignored.
                V2CouponItem couponItem = goodData.pmsInfo.couponList.get(0);
                mCouponView.setVisibility(View.VISIBLE);
                mCouponTextView.setText("¥" + couponItem.fav);
            } else {
                // Clearing the text as well as hiding the view means no earlier coupon amount
                // stays in it.
                mCouponView.setVisibility(View.GONE);
                mCouponTextView.setText("");
            }
        }
    }

    /**
     * Prefixes the brand's show name when it is non-empty, so brand "A" and name "Tee" give "A |
     * Tee". Otherwise goodsName is used alone.
     */
    protected void setProductDisplayName(V2Goods goods) {
        String productName = goods.goodsName;
        if (goods.brandInfo != null && !TextUtils.isEmpty(goods.brandInfo.brandShowName)) {
            productName = goods.brandInfo.brandShowName + " | " + productName;
        }
        if (goods.defectState != 0) {
            // The first of the two leading spaces is later covered by the label image, and the
            // second separates the label from the name. A defectState other than 0, 1 or 2 gets no
            // image, so the title keeps both spaces.
            SpannableString spannableString = new SpannableString("  " + productName);
            LabelTextView labelTextView = new LabelTextView(getContext());
            ImageSpan imageSpan = null;
            // 0：正常 1：临期商品 2：微瑕商品
            if (goods.defectState == 1) {
                imageSpan = labelTextView.getSpan("临期");
            } else if (goods.defectState == 2) {
                imageSpan = labelTextView.getSpan("微瑕");
            }
            if (imageSpan != null) {
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            mTvGoodTitle.setText(spannableString);
        } else {
            // Clears any start, top, end or bottom drawables on the title before plain text is
            // set.
            mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mTvGoodTitle.setText(productName);
        }
    }
}
