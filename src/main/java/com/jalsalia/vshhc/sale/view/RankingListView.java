/*
 * Shows a vertical list of ranked goods with one card per V2Goods. setListData wraps each goods in
 * a DataWrapper and passes the list to a QuickMultiAdapter. The adapter's registered
 * RankingProvider creates a RankingViewHolder for each card. setValue fills the card from its
 * goods: image, title with an optional defect label, subtitle, promotion row, prices, stock badge,
 * rank badge and multi-colour marker. Clicks go to the OnItemClickListener stored on the outer
 * view, which can be set before or after the data.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingListView extends RecyclerView {

    /**
     * Created once in the constructor, with RankingProvider registered for DataWrapper rows;
     * setListData feeds it.
     */
    QuickMultiAdapter adapter;
    /**
     * Read when a card is clicked, not when it is bound, so a listener set after setListData still
     * gets clicks; while null, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Item model for the adapter. Its class is the key RankingProvider is registered under, so
     * every row must be a DataWrapper to get a ranking card.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel {
        public V2Goods goods;

        DataWrapper(V2Goods v2Goods) {
            goods = v2Goods;
        }
    }

    /**
     * Provider the adapter uses for DataWrapper rows; it only builds holders, and binding happens
     * in RankingViewHolder.setValue.
     */
    class RankingProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingViewHolder(parent);
        }

    }

    /**
     * Views of one card, looked up once when the holder is created. setValue sets or hides each
     * section on every bind, because a recycled holder still shows the previous goods.
     */
    class RankingViewHolder extends QuickMultiViewHolder<DataWrapper> {
        ImageView ivAvater;
        TextView mTvGoodTitle;
        TextView mTvSubtitle;
        View mPmsLayout;
        View mCouponView;
        TextView mCouponTextView;
        TextView mPmsTv;
        TextView mTvGoodVipPrice;
        View mPriceMultyTv;
        TextView mTvGoodOldPrice;
        TextView mTvGoodDiscount;
        ImageView mIvStock;
        ImageView mIvRank;
        TextView mTvRank;
        ImageView mIvMultiColor;
        View mRewardLayout;
        TextView mRewardRatio;

        public RankingViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the item view
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goodlist_item_ranking, parent, false));
            findView();

        }

        /**
         * setValue tolerates null for the promotion text, coupon views, reward views, promotion
         * row and start-price marker; the other views are used without checks, so the layout must
         * contain them.
         */
        private void findView() {
            ivAvater = itemView.findViewById(R.id.item_goods_ranking_avater_ic);
            mTvGoodTitle = itemView.findViewById(R.id.item_goods_ranking_name);
            mTvSubtitle = itemView.findViewById(R.id.item_goods_ranking_subtitle);
            mPmsLayout = itemView.findViewById(R.id.item_goods_ranking_pms_layout);
            mCouponView = itemView.findViewById(R.id.item_goods_ranking_coupon_layout);
            mCouponTextView = itemView.findViewById(R.id.item_goods_ranking_coupon_price);
            mPmsTv = itemView.findViewById(R.id.item_goods_ranking_pms_tv);
            mTvGoodVipPrice = itemView.findViewById(R.id.item_goods_ranking_price);
            mPriceMultyTv = itemView.findViewById(R.id.item_goods_ranking_qi);
            mTvGoodOldPrice = itemView.findViewById(R.id.item_goods_ranking_old_price);
            mTvGoodDiscount = itemView.findViewById(R.id.item_goods_ranking_discount);
            mIvStock = itemView.findViewById(R.id.item_goods_ranking_out);
            mIvRank = itemView.findViewById(R.id.item_goods_ranking_icon_ranking);
            mTvRank = itemView.findViewById(R.id.item_goods_ranking_text_ranking);
            mIvMultiColor = itemView.findViewById(R.id.item_goods_ranking_multi_color);
            mRewardLayout = itemView.findViewById(R.id.item_goods_ranking_cps_reward_layout);
            mRewardRatio = itemView.findViewById(R.id.item_goods_ranking_cps_reward_ratio);
        }

        @Override
        public void setValue(DataWrapper data, int position) {
            V2Goods goods = data.goods;

            // 图片
            String imageUrl = goods.goodsImage;
            Glide.with(getContext())
                    .load(GlideUtils.getGlideUrl(imageUrl))
                    .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_gray).error(R.mipmap.ic_goodlist_image_error))
                    .into(ivAvater);

            // 商品标题
            String goodTitle;
            // With a non-empty brandShowName the title becomes brand, bar, name; e.g. brand "A"
            // and goods "Shirt" give "A | Shirt".
            goodTitle = goods.goodsName;
            if (goods.brandInfo != null && !TextUtils.isEmpty(goods.brandInfo.brandShowName)) {
                goodTitle = goods.brandInfo.brandShowName + " | " + goodTitle;
            }

            // 拥有副标签
            if (goods.defectState != 0) {
                // The two leading spaces make room for the label image, which covers only the
                // first character (span 0 to 1). defectState 1, 2 and 3 pick the three labels; any
                // other non-zero value keeps the spaces and adds no image.
                SpannableString span = new SpannableString("  " + goodTitle);
                LabelTextView labelTextView = new LabelTextView(getContext());
                ImageSpan imageSpan = null;
                if(goods.defectState == 1){
                    imageSpan = labelTextView.getSpan("临期");
                } else if(goods.defectState == 2){
                    imageSpan = labelTextView.getSpan("微瑕");
                } else if(goods.defectState == 3){
                    imageSpan = labelTextView.getSpan("残次");
                }

                if(imageSpan!=null){
                    span.setSpan(imageSpan,0,1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                mTvGoodTitle.setText(span);
            } else {
                // Clears any compound drawables so the plain title carries no icon.
                mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                mTvGoodTitle.setText(goodTitle);
            }


            // 副标题
            if (goods.goodsTopInfo != null) {
                mTvSubtitle.setText(goods.goodsTopInfo.goodsSubTitle);
            } else {
                mTvSubtitle.setText("");
            }
            // The text is cleared when there is no top info, and the view is hidden when top info
            // is missing or its subtitle is empty.
            mTvSubtitle.setVisibility(goods.goodsTopInfo != null && !TextUtils.isEmpty(goods.goodsTopInfo.goodsSubTitle) ? View.VISIBLE : View.GONE);


            //pms 满减
            boolean bPmsState = true, bCouponState = true, bRewardState = true;
            StringBuffer sb = new StringBuffer();
            // Tips that are null or have an empty type are skipped. The loop stops at the first
            // tip with typeId 2 or 3 and appends its msg, so at most one such message is added.
            if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
                for (V2Goods.PmsInfo.ActiveTips tip : goods.pmsInfo.activeTips) {
                    if (tip == null || TextUtils.isEmpty(tip.type)) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append("  ");
                    }
                    // 取第一个满减
                    if ((tip.typeId == 2 || tip.typeId == 3)) {
                        sb.append(tip.msg);
                        break;
                    }

                }
            }
            if (mPmsTv != null) {
                // An empty buffer hides the promotion text and clears bPmsState.
                if (sb.length() <= 0) {
                    mPmsTv.setVisibility(View.GONE);
                    bPmsState = false;
                } else {
                    mPmsTv.setVisibility(View.VISIBLE);
                    mPmsTv.setText(sb);
                }
            }
            // 商品券
            if (mCouponView != null && mCouponTextView != null) {
                // Only the first coupon is shown, as its fav with a ¥ prefix; e.g. fav 20 shows
                // ¥20.
                if (goods.pmsInfo != null && goods.pmsInfo.couponList != null && goods.pmsInfo.couponList.size() > 0) {
                    V2CouponItem item = goods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(View.VISIBLE);
                    mCouponTextView.setText("¥" + item.fav); // 单位
                } else {
                    bCouponState = false;
                    mCouponView.setVisibility(View.GONE);
                    mCouponTextView.setText("");
                }
            }

            if (mRewardLayout != null && mRewardRatio != null) {
                // The reward needs both rewardSummary and a non-empty Session.getPuid(); without
                // either, it is cleared and hidden.
                if (goods.rewardSummary == null || TextUtils.isEmpty(Session.getPuid())) {
                    mRewardRatio.setText("");
                    mRewardLayout.setVisibility(View.GONE);
                    bRewardState = false;
                } else {
                    try {
                        // The ratio must be above 5 to show: 8 gives "收益8%", while 5 or less hides
                        // the layout. If the conversion throws, the catch hides it as well.
                        float ratio = Float.valueOf(goods.rewardSummary.rewardRatio);
                        if (ratio > 5) {
                            mRewardRatio.setText(String.format("收益%s", goods.rewardSummary.rewardRatio) + "%");
                            mRewardLayout.setVisibility(View.VISIBLE);
                        } else {
                            bRewardState = false;
                            mRewardLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        bRewardState = false;
                        mRewardLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                bRewardState = false;
                mRewardLayout.setVisibility(View.GONE);
            }

            if (mPmsLayout != null) {
                // E.g. with no promotion text and no coupon but a reward ratio of 8, the row still
                // shows because bRewardState stays true.
                mPmsLayout.setVisibility(bPmsState || bCouponState || bRewardState ? View.VISIBLE : View.GONE);
            }

            // 价格区域
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // 唯品价
            mTvGoodVipPrice.setText(String.valueOf(goods.priceSummary.minJalsaliaPrice));
            // 起标签
            if (mPriceMultyTv != null) {
                // priceSummary is read without a null check here and in the lines around it, so
                // every bound goods must carry one.
                if (goods.priceSummary.isShowQi()) {
                    mPriceMultyTv.setVisibility(View.VISIBLE);
                } else {
                    mPriceMultyTv.setVisibility(View.GONE);
                }
            }

            // The old price is always shown, struck through by the paint flags set just above,
            // which replace the paint's flags on each bind. Its text is maxMarketPrice formatted
            // with the good_list_item_price string.
            mTvGoodOldPrice.setVisibility(View.VISIBLE);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), String.valueOf(goods.priceSummary.maxMarketPrice)));

            // 折扣
            mTvGoodDiscount.setText(goods.priceSummary.lowDiscount);

            // 是否售罄图标
            mIvStock.setVisibility(GONE);
            // mIvStock was reset to GONE just before, so stockState values other than 0, 1 and 2
            // leave it hidden. State 0 shows the sold-out image only when sizes is null or empty;
            // 1 always shows it; 2 shows the has-chance image.
            switch (goods.stockState) {
                case 0:
                    if (goods.sizes != null && goods.sizes.size() != 0) {
                        mIvStock.setVisibility(GONE);
                    } else {
                        mIvStock.setVisibility(VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    }
                    break;
                case 1:// 售罄
                    mIvStock.setVisibility(VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    break;
                case 2:
                    mIvStock.setVisibility(VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
            }

            // 排行
            if (goods.goodsTopInfo != null) {
                mTvRank.setVisibility(GONE);
                mIvRank.setVisibility(VISIBLE);
                switch (goods.goodsTopInfo.rank) {
                    case 1:
                        mIvRank.setImageResource(R.mipmap.ranking_list_top1);
                        break;
                    case 2:
                        mIvRank.setImageResource(R.mipmap.ranking_list_top2);
                        break;
                    case 3:
                        mIvRank.setImageResource(R.mipmap.ranking_list_top3);
                        break;
                    default:
                        mIvRank.setImageResource(R.mipmap.ranking_list_top_other);
                        mTvRank.setVisibility(View.VISIBLE);
                        mTvRank.setText("" + goods.goodsTopInfo.rank);
                        break;
                }
            } else {
                mTvRank.setVisibility(GONE);
                mIvRank.setVisibility(GONE);
            }

            // 多属性角标
            mIvMultiColor.setVisibility(goods.isMultyColor? VISIBLE:GONE);

            // 点击
            itemView.setOnClickListener(v -> {
                // The listener is replaced on each bind, so a click reports the goods and position
                // from this holder's latest bind.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(goods, position);
                }
            });
        }

    }

    public RankingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items are laid out vertically. Nested scrolling is turned off below, so this list takes
        // no part in nested scrolling with a parent.
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(RankingListView.DataWrapper.class, new RankingProvider());
        setAdapter(adapter);
        setNestedScrollingEnabled(false);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Each item gets 7 (converted by Utils.dip2px) on the left and right and half of
                // it above and below, but no top offset for the first item. The halving is integer
                // division: at 21 px, top and bottom are 10, so neighbouring cards sit 20 px
                // apart.
                int horizontal = Utils.dip2px(context, 7);
                int vertical = Utils.dip2px(context, 7);
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(horizontal, parent.getChildAdapterPosition(view) == 0 ? 0 : vertical / 2, horizontal, vertical / 2);
            }
        });
    }

    /**
     * A null list refreshes the adapter with an empty list. Otherwise each goods is wrapped in
     * order, so adapter positions match listData indices.
     */
    public void setListData(List<V2Goods> listData) {
        List<DataWrapper> list = new ArrayList<>();
        if (listData != null) {
            for (V2Goods goods : listData) {
                list.add(new DataWrapper(goods));
            }
        }
        adapter.refreshList(list);
    }

    public void setOnItemClickListener(RankingListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked goods and the adapter position it had when its card was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(V2Goods goods, int position);
    }
}
