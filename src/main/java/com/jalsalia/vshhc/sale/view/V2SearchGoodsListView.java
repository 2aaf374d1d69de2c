/*
 * Shows search results, with recommended goods mixed in, in a two-column staggered grid with a
 * footer, and reports how many goods the user has scrolled past. Paging is left to the caller:
 * reaching the end while idle marks loading and calls OnLoadMoreListener, and the caller then
 * appends data and calls stopLoadMore. Each attached product item is queued once per position into
 * one of two exposure trackers, chosen by whether the goods is a recommendation. Both trackers are
 * posted when the activity stops. Clicks routed through the adapter also tag the activity's
 * page-stack entry with the area and position clicked.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.sale.adapter.ProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.model.V2Goods;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class V2SearchGoodsListView extends RecyclerView implements LifecycleObserver {

    private int mScrollPosition;
    /**
     * Always the adapter set on this view, kept in step by the setAdapter override.
     */
    V2ProductItemRecyclerViewAdapter mAdapter;
    XListViewFooter mFooterView;
    ProductStaggeredDecoration itemDecoration;
    /** 是否在加载 */
    boolean isLoadingMore;
    // listpage
    ListGoodsExposure listGoodsExposure;
    // recommend
    ListGoodsExposure recommendListGoodsExposure;
    /**
     * Only cleared by resetLastExposePostion, so callers reset it when positions start to hold new
     * goods.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    private OnLoadMoreListener onLoadMoreListener;
    private OnTotalShowListener onTotalShowListener;

    @SuppressWarnings("unchecked")
    public V2SearchGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A context that is not an AppCompatActivity throws ClassCastException, which is caught.
        // The view still works, but its ON_STOP and ON_DESTROY handlers never run.
        try {
            Lifecycle lifecycle = ((AppCompatActivity) getContext()).getLifecycle();
            lifecycle.addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both trackers share the searchResult first area and differ in the second, so plain
        // results and recommendations are reported separately.
        listGoodsExposure = new ListGoodsExposure();
        listGoodsExposure.setArea(new CpPageV2.Area().areaName("searchResult"),
                new CpPageV2.Area().areaName("searchResultGoodsList"), null);

        recommendListGoodsExposure = new ListGoodsExposure();
        recommendListGoodsExposure.setArea(new CpPageV2.Area().areaName("searchResult"),
                new CpPageV2.Area().areaName("searchResultRecommend"), null);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // With change animations off, items updated in place are redrawn directly instead of
        // cross-fading.
        defaultItemAnimator.setSupportsChangeAnimations(false);

        itemDecoration = new ProductStaggeredDecoration(context);
        this.setItemAnimator(defaultItemAnimator);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        this.setLayoutManager(layoutManager);
        this.addItemDecoration(itemDecoration);
        mFooterView = new XListViewFooter(context);

        mAdapter = new V2ProductItemRecyclerViewAdapter(context) {
            @Override
            public void goDetailPage(V2Goods goods, int position, String from) {
                super.goDetailPage(goods, position, from);

                // The stack entry is looked up by the time the activity was put on the stack; when
                // no entry matches, nothing is tagged.
                long put2StackTime = getPut2StackTime();
                CpPageV2.Stack pageStackByTimeStack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
                if (pageStackByTimeStack != null) {
                    if ("recommend".equals(from)) {
                        pageStackByTimeStack.area_one = new CpPageV2.Area().areaName("recommend");
                        pageStackByTimeStack.area_two = new CpPageV2.Area().index("" + position);
                    } else {
                        pageStackByTimeStack.area_one = new CpPageV2.Area().areaName(from);
                        pageStackByTimeStack.area_two = new CpPageV2.Area().index("" + position);
                    }
                }
            }

            @Override
            public void onClickMuitiColorGoodsDetail(V2Goods goods, String productId, int position, String from) {
                super.onClickMuitiColorGoodsDetail(goods, productId, position, from);
                long put2StackTime = getPut2StackTime();
                CpPageV2.Stack pageStackByTimeStack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
                if (pageStackByTimeStack != null) {
                    if ("recommend".equals(from)) {
                        pageStackByTimeStack.area_one = new CpPageV2.Area().areaName("recommend");
                        pageStackByTimeStack.area_two = new CpPageV2.Area().index("" + position);
                    } else {
                        pageStackByTimeStack.area_one = new CpPageV2.Area().areaName(from);
                        pageStackByTimeStack.area_two = new CpPageV2.Area().index("" + position);
                    }
                }
            }

            @Override
            public void goRanking(V2Goods goods, int position) {
                super.goRanking(goods, position);
                long put2StackTime = getPut2StackTime();
                CpPageV2.Stack pageStackByTimeStack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
                if (pageStackByTimeStack != null) {
                    // Ranking clicks are always tagged as the recommend area, whatever list the
                    // item is in.
                    pageStackByTimeStack.area_one = new CpPageV2.Area().areaName("recommend");
                    pageStackByTimeStack.area_two = new CpPageV2.Area().index("" + position);
                }
            }
        };
        mAdapter.setFromType(106);
        mAdapter.updateData(new ArrayList<>());
        mAdapter.addFooterView(mFooterView);
        mAdapter.setShowRanking(true);
        this.setAdapter(mAdapter);


        initExposureAndScroll();
    }

    private void initExposureAndScroll() {
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Rows are matched by either product view id; headers, the footer and other rows
                // have neither and are skipped.
                V2ProductItemView v = view.findViewById(R.id.main_goods);
                if (v == null) {
                    v = view.findViewById(R.id.main_recommend_product);
                }

                if (v != null) {
                    int position = v.getPosition();
                    V2Goods goods = v.getGoods();
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("搜索列表曝光埋点 position = " + position);
                        addExposure(goods);
                        hasRecordExposePosition.add(position);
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

                final LayoutManager layoutManager = recyclerView.getLayoutManager();

                int childCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int lastPostion = getLastVisibleItemPosition();

                // There is no end-of-data check here, so once loading is cleared the listener is
                // called again on every idle stop at the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && childCount > 0 && (lastPostion >= totalCount - 1)
                        && mScrollPosition <= lastPostion) {
                    // isLoadingMore stays true until stopLoadMore or setLoadMoreState(false) is
                    // called, so only one load is requested at a time.
                    if (isLoadingMore) {
                        System.out.println("debug goods total: isLoadingMore !!!");
                    } else {
                        setLoadMoreState(true);
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.loadMore();
                        }
                    }
                }
                mScrollPosition = lastPostion;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Turns the last visible position into a count of goods shown. Example with a
                // header, 20 goods and 22 items: last visible 15 becomes 16, and the header brings
                // it to 15. Last visible 21 is the final item, so it stays 21, the header brings
                // it to 20, and the cap keeps 20.
                int showTotal = getLastVisibleItemPosition();

                // 根据商品数量来计算是否要-1
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    if (mAdapter.getItemCount() > showTotal) {
                        if (mAdapter.getItemCount() - 1 != showTotal) {
                            showTotal++;
                        }
                    } else {
                        // Reached only when the last position is not below the item count; the
                        // parity of the goods total picks either the full item count or one less.
                        if (mAdapter.getGoodListTotal() % 2 == 0) {
                            showTotal = mAdapter.getItemCount();
                        } else {
                            showTotal = mAdapter.getItemCount() - 1;
                        }
                    }

                    if (mAdapter.getHeaderView() != null) {
                        showTotal = showTotal - 1;
                        showTotal = Math.max(0, showTotal);
                    }

                    // The count never goes above the goods total set through setGoodListTotal.
                    if (showTotal > mAdapter.getGoodListTotal()) {
                        showTotal = mAdapter.getGoodListTotal();
                    }

                    if (onTotalShowListener != null) {
                        onTotalShowListener.onTotalShow(String.valueOf(showTotal));
                    }
                } else {
                    if (onTotalShowListener != null) {
                        onTotalShowListener.onTotalShow("--");
                    }
                }
            }
        });
    }

    /**
     * Called after each load the listener started, to return the footer to normal and allow the
     * next load.
     */
    public void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
        setLoadMoreState(false);
    }

    public void showEndView(boolean status) {
        mFooterView.showEndView(status);
    }

    /**
     * The delayed call jumps to position 0 after 200 ms, wherever the smooth scroll has reached by
     * then.
     */
    public void scrollToTop() {

        smoothScrollToPosition(0);
        // 增加延时连续滚动到顶部
        this.postDelayed(() -> scrollToPosition(0), 200);
    }

    public void clear() {
        mAdapter.clear();
    }

    /**
     * One keyword goes to the adapter and to both exposure trackers, so clicks and exposures carry
     * the same search term.
     */
    public void setKeyword(String mKeyword) {
        mAdapter.setKeyword(mKeyword);
        this.listGoodsExposure.setSearchKeyword(mKeyword);
        this.recommendListGoodsExposure.setSearchKeyword(mKeyword);
    }

    /**
     * Only changes the footer; it does not set isLoadingMore, which the scroll listener sets
     * itself before calling the listener.
     */
    public void loadMore() {
        showEndView(false);
        mFooterView.setState(XListViewFooter.STATE_LOADING);
    }

    /**
     * Gives the page-stack time of the hosting activity from either BaseActivity type, or 0 for
     * any other context.
     */
    public long getPut2StackTime() {
        if (getContext() instanceof BaseActivity) {
            return ((BaseActivity) getContext()).getPut2StackTime();
        } else if (getContext() instanceof com.synerel.sdk.customui.activity.BaseActivity) {
            return ((com.synerel.sdk.customui.activity.BaseActivity) getContext()).getPut2StackTime();
        }
        return 0;
    }

    public void setZoneId(String zoneId) {
        mAdapter.setZoneId(zoneId);
    }



    public void setHeaderView(View headerView) {
        mAdapter.setHeaderView(headerView);
    }

    public void setGoodListTotal(int total) {
        mAdapter.setGoodListTotal(total);
    }

    public View getHeaderView() {
       return mAdapter.getHeaderView();
    }

    public void append(BaseAdapterModel model) {
        List list = new ArrayList<>();
        list.add(model);
        mAdapter.append(list);
    }

    public void append(List<BaseAdapterModel> dataList) {
        mAdapter.append(dataList);
    }

    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    public ListGoodsExposure getRecommendListGoodsExposure() {
        return recommendListGoodsExposure;
    }

    /**
     * Keeps mAdapter pointing at whatever adapter is set; an adapter that is not a
     * V2ProductItemRecyclerViewAdapter makes the cast throw ClassCastException.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        mAdapter = (V2ProductItemRecyclerViewAdapter) adapter;
    }

    /**
     * Returns the highest visible adapter position, or 0 when none is reported. In the staggered
     * grid the largest per-span value wins, so 7 and 9 give 9.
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

    /**
     * Lets goods at positions already seen be queued again, which is needed when new results
     * replace the list.
     */
    public void resetLastExposePostion() {
        hasRecordExposePosition.clear();
    }

    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnTotalShowListener(OnTotalShowListener onTotalShowListener) {
        this.onTotalShowListener = onTotalShowListener;
    }

    /**
     * Routes by the goods flag, so recommended items are reported under the recommend area.
     */
    private void addExposure(V2Goods goods) {
        if (goods.isRecommendGoods) {
            recommendListGoodsExposure.add(goods);
        } else {
            listGoodsExposure.add(goods);
        }
    }

    /**
     * Posts both queues when the activity stops; errors are only printed, so the lifecycle
     * callback does not throw.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
            recommendListGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties both trackers once the activity is destroyed; ON_STOP has already posted them by
     * then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
            recommendListGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the scroll listener once the end is reached and no load is in flight.
     */
    public interface OnLoadMoreListener {
        void loadMore();
    }

    /**
     * Receives the number of goods shown as text, or -- when the adapter is empty.
     */
    public interface OnTotalShowListener {
        void onTotalShow(String total);
    }
}
