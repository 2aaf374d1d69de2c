/*
 * Shows the hot-sale screen: a collapsing app bar with a banner, a category chooser in three
 * forms, and a ViewPager of goods per category. onCreate injects the route extra, binds the layout
 * to a HotSaleTodayViewModel, looks up views, sizes the toolbar and places the first chooser below
 * the banner. It then wires the listeners before asking the view model to init and load. The three
 * choosers and the backdrop view categoryAlpha share visibility state. Chooser 1 sits in the
 * header, chooser 2 is the collapsed strip, and chooser 3 is an overlay used while the app bar is
 * collapsed. A pick in any chooser sets the view model selection, moves the pager and scrolls all
 * three choosers to the same index, and swiping the pager updates the selection back.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.databinding.ActivityHotsaleHomeBinding;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;
import com.jalsalia.vshhc.sale.view.HotSaleTodayCategoryChooseView;
import com.jalsalia.vshhc.sale.view.HotSaleTodayNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel;

@StatisticsPage(CpPageV2.today_sale)
public class HotSaleTodayActivity extends BaseActivity {

    /**
     * Filled by ARouter.getInstance().inject(this) in onCreate from the extra of the same name
     * that startMe puts in.
     */
    @Autowired(name = "defaultGoodsId")
    String defaultGoodsId;

    HotSaleTodayViewModel viewModel;

    Toolbar toolbar;
    HotSaleTodayNavigationView navigationView;
    AppBarLayout appBarLayout;
    ViewPager viewPager;

    HotSaleTodayCategoryChooseView categoryChooseView_1;
    HotSaleTodayCategoryChooseView categoryChooseView_2;
    HotSaleTodayCategoryChooseView categoryChooseView_3;
    View categoryAlpha;
    View gotoTopView;

    /**
     * Written by the app bar offset listener. It is true only when the absolute offset equals the
     * total scroll range, and chooser 2's expand listener reads it to pick between opening overlay
     * chooser 3 and restoring chooser 1.
     */
    boolean isAppBarCollapsed;

    public static void startMe(Context context, String defaultGoodsId, CpPageV2 pageV2) {
        ARouter.getInstance()
                .build("/app/activity/hotSaleToday/home")
                .withSerializable("intent_origin_page_key_v2", pageV2)
                .withString("defaultGoodsId", defaultGoodsId)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setDefaultGoodsId below, otherwise the view model receives null.
        ARouter.getInstance().inject(this);
        ActivityHotsaleHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_hotsale_home);
        viewModel = new HotSaleTodayViewModel(this);
        viewModel.setDefaultGoodsId(defaultGoodsId);
        binding.setViewModel(viewModel);

        findView();

        // With hasNav false the toolbar is 40dp plus the status bar height.
        refreshToolbarHeight(false);

        //设置分类的位置 分类高度
        try {
            // Available width is the screen width minus an 8dp margin on each side; for example, a
            // 1080px screen at density 3 gives 1080 - 24*2 = 1032px.
            int width = Utils.getScreenWidth(this) - AndroidUtils.dip2px(this, 8.0f) * 2;
            // The banner is decoded only to read its aspect ratio.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_hotsale_today_banner);
            // Multiplying before dividing keeps integer precision; a 750x300 banner at width 1032
            // gives 1032*300/750 = 412px after truncation.
            int newHeight = width * bmp.getHeight() / bmp.getWidth();

            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) categoryChooseView_1.getLayoutParams();
            // Pushes chooser 1 below the scaled banner height plus a further 96dp and 10dp.
            layoutParams.topMargin = newHeight + AndroidUtils.dip2px(this, 96.0f) + AndroidUtils.dip2px(this, 10.0f);
            categoryChooseView_1.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Chooser 2 starts collapsed, while 1 and 3 start expanded.
        categoryChooseView_1.toggleExpendStatus(true);
        categoryChooseView_2.toggleExpendStatus(false);
        categoryChooseView_3.toggleExpendStatus(true);

        // data is the page index. After a pick, chooser 1 hides and the collapsed strip takes its
        // place.
        categoryChooseView_1.setOnItemClickListener((item, data) -> {
            viewModel.setSelectCategory(item);
            viewPager.setCurrentItem(data);
            categoryChooseView_1.scrollToTopPosition(data);
            categoryChooseView_2.scrollToTopPosition(data);
            categoryChooseView_3.scrollToTopPosition(data);
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
        });

        // Picking from the strip changes the page but leaves all visibility as it is.
        categoryChooseView_2.setOnItemClickListener((item, data) -> {
            viewModel.setSelectCategory(item);
            viewPager.setCurrentItem(data);
            categoryChooseView_1.scrollToTopPosition(data);
            categoryChooseView_2.scrollToTopPosition(data);
            categoryChooseView_3.scrollToTopPosition(data);
        });

        // A pick from the overlay also closes the overlay and its backdrop.
        categoryChooseView_3.setOnItemClickListener((item, data) -> {
            viewModel.setSelectCategory(item);
            viewPager.setCurrentItem(data);
            categoryChooseView_1.scrollToTopPosition(data);
            categoryChooseView_2.scrollToTopPosition(data);
            categoryChooseView_3.scrollToTopPosition(data);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        });

        // isExpend is ignored; any toggle on chooser 1 swaps it for the strip.
        categoryChooseView_1.setOnExpendChangeListener(isExpend -> {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
        });

        // Once the header is fully collapsed chooser 1 is scrolled out of sight, so the overlay
        // and backdrop open instead; otherwise chooser 1 is shown again in the header.
        categoryChooseView_2.setOnExpendChangeListener(isExpend -> {
            if (isAppBarCollapsed){
                categoryChooseView_3.setVisibility(View.VISIBLE);
                categoryAlpha.setVisibility(View.VISIBLE);
            }else{
                categoryChooseView_1.setVisibility(View.VISIBLE);
                categoryChooseView_2.setVisibility(View.GONE);
            }
        });

        // Closing the overlay always returns to the strip state, the same end state as
        // onBackPressed and a pick in chooser 3.
        categoryChooseView_3.setOnExpendChangeListener(isExpend -> {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        });

        // The navigation starts in its default look because the app bar starts at offset 0.
        navigationView.refreshDefaultView(true);

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {

            int scrollRange = appBarLayout1.getTotalScrollRange();
            int absOffset = Math.abs(verticalOffset);
            isAppBarCollapsed = (scrollRange == absOffset);
            System.out.println("verticalOffset = " + verticalOffset + " isCollapsed = " + isAppBarCollapsed);

            // The default navigation look is used only at offset 0, which means fully expanded.
            navigationView.refreshDefaultView(verticalOffset == 0);

            //当滑动到mNavigation消失时，将第一级分类缩小
            int sumHeight = AndroidUtils.dip2px(this, 45.0f);
            // Swaps chooser 1 for the strip when 45dp or less of scroll remains. For example, with
            // a 900px range at density 3 the swap happens once the offset reaches -765. Scrolling
            // back down never swaps back; only chooser 2's expand listener shows chooser 1 again.
            if (appBarLayout1.getTotalScrollRange() - Math.abs(verticalOffset) <= sumHeight
                    && categoryChooseView_1.getVisibility() == View.VISIBLE) {
                categoryChooseView_1.setVisibility(View.GONE);
                categoryChooseView_2.setVisibility(View.VISIBLE);
            }

            // The go-to-top button appears once the bar has scrolled more than 100dp.
            gotoTopView.setVisibility(Math.abs(verticalOffset) > Utils.dip2px(this, 100) ? View.VISIBLE : View.GONE);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //滑动 ViewPager 更新 Model
                if (viewModel.getCategoryList() == null || viewModel.getCategoryList().size() == 0) {
                    return;
                }
                RecommendCategoryModel model = viewModel.getCategoryList().get(position);
                viewModel.setSelectCategory(model);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs after every listener is attached, so responses from loadData find the views wired.
        viewModel.init();
        viewModel.loadData();
    }

    /**
     * Builds fresh params each call, replacing any size the layout gave the toolbar. In this
     * document it is only called with hasNav false; true would add 45dp.
     */
    private void refreshToolbarHeight(boolean hasNav) {
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!hasNav) {
            layoutParams.height = AndroidUtils.dip2px(this, 40.0f)
                    + Utils.getStatusBarHeight(this);
        } else {
            layoutParams.height = AndroidUtils.dip2px(this, 40.0f)
                    + Utils.getStatusBarHeight(this)
                    + AndroidUtils.dip2px(this, 45.0f);
        }
        toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Resets the app bar behaviour's offset to 0, which places the bar back at its fully expanded
     * position. It does nothing if the behaviour is not an AppBarLayout.Behavior or the offset is
     * already 0.
     */
    void OnClickGotoTopView() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behaviorHeader = (AppBarLayout.Behavior) behavior;
            if (behaviorHeader.getTopAndBottomOffset() != 0) {
                behaviorHeader.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * A tap on the backdrop closes the overlay without changing the selected category.
     */
    void onClickCategoryAlpha() {
        categoryChooseView_3.setVisibility(View.GONE);
        categoryAlpha.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open overlay; only when the overlay and backdrop are not both
        // visible does it leave the screen.
        if (categoryChooseView_3.getVisibility() == View.VISIBLE && categoryAlpha.getVisibility() == View.VISIBLE){
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Must run before any view field is used; onCreate calls it right after setContentView.
     */
    private void findView() {
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.hotsale_today_header_nav);
        appBarLayout = findViewById(R.id.hotsale_today_app_bar);
        viewPager = findViewById(R.id.hotsale_today_goods_viewpager);
        categoryChooseView_1 = findViewById(R.id.hotsale_today_category_choose_1);
        categoryChooseView_2 = findViewById(R.id.hotsale_today_category_choose_2);
        categoryChooseView_3 = findViewById(R.id.hotsale_today_category_choose_3);
        categoryAlpha = findViewById(R.id.hotsale_today_category_choose_3_alpha);
        gotoTopView = findViewById(R.id.goto_top_view);
        findViewById(R.id.goto_top_view).setOnClickListener(v -> OnClickGotoTopView());
        findViewById(R.id.hotsale_today_category_choose_3_alpha).setOnClickListener(v -> onClickCategoryAlpha());
    }
}
