/*
 * Shows a vertically scrolling list of goods cards followed by a single footer row, with paging,
 * click callbacks and exposure tracking. Callers supply data through refreshList or appendList,
 * and refresh rebuilds the adapter list as the goods plus one WrapperModel footer, then clears the
 * loading state. When scrolling stops on the footer, the scroll listener sets the loading state
 * and calls OnLoadMoreListener, until setLoadMoreComplete(true) is called. Each goods row tags its
 * view with its position, and the attach listener reports each position once to ListGoodsExposure.
 * Those reports are posted when the activity stops and cleaned when it is destroyed.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.db.utils.GlideUtils;

public class HotSaleTodayGoodsListView extends RecyclerView implements LifecycleObserver {

    /**
     * Goods in display order, without the footer; refresh copies them into a new adapter list each
     * time.
     */
    List<V2Goods> goods = new ArrayList<>();

    /**
     * Last visible adapter position as of the previous scroll-state change. Comparing against it
     * keeps load-more from firing while the list is moving back up.
     */
    int mScrollPosition;

    /**
     * Set by setLoadMoreComplete; while true, the scroll listener never requests another page.
     */
    private boolean loadMoreComplete;
    /**
     * 已经执行过曝光的位置，用于避免重复曝光
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    private boolean isLoadingMore = false;   //表示是否正在加载
    OnLoadMoreListener onLoadMoreListener;
    OnItemClickListener onItemClickListener;
    OnClickCarListener onClickCarListener;
    XListViewFooter footerView;
    QuickMultiAdapter adapter;
    /**
     * Stored for callers through setPageNum and getPageNum; nothing in this class reads it.
     */
    int pageNum;

    private ListGoodsExposure listGoodsExposure;

    public HotSaleTodayGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only an AppCompatActivity context registers this view for lifecycle events, so onStop
        // and onDestory run only in that case.
        if (context instanceof AppCompatActivity) {
            try {
                AppCompatActivity activity = (AppCompatActivity) context;
                activity.getLifecycle().addObserver(HotSaleTodayGoodsListView.this);
            } catch (Exception e) {

            }

        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        setLayoutManager(manager);
        // One footer view is created per list and reused by the footer holder; its state is
        // changed only through setLoadMoreState and setLoadMoreComplete.
        footerView = new XListViewFooter(context);
        footerView.setState(XListViewFooter.STATE_NORMAL);

        adapter = new QuickMultiAdapter();
        // Goods rows are bound by RecommendCategoryViewHolder, and the trailing WrapperModel added
        // by refresh maps to the footer.
        adapter.registerProvider(V2Goods.class, new RecommendCategoryGoodsProvider());
        adapter.registerProvider(WrapperModel.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                // The footer holder wraps the shared footerView, and setValue does nothing because
                // the footer's look is driven by the load-more state methods.
                return new QuickMultiViewHolder<WrapperModel>(footerView) {

                    @Override
                    public void setValue(WrapperModel wrapperModel, int pos) {

                    }
                };
            }
        });
        //曝光逻辑
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only goods rows set a tag, in setValue, so the footer's untagged view is
                // skipped. The tag is the adapter position at bind time and is used to fetch that
                // row's goods.
                Integer pos = (Integer) view.getTag();
                if (pos != null) {
                    V2Goods newData = (V2Goods) adapter.getItem(pos).getData();
                    // Each position is reported once until resetLastExposePostion clears the set,
                    // even if the row scrolls out and back in.
                    if (!hasRecordExposePosition.contains(pos)) {
                        //执行真正的曝光逻辑
                        System.out.println("列表曝光埋点 position = " + pos);
                        listGoodsExposure.add(newData);
                        //缓存 已经执行过曝光的位置
                        hasRecordExposePosition.add(pos);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        addOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LayoutManager lm = recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                // The last visible position, found by layout type, is compared with the item count
                // so that reaching the footer can be detected.
                int lastVisibleItem = getLastVisibleItemPosition();

                // Load more only when scrolling has stopped, rows are shown, the last visible
                // position is the final item (the footer), the list has not moved up since the
                // previous state change, and paging is not finished. For example, 20 goods plus
                // the footer give totalItemCount 21, so lastVisibleItem 20 passes and 19 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        visibleItemCount > 0 &&
                        lastVisibleItem >= totalItemCount - 1 &&
                        mScrollPosition <= lastVisibleItem && !loadMoreComplete) {

                    // isLoadingMore blocks repeat requests while a page is pending; refresh clears
                    // it once data arrives.
                    if (!isLoadingMore) {
                        setLoadMoreState(true);
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }
                // Updated on every state change (dragging, settling and idle) so the next check
                // compares against the latest position.
                mScrollPosition = lastVisibleItem;
            }
        });
        setAdapter(adapter);

        listGoodsExposure = new ListGoodsExposure();
        // Exposure records from this list are grouped under the area name todaySaleGoodsList.
        listGoodsExposure.setArea(new CpPageV2.Area().areaName("todaySaleGoodsList"), null, null);
    }


    /**
     * 设置加载更多状态    true 表示正在加载，false 表示未在加载
     *
     * @param isLoadMore
     */
    public void setLoadMoreState(boolean isLoadMore) {
        isLoadingMore = isLoadMore;
        // The footer shows its loading look only while a request is outstanding.
        if (isLoadMore) {
            footerView.setState(XListViewFooter.STATE_LOADING);
        } else {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }


    /**
     * Passing true stops further load-more triggers and switches the footer to its end view;
     * passing false allows paging again.
     */
    public void setLoadMoreComplete(boolean complete) {
        loadMoreComplete = complete;
        footerView.showEndView(complete);
    }

    /**
     * Replaces all goods, and a null list leaves the list empty. The exposure position set is not
     * cleared here.
     */
    public void refreshList(List<V2Goods> list) {
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        refresh();
    }

    /**
     * Adds a page after the existing goods. A null list adds nothing, but the list is still
     * rebuilt and the loading state ended.
     */
    public void appendList(List<V2Goods> list) {
        if (list != null) {
            this.goods.addAll(list);
        }
        refresh();
    }

    /**
     * Builds a fresh list of the goods plus one WrapperModel so that the footer is always the last
     * item. It hands this list to the adapter and ends the loading state so that the next stop at
     * the bottom can request another page.
     */
    private void refresh() {
        List list = new ArrayList<>();

        list.addAll(goods);
        list.add(new WrapperModel());

        adapter.refreshList(list);
        setLoadMoreState(false);
    }

    public void setPageNum(int num) {
        this.pageNum = num;
    }

    public int getPageNum() {
        return pageNum;
    }


    /**
     * Maps V2Goods items to goods-card holders.
     */
    class RecommendCategoryGoodsProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RecommendCategoryViewHolder(parent);
        }
    }


    /**
     * Binds one goods card: image, title with brand and defect label, prices, promotion, coupon
     * and reward badges, stock icon, tag image and the click handlers.
     */
    class RecommendCategoryViewHolder extends QuickMultiViewHolder<V2Goods> {
        ImageView mIvlargeImage;
        ImageView mIvStock;
        ImageView mIvTag;
        TextView mTvGoodTitle;
        TextView tvMsg;
        View mPmsLayout;
        View mCouponView;
        TextView mCouponTextView;
        TextView mPmsTv;
        TextView mTvGoodOldPrice;
        TextView mTvGoodVipPrice;
        View btnCar;
        View mTvQi;
        View mRewardLayout;
        TextView mRewardRatio;
        View bottomImg;
        int bottomImgWidth;

        public RecommendCategoryViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_hotsale_today_goods, parent, false));
            findView();
            try {
                // bottomImgWidth starts at 0 in each new holder, so this runs for every holder
                // created. The width is the screen width minus 163 dp of fixed spacing, capped at
                // the bitmap's natural width. For example, a 1080 px screen at density 3 gives
                // 1080 - 489 = 591 px. Any exception leaves the width from the layout.
                if (bottomImgWidth == 0) {
                    int w = Utils.getScreenWidth(parent.getContext()) - Utils.dip2px(parent.getContext(), 135) - Utils.dip2px(parent.getContext(), 10) - Utils.dip2px(parent.getContext(), 10) - Utils.dip2px(parent.getContext(), 8);
                    bottomImgWidth = Math.min(w, BitmapFactory.decodeResource(getResources(), R.mipmap.bg_hotsale_item_goods_car).getWidth());
                    bottomImg.getLayoutParams().width = bottomImgWidth;
                    bottomImg.setLayoutParams(bottomImg.getLayoutParams());
                }
            } catch (Exception e) {
            }
        }

        private void findView() {
            mIvlargeImage = (ImageView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_icon);
            mTvGoodTitle = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_name);
            tvMsg = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_msg);
            mPmsLayout = itemView.findViewById(R.id.item_recy_hotsale_today_goods_pms_layout);
            mCouponView = itemView.findViewById(R.id.item_recy_hotsale_today_goods_coupon_layout);
            mCouponTextView = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_coupon_price);
            mPmsTv = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_pms_tv);
            mTvGoodOldPrice = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_price_old);
            mTvGoodVipPrice = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_price_vip);
            btnCar = itemView.findViewById(R.id.item_recy_hotsale_today_price_car);
            mIvStock = (ImageView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_status);
            mTvQi = itemView.findViewById(R.id.item_recy_hotsale_today_price_vip_qi);
            mRewardLayout = itemView.findViewById(R.id.item_recy_hotsale_today_goods_cps_reward_layout);
            mRewardRatio = (TextView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_cps_reward_ratio);
            bottomImg = itemView.findViewById(R.id.item_recy_hotsale_today_goods_bottom_img);
            mIvTag = (ImageView) itemView.findViewById(R.id.item_recy_hotsale_today_goods_tag);
        }

        @Override
        public void setValue(V2Goods goods1, int pos) {
            // The attach listener reads this tag to find the row's goods for exposure.
            itemView.setTag(pos);
            final V2Goods goods = goods1;
            setProductImage(goods);
            setProductDisplayName(goods);
            // setFlags replaces every paint flag, so anti-alias is passed along with
            // strike-through to mark the market price as the old price.
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), goods.priceSummary.maxMarketPrice));
            mTvGoodVipPrice.setText("¥" + goods.priceSummary.minJalsaliaPrice);
            // The qi marker follows priceSummary.isShowQi on every bind, so a recycled row never
            // keeps the previous state.
            mTvQi.setVisibility(goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);

            StringBuffer active = new StringBuffer();
            if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
                // Collects at most one message: the msg of the first tip that has a non-empty type
                // and a typeId of 2 or 3, after which the loop stops. If no tip matches, active
                // stays empty and the promotion text is hidden.
                for (V2Goods.PmsInfo.ActiveTips tmpActiveTips : goods.pmsInfo.activeTips) {
                    if (tmpActiveTips == null || TextUtils.isEmpty(tmpActiveTips.type)) {
                        continue;
                    }

                    if (active.length() > 0) {
                        active.append("  ");
                    }
                    if (tmpActiveTips.typeId == 2 || tmpActiveTips.typeId == 3) {
                        active.append(tmpActiveTips.msg);
                        break;
                    }
                }
            }

            // 控件不存在时按有内容处理
            boolean hasPms = true;
            if (mPmsTv != null) {
                if (active.length() <= 0) {
                    mPmsTv.setVisibility(View.GONE);
                    hasPms = false;
                } else {
                    mPmsTv.setVisibility(View.VISIBLE);
                    mPmsTv.setText(active);
                }
            }

            // As with hasPms, a missing coupon view counts as having a coupon. Only the first
            // coupon's fav amount is shown, with the ¥ prefix.
            boolean hasCoupon = true;
            if (mCouponView != null && mCouponTextView != null) {
                if (goods.pmsInfo == null || goods.pmsInfo.couponList == null || goods.pmsInfo.couponList.size() <= 0) {
                    mCouponView.setVisibility(View.GONE);
                    mCouponTextView.setText("");
                    hasCoupon = false;
                } else {
                    V2CouponItem couponItem = goods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(View.VISIBLE);
                    mCouponTextView.setText("¥" + couponItem.fav);
                }
            }

            boolean hasCPSInfo = false;
            if (mRewardLayout != null && mRewardRatio != null) {
                // A reward badge needs both a rewardSummary and a non-empty Session.getPuid().
                if (goods.rewardSummary == null || TextUtils.isEmpty(Session.getPuid())) {
                    mRewardRatio.setText("");
                    mRewardLayout.setVisibility(View.GONE);
                } else {
                    try {
                        // rewardRatio is parsed from text, and a parse failure falls into the
                        // catch that hides the badge. For example, "8" shows 收益8%, where %%
                        // produces the literal percent sign, while "5" or "3.5" stay hidden.
                        float rewardRatio = Float.valueOf(goods.rewardSummary.rewardRatio);
                        // 收益比例大于5才显示CPS
                        if (rewardRatio > 5) {
                            mRewardRatio.setText(String.format("收益%s%%", goods.rewardSummary.rewardRatio));
                            mRewardLayout.setVisibility(View.VISIBLE);
                            hasCPSInfo = true;
                        } else {
                            mRewardLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        mRewardRatio.setText("");
                        mRewardLayout.setVisibility(View.GONE);
                        hasCPSInfo = false;
                    }
                }
            } else {
                mRewardLayout.setVisibility(View.GONE);
            }

            if (mPmsLayout != null) {
                // The shared badge row stays visible if any badge is shown, including when a check
                // above counted a missing view as shown.
                if (hasPms || hasCoupon || hasCPSInfo) {
                    mPmsLayout.setVisibility(View.VISIBLE);
                } else {
                    mPmsLayout.setVisibility(View.GONE);
                }
            }

            // Both listeners are set again on each bind, so a recycled holder calls back with its
            // current goods and position.
            bottomImg.setOnClickListener(v -> {
                if (onClickCarListener != null) {
                    onClickCarListener.onClick(goods);
                }
            });

            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(goods, pos);
                }
            });

            tvMsg.setText(goods.goodsSubTitle);
            tvMsg.setVisibility(TextUtils.isEmpty(goods.goodsSubTitle) ? View.GONE : View.VISIBLE);

            // The icon is hidden first, so a stockState other than 0, 1 or 2 shows no icon. State
            // 0 shows the sold-out icon only when the goods has no sizes, 1 always shows it, and 2
            // shows the chance icon.
            mIvStock.setVisibility(View.GONE);
            switch (goods.stockState) {
                case 0:
                    if (goods.sizes == null || goods.sizes.size() == 0) {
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

            // The tag image load runs on every bind with a transparent placeholder, whether or not
            // a tag exists.
            mIvTag.setVisibility(goods.getTagLogo() == null ? View.GONE : View.VISIBLE);
            String tagUrl = goods.getTagLogo() != null ? goods.getTagLogo().tagImg : "";
            GlideUtils.loadNoneScaleImage(getContext(), mIvTag, tagUrl, R.drawable.transparent);
        }


        protected void setProductDisplayName(V2Goods goods) {
            // Builds "brand | name" when a brand display name exists; otherwise the goods name is
            // used alone.
            String realName = goods.goodsName;
            if (goods.brandInfo != null && !TextUtils.isEmpty(goods.brandInfo.brandShowName)) {
                realName = goods.brandInfo.brandShowName + " | " + realName;
            }

            // A nonzero defectState adds two leading spaces and places an ImageSpan from
            // LabelTextView over the first character. States 1, 2 and 3 pick different labels, and
            // any other nonzero value keeps the padding without a label.
            if (goods.defectState != 0) {
                realName = "  " + realName;
                SpannableString spannableString = new SpannableString(realName);
                LabelTextView textView = new LabelTextView(HotSaleTodayGoodsListView.this.getContext());
                ImageSpan span = null;
                if (goods.defectState == 1) {
                    span = textView.getSpan("临期");
                } else if (goods.defectState == 2) {
                    span = textView.getSpan("微瑕");
                } else if (goods.defectState == 3) {
                    span = textView.getSpan("残次");
                }

                if (span != null) {
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mTvGoodTitle.setText(spannableString);
            } else {
                // Clears any compound drawables left on a recycled title view before setting plain
                // text.
                mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                mTvGoodTitle.setText(realName);
            }
        }


        /**
         * Loads the main image through Glide with loading and error placeholders. Any exception
         * from the request is ignored so that binding continues.
         */
        protected void setProductImage(V2Goods goods) {
            String url = goods.goodsImage;
            try {
                Glide.with(HotSaleTodayGoodsListView.this.getContext()).load(GlideUtils.getGlideUrl(url))
                        .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_white)
                                .error(R.drawable.goodlist_image_error))
                        .into(mIvlargeImage);
            } catch (Exception e) {
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnClickCarListener(OnClickCarListener listener) {
        this.onClickCarListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2Goods V2Goods, int item_position);
    }

    public interface OnClickCarListener {
        void onClick(V2Goods goods);
    }


    /**
     * GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it. For a
     * staggered grid, the largest last position across spans is used; for example, spans ending at
     * 18 and 20 give 20. Any other layout manager, or none, yields 0.
     */
    public int getLastVisibleItemPosition() {
        int lastVisibleItem = 0;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            int max = 0;
            for (int pos : lastPositions) {
                max = Math.max(max, pos);
            }
            lastVisibleItem = max;
        }
        return lastVisibleItem;
    }

    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    /**
     * Sends the exposures gathered so far each time the activity stops; failures are only printed.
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
     * Releases exposure data when the activity is destroyed.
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
     * 清空已经曝光的位置记录
     */
    public void resetLastExposePostion() {
        // After clearing, each position is reported again the next time its row attaches, for
        // example when refreshList has put new goods at old positions.
        hasRecordExposePosition.clear();
    }
}
