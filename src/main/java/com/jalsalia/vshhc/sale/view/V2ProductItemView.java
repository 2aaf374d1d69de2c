/*
 * Renders one goods entry of a product list. The constructor inflates the item layout, caches its
 * child views and squares the main image to half the display width. setData then fills the views
 * from a V2Goods. An empty goodsName turns the cell into a placeholder background with its
 * listeners removed. Otherwise setData fills the multi-color, price, promotion, coupon, stock,
 * size, brand, ranking, reward and tag views in turn. Because views are reused, each branch both
 * shows and hides or clears its views, and the listeners given to the setters are read only when a
 * click happens, so they may be set before or after setData.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.sale.model.V2GoodsColor;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2ProductItemView extends RelativeLayout {
    private static final String TAG = "V2ProductItemView debug";

    /**
     * Side length in pixels of the square main image, set by measureImage to half the display
     * width; also the minimum size asked for when resizing the image URL.
     */
    protected int mImageWidth;

    protected ImageView mIvlargeImage;
    protected TextView mPriceMultyTv;
    protected TextView mTvGoodTitle;
    protected TextView mTvGoodVipPrice;
    protected TextView mTvGoodOldPrice;
    protected TextView mTvGoodDiscount;
    protected ImageView mIvGoodBrand;
    protected ImageView mIvStock;
    protected TextView mIvLack;
    protected LinearLayout lackLayout;
    protected TextView mPmsTv;
    protected RelativeLayout mItemLayout;
    protected V2ProductItemColorSnapshotView mMultiColorSnapshotView;
    protected InterreptClickConstraintLayout mMultiColorLayout;
    protected View mImageLargeView;
    protected View mProductInfoView;
    protected TextView mMultiColorTextView;

    protected TextView mCouponTextView;
    protected View mCouponView;

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;
    protected OnMultiColorClickListener onMultiColorClickListener;
    /**
     * When true, setData keeps the brand logo hidden whatever brand info the goods carries.
     */
    protected boolean mHideBrandLogo;

    protected View mRankingView;
    protected TextView mRankingTv;
    protected View mRewardLayout;
    protected TextView mRewardRatio;
    protected GoodsTagTextLayout mTagLayout;
    protected ImageView mTagLogo;

    protected OnRankingClickListener mOnRankingClickListener;
    /**
     * Read by setRanking inside setData, so a change takes effect at the next setData call.
     */
    protected boolean mShowRanking;
    private V2Goods mGoods;
    private int mPosition;
    /**
     * Background of the item layout as inflated; setData puts it back because setEmptyData
     * replaces it with the empty-guide drawable on a view that may be reused.
     */
    private Drawable mItemBackground;



    public V2ProductItemView(Context context) {
        this(context, null);
    }

    public V2ProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V2ProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initView, which looks up children of the inflated layout;
        // subclasses can override either step.
        inflaterView();
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnMultiColorClickListener(OnMultiColorClickListener onMultiColorClickListener) {
        this.onMultiColorClickListener = onMultiColorClickListener;
    }


    public void setOnRankingClickListener(OnRankingClickListener listener) {
        this.mOnRankingClickListener = listener;
    }

    public void setShowRanking(boolean showRanking) {
        this.mShowRanking = showRanking;
    }

    /**
     * The goods of the last setData, or null before the first.
     */
    public V2Goods getGoods() {
        return mGoods;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setHideBrandLogo(boolean hide){
        mHideBrandLogo = hide;
    }

    protected void inflaterView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the inflated layout to this view as its root, so the ids looked up in initView
        // are its descendants.
        inflater.inflate(R.layout.adapter_goodlist_item_middle, this);
    }

    protected void initView() {
        mIvlargeImage = getView(R.id.iv_good_item_middle_good);
        mPriceMultyTv = getView(R.id.tv_good_price_end);
        mTvGoodTitle = getView(R.id.tv_good_item_middle_title);
        mTvGoodVipPrice = getView(R.id.tv_good_item_middle_vip_price);
        mTvGoodOldPrice = getView(R.id.tv_good_item_middle_old_price);
        // The strike-through marks the market price as the old price; these flags replace any
        // paint flags set before.
        mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvGoodDiscount = getView(R.id.tv_good_item_middle_discount);
        mIvGoodBrand = getView(R.id.iv_good_item_middle_brand);
        mIvStock = getView(R.id.iv_good_item_middle_out);
        mIvLack = getView(R.id.tv_good_lack);
        lackLayout=getView(R.id.goodlist_item_lack_layout);
        mPmsTv = getView(R.id.pms_tv);
        mImageLargeView = getView(R.id.good_item_middle_image_layout);
        mProductInfoView = getView(R.id.product_info_layout);
        mItemLayout = getView(R.id.good_list_item_middle_layout);
        // Captured before any setData so the original background can be restored after a
        // placeholder binding.
        mItemBackground = mItemLayout.getBackground();

        // The coupon, ranking, reward and tag views are null-checked before use, so a layout
        // without them still binds.
        mMultiColorLayout = getView(R.id.good_list_item_multi_color_layout);
        mMultiColorTextView = getView(R.id.good_list_item_multi_color_text);
        mMultiColorSnapshotView = getView(R.id.good_list_item_multi_color_snapshot);

        mCouponView = getView(R.id.good_item_coupon_layout);
        mCouponTextView = getView(R.id.good_item_coupon_price);

        mRankingView = getView(R.id.product_info_ranking);
        mRankingTv = getView(R.id.product_info_ranking_text);
        mRewardLayout = getView(R.id.cps_reward_layout);
        mRewardRatio = getView(R.id.cps_reward_ratio);
        mTagLayout = getView(R.id.product_info_tag_layout);
        mTagLogo = getView(R.id.iv_good_item_middle_tag_logo);

        measureImage();
    }

    protected void measureImage() {
        ViewGroup.LayoutParams params = mIvlargeImage.getLayoutParams();
        // For example, a display 1080 pixels wide gives a 540 by 540 image.
        mImageWidth = AndroidUtils.getDisplayWidth() / 2;
        params.width = mImageWidth;
        params.height = mImageWidth;
        mIvlargeImage.setLayoutParams(params);
    }

    protected <K extends View> K getView(int id) {
        // Unchecked cast to whatever type the caller assigns to; a wrong type fails with
        // ClassCastException at the assignment, and a missing id gives null.
        return (K) findViewById(id);
    }

    /**
     * Binds one goods to this reused view and remembers it and its position for getGoods and
     * getPosition. item must be non-null, and for a named goods priceSummary must be non-null
     * because its prices are read without a check.
     */
    public void setData(final V2Goods item, final int position) {
        mGoods = item;
        mPosition = position;
        // A goods without a name becomes a placeholder: clicks are removed, the image and info
        // areas are hidden and nothing below runs.
        if (TextUtils.isEmpty(item.goodsName)) {
            setOnClickListener(null);
            setOnLongClickListener(null);
            setEmptyData();
            return;
        }

        //多色的
        boolean hideImage = true;
        if (mMultiColorLayout != null) {
            // Needs at least two colors; a single color or a null list goes to the else branch,
            // which clears the text, snapshot list and click handler left by an earlier binding.
            if (item.isMultyColor && (item.multyColorList != null && 2 <= item.multyColorList.size())) {
                mMultiColorLayout.setVisibility(View.VISIBLE);
                mMultiColorTextView.setText(item.multyColorList.size() + "色可选");
                //如果没有图片的话就Gone掉，默认有
                for (V2GoodsColor iitem : item.multyColorList) {
                    if (hideImage && TextUtils.isEmpty(iitem.goodsImage)) {
                        // 如果空的话就接着循环往下
                    } else {
                        hideImage = false;
                    }
                }
                mMultiColorSnapshotView.setVisibility(hideImage ? GONE : VISIBLE);

                mMultiColorSnapshotView.setListData(item.multyColorList);
                // Copied to an effectively final local so the lambda can capture it; the listener
                // gets it to know whether the colors have images.
                boolean finalHideImage = hideImage;
                mMultiColorLayout.setOnClickListener(v -> {
                    if (onMultiColorClickListener != null) {
                        onMultiColorClickListener.onItemClick(item, item.multyColorList, finalHideImage);
                    }
                });

            } else {
                mMultiColorLayout.setVisibility(View.GONE);
                mMultiColorTextView.setText("");
                mMultiColorSnapshotView.setListData(new ArrayList<>());
                mMultiColorLayout.setOnClickListener(null);
            }
        }

        // Undoes what an earlier placeholder binding may have changed on this reused view.
        mItemLayout.setBackground(mItemBackground);
        mImageLargeView.setVisibility(View.VISIBLE);
        mProductInfoView.setVisibility(View.VISIBLE);

        // The lambdas capture this binding's item and position; the listener fields themselves are
        // read at click time.
        setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item, position);
            }
        });

        // Returns false, leaving the long press unconsumed, when no long-click listener is set.
        setOnLongClickListener(v -> mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(item, position));

        setProductDisplayName(item);

        mTvGoodVipPrice.setText(String.valueOf(item.priceSummary.minJalsaliaPrice));
        if (mPriceMultyTv != null) {
            // The range marker shows only when max and min parse to different floats, e.g. 99 and
            // 129; equal prices hide it.
            if (NumberUtils.getFloat(item.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(item.priceSummary.minJalsaliaPrice)) {
                mPriceMultyTv.setVisibility(View.VISIBLE);
            } else {
                mPriceMultyTv.setVisibility(View.GONE);
            }
        }
        mTvGoodOldPrice.setVisibility(View.VISIBLE);
        mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), String.valueOf(item.priceSummary.maxMarketPrice)));//最大市场价
        mTvGoodDiscount.setText(item.priceSummary.lowDiscount);
        // Ends up with the message of the first tip that has a non-empty type and typeId 2 or 3,
        // or stays empty, which hides mPmsTv.
        StringBuffer pmsSb = new StringBuffer();
        if (item.pmsInfo != null && item.pmsInfo.activeTips != null) {
            for (V2Goods.PmsInfo.ActiveTips activeTips : item.pmsInfo.activeTips) {
                if (activeTips == null || TextUtils.isEmpty(activeTips.type)) {
                    continue;
                }
                if (pmsSb.length() > 0) {
                    pmsSb.append("  ");
                }
                // 只显示第一条 typeId 为 2 或 3 的促销信息
                if (activeTips.typeId == 2 || activeTips.typeId == 3) {
                    pmsSb.append(activeTips.msg);
                    break;
                }
            }
        }
        if (mPmsTv != null) {
            if (pmsSb.length() > 0) {
                mPmsTv.setVisibility(View.VISIBLE);
                mPmsTv.setText(pmsSb);
            } else {
                mPmsTv.setVisibility(View.GONE);
            }
        }
        if (mCouponView != null && mCouponTextView != null) {
            // Only the first coupon is shown, as its fav value after a yuan sign.
            if(item.pmsInfo != null && item.pmsInfo.couponList != null && item.pmsInfo.couponList.size() > 0) {
                V2CouponItem couponItem = item.pmsInfo.couponList.get(0);
                mCouponView.setVisibility(View.VISIBLE);
                mCouponTextView.setText("¥"+couponItem.fav);
            } else {
                mCouponView.setVisibility(View.GONE);
                mCouponTextView.setText("");
            }
        }
        // Reset first so that a stockState other than 0, 1 or 2 leaves the badge hidden.
        mIvStock.setVisibility(View.GONE);
        switch (item.stockState) {
            //stockState=0：没有尺码数据时显示售罄标
            case 0:
                // State 0 with any size listed keeps the badge hidden.
                if (item.sizes != null && item.sizes.size() != 0) {
                    mIvStock.setVisibility(View.GONE);
                } else {
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.drawable.goodlist_sale_out_double);
                }
                break;
            //stockState=1：直接展示售罄标
            case 1:
                mIvStock.setVisibility(View.VISIBLE);
                mIvStock.setImageResource(R.drawable.goodlist_sale_out_double);
                break;
            //stockState=2：直接展示
            case 2:
                mIvStock.setVisibility(View.VISIBLE);
                mIvStock.setImageResource(R.drawable.goodlist_has_chance);
                break;

        }
        // The lack label is hidden for states 1 and 2; otherwise ptype decides, and a ptype other
        // than 0 or 1 leaves the label as the previous binding set it.
        switch (item.stockState) {
            case 1:
            case 2:
                mIvLack.setVisibility(View.GONE);
                break;
            default:
                switch (item.ptype) {
                    case 0:
                        mIvLack.setVisibility(View.GONE);
                        break;
                    case 1:
                        mIvLack.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
        // Keeps only in-stock sizes whose name is non-empty and not the one-size label; stays null
        // when the goods has no sizes.
        List<V2GoodsDetail.Size> sizes = null;
        if(item.sizes != null && !item.sizes.isEmpty()) {
            sizes = new ArrayList<>();
            for(V2GoodsDetail.Size s : item.sizes) {
                if(s.hasStock() && !TextUtils.isEmpty(s.sizeName) && !"均码".equals(s.sizeName)) {
                    sizes.add(s);
                }

            }
        }
        // Cleared on every binding so size chips from a reused view do not pile up.
        lackLayout.removeAllViews();

        // Chips show only when one to three sizes qualify; four or more show none.
        if (null != sizes && !sizes.isEmpty() && sizes.size() < 4) {
            for (V2GoodsDetail.Size size : sizes) {
                String sizeName = size.sizeName;
                if (TextUtils.isEmpty(sizeName)) continue;
                // Finds the last opening and closing bracket, full-width or half-width, so a
                // bracketed part can be cut out of the name.
                int startIndex1 = sizeName.lastIndexOf("(");
                int startIndex2 = sizeName.lastIndexOf("（");
                int endIndex1 = sizeName.lastIndexOf(")");
                int endIndex2 = sizeName.lastIndexOf("）");

                // 优先使用全角括号的位置，没有时使用半角括号
                int startIndex = startIndex2 > -1 ? startIndex2 : startIndex1;
                int endIndex = endIndex2 > -1 ? endIndex2 : endIndex1;
                // Examples: "(A)M" starts with the bracket, so "M" after it is kept; "(A)" is only
                // a bracket and is skipped; "M(A)" becomes "M"; "M(A)L" becomes "ML". A closing
                // bracket at index 0 or 1 leaves the name unchanged.
                if (startIndex > -1 && endIndex > 1) {
                    if (startIndex == 0) {
                        if (sizeName.length() - 1 != endIndex) {
                            sizeName = sizeName.substring(endIndex + 1, sizeName.length());
                        }else continue;
                    } else {
                        if (sizeName.length() - 1 != endIndex) {
                            sizeName =  sizeName.substring(0, startIndex) + sizeName.substring(endIndex + 1, sizeName.length());
                        }else sizeName = sizeName.substring(0, startIndex);
                    }
                }

                // Names of five or more characters after trimming get no chip, e.g. "XXXL" shows
                // but "XXXXL" does not.
                if (TextUtils.isEmpty(sizeName) || sizeName.length() >= 5) continue;
                // Inflated without a parent, so the layout_ attributes of its root are not applied
                // before addView.
                View sizeView = LayoutInflater.from(getContext()).inflate(R.layout.size_layout, null);
                TextView sizeTextView = (TextView) sizeView.findViewById(R.id.tv_size);

                sizeTextView.setText(sizeName);
                lackLayout.addView(sizeView);
                // Caps the chips at three.
                if (lackLayout.getChildCount() >= 3) {
                    break;
                }
            }
        }

        setProductImage(item);
        // The logo hides when the setter asks or the goods has no logo URL; the transparent color
        // is the loader's placeholder.
        if (mHideBrandLogo || item.brandInfo == null || TextUtils.isEmpty(item.brandInfo.brandLogo)) {
            mIvGoodBrand.setVisibility(View.GONE);
        } else {
            mIvGoodBrand.setVisibility(View.VISIBLE);
            GlideUtils.loadNoneScaleImage(getContext(), mIvGoodBrand, item.brandInfo.brandLogo, R.color.transparent);
        }

        setRanking(item, position);
        setReward(item);
        if (mTagLayout != null) {
            mTagLayout.setData(item);
        }
        if (mTagLogo != null) {
            V2Goods.MarketingTag tagLogo = item.getTagLogo();
            mTagLogo.setVisibility(tagLogo != null ? View.VISIBLE : View.GONE);
            GlideUtils.loadNoneScaleImage(getContext(), mTagLogo, tagLogo != null ? tagLogo.tagImg : "", R.color.transparent);
        }
    }

    /**
     * "榜单名第N名" under the price when rankings are shown and the goods is on a list; a click goes
     * to the ranking listener.
     */
    private void setRanking(V2Goods item, int position) {
        if (mRankingView == null || mRankingTv == null) {
            return;
        }
        // Needs setShowRanking(true) and a non-empty topSubName; e.g. topSubName "X" with rank 3
        // formats as "X第3名".
        boolean show = mShowRanking && item.goodsTopInfo != null && !TextUtils.isEmpty(item.goodsTopInfo.topSubName);
        mRankingView.setVisibility(show ? View.VISIBLE : View.GONE);
        mRankingTv.setText(show ? String.format("%s第%d名", item.goodsTopInfo.topSubName, item.goodsTopInfo.rank) : "");
        // The handler is removed when hidden so a reused view does not keep the previous goods'
        // handler.
        mRankingView.setOnClickListener(show ? v -> {
            if (mOnRankingClickListener != null) {
                mOnRankingClickListener.onRankingClick(item, position);
            }
        } : null);
    }

    /**
     * The share-to-earn ratio shows for signed-in users when it parses as above 5 (percent).
     */
    private void setReward(V2Goods item) {
        if (mRewardLayout == null || mRewardRatio == null) {
            return;
        }
        boolean show = false;
        // A null or unparsable ratio throws inside the try and leaves the layout hidden; e.g. "8"
        // shows "收益8%", while "5" or "abc" hides it.
        if (item.rewardSummary != null && !TextUtils.isEmpty(Session.getPuid())) {
            try {
                show = Float.valueOf(item.rewardSummary.rewardRatio) > 5;
            } catch (Exception ignore) {
            }
        }
        mRewardRatio.setText(show ? String.format("收益%s", item.rewardSummary.rewardRatio) + "%" : "");
        mRewardLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void setProductImage(V2Goods item) {
        // A null image shows the error drawable directly; an empty but non-null string still goes
        // through the loader.
        if (item.goodsImage == null) {
            mIvlargeImage.setImageResource(R.drawable.goodlist_image_error);
        } else {
            String image = item.goodsImage;
            // Asks for at least mImageWidth on each side; before the first layout the measured
            // size is 0, so mImageWidth is used.
            String url = StringUtil.resizeImageUrl(image, Math.max(mIvlargeImage.getMeasuredWidth(), mImageWidth), Math.max(mIvlargeImage.getMeasuredHeight(), mImageWidth));
            // Corner radius is 5 dp converted to pixels for this screen.
            GlideUtils.loadRounndCornersImage(getContext(), url, mIvlargeImage, R.drawable.goodlist_image_error, AndroidUtils.dip2px(getContext(), 5), true, true, false, false, getResources().getColor(R.color.app_bg));
        }
    }

    /**
     * Child views inside the hidden areas keep what the previous binding set, since only their
     * parents are hidden.
     */
    private void setEmptyData() {
        mImageLargeView.setVisibility(View.GONE);
        mProductInfoView.setVisibility(View.GONE);
        mItemLayout.setBackgroundResource(R.drawable.list_empty_guide);
    }

    /**
     * Set productDisplayName
     */
    protected void setProductDisplayName(V2Goods item) {
        // The brand show name is prefixed when present, e.g. brand "B" and name "Shirt" give "B |
        // Shirt".
        String name = item.goodsName;
        if (item.brandInfo != null && !TextUtils.isEmpty(item.brandInfo.brandShowName)) {
            name = item.brandInfo.brandShowName + " | " + name;
        }

        if (item.defectState != 0) {
            // The two leading spaces give the label image a character to replace at index 0 plus a
            // gap before the name; defectState values other than 1 and 2 show just the spaces
            // before the name.
            SpannableString spanStr = new SpannableString("  " + name);
            LabelTextView labelTextView = new LabelTextView(getContext());
            ImageSpan imgeSpan = null;
            //defectState 0正常 1临期 2微瑕
            if (item.defectState == 1) {
                imgeSpan = labelTextView.getSpan("临期");
            } else if (item.defectState == 2) {
                imgeSpan = labelTextView.getSpan("微瑕");
            }
            if (imgeSpan != null) {
                spanStr.setSpan(imgeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            mTvGoodTitle.setText(spanStr);
        } else {
            // Removes any compound drawables from the title before plain text is set.
            mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mTvGoodTitle.setText(name);
        }

    }

    public static interface OnItemClickListener {
        public void onItemClick(V2Goods item, int position);
    }

    public static interface OnRankingClickListener {
        public void onRankingClick(V2Goods item, int position);
    }

    public static interface OnItemLongClickListener {
        /**
         * The result is what the view's long-click handler returns, so true consumes the long
         * press.
         */
        public boolean onItemLongClick(V2Goods item, int position);
    }

    public static interface OnMultiColorClickListener {
        /**
         * Receives the color list and whether every color lacks an image.
         */
        public void onItemClick(V2Goods item, List<V2GoodsColor> imageList, boolean finalHideImage);
    }


    /**
     * ImageSpan that sets the line's font metrics from the drawable and font heights and draws the
     * drawable vertically centered in the line, shifted 4 pixels down.
     */
    static class LocationImageSpan extends ImageSpan {
        public LocationImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        public LocationImageSpan(Context context, int verticalAlignment) {
            super(context, verticalAlignment);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                // E.g. font height 40 and drawable height 30: centerY 20, halfDrHeight 10, top 5,
                // bottom 25, so ascent and top become -25 and descent and bottom 5.
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = bounds.bottom - bounds.top;
                int centerY = fontHeight / 2;
                int halfDrHeight = centerY / 2;
                int top = drHeight / 2 - halfDrHeight;
                int bottom = drHeight / 2 + halfDrHeight;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The width reserved for the span is the drawable's right bound.
            return bounds.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            // save and restore keep the translation from affecting later drawing on the canvas.
            canvas.save();
            int transY = 0;
            // E.g. line top 0, bottom 50 and drawable bottom 30 give (50 - 30) / 2 + 0 + 4 = 14.
            transY = ((bottom - top) - b.getBounds().bottom) / 2 + top + 4;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }
    }
}
