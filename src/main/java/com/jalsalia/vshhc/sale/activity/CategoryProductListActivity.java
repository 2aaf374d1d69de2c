/*
 * Shows the products of one category as a row of tabs, where each tab is a
 * SubCategoryProductListFragment page in a ViewPager. Under the title bar is a drop-down for
 * choosing the second-level category. On start it reads a CategoryProductListExtra and requests
 * the first-level list, which it hands to SubCategoryProductListController. Calling
 * setSelectedCategoryData then requests the third-level list and rebuilds the pager adapter. The
 * list gets a leading "精选" entry, and the tab indicator and third-level popup are synced to the
 * chosen index. Clicks on the filter bar and the result of the brand picker go to whichever
 * fragment is current, and Back closes an open popup before leaving.
 */
package com.jalsalia.vshhc.sale.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.share.ShareModelInterface;
import com.synerel.sdk.share.model.ShareModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.network.results.CategoryResponse;
import com.jalsalia.vshhc.base.share.ISDKShareSupport;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.SubCategoryPinnerLayout;
import com.jalsalia.vshhc.base.widget.SubCategoryPopupwindow;
import com.jalsalia.vshhc.base.widget.indicator.TabPageIndicator;
import com.jalsalia.vshhc.sale.adapter.CategoryProductListAdapter;
import com.jalsalia.vshhc.sale.controller.SubCategoryProductListController;
import com.jalsalia.vshhc.sale.fragment.SubCategoryProductListFragment;
import com.jalsalia.vshhc.sale.model.cp.PageCategoryProductListProperty;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;
import com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryProductListActivity
        extends BaseActivity
        implements View.OnClickListener
        , SubCategoryPinnerLayout.IPinnerLayoutClickListener
        , ViewPager.OnPageChangeListener
        , TabPageIndicator.OnTabClickListener
        , SubCategoryPinnerLayout.IArrowClickListener
        , ShareModelInterface
{

    /**
     * Used only by the debug log in setThirdPopupwindowData.
     */
    private static final String TAG = CategoryProductListActivity.class.getSimpleName();

    /**
     * 分类的尺寸过滤
     */
    public static final int REQUEST_CODE_SIZE_FILTER = 2;
    /**
     * The title bar. It anchors the second-level popup, and its bottom edge sets that popup's
     * height.
     */
    private View mTitleView;
    private TextView mTitleText;
    private ImageView mTitleArrowIcon;
    private SubCategoryPinnerLayout mSubCategoryPinnerLayout;

    /**
     * Both popups are the same class. The third-level one is switched into third-category mode in
     * initPopupwindow.
     */
    private SubCategoryPopupwindow mSubCategoryPopupwindow;
    private SubCategoryPopupwindow mThirdCategoryPopupwindow;

    private ViewPager mViewPager;

    // The single-list views of this layout, which CategoryProductViewModel drives.
    public V2GoodsListView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FilterView chooseViewStrip;
    public CategoryThreeIndicatorView cateIndicator;

    /**
     * Replaced by a new instance on every successful third-level load, so methods must read this
     * field each time rather than keep a reference.
     */
    private CategoryProductListAdapter mFragmentPagerAdapter;

    /**
     * The current second-level category, set by setSelectedCategoryData. mCategoryName is also
     * used by the popup same-item check, by analytics and by the share title.
     */
    private String mCategoryId;
    private String mCategoryName;
    /**
     * Copied from the extra in initData and exposed through getFrom.
     */
    private int mFrom;
    private CpPage mCpPage;

    private CategoryProductListExtra mParam;
    private SubCategoryProductListController mController;
    /**
     * Set by onTabClick and read then cleared by onPageSelected, so analytics report 1 for a tab
     * tap and 2 for any other page change. A tap reports 1 only if onTabClick runs before the
     * onPageSelected it causes.
     */
    private boolean mOnTabClickChanged = false;

    /**
     * Returns null when the extra is absent, which onCreate treats as a reason to close.
     */
    private CategoryProductListExtra initParam() {
        return (CategoryProductListExtra) getIntent().getSerializableExtra("key_intent_data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mParam = initParam();
        // Without parameters the activity finishes before the layout or any listener is set up, so
        // no field below is initialised.
        if (mParam == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_category_product_list);

        // The controller must exist before initData, because the first-level request callback
        // calls parseData on it. initData runs last because it writes to views that initView looks
        // up.
        mController = new SubCategoryProductListController(this);
        initPopupwindow();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        initCart();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // 关闭页面的时候统计
        CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_FANHUI, "yijifenlei_id", mCategoryName);

        // Only runs when pages exist. The cast and onBackCp are wrapped so that a failure there
        // cannot prevent super.onDestroy.
        if (mFragmentPagerAdapter != null && mFragmentPagerAdapter.getCount() > 0) {
            try {
                SubCategoryProductListFragment fragment = (SubCategoryProductListFragment) getCurrentFragment();
                fragment.onBackCp();
            } catch (Exception e) {
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private void initView() {
        mTitleView = findViewById(R.id.title_bar);
        mTitleText = findViewById(R.id.title_text);
        mTitleArrowIcon = findViewById(R.id.title_arrow);

        mSubCategoryPinnerLayout = findViewById(R.id.subcategory_pinner);
        mRecyclerView = findViewById(R.id.product_listview);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        chooseViewStrip = findViewById(R.id.subcategory_filter);
        cateIndicator = findViewById(R.id.category_three_indicator);
        
        // An empty adapter lets the pager and indicator be wired up before any data arrives.
        // requestCategoryThree later swaps in a filled one.
        mFragmentPagerAdapter = new CategoryProductListAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mSubCategoryPinnerLayout.getTabPageIndicator().setViewPager(mViewPager);
        mSubCategoryPinnerLayout.getTabPageIndicator().setOnPageChangeListener(this);
        mSubCategoryPinnerLayout.setIPinnerLayoutClickListener(this);
        mSubCategoryPinnerLayout.setIArrowClickListener(this);
        mSubCategoryPinnerLayout.getTabPageIndicator().setOnTabClickListener(this);

        // These clicks, and the share button below, are handled by onClick(View).
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title).setOnClickListener(this);

        findViewById(R.id.btn_header_share).setOnClickListener(this);
    }

    private void initPopupwindow() {
        mSubCategoryPopupwindow = new SubCategoryPopupwindow(this);
        mThirdCategoryPopupwindow = new SubCategoryPopupwindow(this);

        mSubCategoryPopupwindow.setOnDisplayListener(mOnSubDisplayListener);
        mThirdCategoryPopupwindow.setOnDisplayListener(mOnThirdDisplayListener);

        mSubCategoryPopupwindow.setISubCategoryPopupwindowItemClickListener(mSubCategoryPopupwindowItemClickListener);
        mThirdCategoryPopupwindow.setISubCategoryPopupwindowItemClickListener(mThirdCategoryPopupwindowItemClickListener);

        mSubCategoryPopupwindow.setOutsideTouchable(true);
        mThirdCategoryPopupwindow.setOutsideTouchable(true);

        // Marks only the second popup as the third-level list. Both otherwise share the same
        // setup.
        mThirdCategoryPopupwindow.setThirdCategoryType(true);
    }

    private void initData() {

        // For an ad entry the title shows the ad text, and removing the click listener stops the
        // second-level popup from opening. setSelectedCategoryData also leaves this title alone.
        if (mParam.salesADDataItemV2 != null) {
            mTitleText.setText(mParam.salesADDataItemV2.adDesc);
            mTitleArrowIcon.setVisibility(View.GONE);
            //广告类的标题不可以点击
            findViewById(R.id.title).setOnClickListener(null);
        } else {
            mTitleArrowIcon.setVisibility(View.VISIBLE);
        }

        // Starts the load chain: first-level list, then controller parsing with the requested
        // second- and third-level ids and the position.
        requestCategoryOne(mParam.categoryOneId, mParam.categoryThreeId, mParam.positionThree);

        // cpPage only attaches properties once this page object exists.
        mCpPage = new CpPage(CpConfig.page_prefix + "fenlei_liebiao",true);
        mFrom = mParam.from;
    }

    /**自定义pv*/
    public void cpPage(PageCategoryProductListProperty property){
        // The property is serialised to JSON with Gson. A null page or property does nothing, and
        // any error is swallowed.
        try {
            if(mCpPage!=null){
                if(property!=null){
                    CpPage.property(mCpPage,new Gson().toJson(property));
                }
            }
        } catch (Exception e) {
        }
    }

    private void requestCategoryOne(final String categoryOneId, final String categoryId, final int position) {
        // The progress shown here is hidden in both the success and failure callbacks.
        FLowerSupport.showProgress(this);

        CategoryNetworks.getCategoryOneListV2(new VipAPICallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                FLowerSupport.hideProgress(CategoryProductListActivity.this);

                // A result of another type, or a null list, is dropped with no further action.
                if (obj instanceof CategoryResponse) {
                    CategoryResponse response = (CategoryResponse) obj;
                    if (response.list == null)
                        return;

                    mController.parseData(response.list, categoryOneId, categoryId, position);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(CategoryProductListActivity.this);
            }
        });
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 该方法只用来设置类别数据
     * @param item
     */
    public void setSelectedCategoryData(CategoryListModel item, String categoryThreeId, final int position) {
        // A null item changes nothing. Otherwise the id and name are stored before the third-level
        // request, which reads them later.
        if (item == null) return;

        mCategoryId = item.categoryId;
        mCategoryName = item.name;

        if (mParam.salesADDataItemV2 == null) {
            mTitleText.setText(mCategoryName);
        }

        requestCategoryThree(item, categoryThreeId, position);
    }

    /**
     * 请求三级分类列表  请求成功之后
     * mFragmentPagerAdapter.setCategoryNames(item, list); 设置数据
     * @param categoryItem
     */
    private void requestCategoryThree(final CategoryListModel categoryItem, final String categoryThreeId, final int position1) {
        FLowerSupport.showProgress(this);

        CategoryNetworks.getCategoryThreeListV2(categoryItem.categoryId, new VipAPICallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                FLowerSupport.hideProgress(CategoryProductListActivity.this);

                // A null response or list leaves the current adapter and pages untouched.
                CategoryResponse response = (CategoryResponse) obj;
                if (response != null && response.list != null) {

                    // The old adapter is cleared and dropped before a fresh one is built, rather
                    // than being updated in place.
                    if (mFragmentPagerAdapter != null) {
                        mFragmentPagerAdapter.clear();
                        mFragmentPagerAdapter = null;
                    }

                    List<CategoryListModel> list = new ArrayList<>();

                    // A synthetic first tab labelled "精选" carries the second-level id, so every
                    // returned category moves up one index. For example, a response of [A, B]
                    // gives tabs [精选, A, B], with B at index 2.
                    CategoryListModel item = new CategoryListModel();
                    item.name = "精选";
                    item.categoryId = categoryItem.categoryId;
                    list.add(item);

                    list.addAll(response.list);

                    mFragmentPagerAdapter = new CategoryProductListAdapter(getSupportFragmentManager());
                    mFragmentPagerAdapter.setCategoryNames(categoryItem, list);

                    // Defaults to 0 when no third-level id was given or none matches. The loop
                    // does not break, so the last match wins. An id equal to the second-level id
                    // matches the "精选" tab at 0.
                    int position = 0;
                    if (categoryThreeId != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (categoryThreeId.equals(list.get(i).categoryId)) {
                                position = i;
                            }
                        }
                    }

                    // The pager gets the new adapter before its index is set. The indicator is
                    // refreshed afterwards, so it reads the new titles and then highlights the
                    // same index.
                    mViewPager.setAdapter(mFragmentPagerAdapter);
                    mViewPager.setCurrentItem(position);

                    TabPageIndicator mTabPageIndicator = mSubCategoryPinnerLayout.getTabPageIndicator();
                    mTabPageIndicator.notifyDataSetChanged();
                    mTabPageIndicator.setCurrentItem(position);

                    // The third-level popup receives the same list, so its item indices line up
                    // with the pager pages.
                    setThirdPopupwindowData(list, position);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(CategoryProductListActivity.this);
            }
        });
    }

    /**
     * 设置二级分类弹窗数据
     * @param datas 数据
     * @param position 选中的位置
     */
    public void setSubPopupwindowData(CategoryListModel[] datas, int position) {
        // A null array is ignored, and the popup keeps its previous data.
        if (datas != null) {
            mSubCategoryPopupwindow.setCategoryData(datas, position);
        }
    }

    /** The second-level popup with the category of this id selected (the first when none matches). */
    public void setSubPopupwindowData(CategoryListModel[] datas, String categoryOneId) {
        // The loop stops at the first match. With a null array the position stays 0 and the call
        // below ignores it.
        int position = 0;
        for (int i = 0; datas != null && i < datas.length; i++) {
            if (datas[i].categoryId != null && datas[i].categoryId.equals(categoryOneId)) {
                position = i;
                break;
            }
        }
        setSubPopupwindowData(datas, position);
    }

    public void setThirdPopupwindowData(List<CategoryListModel> list, int position, String categoryThreeId) {
        setThirdPopupwindowData(list, position);
    }

    /** Loads the current page's goods again (after the third-level category changed). */
    public void loadData() {
        // Does nothing unless the current page is a SubCategoryProductListFragment.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof SubCategoryProductListFragment) {
            ((SubCategoryProductListFragment) fragment).getController().requestData();
        }
    }

    public void setThirdPopupwindowData(List<CategoryListModel> list, int position) {
        // An empty or null list leaves the popup unchanged. Any failure during the copy is logged
        // at debug level only.
        if (list == null || list.size() <= 0) return;

        try {
            CategoryListModel[] datas = list.toArray(new CategoryListModel[list.size()]);
            mThirdCategoryPopupwindow.setCategoryData(datas, position);
        } catch (Exception e) {
            LogUtils.debug(TAG, "Exception e ---> " + e.getMessage());
        }
    }

    public SubCategoryPinnerLayout getSubCategoryPinnerLayout() {
        return mSubCategoryPinnerLayout;
    }

    /**
     * 给个Fragment，判断该Fragment是否为当前选中的Fragment
     * @param fragment Fragment
     * @return true if fragment is selected. false if no selected
     */
    public boolean isCurrentFragment(Fragment fragment) {
        // Identity comparison with getItem at the current index, so this holds only if getItem
        // returns the instance the pager shows. Any exception counts as not current.
        try {
            Object object = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (object == fragment) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public int getFrom(){
        return mFrom;
    }

    /**
     * Toggles the second-level popup. It is opened only when closed, and the analytics event fires
     * only on opening.
     */
    private void subPopupwindowAction() {
        try {
            if (mSubCategoryPopupwindow.isShowing()) {
                mSubCategoryPopupwindow.dismiss();
            } else {
                // On versions above M, the height is the screen height minus the title bar's
                // bottom in screen coordinates. For example, 1920 px minus 200 gives 1720 px,
                // filling the screen below the bar. yoff is only logged.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    int yoff = mTitleView.getHeight();

                    LogUtils.debug("popup", "yoff---> " + yoff);

                    Rect rect = new Rect();
                    mTitleView.getGlobalVisibleRect(rect);

                    int height = mTitleView.getResources().getDisplayMetrics().heightPixels;
                    int popupheight = height - rect.bottom;
                    mSubCategoryPopupwindow.setHeight(popupheight);
                    mSubCategoryPopupwindow.showAsDropDown(mTitleView, 0, 0);
                } else {
                    mSubCategoryPopupwindow.showAsDropDown(mTitleView);
                }

                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_DAOHANGLAN
                        , "yijipinlei_id", mCategoryName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the third-level popup, anchored to the tab indicator instead of the title bar.
     */
    private void thirdPopupwindowAction() {
        try {
            if (mThirdCategoryPopupwindow.isShowing()) {
                mThirdCategoryPopupwindow.dismiss();
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    int yoff = mTitleView.getHeight() + mSubCategoryPinnerLayout.getTabPageIndicator().getHeight();

                    Rect rect = new Rect();
                    View anchorView = mSubCategoryPinnerLayout.getTabPageIndicator();
                    anchorView.getGlobalVisibleRect(rect);

                    // Same sizing as the second-level popup, measured from the indicator's bottom
                    // edge. For example, 1920 px minus 320 gives 1600 px.
                    int pH = anchorView.getResources().getDisplayMetrics().heightPixels;
                    int height = pH - rect.bottom;
                    mThirdCategoryPopupwindow.setHeight(height);

                    mThirdCategoryPopupwindow.showAsDropDown(anchorView, 0, 0);

                    LogUtils.debug("popup", "yoff---> " + yoff);
                } else {
                    mThirdCategoryPopupwindow.showAsDropDown(mSubCategoryPinnerLayout.getTabPageIndicator());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMessageReceive(String action, int code, String message, Serializable object) {
        super.onMessageReceive(action, code, message, object);

        // The three actions handled here are the ones listed by listReceiveActions, and each one
        // refreshes the cart.
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            initCart();
        } else if ("api_token_error".equals(action)) {
            initCart();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        }
    }

    private void initCart() {
    }

    @Override
    protected String[] listReceiveActions() {
        return new String[]{CartActionConstants.CART_REFRESH, "api_token_error", CartActionConstants.CART_TIMER_REFRESH};
    }

    @Override
    public void onBackPressed() {
        // Back closes the second-level popup first, then the third-level one, and only leaves the
        // page when neither is showing.
        if (mSubCategoryPopupwindow.isShowing()) {
            mSubCategoryPopupwindow.dismiss();
        } else if (mThirdCategoryPopupwindow.isShowing()) {
            mThirdCategoryPopupwindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Flips the title arrow 180 degrees about the X axis over 200 ms when the popup shows, and
     * back when it closes.
     */
    private SubCategoryPopupwindow.OnDisplayListener mOnSubDisplayListener = new SubCategoryPopupwindow.OnDisplayListener() {
        
        @Override
        public void onShow() {
            ObjectAnimator.ofFloat(mTitleArrowIcon, "rotationX", 0f, 180f).setDuration(200).start();
        }

        @Override
        public void onDismiss() {
            ObjectAnimator.ofFloat(mTitleArrowIcon, "rotationX", 180f, 0f).setDuration(200).start();
        }
    };

    /**
     * Same flip for the pinner arrow. It also toggles the hint text and reports xiala_id "1" on
     * show and "2" on dismiss.
     */
    private SubCategoryPopupwindow.OnDisplayListener mOnThirdDisplayListener = new SubCategoryPopupwindow.OnDisplayListener() {

        @Override
        public void onShow() {
            ObjectAnimator.ofFloat(mSubCategoryPinnerLayout.getArrowIcon(), "rotationX", 0f, 180f).setDuration(200).start();

            //箭头显示：选择类别
            mSubCategoryPinnerLayout.showSelectHintText(true);

            Map<String, String> params = new HashMap<>();
            params.put("xiala_id", "1");
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_FENLEILIEBIAO_XIALA, params);
        }

        @Override
        public void onDismiss() {
            ObjectAnimator.ofFloat(mSubCategoryPinnerLayout.getArrowIcon(), "rotationX", 180f, 0f).setDuration(200).start();

            mSubCategoryPinnerLayout.showSelectHintText(false);

            Map<String, String> params = new HashMap<>();
            params.put("xiala_id", "2");
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_FENLEILIEBIAO_XIALA, params);
        }
    };

    /**
     * The popup closes and records the tapped position even for the current item. A tap on the
     * same name, compared by name rather than id, returns before any reload.
     */
    private SubCategoryPopupwindow.ISubCategoryPopupwindowItemClickListener mSubCategoryPopupwindowItemClickListener = new SubCategoryPopupwindow.ISubCategoryPopupwindowItemClickListener() {
        @Override
        public void onPopupwindowItemClick(View view, CategoryListModel item, final int position) {
            mSubCategoryPopupwindow.dismiss();
            mSubCategoryPopupwindow.setSelectedPosition(position);

            if (mCategoryName != null && mCategoryName.equals(item.name)) return;

            // Passing a null third-level id with position 0 selects the first tab, "精选", of the
            // new category.
            setSelectedCategoryData(item, null, 0);
            mCategoryName = item.name;
            mCategoryId = item.categoryId;

            mSubCategoryPinnerLayout.sizeLayoutVisible(true);

            CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_DAOHANGLANAGAIN, "xialapinlei_id", mCategoryName);
        }
    };

    /**
     * Only moves the indicator. Because the popup list and the pager pages share indices, the
     * tapped item becomes the shown page, and onPageSelected then syncs the popup selection.
     */
    private SubCategoryPopupwindow.ISubCategoryPopupwindowItemClickListener mThirdCategoryPopupwindowItemClickListener = new SubCategoryPopupwindow.ISubCategoryPopupwindowItemClickListener() {
        @Override
        public void onPopupwindowItemClick(View view, CategoryListModel item, final int position) {
            mThirdCategoryPopupwindow.dismiss();
            mThirdCategoryPopupwindow.setSelectedPosition(position);

            mSubCategoryPinnerLayout.getTabPageIndicator().setCurrentItem(position);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_share: {
                gotoShare();
                break;
            }
            // Same close-popup-first order as onBackPressed, except that this calls finish
            // directly.
            case R.id.title_back:{
                if (mSubCategoryPopupwindow.isShowing()) {
                    mSubCategoryPopupwindow.dismiss();
                } else if (mThirdCategoryPopupwindow.isShowing()) {
                    mThirdCategoryPopupwindow.dismiss();
                } else {
                    finish();
                }
                break;
            }
            case R.id.title: {
                // If the third-level popup is open, a title tap only closes it, so the title never
                // opens the second-level popup on top of it.
                if (mThirdCategoryPopupwindow.isShowing()) {
                    mThirdCategoryPopupwindow.dismiss();
                } else {
                    subPopupwindowAction();
                }
                break;
            }
            case R.id.cart:
            case R.id.cart_leaving_time: {
                // The cart opens only when the login check reports a logged-in user.
                AccountHelper.checkLogin(this, new AccountHelper.AccountCallback() {
                    @Override
                    public void UserInfo(boolean isLogin, UserEntity user) {
                        if (isLogin){
                            Cart.enterCart(CategoryProductListActivity.this);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Prefers the adapter's current primary item. Before one is set, it falls back to getItem at
     * the pager's current index.
     */
    private Fragment getCurrentFragment() {
        Fragment currentFragment = mFragmentPagerAdapter.getCurrentPrimaryItem();
        if(currentFragment ==null){
            currentFragment = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
        }

        return currentFragment;
    }

    /**
     * Ids come from the pinner layout's bar: 1 price, 2 discount, 3 in stock, 4 brand, 5 filter.
     * Each case acts only on the current page when it is a SubCategoryProductListFragment.
     */
    @Override
    public void onClick(View view, int id) {
        Fragment fragment;
        switch (id) {
            // 价格
            case 1: {
                fragment = getCurrentFragment();
                if (fragment != null && fragment instanceof SubCategoryProductListFragment) {
                    SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) fragment;
                    subfragment.onChangedPriceType();
                }
                break;
            }
            // 折扣
            case 2: {
                fragment = getCurrentFragment();
                if (fragment != null && fragment instanceof SubCategoryProductListFragment) {
                    SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) fragment;
                    subfragment.onChangedDiscountType();
                }
                break;
            }
            // 有货
            case 3: {
                fragment = getCurrentFragment();
                if (fragment != null && fragment instanceof SubCategoryProductListFragment) {
                    SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) fragment;
                    subfragment.onChangedHasGoodsType();
                }
                break;
            }
            // 品牌
            case 4: {
                fragment = getCurrentFragment();
                List list = null;
                List<String> selectedList = null;
                if (fragment != null && fragment instanceof SubCategoryProductListFragment) {
                    SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) fragment;
                    selectedList = subfragment.getSelectedBrandSn();
                    list = subfragment.getBrandList();
                }

                // The brand drawer opens only when the page has a non-empty brand list. The choice
                // comes back through onActivityResult.
                if (list != null && list.size() > 0) {
                    BrandDrawerLayoutActivity.show(this, list, selectedList);

                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_PINPAISHAIXUAN,"yijifenlei_id",((SubCategoryProductListFragment)fragment).getThirdCategoryName());
                }

                break;
            }
            // 筛选
            case 5: {
                // Any exception in building or opening the filter ends this case silently.
                try {
                    SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) getCurrentFragment();
                    CategoryFilterValue filterValue = new CategoryFilterValue();
                    if (subfragment.getSelectedSizeList() != null) {
                        filterValue.setSelectedSize(subfragment.getSelectedSizeList());
                    }

                    // A normal tab sends a one-branch tree: the current second-level category
                    // whose only child is the page's third-level category, which is marked
                    // selected. The "精选" tab sends only the second-level id.
                    if (!subfragment.isJingXuanTab()) {

                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.categoryId = mCategoryId;
                        categoryModel.name = mCategoryName;
                        categoryModel.subList = new ArrayList<>();

                        CategoryModel thirdCategoryModel = new CategoryModel();
                        thirdCategoryModel.categoryId = subfragment.getThirdCategory().categoryId;
                        thirdCategoryModel.name = subfragment.getThirdCategory().name;

                        categoryModel.subList.add(thirdCategoryModel);
                        filterValue.categoryModels.add(categoryModel);
                        filterValue.selectedCategory.put(thirdCategoryModel.categoryId, thirdCategoryModel);
                    } else {
                        filterValue.cateIdOne = mCategoryId;
                    }


                    // Element 0 becomes maxPrice and element 1 becomes minPrice, so the array must
                    // have at least two entries.
                    String[] priceRanges = subfragment.getController().getPriceRange();
                    filterValue.maxPrice = priceRanges[0];
                    filterValue.minPrice = priceRanges[1];
                    // The filter screen may change sizes but not the category.
                    filterValue.enableCategory = false;
                    filterValue.enableSize = true;

                    if (subfragment.getSelectedBrandSn() != null) {
                        // Selected brand codes are joined with commas, for example ["a", "b"]
                        // becomes "a,b".
                        filterValue.brandStoreSn = TextUtils.join(",", subfragment.getSelectedBrandSn());
                    }

                    // The result goes to the fragment captured here, not to whichever page is
                    // current when the callback runs. The sizes are copied out of the result map's
                    // values.
                    V2BoxCategoryActivity.startMe(this, filterValue, filterValue1 -> subfragment.setSizeAndStockNotify(new ArrayList<>(filterValue1.selectedSizes.values()), filterValue1.maxPrice, filterValue1.minPrice));

                    CpEvent.trig(CpBaseDefine.EVENT_FENLEILIEBIAO_SHAIXUAN);

                } catch (Exception e) {

                }


                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // 选择品牌
            case BrandDrawerLayoutActivity.REQUEST_CODE_BRAND_FILTER: {
                ArrayList<String> list = null;
                if (data != null) {
                    // With no data, a null list is passed on to the fragment unchanged.
                    list = data.getStringArrayListExtra("key_intent_data");
                }

                Fragment fragment = getCurrentFragment();
                if (fragment != null && fragment instanceof SubCategoryProductListFragment) {
                    SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) fragment;
                    subfragment.setBrandChangedAndNotify(list);
                }
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the page at the selected index directly instead of asking getCurrentFragment.
        Fragment fragment = mFragmentPagerAdapter.getItem(position);
        if (fragment != null && fragment instanceof SubCategoryProductListFragment) {
            SubCategoryProductListFragment subfragment = (SubCategoryProductListFragment) fragment;
            subfragment.invalidatePinnerLayout();

            Map<String, String> params = new HashMap<>();
            params.put("origin_id", mCategoryName);
            // Reports 1 when a tab tap caused this change and 2 otherwise.
            params.put("xingwei_id", String.valueOf(mOnTabClickChanged ? 1 : 2));
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_SANJIFENLEI, params);
        }

        // The popup selection is updated, and the flag cleared, whatever type the page is.
        mThirdCategoryPopupwindow.setSelectedPosition(position);
        mOnTabClickChanged = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Forwards the pager's scroll state to the adapter.
        mFragmentPagerAdapter.onPageScrollStateChanged(state);
    }

    @Override
    public ShareModel getShareModel() {
        return null;
    }

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    @Override
    protected String getStatisticsPageName() {
        return "fenlei_liebiao";
    }

    @Override
    public void onTabClick(View view, int position) {
        // Only marks the next onPageSelected as tap-driven. The page change itself comes from the
        // indicator.
        mOnTabClickChanged = true;
    }

    /**
     * Builds share text from the second-level name, or the app name when that is empty, plus "-"
     * and the page's third-level name. For example, "Shoes" and "Boots" give "Shoes-Boots". Any
     * failure, including a current page of another type, ends without sharing.
     */
    private void gotoShare() {
        try {
            String shareTitle = getString(R.string.share_list_title);
            String name = getString(R.string.app_name);
            String cateName = TextUtils.isEmpty(mCategoryName)?name:mCategoryName;
            String iconImgUrl = null;
            String content = null;
            String jumpUrl = null;
            Fragment currentFragment = getCurrentFragment();
            CategoryListModel thirdCategory = ((SubCategoryProductListFragment) currentFragment).getThirdCategory();
            iconImgUrl = thirdCategory.imageURL;

            cateName += "-" +thirdCategory.name;
            content = getString(R.string.share_category_list_content, cateName);

            // The "精选" tab links by its first-level id, and other tabs link by their third-level
            // id. The title is URL-encoded as UTF-8 in both cases.
            if(currentFragment!=null&&currentFragment instanceof SubCategoryProductListFragment){
                boolean jingxuantab = ((SubCategoryProductListFragment) currentFragment).isJingXuanTab();
                if(jingxuantab){
                    String cateIdOne = ((SubCategoryProductListFragment) currentFragment).getOneCategoryId();
                    jumpUrl = "https://www.shop.example/#/product/list?title="+ URLEncoder.encode(cateName, "UTF-8")+"&cateIdOne="+cateIdOne;
                }else{
                    String cateThreeId = thirdCategory.categoryId;
                    jumpUrl = "https://www.shop.example/#/product/list?title="+URLEncoder.encode(cateName, "UTF-8")+"&cateIdThree="+cateThreeId;
                }
            }

            // Without a link there is nothing to share.
            if(TextUtils.isEmpty(jumpUrl))return;

            WebObject.Builder builder = new WebObject.Builder();
            builder.setTitle(shareTitle).setContent(content).setImgUrl(iconImgUrl).setJumpUrl(jumpUrl);
            // Records the share result. Platform codes 1, 2 and 3 map to ids "1", "7" and "8", and
            // any other code leaves the id unset.
            ISDKShareSupport.share(this, builder.build(), platform -> {
                ShareResultPropety property = new ShareResultPropety();
                property.share_status = "0";
                property.return_results = "分享成功";
                property.page_origin = "2";

                if (platform == 1) {
                    property.share_platform_id = "1";
                } else if (platform == 2) {
                    property.share_platform_id = "7";
                } else if (platform == 3) {
                    property.share_platform_id = "8";
                }

                CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(property));
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onArrowClick(View view) {
        // The pinner layout's arrow opens or closes the third-level popup.
        thirdPopupwindowAction();
    }
}
