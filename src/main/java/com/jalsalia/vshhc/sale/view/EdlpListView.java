/*
 * Shows goods in a vertical RecyclerView with a paging footer row, or a single retry or
 * filter-empty row in place of the goods when setShowEmpty asks for it. Callers feed pages through
 * refreshList and appendList, which fill the goods list; refresh() then rebuilds the adapter's
 * item list from goods and the empty flags. When scrolling stops at the last row, the scroll
 * listener marks loading and calls onLoadMoreListener. The next list update clears that mark, and
 * setLoadMoreComplete(true) stops further requests. Each bound goods row stores its position as a
 * view tag, and the attach listener reports each newly seen row once to a ListGoodsExposure, which
 * is posted on activity stop and cleaned on destroy.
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
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Observes the hosting activity's lifecycle so the exposure data is posted on ON_STOP and cleaned
 * on ON_DESTROY; this only works when the view's context is an AppCompatActivity.
 */
public class EdlpListView extends RecyclerView implements LifecycleObserver {

    /**
     * Holds every page of goods received so far; refresh() copies them into a new adapter list
     * each time, followed by the footer row.
     */
    List<V2Goods> goods = new ArrayList<>();

    QuickMultiAdapter adapter;
    XListViewFooter footerView;

    /**
     * Only stored and returned through setPageNum/getPageNum; nothing in this class changes it.
     */
    int pageNum;
    /**
     * Last visible position seen at the previous scroll state change, usually the start of the
     * gesture; the load check compares against it.
     */
    int mScrollPosition;

    /**
     * Set by setLoadMoreComplete; while true the scroll listener asks for no more pages.
     */
    private boolean loadMoreComplete;
    /**
     * Adapter positions already reported as exposed. refreshList does not clear this set, so after
     * a full refresh a row at an already recorded position is reported only after
     * resetLastExposePostion is called.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<Integer>();

    OnItemClickListener onItemClickListener;
    OnClickCarListener onClickCarListener;
    OnLoadMoreListener onLoadMoreListener;
    private OnRetryListener onRetryListener;

    /**
     * Set true just before onLoadMore is called and cleared by every refresh(), so a second idle
     * stop at the end cannot request the same page again while one is pending.
     */
    private boolean isLoadingMore = false;
    /**
     * showEmpty and isInFilter are set together by setShowEmpty and decide which placeholder row
     * refresh() builds.
     */
    private boolean showEmpty = false;
    private boolean isInFilter = false;

    private ListGoodsExposure listGoodsExposure;

    public EdlpListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Any failure to register is swallowed; in that case onStop and onDestroy never run on
        // their own, and exposure must be posted through getListGoodsExposure.
        if (context instanceof AppCompatActivity) {
            try {
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            } catch (Exception e) {
            }
        }
        // getLastVisibleItemPosition also handles grid and staggered managers, in case another
        // layout manager is set later.
        this.setLayoutManager(new LinearLayoutManager(getContext()));
        // One footer view is shared. setLoadMoreState and setLoadMoreComplete change its state
        // directly instead of rebinding a row.
        footerView = new XListViewFooter(context);
        footerView.setState(XListViewFooter.STATE_NORMAL);

        // A provider is registered per item class, one for each of the four kinds of model that
        // refresh() can put in the list.
        adapter = new EdlpListViewAdapter();
        adapter.registerProvider(V2Goods.class, new EdlpGoodsProvider());

