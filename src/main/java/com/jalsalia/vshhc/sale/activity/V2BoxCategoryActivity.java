/*
 * Shows a filter drawer that ARouter opens with a CategoryFilterValue and that returns the user's
 * choices through a static callback. startMe stores the callback in PageCallbackConstant and
 * navigates. onCreate injects the params, binds the views and sets up the view model, and onResume
 * opens the drawer after a short delay. Confirm builds a fresh filter value from the view model,
 * passes it to the callback and closes the drawer. Closing the drawer, whether by back, cancel,
 * confirm or a tap outside, finishes the activity. onDestroy then clears the callback.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.databinding.ActivityBoxcategoryV2Binding;
import com.jalsalia.vshhc.sale.controller.PageCallbackConstant;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;
import com.jalsalia.vshhc.sale.view.BoxCategoryAllView;
import com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView;
import com.jalsalia.vshhc.sale.view.BoxCategorySizeView;
import com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel;

public class V2BoxCategoryActivity extends BaseActivity implements DrawerLayout.DrawerListener{

    /**
     * Filled by ARouter.inject in onCreate. onCreate dereferences it at once, so it must be
     * non-null before the view model calls.
     */
    CategoryFilterValue filterParams;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.left_drawer)
    RelativeLayout subcategoryLayout;
    @BindView(R.id.category_box_price_range)
    public BoxCategoryPriceRangeView priceRangeView;
    @BindView(R.id.category_box_size_grid)
    public BoxCategorySizeView sizeView;
    @BindView(R.id.category_box_all_grid)
    public BoxCategoryAllView gridView;

    ActivityBoxcategoryV2Binding binding;

    /**
     * -1 means no slide event has been seen yet. onDrawerStateChanged ignores idle states until a
     * real offset has been recorded.
     */
    private float mSlideOffset = -1;
    V2BoxCategoryViewModel viewModel;

    /** The list's request param is not needed here: filterParams already carries its adId, keyword and brand. */
    public static void startMe(Context context, CategoryFilterValue filterParams, V2ProductListParam goodsListParam, PageCallbackConstant.V2BoxCategoryActivity_Callback callback){
        startMe(context, filterParams, callback);
    }

    public static void startMe(Context context, CategoryFilterValue filterParams, PageCallbackConstant.V2BoxCategoryActivity_Callback callback){
        // The callback is held in a static field, so only one can be registered at a time: a
        // second startMe replaces it. commit reads it, and onDestroy sets it back to null.
        PageCallbackConstant._v2BoxCategoryActivity_callback = callback;
        ARouter.getInstance().build("/app/activity/category_box_v2")
                .withSerializable("filterParams", filterParams)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the view model is built, because it is what fills filterParams.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_boxcategory_v2);

        // Binds after setContentView so the views exist. initSwipeLayout further down reads the
        // bound drawer views.
        ButterKnife.bind(this);

        viewModel = new V2BoxCategoryViewModel(this,binding);
        viewModel.setEnableCategory(filterParams.enableCategory);
        viewModel.setEnableSize(filterParams.enableSize);
        viewModel.setData(filterParams);
        initSwipeLayout();
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, 100 ms later, on the application handler. The isFinishing check
        // skips opening when the screen was closed during the delay.
        FlowerApplication.getHandler().postDelayed(()->{
            if (!isFinishing()) {
                mDrawerLayout.openDrawer(subcategoryLayout);
            }
        }, 100L);
    }

    private void initSwipeLayout() {
        // 设置抽屉大小
        ViewGroup.LayoutParams layoutParams = subcategoryLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The drawer is the screen width minus 55dp. For example, a 1080 px wide screen at density
        // 3 gives 1080 − 165 = 915 px.
        layoutParams.width = AndroidUtils.getDisplayWidth()-Utils.dip2px(FlowerApplication.getAppContext(), 55);
        subcategoryLayout.setLayoutParams(layoutParams);
        // setDrawerListener replaces any listener set before, so this activity is the only
        // receiver of the slide and state events below.
        mDrawerLayout.setDrawerListener(this);
    }



    @Override
    public void onBackPressed() {
        // super is not called. Back only closes the drawer, and onDrawerClosed then finishes the
        // activity.
        closeDrawerLayout();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        mSlideOffset = slideOffset;
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

        if (!isFinishing()) {
            // The isFinishing guard stops a second finish when the idle-state check below has
            // already ended the activity.
            finish();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // When the drawer settles, a last offset under 0.2 counts as dismissed. For example, 0.1
        // finishes the activity while 0.9 keeps it open. The -1 sentinel is skipped.
        if (newState == DrawerLayout.STATE_IDLE) {
            if (mSlideOffset != -1 && mSlideOffset < 0.2f) {//未移动,点空白区域，侧边抽屉消隐
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }

    @Override
    public void finish() {
        // The layout is made transparent before the exit transition. overridePendingTransition
        // gives no enter animation (0) and the out animator for this screen.
        mDrawerLayout.setAlpha(0);
        super.finish();
        overridePendingTransition(0, R.animator.activity_out_display);
    }

    @OnClick(R.id.subcategory_action_bar_cancel)
    void closeDrawerLayout() {
        mDrawerLayout.closeDrawer(subcategoryLayout);
    }

    @OnClick(R.id.category_box_btn_reset)
    void clear(){
        viewModel.reset();
        CpUtils.cpClickScreenClear();
    }

    @OnClick(R.id.category_box_btn_confirm)
    void commit(){
        // Only price, price tag and, when enabled, category and size are set on this new object.
        // Other fields of the incoming filterParams are not copied.
        CategoryFilterValue filterValue = new CategoryFilterValue();
        String minPrice = viewModel.getMinPrice();
        String maxPrice = viewModel.getMaxPrice();
        // Both bounds must be non-empty before parsing. Text that is not a number makes
        // Double.parseDouble throw NumberFormatException. With min "80" and max "50", 80 > 50, so
        // the pair is written to the view, read back from the view model, and written to the view
        // again in reverse order.
        if(!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            if(Double.parseDouble(minPrice) > Double.parseDouble(maxPrice)){
                priceRangeView.setData(minPrice, maxPrice);
                minPrice = viewModel.getMinPrice();
                maxPrice = viewModel.getMaxPrice();
                priceRangeView.setData(maxPrice, minPrice);
            }
        }

        priceRangeView.hideKeyboard();
        // These are the values last read from the view model, not necessarily what the user typed.
        filterValue.maxPrice = maxPrice;
        filterValue.minPrice = minPrice;
        filterValue.selectedPriceTag = viewModel.getSelectPriceTag();

        // The enable flags come from filterParams in onCreate, so disabled sections leave their
        // selections unset.
        if(viewModel.isEnableCategory()) {
            filterValue.setSelectedCategory(viewModel.getSelectCategoryMap());
        }
        if(viewModel.isEnableSize()) {
            filterValue.setSelectedSize(viewModel.getSelectSizeMap());
        }
        CpUtils.cpClickScreenConfirm();
        // The callback is null if none was registered or if onDestroy has already cleared it. In
        // that case the selection is dropped.
        if(PageCallbackConstant._v2BoxCategoryActivity_callback != null) {
            PageCallbackConstant._v2BoxCategoryActivity_callback.onCallback(filterValue);
        }
        // Closing the drawer leads to onDrawerClosed, which finishes the screen after the callback
        // has run.
        closeDrawerLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static reference so the callback, and anything it captures, is not kept
        // after this screen is gone.
        PageCallbackConstant._v2BoxCategoryActivity_callback = null;
    }

}
