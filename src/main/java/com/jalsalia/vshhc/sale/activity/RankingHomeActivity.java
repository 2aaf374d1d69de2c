/*
 * Shows the overall ranking page for a homeTopId passed through the ARouter route
 * "/app/activity/ranking/home". initView binds the layout, wires the error button and creates the
 * RankingHomeViewModel. onCreate injects homeTopId, shows progress and starts two loads: the
 * ranking data for that id and the recommendation data. The error button's onClickRetry repeats
 * the same sequence.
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
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.databinding.ActivityRankingHomeBinding;
import com.jalsalia.vshhc.sale.viewmodel.RankingHomeViewModel;

@StatisticsPage(CpPageV2.ranking_List_total)
public class RankingHomeActivity extends BaseActivity {

    /**
     * Set in initView; onCreate and onClickRetry rely on it being non-null.
     */
    RankingHomeViewModel viewModel;

    public static void startMe(Context context, String homeTopId, CpPageV2 cpPage) {
        ARouter.getInstance().build("/app/activity/ranking/home")
                .withString("homeTopId", homeTopId)
                .withSerializable("intent_origin_page_key_v2", cpPage)
                .navigation(context);
    }

    public static void startMe(Context context, String homeTopId) {
        // Falls back to the StatisticsV2 page of the given context as the origin page.
        startMe(context, homeTopId, StatisticsV2.getInstance().getCpPageV2(context));
    }

    /**
     * Injected from the "homeTopId" extra; the key must match startMe.
     */
    @Autowired
    String homeTopId;

    /**
     * Same steps as onCreate, so a retry reloads both the ranking and the recommendations.
     */
    void onClickRetry() {
        FLowerSupport.showProgress(this);
        viewModel.loadData(homeTopId);
        viewModel.loadRecommendData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the loads so loadData gets the routed id.
        ARouter.getInstance().inject(this);

        FLowerSupport.showProgress(this);

        viewModel.loadData(homeTopId);
        viewModel.loadRecommendData();
    }

    @Override
    protected int provideLayoutResId() {
        // The layout is applied by DataBindingUtil in initView rather than through this id.
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityRankingHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking_home);

        findView();

        viewModel = new RankingHomeViewModel(this, binding);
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
        // error_btn must exist in activity_ranking_home, or findViewById returns null and this
        // call fails.
        this.findViewById(R.id.error_btn).setOnClickListener(v -> onClickRetry());
    }
}
