/*
 * Shows the ranking list for one topId, handed in as an intent extra through the ARouter route
 * "/app/activity/ranking". initView binds the layout, finds the loading layout and builds the
 * RankingViewModel. onCreate then injects topId, shows progress and asks the view model for the
 * first and the following data. The loading layout's retry button repeats that same
 * progress-and-load sequence.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.databinding.ActivityRankingBinding;
import com.jalsalia.vshhc.sale.viewmodel.RankingViewModel;

/**
 * Tags the page for StatisticsV2 as ranking_List.
 */
@StatisticsPage(CpPageV2.ranking_List)
public class RankingActivity extends BaseActivity {

    /**
     * Built in initView; onCreate and the retry listener both call it, so it must exist before
     * either runs.
     */
    RankingViewModel viewModel;

    LoadingLayout mLoadingView;

    /**
     * Filled only by ARouter.getInstance().inject(this) from the "topId" extra.
     */
    @Autowired
    String topId;

    /**
     * Uses the page StatisticsV2 reports for the caller's context as the origin page.
     */
    public static void startMe(Context context, String topId) {
        startMe(context, topId, StatisticsV2.getInstance().getCpPageV2(context));
    }

    /**
     * The extra key "topId" must match the key read by the injector, or topId stays null.
     */
    public static void startMe(Context context, String topId, CpPageV2 cpPage) {
        ARouter.getInstance().build("/app/activity/ranking")
                .withSerializable("intent_origin_page_key_v2", cpPage)
                .withString("topId", topId)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the loads below so they receive the routed topId rather than null.
        ARouter.getInstance().inject(this);

        FLowerSupport.showProgress(this);

        viewModel.loadData(topId);
        viewModel.loadMoreData(topId);
    }

    @Override
    protected int provideLayoutResId() {
        // The content view comes from data binding in initView rather than from this id.
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityRankingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking);

        // Runs after setContentView, since findViewById only finds views once the layout is set.
        findView();

        viewModel = new RankingViewModel(this, binding);

        // Sets up the error state with image, message and retry label; the retry action itself is
        // the listener set next.
        mLoadingView.showNoDataError(R.mipmap.img_product_wrong, "好像出了一点错误哦~", true, "再试试");
        // Reads topId at click time, so it uses the injected value even though this listener is
        // set up before inject.
        mLoadingView.setBackClickListener(v -> {
            FLowerSupport.showProgress(this);

            viewModel.loadData(topId);
            viewModel.loadMoreData(topId);
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onRightClicked2() {
        NavigationMenuView.show(this);
    }

    private void findView() {
        mLoadingView = findViewById(R.id.ranking_loading_layout);
    }
}
