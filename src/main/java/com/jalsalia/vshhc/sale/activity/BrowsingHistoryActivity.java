/*
 * Shows the user's browsing history as a vertical list of goods, loaded from the server in pages
 * of 20 once a background count of the stored entries is known. initData counts the entries off
 * the main thread. It then posts back to the main handler and either shows the empty state or
 * makes the first request. Pull-to-refresh and the retry button reset mStart to 0, while an idle
 * scroll that reaches the last item calls loadMore, which advances mStart. The requestGoodList
 * callback replaces or appends items and sets mHasMore and mIsLoading, and these two flags decide
 * whether paging may continue. A history-changed broadcast re-counts the entries, and the title
 * bar's right button clears all history after the user confirms.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bolts.Task;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.mine.controller.BrowsingHistoryController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BrowsingHistoryActivity extends BaseActivity {

    /**
     * Registered through provideBroadcastActions; when it arrives, onReceiveBroadcast re-queries
     * the stored count.
     */
    private static final String BROWSING_HISTORY_CHANGED_ACTION = "remove_browsinghistory_action";

    /**
     * Needs no extras; all loading starts in initData.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, BrowsingHistoryActivity.class));
    }

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private V2ProductItemRecyclerViewAdapter mAdapter;
    /**
     * Handed to the adapter in initView and cleared by requestGoodList, followed by
     * notifyDataSetChanged, whenever a first page or a refresh arrives.
     */
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();
    private LoadingLayout mLoadingLayout;
    private XListViewFooter mFooterView;
    private int mStart;
    /**
     * Set only from a successful response: true when that response held 20 or more goods,
     * otherwise false.
     */
    private boolean mHasMore;
    /**
     * Only loadMore sets this and only non-refresh callbacks clear it, so it blocks overlapping
     * page requests but not refreshes.
     */
    private boolean mIsLoading;

    // 浏览到第几个商品了（滚动过程中的临时数量）
    private int lastVisibleItemPosition;
    /**
     * Highest counter value reached while scrolling; it is only ever raised, in onScrolled.
     */
    private int mMaxVisibleCount = 0;
    /**
     * Buffer for StaggeredGridLayoutManager, sized to the span count on first use and reused after
     * that.
     */
    private int[] lastPositions;
    private RelativeLayout mGotoTopLayout;
    private RelativeLayout mPageProgressLayout;
    private View mTopView;
    private TextView mGoodCountTV;
    /**
     * Last visible position saved at the previous scroll-state change, so that loadMore only fires
     * when the list has not moved back up since then.
     */
    private int mScrollPosition;
    private TextView mGoodTotalTV;

    // 浏览过的商品总数
    private int mTotalCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.aslv_product_list);
        // The touch listener returns false, so the RecyclerView still scrolls normally; the
        // listener only toggles the go-to-top and progress views.
        mRecyclerView.setOnTouchListener(touchListener);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mFooterView = new XListViewFooter(this);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mTopView = findViewById(R.id.goto_top_view);
        mGotoTopLayout = findViewById(R.id.goto_top_layout);
        mPageProgressLayout = findViewById(R.id.page_progress_layout);

        mGoodCountTV = findViewById(R.id.tv_good_count);
        mGoodTotalTV = findViewById(R.id.tv_good_total);

        mAdapter = new V2ProductItemRecyclerViewAdapter(this);
        mAdapter.updateData(mDataSource);
        // The footer shows the paging states, which loadMore and stopLoadMore switch between
        // loading, normal and end.
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Restarts from page 0; with isRefresh true the callback clears the list and leaves
        // mIsLoading untouched.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mStart = 0;
            requestGoodList(true);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Loads the next page when scrolling settles, at least one child is on screen, the
                // last visible position is the final adapter position, and the user has not
                // scrolled back since the last state change. For example, 21 items, last visible
                // 20 and a saved position of 15 call loadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0
                        && lastVisibleItemPosition >= totalItemCount - 1 && mScrollPosition <= lastVisibleItemPosition) {
                    loadMore();
                }
                // Updated on every state change, including the ones that did not load, so the next
                // check compares against this point.
                mScrollPosition = lastVisibleItemPosition;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getLastVisibleItemPosition also writes the field itself.
                lastVisibleItemPosition = getLastVisibleItemPosition();
                if (mAdapter == null || mAdapter.getItemCount() <= 0) {
                    mGoodCountTV.setText("--");
                    return;
                }

                // Turns the last visible position into the number shown in the counter. With 21
                // adapter items, position 5 gives 6 and position 20 (the last one) gives 20; a
                // position of 21 or more is clamped to 20.
                int goKey;
                if (mAdapter.getItemCount() <= lastVisibleItemPosition) {
                    goKey = mAdapter.getItemCount() - 1;
                } else {
                    if (mAdapter.getItemCount() - 1 == lastVisibleItemPosition) {
                        goKey = lastVisibleItemPosition;
                    } else {
                        goKey = lastVisibleItemPosition + 1;
                    }
                }

                // Never shows more than the stored total. For example, with a total of 18 and a
                // computed value of 20, the counter shows 18.
                if (goKey > mTotalCount) {
                    goKey = mTotalCount;
                }

                mGoodCountTV.setText(String.valueOf(goKey));

                if (mMaxVisibleCount < goKey) {
                    mMaxVisibleCount = goKey;
                }
            }
        });

        // Retry behaves like pull-to-refresh and starts again from page 0.
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mStart = 0;
                requestGoodList(true);
            }
        });

        mLoadingLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.goHome(BrowsingHistoryActivity.this);
                finish();
            }
        });

        findViewById(R.id.goto_top_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
                CpEvent.trig(CpBaseDefine.EVENT_HISTORY_TOP);
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mSDKTitleBar.setRightVisibility(View.GONE);
        FLowerSupport.showProgress(this);
        // The count is read on a background thread, and the UI is only touched inside the Runnable
        // posted to the main handler.
        Task.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {
                mTotalCount = BrowsingHistoryManager.queryBrowsingHistoryCount(BrowsingHistoryActivity.this);
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // With no entries, the progress shown in initData is hidden here and no
                        // request is made; in the other branch, the request callbacks hide it.
                        if (mTotalCount == 0) {
                            mTopView.setVisibility(View.GONE);
                            FLowerSupport.hideProgress(BrowsingHistoryActivity.this);
                            shownEmpty();
                        } else {
                            requestGoodList(true);
                            if (mGoodTotalTV != null) {
                                mGoodTotalTV.setText(String.valueOf(mTotalCount));
                            }
                        }
                    }
                });
                return null;
            }
        });
    }

    @Override
    protected String[] provideBroadcastActions() {
        return new String[]{BROWSING_HISTORY_CHANGED_ACTION};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Runs on the caller's thread with a synchronous count. A non-zero count only updates the
        // total label; the list is not reloaded here.
        if (BROWSING_HISTORY_CHANGED_ACTION.equals(action)) {
            mTotalCount = BrowsingHistoryManager.queryBrowsingHistoryCount(this);
            if (mTotalCount == 0){
                shownEmpty();
                mTopView.setVisibility(View.GONE);
                mSDKTitleBar.setRightVisibility(View.GONE);
            } else {
                if (mGoodTotalTV != null) {
                    mGoodTotalTV.setText(String.valueOf(mTotalCount));
                }
            }
        }
    }


    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        // Confirmation dialog: cancel logs result_id 2, and OK logs result_id 1 whether or not
        // anything was deleted. The clear event itself fires as soon as the dialog is shown.
        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        builder.text(R.string.browsinghistory_delete_all_confirm);
        builder.leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_CLEAR_FLOAT,"result_id","2");
            }
        }).rightBtn(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int num = BrowsingHistoryManager.clearAllBrowsingHistory(BrowsingHistoryActivity.this);
                // The list is emptied only when clearAllBrowsingHistory reports a non-zero number
                // of removed rows.
                if (num != 0) {
                    mAdapter.clear();
                    shownEmpty();
                    mTopView.setVisibility(View.GONE);
                    mSDKTitleBar.setRightVisibility(View.GONE);
                }
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_CLEAR_FLOAT,"result_id","1");
            }
        }).build().show();
        CpEvent.trig(CpBaseDefine.EVENT_HISTORY_CLEAR);
    }

    private void loadMore() {
        // mStart advances by one per page of 20. It is reset to 0 by pull-to-refresh and retry,
        // and stepped back when a page fails.
        if (mIsLoading) {
            return;
        }
        if (mHasMore) {
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            showEndView(false);
            // Advanced before the request is sent, so the callback's request and a failed page's
            // decrement both refer to the new page index.
            mStart++;
            mIsLoading = true;
            requestGoodList(false);
        } else {
            // With nothing left to load, only the end marker is shown and no request is made.
            stopLoadMore(true);
        }
    }

    /**
     * Puts the footer back to normal and shows the end marker only when isAtEnd is true.
     */
    private void stopLoadMore(boolean isAtEnd) {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
        if (isAtEnd) {
            showEndView(true);
        } else {
            showEndView(false);
        }
    }

    private void showEndView(boolean show) {
        mFooterView.showEndView(show);
    }

    private void shownEmpty() {
        mLoadingLayout.showNoDataError(R.drawable.icon_browsinghistory_empty
                , getString(R.string.browsinghistory_empty), false);
    }

    /**
     * Compares finger Y between moves. A drag of more than 20 px downward calls
     * changeScrollTopView(true), and more than 20 px upward calls it with false. For example, 300
     * to 325 is a 25 px drop, so it passes true.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mLastY = -1;

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY(); // 获取Y轴坐标
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY(); // 现在手指的Y坐标
                    // -1 means no ACTION_DOWN has been seen yet, so the first move only records
                    // its position.
                    if (mLastY >= 0) {
                        if (y > mLastY) {
                            if (20.0f < y - mLastY)
                                changeScrollTopView(true);
                        } else {
                            if (20.0f < mLastY - y)
                                changeScrollTopView(false);
                        }
                    }
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mLastY = -1; // 手指抬起的时候要重置
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * true shows the go-to-top button and hides the page counter; false does the reverse.
     * INVISIBLE keeps the hidden view's layout space, and the container view stays visible in both
     * cases.
     */
    private void changeScrollTopView(boolean isTop) {
        if (isTop) {
            mGotoTopLayout.setVisibility(View.VISIBLE);
            mPageProgressLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
        } else {
            mGotoTopLayout.setVisibility(View.INVISIBLE);
            mPageProgressLayout.setVisibility(View.VISIBLE);
            mTopView.setVisibility(View.VISIBLE);
        }
    }

    public void scrollToTop(){
        if (mRecyclerView != null){
            mRecyclerView.smoothScrollToPosition(0);
            // After 200 ms it jumps straight to position 0, so the list ends at the top even if
            // the smooth scroll has not finished, and then the top view is hidden.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                    mTopView.setVisibility(View.GONE);
                }
            },200);
        }
    }

    /**
     * Requests 20 goods at page mStart. isRefresh decides whether the result replaces the list and
     * whether mIsLoading and mStart are touched in the callbacks.
     */
    public void requestGoodList(final boolean isRefresh) {
        VipAPICallback callback = new VipAPICallback() {

            @Override
            public void onSuccess(Object response) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Only paging requests set mIsLoading, so only they clear it here.
                if (!isRefresh) {
                    mIsLoading = false;
                }
                if (mRecyclerView == null) {
                    return;
                }
                stopLoadMore(false);
                List<BaseAdapterModel> dataList = new ArrayList<>();
                if (response != null) {
                    List<V2Goods> goodsList = ((V2GoodsListResponse) response).goodsList;
                    // Page 0 or a refresh replaces the contents. swapAdapter with the same adapter
                    // and true also removes and recycles the existing item views.
                    if (mStart == 0 || isRefresh) {
                        mDataSource.clear();
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.swapAdapter(mAdapter, true);
                    }
                    if (goodsList != null && !goodsList.isEmpty()) {
                        mSDKTitleBar.setRightVisibility(View.VISIBLE);
                        mTopView.setVisibility(View.VISIBLE);
                        for (V2Goods goods : goodsList) {
                            BaseAdapterModel itemModel = new BaseAdapterModel();
                            itemModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_SINGLE);
                            itemModel.setData(goods);
                            dataList.add(itemModel);
                        }
                        // A full page of 20 is taken to mean more may follow. If exactly 20 rows
                        // remain, one extra request comes back empty. An empty or null list ends
                        // paging.
                    }
                    // For example, a page of 20 sets true and a page of 13 sets false. A null
                    // response skips this line and leaves mHasMore unchanged.
                    mHasMore = goodsList != null && goodsList.size() >= 20;
                    mAdapter.addAll(dataList);
                }
                FLowerSupport.hideProgress(BrowsingHistoryActivity.this);
                if (isRefresh) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                // Ending paging also shows the end marker in the footer.
                if (!mHasMore) {
                    stopLoadMore(true);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                mSwipeRefreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    mIsLoading = false;
                    // Undoes loadMore's increment, so the next scroll to the bottom asks for the
                    // same page again.
                    mStart--;
                }
                ToastUtils.showToast(error.getCode(), error.getMessage());
                FLowerSupport.hideProgress(BrowsingHistoryActivity.this);
                // Code 103 switches to the full error layout with its retry and back buttons; any
                // other failure shows the empty state only when the adapter holds no items.
                if (103 == error.getCode()) {
                    mLoadingLayout.showError();
                } else {
                    if (mAdapter != null && mAdapter.getAdapterItemCount() == 0) {
                        shownEmpty();
                        mTopView.setVisibility(View.GONE);
                    }
                }
            }
        };
        BrowsingHistoryController.requestGoodsBatch(this, mStart, 20, callback);
    }

    private int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[manager.getSpanCount()];
            }
            lastPositions = manager.findLastVisibleItemPositions(lastPositions);
            // The maximum starts from the field's previous value, so with a staggered layout the
            // result includes the last position computed.
            for (int value : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        }
        return lastVisibleItemPosition;
    }


    @Override
    protected boolean isCpEnabled() {
        // Automatic page statistics are off for this screen; onStart enters the page itself.
        return false;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_browsinghistory;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Entered on every onStart, so returning to the screen records another page entry.
        CpPage.enter(new CpPage(CpConfig.page_prefix + "history"));
    }

    @Override
    protected String getStatisticsPageName() {
        return "history";
    }
}
