/*
 * Hosts a goods list page backed by V2GoodsFavViewModel, which this activity creates and binds to
 * the layout. Injection sets initActiveList, and initData hands it to the view model as active
 * mode before loading data. Pull-to-refresh reloads goods ids for the current category and mode,
 * then the categories. A back press leaves edit mode first, then filter mode, and only then closes
 * the page.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.ActivityGoodsFavBinding;
import com.jalsalia.vshhc.sale.view.FlowerPtrRefreshHeader;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel;

import java.util.HashMap;
import java.util.Map;

@StatisticsPage(CpPageV2.goods_fav)
public class V2GoodsFavActivity extends BaseActivity {
    /**
     * navigation is called here without a context. The "initActiveList" key must match the key the
     * injector reads.
     */
    public static void startMe(Context context, boolean initActiveList) {
        ARouter.getInstance().build("/app/activity/goods/fav")
                .withBoolean("initActiveList", initActiveList)
                .withSerializable("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context))
                .navigation();
    }
    boolean initActiveList;

    SmartRefreshLayout refreshLayout;

    V2GoodsFavViewModel viewModel;


    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstantState) {
        // Sets initActiveList from the Intent extra before the view model is built.
        ARouter.getInstance().inject(this);
        ActivityGoodsFavBinding binding = DataBindingUtil.setContentView(V2GoodsFavActivity.this, R.layout.activity_goods_fav);
        viewModel = new V2GoodsFavViewModel(V2GoodsFavActivity.this);
        binding.setViewModel(viewModel);
        findView();
        refreshLayout.setRefreshHeader(new FlowerPtrRefreshHeader(this));
        // The lambda parameter shadows the refreshLayout field. The refresh indicator keeps
        // spinning until refreshComplete is called.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.loadGoodsId(viewModel.getSelectCategory(), viewModel.isInActiveMode());
            viewModel.loadCategory(false);
        });
    }

    @Override
    protected void initData(Bundle savedInstantState) {
        viewModel.setInActiveMode(initActiveList);
        viewModel.loadData(null, viewModel.isInActiveMode());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        if (viewModel.isInEditMode()) {
            viewModel.setInEditMode(false);
        } else if (viewModel.isInFiterMode()) {
            viewModel.setInFiterMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    /**
     * Ends the pull-to-refresh animation started by the listener set in initView.
     */
    public void refreshComplete() {
        refreshLayout.finishRefresh();
    }

    private void findView() {
        refreshLayout = findViewById(R.id.goods_fav_refresh_layout);
    }

    @Override
    protected void uploadCpPageV2() {
        Map<String, String> initDataMap = new HashMap<>();
        // Reports "0" under "appName" when the page opened in active-list mode and "2" otherwise.
        // It uses the launch value of initActiveList, not later mode changes.
        initDataMap.put("appName", initActiveList ? "0" : "2");
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, initDataMap);
    }
}
