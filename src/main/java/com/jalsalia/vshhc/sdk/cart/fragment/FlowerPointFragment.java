/*
 * Builds a points screen whose list shows a summary header with an ad view inside it, and hands
 * list loading and paging to a PointDataManager. initView creates and links the views, the adapter
 * and the manager. initListener and initData use those fields, so both rely on initView having
 * run. Pull-down refresh goes through the SmartRefreshLayout and reloads both the summary and the
 * list, while reaching the end of the list asks for the next page.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.point.manager.PointDataManager;
import com.synerel.sdk.point.ui.adapter.PointDetailListAdapter;
import com.synerel.sdk.point.ui.fragment.PointEntryFragment;
import com.synerel.sdk.point.ui.view.PointSummaryView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;
import com.jalsalia.vshhc.sale.view.FlowerPtrRefreshHeader;

public class FlowerPointFragment extends PointEntryFragment {

    SmartRefreshLayout refreshLayout;
    XRecyclerView mListView;
    protected PointDataManager mDataManager;
    protected View mStickyHeader;
    private PointSummaryView summaryView;
    private SalesAdvansGifView advansGifView;
    private PointDetailListAdapter listAdapter;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_point;
    }

    @Override
    protected void initView(View view) {

        mStickyHeader = view.findViewById(R.id.stick_header);
        summaryView = new PointSummaryView(getContext());
        mListView = view.findViewById(R.id.listview);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setFootViewText("", "");

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new FlowerPtrRefreshHeader(getContext()));
        advansGifView = new SalesAdvansGifView(getContext());
        listAdapter = new PointDetailListAdapter(getActivity());
        mListView.setAdapter(listAdapter);
        // The manager receives the list, the refresh layout and the adapter, so list content and
        // refresh state are driven through it rather than from this class.
        mDataManager = new PointDataManager(getActivity(), mListView, refreshLayout, listAdapter);

        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The ad view sits inside the summary view, and the summary view becomes the list header,
        // so both scroll with the list.
        summaryView.addView(advansGifView, slp);

        mListView.addHeaderView(summaryView);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            summaryView.refreshSummary();
            mDataManager.refreshList();
        });

        // The list's own pull refresh is off so that only the SmartRefreshLayout handles
        // pull-down, which is why onRefresh below stays empty.
        mListView.setPullRefreshEnabled(false);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mDataManager.nextPage();
            }

        });
    }

    @Override
    protected void initData(View view, @Nullable Bundle savedInstanceState) {
        summaryView.refreshSummary();
        mDataManager.refreshList();
        // The first load does the same work as a pull refresh and also starts the ad request with
        // a fixed string id.
        advansGifView.loadData("1066");
    }
}
