/*
 * Shows a coupon list with three status tabs, driven by FlowerCouponV2ViewModel, which reports
 * back through the IView callbacks. The view model is created in initView, and the listeners and
 * initial data load both use it; initData opens the first tab. Tab taps and load-more requests go
 * to the view model, which answers with refresh for a full reload or refreshLoadMore for an
 * appended page. onDestroy forwards to the view model so it can release its work.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.os.Bundle;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2CouponListView;
import com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCouponV2ViewModel;

import java.util.List;

public class FlowerCouponV2Fragment extends BaseFragment implements FlowerCouponV2ViewModel.IView{

    V2CouponListView listView;
    View tabUnuse;
    View tabUsed;
    View tabFailed;
    View emptyView;

    FlowerCouponV2ViewModel viewModel;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_flower_coupon_v2;
    }

    @Override
    protected void initView(View view) {
        viewModel = new FlowerCouponV2ViewModel(getContext(),this);

        listView = (V2CouponListView) view.findViewById(R.id.coupon_v2_listview);
        emptyView = view.findViewById(R.id.coupon_v2_empty);

        tabUnuse = view.findViewById(R.id.coupon_v2_tab_unuse);
        tabUsed = view.findViewById(R.id.coupon_v2_tab_used);
        tabFailed = view.findViewById(R.id.coupon_v2_tab_faild);


        listView.setShowBottom(true);
        listView.setMode(1);
        listView.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off, which is why onRefresh below is empty; new pages come only
        // through load-more.
        listView.setPullRefreshEnabled(false);

    }

    @Override
    protected void initListener() {
        // 1: 未使用, 2: 已使用, 4: 已失效
        tabUnuse.setOnClickListener(view -> viewModel.changeTab(1));
        tabUsed.setOnClickListener(view -> viewModel.changeTab(2));
        tabFailed.setOnClickListener(view -> viewModel.changeTab(4));

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The list view's current page is handed to the view model, which decides what to
                // request next.
                viewModel.loadMore(listView.getCurrentPage());
            }
        });
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        viewModel.changeTab(1);
    }

    @Override
    public void refresh(FlowerCouponV2ViewModel viewModel) {
        // Exactly one tab is selected, matching the status code the view model holds.
        tabUnuse.setSelected(viewModel.getShowStatus() == 1);
        tabUsed.setSelected(viewModel.getShowStatus() == 2);
        tabFailed.setSelected(viewModel.getShowStatus()  == 4);

        // Until the first load finishes (isHasInit false), both the empty view and the list stay
        // hidden; after that, exactly one of them shows, e.g. 0 items shows the empty view and 3
        // items shows the list.
        emptyView.setVisibility( (!viewModel.isHasInit() || viewModel.getListData().size() != 0) ? View.GONE : View.VISIBLE);

        listView.setVisibility((!viewModel.isHasInit() || viewModel.getListData().size() == 0) ? View.GONE :View.VISIBLE);
        // Paging continues while fewer items are loaded than the total, e.g. 20 of 45 keeps
        // load-more on and 45 of 45 turns it off.
        boolean isHasMore = viewModel.getListData().size() < viewModel.getTotal();

        listView.setListData(viewModel.getListData(), viewModel.getTotal());
        listView.loadMoreComplete();
        listView.setLoadingMoreEnabled(isHasMore);

    }

    @Override
    public void refreshLoadMore(FlowerCouponV2ViewModel model, List<V2CouponItem> list) {
        // The load-more spinner is stopped first, so a null page still ends the loading state;
        // isHasMore compares the view model's whole list with the total, not the appended page
        // alone.
        listView.loadMoreComplete();
        boolean isHasMore = viewModel.getListData().size() < viewModel.getTotal();
        if(list != null){
            listView.appendList(list, viewModel.getTotal());
        }
        listView.setLoadingMoreEnabled(isHasMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
