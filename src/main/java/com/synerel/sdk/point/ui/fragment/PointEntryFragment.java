/*
 * Shows the points home screen: a list of point entries from the point adapter creator, with
 * load-more paging and a failure page. initView builds the views and hands the container, failure
 * page and adapter to a PointDataManager. Loading then starts through that manager from initData,
 * and again from the failure page's retry button. While the list scrolls, a sticky header appears
 * once the first row has left the screen.
 */
package com.synerel.sdk.point.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.custom.PointAdapterCreator;
import com.synerel.sdk.point.manager.PointDataManager;
import com.synerel.sdk.point.ui.adapter.PointDetailListAdapter;

import in.srain.cube.views.ptr.loadmore.LoadMoreFooterView;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * 积分首页
 */
public class PointEntryFragment extends BaseFragment implements AbsListView.OnScrollListener, View.OnClickListener {
    protected ListView mListView;
    protected PointDataManager mDataManager;
    protected View mStickyHeader;
    protected View mFailPage;
    protected LoadMoreListViewContainer mLoadMoreListViewContainer;

    @Override
    protected int provideLayoutResId() {
        return R.layout.point_entry_frame;
    }

    @Override
    protected void initView(View viewRoot) {
        mFailPage = viewRoot.findViewById(R.id.load_fail_page);
        mStickyHeader = viewRoot.findViewById(R.id.stick_header);

        // The footer serves as both the load-more view and its UI handler, so it draws its own
        // loading state and the point_detail_foot text for the finished state.
        mLoadMoreListViewContainer = (LoadMoreListViewContainer) viewRoot.findViewById(R.id.load_more_container);
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(getActivity());
        loadMoreFooterView.setLoadFinishStr(getString(R.string.point_detail_foot));
        mLoadMoreListViewContainer.setLoadMoreView(loadMoreFooterView);
        mLoadMoreListViewContainer.setLoadMoreUIHandler(loadMoreFooterView);

        mListView = (ListView) viewRoot.findViewById(R.id.listview);

        // 创建积分列表adapter
        PointDetailListAdapter adapter = (PointDetailListAdapter) PointAdapterCreator.getInstance().
                createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_POINT_LIST);
        // The cast assumes the point adapter creator returns a PointDetailListAdapter for the
        // point-list type; any other adapter type throws ClassCastException here.
        mListView.setAdapter(adapter);
        // The data manager needs the container, failure page and adapter, so it is built only
        // after all three exist; initListener and initData both depend on fields set in this
        // method.
        mDataManager = new PointDataManager(getActivity(), mLoadMoreListViewContainer, mFailPage, adapter);
    }

    @Override
    protected void initListener() {
        mLoadMoreListViewContainer.setOnScrollListener(this);
        mFailPage.findViewById(R.id.load_fail_button_1).setOnClickListener(this);
    }

    @Override
    protected void initData(View viewRoot, Bundle savedInstanceState) {
        mDataManager.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 以下代码实现滚动时置顶一块区域
        if (firstVisibleItem >= 1 && mStickyHeader.getVisibility() != View.VISIBLE) {
            // Example: scrolling until firstVisibleItem is 2 shows the header, and scrolling back
            // to 0 hides it; the visibility checks skip calls when the header is already in the
            // right state.
            mStickyHeader.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 1 && mStickyHeader.getVisibility() == View.VISIBLE) {
            mStickyHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.load_fail_button_1) {
            // Retry repeats the same initial load that initData runs.
            mDataManager.initData();
        }
    }
}
