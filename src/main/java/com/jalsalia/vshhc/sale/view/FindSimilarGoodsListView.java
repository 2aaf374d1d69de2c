/*
 * Shows goods in a two-column staggered grid that ends in a single footer row for load-more state,
 * with paging, a per-item "similar" overlay and exposure tracking. refreshList and appendList fill
 * goods, and refresh() hands the adapter a copy of them followed by one WrapperModel footer. When
 * scrolling stops at the footer, onLoadMoreListener is called once, guarded by isLoadingMore and
 * loadMoreComplete, until the caller supplies more data. Each goods cell is added to
 * listGoodsExposure the first time its position attaches, and the batch is posted on the host
 * activity's ON_STOP and cleaned on ON_DESTROY. A long press shows the similar overlay at one
 * position, and any scroll-state change hides it again.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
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

public class FindSimilarGoodsListView extends RecyclerView implements LifecycleObserver {
    /**
     * Backing data; the adapter only ever gets a copy of it with the footer added, so goods index
     * i is adapter position i.
     */
    List<V2Goods> goods = new ArrayList<>();
    /**
     * One footer view, shared by the WrapperModel holder; setLoadMoreState and setLoadMoreComplete
     * drive its state.
     */
    XListViewFooter footerView;

    /**
     * Once true, reaching the end of the list no longer triggers load more.
     */
    private boolean loadMoreComplete;
    /**
     * Adapter positions already counted for exposure; cleared only by resetLastExposePostion, so a
     * position counts once even if the goods there change.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    /**
     * Last visible position seen at the previous scroll-state change; load more fires only if this
     * is not past the current last position.
     */
    int mScrollPosition;
    /**
     * True from a load-more trigger until refresh() or setLoadMoreState(false) resets it, so one
     * scroll-end fires one request.
     */
    private boolean isLoadingMore = false;
    QuickMultiAdapter adapter;
    OnItemClickListener onItemClickListener;
    OnLoadMoreListener onLoadMoreListener;
    int pageNum;
    /**
     * Adapter position whose similar overlay is shown; -1 means none.
     */
    private int shieldShowingPosition = -1;
    public FindSimilarGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only an AppCompatActivity context gets the observer, so with any other context onStop
        // and onDestroy never run; failures here are ignored.
        try {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            }
        } catch (Exception ignored) {

        }
        // Two vertical spans; getLastVisibleItemPosition takes the largest last position across
        // both spans.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        footerView = new XListViewFooter(context);
        footerView.setState(XListViewFooter.STATE_NORMAL);
        adapter = new FindSimilarGoodsListViewAdapter();
        adapter.registerProvider(V2Goods.class, new FindSimilarGoodsProvider());
        // Footer holder wraps the shared footerView and binds nothing, since refresh() always
        // appends exactly one WrapperModel.
        adapter.registerProvider(WrapperModel.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                return new QuickMultiViewHolder<WrapperModel>(footerView) {
                    @Override
                    public void setValue(WrapperModel data, int position) {
                    }
                };
            }
        });

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only goods holders set a tag, so the footer's tag is null and it is skipped.
                Integer position = (Integer) view.getTag();
                if (position != null) {
                    V2Goods goods = (V2Goods) adapter.getItem(position).getData();
                    // A position is recorded at most once: scrolling item 3 off screen and back
                    // adds nothing more.
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("列表曝光埋点 position = " + position);
                        listGoodsExposure.add(goods);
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Computed on every state change because mScrollPosition is updated below even
                // when not idle.
                int lastVisiblePos = getLastVisibleItemPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((visibleItemCount > 0)) {
                        // Example: 10 goods plus footer give 11 items; this fires when position 10
                        // (the footer) is the last visible and the last position at the previous
                        // state change was at most 10.
                        if ((lastVisiblePos >= totalItemCount - 1) && mScrollPosition <= lastVisiblePos) {
                            if (!loadMoreComplete) {
                                if (!isLoadingMore) {
                                    // The loading flag is set before the callback so further idle
                                    // events are ignored until refresh() clears it.
                                    setLoadMoreState(true);
                                    if (onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
                                }
                            }
                        }
                    }
                }
                mScrollPosition = lastVisiblePos;
                // Any scroll-state change hides an open similar overlay.
                clearFocusShieldView();
            }
        });

        setAdapter(adapter);
        listGoodsExposure = new ListGoodsExposure();
    }

    /**
     * Switches the footer between loading and normal; refresh() calls it with false.
     */
    public void setLoadMoreState(boolean status) {
        isLoadingMore = status;
        if (isLoadingMore) {
            footerView.setState(XListViewFooter.STATE_LOADING);
        } else {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Shows or hides the footer's end view and blocks or allows scroll-triggered loading.
     */
    public void setLoadMoreComplete(boolean complete) {
        loadMoreComplete = complete;
        footerView.showEndView(loadMoreComplete);
    }

    /**
     * Replaces the data; a null list leaves only the footer.
     */
    public void refreshList(List<V2Goods> list) {
        //清空数据
        goods.clear();
        //更新数据
        if (list != null) {
            goods.addAll(list);
        }
        refresh();
    }

    /**
     * Adds to the data; a null list just re-renders the current items.
     */
    public void appendList(List<V2Goods> list) {
        if (list != null) {
            goods.addAll(list);
        }
        refresh();
    }

    /**
     * Rebuilds the adapter list each time with the footer last, so the footer sits at
     * goods.size(), then clears the loading flag so the next scroll to the end can trigger again.
     */
    public void refresh() {
        List list = new ArrayList();
        list.addAll(goods);
        list.add(new WrapperModel());
        adapter.refreshList(list);
        setLoadMoreState(false);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void clearFocusShieldView(){
        // A full rebind happens only when an overlay is shown, so ordinary scroll-state changes
        // cost nothing.
        if (shieldShowingPosition != -1) {
            shieldShowingPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    public int getShieldPosition() {
        return shieldShowingPosition;
    }

    /**
     * A full rebind lets the old holder hide its overlay and the new one show it.
     */
    public void setShieldPosition(int position) {
        shieldShowingPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Any item whose view type is not V2Goods.class.hashCode() (here the footer) spans both
     * columns.
     */
    class FindSimilarGoodsListViewAdapter extends QuickMultiAdapter {
        @Override
        public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            int type = getItemViewType(position);
            if (type != V2Goods.class.hashCode()) {
                //占满一行
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // Layout params are created when missing so setFullSpan has an object to act on.
                if (lp == null) {
                    lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.itemView.setLayoutParams(lp);
                }

                lp.setFullSpan(true);//根据type 是否进行占一行
            }
        }
    }

    class FindSimilarGoodsProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new FindSimilarGoodsViewHolder(parent);
        }
    }

    class FindSimilarGoodsViewHolder extends QuickMultiViewHolder<V2Goods> {
        V2ProductItemView mGoodsItemView;
        View similarLayout;
        View btnSimilar;

        public FindSimilarGoodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_find_similar_goods, parent, false));
            findView();
        }

        private void findView() {
            this.mGoodsItemView = itemView.findViewById(R.id.item_recy_find_similar_goods_view);
            this.similarLayout = itemView.findViewById(R.id.item_recy_find_similar_goods_similar);
            this.btnSimilar = itemView.findViewById(R.id.item_recy_find_similar_goods_similar_btn);
        }

        @Override
        public void setValue(V2Goods value, int position) {
            // The tag is the position read back by the exposure attach listener.
            itemView.setTag(position);
            mGoodsItemView.setData(value, position);
            // Listeners are set again on every bind and capture this bind's value and position.
            mGoodsItemView.setOnItemClickListener((data, position1) -> {
                goDetailPage(getContext(), value, position);
            });

            mGoodsItemView.setOnMultiColorClickListener((goods, posGoods, isClickProduct) -> {
                // A product tap opens the detail page; otherwise the color picker opens, but not
                // while the activity is finishing or destroyed.
                if (getContext() instanceof AppCompatActivity) {
                    if (isClickProduct) {
                        goDetailPage(getContext(), value, position);
                    } else {
                        AppCompatActivity activity = (AppCompatActivity) getContext();
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            V2GoodsMultiColorFragment.newInstance(value)
                                    .setOnShowDetailListener((goodsColor, posColor, isClickProduct1) -> {
                                        // Opens detail for the chosen color's goodsId and records
                                        // the position; unlike goDetailPage it sends no click
                                        // event.
                                        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
                                        extra.goodsId = goodsColor.goodsId;
                                        V2GoodsDetailActivity.startMe(getContext(), extra);
                                        recordToStack(getContext(), position);
                                    })
                                    .show(activity.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                        }
                    }
                }
            });

            mGoodsItemView.setOnRankingClickListener((data, position1) -> {
                // Ranking opens only when the goods has top info.
                if (data.goodsTopInfo != null) {
                    RankingActivity.startMe(getContext(), value.goodsTopInfo.topId);
                    recordToStack(getContext(), position);
                }
            });

            mGoodsItemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clearFocusShieldView();
                    setShieldPosition(position);
                    return true;
                }
            });

            // Visibility comes from the shared shield position, so every rebind after
            // setShieldPosition shows the overlay on at most one item.
            if (getShieldPosition() == position) {
                similarLayout.setVisibility(VISIBLE);
            } else {
                similarLayout.setVisibility(GONE);
            }

            // 相似款(找相似商品)
            btnSimilar.setOnClickListener(v -> {
                // Hides the overlay before opening the similar-goods page for this item.
                clearFocusShieldView();
                FindSimilarGoodsActivity.startMe(getContext(), value.goodsId,"1");
            });

            // Tapping the overlay anywhere outside its button dismisses it.
            similarLayout.setOnClickListener(v -> clearFocusShieldView());
        }
    }

    /**
     * 将推荐位的点击位置记录到当前页面的栈信息中
     * @param context
     * @param position
     */
    private void recordToStack(Context context, int position) {
        // The page stack is looked up by the activity's put-to-stack time; another context gives
        // 0, and a null stack records nothing.
        long current2StackTime = getPut2StackTime(context);
        CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(current2StackTime);
        if (stack != null) {
            stack.area_one = new CpPageV2.Area().areaName("recommend");
            stack.area_two = new CpPageV2.Area().index(String.valueOf(position));
        }
    }

    private void goDetailPage(Context context, V2Goods value, int position) {
        // Empty goodsId: no navigation, no stack record, no event.
        if (TextUtils.isEmpty(value.goodsId)) {
            return;
        }
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = value.goodsId;
        V2GoodsDetailActivity.startMe(context, extra);
        recordToStack(context, position);

        // The event index is 1-based: adapter position 4 is sent as "5".
        ActiveGoodsListGoodsParam activeParam = new ActiveGoodsListGoodsParam(position + 1 + "", "", value.goodsId);
        activeParam.area = "recommend";
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsList_goods, activeParam);
    }


    private ListGoodsExposure listGoodsExposure;

    /**
     * Reads the stack time from either BaseActivity type; any other context returns 0.
     */
    private long getPut2StackTime(Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getPut2StackTime();
        } else if (context instanceof com.synerel.sdk.customui.activity.BaseActivity) {
            return ((com.synerel.sdk.customui.activity.BaseActivity) context).getPut2StackTime();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public int getLastVisibleItemPosition() {
        // Starts at 0, so a staggered grid with no visible items (all -1) reports 0.
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
            // Example: span results [8, 9] give 9.
            for (int value : lastPositions) {
                if (value > lastVisibleItemPosition) {
                    lastVisibleItemPosition = value;
                }
            }
        }
        return lastVisibleItemPosition;
    }

    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    /**
     * Posts the collected exposures when the host activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        try {
            listGoodsExposure.clean();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets every position count again on its next attach, e.g. after the list is replaced.
     */
    public void resetLastExposePostion() {
        hasRecordExposePosition.clear();
    }

    public void scrollToTop() {
        smoothScrollToPosition(0);
        // The delayed hard jump leaves the list at the top even if the smooth scroll has not
        // reached it after 200 ms.
        postDelayed(() -> scrollToPosition(0), 200);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(V2Goods goods, int position);
    }
}
