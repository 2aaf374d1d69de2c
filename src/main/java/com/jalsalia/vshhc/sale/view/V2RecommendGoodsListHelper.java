/*
 * A helper that attaches to an existing RecyclerView whose adapter is a V2RecommendGoodsAdapter
 * and drives a paged recommended-goods list. It loads pages through RecommendGoodsManagerV2, keeps
 * every loaded page in dataList and pushes that list to the adapter, and shows loading or end
 * state in a footer view. Like the exposure view, it records the goods of each item view the first
 * time its position attaches. It posts them through ListGoodsExposure before every request and
 * when the activity stops. onAttachRecycleView must run before any load, because refreshList uses
 * the adapter and getLastVisibleItemPosition uses the RecyclerView.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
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
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.sale.adapter.RecommendProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class V2RecommendGoodsListHelper implements LifecycleObserver {
    /**
     * Positions whose exposure has already been recorded
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    private ListGoodsExposure listGoodsExposure;
    private V2RecommendGoodsAdapter mAdapter;
    /**
     * True while a load-more request is pending; both callbacks set it back to false.
     */
    boolean isLoadingMore;
    private int mScrollPosition;


    private Context context;
    private XListViewFooter viewFooter;
    /**
     * Blocks load-more in the scroll listener; set when a response reports no next page and reset
     * by loadRecommendData.
     */
    private boolean loadMoreComplete;//标识加载更多请求最后一页是否拉取结束
    /**
     * Holds every page loaded so far; the same list instance is handed to the adapter on each
     * refresh.
     */
    private List<SortGoodsDataList> dataList = new ArrayList<>();
    private RecommendGoodsManagerV2 recommendGoodsManager;

    private RecyclerView recyclerView;
    RecommendProductStaggeredDecoration itemDecoration;

    public V2RecommendGoodsListHelper(Context context, V2RecommendGoodsListParam.Scence scence) {
        this.context = context;
        // Only a context that is itself an AppCompatActivity is registered; a wrapped context
        // never gets onStop or onDestroy.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

        listGoodsExposure = new ListGoodsExposure();
        recommendGoodsManager = new RecommendGoodsManagerV2(scence);
        viewFooter = new XListViewFooter(context);
    }

    public void onAttachRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // When the adapter is not a V2RecommendGoodsAdapter or is not set yet, mAdapter stays null
        // and refreshList dereferences it, so the adapter must be set before this call.
        if (recyclerView.getAdapter() instanceof V2RecommendGoodsAdapter) {
            V2RecommendGoodsAdapter adapter = (V2RecommendGoodsAdapter) recyclerView.getAdapter();
            adapter.setFootView(viewFooter);
            mAdapter = adapter;
        }

        // Listeners are added on every call, while the decoration below is guarded, so this is
        // meant to run once per RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    // The cast and the second index assume a staggered grid with at least two
                    // spans; any exception here is swallowed.
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int[] firstPositions = new int[layoutManager.getSpanCount()];
                    layoutManager.findFirstVisibleItemPositions(firstPositions);
                    int lastFirstPos = Math.min(firstPositions[0], firstPositions[1]);
                } catch (Exception e) {

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int lastPosition = getLastVisibleItemPosition();
                // 判断是否是最后一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0 && lastPosition >= itemCount - 1 && mScrollPosition <= lastPosition && !loadMoreComplete) {
                    if (isLoadingMore) {
                        System.out.println("debug goods total: isLoadingMore !!!");
                    } else {
                        setLoadMoreState(true);
                        // false makes the result append to dataList instead of replacing it.
                        loadRecommendGoodsList(false);
                    }
                }

                mScrollPosition = lastPosition;
            }
        });


        if (itemDecoration == null) {
            itemDecoration = new RecommendProductStaggeredDecoration();
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Each item view is wrapped in a ViewGroup; only its first child is checked for a
                // product item.
                if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup.getChildAt(0) instanceof V2ProductItemView) {
                        V2ProductItemView itemView = (V2ProductItemView) viewGroup.getChildAt(0);
                        int position = itemView.getPosition();
                        V2Goods goods = itemView.getGoods();

                        // The key is the position; the set is cleared whenever the list is
                        // replaced, so new goods at earlier positions are recorded again.
                        if (!hasRecordExposePosition.contains(position)) {
                            System.out.println("列表曝光埋点 position = " + position);
                            listGoodsExposure.add(goods);
                            hasRecordExposePosition.add(position);
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setScene(V2RecommendGoodsListParam.Scence scene) {
        if (recommendGoodsManager != null) {
            recommendGoodsManager.setScene(scene);
        }
    }

    /**
     * loadMoreComplete is reset first so paging can resume. When recommendations are switched off,
     * the data and the position set are cleared and an empty list is shown, and nothing is posted
     * or requested. On the open path the position set is cleared when the first page replaces the list.
     */
    public void loadRecommendData(final Context context) {
        setLoadMoreComplete(false);

        if (!RecommendSettingManager.isOpen()) {
            hasRecordExposePosition.clear();
            dataList.clear();
            refreshList();

            return;
        }

        // Goods collected so far are posted before the first-page request is sent.
        listGoodsExposure.post(context);
        recommendGoodsManager.loadRecommendData(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> goodsListData, boolean isNextPage) {
                // The progress indicator is hidden on both success and failure.
                FLowerSupport.hideProgress(context);
                setLoadMoreState(false);
                setRecommendGoodsListData(goodsListData);
                // No next page marks the end, so the footer shows its end view and scrolling stops
                // requesting.
                if (!isNextPage) {
                    setLoadMoreComplete(true);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                FLowerSupport.hideProgress(context);
                // Data is kept and loadMoreComplete stays false, so scrolling to the bottom again
                // retries.
                setLoadMoreState(false);
            }
        });
    }


    public void loadRecommendGoodsList(final boolean isRefresh) {
        // Collected goods are posted before each page request as well.
        listGoodsExposure.post(context);
        recommendGoodsManager.loadRecommendGoodsList(
                new RecommendGoodsManagerV2.Callback() {
                    @Override
                    public void onSuccess(List<SortGoodsDataList> goodsListData, boolean isNextPage) {
                        setLoadMoreState(false);
                        // A refresh replaces the list and clears recorded positions; otherwise the
                        // page is appended.
                        if (isRefresh) {
                            setRecommendGoodsListData(goodsListData);
                        } else {
                            appendRecommendGoodsListData(goodsListData);
                        }
                        if (!isNextPage) {
                            setLoadMoreComplete(true);
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        setLoadMoreState(false);
                    }
                });
    }

    public void setRecommendGoodsListData(List<SortGoodsDataList> goodsListData) {
        dataList.clear();
        // Positions now refer to the new list, so clearing lets goods at earlier positions be
        // recorded again.
        hasRecordExposePosition.clear();
        if (goodsListData != null) {
            dataList.addAll(goodsListData);
        }
        refreshList();
    }

    public void appendRecommendGoodsListData(List<SortGoodsDataList> goodsListData) {
        // The position set is kept on append, so items already shown are not recorded twice.
        if (goodsListData != null) {
            dataList.addAll(goodsListData);
        }
        refreshList();
    }

    private void refreshList() {
        // Requires mAdapter, set in onAttachRecycleView.
        mAdapter.refreshRecommendListDataV2(dataList);
    }

    /**
     * Returns 0 for an unknown or missing layout manager; for a staggered grid it takes the
     * largest last position across spans.
     */
    public int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int last = 0;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            last = gridLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            last = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            int[] lastPos = null;
            lastPos = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);

            // get max
            for (int position : lastPos) {
                last = Math.max(last, position);
            }
        }
        return last;
    }

    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        // The footer mirrors the loading flag, showing loading while a request is pending and
        // normal otherwise.
        if (isLoadingMore) {
            viewFooter.setState(XListViewFooter.STATE_LOADING);
        } else {
            viewFooter.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void setLoadMoreComplete(boolean isLoadComplete) {
        loadMoreComplete = isLoadComplete;
        // The footer is created in the constructor, so this check only guards a null footer.
        if (viewFooter != null) {
            viewFooter.showEndView(isLoadComplete);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            // Goods are posted and then cleaned on each stop; onDestroy cleans once more.
            listGoodsExposure.post(context);
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
