/*
 * Shows goods similar to one goods id. startMe sends a statistics event and opens the screen by
 * route, and the id is then injected from the intent. The view model loads the source goods and
 * the first page of the list. The app bar offset drives the navigation bar and a go-to-top button,
 * which expands the header and scrolls the list back up. Reaching the end of the list loads more,
 * and tapping an item opens its detail page.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFindSimilarParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.databinding.ActivityFindSimilarGoodsBinding;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsListView;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel;

@StatisticsPage(CpPageV2.find_similar_results)
public class FindSimilarGoodsActivity extends BaseActivity {

    FindSimilarGoodsViewModel viewModel;

    FindSimilarGoodsNavigationView navigationView;
    AppBarLayout appBarLayout;
    public FindSimilarGoodsListView recyclerView;
    View gotoTopView;

    /**
     * Filled by ARouter injection in onCreate from the paramGoodsId extra that startMe puts.
     */
    @Autowired
    String paramGoodsId;

    void OnClickGotoTopView() {
        // The header can only be expanded through an AppBarLayout.Behavior; with any other
        // behavior only the list scrolls.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        recyclerView.scrollToTop();
    }

    public static void startMe(Context context, String goodsId, String find_similar_type) {
        ActiveFindSimilarParam param = new ActiveFindSimilarParam();
        param.find_similar_type = find_similar_type;
        // The event is uploaded with the caller's find_similar_type before the route is built.
        StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.find_similar, param);
        ARouter.getInstance().build("/app/activity/findSimilarGoods")
                .withSerializable("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context))
                .withString("paramGoodsId", goodsId)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadData, so that paramGoodsId holds the intent value rather than null.
        ARouter.getInstance().inject(this);
        ActivityFindSimilarGoodsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_find_similar_goods);
        viewModel = new FindSimilarGoodsViewModel(this);
        binding.setViewModel(viewModel);
        findView();
        viewModel.loadData(paramGoodsId);
        viewModel.loadListData(0, false);

        // Sets the navigation bar for the unscrolled header before any offset callback arrives.
        navigationView.refreshDefaultView(0);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int offset) -> {
            navigationView.refreshDefaultView(offset);

            // At density 2 the button shows once the header has moved more than 200px.
            gotoTopView.setVisibility(Math.abs(offset) > Utils.dip2px(this, 100) ? View.VISIBLE : View.GONE);
        });

        recyclerView.setOnLoadMoreListener(() -> {
            viewModel.loadMore();
        });

        recyclerView.setOnItemClickListener((item, position) -> {
            V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
            // Only the goods id is filled in the detail extra; the other fields keep their
            // defaults.
            extra.goodsId = item.goodsId;
            V2GoodsDetailActivity.startMe(this, extra);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress shown through showLoading so it does not stay up after the activity
        // is destroyed.
        stopLoading();
    }

    public void showLoading() {
        FLowerSupport.showProgress(this);
    }

    public void stopLoading() {
        FLowerSupport.hideProgress(this);
    }

    private void findView() {
        recyclerView = findViewById(R.id.find_similar_goods_list_view);
        navigationView = findViewById(R.id.find_similar_goods_header_nav);
        appBarLayout = findViewById(R.id.find_similar_goods_app_bar);
        gotoTopView = findViewById(R.id.goto_top_view);
        gotoTopView.setOnClickListener(v -> OnClickGotoTopView());
    }
}
