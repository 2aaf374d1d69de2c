/*
 * Loads the points screen: first a summary request, then numbered pages of point details, both fed
 * into a PointDetailListAdapter. Refresh and load-more states are ended as replies arrive. In the
 * ListView form this object acts as the container's pull-to-refresh and load-more handler; in the
 * XRecyclerView form the caller invokes nextPage and refreshList. mCurPage stays 0 until page one
 * is first requested, while mRefreshing keeps at most one detail request in flight.
 */
package com.synerel.sdk.point.manager;

import android.app.Activity;
import android.view.View;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.point.model.entity.PointDetailList;
import com.synerel.sdk.point.model.entity.PointSummary;
import com.synerel.sdk.point.model.request.PointDetailParam;
import com.synerel.sdk.point.model.request.PointSummaryParam;
import com.synerel.sdk.point.ui.adapter.PointDetailListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class PointDataManager implements LoadMoreHandler, PtrHandler {

    protected final static int PAGE_ONE = 1;

    /**
     * 0 means no detail page has been requested yet, which the summary callbacks test for.
     * Otherwise it is the next page number, advanced after each page that returns data.
     */
    protected int mCurPage = 0;
    protected LoadMoreListViewContainer mPullToNextLayout;
    protected View mFailPage;
    protected PointDetailListAdapter mListAdapter;
    /**
     * True while a detail request is outstanding; nextPage returns early while it is set.
     */
    protected boolean mRefreshing;
    protected Activity mActivity;
    /** The RecyclerView form: set instead of mPullToNextLayout and mFailPage. */
    protected XRecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    public PointDataManager(Activity activity, LoadMoreListViewContainer pullToNextLayout, View failPage, PointDetailListAdapter listAdapter) {
        mPullToNextLayout = pullToNextLayout;
        mFailPage = failPage;
        mListAdapter = listAdapter;
        mActivity = activity;

        // As both handlers, this object receives onRefreshBegin on pull-down and onLoadMore,
        // automatically, when the end of the list is reached.
        mPullToNextLayout.setLoadMoreHandler(this);
        mPullToNextLayout.setPtrHandler(this);
        mPullToNextLayout.setAutoLoadMore(true);
    }

    /**
     * The RecyclerView form: the summary sits in a header view of its own, so the adapter shows
     * detail rows only. The caller drives load-more (nextPage) and pull refresh (refreshList).
     */
    public PointDataManager(Activity activity, XRecyclerView recyclerView, SmartRefreshLayout refreshLayout, PointDetailListAdapter listAdapter) {
        mRecyclerView = recyclerView;
        mRefreshLayout = refreshLayout;
        mListAdapter = listAdapter;
        mActivity = activity;
        mListAdapter.setHasSummaryRow(false);
    }

    /**
     * Reloads the detail list from page one; the rows shown are replaced when page one arrives. A
     * page still loading lets the refresh end at once.
     */
    public void refreshList() {
        // nextPage would ignore a request while a page is loading, so the pull indicator is closed
        // now instead of waiting for a callback.
        if (mRefreshing) {
            mRefreshLayout.finishRefresh();
            return;
        }
        mCurPage = PAGE_ONE;
        nextPage();
    }

    /**
     * Ends a page load on the list this manager drives.
     */
    protected void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // A null mRecyclerView marks the ListView form. In the RecyclerView form both the pull
        // refresh and the load-more footer are ended, hasMore false turns on the no-more state,
        // and emptyResult is not used.
        if (mRecyclerView == null) {
            mPullToNextLayout.loadMoreFinish(emptyResult, hasMore);
            return;
        }
        mRefreshLayout.finishRefresh();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setNoMore(!hasMore);
    }

    /**
     * Reads mPullToNextLayout and mFailPage, which only the ListView constructor sets.
     */
    protected void refreshSummary() {
        PointSummaryParam param = new PointSummaryParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;

        PointCreator.getPointController().getPointSummary(param, new VipAPICallback() {
            @Override
            public void onFailed(VipAPIStatus status) {
                mPullToNextLayout.refreshComplete();

                super.onFailed(status);

                if (!mActivity.isFinishing()) {
                    PointSupport.showError(mActivity, status.getMessage());
                }

                // Only a summary failure before any detail page shows the fail page and hides
                // progress; a failed later refresh leaves the list on screen.
                if (mCurPage == 0) {
                    mFailPage.setVisibility(View.VISIBLE);
                    PointSupport.hideProgress(mActivity);
                }

                mListAdapter.addSummery(null);
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

                mFailPage.setVisibility(View.GONE);

                if (data != null) {
                    PointSummary summary = (PointSummary) data;
                    mListAdapter.addSummery(summary);
                }

                // The first successful summary starts page one. On a later refresh mCurPage is
                // past 0, so only the summary is updated.
                if (mCurPage == 0) {
                    mCurPage = PAGE_ONE;
                    nextPage();
                }

                mPullToNextLayout.refreshComplete();
            }
        });
    }

    public void initData() {
        refreshSummary();
    }

    public void nextPage() {
        // 正在loading
        if (mRefreshing) {
            return;
        }

        final PointDetailParam param = new PointDetailParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.page = mCurPage;

        mRefreshing = true;

        PointCreator.getPointController().getPointDetail(param, new VipAPICallback() {
            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);

                mRefreshing = false;
                // hasMore stays true and mCurPage is not advanced, so the next load-more retries
                // the same page.
                loadMoreFinish(false, true);

                if (mCurPage == PAGE_ONE) {
                    mListAdapter.addDetails(null, true);
                }
                mRefreshing = false;
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

                mRefreshing = false;
                // The RecyclerView form reloads page one in place of the rows shown.
                if (mRecyclerView != null && mCurPage == PAGE_ONE) {
                    mListAdapter.clear();
                }

                if (data != null) {
                    PointDetailList result = (PointDetailList) data;

                    // Assumes every earlier page was full. Example: with pageSize 20, page 3
                    // returning 5 rows gives 5 + 20 * 2 = 45, and any total of 45 or less ends
                    // paging.
                    int totalLen = (result.data != null ? result.data.size() : 0) + param.pageSize * (mCurPage - 1);

                    //没有更多了
                    if (totalLen >= result.total) {
                        loadMoreFinish(false, false);
                    } else {
                        loadMoreFinish(false, true);
                    }

                    mListAdapter.addDetails(result.data, mCurPage == PAGE_ONE);
                    mCurPage++;
                }
                // 显示失败界面
                else if (mCurPage == PAGE_ONE) {
                    // Page one with no data clears the list through a null replace and marks it
                    // empty with nothing more to load.
                    mListAdapter.addDetails(null, true);
                    loadMoreFinish(true, false);
                } else {
                    // A later page with no data keeps hasMore true and the same page number, so it
                    // can be retried.
                    loadMoreFinish(false, true);
                }
            }
        });
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        nextPage();
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content,
                                     final View header) {
        // Pull-down starts only when the container's first child, the list, cannot scroll further
        // up, that is, when it is at its top.
        return !mPullToNextLayout.getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshSummary();
    }
}
