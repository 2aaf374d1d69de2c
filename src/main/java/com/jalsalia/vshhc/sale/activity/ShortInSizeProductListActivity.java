/*
 * Shows a product list for one category and size, split into sub-category tabs that share one
 * pager, one tab indicator and one dropdown popup. onCreate reads the launch extra, and initData
 * parses the ad item's pictitle into category, size and zone. It then asks for a header advert and
 * for the size category list. loadData flattens the reply into categoryListModels, which feeds the
 * adapter, indicator and popup, so a tab, page and popup row share one position. The cart
 * countdown is refreshed on resume and on three broadcast actions, and sharing and statistics read
 * category and the current pager index.
 */
package com.jalsalia.vshhc.sale.activity;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.session.Session;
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
import com.jalsalia.vshhc.base.helper.TitleParser;
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.UpdateViewSizeUtils;
import com.jalsalia.vshhc.base.widget.SizeCategoryPinnerLayout;
import com.jalsalia.vshhc.base.widget.SubCategoryPopupwindow;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.indicator.TabPageIndicator;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.adapter.SizeCategoryListAdapter;
import com.jalsalia.vshhc.sale.fragment.SizeCategoryListFragment;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShortInSizeProductListActivity extends BaseActivity  implements View.OnClickListener, SizeCategoryPinnerLayout.IPinnerLayoutClickListener,
        ViewPager.OnPageChangeListener, TabPageIndicator.OnTabClickListener,  SizeCategoryPinnerLayout.IArrowClickListener,
        ShareModelInterface{
    private final static String TAG = "ShortInSizeProductListActivity";

    /**
     * Launch extra read in onCreate; when it is null the activity finishes before any view or data
     * setup.
     */
    private CategoryProductListExtra mParam;
    private SizeCategoryPinnerLayout mSubCategoryPinnerLayout;
    private ImageView mHeadImage;

    /**
     * Defaults to an empty string so the share text, the statistics JSON and the title still
     * concatenate when no ad item arrives.
     */
    private String category = "";
    private String sizeType;
    private View mTitleView;
    private ScrollableLayout mScrollableLayout;
    private ViewPager mViewPager;

    private CpPage mCpPage;
    /**
     * Set by onTabClick and cleared at the end of onPageSelected, so it is true only for the page
     * change that directly follows a tab click.
     */
    private boolean mOnTabClickChanged = false;
    private SizeCategoryListAdapter mFragmentPagerAdapter;

    private TimeTickerView mTimeTickerView;
    private TextView mTitleText;

    private SubCategoryPopupwindow mThirdCategoryPopupwindow;
    /**
     * Tab list built in loadData; position 0 is always the synthetic tab from
     * createJingxuanTabCategory, and the adapter and popup receive this same list.
     */
    private List<CategoryListModel> categoryListModels = new ArrayList<>();



    private CategoryProductListExtra initParam() {
        return (CategoryProductListExtra) this.getIntent().getSerializableExtra("key_intent_data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above the layout inflation.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mParam = initParam();
        if (mParam == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_size_product_list);


        // The popup is created before views and data so that the asynchronous list callback and
        // page listeners, which all touch mThirdCategoryPopupwindow, find it non-null.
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
        // Lets the visible fragment record its exit statistics; any failure from the adapter
        // lookup or the cast is swallowed so destruction still reaches super.
        if (mFragmentPagerAdapter != null && mFragmentPagerAdapter.getCount() > 0) {
            try {
                SizeCategoryListFragment fragment = (SizeCategoryListFragment) mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
                fragment.onBackCp();
            } catch (Exception e) {}
        }
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private void initView() {
        mTitleView = findViewById(R.id.title_bar);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTimeTickerView = (TimeTickerView) findViewById(R.id.cart_leaving_time);

        mScrollableLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);
        mHeadImage = (ImageView) findViewById(R.id.image_size_header);
        mSubCategoryPinnerLayout = (SizeCategoryPinnerLayout) findViewById(R.id.subcategory_pinner);

        // The adapter is given the ScrollableLayout so its pages can work with the outer scrolling
        // header.
        mFragmentPagerAdapter = new SizeCategoryListAdapter(getSupportFragmentManager(), mScrollableLayout);
        // 列表id
        mViewPager = (ViewPager) findViewById(R.id.pager);

        mViewPager.setAdapter(mFragmentPagerAdapter);

        ((TabPageIndicator)mSubCategoryPinnerLayout.getTabPageIndicator()).setViewPager(mViewPager);
        ((TabPageIndicator)mSubCategoryPinnerLayout.getTabPageIndicator()).setOnPageChangeListener(this);

        mSubCategoryPinnerLayout.setIPinnerLayoutClickListener(this);
        mSubCategoryPinnerLayout.setIArrowClickListener(this);
        ((TabPageIndicator)mSubCategoryPinnerLayout.getTabPageIndicator()).setOnTabClickListener(this);

        mTimeTickerView.setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.cart).setOnClickListener(this);
        findViewById(R.id.btn_header_share).setOnClickListener(this);
    }



    private void initPopupwindow(){
        mThirdCategoryPopupwindow = new SubCategoryPopupwindow(this);
        mThirdCategoryPopupwindow.setOnDisplayListener(mOnThirdDisplayListener);
        mThirdCategoryPopupwindow.setISubCategoryPopupwindowItemClickListener(mThirdCategoryPopupwindowItemClickListener);
        mThirdCategoryPopupwindow.setOutsideTouchable(true);
    }

    private void initData() {

        Serializable xData = mParam.object;
        // Only a SalesADDataItem carries the pictitle and url needed here; any other payload
        // leaves the title, header and tabs unloaded, though mCpPage is still created below.
        if (xData != null && xData instanceof SalesADDataItem){
            SalesADDataItem adItem = (SalesADDataItem) xData;
            category = TitleParser.filterTitle(adItem.pictitle, "category");
            sizeType = TitleParser.filterTitle(adItem.pictitle, "sizeType");
            String zoneId = TitleParser.filterTitle(adItem.pictitle, "zoneid");
            String link = adItem.url;

            // The title joins the two parsed parts with a middle dot, for example "Shoes" and "42"
            // give "Shoes·42".
            mTitleText.setText(category + "·" +  sizeType);

            if (!TextUtils.isEmpty(zoneId)){
                getHeaderAD(zoneId);
            }

            if (!TextUtils.isEmpty(link)){
                // The ad url is passed as loadData's second argument, so it becomes catId for both
                // the request and the first tab.
                loadData(category + sizeType, link);
            }
        }

        // Created last in onCreate, so onStart, which runs later, sees it non-null unless onCreate
        // finished early.
        mCpPage = new CpPage(CpConfig.page_prefix + getStatisticsPageName());

    }

    private void getHeaderAD(String zoneId) {
        // Only onSuccess is overridden here, and only the first advert in the returned list is
        // shown.
        AdvertNetworks.getAd(zoneId, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (result != null) {
                    ArrayList<SalesADDataItem> itemList = (ArrayList<SalesADDataItem>) result;
                    if (itemList != null && itemList.size() > 0){
                        initHeaderImage(itemList.get(0));
                    }
                }
            }
        });
    }

    private void initHeaderImage(SalesADDataItem item){

        // The view height comes from the advert's image_size before the image loads, so the space
        // is reserved and the view becomes visible at once.
        int height = SizeCalculateUtil.getHeight(item.image_size);
        UpdateViewSizeUtils.updateHeight(mHeadImage, height);
        mHeadImage.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(this, mHeadImage, item.imgFullPath, R.color.white, 0, false, false);

    }
    /**
     * The parameter sizeType shadows the field, so inside the callback sizeType means category
     * plus the field sizeType, and that combined value goes to setdata.
     */
    private void loadData( String  sizeType, final String catId) {
        CategoryNetworks.getSizeCategoryList(sizeType, catId, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                // The list is rebuilt from scratch each time, so a repeated load replaces the tabs
                // rather than appending to them.
                categoryListModels.clear();
                categoryListModels.add(createJingxuanTabCategory(catId));
                List<CategoryListModel> modelList = (List<CategoryListModel>) result;
                // Only the first top-level result is used, and its grandchildren become tabs; for
                // example, two children holding 3 and 2 entries give 1 + 5 = 6 tabs, counting the
                // first tab.
                if (modelList != null && modelList.size() > 0 ){
                    if (modelList.get(0).subCategories != null){
                        for (CategoryListModel model : modelList.get(0).subCategories){
                            if (model.subCategories != null){
                                for( CategoryListModel item : model.subCategories){
                                    categoryListModels.add(item);
                                }
                            }
                        }
                    }
                }

                mFragmentPagerAdapter.setdata(categoryListModels, category, sizeType);
                TabPageIndicator tabPageIndicator = (TabPageIndicator)mSubCategoryPinnerLayout.getTabPageIndicator();
                tabPageIndicator.notifyDataSetChanged();

                // After the data changes, tab 0 is selected and the popup is marked at 0 too,
                // keeping both on the same position.
                tabPageIndicator.setCurrentItem(0);
                setThirdPopupwindowData(categoryListModels, 0);
            }

            @Override
            public void onFailed(VipAPIStatus apiResultCode) {
                super.onFailed(apiResultCode);
                // On failure the toast shows the API message and the previous tabs stay as they
                // were.
                ToastUtils.showToast(apiResultCode.getMessage());
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        if (mCpPage != null){
            // The property string is built by hand; for example, category "A" and sizeType "S"
            // give {"duanma":"AS"}. A null sizeType concatenates as the text "null".
            CpPage.property(mCpPage, "{\"duanma\":\"" + category + (sizeType) + "\"}");
            CpPage.enter(mCpPage);
        }
    }

    @Override
    protected String getStatisticsPageName() {
        return "duanma_liebiao";
    }

    @Override
    protected boolean isCpEnabled() {
        // Page entry is recorded directly through mCpPage in onStart.
        return false;
    }

    private void initCart() {
        // Integer division truncates, so any remaining time below 1000 gives 0 and hides the
        // ticker.
        long cartLeavingTime = CartCreator.getCartController().getRemainingTime()/1000;
        boolean isLogin = Session.isLogin();
        // The ticker runs only for a logged-in user with time left; otherwise it is hidden and
        // stopped.
        if (isLogin && cartLeavingTime > 0) {
            mTimeTickerView.setVisibility(View.VISIBLE);
            mTimeTickerView.start(cartLeavingTime);
        } else {
            mTimeTickerView.setVisibility(View.GONE);
            mTimeTickerView.stop();
        }
    }
    public void setThirdPopupwindowData(List<CategoryListModel> data, int selectionIndex){

        // Null or empty data leaves the popup unchanged, and exceptions from setCategoryData are
        // only logged.
        if (data != null && data.size() > 0 ) {
            try {
                CategoryListModel[] arr = data.toArray(new CategoryListModel[data.size()]);
                mThirdCategoryPopupwindow.setCategoryData(arr, selectionIndex);
            } catch (Exception e) {
                LogUtils.debug(TAG, "Exception e ---> " + e.getMessage());
            }
        }

    }

    public SizeCategoryPinnerLayout getSubCategoryPinnerLayout(){
        return mSubCategoryPinnerLayout;
    }

    /**
     * Compares by identity with the adapter's item at the pager's current index; any exception
     * counts as not current.
     */
    public boolean isCurrentFragment(Fragment fragment) {
        try {
            return mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem()) == fragment;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Toggles the popup: a second arrow click closes it. Throwables during showing are printed and
     * not rethrown.
     */
    private void thirdPopupwindowAction() {
        try {
            if (mThirdCategoryPopupwindow.isShowing()) {
                mThirdCategoryPopupwindow.dismiss();
            } else {
                // Above API level M, the popup is sized to reach the screen bottom; for example, a
                // 1920-pixel screen with the indicator's bottom at 600 gives a 1320-pixel popup.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                    final int headerHeight = mTitleView.getHeight();
                    // The vertical offset adds the title bar height to the indicator height.
                    int yoff = headerHeight + mSubCategoryPinnerLayout.getTabPageIndicator().getHeight();
                    Rect outRect = new Rect();
                    View anchor = (View)mSubCategoryPinnerLayout.getTabPageIndicator();
                    anchor.getGlobalVisibleRect(outRect);
                    // Popup fills the space between the indicator and the bottom of the screen
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    mThirdCategoryPopupwindow.setHeight(height);
                    mThirdCategoryPopupwindow.showAsDropDown(anchor, 0, yoff);
                    LogUtils.debug("popup", "yoff---> " + yoff);
                }else{
                    mThirdCategoryPopupwindow.showAsDropDown(mSubCategoryPinnerLayout.getTabPageIndicator());
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onMessageReceive(String action, int what, String msg, Serializable object) {
        super.onMessageReceive(action, what, msg, object);
        // All three registered actions lead to the same ticker refresh.
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            initCart();
        } else if ("api_token_error".equals(action)) {
            initCart();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // Must list every action handled in onMessageReceive.
        return new String[]{
                CartActionConstants.CART_REFRESH,
                "api_token_error",
                CartActionConstants.CART_TIMER_REFRESH};
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and only leaves the activity when none is showing.
        if (mThirdCategoryPopupwindow.isShowing()) {
            mThirdCategoryPopupwindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cart icon and the countdown share one path, and the cart opens only when the
            // login check reports a logged-in user.
            case R.id.cart:
            case R.id.cart_leaving_time:
                AccountHelper.checkLogin(this, new AccountHelper.AccountCallback() {

                    @Override
                    public void UserInfo(boolean isLogin, UserEntity user) {
                        if (isLogin) {
                            Cart.enterCart(ShortInSizeProductListActivity.this);
                        }
                    }
                });
                break;
            case R.id.title_back:
                // The title back button follows the same popup-first rule as onBackPressed.
                if (mThirdCategoryPopupwindow.isShowing()) {
                    mThirdCategoryPopupwindow.dismiss();
                } else {
                    finish();
                }
                break;
            case R.id.btn_header_share:
                gotoShare();
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view, int position) {
        // Positions 1, 2 and 3 switch the current fragment's sort to price, discount and in-stock;
        // any other position is ignored.
        switch (position) {
            case 1:
                Fragment fragment1 = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment1 != null && fragment1 instanceof SizeCategoryListFragment){
                    ((SizeCategoryListFragment)fragment1).onChangedPriceType();
                }
                break;
            case 2:
                Fragment fragment2 = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment2 != null && fragment2 instanceof SizeCategoryListFragment){
                    ((SizeCategoryListFragment)fragment2).onChangedDiscountType();
                }
                break;
            case 3:
                Fragment fragment3 = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment3 != null && fragment3 instanceof SizeCategoryListFragment){
                    ((SizeCategoryListFragment)fragment3).onChangedHasGoodsType();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // The newly selected fragment refreshes its pinned bar and becomes the scroll target of
        // the outer layout, so it must implement ScrollableContainer or the cast fails.
        Fragment currFragment = mFragmentPagerAdapter.getItem(position);
        if (currFragment != null && currFragment instanceof SizeCategoryListFragment) {
            ((SizeCategoryListFragment) currFragment).invalidatePinnerLayout();
            mScrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) currFragment);
        }
        Map<String, String> cpExtra = new HashMap<>();
        cpExtra.put("origin_id", category);
        // Reports 1 when a tab click started this change and 2 otherwise, such as a swipe.
        cpExtra.put("xingwei_id",  (mOnTabClickChanged ? 1 : 2) + "");
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_DUANMALIEBIAO_SANJIFENLEI, cpExtra);

        // Keeps the popup highlight on the same position as the pager, then clears the tab-click
        // flag for the next change.
        mThirdCategoryPopupwindow.setSelectedPosition(position);
        mOnTabClickChanged = false;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Forwarded so the adapter can react to the pager's drag and settle states.
        mFragmentPagerAdapter.onPageScrollStateChanged(state);
    }

    @Override
    public void onTabClick(View tab, int position) {
        mOnTabClickChanged = true;
    }

    private void gotoShare() {
        String title = getString(R.string.share_list_title);
        String b = getString(R.string.app_name);
        // The share text uses category when set and falls back to the app name.
        if (!TextUtils.isEmpty(category)) {
            b = category;
        }

        String desc = getString(R.string.share_category_list_content, b);
        String params = "b=" + b;
        String img = ShareUtils.getDefaultImgPath(this);

        // The default image is replaced by the imageURL of the entry at the current pager index,
        // taken from the first element of categoryListThree, and only when that index is within
        // the list.
        if (mParam != null && mParam.categoryListThree != null && mParam.categoryListThree.size() > 0
                && mParam.categoryListThree.get(0) != null ) {
            List<CategoryListModel> threeList = (List<CategoryListModel>) mParam.categoryListThree.get(0);
            if (threeList != null && threeList.size() > mViewPager.getCurrentItem()) {
                img = threeList.get(mViewPager.getCurrentItem()).imageURL;
            }
        }
        ShareUtils.startShare(this, "57cfb42b191f6",
                title,
                desc,
                params,
                img,
                ShareUtils.getBrandListShareUrl(BrandIDCacheManager.getInstance().getBrandId()),
                null);
    }

    @Override
    public ShareModel getShareModel() {

        // Builds the same scene id, title, description, params, image and page url as gotoShare,
        // but returns them as a model instead of starting the share.
        ShareModel shareModel = new ShareModel();
        shareModel.shareSceneId = "57cfb42b191f6";

        shareModel.title = getString(R.string.share_list_title);
        String b = getString(R.string.app_name);
        if (!TextUtils.isEmpty(category)) {
            b = category;
        }

        shareModel.desc = getString(R.string.share_category_list_content, b);
        shareModel.params = "b=" + b;
        shareModel.imageUrl = ShareUtils.getDefaultImgPath(this);

        if (mParam != null && mParam.categoryListThree != null && mParam.categoryListThree.size() > 0
                && mParam.categoryListThree.get(0) != null ) {
            List<CategoryListModel> threeList = (List<CategoryListModel>) mParam.categoryListThree.get(0);
            if (threeList != null && threeList.size() > mViewPager.getCurrentItem()) {
                shareModel.imageUrl = threeList.get(mViewPager.getCurrentItem()).imageURL;
            }
        }
        shareModel.shareWebPageUrl = ShareUtils.getBrandListShareUrl(BrandIDCacheManager.getInstance().getBrandId());

        return shareModel;
    }
    /**
     * Opening the popup flips the arrow over 200 ms, shows the hint text and scrolls the layout to
     * the top of its second child; closing reverses the arrow and hides the hint.
     */
    private SubCategoryPopupwindow.OnDisplayListener mOnThirdDisplayListener = new SubCategoryPopupwindow.OnDisplayListener() {
        @Override
        public void onShow() {
            ObjectAnimator.ofFloat(mSubCategoryPinnerLayout.getArrowIcon(),
                    "rotationX", 0, 180f).setDuration(200).start();
            mSubCategoryPinnerLayout.showSelectHintText(true);
            mScrollableLayout.scrollTo(0, (int) mScrollableLayout.getChildAt(1).getY());
        }

        @Override
        public void onDismiss() {
            ObjectAnimator.ofFloat(mSubCategoryPinnerLayout.getArrowIcon(),
                    "rotationX", 180f, 0).setDuration(200).start();
            mSubCategoryPinnerLayout.showSelectHintText(false);

        }
    };
    private SubCategoryPopupwindow.ISubCategoryPopupwindowItemClickListener mThirdCategoryPopupwindowItemClickListener = new SubCategoryPopupwindow.ISubCategoryPopupwindowItemClickListener() {
        @Override
        public void onPopupwindowItemClick(View v, CategoryListModel tag, int position) {
            mThirdCategoryPopupwindow.dismiss();
            mThirdCategoryPopupwindow.setSelectedPosition(position);
            ((TabPageIndicator)mSubCategoryPinnerLayout.getTabPageIndicator()).setCurrentItem(position);
        }
    };
    @Override
    public void onArrowClick(View view) {
        thirdPopupwindowAction();
    }
    public void scrollToSticked(boolean isScrollUp) {
        Log.e("onscroll", "issticked : " + mScrollableLayout.isSticked() + " up:" + isScrollUp);
        // Does nothing while the layout is already stuck; otherwise scrolling up pins the layout
        // at its second child and scrolling down returns to the top.
        if (mScrollableLayout.isSticked())
            return;
        if (isScrollUp) {
            mScrollableLayout.scrollTo(0, (int) mScrollableLayout.getChildAt(1).getY());
        } else {
            mScrollableLayout.scrollTo(0, 0);
        }
    }

    /**
     * Builds the first tab with a fixed name and the given catId and no children, so it is always
     * the first tab before the fetched categories.
     */
    private CategoryListModel createJingxuanTabCategory(String catId) {
        CategoryListModel tag = new CategoryListModel();
        tag.name = "精选";
        tag.categoryId = catId;
        return tag;
    }


}
