/*
 * Shows a ranked list of goods in a RecyclerView, with a load-more footer after the goods or a
 * single empty/error row in their place. setListData and setShowEmpty feed refreshList, which
 * turns the state into QuickItemModel rows and hands them to a QuickMultiAdapter whose providers
 * build one holder type per model. A scroll listener calls onLoadMore once the user settles at the
 * bottom. It then blocks further requests until the caller invokes loadMoreComplete. A single
 * XListViewFooter instance is shared between the footer row and these load-more state changes.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingMainGoodsListView extends RecyclerView {

    /**
     * Multi-type adapter: providers are keyed by model class (goods, error wrapper) or by the
     * explicit TYPE_FOOTER key.
     */
    private final QuickMultiAdapter adapter;
    /**
     * View-type key used both when registering the footer provider and when wrapping
     * FooterItemWrapper in refreshList, so the two must stay equal.
     */
    private final static int TYPE_FOOTER = 1001;
    /**
     * Single footer view created once; the footer holder wraps this same instance, so state calls
     * on it show up directly in the list.
     */
    private XListViewFooter mFooterView;

    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnRetryListener onRetryListener;

    /**
     * Caller's list, kept by reference; rows are rebuilt from it only when refreshList runs.
     */
    private List<V2Goods> mData;
    private boolean showEnd = false;
    private boolean showEmpty = false;
    /**
     * Set true when load-more fires and cleared only in loadMoreComplete; while true, no further
     * onLoadMore is requested.
     */
    private boolean isLoading = false;		//正在加载数据
    private boolean loadMoreEnabled = true; //是否启用了加载更多
    public RankingMainGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(V2Goods.class, new RankingGoodsProvider());
        // Error row provider; the retry button forwards to the listener that refreshList copied
        // into the wrapper.
        adapter.registerProvider(EmptyErrorWrapper.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_error_layout, parent, false);
                return new QuickMultiViewHolder<EmptyErrorWrapper>(itemView) {
                    @Override
                    public void setValue(EmptyErrorWrapper model, int position) {
                        View button = itemView.findViewById(R.id.error_btn);
                        if (button != null) {
                            button.setOnClickListener(v -> {
                                if (model.onRetryListener != null) {
                                    model.onRetryListener.onRetry();
                                }
                            });
                        }
                        TextView errorText = (TextView)itemView.findViewById(R.id.error_text);
                        errorText.setTextColor(0xffffffff);
                    }
                };
            }
        });

        mFooterView = new XListViewFooter(context);
        mFooterView.setEndViewText("已经到底啦~");
        adapter.registerProvider(TYPE_FOOTER, new FooterViewProvider());

        setAdapter(adapter);

        addOnScrollListener(new OnScrollListener() {
            // Last visible position seen at the previous state change, used to require that the
            // user was not moving upward.
            int lastScrollPosition = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LayoutManager layoutManager = RankingMainGoodsListView.this.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Example: 20 goods plus footer gives itemCount 21, so a last visible position of
                // 20 passes the bottom test once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE	//不是在滚动状态。
                        && childCount > 0 				//列表中有子项
                        && position >= itemCount - 1	//滚动到底部
                        && lastScrollPosition <= position //没有向上滚动
                        && loadMoreEnabled				//可以加载更多
                        && !isLoading 					//没有在加载数据
                        && onLoadMoreListener != null) {
                    // Flag and footer state are set before the callback so a scroll event arriving
                    // during the callback cannot request again.
                    isLoading = true;
                    mFooterView.setState(XListViewFooter.STATE_LOADING);
                    onLoadMoreListener.onLoadMore();
                }
                // Updated on every state change, not only idle ones, so the comparison always uses
                // the latest position.
                lastScrollPosition = position;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Replaces the data and rebuilds rows at once; while showEmpty is true the goods are not
     * shown.
     */
    public void setListData(List<V2Goods> data) {
        mData = data;
        refreshList();
    }

    /**
     * Disabling shows the end view; re-enabling does not hide it, which is left to setShowEnd or
     * loadMoreComplete.
     */
    public void setLoadingMoreEnabled(boolean enabeld) {
        loadMoreEnabled = enabeld;
        if (!loadMoreEnabled) {
            mFooterView.showEndView(true);
        }
    }


    /**
     * 设置是否显示空数据/错误的view
     */
    public void setShowEmpty(boolean show) {
        this.showEmpty = show;
        refreshList();
    }

    /**
     * 设置是否在列表尾显示我也是有底线的的view
     */
    public void setShowEnd(boolean show) {
        showEnd = show;
        mFooterView.showEndView(showEnd);
    }

    /**
     * 加载更多完成
     */
    public void loadMoreComplete() {
        isLoading = false;
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
        mFooterView.showEndView(showEnd);
    }

    /**
     * 设置重试的监听
     */
    public void setOnRetryListener(OnRetryListener retry) {
        // The listener reaches the error row only through refreshList, so set it before
        // setShowEmpty or setListData.
        onRetryListener = retry;
    }

    /**
     * Three outcomes: showEmpty gives one error row; non-empty data gives one row per goods plus a
     * footer; otherwise the list is cleared with no footer.
     */
    private void refreshList() {
        List<QuickItemModel> data = new ArrayList<>();
        if (showEmpty) {
            EmptyErrorWrapper wrapper = new EmptyErrorWrapper();
            wrapper.onRetryListener = onRetryListener;
            data.add(new QuickItemModel(wrapper));
        } else if (mData != null && !mData.isEmpty()) {
            for (V2Goods goods: mData) {
                data.add(new QuickItemModel(goods));
            }
            data.add(new QuickItemModel(new FooterItemWrapper(), TYPE_FOOTER));
        }

        adapter.refreshListData(data);
    }

    /**
     * Model for the empty/error row, carrying the retry listener captured at refresh time.
     */
    static class EmptyErrorWrapper implements QuickItemModel.ItemModel{
        OnRetryListener onRetryListener;
    }

    /**
     * Marker model for the footer row; it holds no data.
     */
    static class FooterItemWrapper implements QuickItemModel.ItemModel {

    }
    /**
     * Builds the footer holder around the shared mFooterView, setting full-width layout params on
     * it.
     */
    class FooterViewProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mFooterView.setLayoutParams(layoutParams);
            // Binding is empty because footer state is driven through mFooterView calls, not
            // through the model.
            return new QuickMultiViewHolder<FooterItemWrapper>(mFooterView) {
                @Override
                public void setValue(FooterItemWrapper model, int position) {

                }
            };
        }
    }

    class RankingGoodsProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingGoodsViewHolder(parent);
        }
    }

    /**
     * Holder for one goods row. It binds image, title, prices, promotion tips, coupon, reward,
     * stock state, tag and rank badge, and it opens the size picker for the cart.
     */
    class RankingGoodsViewHolder extends QuickMultiViewHolder<V2Goods> {

        ImageView btnCar;
        ImageView mIvlargeImage;
        TextView mTvGoodTitle;
        TextView mTvGoodVipPrice;
        TextView mTvGoodOldPrice;
        ImageView priceBg1;
        ImageView mIvStock;
        View mTvQi;
        View mPmsLayout;
        View mCouponView;
        TextView mRewardRatio;
        View mRewardLayout;
        TextView mCouponTextView;
        TextView mPmsTv;
        ImageView mIvTag;
        ImageView mRankingIv;
        TextView mRankingTv;
        TextView tvMsg;
        View priceLayout;

        public RankingGoodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_main_goods, parent, false));
            findView();
        }
        @Override
        public void setValue(V2Goods goods, int position) {
            // Tag holds the adapter position of this bind.
            itemView.setTag(position);
            setProductImage(goods);
            setProductDisplayName(goods);
            // Strike-through is reapplied on each bind; the market price goes through a string
            // resource format.
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), goods.priceSummary.maxMarketPrice)); // 市场价, 前面加符号
            mTvGoodVipPrice.setText(goods.priceSummary.minJalsaliaPrice);
            mTvQi.setVisibility(goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);

            boolean msgShow = !TextUtils.isEmpty(goods.limitSaleTips);
            tvMsg.setText(msgShow ? goods.limitSaleTips : "");
            tvMsg.setVisibility(msgShow ? View.VISIBLE : View.GONE);

            // Each flag becomes 1 when its part is shown or its view is absent; the promotion
            // container is visible if any flag is 1.
            int pmsShow = 0;
            int pmsCouponsShow = 0;
            int pmsRewardShow = 0;
            StringBuffer pms = new StringBuffer();
            if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
                // Skips null tips and tips with an empty type; only the msg of the first tip with
                // typeId 2 or 3 is taken, then the loop stops.
                for (V2Goods.PmsInfo.ActiveTips tips : goods.pmsInfo.activeTips) {

                    if (tips == null || TextUtils.isEmpty(tips.type)) {
                        continue;
                    }

                    if (pms.length() > 0) {
                        pms.append("  ");
                    }
                    if (tips.typeId == 2 || tips.typeId == 3) {
                        pms.append(tips.msg);
                        break;
                    }
                }
            }

            if (mPmsTv != null) {
                if (pms.length() > 0) {
                    pmsShow = 1;
                    mPmsTv.setVisibility(View.VISIBLE);
                    mPmsTv.setText(pms);
                } else {
                    mPmsTv.setVisibility(View.GONE);
                }
            } else {
                // With no tip view in the layout, this part counts as shown so the container is
                // not hidden on its account.
                pmsShow = 1;
            }

            if (mCouponView != null && mCouponTextView != null) {
                if (goods.pmsInfo == null || goods.pmsInfo.couponList == null || goods.pmsInfo.couponList.size() <= 0) {
                    mCouponView.setVisibility(View.GONE);
                    mCouponTextView.setText("");
                } else {
                    pmsCouponsShow = 1;
                    // Only the first coupon is shown, as its fav value after a currency sign.
                    V2CouponItem coupon = goods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(View.VISIBLE);
                    mCouponTextView.setText("¥" + coupon.fav);
                }
            } else {
                pmsCouponsShow = 1;
            }

            if (mRewardLayout != null && mRewardRatio != null) {
                // Reward shows only with a non-empty session puid and a ratio above 5; "6.5" shows
                // with a percent sign, "5" is hidden, and text that fails to parse lands in the
                // catch and is hidden.
                String puid = Session.getPuid();
                if (goods.rewardSummary == null || (TextUtils.isEmpty(puid))) {
                    mRewardRatio.setText("");
                    mRewardLayout.setVisibility(View.GONE);
                } else {
                    try {
                        float ratio = Float.valueOf(goods.rewardSummary.rewardRatio);
                        if (ratio > 5) {
                            pmsRewardShow = 1;
                            mRewardRatio.setText(String.format("收益%s", goods.rewardSummary.rewardRatio) + "%");
                            mRewardLayout.setVisibility(View.VISIBLE);
                        } else {
                            mRewardLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        pmsRewardShow = 0;
                        mRewardRatio.setText("");
                        mRewardLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                mRewardLayout.setVisibility(View.GONE);
            }

            if (mPmsLayout != null) {
                if (pmsShow == 1 || pmsCouponsShow == 1 || pmsRewardShow == 1) {
                    mPmsLayout.setVisibility(View.VISIBLE);
                } else {
                    mPmsLayout.setVisibility(View.GONE);
                }
            }

            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(goods, position);
                }
            });
            // Reset before the switch because holders are recycled; stockState values outside 0–2
            // leave the image hidden and canBuy true.
            mIvStock.setVisibility(View.GONE);

            boolean canBuy = true;
            switch (goods.stockState){
                // 可购买或紧张
                case 0:
                    // 尺码为空视为卖光
                    if (goods.sizes == null || goods.sizes.size() == 0) {// “卖光”状态，条目变灰
                        canBuy = false;
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                        mIvStock.setVisibility(View.VISIBLE);
                    }else {// 未卖光状态
                        mIvStock.setVisibility(View.GONE);
                    }
                    break;
                // 卖光
                case 1:
                    canBuy = false;
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    break;
                // 还有机会
                case 2:
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    mIvStock.setVisibility(View.VISIBLE);
                    canBuy = true;
                    break;
            }
            if (canBuy) {
                priceBg1.setBackgroundResource(R.drawable.bg_shape_fff4f7_left_5);
                btnCar.setImageResource(R.mipmap.img_edlp_price);
            }else {
                priceBg1.setBackgroundResource(R.drawable.bg_shape_f5f5f5_left_5);
                btnCar.setImageResource(R.mipmap.img_edlp_price_unable);
            }

            // Effectively final copy so both click lambdas see this bind's buyability.
            final boolean clickAble = canBuy;
            // Cart button and price area behave alike: the size picker opens only when buyable and
            // the context is an AppCompatActivity.
            btnCar.setOnClickListener(v -> {
                if (clickAble) {
                    if (getContext() instanceof AppCompatActivity) {
                        onClickCart(goods);
                    }
                }
            });
            priceLayout .setOnClickListener(v -> {
                if (clickAble) {
                    if (getContext() instanceof AppCompatActivity) {
                        onClickCart(goods);
                    }
                }
            });

            // With no tag logo the view is hidden and an empty URL is passed, with a transparent
            // placeholder.
            mIvTag.setVisibility(goods.getTagLogo() != null ? View.VISIBLE : View.GONE);
            String productTagUrl = goods.getTagLogo() != null ? goods.getTagLogo().tagImg : "";
            GlideUtils.loadNoneScaleImage(getContext(), mIvTag, productTagUrl, R.drawable.transparent);
            // Positions 0–2 get dedicated badge images with no text; later rows use a generic
            // image with a 1-based number, e.g. position 3 shows "4".
            if (position == 0) {
                mRankingIv.setImageResource(R.mipmap.icon_ranking_main_1);
                mRankingTv.setText("");
            } else if (position == 1) {
                mRankingIv.setImageResource(R.mipmap.icon_ranking_main_2);
                mRankingTv.setText("");
            } else if (position == 2) {
                mRankingIv.setImageResource(R.mipmap.icon_ranking_main_3);
                mRankingTv.setText("");
            } else {
                mRankingIv.setImageResource(R.mipmap.icon_ranking_main_other);
                mRankingTv.setText("" + (position + 1));
            }
        }
        /**
         * For a non-zero defectState, two spaces are prefixed and the first is covered by an image
         * span from LabelTextView; states 1–3 each have a label text, and other non-zero values
         * keep the spaces with no label.
         */
        protected void setProductDisplayName(V2Goods goods) {
            String goodName = goods.goodsName;
            if (goods.defectState != 0) {
                // 前面加空格, 用于放置标签
                SpannableString spannableString = new SpannableString("  " + goodName);
                LabelTextView textView = new LabelTextView(getContext());
                ImageSpan imageSpan = null;
                if (goods.defectState == 1) {
                    imageSpan = textView.getSpan("临期");
                } else if (goods.defectState == 2) {
                    imageSpan = textView.getSpan("微瑕");
                } else if (goods.defectState == 3) {
                    imageSpan = textView.getSpan("残次");
                }
                if (imageSpan != null) {
                    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mTvGoodTitle.setText(spannableString);
            } else {
                // Plain titles clear any compound drawables left by a previous bind.
                mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                mTvGoodTitle.setText(goodName);
            }
        }

        /**
         * Loads the goods image with loading and error placeholders; any exception thrown while
         * starting the load is ignored.
         */
        protected void setProductImage(V2Goods goods) {
            String imgUrl = goods.goodsImage;
            try {
                Glide.with(getContext()).load(GlideUtils.getGlideUrl(imgUrl))
                        .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_white).error(R.drawable.goodlist_image_error))
                        .into(mIvlargeImage);
            } catch (Exception e) {

            }
        }

        /**
         * Opens the size picker for this goods. On selection it adds the chosen size to the cart
         * at that size's minimum buy quantity and price, with the detail's coupon numbers and the
         * picker's callback.
         */
        void onClickCart(V2Goods mGoods) {
            FlowerCartGoodsSizeFragment.startMe(getContext(), mGoods.goodsId, null, (detail, sizeBean, callback) -> {
                String sizeID = sizeBean.sizeId;
                String goodsNumber = sizeBean.buyMinNum + "";
                String vipPrice = sizeBean.jalsaliaPrice;
                AddToCartManager.addToCart(getContext(), detail.baseInfo.goodsId, sizeID, detail.getCouponNos(),
                        goodsNumber, vipPrice, callback);

            });
        }

        /**
         * Looks up all child views once per holder; setValue relies on these fields.
         */
        private void findView() {
            mIvlargeImage = itemView.findViewById(R.id.ranking_main_goods_icon);
            mTvGoodTitle = itemView.findViewById(R.id.ranking_main_goods_name);
            mPmsLayout = itemView.findViewById(R.id.ranking_main_goods_pms_layout);
            mCouponView = itemView.findViewById(R.id.ranking_main_goods_coupon_layout);
            mCouponTextView = (TextView) itemView.findViewById(R.id.ranking_main_goods_coupon_price);
            mPmsTv = (TextView) itemView.findViewById(R.id.ranking_main_goods_pms_tv);
            mTvGoodOldPrice = itemView.findViewById(R.id.ranking_main_price_old);
            mTvGoodVipPrice = itemView.findViewById(R.id.ranking_main_price_vip);
            btnCar = itemView.findViewById(R.id.ranking_main_price_bg_2);
            priceBg1 = itemView.findViewById(R.id.ranking_main_price_bg_1);
            mIvStock = itemView.findViewById(R.id.ranking_main_goods_status);
            mTvQi = itemView.findViewById(R.id.ranking_main_price_vip_qi);
            mRewardLayout = itemView.findViewById(R.id.ranking_main_goods_cps_reward_layout);
            mRewardRatio = itemView.findViewById(R.id.ranking_main_goods_cps_reward_ratio);
            mIvTag = itemView.findViewById(R.id.ranking_main_goods_tag);
            mRankingIv = itemView.findViewById(R.id.ranking_main_goods_rank_bg);
            mRankingTv = itemView.findViewById(R.id.ranking_main_goods_rank);
            tvMsg = itemView.findViewById(R.id.ranking_main_goods_msg);
            priceLayout = itemView.findViewById(R.id.ranking_main_price_layout);
        }
    }

    /**
     * Called with the bound goods and its adapter position when a goods row is tapped.
     */
    public interface OnItemClickListener {

        void onItemClick(V2Goods good, int position);
    }

    /**
     * Called when the user stops at the bottom with load-more enabled; answer with
     * loadMoreComplete.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Called from the error row's retry button.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
