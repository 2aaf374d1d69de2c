/*
 * A recommended-goods adapter sets itself up in a RecyclerView as a two-column staggered grid with
 * a header and a loading footer. It fetches another page when the user stops scrolling at the end,
 * and it records which products were shown. attachRecyclerView must run first: it creates the
 * goods manager, the exposure collector and the footer, which loadMore, setLoadMoreState and
 * loadRecommmendGoodsList then use without null checks. Each product view attached to the window
 * is recorded once per position. The collected exposures are posted before a first-page load and
 * on activity stop, and cleaned on destroy. The first page goes through
 * refreshRecommendListDataV2, later pages through appendRecommendListDataV2, and both paths clear
 * the loading flag on success or failure.
 */
package com.jalsalia.vshhc.sdk.order.view;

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

import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.sale.adapter.RecommendProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderRecommendGoodsAdapter extends V2RecommendGoodsAdapter implements LifecycleObserver {

    /**
     * Adapter positions already reported. It is cleared when the first page reloads, because the
     * same positions then hold new goods.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    private ListGoodsExposure listGoodsExposure;

    /**
     * The last visible position seen at the previous scroll-state change; it is used to detect an
     * upward scroll.
     */
    int mScrollPosition;
    XListViewFooter viewFooter;
    RecommendGoodsManagerV2 recommendGoodsManager;
    boolean isLoadingMore;
    boolean loadMoreComplete;
    RecommendProductStaggeredDecoration itemDecoration;
    OnLoadMoreListener onLoadMoreListener;
    private RecyclerView mRecyclerView;


    public void attachRecyclerView(RecyclerView recyclerView, View emptyHeaderView, V2RecommendGoodsListParam.Scence scence) {
        // The lifecycle hooks below only run when the context is an AppCompatActivity; with any
        // other context, exposures are posted only on reload.
        if (recyclerView.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) recyclerView.getContext()).getLifecycle().addObserver(this);
        }
        initRecommend(scence);
        listGoodsExposure = new ListGoodsExposure();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // setAdapter triggers onAttachedToRecyclerView, which stores mRecyclerView;
        // getLastVisibleItemPosition depends on that.
        recyclerView.setAdapter(this);

        viewFooter = new XListViewFooter(recyclerView.getContext());
        this.setHeaderView(emptyHeaderView);
        this.setFootView(viewFooter);
        this.refreshRecommendListData(new ArrayList<>());
        itemDecoration = new RecommendProductStaggeredDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int totalCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = getLastVisibleItemPosition();
                // A page loads only on idle, when no load is running, children exist, the last
                // visible position reaches the final adapter item, the user has not scrolled up
                // since the last check, and loadMoreComplete is false. With 22 items, a last
                // visible position of 21 passes the end check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !OrderRecommendGoodsAdapter.this.isLoadingMore && totalCount > 0 && lastVisibleItem >= totalItemCount - 1 && mScrollPosition <= lastVisibleItem && !loadMoreComplete) {
                    setLoadMoreState(true);
                    loadMore();
                }
                // This is updated on every state change, not only on idle.
                mScrollPosition = lastVisibleItem;
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only rows whose first child is a product view count, so the header and footer
                // are skipped. The position comes from the product view itself.
                if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && ((ViewGroup) view).getChildAt(0) instanceof V2ProductItemView) {
                    V2ProductItemView productItemView = (V2ProductItemView) ((ViewGroup) view).getChildAt(0);
                    int pos = productItemView.getPosition();
                    V2Goods goods = productItemView.getGoods();
                    if (!hasRecordExposePosition.contains(pos)) {
                        System.out.println("列表曝光埋点 position = " + pos);
                        listGoodsExposure.add(goods);
                        hasRecordExposePosition.add(pos);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * The list this adapter is attached to, or null before it is.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void initRecommend(V2RecommendGoodsListParam.Scence scence) {
        recommendGoodsManager = new RecommendGoodsManagerV2(scence);
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it. The
     * adapter has to be attached, since getRecyclerView is dereferenced.
     */
    public int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        int lastvisibleitemposition = 0;
        if (layoutManager instanceof GridLayoutManager) {
            lastvisibleitemposition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastvisibleitemposition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            // Starting at 0 turns a span's "no position" result into 0; spans reporting [18, 21]
            // give 21.
            int max = 0;
            for (int position : lastPositions) {
                max = Math.max(max, position);
            }
            lastvisibleitemposition = max;
        }
        // Layout managers of any other type yield 0.
        return lastvisibleitemposition;
    }

    /**
     * Uses the footer without a null check, so this must not run before attachRecyclerView.
     */
    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        if (isLoadingMore) {
            viewFooter.setState(XListViewFooter.STATE_LOADING);
        } else {
            viewFooter.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Null-checked, so this may run before attachRecyclerView, for example at the start of
     * loadRecommmendGoodsList.
     */
    public void setLoadMoreComplete(boolean complete) {
        this.loadMoreComplete = complete;
        if (viewFooter != null) {
            this.viewFooter.showEndView(complete);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
    }

    /**
     * Exceptions while applying the page are printed and swallowed, and then the loading flag
     * stays set. On failure only the flag is cleared, so a later idle at the bottom can try again.
     */
    public void loadMore() {
        recommendGoodsManager.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> data, boolean isListEnd) {
                try {
                    // 更新数据
                    OrderRecommendGoodsAdapter.this.appendRecommendListDataV2(data);
                    setLoadMoreComplete(!isListEnd);
                    setLoadMoreState(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                setLoadMoreState(false);
            }
        });
    }

    public void loadRecommmendGoodsList() {
        // Defaults to the loadRecommendData path.
        loadRecommmendGoodsList(true);
    }

    /**
     * true requests through loadRecommendData, false through loadRecommendGoodsList; both use the
     * same callback.
     */
    public void loadRecommmendGoodsList(boolean isNeedSessionInvalidDialog) {
        setLoadMoreComplete(false);
        // 推荐未开启时清空列表，不请求接口
        if (!RecommendSettingManager.isOpen()) {
            this.hasRecordExposePosition.clear();
            this.goodsList.clear();
            this.refresh();
            return;
        }

        RecommendGoodsManagerV2.Callback callback = new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> goodsDataList, boolean isListEnd) {
                try {
                    // 更新数据
                    OrderRecommendGoodsAdapter.this.hasRecordExposePosition.clear();
                    OrderRecommendGoodsAdapter.this.refreshRecommendListDataV2(goodsDataList);
                    setLoadMoreComplete(!isListEnd);
                    setLoadMoreState(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                setLoadMoreState(false);
            }
        };

        // Runs before the request is sent, so exposures are posted even if the request later
        // fails.
        this.listGoodsExposure.post(getRecyclerView().getContext()); // 提交之前曝光数据
        if (isNeedSessionInvalidDialog)
            recommendGoodsManager.loadRecommendData(callback);
        else
            recommendGoodsManager.loadRecommendGoodsList(callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        // Posts on every stop; any exception is printed and ignored so the lifecycle dispatch goes
        // on.
        try {
            this.listGoodsExposure.post(getRecyclerView().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            this.listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnLoadMoreListener {

        void loadMore();

        void loadMoreComplete(boolean complete);
    }
}
