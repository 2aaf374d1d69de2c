/*
 * Binds one product record into a list cell: setData fills the title, member price, struck-through
 * original price, discount, promotion and coupon strip, stock badge, lack label and up to three
 * size chips, then loads the image. Constructors inflate the layout and look up its views before
 * setData can run. initView sets the strike-through flag once, so each bind only changes text. The
 * price suffix, promotion text, coupon and promotion-strip views are null-checked before use; the
 * others are used unchecked. The click listener is rebuilt on every bind and reports the goods and
 * position of the latest call.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class SimpleProductItemView extends RelativeLayout {

    ImageView mIvlargeImage;
    TextView mPriceMultyTv;
    TextView mTvGoodTitle;
    TextView mTvGoodVipPrice;
    TextView mTvGoodOldPrice;
    TextView mTvGoodDiscount;
    ImageView mIvStock;
    TextView mIvLack;
    LinearLayout lackLayout;

    View mPmsLayout;
    TextView mPmsTv;
    View mCouponView;
    TextView mCouponTextView;

    /**
     * Hold the values from the last setData call, returned by getGoods and getPosition; before the
     * first bind they are null and 0.
     */
    private V2Goods goods;
    private int position;

    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(V2Goods goods, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public SimpleProductItemView(Context context) {
        this(context, null);
    }

    public SimpleProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Inflation must come before initView, because initView uses
     * mTvGoodOldPrice, which findView assigns right after inflating.
     */
    public SimpleProductItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflaterView();
        initView();
    }

    void inflaterView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_simple, this);
        findView();
    }

    void initView() {
        //为价格添加删除线
        mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Expects goods and goods.priceSummary to be non-null. position is not used for layout and is
     * only handed back through the listener and getPosition.
     */
    public void setData(V2Goods goods, int position) {
        this.goods = goods;
        this.position = position;
        // The lambda captures this call's parameters but reads mOnItemClickListener at click time,
        // so a listener set after binding still receives these values.
        setOnClickListener((v) -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(goods, position);
        });
        //商品名称
        setProductDisplayName(goods);
        //会员价
        mTvGoodVipPrice.setText(String.valueOf(goods.priceSummary.minJalsaliaPrice));
        if (mPriceMultyTv != null) {
            if (goods.priceSummary.isShowQi()) mPriceMultyTv.setVisibility(View.VISIBLE);
            else mPriceMultyTv.setVisibility(View.GONE);
        }
        //原价
        mTvGoodOldPrice.setVisibility(View.VISIBLE);
        // The maximum market price is inserted into the good_list_item_price string template.
        // Visibility is set back to VISIBLE on every bind.
        mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), String.valueOf(goods.priceSummary.maxMarketPrice)));
        //折扣
        mTvGoodDiscount.setText(goods.priceSummary.lowDiscount);


        ///////////////////////////////////优惠///////////////////////////////////////////////////
        StringBuffer pmsStr = new StringBuffer();
        // The result is either empty or the msg of the first tip that is non-null, has a non-empty
        // type and has typeId 2 or 3; the loop stops at that tip.
        if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
            List<V2Goods.PmsInfo.ActiveTips> activeTips = goods.pmsInfo.activeTips;
            for (V2Goods.PmsInfo.ActiveTips tip : activeTips) {
                if (tip == null || TextUtils.isEmpty(tip.type)) continue;
                if (pmsStr.length() > 0) pmsStr.append("  ");
                if (tip.typeId == 2 || tip.typeId == 3) {
                    pmsStr.append(tip.msg);
                    break;
                }
            }
        }
        // If mPmsTv is absent, showPms stays true, which keeps mPmsLayout visible in the check
        // below; showCoupon follows the same rule.
        boolean showPms = true;
        if (mPmsTv != null) {
            if (pmsStr.length() > 0) {
                showPms = true;
                mPmsTv.setVisibility(View.VISIBLE);
                mPmsTv.setText(pmsStr);
            } else {
                showPms = false;
                mPmsTv.setVisibility(View.GONE);
            }
        }

        boolean showCoupon = true;
        if (mCouponView != null && mCouponTextView != null) {
            if (goods.pmsInfo != null && goods.pmsInfo.couponList != null && goods.pmsInfo.couponList.size() > 0) {
                showCoupon = true;
                // Only the first coupon in the list is shown, as "¥" followed by its fav value.
                V2CouponItem couponItem = goods.pmsInfo.couponList.get(0);
                mCouponView.setVisibility(View.VISIBLE);
                mCouponTextView.setText("¥" + couponItem.fav);
            } else {
                showCoupon = false;
                mCouponView.setVisibility(View.GONE);
                mCouponTextView.setText("");
            }
        }
        // INVISIBLE rather than GONE keeps the strip's space in the layout when there is neither a
        // promotion nor a coupon.
        if (mPmsLayout != null) mPmsLayout.setVisibility((showPms || showCoupon) ? VISIBLE : INVISIBLE);
        ///////////////////////////////////////////////////////////////////////////////////////////


        mIvStock.setVisibility(View.GONE);
        //只有可售的商品才需要进行下面的三种判断
        if (goods.goodsStatus == 2) {
            // A goodsStatus of 2 takes priority over stockState and shows the invalid badge.
            mIvStock.setVisibility(View.VISIBLE);
            mIvStock.setImageResource(R.mipmap.goodlist_invalidate);
        } else {
            // State 1, and state 0 with no sizes, both show the sold-out badge. State 2 shows a
            // different badge. Any other value keeps the badge hidden by the reset above.
            switch (goods.stockState) {
                case 0:
                    if (goods.sizes == null || goods.sizes.size() == 0) {//如果没有size的话说明是商品已经抢光了
                        mIvStock.setVisibility(View.VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    } else {
                        mIvStock.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    break;
                case 2:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    break;
            }
        }

        // The lack label is hidden for states 1 and 2 and for state 0 with no sizes. Otherwise
        // ptype 1 shows it and ptype 0 hides it. Any other ptype leaves the visibility set by the
        // previous bind.
        if (2 == goods.stockState || 1 == goods.stockState) {
            mIvLack.setVisibility(GONE);
        } else if (goods.stockState == 0 && (goods.sizes == null || goods.sizes.size() == 0)) {
            mIvLack.setVisibility(GONE);
        } else {
            switch (goods.ptype) {
                case 0:
                    mIvLack.setVisibility(GONE);
                    break;
                case 1:
                    mIvLack.setVisibility(VISIBLE);
                    break;
            }
        }
        // Keeps sizes that have stock and a non-empty name, dropping the "均码" name. sizes stays
        // null when goods.sizes is null or empty.
        List<V2GoodsDetail.Size> sizes = null;
        if (goods.sizes != null && !goods.sizes.isEmpty()) {
            sizes = new ArrayList<>();
            //选出有库存的尺码 去掉均码
            for (V2GoodsDetail.Size size : goods.sizes) {
                if (size.hasStock() && !TextUtils.isEmpty(size.sizeName)) {
                    if (!"均码".equals(size.sizeName)) {
                        sizes.add(size);
                    }
                }
            }
        }
        // Clears the chips from the previous bind so they don't build up.
        lackLayout.removeAllViews();
        if (sizes != null && !sizes.isEmpty()) {//得到的size不为空，且数量少于四个才设置
            // Chips are drawn only when fewer than four stocked sizes remain. With four or more,
            // the row stays empty.
            if (sizes.size() < 4) {
                for (V2GoodsDetail.Size size : sizes) {
                    String sizeName = size.sizeName;
                    if (TextUtils.isEmpty(sizeName)) {
                        continue;
                    }
                    // Both ASCII and full-width parentheses are handled. The opening index uses
                    // the last full-width "（", falling back to the last "(" or -1; the closing
                    // index works the same way with "）" and ")".
                    int firstIndex = sizeName.lastIndexOf("(");
                    int bracketIndex = sizeName.lastIndexOf("（");
                    int lastIndex = sizeName.lastIndexOf(")");
                    int lastBracketIndex = sizeName.lastIndexOf("）");
                    firstIndex = firstIndex >= 0 ? firstIndex : -1;
                    bracketIndex = bracketIndex >= 0 ? bracketIndex : firstIndex;
                    lastIndex = lastIndex >= 0 ? lastIndex : -1;
                    lastBracketIndex = lastBracketIndex >= 0 ? lastBracketIndex : lastIndex;
                    // Examples: "(S)M" has its opening bracket at 0 and closing at 2, not at the
                    // end, so it becomes substring(3) = "M". "(XL)" has both brackets at the edges
                    // and is skipped. "M(160)" closes at the end, giving "M". "L(170)A" becomes
                    // "L" + "A" = "LA".
                    if (bracketIndex >= 0 && lastBracketIndex > 1) {
                        if (bracketIndex == 0) {//开头是括号则去掉括号及之前内容，如果括号是结尾则什么都不显示
                            if (sizeName.length() - 1 == lastBracketIndex) { //括号是结尾则什么都不显示
                                continue;
                            }
                            lastBracketIndex++;
                            sizeName = sizeName.substring(lastBracketIndex, sizeName.length());
                        } else {//非开头或结尾则去掉括号以及括号内容
                            if (sizeName.length() - 1 != lastBracketIndex) {//末尾不是括号则拼接，如果是则直接拼接括号前的内容
                                String preStr = sizeName.substring(0, bracketIndex);
                                lastBracketIndex++;
                                String sufString = sizeName.substring(lastBracketIndex, sizeName.length());
                                sizeName = preStr + sufString;
                            } else {
                                sizeName = sizeName.substring(0, bracketIndex);
                            }
                        }
                    }
                    // Only names shorter than five characters get a chip: "XXL" is shown,
                    // "160/84A" is not.
                    if (!TextUtils.isEmpty(sizeName) && sizeName.length() < 5) {//大于五个长度的size名称不显示
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.size_layout, null);
                        TextView sizeView = view.findViewById(R.id.tv_size);
                        sizeView.setText(sizeName);
                        lackLayout.addView(view);
                    }
                    // Counts chips actually added, so skipped or overlong names don't use up one
                    // of the three slots.
                    if (lackLayout.getChildCount() >= 3) {//只需要三个size
                        break;
                    }
                }
            }
        }

        setProductImage(goods);
    }


    /**
     * Loads with loading and error drawables, a 5dp radius converted to pixels by
     * AndroidUtils.dip2px, and the app background colour.
     */
    void setProductImage(V2Goods product) {
        String imageUrl = product.goodsImage;
        GlideUtils.loadRoundCornersImage(getContext(), imageUrl, mIvlargeImage, R.mipmap.goodlist_image_loading_white, R.drawable.goodlist_image_error,
                AndroidUtils.dip2px(getContext(), 5.0F), true, true,
                false, false, getResources().getColor(R.color.app_bg));
    }

    /**
     * The title becomes "brand | name" when a brand show name exists. A non-zero defectState
     * prepends two spaces and, for states 1 to 3, puts a label image over the first one. Any other
     * non-zero state leaves the two spaces unlabeled.
     */
    void setProductDisplayName(V2Goods goods) {
        String goodsDisplayName = goods.goodsName;
        if (goods.brandInfo != null && !TextUtils.isEmpty(goods.brandInfo.brandShowName)) {//品牌不为空则显示
            goodsDisplayName = goods.brandInfo.brandShowName + " | " + goodsDisplayName;
        }
        if (goods.defectState != 0) {
            SpannableString spanName = new SpannableString("  " + goodsDisplayName);
            ImageSpan span = null;
            LabelTextView textView = new LabelTextView(getContext());
            if (goods.defectState == 1) {
                span = textView.getSpan("临期");
            } else if (goods.defectState == 2) {
                span = textView.getSpan("微瑕");
            } else if (goods.defectState == 3) {
                span = textView.getSpan("残次");
            }
            if (span != null) {
                // The span covers index 0 only, the first of the two padding spaces; the second
                // space stays as a gap before the name.
                spanName.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            mTvGoodTitle.setText(spanName);
        } else {
            // Only this branch clears compound drawables; the labeled branch leaves them
            // unchanged.
            mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mTvGoodTitle.setText(goodsDisplayName);
        }

    }

    public V2Goods getGoods() {
        return goods;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Called from inflaterView right after inflation; an id not present in the inflated layout
     * leaves its field null.
     */
    private void findView() {
        mIvlargeImage = (ImageView) findViewById(R.id.iv_good_item_middle_good);
        mPriceMultyTv = findViewById(R.id.tv_good_price_end);
        mTvGoodTitle = (TextView) findViewById(R.id.tv_good_item_middle_title);
        mTvGoodVipPrice = (TextView) findViewById(R.id.tv_good_item_middle_vip_price);
        mTvGoodOldPrice = (TextView) findViewById(R.id.tv_good_item_middle_old_price);
        mTvGoodDiscount = (TextView) findViewById(R.id.tv_good_item_middle_discount);
        mIvStock = (ImageView) findViewById(R.id.iv_good_item_middle_out);
        mIvLack = (TextView) findViewById(R.id.tv_good_lack);
        lackLayout = findViewById(R.id.goodlist_item_lack_layout);

        mPmsLayout = findViewById(R.id.pms_layout);
        mPmsTv = findViewById(R.id.pms_tv);
        mCouponView = findViewById(R.id.good_item_coupon_layout);
        mCouponTextView = findViewById(R.id.good_item_coupon_price);
    }
}
