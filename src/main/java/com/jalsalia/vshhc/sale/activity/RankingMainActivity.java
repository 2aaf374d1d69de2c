/*
 * Shows the overall ranking list at route "/app/activity/ranking/main", with no extras. initView
 * binds the layout, creates the RankingMainViewModel and hands it to the binding. initData starts
 * the load and initListener connects the two ways: a view-model error turns the goods list to its
 * empty state, and the list's retry calls back into the view model.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.databinding.ActivityRankingMainBinding;
import com.jalsalia.vshhc.sale.view.RankingMainGoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel;

@StatisticsPage(CpPageV2.ranking_List_total)
public class RankingMainActivity extends BaseActivity {

    ActivityRankingMainBinding binding;

    RankingMainViewModel viewModel;

    /**
     * Public, pointing at the binding's goods list, so other code can reach the list.
     */
    public RankingMainGoodsListView listView;

    public static void startMe(Context context) {
        ARouter.getInstance().build("/app/activity/ranking/main")
                .navigation(context);
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking_main);

        // Assigns the field and a local in one step so the binding and later calls use the same
        // instance.
        RankingMainViewModel viewModel = this.viewModel = new RankingMainViewModel(this);
        binding.setViewModel(viewModel);

        this.listView = binding.rankingMainGoodsList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses the view model created in initView.
        viewModel.loadData();
    }

    @Override
    protected void initListener() {
        // Any goods-list error from the view model shows the list's empty view.
        viewModel.setOnGoodsListError(() -> binding.rankingMainGoodsList.setShowEmpty(true));
        // The list's retry goes back to the view model's onGoodsRetry.
        binding.rankingMainGoodsList.setOnRetryListener(() -> viewModel.onGoodsRetry());
    }

    @Override
    public void onRightClicked2() {
        NavigationMenuView.show(this);
    }
}
