/*
 * Shows the goods list for one category-three id, with a filter bar and a strip of recommended
 * brands above the list. The id comes from the "cateThreeId" extra and is injected on create and
 * again on each new intent. initData then builds a fresh base param, and getData fires the title,
 * recommended-brand, brand-filter and first-page requests. A filter change or a tap on a
 * recommended brand rebuilds the list param through syncParam and then refreshes from page one.
 * The view model holds the shared state: the selected recommended brand, the brand list and the
 * data source that the load callback fills.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCombinationBrandParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListTotalParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.databinding.ActivityGroupGoodsBinding;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.request.GroupGoodsBrandListParam;
import com.jalsalia.vshhc.sale.model.request.GroupGoodsInfoParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsBrandInfo;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsBrandListResponse;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsInfo;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsGuideDialog;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.RecommendBrandView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own scrollable container, so the scroll layout drives the goods list, and as the
 * filter listener, so every filter change reaches onChanged.
 */
@StatisticsPage(CpPageV2.combination_goodsList)
public class GroupGoodsListActivity extends BaseActivity implements ScrollableHelper.ScrollableContainer, FilterView.OnFilterChangeListener {

    V2GoodsListView mRecyclerView;

    GoodsListScrollTopView gotoTopView;
    FilterView filterView;
    ScrollableLayout mScrollLayout;

    RecommendBrandView mRecommendBrandView_1;
    RecommendBrandView mRecommendBrandView_2;

    /**
     * Together with appBarHeight, this is cached in initView and used as the scroll layout's top
     * padding.
     */
    private int statusBarHeight;
    private int appBarHeight;

    /**
     * Recreated by every initData call with source GROUP_GOODS. It is shared by the product-list
     * and brand-list params, so both requests describe the same source.
     */
    private V2GoodsBaseParam goodsBaseParam;

    private V2ProductListViewModel viewModel;

    /**
     * Filled by the generated injector from the "cateThreeId" extra; it is null when the intent
     * lacks that extra.
     */
    @Autowired
    String cateThreeId;

