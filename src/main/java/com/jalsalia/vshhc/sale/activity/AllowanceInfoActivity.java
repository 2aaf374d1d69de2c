/*
 * Opens an allowance information screen, but only after a login flow finishes with a logged-in
 * session. The screen then inflates a data-bound layout and gives the binding to
 * AllowanceInfoViewModel, which loads the content. The ad list's vertical scroll is summed in mDy
 * and drives the navigation view. The navigation bar shows its default look only while the list is
 * back at or above its starting position.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.databinding.ActivityAllowanceInfoBinding;
import com.jalsalia.vshhc.sale.view.AllowanceInfoAdListView;
import com.jalsalia.vshhc.sale.view.AllowanceInfoNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel;

@StatisticsPage(CpPageV2.newborn_zone)
public class AllowanceInfoActivity extends BaseActivity {

    /**
     * The origin page is taken from StatisticsV2 for the given context and passed to the
     * two-argument overload.
     */
    public static void startMe(Context context) {
        startMe(context, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(final Context context, final CpPageV2 cpPageV2) {
        Session.startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                // The callback runs after the login flow ends, so the session is checked again and
                // the route opens only when a login exists.
                if(!Session.isLogin()) {
                    return;
                }
                // The route path must match the one this activity is registered under. The origin
                // page travels under the same key that the other routed pages in this package use.
                ARouter.getInstance().build("/app/activity/allowance/info")
                        .withSerializable("intent_origin_page_key_v2", cpPageV2)
                        .navigation(context);
            }
        });
    }

    AllowanceInfoAdListView adListView;
    AllowanceInfoViewModel viewModel;
    View btnRule;
    AllowanceInfoNavigationView mNavigationView;
    /**
     * This is a running sum of every dy the list reports. It is 0 at the start and grows as the
     * list scrolls down.
     */
    int mDy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ActivityAllowanceInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_allowance_info);
        findView();
        // The default navigation look is shown before any scroll event arrives, matching mDy
        // starting at 0.
        mNavigationView.refreshDefaultView(true);

        viewModel = new AllowanceInfoViewModel(this, binding);

        adListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, scrolling down 40 and then up 40 gives mDy 0, so
                // refreshDefaultView(true) restores the default look.
                mDy += dy;
                mNavigationView.refreshDefaultView(mDy <= 0);
            }
        });

        // Data is requested only after the view model exists and the scroll listener is attached.
        viewModel.loadData();
    }

    private void findView(){
        btnRule = findViewById(R.id.allowance_info_rule);
        adListView = findViewById(R.id.allowance_info_adList);
        mNavigationView = findViewById(R.id.allowance_info_navigation_view);

    }

}
