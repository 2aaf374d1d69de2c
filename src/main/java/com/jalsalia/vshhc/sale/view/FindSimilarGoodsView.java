/*
 * Binds one V2GoodsDetail into a card for the similar-goods list: cover image, a title with an
 * optional brand prefix and defect label, a price row, a promotion row built from a tip, a coupon
 * and a reward piece, and a stock badge. The constructor inflates the layout and caches its child
 * views, and setGoods then fills them. setGoods can be called again on the same instance: the
 * price, tip, coupon and promotion sections set their visibility both ways, and the badge is reset
 * first. Tapping the card opens the goods detail screen for the bound goods id.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.math.BigDecimal;

import net.tsz.afinal.db.utils.GlideUtils;

public class FindSimilarGoodsView extends LinearLayout {
    ImageView mIvlargeImage, mIvStock;
    TextView mTvGoodTitle;
    View mPmsLayout, mCouponView;//优惠描述
    TextView mTvGoodOldPrice, mTvGoodVipPrice, mTvGoodPriceQi, mTvGoodDiscount, mCouponTextView, mPmsTv;
    View mPriceLayout;
    View mRewardLayout;  //收益钱
    TextView mRewardRatio;

    public FindSimilarGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's children under this LinearLayout, which
        // findView then relies on to look them up.
        LayoutInflater.from(context).inflate(R.layout.imclude_find_similar_goods_view, this, true);
        findView();
    }

    /**
     * A null argument leaves the card as it was; baseInfo is dereferenced with no check, so it
     * must be present.
     */
    public void setGoods(final V2GoodsDetail good) {
        if (good == null) {
            return;
        }
        setProductImage(good);
        setProductDisplayName(good);

        // Each flag records whether its section ends up shown, and the shared promotion layout
        // stays visible if any one of them is.
        boolean vPmsOk = true;
        boolean vCouponOk = true;
        boolean vRewardOk = true;
        /*******pms********/
        if (good.priceSummary != null && !TextUtils.isEmpty(good.priceSummary.minJalsaliaPrice)) {
            // The row is shown only when minJalsaliaPrice is non-empty; the struck-out market
            // price and the discount come from the same summary.
            mPriceLayout.setVisibility(VISIBLE);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again
            // beside the strike-through.
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), good.priceSummary.maxMarketPrice));
            mTvGoodVipPrice.setText(good.priceSummary.minJalsaliaPrice);
            mTvGoodPriceQi.setVisibility(good.priceSummary.isShowQi() ? VISIBLE : GONE);
            mTvGoodDiscount.setText(formatDiscount(good.priceSummary.lowDiscount));
        } else {
            mPriceLayout.setVisibility(GONE);
        }
        StringBuffer sb = new StringBuffer();
        if (good.pmsInfo != null && good.pmsInfo.activeTips != null) {
            // Only the first tip with a non-empty type and a typeId of 2 or 3 is used: its msg is
            // appended and the loop stops, so sb holds at most that one message, and tips with
            // other typeIds add nothing.
            for (V2GoodsDetail.PmsInfo.ActiveTips activeTip : good.pmsInfo.activeTips) {
                if (activeTip != null && !TextUtils.isEmpty(activeTip.type)) {
                    if (sb.length() > 0) {
                        sb.append("  ");
                    }
                    if (activeTip.typeId == 2 || activeTip.typeId == 3) {
                        sb.append(activeTip.msg);
                        break;
                    }
                }
            }
        }

        if (mPmsTv != null) {
            // An empty result, including an empty msg, hides the tip text and clears vPmsOk.
            if (sb.length() <= 0) {
                vPmsOk = false;
                mPmsTv.setVisibility(GONE);
            } else {
                vPmsOk = true;
                mPmsTv.setVisibility(VISIBLE);
                mPmsTv.setText(sb);
            }
        }
        /*******coupon********/
        if (mCouponView != null && mCouponTextView != null) {
            if (good.pmsInfo == null || good.pmsInfo.couponList == null || good.pmsInfo.couponList.size() <= 0) {
                mCouponView.setVisibility(GONE);
                mCouponTextView.setText("");
                vCouponOk = false;
            } else {
                // Only the first coupon is shown, as its fav amount after a yen sign.
                V2CouponItem couponItem = good.pmsInfo.couponList.get(0);
                mCouponView.setVisibility(VISIBLE);
                mCouponTextView.setText("¥" + couponItem.fav);
            }
        }
        /*******收益********/
        if (mRewardLayout != null && mRewardRatio != null) {
            // The reward needs both a summary and a non-empty Session.getPuid(); without either,
            // the text is cleared and the section hidden.
            if (good.rewardSummary == null || TextUtils.isEmpty(Session.getPuid())) {
                mRewardRatio.setText("");
                mRewardLayout.setVisibility(GONE);
                vRewardOk = false;
            } else {
                try {
                    // The string is parsed only for the threshold, and the label uses it raw: "8"
                    // shows "收益8%", while "5" or less hides the section. A null or non-numeric
                    // value throws, and the catch also hides it.
                    float rewardRatioF = Float.valueOf(good.rewardSummary.rewardRatio);
                    if (rewardRatioF > 5) {
                        mRewardRatio.setText("收益" + String.format("%s", good.rewardSummary.rewardRatio) + "%");
                        mRewardLayout.setVisibility(VISIBLE);
                    } else {
                        mRewardLayout.setVisibility(GONE);
                        vRewardOk = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mRewardLayout.setVisibility(GONE);
                    vRewardOk = false;
                }
            }
        } else {
            mRewardLayout.setVisibility(GONE);
            vRewardOk = false;
        }
        if (mPmsLayout != null) {
            if (vPmsOk || vCouponOk || vRewardOk) {
                mPmsLayout.setVisibility(VISIBLE);
            } else {
                mPmsLayout.setVisibility(GONE);
            }
        }
        // Hiding first clears a badge left from an earlier binding. goodsStatus 2 takes priority
        // over stockState, and stock states other than 2 and 3 leave the badge hidden.
        mIvStock.setVisibility(GONE);
        if (good.baseInfo.goodsStatus == 2) {
            mIvStock.setVisibility(VISIBLE);
            mIvStock.setImageResource(R.mipmap.goodlist_invalidate);
        } else if (good.baseInfo.stockState == 2) {
            // 售罄
            mIvStock.setVisibility(VISIBLE);
            mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
        } else if (good.baseInfo.stockState == 3) {
            // 尚有机会
            mIvStock.setVisibility(VISIBLE);
            mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
        }
        // Each call replaces the listener, so a tap always opens the most recently bound goods.
        this.setOnClickListener(view -> {
            V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
            extra.goodsId = good.baseInfo.goodsId;
            V2GoodsDetailActivity.startMe(getContext(), extra);
        });

    }

    /**
     * Builds "brand | name" when a brand show name exists. A nonzero defectState adds two leading
     * spaces and lays the label span over the first one. States 1, 2 and 3 each pick a label;
     * other nonzero values keep the spaces with no label.
     */
    protected void setProductDisplayName(final V2GoodsDetail good) {
        String goodsName = good.baseInfo.goodsName;
        if (good.brandStoreInfo != null && !TextUtils.isEmpty(good.brandStoreInfo.brandShowName)) {
            goodsName = good.brandStoreInfo.brandShowName + " | " + goodsName;
        }
        if (good.baseInfo.defectState != 0) {
            SpannableString spannableString = new SpannableString("  " + goodsName);
            LabelTextView drawable = new LabelTextView(getContext());
            ImageSpan span = null;
            if (good.baseInfo.defectState == 1) {
                span = drawable.getSpan("临期");
            } else if (good.baseInfo.defectState == 2) {
                span = drawable.getSpan("微瑕");
            } else if (good.baseInfo.defectState == 3) {
                span = drawable.getSpan("残次");
            }
            if (span != null) {
                spannableString.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            }
            mTvGoodTitle.setText(spannableString);
        } else {
            // Without a defect label the title is plain text, and any compound drawables on the
            // view are removed.
            mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mTvGoodTitle.setText(goodsName);
        }
    }

    /**
     * Loads the first entry of goodsBigImage, or an empty string when the list is null or empty;
     * the placeholder shows while loading and the error drawable on failure.
     */
    protected void setProductImage(final V2GoodsDetail good) {
        String smallUrl = "";
        if (good.baseInfo.goodsBigImage != null && good.baseInfo.goodsBigImage.size() > 0) {
            smallUrl = good.baseInfo.goodsBigImage.get(0);
        }

        Glide.with(getContext())
                .load(GlideUtils.getGlideUrl(smallUrl)).apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_white)
                .error(R.drawable.goodlist_image_error)).into(mIvlargeImage);
    }

    /**
     * 格式化折扣
     */
    private String formatDiscount(String packageDisCount) {
        // For "0.35", 0.35 × 10 gives 3.50; doubleValue drops the trailing zero, so the result is
        // "3.5折".
        BigDecimal discount = BigDecimal.valueOf(NumberUtils.getDouble(packageDisCount)).multiply(BigDecimal.valueOf(10));
        return discount.doubleValue() + "折";
    }


    /**
     * Runs after inflation in the constructor. setGoods null-checks the tip, coupon, promotion and
     * reward views before using them.
     */
    private void findView() {
        mIvlargeImage = findViewById(R.id.item_recy_find_similar_goods_icon);

        mTvGoodTitle = findViewById(R.id.item_recy_find_similar_goods_name);
        mPmsLayout = findViewById(R.id.item_recy_find_similar_goods_pms_layout);
        mCouponView = findViewById(R.id.item_recy_find_similar_goods_coupon_layout);
        mCouponTextView = findViewById(R.id.item_recy_find_similar_goods_coupon_price);
        mPmsTv = findViewById(R.id.item_recy_find_similar_goods_pms_tv);
        mPriceLayout = findViewById(R.id.item_recy_find_similar_price_layout);
        mTvGoodOldPrice = findViewById(R.id.item_recy_find_similar_price_old);
        mTvGoodVipPrice = findViewById(R.id.item_recy_find_similar_price_vip);
        mTvGoodPriceQi = findViewById(R.id.item_recy_find_similar_price_qi);
        mIvStock = findViewById(R.id.item_recy_find_similar_goods_status);
        mRewardLayout = findViewById(R.id.item_recy_find_similar_goods_cps_reward_layout);
        mRewardRatio = findViewById(R.id.item_recy_find_similar_goods_cps_reward_ratio);

        mTvGoodDiscount = findViewById(R.id.item_recy_find_similar_price_discount);
    }

}
