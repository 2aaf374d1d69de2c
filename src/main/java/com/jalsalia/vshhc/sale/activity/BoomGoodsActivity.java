/*
 * Shows a goods page with a collapsing header, a view pager of goods pages and three category
 * pickers that show the same category list in different places. Picker 1 sits below the header
 * image, picker 2 is the strip used while scrolled, and picker 3 is an overlay shown with a
 * backdrop view (categoryAlpha) once the app bar is fully collapsed. A pick in any picker sets the
 * view model's selected category, moves the pager to the same index and scrolls all three pickers
 * to it. App bar offset changes drive the navigation view, the swap from picker 1 to picker 2 and
 * the go-to-top button.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.databinding.ActivityBoomGoodsBinding;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;
import com.jalsalia.vshhc.sale.view.BoomGoodsCategoryChooseView;
import com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView;
import com.jalsalia.vshhc.sale.view.BoomGoodsViewPager;
import com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel;

@StatisticsPage(CpPageV2.super_goods)
public class BoomGoodsActivity extends BaseActivity {

    /**
     * The defaultGoodsIds key must match the one BoomGoodsActivity$$ARouter$$Autowired reads back.
     */
    public static void startMe(Context context, String defaultGoodsIds, CpPageV2 cpPageV2) {
        ARouter.getInstance().build("/app/activity/boom/goods")
                .withSerializable("intent_origin_page_key_v2", cpPageV2)
                .withString("defaultGoodsIds", defaultGoodsIds)
                .navigation(context);
    }

    Toolbar toolbar;
    BoomGoodsViewModel viewModel;
    BoomGoodsNavigationView navigationView;
    AppBarLayout appBarLayout;
    BoomGoodsViewPager viewPager;
    BoomGoodsCategoryChooseView categoryChooseView_1;
    BoomGoodsCategoryChooseView categoryChooseView_2;
    BoomGoodsCategoryChooseView categoryChooseView_3;
    View categoryAlpha;
    View gotoTopView;
    /**
     * This is true only when the bar has scrolled its whole range. Picker 2's expand listener
     * reads it to decide whether to open the overlay or return to picker 1.
     */
    boolean isAppBarCollapsed;

    String defaultGoodsIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setInsertGoodsIds, otherwise defaultGoodsIds is still null
        // when it reaches the view model.
        ARouter.getInstance().inject(this);
        ActivityBoomGoodsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_boom_goods);
        viewModel = new BoomGoodsViewModel(this);
        viewModel.setInsertGoodsIds(defaultGoodsIds);
        binding.setViewModel(viewModel);

        findView();
        refreshToolbarHeight();
        // Any failure here, such as a null bitmap or layout params of another type, is caught and
        // printed. Picker 1 then keeps the margin from the layout.
        try {
            // The width is the screen width minus 8dp on each side. The image height is scaled to
            // that width, multiplying before dividing so integer division loses less. For example,
            // at density 3 on a 1080 px screen, totalHeight is 1032. A 750x300 image gives h =
            // 300*1032/750 = 412, and the top margin is 412 + 288 + 30 = 730.
            int totalHeight = (Utils.getScreenWidth(this) - AndroidUtils.dip2px(this, 8) * 2);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_boom_goods_top);
            int h = bitmap.getHeight() * totalHeight/ bitmap.getWidth();

            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) categoryChooseView_1.getLayoutParams();
            params.topMargin = h + AndroidUtils.dip2px(this, 96) + AndroidUtils.dip2px(this, 10);
            categoryChooseView_1.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        categoryChooseView_1.toggleExpendStatus(true);
        categoryChooseView_2.toggleExpendStatus(false);
        categoryChooseView_3.toggleExpendStatus(true);

        // A pick in picker 1 also hides it and shows strip 2, as if the page had scrolled.
        categoryChooseView_1.setOnItemClickListener((model, position) -> {
            viewModel.setSelectCategory(model);

            viewPager.setCurrentItem(position);
            viewPager.scrollToTop();

            categoryChooseView_1.scrollToTopPosition(position);
            categoryChooseView_2.scrollToTopPosition(position);
            categoryChooseView_3.scrollToTopPosition(position);

            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
        });

        // Strip 2 changes only the selection and scroll positions, not which picker is visible.
        categoryChooseView_2.setOnItemClickListener((model, position) -> {
            viewModel.setSelectCategory(model);

            viewPager.setCurrentItem(position);
            viewPager.scrollToTop();

            categoryChooseView_1.scrollToTopPosition(position);
            categoryChooseView_2.scrollToTopPosition(position);
            categoryChooseView_3.scrollToTopPosition(position);
        });

        // A pick in the overlay also closes it and its backdrop, leaving strip 2 visible.
        categoryChooseView_3.setOnItemClickListener((model, position) -> {
            viewModel.setSelectCategory(model);

            viewPager.setCurrentItem(position);
            viewPager.scrollToTop();

            categoryChooseView_1.scrollToTopPosition(position);
            categoryChooseView_2.scrollToTopPosition(position);
            categoryChooseView_3.scrollToTopPosition(position);

            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        });

        // None of the three expand listeners uses the expend argument. Only the current visibility
        // and collapse state decide what is shown.
        categoryChooseView_1.setOnExpendChangeListener((expend) -> {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
        });
        // With the bar fully collapsed, strip 2 opens overlay 3 and its backdrop on top of it.
        // Otherwise it swaps back to picker 1 in the header.
        categoryChooseView_2.setOnExpendChangeListener((expend) -> {
            if (isAppBarCollapsed) {
                categoryChooseView_3.setVisibility(View.VISIBLE);
                categoryAlpha.setVisibility(View.VISIBLE);
            } else {
                categoryChooseView_1.setVisibility(View.VISIBLE);
                categoryChooseView_2.setVisibility(View.GONE);
            }
        });
        categoryChooseView_3.setOnExpendChangeListener((expend) -> {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
        });

        // Offset 0 is the fully expanded bar, so the navigation view starts in that state.
        navigationView.refreshDefaultView(0);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is expanded and negative while it collapses. For
            // example, with a range of 600, an offset of -600 counts as collapsed.
            isAppBarCollapsed = appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset);
            System.out.println("verticalOffset = " + verticalOffset + " isCollapsed = " + isAppBarCollapsed);
            navigationView.refreshDefaultView(verticalOffset);

            int dp45 = AndroidUtils.dip2px(this, 45);
            // Once 45dp or less of scroll range remains, picker 1 is replaced by strip 2. For
            // example, at density 3 with a range of 600, an offset of -470 leaves 130, which is
            // 135 or less, so the swap happens. This listener never swaps back when the bar
            // expands again.
            if (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset) <= dp45
                    && categoryChooseView_1.getVisibility() == View.VISIBLE) {
                categoryChooseView_1.setVisibility(View.GONE);
                categoryChooseView_2.setVisibility(View.VISIBLE);
            }

            // The go-to-top button appears only after the bar has moved more than 100dp.
            gotoTopView.setVisibility(Math.abs(verticalOffset) <= Utils.dip2px(this, 100) ? View.GONE : View.VISIBLE);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This guard covers a list that is not loaded yet or is empty. After it,
                // get(position) assumes each pager index matches the same index in the category
                // list.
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

        // init and loadData run last, after every listener is in place.
        viewModel.init();
        viewModel.loadData();
    }

    /**
     * Resetting the behavior's offset to 0 expands the app bar at once, and the current page is
     * then scrolled to its top. The reset is skipped when the app bar's behavior is not an
     * AppBarLayout.Behavior.
     */
    void OnClickGotoTopView() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior layoutBehavior = lp.getBehavior();
        if (layoutBehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutBehavior;
            if (behavior.getTopAndBottomOffset() != 0) {
                behavior.setTopAndBottomOffset(0);
            }
        }
        viewPager.scrollToTop();
    }

    /**
     * A tap on the backdrop closes the overlay but keeps the current selection.
     */
    void onClickCategoryAlpha() {
        categoryChooseView_3.setVisibility(View.GONE);
        categoryAlpha.setVisibility(View.GONE);
    }

    private void refreshToolbarHeight() {
        // The width of -1 is MATCH_PARENT and the height of -2 is WRAP_CONTENT. The height is then
        // replaced with a fixed 47dp + 40dp.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(-1, -2);
        layoutParams.height = AndroidUtils.dip2px(this, 47) + AndroidUtils.dip2px(this, 40);
        toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Back with the overlay open returns to the strip state instead of leaving the page.
        if (categoryChooseView_3.getVisibility() == View.VISIBLE
                && categoryAlpha.getVisibility() == View.VISIBLE) {
            categoryChooseView_1.setVisibility(View.GONE);
            categoryChooseView_2.setVisibility(View.VISIBLE);
            categoryChooseView_3.setVisibility(View.GONE);
            categoryAlpha.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    private void findView() {
        toolbar = this.findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.boom_goods_header_nav);
        appBarLayout = findViewById(R.id.boom_goods_app_bar);
        viewPager = findViewById(R.id.boom_goods_goods_viewpager);
        categoryChooseView_1 = findViewById(R.id.boom_goods_category_choose_1);
        categoryChooseView_2 = findViewById(R.id.boom_goods_category_choose_2);
        categoryChooseView_3 = findViewById(R.id.boom_goods_category_choose_3);
        categoryAlpha = findViewById(R.id.boom_goods_category_choose_3_alpha);
        gotoTopView = findViewById(R.id.goto_top_view);
        // These two click handlers are what make the go-to-top button and the backdrop respond to
        // taps.
        findViewById(R.id.goto_top_view).setOnClickListener((view) -> OnClickGotoTopView());
        findViewById(R.id.boom_goods_category_choose_3_alpha).setOnClickListener((view) -> onClickCategoryAlpha());
    }
}
