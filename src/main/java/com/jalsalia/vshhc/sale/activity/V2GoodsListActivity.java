/*
 * Shows a filterable, sortable goods list, opened either for one brand or for a general source
 * such as an ad, activity, coupon or cart supplier. The Extra from the intent drives initData,
 * which builds a V2GoodsBaseParam, seeds the FilterState owned by the FilterView, and calls
 * getData to load recommended categories, the brand filter list and the first page. Every list
 * request goes through syncParam, which rebuilds a V2ProductListParam from goodsBaseParam,
 * filterState and the selected recommended category and gives it to both the list view and the
 * filter strip, so syncParam has to run before each requestDataList. Load results return through
 * the callback field, which updates the title and header. Scroll events from ScrollableLayout fade
 * the brand header and show or hide the pinned horizontal category row.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.ExtendInfo;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.MultiCpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveAccessPageTimeParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListTotalParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.event.BrandFavEvent;
import com.jalsalia.vshhc.base.model.page.BaseExtra;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.databinding.ActivityProductRecyclerviewBinding;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2SearchCategoryParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.GoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.view.AutoSizeImageView;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsGuideDialog;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.ProductBrandHeaderView;
import com.jalsalia.vshhc.sale.view.ProductHeaderView;
import com.jalsalia.vshhc.sale.view.RecommendCategoryView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reported as the goodsList statistics page, but getCpPage2 and getCurrentCpPage2 report brand
 * instead when the Extra is a single-brand source; the activity also acts as the scroll container
 * and as the filter change listener.
 */
