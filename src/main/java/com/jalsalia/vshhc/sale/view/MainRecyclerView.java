/*
 * Shows the home sale feed as a two-column staggered list: advertisement sections first, then a
 * block of recommended goods. setSalesListData and the recommend setters fill two source lists.
 * refreshList rebuilds the flat row list from both and hands it to the adapter, so every change to
 * either source goes through it. Scrolling shows or hides a go-top button and, when the list comes
 * to rest at the last item, asks the listener to load more; the footer and the loadMoreComplete
 * flag hold that paging state. Each product view that attaches is counted once per position into
 * an exposure batch, which is posted before paging and reloads and on activity stop, and cleaned
 * on destroy.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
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
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.sale.adapter.MainRecyclerViewAdapterV3;
import com.jalsalia.vshhc.sale.adapter.RecommendProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.help.MainDataParser;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.HotSaleTodayDataWrapper;
import com.jalsalia.vshhc.sale.model.MainBrandWallDataWrapper;
import com.jalsalia.vshhc.sale.model.MainCombineDataWrapper;
import com.jalsalia.vshhc.sale.model.MainGroupGoodsDataWrapper;
import com.jalsalia.vshhc.sale.model.MainRankingDataWrapper;
import com.jalsalia.vshhc.sale.model.NeigouOaBindDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Registers as a lifecycle observer only when created with an AppCompatActivity context; with any
 * other context the stop and destroy hooks below never run.
 */
public class MainRecyclerView extends RecyclerView implements LifecycleObserver {

    /**
     * Flat row list given to the adapter; refreshList rebuilds it from scratch, and the async
     * completion in setSalesListData re-sends this same instance.
     */
    private final List<QuickItemModel> mWrapperModels = new ArrayList<>();
    private List<SalesADDataItemV2> adOriginList = new ArrayList<>();
    /**
     * Parsed ad sections kept between rebuilds; shieldAdItem removes entries from it by reference.
     */
    private List<WrapperModel> salesADDataItemV2s = new ArrayList<>();

    /**
     * Recommended goods pages: replaced by setRecommendGoodsListData, extended by
     * appendRecommendGoodsListData, and each element yields at most one row.
     */
    private List<SortGoodsDataList> recommendDataList = new ArrayList<>();

    private MainRecyclerViewAdapterV3 mAdapter;
    /**
     * Adapter positions already counted for exposure; cleared when recommend data is reloaded or
     * cleared, so the same positions count again afterwards.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    /**
     * Last visible position seen at the previous scroll-state change; lets load-more fire only
     * when the list has not moved back up.
     */
    private int mScrollPosition;
    /**
     * Becomes true once a page reports no more data; it blocks further load-more triggers until
     * loadRecommendData resets it to false.
     */
    private boolean loadMoreComplete;
    private OnLoadMoreListener onLoadMoreListener;
    private XListViewFooter viewFooter;
    private RecommendGoodsManagerV2 recommendGoodsManager;
    private ListGoodsExposure listGoodsExposure;
    private View mGoTop;
    /**
     * Its showOaBindAd flag is passed to ArrayUtils.convert when sales data is parsed, so it must
     * be set before setSalesListData is called.
     */
    public NeigouOaBindDataWrapper neigouOaBindDataWrapper;

