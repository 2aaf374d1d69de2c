/*
 * Shows recommended goods in a two-column staggered grid and loads another page when the user
 * stops scrolling at the end of the list. Pages come back through RecommendGoodsManagerV2
 * callbacks into dataList, and the whole list is pushed to the adapter on each change. The footer
 * shows the loading or end state, following isLoadingMore and loadMoreComplete. Each product item
 * that attaches is queued once per position into ListGoodsExposure; the queue is posted before
 * each load and when the activity stops. setScene must run before any load call, because only it
 * creates the manager.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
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

public class V2RecommendGoodsListView extends RecyclerView implements LifecycleObserver {
    /**
     * Set once a response reports no next page. It blocks the scroll trigger until clear,
     * loadRecommendData or setLoadMoreComplete(false) resets it.
     */
    private boolean loadMoreComplete;
    /** 是否在加载 */
    boolean isLoadingMore;
    /**
     * Last visible position seen at the previous scroll-state change. A load only fires when the
     * new last position is not smaller, so scrolling back up at the end does not request a page.
     */
    private int mScrollPosition;
    private V2RecommendGoodsAdapter mAdapter;
    private XListViewFooter viewFooter;
    private List<SortGoodsDataList> dataList = new ArrayList<>();

    /**
     * Adapter positions already queued for exposure, so a recycled view that attaches again at the
     * same position is not counted twice; cleared whenever the list is replaced.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();

    private RecommendGoodsManagerV2 recommendGoodsManager;
    private ListGoodsExposure listGoodsExposure;

    private RecommendProductStaggeredDecoration itemDecoration;

    public V2RecommendGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Only an AppCompatActivity context is observed, so in any other context the ON_STOP and
        // ON_DESTROY handlers never run.
        if (context instanceof AppCompatActivity) {
            Lifecycle lifecycle = ((AppCompatActivity) context).getLifecycle();
            lifecycle.addObserver(this);
        }

        listGoodsExposure = new ListGoodsExposure();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewFooter = new XListViewFooter(context);
        mAdapter = new V2RecommendGoodsAdapter();
        mAdapter.setFootView(viewFooter);
        setLayoutManager(layoutManager);
        setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final LayoutManager layoutManager = recyclerView.getLayoutManager();

                int childCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int lastPostion = getLastVisibleItemPosition();

                // Example: with 21 items, an idle stop whose last visible position is 20 passes
                // the end test, provided the previous position was 20 or less and loading is not
                // complete.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && childCount > 0 && (lastPostion >= totalCount - 1)
                        && mScrollPosition <= lastPostion && !loadMoreComplete) {

                    // A second idle stop while a page is in flight only logs; isLoadingMore is
                    // cleared by either callback of loadRecommendGoodsList.
                    if (isLoadingMore) {
                        System.out.println("debug goods total: isLoadingMore !!!");
                    } else {
                        setLoadMoreState(true);
                        loadRecommendGoodsList(false);
                    }
                }
                // Updated on every state change, not only idle ones, so the comparison above is
                // against the latest event of any kind.
                mScrollPosition = lastPostion;
            }
        });

        itemDecoration = new RecommendProductStaggeredDecoration();
        addItemDecoration(itemDecoration);

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // Only item roots whose first child is a V2ProductItemView count, so headers,
                    // the footer and other rows are skipped.
                    if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0) instanceof V2ProductItemView) {
                        V2ProductItemView v = (V2ProductItemView) viewGroup.getChildAt(0);
                        int position = v.getPosition();
                        V2Goods goods = v.getGoods();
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
        recommendGoodsManager = new RecommendGoodsManagerV2(scene);
    }

    public void clear() {
        hasRecordExposePosition.clear();
        setLoadMoreComplete(false);
        dataList.clear();
        refreshList();
    }

    public void loadRecommendData(final Context context) {
        setLoadMoreComplete(false);
        // With recommendations turned off, the list is emptied and no request is made; the end
        // flag stays false.
        if (!RecommendSettingManager.isOpen()) {
            hasRecordExposePosition.clear();
            dataList.clear();
            refreshList();
            return;
        }
        // Pending exposures are sent before the request, because the list they were recorded
        // against is about to be replaced.
        listGoodsExposure.post(getContext());
        recommendGoodsManager.loadRecommendData(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> dataList, boolean hasNext) {
                FLowerSupport.hideProgress(context);
                setLoadMoreState(false);
                setRecommendGoodsListData(dataList);
                if (!hasNext) {
                    setLoadMoreComplete(true);
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                FLowerSupport.hideProgress(context);
                setLoadMoreState(false);
            }
        });
    }

    /**
     * Fetches the next page, or a replacement list when isRefresh is true. Unlike
     * loadRecommendData, it does not check the recommend setting or hide progress.
     */
    public void loadRecommendGoodsList(final boolean isRefresh) {
        listGoodsExposure.post(getContext());
        recommendGoodsManager.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> dataList, boolean hasNext) {
                setLoadMoreState(false);
                if (isRefresh) {
                    setRecommendGoodsListData(dataList);
                } else {
                    appendRecommendGoodsListData(dataList);
                }
                if (!hasNext) {
                    setLoadMoreComplete(true);
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                setLoadMoreState(false);
            }
        });
    }

    /**
     * Forgets exposed positions because the same positions now hold different goods; a null list
     * leaves the view empty.
     */
    public void setRecommendGoodsListData(List<SortGoodsDataList> dataList) {
        this.dataList.clear();
        hasRecordExposePosition.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        refreshList();
    }

    /**
     * Appends without clearing exposure positions, so positions already seen stay recorded; a null
     * list only triggers a refresh.
     */
    public void appendRecommendGoodsListData(List<SortGoodsDataList> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        refreshList();
    }

    public void setHeaderView(View headerView) {
        mAdapter.setHeaderView(headerView);
        refreshList();
    }

    private void refreshList() {
        mAdapter.refreshRecommendListDataV2(dataList);
    }

    /**
     * Returns the highest visible adapter position, or 0 when none is reported. In the staggered
     * grid each span reports its own last position and the largest wins, so spans at 7 and 9 give
     * 9; values below 0 leave the result at 0.
     */
    public int getLastVisibleItemPosition() {
        final LayoutManager manager = this.getLayoutManager();
        int lastPostion = 0;
        if (manager instanceof GridLayoutManager) {
            lastPostion = ((GridLayoutManager) manager).findLastVisibleItemPosition();

        } else if (manager instanceof LinearLayoutManager) {
            lastPostion = ((LinearLayoutManager) manager).findLastVisibleItemPosition();

        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) manager;
            int[] lastPositions = slm.findLastVisibleItemPositions(new int[slm.getSpanCount()]);
            //得到最后一个可见的item的位置
            for (int pos : lastPositions) {
                lastPostion = Math.max(lastPostion, pos);
            }
        }
        return lastPostion;
    }

    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;

        if (isLoadingMore) {
            viewFooter.setState(XListViewFooter.STATE_LOADING);
        } else {
            viewFooter.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void setLoadMoreComplete(boolean loadMoreComplete) {
        this.loadMoreComplete = loadMoreComplete;
        if (viewFooter != null) {
            viewFooter.showEndView(loadMoreComplete);
        }
    }

    /**
     * Sends queued exposures and then empties the queue when the activity stops. A failure is only
     * printed, so it cannot break the lifecycle callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clean() runs here, since ON_STOP, which comes before ON_DESTROY, has already posted the
     * queue.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