@StatisticsPage(CpPageV2.goodsList)
public class V2GoodsListActivity extends BaseActivity implements
        MultiCpPageV2,
        ScrollableHelper.ScrollableContainer,
        FilterView.OnFilterChangeListener {

    /**
     * Set once the brand page view has been uploaded, with the brand name on success or without it
     * on failure, so a brand page is reported at most once per activity even though each refresh
     * reaches setHeaderInfo.
     */
    private boolean mHasBrandCpPageUpload;
    /**
     * True after setHasBrandBg(true), which removes the scroll layout's top padding and adds
     * appBarHeight to the extend scroll height; the scroll listener also uses it to choose the
     * threshold for the horizontal category row.
     */
    private boolean mHasBrandBg;//是否有品牌背景
    /**
     * Measured in initView; together with appBarHeight it gives the top padding of the scroll
     * layout when there is no brand background.
     */
    private int statusBarHeight;
    private int appBarHeight;

    ScrollableLayout mScrollLayout;
    FilterView tabStrip;
    AutoSizeImageView mHeaderImageView;
    GoodsListScrollTopView gotoTopView;
    ProductHeaderView mHeaderView;
    ProductBrandHeaderView mBrandHeaderView;
    V2GoodsListView mRecyclerView;
    RecommendCategoryView mRecommendCategoryView_1;

    /**
     * Both views show the same recommended categories: the vertical one sits in the scrolling
     * header and the horizontal one is pinned. recommendCategorys below is filled only by
     * requestRecommendCategory, its size decides whether the horizontal row can appear and whether
     * extra scroll height is reserved, and its ids go to the brand list request as cateIdThree.
     */
    RecommendCategoryView mRecommendCategoryView_2;
    //推荐分类列表
    private List<CategoryModel> recommendCategorys = new ArrayList<>();

    /**
     * Read from the intent in onCreate and onNewIntent; the activity finishes whenever it is
     * missing.
     */
    private Extra mExtra;
    /**
     * Owned by the FilterView: initData takes it from tabStrip.getFilterState() and onChanged
     * replaces it with the instance the strip passes back. It has to be set before syncParam or
     * requestBrandList runs.
     */
    private FilterState filterState;

    /**
     * Built in initData from the Extra's ad, brand, activity, coupon and PTP ids; its source and
     * fields are the base of every list, brand and category request.
     */
    private V2GoodsBaseParam goodsBaseParam;

    /**
     * Both hold the recommended category the user picked, or null after the same category is
     * picked again; syncParam reads selectRecommendCategory to override the filter's category ids.
     */
    private CategoryModel selectedCategorySingle;
    private CategoryModel selectRecommendCategory;

    private V2ProductListViewModel viewModel;

    public static void startMe(Context context, Extra extra) {
        // Uses the statistics page of the given context as the origin page.
        startMe(context, extra, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(Context context, Extra extra, CpPageV2 _originPageV2) {
        // The route /app/commodity_list_small opens V2ProductRecycleViewActivity with its own Extra,
        // so this screen is opened by class.
        Intent intent = new Intent(context, V2GoodsListActivity.class);
        // The whole Extra travels as a Serializable under key_intent_data and is read back in
        // initIntentData; the two origin-page extras carry the page the list was opened from.
        intent.putExtra("key_intent_data", extra);
        intent.putExtra("intent_origin_page_key", extra.mOriginPage);
        intent.putExtra("intent_origin_page_key_v2", _originPageV2);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reading the Extra before super.onCreate means mExtra is already set for any overridden
        // hook below that reads it.
        initIntentData();
        super.onCreate(savedInstanceState);
        // Without an Extra there is nothing to query, so the screen closes before the layout is
        // set.
        if (mExtra == null) {
            finish();
            return;
        }
        ActivityProductRecyclerviewBinding binding =
                DataBindingUtil.setContentView(V2GoodsListActivity.this, R.layout.activity_product_recyclerview);
        // findView has to run before the view model is created and before initView and initData,
        // because they use the view fields it fills.
        findView();
        viewModel = new V2ProductListViewModel(V2GoodsListActivity.this);
        binding.setViewModel(viewModel);

        initView();
        initData();
        // Registered last and unregistered in onDestroy; it delivers BrandFavEvent to
        // onBrandFollowEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    private void initIntentData() {
        mExtra = (Extra) getIntent().getSerializableExtra("key_intent_data");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in initIntentData, return the
        // new intent.
        setIntent(intent);
        initIntentData();
        if (mExtra == null) {
            finish();
            return;
        }
        initData();
    }

    private void findView() {
        mScrollLayout = findViewById(R.id.product_list_scrollableLayout);
        tabStrip = findViewById(R.id.pagerStrip);
        mHeaderImageView = findViewById(R.id.header_imageview);
        gotoTopView = (GoodsListScrollTopView) findViewById(R.id.goto_top_view);
        mHeaderView = (ProductHeaderView)findViewById(R.id.product_list_header);
        mBrandHeaderView = (ProductBrandHeaderView)findViewById(R.id.product_list_brand_header);
        mRecyclerView = (V2GoodsListView) findViewById(R.id.aslv_product_list);
        mRecommendCategoryView_1 = findViewById(R.id.product_list_recommend_vetical);
        mRecommendCategoryView_2 = findViewById(R.id.product_list_recommend_horizontal);
        // The goto-top control resets both the outer layout and the list through onClickGotoTop.
        findViewById(R.id.goto_top_layout).setOnClickListener(v -> onClickGotoTop());
    }

    private void initView() {
        // Wires listeners once per activity; it relies on findView having filled every view field.
        appBarHeight = (int) getResources().getDimension(R.dimen.action_bar_height);
        statusBarHeight = Utils.getStatusBarHeight(V2GoodsListActivity.this);
        // Makes this activity's getScrollableView, the goods list, the inner view the scroll
        // layout coordinates with.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);
        tabStrip.setOnFilterChangeListener(this);
        // A retry rebuilds the request param first, so it uses the current filter and category
        // state.
        mRecyclerView.setOnRetryListener(() -> {
            syncParam();
            mRecyclerView.requestDataList(true);
        });
        // Both category rows start hidden until requestRecommendCategory returns categories.
        mRecommendCategoryView_1.setVisibility(View.GONE);
        mRecommendCategoryView_2.setVisibility(View.GONE);
        mScrollLayout.setOnScrollListener((currentY, maxY) -> {
            viewModel.setCurrentY(currentY);

            // On a brand page with its header shown, the brand background fades as the layout
            // scrolls: alpha is 255 at currentY 0 and falls toward 0 at maxY, so currentY 150 of
            // maxY 300 gives (int)(255 * 0.5) = 127. The default header view is refreshed with
            // whether the layout is at the very top.
            if (mExtra != null && mExtra.isBrandSource()) {
                if (mBrandHeaderView.getVisibility() == View.VISIBLE) {
                    mHeaderView.refreshDefaultView(currentY == 0);
                    float scaleHeight = (float)currentY/ maxY;
                    float alpha = 1.0f - scaleHeight;
                    mBrandHeaderView.setBgAlpha((int)(255 * alpha));
                }
            }

            // With no recommended categories the horizontal row is never shown, so the visibility
            // checks are skipped.
            if (recommendCategorys.size() == 0) {
                return;
            }

            // With a brand background the check reduces to maxY minus currentY being zero or less,
            // so the row shows only when fully scrolled. Without it, the remaining distance plus
            // the extend height is compared with the row height: maxY 500, extend 120, row 120
            // keeps it hidden at currentY 480 (140 > 120) and shows it at 500 (120 <= 120).
            if (mHasBrandBg) {
                if ((maxY - currentY + mRecommendCategoryView_2.getHorizontalHeight())
                        <= mRecommendCategoryView_2.getHorizontalHeight()) {
                    mRecommendCategoryView_2.setVisibility(View.VISIBLE);
                } else {
                    mRecommendCategoryView_2.setVisibility(View.GONE);
                }
            } else {
                if ((maxY - currentY + mScrollLayout.getExtendScrollHeight()) <= mRecommendCategoryView_2.getHorizontalHeight()) {
                    mRecommendCategoryView_2.setVisibility(View.VISIBLE);
                } else {
                    mRecommendCategoryView_2.setVisibility(View.GONE);
                }
            }
        });
        mRecommendCategoryView_1.setOnItemClickListener((categoryModel, position, fromUser) -> {
            // A vertical-row click first scrolls the outer layout to the brand header height minus
            // the title header height.
            mScrollLayout.scrollTo(0, mBrandHeaderView.getHeight() - mHeaderView.getHeight());

            // When fromUser is false, the other row is scrolled to the same position and a
            // category click event is uploaded.
            if (!fromUser) {
                mRecommendCategoryView_2.scrollToTopPosition(position);
                viewModel.uploadClickRecommendCategoryEvent(categoryModel);
            }

            onSelectRecommendCategory(categoryModel, position);
        });
        mRecommendCategoryView_2.setOnItemClickListener((categoryModel, position, fromUser) -> {
            // Unlike the vertical row, this handler leaves the outer scroll position where it is.
            if (!fromUser) {
                mRecommendCategoryView_1.scrollToTopPosition(position);
                viewModel.uploadClickRecommendCategoryEvent(categoryModel);
            }
            onSelectRecommendCategory(categoryModel, position);
        });

        gotoTopView.attachToGoodsListView(mRecyclerView);
        mRecyclerView.setOnLoadDataCallback(callback);
    }

    private void onSelectRecommendCategory(CategoryModel model, int position) {
        // 重置数据防止残留
        tabStrip.resetAllState();
        // 切换不是品牌 置空品牌筛选
        if (!mExtra.isBrandSource()) {
            // Outside a brand page the selected brand sns, names and map are emptied so the new
            // request carries no brand filter; a brand page keeps its own brand.
            filterState.selectedBrandSns.clear();
            filterState.selectedBrandNames.clear();
            filterState.selectBrandMap.clear();
        }

        // Ids are compared with equals, so a category with a null id never matches the selection
        // and is always selected.
        if (selectRecommendCategory != null && model.categoryId != null && model.categoryId.equals(selectRecommendCategory.categoryId)) {
            selectedCategorySingle = null;
            selectRecommendCategory = null;
            viewModel.setSelectRecommendCategory(null);
        } else {
            selectedCategorySingle = model;
            selectRecommendCategory = model;
            viewModel.setSelectRecommendCategory(model);
        }
        // The strip is told the new selection, possibly null, before syncParam copies it into the
        // request.
        tabStrip.setSelectRecommendCategory(selectRecommendCategory);
        FLowerSupport.showProgress(V2GoodsListActivity.this);
        // syncParam must run before requestDataList so the list request carries the new
        // cateIdThree.
        syncParam();
        mRecyclerView.requestDataList(true);
        requestBrandList();
    }

    /**
     * 是否有品牌背景
     */
    private void setHasBrandBg(boolean isBackTop) {
        // 有品牌背景
        if (isBackTop) {
            // With a brand background the scroll layout's top padding is zero; without it the
            // padding is statusBarHeight plus appBarHeight, for example 24 + 48 = 72 px.
            mHeaderView.refreshDefaultView(true);
            mScrollLayout.setPadding(0, 0, 0, 0);
            mHasBrandBg = true;
            mBrandHeaderView.setContentPaddingShow(true);
        } else {
            mHeaderView.refreshDefaultView(false);
            mHasBrandBg = false;
            mScrollLayout.setPadding(0, statusBarHeight + appBarHeight, 0, 0);
            mBrandHeaderView.setContentPaddingShow(false);
        }

        // The flag changes the extend height, so it is recomputed after each switch.
        refreshScrollLayoutFixHeight();
    }

    private void refreshScrollLayoutFixHeight() {
        // Extend height is appBarHeight when there is a brand background plus the horizontal row
        // height when categories exist: appBarHeight 48 and row height 40 with both give 88, and
        // neither gives 0.
        int extendHeight = 0;
        if (mHasBrandBg) {
            extendHeight += appBarHeight;
        }
        if (recommendCategorys.size() != 0) {
            extendHeight += mRecommendCategoryView_2.getHorizontalHeight();
        }
        mScrollLayout.setExtendScrollHeight(extendHeight);
    }

    private void setHeaderImage(V2GoodsListResponse.BrandAdInfo info) {
        // The image shows only when the brand ad info has a non-empty image url; it is then sized
        // from the reported width and height against the display width, with a bundled
        // placeholder.
        boolean isVisible = info != null && info.brandStateImage != null
                && !TextUtils.isEmpty(info.brandStateImage.imageUrl);
        mHeaderImageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            String url = info.brandStateImage.imageUrl;
            int width = info.brandStateImage.imageWidth;
            int height = info.brandStateImage.imageHeight;
            mHeaderImageView.setImage(url, R.mipmap.image_product_list_headview, width, height, AndroidUtils.getDisplayWidth());
        }
    }

    private void processData() {

    }

    private void getData() {
        // Shows progress and starts three independent requests: recommended categories, brand
        // filter list and the first list page. The category request is asynchronous, so the brand
        // list request built here reads whatever categories are already held.
        FLowerSupport.showProgress(this);
        requestRecommendCategory();
        requestBrandList();
        // syncParam runs right before the list request so it carries the current filter.
        syncParam();
        mRecyclerView.requestDataList(true);
    }

    private void requestBrandList() {
        // Builds the brand filter request from goodsBaseParam plus the supplier tag, the
        // recommended category ids, the PMS toggle as 1 or 0 and the PTP tag id. A brand page gets
        // an empty brand list instead of a request.
        if (mExtra == null) {
            return;
        }
        boolean getBrandList = !mExtra.isBrandSource();
        V2OnSaleBrandListParam brandParam = new V2OnSaleBrandListParam(goodsBaseParam.source, goodsBaseParam);

        if (mExtra.cartExtendInfo != null && mExtra.supplierInfo != null) {
            // The supplier tag is 1 for a haitao supplier and 0 otherwise, set only when both cart
            // extend info and supplier info are present.
            brandParam.tagSupplier = mExtra.supplierInfo.isHaitaoSupplier() ? "1" : "0";
        }

        if (recommendCategorys != null && !recommendCategorys.isEmpty()) {
            List<String> three = new ArrayList<>();
            for (CategoryModel c: recommendCategorys) {
                three.add(c.categoryId);
            }
            // Categories with ids 11, 12 and 13 give cateIdThree 11,12,13.
            brandParam.cateIdThree = TextUtils.join(",", three);
        }

        brandParam.tagPms = filterState != null && filterState.tagPms ? 1: 0;

        if (mExtra != null && !TextUtils.isEmpty(mExtra.ptpTagId)) {
            brandParam.ptpTagId = mExtra.ptpTagId;
        }
        if (getBrandList) {
            tabStrip.loadBrandData(brandParam);
        } else {
            tabStrip.setBrandListData(new ArrayList<>());
        }
    }

    private void initData() {
        // The strip owns filterState, so the brand and price edits below become the strip's
        // initial selection. initData runs on create and on each new intent, after initView.
        filterState = tabStrip.getFilterState();

        viewModel.setBrandSource(mExtra != null && mExtra.isBrandSource());
        viewModel.setAdSource(mExtra != null && !TextUtils.isEmpty(mExtra.adId));
        viewModel.setAdId(mExtra.adId);
        viewModel.setPmsSource(mExtra.isPMSList());

        if (mExtra != null && mExtra.isBrandSource()) {
            // A brand page pins its brand: the store sn becomes a fixed filter parameter and the
            // brand name is the only selected name.
            filterState.paramBrandStoreSn = mExtra.brandSn;
            filterState.selectedBrandNames.clear();
            filterState.selectedBrandNames.add(mExtra.brandName);
            // Both branches start without a brand background; setHeaderInfo switches it on once a
            // brand summary arrives.
            setHasBrandBg(false);
        } else {
            setHasBrandBg(false);
        }
        // Picks the sort A/B test key by brand or normal page; the list view gets the same key
        // further down.
        tabStrip.setAbtConfig(mExtra.isBrandSource() ? ABTestConfig.SORT_GOODS_LIST_BRAND : ABTestConfig.SORT_GOODS_LIST_NORMAL);

        if (mExtra != null && mExtra.supplierInfo != null) {
            tabStrip.setTagSupplier(mExtra.supplierInfo.isHaitaoSupplier() ? "1" : "0");
        }

        // The header image stays hidden until a response with brand ad info arrives.
        mHeaderImageView.setVisibility(View.GONE);

        goodsBaseParam = new V2GoodsBaseParam.Builder()
                .adId(mExtra.adId)
                .brandStoreSn(mExtra.brandSn)
                .tagAct(mExtra.actId)
                .tagCoupon(mExtra.couponNo)
                .ptpTagId(mExtra.ptpTagId)
                .build();

        // PTP引流参数添加
        if (!TextUtils.isEmpty(mExtra.ptpTagId)) {
            // For PTP traffic the tag id is also stored on the statistics page stack entry found
            // by this page's put2StackTime.
            CpPageV2.Stack currentStack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
            if (currentStack != null) {
                currentStack.ptpTagId = mExtra.ptpTagId;
            }
        }

        if (mExtra != null) {

            // Cart entry seeds the price range from the cart extend info: htPriceStart and
            // htPriceEnd for a haitao supplier, zyPriceStart and zyPriceEnd otherwise.
            if (mExtra.cartExtendInfo != null && mExtra.supplierInfo != null) {
                if (mExtra.supplierInfo.isHaitaoSupplier()) {
                    filterState.minPrice = mExtra.cartExtendInfo.htPriceStart;
                    filterState.maxPrice = mExtra.cartExtendInfo.htPriceEnd;
                } else {
                    filterState.minPrice = mExtra.cartExtendInfo.zyPriceStart;
                    filterState.maxPrice = mExtra.cartExtendInfo.zyPriceEnd;
                }
            }

            if (mExtra.supplierInfo != null) {
                goodsBaseParam.tagSupplier = mExtra.supplierInfo.isHaitaoSupplier() ? "1" : "0";
            }

            // PMS lists set a from type on the list view: 102 when isPMSList is set, otherwise 101
            // when isCartPMSList is set.
            if (mExtra.isPMSList()) {
                if (mExtra.isPMSList) {
                    mRecyclerView.setFromType(102);
                } else if (mExtra.isCartPMSList) {
                    mRecyclerView.setFromType(101);
                }
            }
            if (mExtra.adId != null) {
                tabStrip.setAdId(mExtra.adId);
            }
            if (!TextUtils.isEmpty(mExtra.ptpTagId)) {
                tabStrip.setPtpTagId(mExtra.ptpTagId);
            }
            tabStrip.setGoodsBaseParam(goodsBaseParam);
            tabStrip.setGoodsSource(goodsBaseParam.source);
            if (mExtra.cartExtendInfo != null && mExtra.supplierInfo != null) {
                tabStrip.setTagSupplier(mExtra.supplierInfo.isHaitaoSupplier() ? "1" : "0");
            }
            mRecyclerView.setAbt_config(mExtra.isBrandSource() ? ABTestConfig.SORT_GOODS_LIST_BRAND : ABTestConfig.SORT_GOODS_LIST_NORMAL);
            mRecyclerView.setBrandSource(mExtra.isBrandSource());
            mRecyclerView.setRecommendGoodsIds(mExtra.goodsIds);
            // Runs syncParam before getData so the list and strip already hold a param; getData
            // calls it again right before the list request.
            syncParam();
            getData();
        }
    }

    void setHeaderInfo(SortGoodsListResponseV2 response, boolean isEmpty) {
        // Called on refreshing loads. The title comes from the first case that applies: brand ad
        // description, the brand summary name on a brand page, the first goods' PMS tip for PMS
        // lists, or a fixed free-shipping text for cart supplier lists.
        setHeaderImage(response.brandAdInfo);
        // The share button shows only when the brand ad info allows sharing and the response has
        // goods.
        mHeaderView.setShowShareBtn(response.brandAdInfo != null && response.brandAdInfo.isAllowShare && response.dataList != null && !response.dataList.isEmpty());
        //有扩展品牌标题
        if (response.brandAdInfo != null && !TextUtils.isEmpty(response.brandAdInfo.adDesc)) {
            viewModel.setTitleText(response.brandAdInfo.adDesc);
            //单品品牌的情况
        } else if (mExtra.isBrandSource()) {
            if (response.brandSummary != null) {
                viewModel.setTitleText(response.brandSummary.brandName);
                viewModel.setBrandSummary(response.brandSummary);
                // A brand summary switches on the brand background and refreshes the header at
                // once for the current scroll position.
                setHasBrandBg(true);
                mHeaderView.refreshDefaultView(viewModel.getCurrentY() == 0);
                boolean isFav = response.brandSummary != null && response.brandSummary.isFavBrand;
                viewModel.setFollowed(isFav);
                viewModel.uploadRecommendCategoryEvent();
                // The brand page view is uploaded once, with the brand name; the callback's
                // failure path uploads it without the name if no success came first.
                if (!mHasBrandCpPageUpload) {
                    //上报品牌名称到品牌页面
                    String brandName = response.brandSummary.brandName;
                    Map<String, String> params = new HashMap<>();
                    params.put("brandName", brandName);

                    StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, params);
                    mHasBrandCpPageUpload = true;
                }
            } else {
                // A brand page with no summary drops the brand background only when isEmpty is
                // true.
                if (isEmpty) {
                    setHasBrandBg(false);
                }
            }

            //清单PMS来源商品列表
        } else if (mExtra.isPMSList()) {
            String titleText = null;
            // The tip sits several levels deep; a missing part or empty list throws, is caught,
            // and leaves the title unchanged.
            try {
                if (response.dataList != null && !response.dataList.isEmpty() &&
                        response.dataList.get(0).goods != null) {
                    titleText = response.dataList.get(0).goods.pmsInfo.activeTips.get(0).msg;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(titleText)) {
                viewModel.setTitleText(titleText);
            }
        } else if (mExtra.cartExtendInfo != null && mExtra.supplierInfo != null) {
            boolean isHaitao = mExtra.supplierInfo.isHaitaoSupplier();
            // Cart supplier lists get one of two fixed titles, chosen by whether the supplier is
            // haitao.
            viewModel.setTitleText(isHaitao ? "海淘商品，满88元免邮" : "自营商品，满88元免邮");
        }
    }

    private void requestRecommendCategory() {
        // Categories load only when the random recommend A/B test is on and the page is a brand
        // page; with the test off, both rows are hidden.
        if (!StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_CATEGORY_RANDOM_RECOMMEND)) {
            mRecommendCategoryView_1.setVisibility(View.GONE);
            mRecommendCategoryView_2.setVisibility(View.GONE);
            return;
        }
        if (!viewModel.isBrandSource()) {
            return;
        }
        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Success data of another type leaves the held list as it is; a response with a
                // null list clears it.
                if (data instanceof GoodCategoryResponse) {
                    GoodCategoryResponse response = (GoodCategoryResponse) data;
                    recommendCategorys.clear();
                    if (response.list != null) {
                        recommendCategorys.addAll(response.list);
                    }
                }
                // Only the vertical row is shown on load; the scroll listener decides the
                // horizontal one.
                if (recommendCategorys.size() != 0) {
                    mRecommendCategoryView_1.setVisibility(View.VISIBLE);
                    mRecommendCategoryView_2.setVisibility(View.GONE);
                    viewModel.setRecommendCategorys(recommendCategorys);
                    viewModel.uploadRecommendCategoryEvent();
                } else {
                    mRecommendCategoryView_1.setVisibility(View.GONE);
                    mRecommendCategoryView_2.setVisibility(View.GONE);
                    viewModel.setRecommendCategorys(new ArrayList<>());
                }

                // The reserved scroll height depends on whether categories exist, so it is
                // recomputed after each load.
                refreshScrollLayoutFixHeight();
            }

            @Override
            public void onFailed(VipAPIStatus exceptionStatus) {
                super.onFailed(exceptionStatus);
            }
        };
        if (mExtra != null) {
            V2SearchCategoryParam categoryParam = new V2SearchCategoryParam(goodsBaseParam.source, goodsBaseParam);
            // On a brand page the category request is narrowed to the brand's store sn.
            if (mExtra.isBrandSource()) {
                categoryParam.brandStoreSn = mExtra.brandSn;
            }
            GoodsListManager.requestRecommendCategoryV2(categoryParam, callback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public String[] listReceiveActions() {
        // Broadcast actions this page receives through the base activity; only login success is
        // acted on here.
        return new String[]{
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                "api_token_error",
                CartActionConstants.CART_TIMER_REFRESH,
                "CART_ADD_SUCCESS"};
    }

    @Override
    protected void onMessageReceive(String action, int errorCode, String data, Serializable obj) {
        super.onMessageReceive(action, errorCode, data, obj);
        if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            syncParam();
            // After login the list is reloaded with a fresh param, passing false where filter
            // changes pass filterState.recordTotalEvent.
            mRecyclerView.requestDataList(true, false);
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            // The smooth scroll starts the move, and a plain scroll 200 ms later leaves the list
            // at position 0 even if the smooth scroll has not finished.
            mRecyclerView.smoothScrollToPosition(0);
            mRecyclerView.postDelayed(() -> mRecyclerView.scrollToPosition(0), 200);
        }
    }

    void onClickGotoTop() {
        if (mScrollLayout != null) {
            // The outer layout is reset too, so the header is back in view along with the first
            // goods.
            mScrollLayout.scrollTo(0, 0);
        }
        scrollToTop();
    }

    @Override
    public void onBackPressed() {
        try {
            // A throwable from the default back handling is swallowed and the activity is finished
            // instead.
            super.onBackPressed();
        } catch (Throwable e) {
            finish();
        }
    }

    /**
     * Receives the results of every list load started through requestDataList.
     */
    V2GoodsListView.OnLoadDataCallback callback = new V2GoodsListView.OnLoadDataCallback() {
        @Override
        public void onSuccess(SortGoodsListResponseV2 responseData, boolean isRefresh) {
            // isFilterEmpty is read once and passed to setHeaderInfo as its isEmpty flag.
            boolean isFilterEmpty = mRecyclerView.isFilterEmpty();
            AIVerifyLog.p("onSuccess");

            // On a load that starts the list afresh (not load-more), the header is updated and both
            // the outer layout and the list are returned to the top. The scroll is posted so it runs
            // after the current pass.
            if (isRefresh) {
                // The similar-goods guide is offered after every refresh and every failure.
                FindSimilarGoodsGuideDialog.show(V2GoodsListActivity.this);
                setHeaderInfo(responseData, isFilterEmpty);
                new Handler().post(() -> {
                    if (mScrollLayout != null) {
                        mScrollLayout.scrollTo(0, 0);
                    }
                    scrollToTop();
                });
            }

            // The view model's data source is replaced with the list view's current goods list on
            // refreshes and load-more alike.
            viewModel.getDataSource().clear();
            viewModel.getDataSource().addAll(mRecyclerView.getGoodsList());
            // The header image is hidden only when there are no goods and isFilterEmpty is true.
            boolean isListEmpty = mRecyclerView.getGoodsList().isEmpty() && isFilterEmpty;
            if (isListEmpty) {
                setHeaderImage(null);
            }
        }

        @Override
        public void onFailed(VipAPIStatus errorType) {
            FindSimilarGoodsGuideDialog.show(V2GoodsListActivity.this);
            // If loading fails before any brand upload, the brand page view is still reported
            // once, without the brand name.
            if (!mHasBrandCpPageUpload && viewModel.isBrandSource()) {
                StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2);
                mHasBrandCpPageUpload = true;
            }
        }

        @Override
        public void uploadTotalEvent(int total) {
            // Reports the total along with the current filters: brand names, category names and
            // sizes joined by commas, with keyword and categoryOneName sent empty. Exceptions are
            // caught so a statistics error does not reach the list.
            try {
                List<String> sizes = new ArrayList<>();
                if (filterState.selectedSizes != null) {
                    for (V2CategorySize size : filterState.selectedSizes.values()) {
                        sizes.add(size.name);
                    }
                }
                List<String> brands = new ArrayList<>();


                List<String> categoryNames = new ArrayList<>();
                if (filterState.selectedCategory != null) {
                    for (CategoryModel categoryModel : filterState.selectedCategory.values()) {
                        categoryNames.add(categoryModel.name);
                    }
                }

                ActiveGoodsListTotalParam param = new ActiveGoodsListTotalParam();
                param.title = viewModel.getTitleText();
                param.keyword = "";
                param.brandName = TextUtils.join(",", filterState.selectedBrandNames);
                param.categoryOneName = "";
                param.categoryThreeName = TextUtils.join(",", categoryNames);
                // The price section is the selected tag's name, or else min-max with a blank side
                // for a missing bound: only a minimum of 100 gives 100-, and only a maximum of 300
                // gives -300.
                if (filterState.selectedPriceTag != null) {
                    param.priceSection = filterState.selectedPriceTag.priceTagName;
                } else if (!TextUtils.isEmpty(filterState.maxPrice) || !TextUtils.isEmpty(filterState.minPrice)) {
                    String minPrice = TextUtils.isEmpty(filterState.minPrice) ? "" : filterState.minPrice;
                    String maxPrice = TextUtils.isEmpty(filterState.maxPrice) ? "" : filterState.maxPrice;
                    param.priceSection = minPrice + "-" + maxPrice;
                }
                param.size = TextUtils.join(",", sizes);
                param.total = total + "";

                StatisticsV2.getInstance().uploadCpEventV2(V2GoodsListActivity.this, CpEventV2.goodsList_total, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View getScrollableView() {
        // The goods list is the inner scrolling view that ScrollableLayout coordinates with.
        return mRecyclerView;
    }

    @Override
    public void onChanged(FilterState filterState) {
        // The strip passes its state back; it replaces filterState before the param is rebuilt and
        // the list reloaded.
        this.filterState = filterState;

        AIVerifyLog.p("[商品列表页] 筛选变更");

        syncParam();
        FLowerSupport.showProgress(V2GoodsListActivity.this);
        // The brand list is reloaded only when the PMS toggle changed, since its request carries
        // tagPms.
        if (filterState.isTagPmsChange) {
            requestBrandList();
        }
        mRecyclerView.requestDataList(true, filterState.recordTotalEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandFollowEvent(BrandFavEvent event) {
        // Ignores the event unless this is a brand page with a loaded summary whose store sn
        // equals the event's brand sn; otherwise it updates the follow state and moves the
        // displayed count up or down by one.
        if (!viewModel.isBrandSource() || viewModel.getBrandSummary() == null ||
                viewModel.getBrandSummary().brandStoreSn == null ||
                !viewModel.getBrandSummary().brandStoreSn.equals(event.brandSn)) {
            return;
        }

        viewModel.setFollowed(event.isFollow);

        if (viewModel.isFollowed()) {
            mBrandHeaderView.addFavCount();
        } else {
            mBrandHeaderView.reduceFavCount();
        }
    }

    @Override
    protected CpPageV2 getCpPage2() {
        // Both this and getCurrentCpPage2 report the brand page for brand sources and the goods
        // list page otherwise.
        if (mExtra != null && mExtra.isBrandSource()) {
            return CpPageV2.brand;
        }
        return CpPageV2.goodsList;
    }

    @Override
    public void uploadCpPageV2() {
        // Brand pages skip this upload and report through setHeaderInfo or the load failure
        // instead, so the brand name can be attached; other pages upload here with the PTP tag id
        // when present.
        if (mExtra == null || !mExtra.isBrandSource()) {
            Map<String, String> map = new HashMap<>();
            if (mExtra != null && !TextUtils.isEmpty(mExtra.ptpTagId)) {
                map.put("ptpTagId", mExtra.ptpTagId);
            }
            StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, map);
        }
    }

    @Override
    public CpPageV2 getCurrentCpPage2() {
        return mExtra != null && mExtra.isBrandSource() ? CpPageV2.brand : CpPageV2.goodsList;
    }

    @Override
    protected ActiveAccessPageTimeParam initAccessPageTimeParam() {
        ActiveAccessPageTimeParam timeParam = new ActiveAccessPageTimeParam();
        if (mExtra != null) {
            timeParam.adId = mExtra.adId;
        }
        return timeParam;
    }

    @Override
    protected boolean isCpEnabled() {
        return true;
    }

    @Override
    protected String getStatisticsPageName() {
        return "commodity_list_small";
    }

    private void syncParam() {
        // Builds a new param on each call rather than editing the previous one. It needs
        // goodsBaseParam and filterState, so it runs only once initData has set them.
        V2ProductListParam param = new V2ProductListParam(goodsBaseParam.source, goodsBaseParam);
        // applyTo runs before the category and supplier fields, so those set below win. ptpTagId
        // and brandAdId are set after it too.
        filterState.applyTo(param);
        // A picked recommended category takes precedence over the filter's categories, and in both
        // cases cateIdOne is cleared so the request carries only cateIdThree; filter categories 5
        // and 9 give 5,9 in the key set's order.
        if (selectRecommendCategory != null) {
            param.cateIdThree = selectRecommendCategory.categoryId;
            param.cateIdOne = null;
        } else if (!filterState.selectedCategory.isEmpty()) {
            param.cateIdThree = TextUtils.join(",", filterState.selectedCategory.keySet());
            param.cateIdOne = null;
        }
        // Cart supplier lists also force the PMS source type.
        if (mExtra.cartExtendInfo != null && mExtra.supplierInfo != null) {
            param.tagSupplier = mExtra.supplierInfo.isHaitaoSupplier() ? "1" : "0";
            param.source = V2GoodsSource.PMS.type;
        }
        if (mExtra != null && !TextUtils.isEmpty(mExtra.ptpTagId)) {
            param.ptpTagId = mExtra.ptpTagId;
            param.brandAdId = mExtra.brandAdId;
        }

        // The list view and the strip receive the same param object.
        mRecyclerView.setParam(param);
        tabStrip.setGoodsListParam(param);
        AIVerifyLog.p("syncParam");
    }

    /**
     * Serializable launch arguments; which fields are set decides whether the page runs in brand,
     * PMS, cart supplier or plain mode.
     */
    public static class Extra extends BaseExtra {
        public String actId;
        public String adId;
        public String brandName;
        public String brandSn;
        public String couponNo;
        public String title;
        public List<String> goodsIds;

        public SupplierInfo supplierInfo;
        public ExtendInfo cartExtendInfo;
        public boolean isSingleBrand;

        public boolean isCartPMSList;// 购物车页面的判断PMS
        public boolean isPMSList; // V2列表的判断PMS
        public boolean isPMSList() {
            // A PMS list needs one of the two flags plus a non-empty actId; isPMSList true with no
            // actId is not a PMS list.
            return (isCartPMSList || isPMSList) && !TextUtils.isEmpty(actId);
        }
        // 单品品牌标识
        public boolean isBrandSource() {
            // Brand mode needs isSingleBrand and a non-empty brandSn; either alone is not enough.
            return isSingleBrand && !TextUtils.isEmpty(brandSn);
        }

        /**
         * ptpTagId is forwarded to the brand, list and page-view requests; brandAdId goes out with
         * list requests only when ptpTagId is set.
         */
        public String ptpTagId;

        public String brandAdId;
    }
}
