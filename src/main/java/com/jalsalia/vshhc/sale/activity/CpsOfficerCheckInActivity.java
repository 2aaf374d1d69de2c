/*
 * Shows the officer check-in screen: a list view with a CpsOfficerCheckInHeaderView header, both
 * driven by one shared CpsOfficerMainViewModel. startMe first runs the session login flow and
 * routes here only from its callback. initView builds the binding, view model and header, and
 * initData then requires a login before loading data and ads, so initData depends on the view
 * model created in initView. While alive the activity listens on EventBus for task status events
 * to refresh the order notice, and each restart reloads sign info.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.event.CpsTaskStatusEvent;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.databinding.ActivityCpsCheckInBinding;
import com.jalsalia.vshhc.sale.manager.CpsManager;
import com.jalsalia.vshhc.sale.view.CpsOfficerCheckInHeaderView;
import com.jalsalia.vshhc.sale.view.CpsOfficerListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@StatisticsPage(CpPageV2.cps_checkIn)
public class CpsOfficerCheckInActivity extends BaseActivity {

    CpsOfficerListView cpsOfficerListView;
    CpsOfficerCheckInHeaderView headerView;
    CpsOfficerMainViewModel viewModel;

    void onClickMenu(){
        NavigationMenuView.show(this);
    }

    public static void startMe(Context context){
        startMe(context, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(final Context context, final CpPageV2 pageV2) {
        // Navigation happens only inside the login callback, once a user entity is delivered.
        Session.startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                ARouter.getInstance().build("/app/activity/cps/officerCheckIn").withSerializable("intent_origin_page_key_v2", pageV2).navigation(context);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCpsCheckInBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_cps_check_in);
        findView();
        viewModel = new CpsOfficerMainViewModel(this);
        viewDataBinding.setViewModel(viewModel);
        headerView = new CpsOfficerCheckInHeaderView(this);
        // Puts the list view in check-in mode; the main officer screen never sets this flag.
        cpsOfficerListView.setJustCheckIn(true);
        cpsOfficerListView.setHeaderView(headerView);
        // The list and the header receive the same view model instance, so state loaded through it
        // is shared by both.
        cpsOfficerListView.setViewModel(viewModel);
        headerView.setViewModel(viewModel);
        // Paired with unregister in onDestroy, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a login the screen closes before any request is made.
        if(!Session.isLogin()){
            this.finish();
            return;
        }
        // true selects the check-in load; the main officer screen passes false.
        viewModel.loadData(true);
        cpsOfficerListView.requestAdList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpTaskStausEvent(CpsTaskStatusEvent event){
        viewModel.setShowOrderNotice(CpsManager.getInstance().hasUnreadOrderMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen reruns only loadSignInfo, not the full loadData.
        viewModel.loadSignInfo();
    }

    private void findView() {
        cpsOfficerListView = (CpsOfficerListView) findViewById(R.id.cps_officer_list_view);
        // The header menu button opens NavigationMenuView through onClickMenu.
        findViewById(R.id.btn_header_menu).setOnClickListener(v -> onClickMenu());
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

}