        adapter.registerProvider(EmptyErrorWrapper.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_error_layout, parent, false);
                return new QuickMultiViewHolder<EmptyErrorWrapper>(view) {
                    @Override
                    public void setValue(EmptyErrorWrapper info, int position) {
                        // The retry button is looked up on every bind and may be absent. The click
                        // uses the listener copied into the wrapper at refresh time, so a listener
                        // set later reaches this row only after the next refresh.
                        View button = itemView.findViewById(R.id.error_btn);
                        if (button != null) {
                            button.setOnClickListener(v -> {
                                if (info.onRetryListener != null) {
                                    info.onRetryListener.onRetry();
                                }
                            });
                        }
                    }
                };
            }
        });

        // The filter-empty row is static and binds nothing.
        adapter.registerProvider(EmptyFilterWrapper.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_search_empty_filter_layout, parent, false);
                return new QuickMultiViewHolder<EmptyFilterWrapper>(view) {
                    @Override
                    public void setValue(EmptyFilterWrapper info, int position) {
                    }
                };
            }
        });

        adapter.registerProvider(WrapperModel.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                // Every footer holder wraps the same footerView instance, so setValue has nothing
                // to bind.
                return new QuickMultiViewHolder<WrapperModel>(footerView) {
                    @Override
                    public void setValue(WrapperModel data, int position) {
                    }
                };
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Goods rows set their bound position as their tag in setValue; views without a
                // tag are skipped.
                Integer index = (Integer) view.getTag();
                if (index != null) {
                    // The tag is the position from the last bind, used to read the goods model
                    // back from the adapter.
                    V2Goods v2Goods = (V2Goods) adapter.getItem(index).getData();
                    // Each position is counted once, however often it scrolls back into view.
                    if (!hasRecordExposePosition.contains(index)) {
                        listGoodsExposure.add(v2Goods);
                        hasRecordExposePosition.add(index);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisiableItem = getLastVisibleItemPosition();
                // Example: with 20 goods plus the footer, totalItemCount is 21. A gesture that
                // began with position 18 visible and stops with the footer at 20 visible passes
                // both checks and loads. A gesture that ends above where it began fails the
                // mScrollPosition check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0) {
                    if (lastVisiableItem >= totalItemCount - 1 && mScrollPosition <= lastVisiableItem) {
                        if (!loadMoreComplete && !isLoadingMore) {
                            setLoadMoreState(true);
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
                // Updated on every state change, including dragging and settling, so the next idle
                // check compares with where that gesture started.
                mScrollPosition = lastVisiableItem;
            }
        });

        setAdapter(adapter);

        // All goods seen in this list are reported under this one fixed area name.
        listGoodsExposure = new ListGoodsExposure();
        CpPageV2.Area area = new CpPageV2.Area().areaName("todaysaleGoodsList");
        listGoodsExposure.setArea(area, null, null);
    }

    /**
     * refresh() calls this with false, so any list update ends the loading footer state.
     */
    public void setLoadMoreState(boolean isLoading) {
        this.isLoadingMore = isLoading;
        if (isLoading) {
            footerView.setState(XListViewFooter.STATE_LOADING);
        } else {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Passing true stops load requests and shows the footer's end view; passing false lets paging
     * resume, for example after a new first page.
     */
    public void setLoadMoreComplete(boolean isEnd) {
        this.loadMoreComplete = isEnd;
        footerView.showEndView(isEnd);
    }

    /**
     * Replaces all goods; null leaves the list empty, but the footer row is still shown unless
     * showEmpty is set.
     */
    public void refreshList(List<V2Goods> data) {
        goods.clear();
        if (data != null) {
            goods.addAll(data);
        }
        refresh();
    }

    /**
     * Adds a page to the end; null adds nothing but still rebuilds the list and ends the loading
     * state.
     */
    public void appendList(List<V2Goods> data) {
        if (data != null) {
            goods.addAll(data);
        }
        refresh();
    }

    /**
     * When showEmpty is set, goods are ignored and the list holds one placeholder row: the
     * filter-empty row if isInFilter, otherwise a retry row. Otherwise the list is the goods plus
     * one footer model; for example, 3 goods give 4 items with the footer at position 3. The list
     * is untyped because it mixes model classes.
     */
    private void refresh() {
        List list = new ArrayList<>();
        if (showEmpty) {
            if (isInFilter) {
                list.add(new EmptyFilterWrapper());
            } else {
                EmptyErrorWrapper wrapper = new EmptyErrorWrapper();
                wrapper.onRetryListener = this.onRetryListener;
                list.add(wrapper);
            }
        } else {
            list.addAll(goods);
            WrapperModel page = new WrapperModel();
            list.add(page);
        }

        adapter.refreshList(list);

        setLoadMoreState(false);
    }

    /**
     * Only delegates binding to QuickMultiAdapter.
     */
    class EdlpListViewAdapter extends QuickMultiAdapter {
        @Override
        public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }
    }

    class EdlpGoodsProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new EdlpGoodsViewHolder(parent);
        }
    }

    /**
     * Binds one V2Goods to the item layout. Its child views are looked up once in findView, and
     * every bind resets each view's state because holders are reused.
     */
    class EdlpGoodsViewHolder extends QuickMultiViewHolder<V2Goods> {

        ImageView mIvlargeImage;
        TextView mTvGoodTitle;
        View mPmsLayout;
        View mCouponView;
        TextView mCouponTextView;
        View mRewardLayout;
        TextView mRewardRatio;
        TextView tvMsg;
        TextView mPmsTv;
        TextView mTvGoodOldPrice;
        TextView mTvGoodVipPrice;
        View mTvQi;
        ImageView mIvStock;
        ImageView btnCar;
        ImageView mIvTag;
        View mRankingView;
        TextView mRankingTv;

        ImageView priceBg1;
        View bottomImg;

        public EdlpGoodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_edlp_goods, parent, false));
            findView();
        }

        @Override
        public void setValue(V2Goods data, int position) {
            // The attach listener reads this tag to record exposure.
            itemView.setTag(position);
            setProductImage(data);
            setProductDisplayName(data);

            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing on
            // the old price.
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), data.priceSummary.maxMarketPrice));
            mTvGoodVipPrice.setText(data.priceSummary.minJalsaliaPrice);

            mTvQi.setVisibility((data.priceSummary.isShowQi()) ? View.VISIBLE : View.GONE);

            // Skips null tips and tips with an empty type, then takes the msg of the first
            // remaining tip whose typeId is 2 or 3 and stops. For example, tips with typeId 1 and
            // then 3 give only the second tip's msg. If no tip matches, the promo text is hidden.
            StringBuffer pmsMsg = new StringBuffer();
            V2Goods goods = data;
            if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
                List<V2Goods.PmsInfo.ActiveTips> tips = goods.pmsInfo.activeTips;
                for (V2Goods.PmsInfo.ActiveTips tip : tips) {
                    if (tip != null && !TextUtils.isEmpty(tip.type)) {
                        if (pmsMsg.length() > 0) {
                            pmsMsg.append("  ");
                        }
                        if (tip.typeId == 2L || tip.typeId == 3L) {
                            pmsMsg.append(tip.msg);
                            break;
                        }
                    }
                }
            }
            // hasPms, hasCoupon and hasReward together decide whether the shared promo strip
            // mPmsLayout is visible and whether the ranking line has room.
            boolean hasPms = true;
            if (mPmsTv != null) {
                if (pmsMsg.length() <= 0) {
                    mPmsTv.setVisibility(View.GONE);
                    hasPms = false;
                } else {
                    mPmsTv.setVisibility(View.VISIBLE);
                    mPmsTv.setText(pmsMsg);
                }
            }

            boolean hasCoupon = true;
            if (mCouponView != null && mCouponTextView != null) {
                // Only the first coupon's fav value is shown, after a currency sign.
                if (goods.pmsInfo != null && goods.pmsInfo.couponList != null && goods.pmsInfo.couponList.size() > 0) {
                    V2CouponItem item = goods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(View.VISIBLE);
                    mCouponTextView.setText("¥" + item.fav);
                } else {
                    mCouponView.setVisibility(View.GONE);
                    mCouponTextView.setText("");
                    hasCoupon = false;
                }
            }

            boolean hasReward = false;
            if (mRewardLayout != null && mRewardRatio != null) {
                // Reward shows only when the goods carry a reward summary and Session.getPuid() is
                // non-empty.
                if (goods.rewardSummary != null && !TextUtils.isEmpty(Session.getPuid())) {
                    try {
                        // The ratio string is parsed as a float and shown only when it is above 5.
                        // For example, "8" shows "收益8%" and "5" hides it. A null or unparsable
                        // string throws, which the catch turns into a hidden reward.
                        float rewardRatio = Float.valueOf(goods.rewardSummary.rewardRatio);
                        if (rewardRatio > 5) {
                            mRewardRatio.setText(String.format("收益%s", goods.rewardSummary.rewardRatio) + "%");
                            mRewardLayout.setVisibility(View.VISIBLE);
                            hasReward = true;
                        } else {
                            mRewardLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        mRewardRatio.setText("");
                        mRewardLayout.setVisibility(View.GONE);
                        hasReward = false;
                    }
                } else {
                    mRewardRatio.setText("");
                    mRewardLayout.setVisibility(View.GONE);
                }
            } else {
                mRewardLayout.setVisibility(View.GONE);
            }

            if (mPmsLayout != null) {
                mPmsLayout.setVisibility((hasPms || hasCoupon || hasReward) ? View.VISIBLE : View.GONE);
            }

            // The bottom price area forwards to the car listener, separately from the cart button
            // handled below.
            bottomImg.setOnClickListener(v -> {
                if (onClickCarListener != null) {
                    onClickCarListener.onClick(data);
                }
            });

            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data, position);
                }
            });

            // The limit-sale line shows only when limitSaleTips is non-empty and is cleared
            // otherwise, because the view is reused.
            final boolean isShowLimit = !TextUtils.isEmpty(data.limitSaleTips);
            tvMsg.setText(isShowLimit ? data.limitSaleTips : "");
            tvMsg.setVisibility(isShowLimit ? VISIBLE : GONE);
            boolean showPms = hasPms || hasCoupon || hasReward;
            // Ranking needs a non-empty topSubName and shows only when fewer than two of the promo
            // strip and the limit line are visible. If both are shown (1 + 1 = 2), ranking is
            // hidden; if only one is shown, ranking appears.
            boolean isShowTopSubName = data.goodsTopInfo != null && !TextUtils.isEmpty(data.goodsTopInfo.topSubName) && (showPms ? 1 : 0) + (isShowLimit ? 1 : 0) < 2;
            mRankingView.setVisibility(isShowTopSubName ? View.VISIBLE : View.GONE);
            if (isShowTopSubName) {
                mRankingTv.setText(String.format("%s第%d名", data.goodsTopInfo.topSubName, data.goodsTopInfo.rank));
                // Tapping the ranking line opens the ranking screen for this goods' topId.
                mRankingView.setOnClickListener(v -> RankingActivity.startMe(getContext(), data.goodsTopInfo.topId));
            }

            boolean canAdd2Cart = true;
            // Reset first so a reused holder does not keep the previous goods' stock icon.
            mIvStock.setVisibility(View.GONE);
            // 售罄
            switch (goods.stockState) {
                case 0: //有货，具体货情需要通过商品详情的sizes来判断
                    // A null or empty sizes list is treated like sold out.
                    if (goods.sizes != null && goods.sizes.size() != 0) {
                        mIvStock.setVisibility(View.GONE);
                    } else {
                        mIvStock.setVisibility(View.VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                        canAdd2Cart = false;
                    }
                    break;
                case 1: //全部售完
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    canAdd2Cart = false;
                    break;
                // Shows the chance icon but keeps the cart enabled.
                case 2: //可能有货的都算有货
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    break;
                // Any other stockState shows no icon and keeps the cart enabled.
                default:
                    break;

            }
            // Switches the price background and cart icon between the enabled and disabled look.
            if (canAdd2Cart) {
                priceBg1.setBackgroundResource(R.drawable.bg_shape_fff4f7_left_5);
                btnCar.setImageResource(R.mipmap.img_edlp_price);
            } else {
                priceBg1.setBackgroundResource(R.drawable.bg_shape_f5f5f5_left_5);
                btnCar.setImageResource(R.mipmap.img_edlp_price_unable);
            }
            final boolean notshowError = canAdd2Cart;
            // When enabled and hosted in an AppCompatActivity, opens the size picker; the chosen
            // size is added to the cart with its minimum buy number and its price. When disabled,
            // the button acts like tapping the row.
            btnCar.setOnClickListener(v -> {
                if (notshowError) {
                    if (getContext() instanceof AppCompatActivity) {
                        FlowerCartGoodsSizeFragment.startMe(getContext(), goods.goodsId, null, (detail, size, callback) -> {
                            String sizeId = size.sizeId;
                            String buyNumber = "" + size.buyMinNum;
                            String price = size.jalsaliaPrice;
                            AddToCartManager.addToCart(getContext(), detail.baseInfo.goodsId, sizeId, detail.getCouponNos(), buyNumber, price, callback);
                        });
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data, position);
                    }
                }
            });

            // Without a tag logo the icon is hidden and an empty URL is loaded with a transparent
            // placeholder.
            mIvTag.setVisibility(data.getTagLogo() != null ? View.VISIBLE : View.GONE);
            String goodsTagUrl = data.getTagLogo() != null ? data.getTagLogo().tagImg : "";
            GlideUtils.loadNoneScaleImage(getContext(), mIvTag, goodsTagUrl, R.drawable.transparent);
        }

        /**
         * For defectState 1 to 3, the title gets two leading spaces and the first space is
         * replaced by an image label. Any other non-zero state shows the padded title with no
         * label. State 0 shows the plain title and clears compound drawables.
         */
        protected void setProductDisplayName(V2Goods data) {
            String title = data.goodsName;
            if (data.defectState != 0) {
                SpannableString text = new SpannableString("  " + title);
                LabelTextView textView = new LabelTextView(getContext());
                ImageSpan span = null;
                if (data.defectState == 1) {
                    span = textView.getSpan("临期");
                } else if (data.defectState == 2) {
                    span = textView.getSpan("微瑕");
                } else if (data.defectState == 3) {
                    span = textView.getSpan("残次");
                }
                if (span != null) {
                    // The span covers only index 0, the first padding space.
                    text.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mTvGoodTitle.setText(text);
            } else {
                mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                mTvGoodTitle.setText(title);
            }
        }

        /**
         * Load errors are swallowed; Glide shows the loading placeholder and falls back to the
         * error drawable.
         */
        protected void setProductImage(V2Goods data) {
            String url = data.goodsImage;
            try {
                Glide.with(getContext()).load(GlideUtils.getGlideUrl(url))
                        .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_white)
                                .error(R.drawable.goodlist_image_error))
                        .into(mIvlargeImage);
            } catch (Exception e) {
            }
        }

        /**
         * Runs once per holder, in the constructor.
         */
        private void findView() {
            mIvlargeImage = itemView.findViewById(R.id.item_recy_edlp_goods_icon);
            mTvGoodTitle = itemView.findViewById(R.id.item_recy_edlp_goods_name);
            tvMsg = itemView.findViewById(R.id.item_recy_edlp_goods_msg);
            mPmsLayout = itemView.findViewById(R.id.item_recy_edlp_goods_pms_layout);
            mCouponView = itemView.findViewById(R.id.item_recy_edlp_goods_coupon_layout);
            mCouponTextView = itemView.findViewById(R.id.item_recy_edlp_goods_coupon_price);
            mPmsTv = itemView.findViewById(R.id.item_recy_edlp_goods_pms_tv);
            mTvGoodOldPrice = itemView.findViewById(R.id.item_recy_edlp_price_old);
            mTvGoodVipPrice = itemView.findViewById(R.id.item_recy_edlp_price_vip);
            btnCar = itemView.findViewById(R.id.item_recy_edlp_price_bg_2);
            priceBg1 = itemView.findViewById(R.id.item_recy_edlp_price_bg_1);
            mIvStock = itemView.findViewById(R.id.item_recy_edlp_goods_status);
            mTvQi = itemView.findViewById(R.id.item_recy_edlp_price_vip_qi);
            mRewardLayout = itemView.findViewById(R.id.item_recy_edlp_goods_cps_reward_layout);
            mRewardRatio = itemView.findViewById(R.id.item_recy_edlp_goods_cps_reward_ratio);
            mIvTag = itemView.findViewById(R.id.item_recy_edlp_goods_tag);
            mRankingView = itemView.findViewById(R.id.item_recy_edlp_goods_ranking);
            mRankingTv = itemView.findViewById(R.id.item_recy_edlp_goods_ranking_text);
            bottomImg = itemView.findViewById(R.id.item_recy_edlp_price_layout);


        }
    }

    public void setPageNum(int num) {
        this.pageNum = num;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setOnClickCarListener(OnClickCarListener l) {
        this.onClickCarListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Returns 0 when there is no layout manager or its type is not handled. For staggered grids it
     * takes the largest position across spans; for example, [7, 9] gives 9.
     */
    public int getLastVisibleItemPosition() {
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMax(lastPositions);
        }
        return lastVisibleItemPosition;
    }

    /**
     * Starts at 0, so an array with only -1 values (no visible rows) yields 0.
     */
    private int findMax(int[] lastPositions) {
        int max = 0;
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public interface OnItemClickListener {
        public void onItemClick(V2Goods data, int position);
    }

    public interface OnClickCarListener {
        public void onClick(V2Goods data);
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    /**
     * Lets callers post or inspect exposure data themselves, for example when the lifecycle
     * observer was not registered.
     */
    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    /**
     * Posts the collected exposures each time the activity stops; errors are only printed.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the exposure data when the activity is destroyed.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets every position be reported again, for example after the list content has been replaced.
     */
    public void resetLastExposePostion() {
        hasRecordExposePosition.clear();
    }

    /**
     * Carries the retry listener that was current when refresh() built the row.
     */
    static class EmptyErrorWrapper implements QuickItemModel.ItemModel {
        OnRetryListener onRetryListener;
    }

    static class EmptyFilterWrapper implements QuickItemModel.ItemModel {
    }

    /**
     * Applies at once through refresh(). Passing showEmpty false brings back the stored goods and
     * the footer.
     */
    public void setShowEmpty(boolean showEmpty, boolean isInFilter) {
        this.showEmpty = showEmpty;
        this.isInFilter = isInFilter;
        refresh();
    }

    public interface OnRetryListener {
        public void onRetry();
    }

    /**
     * Only stored; the visible retry row picks it up at the next refresh.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * The delayed jump leaves the list at position 0 after 200 ms, even if the smooth scroll has
     * not finished by then.
     */
    public void scrollToTop() {
        smoothScrollToPosition(0);
        postDelayed(() -> scrollToPosition(0), 200);
    }
}