    public MainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            appCompatActivity.getLifecycle().addObserver(this);
        }
        neigouOaBindDataWrapper = new NeigouOaBindDataWrapper();
        listGoodsExposure = new ListGoodsExposure();
        recommendGoodsManager = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.MAIN);
        // Two spans; onScrolled reads entries 0 and 1 of the per-span position array, which relies
        // on this count.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewFooter = new XListViewFooter(context);
        mAdapter = new MainRecyclerViewAdapterV3();
        mAdapter.setFootView(viewFooter);
        setLayoutManager(layoutManager);
        setAdapter(mAdapter);

        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, @Px int dx, @Px int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Any exception here, for example mGoTop not yet set through setGoTopView, is
                    // caught and ignored, so the button keeps its current visibility.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) getLayoutManager();
                    int spanCount = staggeredGridLayoutManager.getSpanCount();
                    int[] firstVisibleItemPositions = new int[spanCount];
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
                    // The smaller of the two columns' first visible positions gives the topmost
                    // row; e.g. columns at 7 and 6 give 6, which is above 5, so the go-top button
                    // shows.
                    int firstPosition = Math.min(firstVisibleItemPositions[0], firstVisibleItemPositions[1]);
                    if (firstPosition > getFirstWarefarePosition()) {
                        mGoTop.setVisibility(View.VISIBLE);
                    } else {
                        mGoTop.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = getLastVisibleItemPosition();//得到最后显示的item在 所有items 中的位置

                // Load-more needs all of these: scrolling has stopped, views are shown, the last
                // visible position reaches the final item, it has not dropped since the previous
                // state change, and paging is not finished. Example: 40 items, last visible 39,
                // previous 35 gives a call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (visibleItemCount > 0) && (lastVisibleItemPosition >= totalItemCount - 1) && (mScrollPosition <= lastVisibleItemPosition)
                        && !loadMoreComplete) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.loadMore();
                    }
                }
                // Updated on every state change, not only when idle, so the check above always
                // compares against the previous change.
                mScrollPosition = lastVisibleItemPosition;
            }
        });
        itemDecoration = new RecommendProductStaggeredDecoration();
        addItemDecoration(itemDecoration);

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Rows are wrappers whose first child is the product view; only those rows are
                // counted for exposure.
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    if (group.getChildCount() > 0 &&
                            group.getChildAt(0) instanceof V2ProductItemView) {
                        V2ProductItemView goodsItem = (V2ProductItemView) group.getChildAt(0);
                        int position = goodsItem.getPosition();
                        V2Goods goods = goodsItem.getGoods();
                        // A position is counted once until the set is cleared, even if its view
                        // scrolls out and back in.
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

    RecommendProductStaggeredDecoration itemDecoration;

    /**
     * Posts the pending exposure batch first; the next page is fetched only when both the
     * recommend setting and the manager's AB test are on, otherwise the footer is left untouched.
     */
    public void loadMore() {
        listGoodsExposure.post(getContext());
        if (!RecommendSettingManager.isOpen()) {
            return;
        }
        if (recommendGoodsManager.isAbTestOpen()) {
            setLoadMoreState(true);
            recommendGoodsManager.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> dataList, boolean hasMore) {
                    setLoadMoreState(false);
                    appendRecommendGoodsListData(dataList);
                    // With no more pages the flag is set, so later idle scrolls at the bottom no
                    // longer call the listener.
                    if (!hasMore) {
                        MainRecyclerView.this.setLoadMoreComplete(true);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    // Failure only resets the footer; loadMoreComplete stays false, so the next
                    // idle scroll at the bottom tries again.
                    setLoadMoreState(false);
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * GridLayoutManager is checked before LinearLayoutManager because it is a subclass of it. For
     * the staggered case the maximum over spans wins, e.g. {12, 13} gives 13; other managers give
     * 0.
     */
    public int getLastVisibleItemPosition() {
        int lastVisibleItemPosition = 0;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            for (int value : lastPositions) {
                if (value > lastVisibleItemPosition) {
                    lastVisibleItemPosition = value;
                }
            }
        }
        return lastVisibleItemPosition;
    }

    /**
     * Parses the ad sections, collects one loader per section type that needs extra content (group
     * goods only when the recommend setting is open), rebuilds once at once, then rebuilds again
     * after the loaders end.
     */
    public void setSalesListData(Context context, List<SalesADDataItemV2> data) {
        salesADDataItemV2s.clear();
        List<WrapperModel> list = MainDataParser.parseV3(ArrayUtils.convert(data, neigouOaBindDataWrapper.showOaBindAd));
        if (list != null) {
            salesADDataItemV2s.addAll(list);
        }

        // Raw list of the loaders' Observables, later merged so they run together.
        List list1 = new ArrayList<>();
        if (list != null) {
            for (WrapperModel wrapperModel : list) {
                if (wrapperModel.getData() instanceof MainRankingDataWrapper) {
                    list1.add(((MainRankingDataWrapper) wrapperModel.getData()).loadData());
                } else if (wrapperModel.getData() instanceof HotSaleTodayDataWrapper) {
                    list1.add(((HotSaleTodayDataWrapper) wrapperModel.getData()).loadData(context));
                } else if (wrapperModel.getData() instanceof MainGroupGoodsDataWrapper) {
                    if (RecommendSettingManager.isOpen()) {
                        list1.add(((MainGroupGoodsDataWrapper) wrapperModel.getData()).loadData());
                    }
                } else if (wrapperModel.getData() instanceof MainCombineDataWrapper) {
                    list1.add(((MainCombineDataWrapper) wrapperModel.getData()).loadData( context ));
                } else if (wrapperModel.getData() instanceof MainBrandWallDataWrapper) {
                    list1.add(((MainBrandWallDataWrapper) wrapperModel.getData()).loadData());
                }
            }
        }
        // The first rebuild shows the sections straight away, before their extra content arrives.
        refreshList();

        // With no loaders there is no second refresh; the rebuild above is final.
        if (list1.size() != 0) {
            // By merge semantics, one failing source ends the stream through onError, which then
            // does the second refresh in place of onComplete.
            Observable.merge(list1).subscribe(new DisposableObserver<Object>() {
                @Override
                public void onNext(Object value) {

                }

                @Override
                public void onError(Throwable e) {
                    mAdapter.refreshListData(mWrapperModels);
                }

                @Override
                public void onComplete() {
                    mAdapter.refreshListData(mWrapperModels);
                }
            });
        }
    }

    /**
     * Null is treated as empty, and an empty list removes the whole recommend block, including its
     * boundary rows.
     */
    public void setRecommendGoodsListData(List<SortGoodsDataList> data) {
        recommendDataList.clear();
        if (data != null) {
            recommendDataList.addAll(data);
        }
        refreshList();
    }

    /**
     * Null adds nothing but still triggers a rebuild.
     */
    public void appendRecommendGoodsListData(List<SortGoodsDataList> data) {
        if (data != null) {
            recommendDataList.addAll(data);
        }
        refreshList();
    }

    /**
     * Starts a fresh recommend cycle: flushes exposure, forgets counted positions and reopens
     * paging before the first page loads. When recommends are off, the block is emptied and paging
     * is marked finished, so scrolling never asks for more.
     */
    public void loadRecommendData() {
        listGoodsExposure.post(getContext());
        hasRecordExposePosition.clear();
        setLoadMoreComplete(false);
        if (RecommendSettingManager.isOpen() && recommendGoodsManager.isAbTestOpen()) {
            recommendGoodsManager.loadRecommendData(new RecommendGoodsManagerV2.Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> dataList, boolean hasMore) {
                    setLoadMoreState(false);
                    setRecommendGoodsListData(dataList);
                    if (!hasMore) {
                        MainRecyclerView.this.setLoadMoreComplete(true);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    setLoadMoreState(false);
                }
            });
        } else {
            recommendDataList.clear();
            refreshList();
            setLoadMoreComplete(true);
        }
    }

    private static final int[] AD_ROW_TYPES = {MainRecyclerViewAdapterV3.TYPE_BANNER, MainRecyclerViewAdapterV3.TYPE_TEN_GRID,
            MainRecyclerViewAdapterV3.TYPE_TWO_GRID, MainRecyclerViewAdapterV3.TYPE_FOUR_GRID,
            MainRecyclerViewAdapterV3.TYPE_BRAND_GRID, MainRecyclerViewAdapterV3.TYPE_FILL_WIDTH};

    /**
     * Ad sections come first, then the recommend block between its two boundary rows; e.g. 3 ad
     * sections and 2 goods give 3 + 1 + 2 + 1 = 7 rows.
     */
    private void refreshList() {
        mWrapperModels.clear();
        if (salesADDataItemV2s != null) {
            for (WrapperModel wrapperModel : salesADDataItemV2s) {
                // parseV3 types are MainAdapterV3's (0..5); this adapter keys the same holders by its own.
                mWrapperModels.add(new QuickItemModel(wrapperModel, AD_ROW_TYPES[wrapperModel.getType()]));
            }
        }

        // 推荐商品前后各加一个起止项（类型 997 / 1000）
        if (recommendDataList != null && recommendDataList.size() != 0) {
            WrapperModel m = new WrapperModel();
            mWrapperModels.add(new QuickItemModel(m, 997));
            for (int i = 0; i < recommendDataList.size(); i++) {
                SortGoodsDataList sd = recommendDataList.get(i);
                WrapperModel wrapperModel = sd.convertToRecommendGoodsList();
                if (wrapperModel != null) {
                    // Position is the index in recommendDataList, so a skipped null conversion
                    // leaves a gap in the positions that follow.
                    wrapperModel.position = i;
                    mWrapperModels.add(new QuickItemModel(wrapperModel, wrapperModel.getType()));
                }
            }
            m = new WrapperModel();
            mWrapperModels.add(new QuickItemModel(m, 1000));
        }
        mAdapter.refreshListData(mWrapperModels);
    }

    /**
     * Reports the adapter's own count, not the size of mWrapperModels.
     */
    public int getListCount() {
        return mAdapter.getItemCount();
    }

    public void setGoTopView(View goTop) {
        mGoTop = goTop;
    }

    public void scrollToTop() {//滚回到顶部
        // Runs 200 ms later through the view's message queue rather than at once.
        postDelayed(() -> MainRecyclerView.this.scrollToPosition(0), 200);
    }

    public void setLoadMoreState(boolean isLoading) {
        if (isLoading) {
            viewFooter.setState(XListViewFooter.STATE_LOADING);
        } else {
            viewFooter.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Sets the flag, switches the footer's end view, and tells the listener; loadRecommendData
     * calls it with false at each reload.
     */
    public void setLoadMoreComplete(boolean complete) {
        loadMoreComplete = complete;
        viewFooter.showEndView(complete);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.loadMoreComplete(complete);
        }
    }

    public void clearRecommendData() {
        hasRecordExposePosition.clear();
        setRecommendGoodsListData(new ArrayList<>());
    }

    /**
     * Posts counted items when the activity stops, so they are sent even if no reload or paging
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
     * Drops the exposure batch when the activity is destroyed.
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
     * Redraws the current rows without rebuilding mWrapperModels.
     */
    public void reload() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by reference, not equals, so the caller must pass an instance taken from this list;
     * the list is then rebuilt.
     */
    public void shieldAdItem(WrapperModel wrapperModel) {
        Iterator<WrapperModel> iterator = salesADDataItemV2s.iterator();
        while (iterator.hasNext()) {
            WrapperModel v = iterator.next();
            if (v == wrapperModel) {
                iterator.remove();
            }
        }
        mAdapter.clearFocusShieldView();
        refreshList();
    }

    /**
     * Sends the shield request first, whether or not anything matches locally. Type 0 compares the
     * item's ad id, type 1 its goods id; any other type removes nothing.
     */
    public void shieldAdItemRecommend(String spScode, int spType) {
        CommonNetworks.shieldData(spScode, spType);
        Iterator<SortGoodsDataList> iterator = recommendDataList.iterator();
        while (iterator.hasNext()) {
            SortGoodsDataList wrapperModel = iterator.next();
            String adItemId = null;
            if (spType == 0) {
                if (wrapperModel.adInfoVo != null) {
                    adItemId = wrapperModel.adInfoVo.adId;
                }
            } else if (spType == 1) {
                adItemId = wrapperModel.goodsId;
            }
            if (adItemId != null && adItemId.equals(spScode)) {
                iterator.remove();
            }
        }
        mAdapter.clearFocusShieldView();
        refreshList();
    }

    /**
     * loadMore is called from an idle scroll at the bottom; loadMoreComplete is called from
     * setLoadMoreComplete with the same flag.
     */
    public interface OnLoadMoreListener {
        void loadMore();

        void loadMoreComplete(boolean complete);
    }

    /**
     * Fixed threshold: the go-top button shows only once the topmost visible position is above 5.
     */
    private int getFirstWarefarePosition() {
        return 5;
    }
}
