/*
 * Hosts the goods detail page as a two-column staggered list whose adapter holds header content
 * and a feed of recommended goods, with a footer that shows loading and end states.
 * loadRecommendData fetches the first recommendation page, and loadMore appends further pages when
 * the scroll listener sees the list settle at its last item. A product item is counted for
 * exposure the first time its position is attached, and pending exposures are posted before each
 * load and when the hosting activity stops. The loadMoreComplete flag is shared by the scroll
 * listener and both load paths, and it stops further paging once the server reports no more data.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;
import com.jalsalia.vshhc.sale.adapter.RecommendProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsDetailRecyclerView extends RecyclerView implements LifecycleObserver {

    private GoodsDetailAdapterV3 mAdapter;
    /**
     * Adapter positions already counted for exposure. A position is added only once, and the set
     * is cleared whenever the recommendation data is reloaded or cleared, so new items at those
     * positions count again.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();

    private ListGoodsExposure listGoodsExposure;
    private XListViewFooter viewFooter;
    private RecommendGoodsManagerV2 recommendGoodsManager;
    private String goodsId;
    /**
     * True once the server reports no more pages or recommendations are switched off; while it is
     * set, scrolling to the end no longer calls loadMore.
     */
    private boolean loadMoreComplete;
    /**
     * Last visible position seen at the previous scroll state change, used to tell a downward
     * settle from an upward one.
     */
    private int mScrollPosition;
    private int pageNum;
    /**
     * Smaller first-visible position of the two columns, updated on every scroll and returned by
     * findFirstVisibleItemPosition.
     */
    private int firstVisibleItemPosition;
    StaggeredGridLayoutManager layoutManager;
    RecommendProductStaggeredDecoration itemDecoration;
    OnGetRecommendFailedListener onGetRecommendFailedListener;

    public GoodsDetailRecyclerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lifecycle callbacks below fire only when the view is inflated inside an
        // AppCompatActivity; in any other context, exposures are posted only by the load methods.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        listGoodsExposure = new ListGoodsExposure();

        recommendGoodsManager = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.GOODS_DETAIL);

        // Two columns; the scroll listener reads positions[0] and positions[1], so it relies on
        // this span count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewFooter = new XListViewFooter(context);

        mAdapter = new GoodsDetailAdapterV3(context);
        // The footer is handed to the adapter before the adapter is attached, so the loading and
        // end states set later through viewFooter appear as the list's last row.
        mAdapter.setFootView(viewFooter);
        this.setLayoutManager(layoutManager);
        mAdapter.setListView(this);
        this.setAdapter(mAdapter);

        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
                    int[] positions = new int[layoutManager.getSpanCount()];
                    layoutManager.findFirstVisibleItemPositions(positions);
                    firstVisibleItemPosition = Math.min(positions[0], positions[1]);
                } catch (Exception e) {
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = getLastVisibleItemPosition();

                // Pages only when scrolling has stopped, the last item (the footer row) is
                // visible, the user has not moved upward since the last change, and paging is not
                // finished. For example, with 21 items, lastVisibleItem 20 and a previous
                // mScrollPosition of 18, it loads; a previous value of 22 would not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 1 && mScrollPosition <= lastVisibleItem && !loadMoreComplete) {
                    loadMore();
                }

                // Stored on every state change, not just on idle, so the next comparison uses the
                // most recent position.
                mScrollPosition = lastVisibleItem;
            }
        });


        addItemDecoration(itemDecoration = new RecommendProductStaggeredDecoration());

        this.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Only rows whose first child is a product item are counted; header and footer
                // rows fall through.
                if (view instanceof ViewGroup 
                        && ((ViewGroup) view).getChildCount() > 0
                        && ((ViewGroup) view).getChildAt(0) instanceof V2ProductItemView) {
                    V2ProductItemView childAt = (V2ProductItemView) ((ViewGroup) view).getChildAt(0);
                    int position = childAt.getPosition();
                    V2Goods goods = childAt.getGoods();
                    // Deduplicates by adapter position, so a product scrolled off screen and back
                    // is recorded once.
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("列表曝光埋点 position = " + position);
                        listGoodsExposure.add(goods);
                        // 记录一下位置
                        hasRecordExposePosition.add(position);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Refreshes the adapter right away so the new header is laid out.
     */
    public void setHeaderView(View headerView) {
        mAdapter.setHeaderView(headerView);
        refreshList();
    }

    public void loadMore() {
        // Exposures gathered so far are posted before each page request, even when recommendations
        // are switched off and the method returns early.
        listGoodsExposure.post(getContext());
        if (!RecommendSettingManager.isOpen()) {
            return;
        }
        if (recommendGoodsManager.isAbTestOpen()) {
            // The footer shows loading until either callback resets it; no page number is passed
            // from this view.
            setLoadMoreState(true);
            recommendGoodsManager.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> dataList, boolean hasMore) {
                    setLoadMoreState(false);
                    appendRecommendGoodsListData(dataList);
                    // When the server reports no more pages, the footer switches to its end view
                    // and the scroll listener stops paging.
                    if (!hasMore) {
                        setLoadMoreComplete(true);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    // A failed page leaves loadMoreComplete unchanged, so the next settle at the
                    // end tries again.
                    setLoadMoreState(false);
                }
            });
        }
    }

    /**
     * Returns the highest visible adapter position for whichever layout manager is set, or 0 when
     * none matches. GridLayoutManager is tested before LinearLayoutManager because it is a
     * subclass of it.
     */
    public int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[manager.getSpanCount()];
            manager.findLastVisibleItemPositions(lastPositions);
            // In the staggered grid the columns end at different positions, so the maximum is
            // taken; a column reporting no position (-1) never beats the starting 0.
            for (int value : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        }

        return lastVisibleItemPosition;
    }

    public void setDctImageURLs(List<String> data) {
        mAdapter.setDctImageURLs(data);
    }

    public void setRecommendGoodsListData(List<SortGoodsDataList> data) {
        mAdapter.refreshRecommendListDataV2(data);
    }

    public void appendRecommendGoodsListData(List<SortGoodsDataList> data) {
        mAdapter.appendRecommendListDataV2(data);
    }

    /**
     * Starts a fresh recommendation load: it posts pending exposures, forgets counted positions
     * and reopens paging before the switch and A/B checks. When either check fails, the
     * recommendation data is cleared and paging is marked finished.
     */
    public void loadRecommendData() {
        listGoodsExposure.post(getContext());
        hasRecordExposePosition.clear();
        setLoadMoreComplete(false);
        if (!RecommendSettingManager.isOpen()) {
            mAdapter.clearRecommendData();
            setLoadMoreComplete(true);
            return;
        }
        if (recommendGoodsManager.isAbTestOpen()) {
            // The request uses the goodsId stored by setRecommendGoodsId, which stays null until
            // that is called, so set it before loading.
            recommendGoodsManager.loadRecommendData(new RecommendGoodsManagerV2.Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> dataList, boolean hasMore) {
                    setLoadMoreState(false);
                    setRecommendGoodsListData(dataList);
                    if (!hasMore) {
                        setLoadMoreComplete(true);
                    }

                    // An empty first page is treated like a failure: the adapter is refreshed and
                    // the failure listener is notified.
                    if (dataList == null || dataList.size() == 0) {
                        refreshList();
                        if (onGetRecommendFailedListener != null) {
                            onGetRecommendFailedListener.onFailed();
                        }
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    setLoadMoreState(false);
                    refreshList();

                    if (onGetRecommendFailedListener != null) {
                        onGetRecommendFailedListener.onFailed();
                    }
                }
            }, goodsId, 0);
        } else {
            mAdapter.clearRecommendData();
            setLoadMoreComplete(true);
        }
    }

    private void refreshList() {
        mAdapter.refresh();
    }

    public int getListCount() {
        return mAdapter.getItemCount();
    }

    /**
     * Dispatching a synthetic ACTION_CANCEL ends any touch or drag in progress, so the user's
     * gesture does not keep scrolling against the jump. The jump uses the staggered layout manager
     * created in the constructor.
     */
    public void scrollToItemPosition(int position, int offset) {
        MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        this.dispatchTouchEvent(motionEvent);
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    public void scrollToItemPosition(int position) {
        scrollToItemPosition(position, 0);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setLoadMoreState(boolean isLoading) {
        if (isLoading) {
            // 加载中
            viewFooter.setState(XListViewFooter.STATE_LOADING);
        } else {
            // 普通状态
            viewFooter.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Keeps the paging flag and the footer's end view in step; use this rather than assigning the
     * field directly.
     */
    public void setLoadMoreComplete(boolean loadMoreComplete) {
        this.loadMoreComplete = loadMoreComplete;
        viewFooter.showEndView(loadMoreComplete);
    }

    /**
     * Resets exposure tracking and replaces the recommendations with an empty list. Unlike
     * loadRecommendData, it does not touch the paging flag or post exposures.
     */
    public void clearRecommendData() {
        hasRecordExposePosition.clear();
        setRecommendGoodsListData(new ArrayList<SortGoodsDataList>());
    }

    /**
     * Posts pending exposures when the activity stops, so they are sent even if no further load
     * happens.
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
     * Discards the exposure state when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectColor(V2GoodsDetail goodsDetail) {
        mAdapter.setSelectColor(goodsDetail);
    }

    public void setGoodsDetails(List<V2GoodsDetail> details) {
        mAdapter.setGoodsDetails(details);
    }

    /**
     * Returns the value cached by the scroll listener, which stays 0 until the first scroll event.
     */
    public int findFirstVisibleItemPosition() {
        return firstVisibleItemPosition;
    }

    public void setRecommendGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public View getViewByPosition(int position) {
        return layoutManager.findViewByPosition(position);
    }

    public void setOnRecommendDataChangeListener(V2RecommendGoodsAdapter.OnRecommendDataChangeListenerV2 listener) {
        mAdapter.setOnRecommendDataChangeListenerV2(listener);
    }

    public void setRecommendInit(boolean init) {
        mAdapter.setInitRecommend(init);
        refreshList();
    }

    public void setOnGetRecommendFailedListener(OnGetRecommendFailedListener onGetRecommendFailedListener) {
        this.onGetRecommendFailedListener = onGetRecommendFailedListener;
    }

    public interface OnGetRecommendFailedListener {
        void onFailed();
    }

}
