/*
 * Shows a paged order list whose data comes from CpsOrderViewModel, which receives the whole
 * binding. onCreate injects route extras, initView binds the layout and builds the view model, and
 * initListener wires load-more. initData starts at position 0, page 1. Both initListener and
 * initData need the fields set in initView.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.ActivityCpsOrderBinding;
import com.jalsalia.vshhc.sale.view.CpsOrderHeaderView;
import com.jalsalia.vshhc.sale.view.CpsOrderListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel;

@StatisticsPage(CpPageV2.cps_orders)
public class CpsOrderActivity extends BaseActivity {

    CpsOrderViewModel viewModel;

    public CpsOrderListView cpsOrderListView;
    CpsOrderHeaderView headerView;

    public static void startMe(Context context) {
        startMe(context, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(final Context context, final CpPageV2 pageV2) {
        ARouter.getInstance().build("/app/activity/cps/order").withSerializable("intent_origin_page_key_v2", pageV2).navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills route-injected fields from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCpsOrderBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_cps_order);
        findView();
        viewModel = new CpsOrderViewModel(this, dataBinding);
    }

    @Override
    protected void initListener() {
        // Both footer texts are set to empty strings.
        cpsOrderListView.setFootViewText("","");
        cpsOrderListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the list view's page number for the view model's current
                // position, e.g. page 3 when getPageNum returns 2.
                viewModel.loadList(viewModel.getCurrentPosition(),cpsOrderListView.getPageNum()+1);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The position is reset to 0 before the first request, so later load-more calls page
        // within that same position.
        viewModel.setCurrentPosition(0);
        viewModel.loadList(0, 1);
    }

    private void findView() {
        cpsOrderListView = (CpsOrderListView) findViewById(R.id.cps_order_listview);
        headerView = (CpsOrderHeaderView) findViewById(R.id.cps_order_header_ad);
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

}
