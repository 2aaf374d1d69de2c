/*
 * Shows a lottery screen for one promotion. The three startMe entry points record how the user
 * arrived as jumpType 3, 0 or 1. onCreate injects those extras, binds the layout, hands the
 * promotion id to LotteryViewModel and starts loading under a progress indicator. uploadCpPageV2
 * reports a page event whose parameters depend on the entry type.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.databinding.ActivityActiveLotteryBinding;
import com.jalsalia.vshhc.sale.view.CommonAdListView;
import com.jalsalia.vshhc.sale.view.LotteryGridView;
import com.jalsalia.vshhc.sale.view.LotteryRewardMoneyView;
import com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel;

import java.util.HashMap;
import java.util.Map;

@StatisticsPage(CpPageV2.draw_allowances)
public class LotteryActivity extends BaseActivity {
    public TextView tvLimitTime;
    public LotteryGridView lotteryView;
    public LotteryRewardMoneyView tvRewardMoney;
    LotteryViewModel viewModel;
    CommonAdListView commonAdListView;
    @Autowired(name = "promoteId")
    String promoteId;
    /**
     * Set to 3 by the promoteId-only startMe, 0 by the zone startMe and 1 by the Intent-building
     * startMe; uploadCpPageV2 picks extra parameters from it.
     */
    @Autowired(name = "jumpType")
    int jumpType;
    @Autowired(name = "zoneId")
    String zoneId;
    @Autowired(name = "pushMessage")
    String pushMessage;


    /**
     * Navigation happens inside the login callback and only if a session exists, so a user who
     * stays logged out never reaches the screen.
     */
    public static void startMe(Context context, String promoteId) {
        Session.startNormalLogin(context, userEntity -> {
            if (Session.isLogin()) {
                ARouter.getInstance()
                        .build("/app/activity/active/lottery")
                        .withSerializable("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context))
                        .withString("promoteId", promoteId)
                        .withInt("jumpType", 3)
                        .navigation(context);
            }
        });
    }

    public static void startMe(Context context, CpPageV2 originPage, String promoteId, String zoneId) {
        Session.startNormalLogin(context, userEntity -> {
            if (Session.isLogin()) {
                ARouter.getInstance()
                        .build("/app/activity/active/lottery")
                        .withSerializable("intent_origin_page_key_v2", originPage)
                        .withString("promoteId", promoteId)
                        .withInt("jumpType", 0)
                        .withString("zoneId", zoneId)
                        .navigation(context);
            }
        });
    }

    /**
     * Builds but does not start the intent; the caller starts it. jumpType 1 makes uploadCpPageV2
     * report pushMessage under "message".
     */
    public static Intent startMe(Context context, String promoteId, String source) {
        Intent intent = new Intent(context, LotteryActivity.class);
        intent.putExtra("promoteId", promoteId);
        intent.putExtra("pushMessage",source);
        intent.putExtra("jumpType", 1);
        intent.putExtra("needLogin", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede setPromoteId, or the view model gets null.
        ARouter.getInstance().inject(this);
        ActivityActiveLotteryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_active_lottery);
        findView();
        viewModel = new LotteryViewModel(this, binding);
        viewModel.setPromoteId(promoteId);
        // The progress indicator is shown before loadData so it covers the request.
        FLowerSupport.showProgress(this);
        viewModel.loadData();
        commonAdListView.requestAdList("1083");
    }

    @Override
    protected boolean isCpEnabledV2() {
        return false;
    }

    private void findView() {
        tvLimitTime = (TextView) findViewById(R.id.lottery_limit_time);
        lotteryView = (LotteryGridView) findViewById(R.id.lottery_luck_view);
        commonAdListView = (CommonAdListView) findViewById(R.id.lottery_bg_adlist);
        tvRewardMoney = (LotteryRewardMoneyView) findViewById(R.id.lottery_raward_money);
    }

    @Override
    public void uploadCpPageV2() {
        // promoteName is added only once the lottery info has loaded, so an earlier upload omits
        // it.
        Map cpParams = new HashMap<String, String>();
        if (viewModel.getLotteryInfo() != null) {
            cpParams.put("promoteName", viewModel.getLotteryInfo().promoteName);
        }

        cpParams.put("promoteId", promoteId);
        cpParams.put("entryMethod",""+jumpType);
        // For example, jumpType 0 adds zoneId, 1 adds message, and 3 adds neither.
        if (jumpType == 0){
            cpParams.put("zoneId", zoneId);
        }

        if (jumpType == 1){
            cpParams.put("message", pushMessage);
        }

        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, cpParams);
    }
}
