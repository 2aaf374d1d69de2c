/*
 * Shows the main officer screen, the counterpart of the check-in screen, with a
 * CpsOfficerHeaderView over a list view that share one CpsOfficerMainViewModel. startMe routes
 * here only after the session login flow reports back. initView builds the binding, view model and
 * header and registers for EventBus. initData then exits unless a user is logged in with a
 * non-empty puid, and otherwise loads data in non-check-in mode plus the list ads. Task status
 * events refresh the unread-order notice, and each restart reloads sign info.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.jalsalia.vshhc.databinding.ActivityCpsOfficerMainBinding;
import com.jalsalia.vshhc.sale.manager.CpsManager;
import com.jalsalia.vshhc.sale.view.CpsOfficerHeaderView;
import com.jalsalia.vshhc.sale.view.CpsOfficerListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@StatisticsPage(CpPageV2.cps_officer)
public class CpsOfficerMainActivity extends BaseActivity {

    CpsOfficerListView cpsOfficerListView;
    CpsOfficerHeaderView headerView;
    CpsOfficerMainViewModel viewModel;

    public static void startMe(Context context) {
        startMe(context, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(final Context context, final CpPageV2 cpPageV2) {
        Session.startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                // The origin page travels with the route under the same extra key the other sale
                // screens use.
                ARouter.getInstance().build("/app/activity/cps/officerMain").withSerializable("intent_origin_page_key_v2", cpPageV2).navigation(context);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCpsOfficerMainBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_cps_officer_main);
        findView();
        viewModel = new CpsOfficerMainViewModel(this);
        viewDataBinding.setViewModel(viewModel);
        headerView = new CpsOfficerHeaderView(this);
        cpsOfficerListView.setHeaderView(headerView);
        cpsOfficerListView.setViewModel(viewModel);
        // List and header share one view model, so loaded state is visible to both.
        headerView.setViewModel(viewModel);
        // Paired with unregister in onDestroy.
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
        // A logged-in user with an empty puid is sent away as well; CpsPushRouterActivity routes
        // such users to the check-in screen instead.
        if(!Session.isLogin() || TextUtils.isEmpty(Session.getPuid())){
            this.finish();
            return;
        }
        // false marks the non-check-in load, unlike the check-in screen's true.
        viewModel.loadData(false);
        cpsOfficerListView.requestAdList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpTaskStausEvent(CpsTaskStatusEvent event){
        // The event's fields are not read; the unread state comes from CpsManager.
        viewModel.setShowOrderNotice(CpsManager.getInstance().hasUnreadOrderMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen only loadSignInfo runs, not the full load.
        viewModel.loadSignInfo();
    }

    @Override
    public void onRightClicked2() {
        NavigationMenuView.show(this);
    }

    private void findView() {
        cpsOfficerListView = (CpsOfficerListView) findViewById(R.id.cps_officer_list_view);
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }
}