    @SuppressWarnings("SameParameterValue")
    public static void startMe(Context context, String cateThreeId) {
        // Uses the page that the given context is currently on as the previous page for
        // statistics.
        startMe(context, cateThreeId, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(Context context, String cateThreeId,
                               CpPageV2 prevPage
    ) {
        // The extra key must match the one the injector reads, or cateThreeId stays null.
        ARouter.getInstance().build("/app/activity/goods/groupList")
                .withString("cateThreeId", cateThreeId)
                .withSerializable("intent_origin_page_key_v2", prevPage)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which reads cateThreeId for every request.
        ARouter.getInstance().inject(this);

        ActivityGroupGoodsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_group_goods);
        // Runs before initView and initData, which use the found views without null checks.
        findView();
        viewModel = new V2ProductListViewModel(this);
        binding.setViewModel(viewModel);

        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's cateThreeId is injected first; then the base param is rebuilt and
        // every request and the first-page load rerun.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        initData();
    }

    private void initView() {
        // Both heights are captured before refreshScrollLayoutFixHeight needs them for padding.
        appBarHeight = (int) getResources().getDimension(R.dimen.action_bar_height);
        statusBarHeight = Utils.getStatusBarHeight(this);

        // Makes getScrollableView return the goods list as the view this layout scrolls.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);

        filterView.setOnFilterChangeListener(this);
        filterView.setEnableFilterNoStock(true);

        mRecommendBrandView_1.setVisibility(View.GONE);
        mRecommendBrandView_2.setVisibility(View.GONE);

        // Shows the horizontal brand strip once the remaining scroll plus the extend height fits
        // within the strip's height. For example, with maxY 1000, extend 120 and strip height 150,
        // currentY 900 gives 220, so the strip is hidden; currentY 980 gives 140, so it is shown.
        // With no brands, visibility is left unchanged.
        mScrollLayout.setOnScrollListener((currentY, maxY) -> {
            viewModel.setCurrentY(currentY);
            if (viewModel.getRecommendBrands().size() == 0) {
                // no data
            } else if ((maxY - currentY + mScrollLayout.getExtendScrollHeight()) <= mRecommendBrandView_2.getHorizontalHeight()) {
                mRecommendBrandView_2.setVisibility(View.VISIBLE);
            } else {
                mRecommendBrandView_2.setVisibility(View.GONE);
            }
        });

        // The two brand views mirror each other: a non-expanding click in one scrolls the other to
        // the same position so they stay aligned.
        mRecommendBrandView_1.setOnItemClickListener((data, position, expand) -> {
            if (!expand) {
                mRecommendBrandView_2.scrollToTopPosition(position);
            }
            onSelectRecommendBrand(data, position);
        });
        mRecommendBrandView_2.setOnItemClickListener((data, position, expand) -> {
            if (!expand) {
                mRecommendBrandView_1.scrollToTopPosition(position);
            }
            onSelectRecommendBrand(data, position);
        });

    }

    /**
     * Toggles the recommended brand. Tapping the brand whose brandStoreSn matches the current
     * selection clears it; any other tap, including one with a null sn, selects the tapped brand.
     * The filter view then gets the resulting sn, and the list reloads from page one with a
     * progress indicator.
     */
    private void onSelectRecommendBrand(GroupGoodsBrandInfo data, int position) {
        // Clearing the filters leaves selectedBrandSns empty, which lets syncParam apply the
        // recommended brand's sn.
        filterView.resetAllState();
        requestBrandList();
        if (viewModel.getSelectRecommendBrand() != null
                && data.brandStoreSn != null
                && data.brandStoreSn.equals(viewModel.getSelectRecommendBrand().brandStoreSn)) {
            viewModel.setSelectRecommendBrand(null);
        } else {
            viewModel.setSelectRecommendBrand(data);
        }
        filterView.setSelectRecommendBrandSn(
                viewModel.getSelectRecommendBrand() == null? null: viewModel.getSelectRecommendBrand().brandStoreSn
        );

        FLowerSupport.showProgress(this);
        syncParam();

        mRecyclerView.requestDataList(true);

        ActiveCombinationBrandParam param = new ActiveCombinationBrandParam();
        // 其实就是行号 统一从1开始
        param.index = (position + 1) + "";
        param.brandName = data.brandShowName;
        param.cateThreeId = cateThreeId;
        StatisticsV2.getInstance().uploadCpEventV2(GroupGoodsListActivity.this, CpEventV2.combination_brand, param);
    }

    /**
     * Padding keeps content below the status and app bars. The extend height equals the horizontal
     * strip's height only when brands exist and is 0 otherwise; the scroll listener reads it to
     * decide when the strip appears.
     */
    private void refreshScrollLayoutFixHeight() {
        mScrollLayout.setPadding(0, statusBarHeight + appBarHeight, 0, 0);
        int extendHeight = 0;
        if (viewModel.getRecommendBrands().size() != 0) {
            extendHeight += mRecommendBrandView_2.getHorizontalHeight();
        }
        mScrollLayout.setExtendScrollHeight(
                extendHeight
        );
    }

    /**
     * A refresh replaces the view model's data source with an empty list and shows the
     * find-similar guide. The list view's current goods are then appended to the data source.
     */
    V2GoodsListView.OnLoadDataCallback callback = new V2GoodsListView.OnLoadDataCallback() {
        @Override
        public void onSuccess(SortGoodsListResponseV2 response, boolean isRefresh) {
            if (isRefresh) {
                viewModel.setDataSource(new ArrayList<>());
                FindSimilarGoodsGuideDialog.show(GroupGoodsListActivity.this);
            }
            viewModel.getDataSource().addAll(mRecyclerView.getGoodsList());
        }

        @Override
        public void onFailed(VipAPIStatus error) {

        }

        // Builds the total-count statistics event from the current filter state; any exception is
        // printed and swallowed, so a statistics failure never reaches the caller.
        @Override
        public void uploadTotalEvent(int total) {
            try {
                FilterState filter = filterView.getFilterState();
                List<String> sizes = new ArrayList<>();
                for (V2CategorySize item : filter.selectedSizes.values()) {
                    sizes.add(item.name);
                }
                List<String> typeNames = new ArrayList<>();
                for (CategoryModel category : filter.selectedCategory.values()) {
                    typeNames.add(category.name);
                }

                ActiveGoodsListTotalParam param = new ActiveGoodsListTotalParam();
                param.title = viewModel.getTitleText();
                // 搜索词
                param.keyword = "";
                param.brandName = TextUtils.join(",", filter.selectedBrandNames);
                // 所属分类1
                param.categoryOneName = "";
                // 所属分类3
                param.categoryThreeName = TextUtils.join(",", typeNames);

                // A selected price tag wins. Otherwise typed bounds form "min-max" with a blank
                // for a missing side: min "100" and no max give "100-". With neither bound,
                // priceSection is left unset.
                if (filter.selectedPriceTag != null) {
                    param.priceSection = filter.selectedPriceTag.priceTagName;
                } else {
                    if (!TextUtils.isEmpty(filter.minPrice)
                            || !TextUtils.isEmpty(filter.maxPrice)) {
                        param.priceSection = (TextUtils.isEmpty(filter.minPrice) ? "" : filter.minPrice) + "-" +
                                (TextUtils.isEmpty(filter.maxPrice) ? "" : filter.maxPrice);
                    }
                }

                param.size = TextUtils.join(",", sizes);
                param.total = total + "";
                StatisticsV2.getInstance().uploadCpEventV2(GroupGoodsListActivity.this, CpEventV2.goodsList_total, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Loads the title, the recommended brands, the first page behind a progress indicator and the
     * brand filter data, all for the current cateThreeId.
     */
    private void getData() {
        requestGroupGoodsInfo(cateThreeId);
        requestRecommendBrand(cateThreeId);
        FLowerSupport.showProgress(GroupGoodsListActivity.this);
        mRecyclerView.requestDataList(true);
        requestBrandList();
    }

    /**
     * The brand filter options are scoped to the same source, base param and category as the list.
     */
    private void requestBrandList() {
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam(goodsBaseParam.source, goodsBaseParam);
        param.cateIdThree = cateThreeId;
        filterView.loadBrandData(param);
    }

    /**
     * Runs on create and on every new intent. It marks the view model as a group-goods source only
     * and resets the scroll extend height before any data arrives.
     */
    private void initData() {
        goodsBaseParam = new V2GoodsBaseParam();
        goodsBaseParam.source = V2GoodsSource.GROUP_GOODS;
        viewModel.setGoodsBaseParam(goodsBaseParam);
        viewModel.setBrandSource(false);
        viewModel.setAdSource(false);
        viewModel.setPmsSource(false);
        viewModel.setGroupGoodsSource(true);
        viewModel.setCateIdThree(cateThreeId);
        refreshScrollLayoutFixHeight();
		// The sale-sort option in the filter appears only when this A/B test check passes.
		boolean isUseAbt = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.SORT_GOODS_LIST_GROUP);
        filterView.setEnableSaleSort(isUseAbt);
        filterView.setCateThreeId(cateThreeId);

        // The list param must be set before getData calls requestDataList.
        syncParam();
        mRecyclerView.setOnLoadDataCallback(callback);
        mRecyclerView.setAbt_config(ABTestConfig.SORT_GOODS_LIST_GROUP);
        gotoTopView.attachToGoodsListView(mRecyclerView);
        getData();
    }

    /**
     * Sets the page title from areaTips on success; failures are not handled here, so the title
     * stays unchanged.
     */
    public void requestGroupGoodsInfo(String cateIdThree) {
        GroupGoodsInfoParam param = new GroupGoodsInfoParam();
        param.cateIdThree = cateIdThree;
        GoodsListManager.requestGroupGoodsInfoV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                GroupGoodsInfo data = (GroupGoodsInfo) result;
                viewModel.setTitleText(data.areaTips);
            }
        });
    }

    /**
     * Clears the brands first, so the scroll listener and extend height treat the strip as empty
     * until a response arrives. A response with a null brandList leaves it cleared. Otherwise the
     * vertical view is shown, the horizontal one stays hidden until scrolling reveals it, and the
     * fixed height is recomputed.
     */
    public void requestRecommendBrand(String cateIdThree) {
        viewModel.setRecommendBrands(new ArrayList<>());
        GroupGoodsBrandListParam param = new GroupGoodsBrandListParam();
        param.cateIdThree = cateIdThree;
        GoodsListManager.requestGroupGoodsBrandListV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                GroupGoodsBrandListResponse response = (GroupGoodsBrandListResponse) result;
                if (response.brandList != null) {
                    viewModel.setRecommendBrands(response.brandList);
                    if (response.brandList == null || response.brandList.size() == 0) {
                        mRecommendBrandView_1.setVisibility(View.GONE);
                        mRecommendBrandView_2.setVisibility(View.GONE);
                        viewModel.setRecommendCategorys(new ArrayList<>());
                    } else {
                        mRecommendBrandView_1.setVisibility(View.VISIBLE);
                        mRecommendBrandView_2.setVisibility(View.GONE);
                        viewModel.setRecommendCategorys(new ArrayList<>());
                        viewModel.uploadRecommendCategoryEvent();
                    }
                    refreshScrollLayoutFixHeight();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Only the login-success action is handled in this class; the others are passed to the base
     * class's handling through super.
     */
    @Override
    public String[] listReceiveActions() {
        return new String[]{
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                "api_token_error",
                CartActionConstants.CART_TIMER_REFRESH,
                "CART_ADD_SUCCESS",
        };
    }

    @Override
    protected void onMessageReceive(String action, int type, String errorCode, Serializable data) {
        super.onMessageReceive(action, type, errorCode, data);
        if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            // After login, the list reloads from page one.
            mRecyclerView.requestDataList(true, false);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Selecting brands explicitly in the filter drops the recommended-brand selection, so the two
     * never apply together. The brand list is then reloaded, the param rebuilt and the list
     * refreshed.
     */
    @Override
    public void onChanged(FilterState filterState) {
        AIVerifyLog.p("[组货页] 筛选变更");
        FLowerSupport.showProgress(this);
        if (!filterState.selectedBrandSns.isEmpty()) {
            viewModel.setSelectRecommendBrand(null);
        }
        requestBrandList();
        syncParam();

        mRecyclerView.requestDataList(true, true);
    }

    /**
     * Builds a new 20-item page param from the filter state, then forces cateIdThree to this
     * page's id. The recommended brand's sn is used only when the filter has no brands selected.
     * The same param object is handed to both the list and the filter view.
     */
    private void syncParam() {
        V2ProductListParam param = new V2ProductListParam(goodsBaseParam.source, goodsBaseParam);
        param.pageSize = 20;
        filterView.getFilterState().applyTo(param);
        param.cateIdThree = cateThreeId;
        // 网络请求 相关品牌
        if ((filterView.getFilterState().selectedBrandSns.isEmpty())
                && (viewModel.getSelectRecommendBrand() != null)
        ) {
            param.brandStoreSn = viewModel.getSelectRecommendBrand().brandStoreSn;
        }

        mRecyclerView.setParam(param);
        filterView.setGoodsListParam(param);
    }

    private void release() {
    }

    /**
     * Resets the outer scroll layout first, so the header is expanded again, and then scrolls the
     * list itself to the top.
     */
    void onClickGotoTop() {
        if (mScrollLayout != null) {
            mScrollLayout.scrollTo(0, 0);
        }
        mRecyclerView.scrollToTop();
    }

    /**
     * mRecommendBrandView_1 is bound to the vertical brand view id and mRecommendBrandView_2 to
     * the horizontal one.
     */
    private void findView() {
        mScrollLayout = findViewById(R.id.product_list_scrollableLayout);
        filterView = findViewById(R.id.filterView);
        gotoTopView = findViewById(R.id.product_goto_top_view);

        mRecyclerView = findViewById(R.id.aslv_product_list);

        mRecommendBrandView_1 = findViewById(R.id.product_list_recommend_vetical);
        mRecommendBrandView_2 = findViewById(R.id.product_list_recommend_horizontal);
        findViewById(R.id.goto_top_layout).setOnClickListener(view -> onClickGotoTop());
    }
}
