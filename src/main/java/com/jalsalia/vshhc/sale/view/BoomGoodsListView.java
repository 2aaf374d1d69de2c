/*
 * Shows a two-column staggered list of goods followed by one footer row, asks for more pages when
 * the user stops scrolling at the end, and records each shown goods item for exposure reporting.
 * refreshList and appendList update the goods field, and refresh rebuilds the adapter data as
 * those goods plus a trailing WrapperModel for the footer. The scroll listener sets the loading
 * state and calls OnLoadMoreListener; the caller answers with appendList, which clears the loading
 * state, or with setLoadMoreComplete to stop further requests. Exposure uses the position tag set
 * in the view holder's setValue: the attach listener adds each position's goods once, and the
 * collected data is posted on the activity's ON_STOP and cleaned on ON_DESTROY.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.fragment.V2GoodsMultiColorFragment;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.db.utils.GlideUtils;

public class BoomGoodsListView extends RecyclerView implements LifecycleObserver {

    /**
     * True once the caller reports that no more pages exist; while set, reaching the end of the
     * list never calls onLoadMore.
     */
    private boolean loadMoreComplete;
    /**
     * A single footer view instance, created once and wrapped by the footer provider's holder; its
     * state mirrors the loading and end flags.
     */
    XListViewFooter footerView;
    QuickMultiAdapter adapter;
    OnClickCarListener onClickCarListener;
    OnItemClickListener onItemClickListener;
    OnLoadMoreListener onLoadMoreListener;
    /**
     * Backing list of goods shown in the list, in order; the adapter receives a copy of it with
     * the footer entry appended.
     */
    List<V2Goods> goods = new ArrayList<>();
    /**
     * Adapter positions whose goods have already been added to the exposure record; a position is
     * recorded at most once until resetLastExposePostion clears the set, and refreshList does not
     * clear it.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    /**
     * Stored and returned only for the caller; nothing in this class reads it.
     */
    int pageNum;
    /**
     * Last visible position seen at the previous scroll-state change, used to tell forward
     * scrolling from scrolling back.
     */
    int mScrollPosition;
    private ListGoodsExposure listGoodsExposure;
    /**
     * Guards against repeat load requests while one is in progress; cleared by refresh or
     * setLoadMoreState(false).
     */
    private boolean isLoadingMore = false;

    public BoomGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lifecycle events, and with them exposure posting and cleaning, are only received when
        // the view sits directly in an AppCompatActivity; any error during registration is
        // ignored.
        if (context instanceof AppCompatActivity) {
            try {
                AppCompatActivity activity = (AppCompatActivity) context;
                activity.getLifecycle().addObserver(this);
            } catch (Exception e) {
            }
        }
        // Two vertical columns; getLastVisibleItemPosition and the full-span footer binding both
        // depend on this being a StaggeredGridLayoutManager.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        footerView = new XListViewFooter(context);
        footerView.setState(XListViewFooter.STATE_NORMAL);
        adapter = new BoomGoodsListViewAdapter();
        // Goods rows and the footer row use different providers, so the data list passed to the
        // adapter can mix V2Goods and WrapperModel entries.
        adapter.registerProvider(V2Goods.class, new RecommendCategoryGoodsProvider());
        adapter.registerProvider(WrapperModel.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                // Every footer holder wraps the same footerView, and its setValue binds nothing
                // because the footer's look is driven by setLoadMoreState and setLoadMoreComplete.
                return new QuickMultiViewHolder<WrapperModel>(footerView) {
                    @Override
                    public void setValue(WrapperModel wrapperModel, int position) {

                    }
                };
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Goods holders set the adapter position as the tag in setValue; the footer holder
                // sets none, so a missing tag skips the exposure step.
                Integer position = (Integer) view.getTag();
                if (position!=null) {
                    V2Goods value = (V2Goods) adapter.getItem(position).getData();
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("列表曝光埋点 position = "+position);
                        // listGoodsExposure is assigned at the end of the constructor, before any
                        // child can attach to the window.
                        listGoodsExposure.add(value);
                        hasRecordExposePosition.add(position);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                super.onScrollStateChanged(recyclerView, newState);
                int visibleChildCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = getLastVisibleItemPosition();
                // Loads more only when scrolling has stopped, something is shown, the last visible
                // item is the final adapter item, and the last visible position has not moved
                // backwards. Example: 20 goods plus the footer give 21 items; last visible 20 is
                // at least 20, so a load fires if the previous state change saw 20 or less.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleChildCount > 0 &&
                        lastVisibleItem >= totalItemCount - 1 && mScrollPosition <= lastVisibleItem) {
                    // The loading state is set before the listener runs, so another idle event
                    // during the request cannot trigger a second call.
                    if (!loadMoreComplete && !isLoadingMore) {
                        setLoadMoreState(true);
                        if (onLoadMoreListener!= null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }

                // Updated on every state change, not only on idle, so the next comparison uses the
                // most recent position.
                mScrollPosition = lastVisibleItem;
            }
        });
        setAdapter(adapter);

        listGoodsExposure = new ListGoodsExposure();
        listGoodsExposure.setArea(new CpPageV2.Area().areaName("todaySaleGoodsList"),null,null);
    }


    /**
     * True shows the loading footer and blocks new load requests; false shows the normal footer
     * and allows them again.
     */
    public void setLoadMoreState(boolean b) {
        isLoadingMore = b;
        if (b) {
            footerView.setState(XListViewFooter.STATE_LOADING);
        }else {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Also toggles the footer's end view, so the user sees that the list is finished.
     */
    public void setLoadMoreComplete(boolean b) {
        this.loadMoreComplete = b;
        footerView.showEndView(b);
    }

    /**
     * Replaces all goods; null is treated as an empty list, leaving only the footer row.
     */
    public void refreshList(List<V2Goods> goods) {
        this.goods.clear();
        if (goods != null) {
            this.goods.addAll(goods);
        }
        refresh();
    }
    /**
     * Adds to the end of the current goods; null adds nothing but still rebuilds the list and
     * clears the loading state.
     */
    public void appendList(List<V2Goods> goods) {
        if (goods != null) {
            this.goods.addAll(goods);
        }
        refresh();
    }

    /**
     * The footer entry is always last, so the final adapter position is the footer and goods
     * occupy positions 0 to goods.size() - 1. Clearing the loading state here is what lets the
     * next end-of-list scroll request another page.
     */
    private void refresh() {
        List<Object> t = new ArrayList<>();
        t.addAll(goods);
        t.add(new WrapperModel());
        this.adapter.refreshList(t);
        setLoadMoreState(false);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setOnClickCarListener(OnClickCarListener onClickCarListener) {
        this.onClickCarListener = onClickCarListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Returns the highest last-visible adapter position over all columns. GridLayoutManager is a
     * LinearLayoutManager, so both of the first two branches call the same method. For the
     * staggered case, spans reporting [18, 20] give 20. The result starts at 0 and only grows, so
     * negative values such as RecyclerView.NO_POSITION are never returned; an unknown layout
     * manager also gives 0.
     */
    public int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int r = 0;
        if (layoutManager instanceof GridLayoutManager) {
            r = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
        }else if (layoutManager instanceof LinearLayoutManager) {
            r = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)layoutManager;
            int[] ints = new int[manager.getSpanCount()];
            ints = manager.findLastVisibleItemPositions(ints);
            for (int i : ints) {
                r = Math.max(r, i);
            }

        }
        return r;
    }




    public interface OnClickCarListener {
        void onClick(V2Goods goods);
    }
    public interface OnItemClickListener {
        void onItemClick(V2Goods goods, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Makes every row that is not a goods row, which here is the footer, span both columns.
     */
    class BoomGoodsListViewAdapter extends QuickMultiAdapter{
        @Override
        public void onBindViewHolder(@NonNull QuickMultiViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            int type = getItemViewType(position);
            // The view type of goods rows is compared with V2Goods.class.hashCode(), so any other
            // type is treated as full-width.
            if (type!=V2Goods.class.hashCode()) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // A holder may not have layout params yet, so they are created as match-parent
                // width before the span flag is set.
                if (layoutParams == null) {
                    layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.itemView.setLayoutParams(layoutParams);
                }
                layoutParams.setFullSpan(true);
            }
        }

    }

    class RecommendCategoryGoodsProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RecommendCategoryViewHolder(parent);
        }
    }



    /**
     * Binds one goods card. Each visibility, text and listener is set on every bind, so a recycled
     * holder never keeps state from the goods it showed before.
     */
    class RecommendCategoryViewHolder extends QuickMultiViewHolder<V2Goods> {

        protected ImageView mIvlargeImage,bottomBg1,bottomBg2, mIvStock, mIvTag;
        protected TextView mTvGoodTitle,mPmsTv;
        protected TextView mTvGoodOldPrice,mRewardRatio,mMultiColorTextView,mRankingTv;
        protected TextView mTvGoodVipPrice,mCouponTextView;
        protected View mPmsLayout,mCouponView,mTvQi,mRewardLayout,mMultiColorLayout,mRankingView;
        V2ProductItemColorSnapshotView mMultiColorSnapshotView;
        GoodsTagTextLayout mTagLayout;

        public RecommendCategoryViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_boom_goods, parent, false));
            findView();
        }

        @Override
        public void setValue(V2Goods goods,final int position) {
            // Read back by the attach listener to map this view to its adapter position for
            // exposure.
            itemView.setTag(position);
            setProductImage(goods);
            setProductDisplayName(goods);
            // Sets both strike-through and anti-aliasing, so the market price always shows crossed
            // out.
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price),goods.priceSummary.maxMarketPrice));
            mTvGoodVipPrice.setText(goods.priceSummary.minJalsaliaPrice);
            mTvQi.setVisibility(goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);
            StringBuffer pmsTips = new StringBuffer();
            if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
                for (V2Goods.PmsInfo.ActiveTips activeTips : goods.pmsInfo.activeTips) {
                    // Entries that are null or have an empty type are skipped before the typeId
                    // check.
                    if (activeTips == null || TextUtils.isEmpty(activeTips.type)) {
                        continue;
                    }
                    if (pmsTips.length()>0) {
                        pmsTips.append("  ");
                    }
                    // only the first tip of type 2 or 3 is shown
                    if (activeTips.typeId == 2 || activeTips.typeId == 3) {
                        pmsTips.append(activeTips.msg);
                        break;
                    }
                }
            }
            // If the tip view is absent the flag stays true, which keeps the shared promotion
            // layout visible.
            boolean existsPms = true;
            if (mPmsTv != null) {
                if (pmsTips.length()<=0) {
                    mPmsTv.setVisibility(View.GONE);
                    existsPms = false;
                }else {
                    mPmsTv.setVisibility(View.VISIBLE);
                    mPmsTv.setText(pmsTips);
                }
            }

            boolean existsCP = true;
            if (mCouponView != null && mCouponTextView != null) {
                // A missing pmsInfo, missing coupon list or empty coupon list hides the coupon
                // view; otherwise only the first coupon's amount is shown.
                if (goods.pmsInfo == null || goods.pmsInfo.couponList == null || goods.pmsInfo.couponList.size() <= 0) {
                    mCouponView.setVisibility(View.GONE);
                    existsCP = false;
                    mCouponTextView.setText("");
                } else {
                    V2CouponItem couponItem = goods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(View.VISIBLE);
                    mCouponTextView.setText("¥" + couponItem.fav);
                }
            }

            boolean existsCps = true;
            if (mRewardLayout != null && mRewardRatio != null) {
                // A reward is shown only when reward data exists, Session.getPuid() is non-empty,
                // and the ratio parses as a number above 5. Example: "6.5" shows "收益6.5%", "5"
                // hides the layout, and a non-numeric value throws in Float.valueOf and is hidden
                // by the catch.
                if (goods.rewardSummary == null || TextUtils.isEmpty(Session.getPuid()) ) {
                    existsCps = false;
                    mRewardRatio.setText("");
                    mRewardLayout.setVisibility(View.GONE);
                }else {
                    try {
                        if (Float.valueOf(goods.rewardSummary.rewardRatio) > 5){
                            mRewardRatio.setText(String.format("收益%s",goods.rewardSummary.rewardRatio)+"%");
                            mRewardLayout.setVisibility(View.VISIBLE);
                        }else {
                            existsCps = false;
                            mRewardLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        existsCps = false;
                        mRewardRatio.setText("");
                        mRewardLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                existsCps = false;
                mRewardLayout.setVisibility(View.GONE);
            }

            if (mPmsLayout != null) {
                // The shared promotion layout is visible when at least one of the tip, coupon and
                // reward parts is present.
                mPmsLayout.setVisibility((existsPms || existsCP || existsCps) ? View.VISIBLE : View.GONE);
            }
            itemView.setOnClickListener((v)->{
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(goods, position);
                }
            });
            // Hidden first so that stock states not listed below leave no badge from a recycled
            // bind.
            mIvStock.setVisibility(View.GONE);
            boolean inCat = true;
            // inCat records whether the goods can be added to the cart. States 0 with no sizes and
            // 1 show the sold-out badge and disable it; state 2 shows the limited-chance badge but
            // stays addable; other values keep the badge hidden and stay addable.
            switch (goods.stockState) {
                case 0: {
                    if (goods.sizes == null || goods.sizes.size() == 0) {
                        mIvStock.setVisibility(View.VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                        inCat = false;
                    }else {
                        mIvStock.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1: {
                    /** 售罄 */
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    inCat = false;
                    break;
                }
                case 2: {
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    break;
                }
            }
            // Both the price strip background and the cart button image switch to their disabled
            // variants when the goods cannot be added.
            bottomBg1.setBackgroundResource(inCat ? R.drawable.bg_shape_fff4f7_left_5 : R.drawable.bg_shape_f5f5f5_left_5);
            bottomBg2.setImageResource(inCat ? R.mipmap.img_boom_goods_price : R.mipmap.img_boom_goods_price_unable);
            final boolean canAddCart = inCat;
            // A disabled cart button falls back to the item click listener, so tapping it still
            // opens the goods.
            bottomBg2.setOnClickListener((v)->{
                if (canAddCart) {
                    if (onClickCarListener != null) {
                        onClickCarListener.onClick(goods);
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(goods, position);
                    }
                }
            });
            // The colour picker needs the multi-colour flag and at least two colours; otherwise
            // the layout, text, snapshot data and click listener are all reset.
            if (goods.isMultyColor && goods.multyColorList != null && goods.multyColorList.size() >= 2) {
                mMultiColorLayout.setVisibility(VISIBLE);
                mMultiColorTextView.setText(goods.multyColorList.size() + "色可选");
                mMultiColorSnapshotView.setListData(goods.multyColorList);
                mMultiColorLayout.setOnClickListener((v) -> {
                    if (getContext() instanceof AppCompatActivity) {
                        AppCompatActivity context = (AppCompatActivity) getContext();
                        // The colour dialog is not shown when the activity is finishing or
                        // destroyed.
                        if (context.isFinishing() || context.isDestroyed()) {
                            return;
                        }
                        // Choosing a colour opens the detail page for that colour's own goodsId,
                        // not for the goods of this card.
                        V2GoodsMultiColorFragment.newInstance(goods).setOnShowDetailListener((color, colorView, colorPosition) -> {
                            V2GoodsDetailExtra v2GoodsDetailExtra = new V2GoodsDetailExtra();
                            v2GoodsDetailExtra.goodsId = color.goodsId;
                            V2GoodsDetailActivity.startMe(getContext(), v2GoodsDetailExtra);
                        }).show(context.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                    }
                });
            } else {
                mMultiColorLayout.setVisibility(GONE);
                mMultiColorTextView.setText("");
                mMultiColorSnapshotView.setListData(new ArrayList<>());
                mMultiColorLayout.setOnClickListener(null);
            }

            boolean hasGoodsTop = goods.goodsTopInfo != null;
            mRankingView.setVisibility(hasGoodsTop? View.VISIBLE : View.GONE);
            // Formats as the ranking list name followed by the rank. Example: name "X" with rank 3
            // gives "X第3名".
            mRankingTv.setText(hasGoodsTop? String.format("%s第%d名",goods.goodsTopInfo.topSubName, goods.goodsTopInfo.rank) : "");
            mRankingView.setOnClickListener((v)->{
                RankingActivity.startMe(getContext(), goods.goodsTopInfo.topId);
            });
            mIvTag.setVisibility(goods.getTagLogo() != null ? View.VISIBLE : View.GONE);
            // With no tag logo an empty URL is loaded with a transparent placeholder, which clears
            // any image left by a recycled bind.
            String tagImg = goods.getTagLogo() != null ? goods.getTagLogo().tagImg : "";
            GlideUtils.loadNoneScaleImage(getContext(), mIvTag, tagImg, R.drawable.transparent);
            mTagLayout.setData(goods);
        }

        /**
         * For defectState 1 to 3 the title gets a two-character prefix, and an image span with the
         * matching label covers the first character. Other non-zero states get no prefix, and no
         * span because imageSpan stays null.
         */
        protected void setProductDisplayName(V2Goods product) {
            String symbol = "";
            if (product.defectState == 1 ||      /** 临期 */
                    product.defectState == 2 ||      /** 微瑕 */
                    product.defectState == 3)      /** 残次 */
            {
                symbol = " ";
            }
            String trimGoodsName = symbol + (symbol.isEmpty() ? "" : " ") + product.goodsName;
            SpannableString spannable = new SpannableString(trimGoodsName);
            if (product.defectState != 0) {
                ImageSpan imageSpan = null;
                LabelTextView labelTextView = new LabelTextView(getContext());
                if (product.defectState == 1) {
                    imageSpan = labelTextView.getSpan("临期", 2);
                }else if (product.defectState == 2) {
                    imageSpan = labelTextView.getSpan("微瑕", 2);
                }else if (product.defectState == 3) {
                    imageSpan = labelTextView.getSpan("残次", 2);
                }
                if (imageSpan != null) {
                    spannable.setSpan(imageSpan, 0,1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            mTvGoodTitle.setText(spannable);
        }

        /**
         * Any exception from the image load, for example Glide refusing an activity that is
         * already destroyed, is caught so that the rest of the binding still runs.
         */
        protected void setProductImage(V2Goods product) {
            String url = product.goodsImage;
            try {
                Glide.with(getContext())
                        .load(GlideUtils.getGlideUrl(url))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.goodlist_image_loading_white)
                                .error(R.drawable.goodlist_image_error))
                        .into(mIvlargeImage);
            } catch (Exception e) {

            }
        }
        /**
         * Runs once per holder from the constructor, so setValue can use the cached views on every
         * bind.
         */
        private void findView() {
            mIvlargeImage = (ImageView) itemView.findViewById(R.id.item_recy_boom_goods_icon);
            mTvGoodTitle = (TextView) itemView.findViewById(R.id.item_recy_boom_goods_name);
            mPmsLayout = itemView.findViewById(R.id.item_recy_boom_goods_pms_layout);
            mCouponView = itemView.findViewById(R.id.item_recy_boom_goods_coupon_layout);
            mCouponTextView = (TextView) itemView.findViewById(R.id.item_recy_boom_goods_coupon_price);
            mPmsTv = (TextView) itemView.findViewById(R.id.item_recy_boom_goods_pms_tv);
            mTvGoodOldPrice = (TextView) itemView.findViewById(R.id.item_recy_boom_price_old);
            mTvGoodVipPrice = (TextView) itemView.findViewById(R.id.item_recy_boom_price_vip);
            mIvStock = (ImageView) itemView.findViewById(R.id.item_recy_boom_goods_status);
            mTvQi = itemView.findViewById(R.id.item_recy_boom_price_vip_qi);

            mRewardLayout = itemView.findViewById(R.id.item_recy_boom_goods_cps_reward_layout);
            mRewardRatio = (TextView) itemView.findViewById(R.id.item_recy_boom_goods_cps_reward_ratio);
            mMultiColorLayout = itemView.findViewById(R.id.item_recy_boom_goods_multi_color_layout);
            mMultiColorTextView = (TextView) itemView.findViewById(R.id.item_recy_boom_goods_multi_color_text);
            mMultiColorSnapshotView = itemView.findViewById(R.id.item_recy_boom_goods_multi_color_snapshot);
            bottomBg1 = (ImageView) itemView.findViewById(R.id.item_recy_boom_price_bg_1);
            bottomBg2 = (ImageView) itemView.findViewById(R.id.item_recy_boom_price_bg_2);
            mRankingView = itemView.findViewById(R.id.item_recy_boom_goods_ranking);
            mRankingTv = (TextView) itemView.findViewById(R.id.item_recy_boom_goods_ranking_text);
            mIvTag = itemView.findViewById(R.id.item_recy_boom_goods_tag);
            mTagLayout = itemView.findViewById(R.id.item_recy_boom_goods_tag_layout);
        }
    }

    /**
     * Lets the caller reach the collected exposure data, for example to report it at another point
     * in the lifecycle.
     */
    public ListGoodsExposure getListGoodsExposure(){
        return listGoodsExposure;
    }

    /**
     * Called only when the constructor registered this view with the activity's lifecycle; posting
     * failures are logged and do not crash the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the collected exposure data when the activity is destroyed; any error is logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Should be called when positions come to hold different goods, for example after refreshList,
     * so the new items at those positions are recorded again.
     */
    public void resetLastExposePostion(){
        hasRecordExposePosition.clear();
    }

    /**
     * The delayed scrollToPosition(0), 200 ms later, makes the list end at position 0 even if the
     * smooth scroll has not reached the top by then.
     */
    public void scrollToTop() {
        smoothScrollToPosition(0);
        postDelayed(()->{
            scrollToPosition(0);
        },200);

    }
}
