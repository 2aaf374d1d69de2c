/*
 * Shows a goods list with a collapsing app bar, three category choose views and a filter strip.
 * The view model holds list state, and the activity turns user actions into view model calls. The
 * first category view shows while the header has room. The second replaces it as the header nears
 * collapse. The third, with a backdrop view, appears over the page when the second is expanded
 * while the header is fully collapsed. App bar offset, expand toggles, item picks and back presses
 * switch visibility among the three. Picking a category or changing a filter reloads the list and
 * scrolls back to the top. The injected goods ids and tag id must be in place before the views and
 * the view model read them.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.databinding.ActivityEdlpBinding;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.view.EdlpBannerView;
import com.jalsalia.vshhc.sale.view.EdlpCategoryChooseView;
import com.jalsalia.vshhc.sale.view.EdlpListView;
import com.jalsalia.vshhc.sale.view.EdlpNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel;

@StatisticsPage(CpPageV2.edlp)
public class EdlpActivity extends BaseActivity {

    EdlpViewModel viewModel;

    Toolbar toolbar;
    EdlpNavigationView navigationView;
    AppBarLayout appBarLayout;
    EdlpBannerView bannerView;
    FilterView filterStrip;
    /**
     * True only while the app bar is scrolled by its full range. It decides whether expanding the
     * second category view opens the overlay or switches back to the first.
     */
    boolean isAppBarCollapsed;

    /**
     * Filled from the intent by ARouter injection in onCreate; null if the launcher did not put
     * the extra.
     */
    String defaultGoodsIds;
    String ptpTagId;

    EdlpCategoryChooseView categoryChooseView_1;
    EdlpCategoryChooseView categoryChooseView_2;
    EdlpCategoryChooseView categoryChooseView_3;
    View categoryAlpha;
    View gotoTopView;
    public EdlpListView listView;

    /**
     * This overload puts no ptpTagId extra, so the injected ptpTagId is null.
     */
    public static void startMe(Context context, String defaultGoodsIds, CpPageV2 originPageV2) {
        ARouter.getInstance().build("/app/activity/edlp/goods")
                .withSerializable("intent_origin_page_key_v2", originPageV2)
                .withString("defaultGoodsIds", defaultGoodsIds)
                .navigation(context);
    }

    public static void startMe(Context context, String defaultGoodsIds, String ptpTagId, CpPageV2 originPageV2) {
        ARouter.getInstance().build("/app/activity/edlp/goods")
                .withSerializable("intent_origin_page_key_v2", originPageV2)
                .withString("defaultGoodsIds", defaultGoodsIds)
                .withString("ptpTagId", ptpTagId)
                .navigation(context);
    }

    void OnClickGotoTopView() {
        scrollToTop();
    }

    private void scrollToTop() {
        // Only an AppBarLayout.Behavior can be moved; with any other behavior the header stays as
        // it is and the list is still scrolled.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                // Offset 0 is the fully expanded header, so the page returns to its top state
                // before the list scrolls.
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        listView.scrollToTop();
    }

    void onClickCategoryAlpha() {
        // Tapping the backdrop closes the overlay picker without a choice and leaves whichever of
        // the first two views was showing.
        categoryChooseView_3.setVisibility(View.GONE);
        categoryAlpha.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything that reads defaultGoodsIds or ptpTagId, including
        // initListView and the view model setters below.
        ARouter.getInstance().inject(this);

        ActivityEdlpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edlp);
        viewModel = new EdlpViewModel(this);
        binding.setViewModel(viewModel);
        findView();
        initListView();
        // Initial expand states: the first and third views open as full pickers, and the second
        // starts collapsed.
        categoryChooseView_1.toggleExpendStatus(true);
        categoryChooseView_2.toggleExpendStatus(false);
        categoryChooseView_3.toggleExpendStatus(true);

        // Choosing in the first view hides it and shows the compact second view in its place.
        categoryChooseView_1.setOnItemClickListener((categoryListModel, position) -> {
            onCategoryItemSelected(categoryListModel, position);
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
        });
        categoryChooseView_2.setOnItemClickListener((categoryListModel, position) -> {
            onCategoryItemSelected(categoryListModel, position);
        });
        categoryChooseView_3.setOnItemClickListener((categoryListModel, position) -> {
            onCategoryItemSelected(categoryListModel, position);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        });

        categoryChooseView_1.setOnExpendChangeListener(isExpended -> {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
        });
        categoryChooseView_2.setOnExpendChangeListener(isExpended -> {
            // With the header fully collapsed there is no room for the first view, so expanding
            // opens the overlay and backdrop; otherwise the first view comes back.
            if (isAppBarCollapsed) {
                categoryChooseView_3.setVisibility(View.VISIBLE);
                categoryAlpha.setVisibility(View.VISIBLE);
            } else {
                categoryChooseView_1.setVisibility(View.VISIBLE);
                categoryChooseView_2.setVisibility(View.GONE);
            }
        });
        categoryChooseView_3.setOnExpendChangeListener(isExpended -> {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        });
        // Offset 0 draws the navigation bar in its expanded-header state before any offset
        // callback arrives.
        navigationView.refreshDefaultView(0);
        navigationView.setOnShareListener(() -> {
            viewModel.onClickShare();
        });

        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int offset) -> {
            // offset runs from 0 down to minus the total scroll range, so equality with the range
            // means fully collapsed.
            isAppBarCollapsed = appBarLayout.getTotalScrollRange() == Math.abs(offset);
            navigationView.refreshDefaultView(offset);
            int alphaStartThreshold = AndroidUtils.dip2px(this, 45);
            // Example at density 2: the threshold is 90px. With a 500px range and an offset of
            // -450, only 50px remains, so a visible first view gives way to the second.
            if (appBarLayout.getTotalScrollRange() - Math.abs(offset) <= alphaStartThreshold) {
                if (categoryChooseView_1.getVisibility() == View.VISIBLE) {
                    categoryChooseView_1.setVisibility(View.GONE);
                    categoryChooseView_2.setVisibility(View.VISIBLE);
                }
            }
            // At density 2 the go-to-top button appears once the header has moved more than 200px.
            gotoTopView.setVisibility(Math.abs(offset) > Utils.dip2px(this, 100) ? View.VISIBLE : View.GONE);
        });

        // Both ids are set before init and loadData, which run in that order.
        viewModel.setPtpTagId(ptpTagId);
        viewModel.setDefaultGoodsIds(defaultGoodsIds);
        viewModel.init();
        viewModel.loadData();
    }

    private void onCategoryItemSelected(CategoryListModel categoryListModel, int position) {
        // Filter state from the previous category is cleared before the new category's brands
        // load.
        filterStrip.resetAllState();
        // An empty category id counts as no category, so null goes to the filter, the brand query
        // and the view model.
        String cateId = TextUtils.isEmpty(categoryListModel.categoryId) ? null : categoryListModel.categoryId;
        filterStrip.setCateOneId(cateId);
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam(V2GoodsSource.CATEGORY, null);
        param.cateIdOne = cateId;
        filterStrip.loadBrandData(param);
        viewModel.setSelectCategory(TextUtils.isEmpty(categoryListModel.categoryId) ? null : categoryListModel);
        scrollToTop();
        // All three pickers scroll to the chosen position, so whichever becomes visible shows the
        // same item.
        categoryChooseView_1.scrollToTopPosition(position);
        categoryChooseView_2.scrollToTopPosition(position);
        categoryChooseView_3.scrollToTopPosition(position);
    }

    private void initListView() {
        filterStrip.setVisibility(View.VISIBLE);
        filterStrip.setPtpTagId(ptpTagId);
        filterStrip.setEnableTopSection(false);
        filterStrip.setGoodsSource(V2GoodsSource.CATEGORY);
        filterStrip.setGoodsListParam(viewModel.getParam());
        // Each filter change is stored in the view model and triggers a full list refresh.
        filterStrip.setOnFilterChangeListener((FilterState filterState) -> {

            AIVerifyLog.p("[天天低价页] 筛选变更");
            viewModel.setFilterState(filterState);
            viewModel.refreshList();
        });
        // The first brand load carries no category id, unlike the per-category load in
        // onCategoryItemSelected.
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam(V2GoodsSource.CATEGORY, null);
        filterStrip.loadBrandData(param);

        // Retry on the list reloads through the same refresh path as filter changes.
        listView.setOnRetryListener(() -> {
            viewModel.refreshList();
        });
    }

    public void showLoading() {
        FLowerSupport.showProgress(this);
    }

    public void stopLoading() {
        FLowerSupport.hideProgress(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open overlay picker and falls back to the second view; only
        // otherwise does it leave the page.
        if (categoryChooseView_3.getVisibility() == View.VISIBLE && categoryAlpha.getVisibility() == View.VISIBLE) {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void findView() {
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.edlp_header_nav);
        appBarLayout = findViewById(R.id.edlp_app_bar);
        listView = findViewById(R.id.edlp_goods_list);
        bannerView = findViewById(R.id.edlp_banner);
        filterStrip = findViewById(R.id.edlp_filter_strip);

        categoryChooseView_1 = findViewById(R.id.edlp_category_choose_1);
        categoryChooseView_2 = findViewById(R.id.edlp_category_choose_2);
        categoryChooseView_3 = findViewById(R.id.edlp_category_choose_3);
        categoryAlpha = findViewById(R.id.edlp_category_choose_3_alpha);
        gotoTopView = findViewById(R.id.goto_top_view);
        gotoTopView.setOnClickListener(v -> OnClickGotoTopView());
        // This is the same view as categoryAlpha; a tap on the backdrop goes to
        // onClickCategoryAlpha.
        findViewById(R.id.edlp_category_choose_3_alpha).setOnClickListener(v -> onClickCategoryAlpha());
    }
}
