/*
 * A two-column staggered RecyclerView that pages through a goods list and, once the list is
 * exhausted, appends pages of recommended goods. Goods pages come from SortGoodsListDataManagerV2
 * and recommendation pages from RecommendGoodsManagerV2; each response becomes rows added to
 * mDataSource, the list handed to the adapter at init, followed by notifyDataSetChanged. An idle
 * scroll to the bottom triggers loadMoreData through onLoadMoreListener, and the isLoading and
 * isLoadingMore flags keep requests from overlapping. Each attached goods row is recorded once per
 * position for exposure and posted on activity stop and before every request. setParam must be
 * called before requestDataList, because the result callbacks and isFilterEmpty read param.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.warehouse.WareHouse;
import com.velrara.sdk.userlog.manager.UserLogManager;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.sale.adapter.ProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.manager.SortGoodsListDataManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.RecommendGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.V2RecommendGoodsListResultV2;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2GoodsListView extends RecyclerView implements LifecycleObserver {

    /**
     * Set in requestDataList and cleared in both of its callbacks, so any goods request, refresh
     * or next page, drops further calls until it answers.
     */
    boolean isLoading;
    /**
     * Set by the bottom-of-list scroll check and the recommendation loaders, cleared by
     * stopLoadMore; while true, reaching the bottom again does not call the load-more listener.
     */
    boolean isLoadingMore;
    /**
     * Decides whether isFilterEmpty also requires the brand in param to be empty.
     */
    private boolean isBrandSource;
    ListGoodsExposure listGoodsExposure;
    V2ProductItemRecyclerViewAdapter mAdapter;
    XListViewFooter mFooterView;
    /**
     * Adapter positions already added to the exposure list, so a row scrolled out and back in is
     * counted once; emptied on each refresh.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Last visible position seen at the previous scroll-state change; the bottom check needs the
     * current one to be at least this, so a scroll that moved upward does not load more.
     */
    private int mScrollPosition;
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();
    private V2ProductListParam param;
    /**
     * Pending request for recommendation pages; kept so a newer request, a refresh or onDestory
     * can dispose it.
     */
    private DisposableObserver<V2RecommendGoodsListResultV2> requestRecommendGoodsTask;
    /**
     * Pending request for recommendations seeded by goods IDs, disposed before a new one starts
     * and in onDestory.
     */
    private DisposableObserver<V2RecommendGoodsListResultV2> requestRecommendGoodsIdTask;
    private V2RecommendGoodsListParam.Scence recommendScence = V2RecommendGoodsListParam.Scence.COMMON_GOODS_LIST;
    private RecommendGoodsManagerV2 recommendGoodsManager;
    /**
     * Goods rows of the most recent non-empty goods page; an empty page leaves the earlier entries
     * in place, so recommendation seeds may come from a previous result.
     */
    private List<V2Goods> lastSearchTop20GoodsList = new ArrayList<>();
    OnLoadDataCallback onLoadDataCallback;
    /**
     * Optional; every use checks for null, so the counter and scroll-top view only update once it
     * is set.
     */
    private GoodsListScrollTopView gotoTopView;

    public V2GoodsListView(Context context) {
        super(context);
        init(context);
    }

    public V2GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private SortGoodsListDataManagerV2 goodsListDataManager;

    /**
     * Managers are created before the adapter, the adapter is given mDataSource before the footer
     * is added, and the scroll and attach listeners are installed last.
     */
    private void init(Context context) {

        goodsListDataManager = new SortGoodsListDataManagerV2();
        recommendGoodsManager = new RecommendGoodsManagerV2(recommendScence);


        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Changed rows are rebound in place instead of being cross-faded by the animator.
        animator.setSupportsChangeAnimations(false);
        setItemAnimator(animator);
        // Two vertical columns, so getLastVisibleItemPosition takes its staggered branch.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        addItemDecoration(new ProductStaggeredDecoration(context));

        setOnTouchListener(touchListener);
        mFooterView = new XListViewFooter(context);
        mAdapter = new V2ProductItemRecyclerViewAdapter(context);
        mAdapter.setShowRanking(true);
        mAdapter.updateData(mDataSource);
        mAdapter.addFooterView(mFooterView);
        setAdapter(mAdapter);

        // The cast throws for any context that is not an AppCompatActivity; that is caught, and
        // then onStop and onDestory are never called for this view.
        try {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        } catch (Exception e) {
            // context 不是 AppCompatActivity 时不监听生命周期
        }

        listGoodsExposure = new ListGoodsExposure();

        // Exposure is recorded as rows attach, that is, as they scroll into the window.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

                if (view instanceof V2ProductItemView) {
                    V2ProductItemView productItemView = (V2ProductItemView) view;
                    int position = productItemView.getPosition();
                    V2Goods goods = productItemView.getGoods();
                    // Keyed by adapter position rather than goods, so after a refresh resets the
                    // set the same goods at a new position count again.
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("列表曝光埋点 position = " + position);
                        listGoodsExposure.add(goods);
                        hasRecordExposePosition.add(position);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view instanceof V2ProductItemView) {
                    V2ProductItemView productItemView = (V2ProductItemView) view;
                    int position = productItemView.getPosition();
                }
            }
        });

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Child count is zero while nothing is laid out, which keeps an empty list from
                // triggering load-more.
                int visibleCount = manager.getChildCount();
                int totalCount = manager.getItemCount();
                int lastVisiblePosition = 0;
                lastVisiblePosition = getLastVisibleItemPosition();
                // Example: 20 goods plus the footer give totalCount 21; stopping with position 20
                // visible after a previous value of 18 gives 20 >= 20 and 18 <= 20, so load-more
                // starts.
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&  visibleCount > 0 && (lastVisiblePosition >= totalCount -1 && mScrollPosition <= lastVisiblePosition)) {
                    if(isLoadingMore) {
                        System.out.println("debug goods total: isLoadingMore !!!");
                    } else {
                        // The flag is raised before the listener runs, so a second idle event
                        // during the request only logs.
                        setLoadMoreState(true);
                        if(null != onLoadMoreListener) {
                            onLoadMoreListener.loadMore();
                        }
                    }
                }
                // Updated on every state change, including dragging and settling, not only at
                // idle.
                mScrollPosition = lastVisiblePosition;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Computes the "items seen" number for the scroll-top view from the last visible
                // position, one-based while short of the last row.
                int currentPosition = getLastVisibleItemPosition();
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    int showPosition = 0;
                    if (mAdapter.getItemCount() > currentPosition) {
                        // Example: 21 items with position 10 last visible shows 11; with the last
                        // row, position 20, visible it shows 20.
                        if (mAdapter.getItemCount() - 1 != currentPosition) {
                            showPosition = currentPosition + 1;
                        } else {
                            showPosition = currentPosition;
                        }
                    } else {
                        // Reached only when the last visible position is at or past the item
                        // count; then an even goods total uses the item count and an odd one the
                        // item count minus one.
                        if(mAdapter.getGoodListTotal() % 2 == 0) {//商品总数为偶数。
                            currentPosition = mAdapter.getItemCount();
                        } else {
                            currentPosition = mAdapter.getItemCount() - 1;
                        }
                        showPosition = currentPosition;
                    }
                    // A header row takes position 0, so the number drops by one, never below zero.
                    if (mAdapter.getHeaderView() != null) {
                        showPosition = Math.max(0, showPosition - 1);
                    }
                    // Rows after the goods, such as the footer or recommendations, can push the
                    // number past the goods total; it is capped there, e.g. 35 becomes 20 for a
                    // total of 20.
                    if(showPosition > mAdapter.getGoodListTotal()) {
                        showPosition = mAdapter.getGoodListTotal();
                    }
                    if (gotoTopView != null){
                        gotoTopView.setCurrentText(String.valueOf(showPosition));
                    }
                } else {
                    if (gotoTopView != null){
                        gotoTopView.setCurrentText("--");
                    }
                }
            }
        });

        // Load-more goes through loadMoreData, which picks goods or recommendations; retry from
        // the adapter does a full refresh.
        setOnLoadMoreListener(() -> loadMoreData());
        setOnRetryListener(() -> {
            requestDataList(true);
        });
    }

    /**
     * Returns 0 when no layout manager matches or none is set.
     */
    public int getLastVisibleItemPosition() {
        int lastVisiblePosition = 0;
        RecyclerView.LayoutManager manager = getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
            // Each span ends at its own position, so the largest is taken, e.g. [18, 19] gives 19;
            // a span reporting -1 is ignored because the maximum starts at 0.
            int[] lastVisiblePositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
            for(int i : lastVisiblePositions) {
                lastVisiblePosition = Math.max(lastVisiblePosition, i);
            }
        }
        return lastVisiblePosition;
    }

    /**
     * Shows or hides the scroll-top view by finger direction; it returns false so the RecyclerView
     * still scrolls.
     */
    View.OnTouchListener touchListener = new OnTouchListener() {

        // -1 means no gesture in progress; moves are ignored until a down event sets it.
        private float mLastY = -1; // save event y

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float deltaY = ev.getY();
                    final float y = mLastY;
                    if (y >= 0) {
                        if (deltaY > y) {
                            // The 20-pixel threshold is per move event, since mLastY is updated
                            // after every move, so slow drags in small steps never switch the
                            // view.
                            if (20 < deltaY - y) {
                                if (gotoTopView != null) {
                                    gotoTopView.changeScrollTopView(true);
                                }
                            }
                        } else {
                            if (20 < y - deltaY) {
                                if (gotoTopView != null) {
                                    gotoTopView.changeScrollTopView(false);
                                }
                            }
                        }
                    }
                    mLastY = deltaY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mLastY = -1;
                    break;
                default:
                    break;
            }

            return false;
        }
    };

    /**
     * Called on refresh so rows of the new result are recorded again from position 0.
     */
    public void resetLastExposePostion(){
        hasRecordExposePosition.clear();
    }

    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    /** 底部显示加载中状态 */
    public void loadMore() {
        showEndView(false);
        mFooterView.setState(XListViewFooter.STATE_LOADING);
    }

    /** 加载更多完成后的调用 */
    public void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
        setLoadMoreState(false);
    }

    /** 显示"没有更多数据了" */
    public void showEndView(boolean show) {
        mFooterView.showEndView(show);
    }

    public View getFootView() {
        return mFooterView;
    }

    public List<BaseAdapterModel> getDataSource() {
        return mDataSource;
    }

    /**
     * Empties the row list the adapter was given and redraws.
     */
    public void clear() {
        mDataSource.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps each goods item as a two-column product row and hands the batch to the adapter; a null
     * list hands over an empty batch.
     */
    public void append(List<V2Goods> data) {
        List<BaseAdapterModel> list = new ArrayList<>();
        if (data != null) {
            for (V2Goods item : data) {
                BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
                baseAdapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                baseAdapterModel.setData(item);
                list.add(baseAdapterModel);
            }
        }
        mAdapter.append(list);
    }

    /**
     * Turns a goods page into rows: isRefresh clears rows first, result is the manager's
     * no-more-pages flag, and total drives the counter and scroll-top view.
     */
    public void setGoodsListResponseV2(SortGoodsListResponseV2 data, boolean isRefresh, boolean result, int total, boolean isFilterEmpty) {
        // Resets the footer and isLoadingMore before rows change, for success with or without
        // data.
        stopLoadMore();
        if (isRefresh) {
            clear();
        }

        if (data != null) {
            if(null != data.dataList) {
                // Seed goods are replaced only by a page that has entries.
                if(!data.dataList.isEmpty()) {
                    lastSearchTop20GoodsList.clear();
                }
                for(SortGoodsDataList sortGoodsDataList : data.dataList) {
                    // Entries that convert to null add no row, yet goods entries still count as
                    // recommendation seeds.
                    BaseAdapterModel baseAdapterModel = sortGoodsDataList.convertToGoodsList(false);
                    if (null != baseAdapterModel) {
                        mDataSource.add(baseAdapterModel);
                    }
                    if(sortGoodsDataList.isTypeGoods()) {
                        lastSearchTop20GoodsList.add(sortGoodsDataList.goods);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            setGoodListTotal(total);
            // The end text shows only when the manager has no more pages and at least one row
            // exists.
            boolean isShowEnd = !mDataSource.isEmpty() && result;
            showEndView(isShowEnd);
        }
        // This runs even when data is null. A list that finds nothing gets the adapter's empty
        // row; with a filter set, recommendations based on the seed goods follow it.
        if (getDataSource().isEmpty()) {
            if (isFilterEmpty) {
                BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
                baseAdapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY);
                mDataSource.add(baseAdapterModel);
            } else {
                BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
                baseAdapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY);
                mDataSource.add(baseAdapterModel);
                loadRecommendGoodsIdList();
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The scroll-top view is hidden when the total is 0 and shown otherwise.
     */
    public void setGoodListTotal(int total) {
        mAdapter.setGoodListTotal(total);
        if (gotoTopView != null) {
            gotoTopView.setTotal(total);
            gotoTopView.setVisibility(total != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isEmpty() {
        return mDataSource.isEmpty();
    }

    /**
     * Starts a smooth scroll, then jumps to position 0 after 200 ms so the list ends at the top
     * even if the smooth scroll has not finished.
     */
    public void scrollToTop() {
        smoothScrollToPosition(0);
        postDelayed(() -> scrollToPosition(0), 200);
    }

    public void setFromType(int fromType) {
        if (mAdapter != null) {
            mAdapter.setFromType(fromType);
        }
    }

    public void setCategoryInfo(String parentCategoryName, String bigCategoryName) {
        mAdapter.setCategoryInfo(parentCategoryName, bigCategoryName);
    }

    /**
     * Every row is replaced with the adapter's empty row, the same row an empty result gets.
     */
    public void showError() {
        // clear redraws the emptied list; the second notify shows the added empty row.
        clear();
        BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
        baseAdapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY);
        mDataSource.add(baseAdapterModel);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Goods held by the data manager, not the rows shown in this view.
     */
    public List<V2Goods> getGoodsList() {
        return this.goodsListDataManager.getGoodsList();
    }

    public boolean isBrandSource() {
        return  isBrandSource;
    }

    public void setBrandSource(boolean brandSource) {
        isBrandSource = brandSource;
    }

    public boolean isFilterEmpty() {
        // Throws NullPointerException if setParam was not called; for brand source only the
        // filters must be empty, otherwise both filters and brand.
        return this.isBrandSource() ? param.isFilterEmpty() :  (param.isFilterEmpty() && param.isBrandEmpty());
    }

    public void setRecommendGoodsIds(List<String> recommendGoodsIdsV2) {
        if (goodsListDataManager != null) {
            goodsListDataManager.setRecommendGoodsIds(recommendGoodsIdsV2);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
            if (requestRecommendGoodsTask != null && !requestRecommendGoodsTask.isDisposed()) {
                requestRecommendGoodsTask.dispose();
            }
            if (requestRecommendGoodsIdTask != null && !requestRecommendGoodsIdTask.isDisposed()) {
                requestRecommendGoodsIdTask.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setGotoTopView(GoodsListScrollTopView gotoTopView) {
        this.gotoTopView = gotoTopView;
    }

    public void setOnRetryListener(V2ProductItemRecyclerViewAdapter.OnRetryListener onRetry) {
        mAdapter.setOnRetryListener(onRetry);
    }

    /**
     * Fetches recommendations seeded by the latest goods page, used when the list came back empty
     * with filters set; nothing happens unless the recommend setting is on and the scene's AB test
     * passes.
     */
    public void loadRecommendGoodsIdList() {
        if(!RecommendSettingManager.isOpen() || !StartUpInfoConfiguration.getInstance().abTestCheck(recommendScence.ABTest)) {
            return;
        }
        // Shows the loading footer and blocks scroll load-more until the response or error calls
        // stopLoadMore.
        setLoadMoreState(true);
        loadMore();
        if (requestRecommendGoodsIdTask != null && !requestRecommendGoodsIdTask.isDisposed()) {
            requestRecommendGoodsIdTask.dispose();
        }
        requestRecommendGoodsIdTask = new DisposableObserver<V2RecommendGoodsListResultV2>() {
            @Override
            public void onNext(V2RecommendGoodsListResultV2 response) {
                // Non-200 codes go to onError, which only stops load-more; no rows are added.
                if (response.code != 200) {
                    onError(new Exception(response.msg));
                    return;
                }
                stopLoadMore();
                RecommendGoodsListResponseV2 data = response.data;

                // A missing body or empty list adds no rows, but the adapter is still notified and
                // the end text updated.
                List<SortGoodsDataList> recommendGoodsIdListV2 = data != null ? data.dataList : null;
                if(null != recommendGoodsIdListV2
                        && recommendGoodsIdListV2.size() != 0) {
                    // A title row heads the recommended goods, and each of those goods is tagged
                    // with area "recommend".
                    BaseAdapterModel baseAdapterModel3 = new BaseAdapterModel();
                    baseAdapterModel3.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND);
                    mDataSource.add(baseAdapterModel3);

                    List<BaseAdapterModel> list = new ArrayList<>();
                    for(SortGoodsDataList typeGoodsId : recommendGoodsIdListV2) {
                        BaseAdapterModel goodsModel = typeGoodsId.convertToGoodsList(true);
                        if(null != goodsModel) {
                            goodsModel.setArea("recommend");
                            list.add(goodsModel);
                        }
                    }
                    mDataSource.addAll(list);
                }

                mAdapter.notifyDataSetChanged();

                // The end text follows the recommendation manager's paging, not the goods
                // manager's.
                boolean showEnd = !recommendGoodsManager.hasNextPage();
                showEndView(showEnd);
            }

            @Override
            public void onError(Throwable e) {
                stopLoadMore();
            }

            @Override
            public void onComplete() { }
        };

        // 取前10个商品ID查询推荐商品
        List<String> goodsIds = new ArrayList<>();
        // Up to 10 seeds: 25 stored goods give the first 10, 3 give 3; null entries are skipped
        // and do not count.
        for (int i = 0; i < Math.min(lastSearchTop20GoodsList.size(), 10); i++) {
            V2Goods goods = lastSearchTop20GoodsList.get(i);
            if (null != goods) {
                goodsIds.add(goods.goodsId);
            }
        }

        V2RecommendGoodsListParam param = new V2RecommendGoodsListParam();
        // IDs are joined with commas, e.g. ids a, b and c become "a,b,c".
        param.goodsIdList = TextUtils.join(",", goodsIds);
        param.isSameCategory = 0;
        param.scence = recommendScence.value;


        recommendGoodsManager.loadRecommendDataTask(param).subscribe(requestRecommendGoodsIdTask);
    }

    /**
     * Loads the next recommendation page; gated only by the recommend setting, without the AB test
     * used for the seeded request.
     */
    public void loadRecommendGoodsList(boolean isRefresh) {
        if(!RecommendSettingManager.isOpen()) {
            return;
        }
        setLoadMoreState(true);
        loadMore();
        if(null != recommendGoodsManager) {
            if(null != requestRecommendGoodsTask) {
                if (!requestRecommendGoodsTask.isDisposed()) {
                    requestRecommendGoodsTask.dispose();
                }
            }
            // Any earlier page request is disposed first, so two pages cannot append at once.
            requestRecommendGoodsTask = new DisposableObserver<V2RecommendGoodsListResultV2>() {
                @Override
                public void onNext(V2RecommendGoodsListResultV2 response) {
                    if (response.code != 200) {
                        onError(new Exception(response.msg));
                        return;
                    }
                    stopLoadMore();
                    RecommendGoodsListResponseV2 data = response.data;
                    List<SortGoodsDataList> recommendGoodsListV2 = data != null ? data.dataList : new ArrayList<>();
                    if (recommendGoodsListV2 != null && !recommendGoodsListV2.isEmpty()) {
                        // The title row is added only on a refresh; later pages append their
                        // goods under the header already in the list. A missing data body becomes
                        // an empty list, so nothing is added but the end marker is still updated.
                        if(isRefresh) {
                            BaseAdapterModel baseAdapterModel3 = new BaseAdapterModel();
                            baseAdapterModel3.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND);
                            mDataSource.add(baseAdapterModel3);
                        }

                        List<BaseAdapterModel> list = new ArrayList<>();
                        for (SortGoodsDataList typeGoodsId : recommendGoodsListV2) {
                            BaseAdapterModel goodsModel = typeGoodsId.convertToGoodsList(true);
                            if(null != goodsModel) {
                                goodsModel.setArea("recommend");
                                list.add(goodsModel);
                            }
                        }
                        mDataSource.addAll(list);
                    }

                    mAdapter.notifyDataSetChanged();

                    boolean showEnd = !recommendGoodsManager.hasNextPage();
                    showEndView(showEnd);
                }

                @Override
                public void onError(Throwable e) {
                    stopLoadMore();
                }

                @Override
                public void onComplete() {

                }
            };
            recommendGoodsManager.loadRecommendGoodsListTask().subscribe(requestRecommendGoodsTask);
        }
    }

    /**
     * False when there is no recommendation manager, which lets loadMoreData try recommendations.
     */
    public boolean recommendShowEnd() {
        if(null != recommendGoodsManager) {
            return !recommendGoodsManager.hasNextPage();
        }
        return false;
    }

    public void setParam(V2ProductListParam param) {
        this.param = param;
    }

    public void setAbt_config(String abt_config) {
        this.goodsListDataManager.setAbt_config(abt_config);
    }


    /** 请求商品列表 */
    public void requestDataList(boolean isRefresh) {
        requestDataList(isRefresh, true);
    }

    /**
     * isCalculateTotal only controls whether uploadTotalEvent is sent after success.
     */
    public void requestDataList(boolean isRefresh, boolean isCalculateTotal) {
        if(isLoading) {
            return;
        }
        isLoading = true;

        SortGoodsListDataManagerV2.OnGetDataListCallback onGetDataListCallback = new SortGoodsListDataManagerV2.OnGetDataListCallback() {
            @Override
            public void onSuccess(SortGoodsListResponseV2 data) {
                // The callback reads param and isFilterEmpty when the response arrives, so a param
                // replaced during the request is the one used.
                FLowerSupport.hideProgress(getContext());
                isLoading = false;
                boolean isFilterEmpty = isFilterEmpty();;
                // On refresh a pending recommendation page is dropped so it cannot append to the
                // new list, and recommendation paging restarts from the beginning.
                if (isRefresh) {
                    if (requestRecommendGoodsTask != null && !requestRecommendGoodsTask.isDisposed()) {
                        requestRecommendGoodsTask.dispose();
                    }
                    scrollToTop();
                    if(null != recommendGoodsManager) {
                        recommendGoodsManager.reset();
                    }
                }
                // 按标签或无库存筛选时使用数据管理器统计的总数
                int total = 0;
                // The manager's count is used when tagPms or filterNoStock equals 1; otherwise the
                // server's total is used, so data must not be null on this path.
                if(param.tagPms == 1 || param.filterNoStock == 1) {
                    total = goodsListDataManager.getTotal();
                } else {
                    total = data.total;
                }
                setGoodsListResponseV2(data, isRefresh, goodsListDataManager.isShowEnd(), total, isFilterEmpty);

                // An empty result with no filters set is logged as a warning, and its total is not
                // uploaded.
                boolean isEmptyWarning = goodsListDataManager.isDataEmpty() && isFilterEmpty;
                if (isEmptyWarning) {
                    makeListEmptyWarningLog(param);
                }

                if (onLoadDataCallback != null) {
                    onLoadDataCallback.onSuccess(data, isRefresh);
                }

                if (isCalculateTotal && !isEmptyWarning && onLoadDataCallback != null) {
                    onLoadDataCallback.uploadTotalEvent(total);
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                FLowerSupport.hideProgress(getContext());
                stopLoadMore();
                ToastUtils.showToast(status.getCode(), status.getMessage());
                isLoading = false;
                // The error row replaces the rows when code 103 comes back on a refresh or when
                // nothing is shown; otherwise current rows stay and only the toast appears.
                if ((103 == status.getCode() && isRefresh) || mDataSource.isEmpty()) {
                    showError();
                }
                if (onLoadDataCallback != null) {
                    onLoadDataCallback.onFailed(status);
                }
            }
        };
        // Pending exposures are sent before every request, refresh or next page; a refresh then
        // empties the exposure list and the position set.
        getListGoodsExposure().post(getContext());
        if (isRefresh) {
            showEndView(false);
            getListGoodsExposure().clean();
            resetLastExposePostion();
        }

        if(isRefresh) {
            // A refresh resets the manager and asks for the first page; otherwise the manager
            // fetches its next page.
            goodsListDataManager.reset();
            goodsListDataManager.requestDataList(param, onGetDataListCallback);
        } else {
            goodsListDataManager.loadMore(param, onGetDataListCallback);
        }
    }

    /**
     * Dropped while a goods request is pending; goods pages come first, then recommendation pages
     * only when param exists and has filters set.
     */
    private void loadMoreData() {
        if(isLoading) {
            return;
        }
        // 商品列表还有数据时继续加载，否则加载推荐商品
        if(!goodsListDataManager.isShowEnd()) {
            loadMore();
            requestDataList(false);
        } else if(!recommendShowEnd()) {
            if(null != param && !param.isFilterEmpty()) {
                loadMore();
                loadRecommendGoodsList(false);
            }
        }
    }

    public V2ProductListParam getParam() {
        // With no param set, a new default instance is returned each time and is not stored.
        return param == null ? new V2ProductListParam(null, null) : param;
    }



    /**
     * 设置商品列表加载结果回调。
     */
    public void setOnLoadDataCallback(OnLoadDataCallback onLoadDataCallback) {
        this.onLoadDataCallback = onLoadDataCallback;
    }

    /**
     * onSuccess and onFailed follow every goods request; uploadTotalEvent only follows a success
     * with isCalculateTotal set and no empty-list warning.
     */
    public interface OnLoadDataCallback {
        void onSuccess(SortGoodsListResponseV2 data, boolean isRefresh);

        void onFailed(VipAPIStatus status);

        void uploadTotalEvent(int total);
    }

    /**
     * 上报商品列表返回无商品,预警日志
     */
    private void makeListEmptyWarningLog(V2ProductListParam param) {
        VipAPIStatus status = new VipAPIStatus(-10245, "商品列表返回无商品预警");
        status.url("api.example/app/log/v1");
        String warehouse = WareHouse.getWarehouse(FlowerApplication.getAppContext());
        Map<String, String> logData = new HashMap<>();
        logData.put("adId", param.adId);
        logData.put("brandStoreSn", param.brandStoreSn);
        logData.put("tagAct", param.tagAct);
        logData.put("tagCoupon", param.tagCoupon);
        logData.put("warehouse", warehouse);
        UserLogManager.postApiLog("", warehouse, status, logData);
    }
}
