/*
 * Runs a keyword goods search with filters, recommended category strips, paged results and a
 * fallback to recommended goods. A search starts from the injected extras in onCreate or from
 * reStartPage on a reused instance. startSearch clears every filter and list state, then requests
 * the first result page, the category strip and the brand list. Later pages and filter or category
 * changes go back through requestDataList. When the keyword result ends or is empty,
 * loadRecommendGoodsIdList appends recommended goods and loadMore pages through them. If
 * recommendations are switched off and an unfiltered search found nothing, the page reloads itself
 * as a default ad list for a fixed zone. All three network observers live in fields, and each is
 * disposed before its replacement is subscribed.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCategoryShowExposureParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCategoryShowParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListTotalParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveSearchResultTypeParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.event.RecommendSettingChangeEvent;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.network.params.SearchParam;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.fragment.SearchHomeFragment;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.manager.SortGoodsListDataManagerV2;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.request.V2SearchCategoryParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.GoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResultV2;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2RecommendGoodsListResultV2;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsGuideDialog;
import com.jalsalia.vshhc.sale.view.RecommendCategoryView;
import com.jalsalia.vshhc.sale.view.V2SearchGoodsListView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索商品列表界面.
 */
@StatisticsPage(CpPageV2.search_result)
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, ScrollableHelper.ScrollableContainer, FilterView.OnFilterChangeListener {
    /**
     * Every view field is bound in findView, which onCreate runs before initView and initData, so
     * none of them may be used earlier.
     */
    ScrollableLayout mScrollLayout;
    FilterView tabStrip;
    V2SearchGoodsListView mRecyclerView;
    View mTitleLayout;
    View mKeywordLayout;
    View mKeywordTag;
    TextView mKeywordTagTV;
    View mTopView;
    RelativeLayout gotoTopLayout;
    RelativeLayout pageProgressLayout;
    TextView goodCount;
    TextView goodTotal;
    View mFragmentContainer;

    /**
     * Two strips show the same category list. _1 sits in the scrolling header. _2 appears only
     * when the header is scrolled up by about its height, and the click handlers keep the
     * selection of both in step.
     */
    RecommendCategoryView mRecommendCategoryView_1;
    RecommendCategoryView mRecommendCategoryView_2;

    /**
     * These stay package-private so the generated injector can write them; onNewIntent and
     * reStartPage overwrite them for a reused instance.
     */
    String mKeyword;
    SalesADDataItemV2 neigouAd;
    HotkeyDataWrapper hotkeyAdData;
    String hotkey;
    String goodsType;
    String originGoodsType;
    String ptpTagId;

    /**
     * This is the FilterView's own state object, fetched in initData; onChanged replaces the
     * reference with whatever state the filter bar passes in.
     */
    private FilterState filterState;
    private SortGoodsListDataManagerV2 goodListDataManager;  //请求普通的商品列表
    private RecommendGoodsManagerV2 recommendGoodsManager;  //请求推荐的商品列表

    /**
     * Recomputed after each page from goodListDataManager.isShowEnd; loadMore asks for another
     * keyword page only while it is true.
     */
    private boolean hasMore;
    private int goodItemTotal;

    /**
     * Holds the goods of type-1 rows across every loaded page of the current result. It drives the
     * touch threshold, the empty-result branch and the seed and exclusion ids sent for
     * recommendations.
     */
    private List<V2Goods> searchGoodsList = new ArrayList<>();
    /**
     * Holds only the type-1 goods of the latest refresh that returned rows. Because it is cleared
     * only when a refresh page is non-empty, an empty filtered result still has the previous
     * result's goods here for the COMMON_GOODS_LIST recommendation seeds.
     */
    private List<V2Goods> lastSearchTop20GoodsList = new ArrayList<>();
    /**
     * Each observer is disposed before a new one is assigned, and cancelAllTask or reStartPage
     * dispose all three, so a late response of an older request cannot write into the list.
     */
    private DisposableObserver<SortGoodsListResultV2> requestDataTask;
    private DisposableObserver<V2RecommendGoodsListResultV2> requestRecommendGoodsIdTask;
    private DisposableObserver<V2RecommendGoodsListResultV2> requestRecommendGoodsTask;

    SearchHomeFragment searchHomeFragment;

    void onClickMenu() {
        NavigationMenuView.show(this);
    }

    public static void searchAll(SearchParam param) {
        startMe(param);
    }

    /**
     * When the caller context is already this activity, the running page is reused through
     * reStartPage instead of routing a new one. Otherwise the router extras use the same keys the
     * injector and onNewIntent read, and the origin page travels under intent_origin_page_key_v2.
     */
    public static void startMe(SearchParam param) {
        if (param.context instanceof SearchResultActivity) {
            //存在的情况
            SearchResultActivity searchResultActivity = (SearchResultActivity) param.context;
            searchResultActivity.reStartPage(param);
        } else {
            //不存在的情况 就是新打开
            ARouter.getInstance().build("/app/activity/search/result")
                    .withString("keyword", param.keyword)
                    .withSerializable("neigouAd", param.neigouAd)
                    .withSerializable("hotkeyAdData", param.hotkeyAdData)
                    .withString("hotkey", param.hotkey)
                    .withString("goodsType", param.goodsType)
                    .withString("originGoodsType", param.originGoodsType)
                    .withString("ptpTagId", param.ptpTagId)
                    .withSerializable("intent_origin_page_key_v2", param.pageV2).navigation();
        }
    }

    /**
     * Rebuilt on every initData, so each search starts with the ad zone, ad id, search pool and
     * ptpTagId of its own launch. It is handed to the filter bar and used as the base of the
     * product, brand and category request params.
     */
    private V2GoodsBaseParam goodsBaseParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the routed extras are already in the fields. EventBus
        // registration here is matched by unregister in onDestroy.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_search_result);

        // The order matters: initView and initData need the bound views, initData creates the data
        // manager and filterState that startSearch resets, and startSearch issues the requests.
        findView();
        initView();
        initData();
        startSearch();
    }

    private void initData() {
        // A new manager per initData drops the paging position and totals of any previous search
        // when reStartPage runs.
        goodListDataManager = new SortGoodsListDataManagerV2(ABTestConfig.SORT_GOODS_LIST_SEARCH);
        filterState = tabStrip.getFilterState();
        tabStrip.setAbtConfig(ABTestConfig.SORT_GOODS_LIST_SEARCH);
        initListener();
        goodsBaseParam = new V2GoodsBaseParam();
        // Ad extras are copied only when the ad and its extendsKeys map exist. searchPool falls
        // back to 2 when the key is absent, so "5" gives 5 and no key gives 2. A non-numeric value
        // throws NumberFormatException, which is caught, leaving searchPool as the fresh param
        // holds it while zoneIds and adId stay set.
        if (neigouAd != null) {
            if (neigouAd.extendsKeys != null) {
                goodsBaseParam.zoneIds = neigouAd.extendsKeys.get("zoneIds");
                goodsBaseParam.adId = neigouAd.extendsKeys.get("adId");
                try {
                    String value = neigouAd.extendsKeys.get("searchPool");
                    int searchPool = 2;
                    if (value != null) {
                        searchPool = Integer.parseInt(value);
                    }
                    goodsBaseParam.searchPool = searchPool;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tabStrip.setGoodsSource(V2GoodsSource.SEARCH);
        tabStrip.setGoodsBaseParam(goodsBaseParam);

        // An empty or null ptpTagId is not applied, so neither the base param nor the filter bar
        // gets a tag filter.
        if (!TextUtils.isEmpty(ptpTagId)) {
            goodsBaseParam.ptpTagId = ptpTagId;
            tabStrip.setPtpTagId(ptpTagId);
        }
    }

    private void initView() {
        // A clickable container takes taps for itself while the search home overlay is shown; it
        // stays hidden until loadSearchHomeFragment.
        mFragmentContainer.setClickable(true);
        mFragmentContainer.setVisibility(View.GONE);
        mScrollLayout.setVisibility(View.GONE);

        // Registering this activity makes the layout use getScrollableView, the goods list, when
        // deciding between scrolling the header and scrolling the list.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);
        // The strip _2 becomes visible once the visible top distance fits within its height. With
        // maxY 300, extend height 120 and strip height 120: at currentY 300 the distance is
        // 300-300+120 = 120, so _2 shows; at currentY 0 it is 420, so _2 hides. With no categories
        // nothing changes.
        mScrollLayout.setOnScrollListener((currentY, maxY) -> {
            if (recommendCategorys.size() == 0)
                return;

            int currentTopY = maxY - currentY + mScrollLayout.getExtendScrollHeight();
            if (currentTopY <= mRecommendCategoryView_2.getHorizontalHeight()) {
                mRecommendCategoryView_2.setVisibility(View.VISIBLE);
            } else {
                mRecommendCategoryView_2.setVisibility(View.GONE);
            }
        });

        // A tap in the header strip scrolls the layout back to the top. Only a newly selected item
        // is aligned in _2 and reported; selecting and deselecting both go to
        // onSelectRecommendCategory.
        mRecommendCategoryView_1.setOnItemClickListener((categoryModel, position, isSelected) -> {
            mScrollLayout.scrollTo(0, 0);
            if (!isSelected) {
                mRecommendCategoryView_2.scrollToTopPosition(position);
                uploadClickRecommendCategoryEvent(categoryModel);
            }
            onSelectRecommendCategory(categoryModel, position);
        });

        // The sticky strip does not reset the scroll position, so the list stays where the user
        // is.
        mRecommendCategoryView_2.setOnItemClickListener((categoryModel, position, isSelected) -> {
            if (!isSelected) {
                uploadClickRecommendCategoryEvent(categoryModel);
            }
            onSelectRecommendCategory(categoryModel, position);
        });

        // Both strips stay hidden until requestRecommendCategory returns a non-empty list.
        mRecommendCategoryView_1.setVisibility(View.GONE);
        mRecommendCategoryView_2.setVisibility(View.GONE);

        mRecommendCategoryView_1.setMode(0);
        mRecommendCategoryView_2.setMode(1);

    }

    /**
     * initData runs this on each restart as well; the setters replace the listeners set the time
     * before.
     */
    private void initListener() {
        findViewById(R.id.btn_head_back).setOnClickListener((v) -> onBackPressed());

        tabStrip.setOnFilterChangeListener(this);

        findViewById(R.id.goto_top_layout).setOnClickListener(this);

        // Reaching the bottom of the list goes to loadMore, which chooses between another keyword
        // page and another recommendation page.
        mRecyclerView.setOnLoadMoreListener(this::loadMore);
        mRecyclerView.setOnTotalShowListener(goodCountStr -> {
            goodCount.setText(goodCountStr);
        });

        mRecyclerView.setOnTouchListener(touchListener);

        // Tapping the keyword tag or the search bar opens the search home overlay instead of
        // editing text in place.
        mKeywordTag.setOnClickListener(v -> onTouchSearchView());

        mKeywordLayout.setOnClickListener(v -> onTouchSearchView());
    }

    private void onTouchSearchView() {
        loadSearchHomeFragment();
    }

    /**
     * A null, empty or whitespace-only keyword such as "   " shows a toast and returns before any
     * reset or request, so the previous results stay on screen.
     */
    private void startSearch() {
        if (TextUtils.isEmpty(mKeyword) || mKeyword.trim().length() == 0) {
            ToastUtils.showToast(getString(R.string.label_empty_search_tips));
            return;
        }
        tabStrip.setVisibility(View.VISIBLE);
        mKeywordTag.setVisibility(View.VISIBLE);
        mKeywordTagTV.setText(mKeyword);
        mScrollLayout.setVisibility(View.VISIBLE);

        // 重置filter 及其他状态
        filterState.priceSort = 0;
        filterState.discountSort = 0;
        filterState.saleSortSelected = false;
        filterState.selectedBrandSns.clear();
        filterState.selectedBrandNames.clear();
        filterState.selectBrandMap.clear();
        recommendCategorys.clear();
        filterState.maxPrice = null;
        filterState.minPrice = null;
        filterState.selectedPriceTag = null;
        filterState.selectedCategory.clear();
        filterState.selectedSizes.clear();
        filterState.priceList.clear();
        filterState.filterNoStock = false;
        filterState.tagPms = false;

        selectedCategorySingle = null;
        selectRecommendCategory = null;

        filterState.attrItems = null;
        filterState.selectedAttrOptionMap.clear();

        mRecommendCategoryView_1.setSelectCategoryId(null);
        mRecommendCategoryView_2.setSelectCategoryId(null);
        tabStrip.setSelectRecommendCategory(null);

        goodListDataManager.reset();
        mRecyclerView.clear();
        searchGoodsList.clear();
        isNormalGoodsListShowEnd = false;
        isRecommendGoodsListShowEnd = false;
        isFilterEmpty = true;
        isShowDefaultAdGoodsList = false;

        // clearRecommend hides the strips and zeroes the extra scroll height before requestData
        // asks for the new categories.
        clearRecommend();
        requestData();
    }


    /**
     * Keyword pages come first. Only after the keyword list has ended and recommendations have not
     * does a scroll to the bottom fetch the next recommendation page; once both have ended it does
     * nothing.
     */
    private void loadMore() {
        if (hasMore) {
            mRecyclerView.loadMore();
            requestDataList(false, false);

        } else if (isNormalGoodsListShowEnd && !isRecommendGoodsListShowEnd) {
            loadSuccessRecommendGoodsList(false);
        }
    }


    /**
     * The top views react only to finger movement between consecutive move events, with the last
     * position kept in mLastY. For example, lastY 500 and currentY 530 is a 30px downward move
     * past the 20px threshold, so the go-to-top button shows. Lists of fewer than four goods are
     * ignored, and returning false lets the list still scroll.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (searchGoodsList.size() < 4) {
                return false;
            }

            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = event.getY();
                    if (mLastY >= 0) {
                        if (currentY > mLastY) {
                            if (20.0F < currentY - mLastY) {
                                changeScrollTopView(true);
                            }
                        } else {
                            if (20.0F < mLastY - currentY) {
                                changeScrollTopView(false);
                            }
                        }
                    }

                    mLastY = currentY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // -1 marks that no gesture is in progress, so the first move after a lift
                    // compares against nothing.
                    mLastY = -1;
                    break;
            }
            return false;
        }
    };

    /**
     * Both branches keep mTopView visible and only swap the go-to-top button with the page
     * progress layout; onClick and refreshes hide mTopView itself.
     */
    private void changeScrollTopView(boolean isShow) {
        if (isShow) {
            gotoTopLayout.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
        } else {
            gotoTopLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the outer header layout and the list are scrolled, since either can hold part
            // of the offset.
            case R.id.goto_top_layout:
                if (mScrollLayout != null) {
                    mScrollLayout.scrollTo(0, 0);
                }
                mRecyclerView.scrollToTop();
                mTopView.setVisibility(View.GONE);

                CpUtils.cpBackToTop();
                break;
            case R.id.title_back_btn:
                finish();
                break;

        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * A change of the full-reduction tag filter changes which brands qualify, so the brand list is
     * reloaded as well. The refresh reports the total event only when the filter state asks for
     * it.
     */
    @Override
    public void onChanged(FilterState filterState) {
        this.filterState = filterState;
        AIVerifyLog.p("[搜索结果页] 筛选变更");
        FLowerSupport.showProgress(this);
        if (filterState.isTagPmsChange) {
            // 满减筛选变化 带来品牌列表变化
            requestBrandList();
        }
        requestDataList(true, filterState.recordTotalEvent);
        mTopView.setVisibility(View.GONE);
    }



    /**
     * A fresh search reports the total event, and unlike a filter change it also reloads the
     * category strip.
     */
    private void requestData() {
        requestDataList(true, true);
        requestRecommendCategory();
        requestBrandList();
    }

    /**
     * Set by requestDefaultAdList and cleared only in startSearch. While true, the product, brand
     * and category requests use the fixed zone "1028" instead of the keyword.
     */
    private boolean isShowDefaultAdGoodsList = false;

    /**
     * Used when an unfiltered search found nothing and no recommendation is allowed. It drops the
     * keyword from the list view and filter bar, hides the category strips and refetches goods and
     * brands in ad mode.
     */
    private void requestDefaultAdList() {
        mTopView.setVisibility(View.GONE);
        mRecyclerView.setKeyword(null);
        tabStrip.setSearchKeyword(null);
        tabStrip.setVisibility(View.VISIBLE);
        isShowDefaultAdGoodsList = true;

        mRecommendCategoryView_1.setVisibility(View.GONE);
        mRecommendCategoryView_2.setVisibility(View.GONE);

        requestDataList(true, true);
        requestBrandList();
    }

    /**
     * A refresh cancels all three tasks, clears exposure tracking and asks for page 1 through
     * requestDataListTask after resetting the manager. Load-more reuses the same param shape
     * through loadMoreTask, leaving paging to the manager.
     */
    private void requestDataList(boolean isRefresh, boolean reportTotalEvent) {
        if (isRefresh) {
            cancelAllTask();
            FLowerSupport.showProgress(this);
            mRecyclerView.showEndView(false);
            mRecyclerView.getListGoodsExposure().clean();
            mRecyclerView.getRecommendListGoodsExposure().clean();
            mRecyclerView.resetLastExposePostion();
        }

        final V2ProductListParam param = new V2ProductListParam(V2GoodsSource.SEARCH, goodsBaseParam);
        param.pageNum = 1;
        param.pageSize = 20;
        param.goodsType = goodsType;
        // Ad mode sends source 0 and the fixed zone and omits the keyword.
        if (isShowDefaultAdGoodsList) {
            param.source = 0;
            param.zoneIds = "1028";
        } else {
            param.keyword = mKeyword;
        }

        if (filterState != null) {
            filterState.applyTo(param);
        }
        // A selected recommended category wins over categories picked in the filter panel. Filter
        // categories are joined by comma, so keys 12 and 34 give "12,34". cateIdOne is cleared in
        // either case.
        if (selectRecommendCategory != null) {
            param.cateIdThree = selectRecommendCategory.categoryId;
            param.cateIdOne = null;
        } else if (filterState != null && !filterState.selectedCategory.isEmpty()) {
            param.cateIdThree = TextUtils.join(",", filterState.selectedCategory.keySet());
            param.cateIdOne = null;
        }

        // Taken from the final param. It decides which empty layout is shown and which
        // recommendation scene is asked for.
        isFilterEmpty = param.isFilterEmpty() && param.isBrandEmpty();

        if (!isShowDefaultAdGoodsList) {
            mRecyclerView.setKeyword(mKeyword);
            tabStrip.setSearchKeyword(mKeyword);
        }

        tabStrip.setGoodsListParam(param);

        if (requestDataTask != null && !requestDataTask.isDisposed()) {
            requestDataTask.dispose();
        }

        requestDataTask = new DisposableObserver<SortGoodsListResultV2>() {
            @Override
            public void onNext(SortGoodsListResultV2 v) {
                // A non-200 code is treated like a network failure and shows v.msg through
                // onError.
                if (v.code != 200) {
                    onError(new Exception(v.msg));
                    return;
                }

                if (mRecyclerView == null) {
                    return;
                }

                mRecyclerView.setLoadMoreState(false);
                mRecyclerView.setZoneId(param.zoneIds);
                mRecyclerView.stopLoadMore();

                ArrayList<BaseAdapterModel> tmp = new ArrayList<>();
                if (v.data != null) {
                    SortGoodsListResponseV2 data = v.data;
                    List<SortGoodsDataList> list = data.dataList;
                    // The old rows are cleared only when the refresh response arrives, so they
                    // stay visible while it loads. The same branch resets the end flags, scrolls
                    // both layouts up and reports the result type for the keyword.
                    if (isRefresh) {
                        FindSimilarGoodsGuideDialog.show(SearchResultActivity.this);
                        mRecyclerView.clear();
                        mRecyclerView.setHeaderView(null);
                        searchGoodsList.clear();
                        isNormalGoodsListShowEnd = false;
                        isRecommendGoodsListShowEnd = false;
                        if (mScrollLayout != null) {
                            mScrollLayout.scrollTo(0, 0);
                        }
                        mRecyclerView.scrollToTop();
                        mTopView.setVisibility(View.GONE);

                        ActiveSearchResultTypeParam activeSearchResultTypeParam = new ActiveSearchResultTypeParam();
                        activeSearchResultTypeParam.keyWord = mKeyword;
                        activeSearchResultTypeParam.tagType = data.resultType + "";
                        StatisticsV2.getInstance().uploadCpEventV2(SearchResultActivity.this, CpEventV2.search_result_type, activeSearchResultTypeParam);
                    }
                    if (list != null && list.size() != 0) {
                        if (isRefresh) {
                            lastSearchTop20GoodsList.clear();
                        }
                        // Every converted row is shown, but only type-1 rows count as found goods
                        // and are tagged with the keyword area.
                        for (SortGoodsDataList item : list) {
                            BaseAdapterModel categoryInfo = item.convertToGoodsList(false);
                            if (categoryInfo != null) {
                                tmp.add(categoryInfo);
                                if (item.type == 1) {
                                    categoryInfo.setArea("keyword");
                                    searchGoodsList.add(item.goods);
                                    if (isRefresh) {
                                        lastSearchTop20GoodsList.add(item.goods);
                                    }
                                }
                            }
                        }
                    }

                    // Ad mode adds the empty-search header once, above the first ad goods that
                    // arrive.
                    if (isShowDefaultAdGoodsList) {
                        if (mRecyclerView.getHeaderView() == null) {
                            if (!searchGoodsList.isEmpty()) {
                                View header = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.product_item_search_empty_layout, null);
                                mRecyclerView.setHeaderView(header);
                            }
                        }
                    }

                    mRecyclerView.append(tmp);

                    int total;
                    // With the full-reduction or in-stock filter active, the manager's own total
                    // is shown instead of the server's total.
                    if (param.tagPms == 1 || param.filterNoStock == 1) {
                        total = goodListDataManager.getTotal();
                    } else {
                        total = data.total;
                    }

                    mRecyclerView.setGoodListTotal(total);
                    goodItemTotal = total;
                    hasMore = !goodListDataManager.isShowEnd();

                    // With no goods at all, the keyword list counts as ended. With filters set, a
                    // filter-empty header is shown and COMMON_GOODS_LIST recommendations use up to
                    // ten goods of the previous result. Without filters, the filter bar hides and
                    // SEARCH_EMPTY recommendations follow. Ad mode asks for none, so an empty
                    // default list ends there instead of calling requestDefaultAdList again.
                    if (searchGoodsList.isEmpty()) {
                        isNormalGoodsListShowEnd = true;
                        if (!isFilterEmpty) {
                            mRecyclerView.setHeaderView(null);
                            View header = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.product_item_search_empty_filter_layout, null);
                            mRecyclerView.setHeaderView(header);
                            if (!isShowDefaultAdGoodsList) {
                                loadRecommendGoodsIdList(V2RecommendGoodsListParam.Scence.COMMON_GOODS_LIST, isFilterEmpty, "以下商品也与您搜索相关");
                            }
                        } else {
                            mTopView.setVisibility(View.GONE);
                            tabStrip.setVisibility(View.GONE);

                            View header = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.product_item_search_empty_layout, null);
                            mRecyclerView.setHeaderView(header);
                            if (!isShowDefaultAdGoodsList) {
                                loadRecommendGoodsIdList(V2RecommendGoodsListParam.Scence.SEARCH_EMPTY, isFilterEmpty, "为您推荐");
                            }
                        }

                    } else if (!hasMore) {
                        if (!isShowDefaultAdGoodsList) {
                            isNormalGoodsListShowEnd = true;
                            BaseAdapterModel categoryInfo = new BaseAdapterModel();
                            categoryInfo.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY);
                            mRecyclerView.append(categoryInfo);
                            loadRecommendGoodsIdList(V2RecommendGoodsListParam.Scence.SEARCH_RESULT, isFilterEmpty, "为您推荐");
                        } else {
                            mRecyclerView.showEndView(true);
                        }
                    }

                    if (reportTotalEvent && isRefresh) {
                        uploadTotalEvent();
                    }
                }

                // Runs even when data is null, so the previous total stays displayed.
                if (goodTotal != null) {
                    goodTotal.setText(String.valueOf(goodItemTotal));
                }
                if (isRefresh) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                FLowerSupport.hideProgress(SearchResultActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                // A failure leaves the list and the end flags as they were; only the footer, the
                // error message and the progress indicator change.
                mRecyclerView.stopLoadMore();
                FLowerSupport.showError(SearchResultActivity.this, e.getMessage());
                FLowerSupport.hideProgress(SearchResultActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };

        if (isRefresh) {
            goodListDataManager.reset();
            goodListDataManager.requestDataListTask(param).subscribe(requestDataTask);
        } else {
            goodListDataManager.loadMoreTask(param).subscribe(requestDataTask);
        }

        // Exposure for both the keyword and the recommended lists is posted on every request,
        // refresh or not.
        mRecyclerView.getListGoodsExposure().post(CpPageV2.search_result);
        mRecyclerView.getRecommendListGoodsExposure().post(CpPageV2.search_result);
    }

    /**
     * Builds the goods-total event from the current filters. The price section comes from the
     * chosen price tag, otherwise from "min-max" with a missing side left empty, so min 100 and no
     * max gives "100-". The total comes from the manager, not from data.total. Exceptions are
     * caught so reporting never interrupts the listing.
     */
    private void uploadTotalEvent() {
        try {
            List<String> sizeNames = new ArrayList<>();
            if (filterState != null && !filterState.selectedSizes.isEmpty()) {
                for (V2CategorySize categorySize : filterState.selectedSizes.values()) {
                    sizeNames.add(categorySize.name);
                }
            }
            List<String> category_threeNames = new ArrayList<>();
            if (filterState != null && !filterState.selectedCategory.isEmpty()) {
                for (CategoryModel categoryModel : filterState.selectedCategory.values()) {
                    category_threeNames.add(categoryModel.name);
                }
            }

            ActiveGoodsListTotalParam activeGoodsListTotalParam = new ActiveGoodsListTotalParam();
            activeGoodsListTotalParam.title = "";
            activeGoodsListTotalParam.keyword = mKeyword;
            activeGoodsListTotalParam.brandName = filterState != null ? TextUtils.join(",", filterState.selectedBrandNames) : "";
            activeGoodsListTotalParam.categoryThreeName = TextUtils.join(",", category_threeNames);
            if (filterState != null && filterState.selectedPriceTag != null) {
                activeGoodsListTotalParam.priceSection = filterState.selectedPriceTag.priceTagName;
            } else if (filterState != null && (!TextUtils.isEmpty(filterState.maxPrice) || !TextUtils.isEmpty(filterState.minPrice))) {
                activeGoodsListTotalParam.priceSection = (TextUtils.isEmpty(filterState.minPrice) ? "" : filterState.minPrice) + "-" + (TextUtils.isEmpty(filterState.maxPrice) ? "" : filterState.maxPrice);
            }
            activeGoodsListTotalParam.size = TextUtils.join(",", sizeNames);
            activeGoodsListTotalParam.total = goodListDataManager.getTotal() + "";
            StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.goodsList_total, activeGoodsListTotalParam);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two end flags steer loadMore: the keyword list must end before recommendation pages are
     * fetched. isFilterEmpty is the value from the last requestDataList.
     */
    private boolean isNormalGoodsListShowEnd = false;
    private boolean isRecommendGoodsListShowEnd = false;
    private boolean isFilterEmpty = true;

    /**
     * Recommendations are fetched only when the user setting is on and the scene's AB test passes;
     * otherwise an unfiltered, empty search turns into the default ad list. SEARCH_RESULT seeds
     * with the first 20 goods and excludes the first 100, COMMON_GOODS_LIST seeds with up to 10
     * goods of the previous result, and SEARCH_EMPTY sends neither.
     */
    private void loadRecommendGoodsIdList(V2RecommendGoodsListParam.Scence scence, boolean isFilterEmpty, String recommendGoodsTipTitle) {
        System.out.println("曝光埋点调试：loadRecommendGoodsIdList");
        mRecyclerView.getListGoodsExposure().post(CpPageV2.search_result);
        mRecyclerView.getRecommendListGoodsExposure().post(CpPageV2.search_result);
        if (RecommendSettingManager.isOpen() && StartUpInfoConfiguration.getInstance().abTestCheck(scence.ABTest)) {
            mRecyclerView.setLoadMoreState(true);
            mRecyclerView.loadMore();
            // A new manager per call; loadSuccessRecommendGoodsList later pages through the scene
            // chosen here.
            recommendGoodsManager = new RecommendGoodsManagerV2(scence);
            List<String> goodsIdList = new ArrayList<>();
            List<String> filterGoodsIds = new ArrayList<>();
            if (scence == V2RecommendGoodsListParam.Scence.SEARCH_RESULT) {
                for (int i = 0; i < Math.min(searchGoodsList.size(), 20); i++) {
                    goodsIdList.add(searchGoodsList.get(i).goodsId);
                }
                for (int i = 0; i < Math.min(searchGoodsList.size(), 100); i++) {
                    filterGoodsIds.add(searchGoodsList.get(i).goodsId);
                }

            } else if (scence == V2RecommendGoodsListParam.Scence.COMMON_GOODS_LIST) {
                for (int i = 0; i < Math.min(lastSearchTop20GoodsList.size(), 10); i++) {
                    goodsIdList.add(lastSearchTop20GoodsList.get(i).goodsId);
                }
            }

            if (requestRecommendGoodsIdTask != null && !requestRecommendGoodsIdTask.isDisposed()) {
                requestRecommendGoodsIdTask.dispose();
            }

            requestRecommendGoodsIdTask = new DisposableObserver<V2RecommendGoodsListResultV2>() {
                @Override
                public void onNext(V2RecommendGoodsListResultV2 v) {
                    if (v.code != 200) {
                        onError(new Exception(v.msg));
                        return;

                    }

                    mRecyclerView.stopLoadMore();
                    List<SortGoodsDataList> list = v.data != null ? v.data.dataList : null;
                    if (list != null && list.size() != 0) {
                        // 添加推荐商品头部
                        BaseAdapterModel topTip = new BaseAdapterModel();
                        topTip.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND);
                        topTip.setData(recommendGoodsTipTitle);
                        // The title row carries the scene title and is appended only when
                        // recommendations came back.
                        mRecyclerView.append(topTip);

                        List<BaseAdapterModel> tmp = new ArrayList<>();
                        for (SortGoodsDataList item : list) {
                            BaseAdapterModel categoryInfo = item.convertToGoodsList(true);
                            if (categoryInfo != null) {
                                categoryInfo.setArea("recommend");
                                if (categoryInfo.getData() instanceof V2Goods) {
                                    ((V2Goods) categoryInfo.getData()).isRecommendGoods = true;
                                }
                                tmp.add(categoryInfo);
                            }
                        }

                        mRecyclerView.append(tmp);
                    }

                    // This local hasMore shadows the field and affects only the recommendation end
                    // flag and the end view.
                    boolean hasMore = recommendGoodsManager.hasNextPage();
                    // 推荐数据的展示 也是有底部UI的
                    isRecommendGoodsListShowEnd = !hasMore;
                    mRecyclerView.showEndView(!hasMore);

                }

                @Override
                public void onError(Throwable e) {
                    mRecyclerView.stopLoadMore();
                }

                @Override
                public void onComplete() {

                }
            };

            V2RecommendGoodsListParam param = new V2RecommendGoodsListParam();
            // Empty id lists are sent as null, not as empty strings. With 150 goods in
            // SEARCH_RESULT, 20 ids go in goodsIdList and 100 in filterGoodsIds.
            param.goodsIdList = goodsIdList.isEmpty() ? null : TextUtils.join(",", goodsIdList);
            param.isSameCategory = 0;
            param.scence = scence.value;
            param.searchKeyword = mKeyword;
            param.filterGoodsIds = filterGoodsIds.isEmpty() ? null : TextUtils.join(",", filterGoodsIds);

            recommendGoodsManager.loadRecommendDataTask(param).subscribe(requestRecommendGoodsIdTask);

        } else {
            if (isFilterEmpty && searchGoodsList.isEmpty()) {
                requestDefaultAdList();
            }
        }
    }

    /**
     * Fetches the next recommendation page for loadMore, gated by the search-result AB test
     * whatever the scene was. It needs the manager created by loadRecommendGoodsIdList, and
     * loadMore passes false, so no type-7 header row is added.
     */
    private void loadSuccessRecommendGoodsList(boolean isRefresh) {
        mRecyclerView.getListGoodsExposure().post(CpPageV2.search_result);
        mRecyclerView.getRecommendListGoodsExposure().post(CpPageV2.search_result);
        if (RecommendSettingManager.isOpen() && StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_SEARCH_RESULT)) {
            mRecyclerView.setLoadMoreState(true);
            mRecyclerView.loadMore();
            if (recommendGoodsManager != null) {
                if (requestRecommendGoodsTask != null && !requestRecommendGoodsTask.isDisposed()) {
                    requestRecommendGoodsTask.dispose();
                }

                requestRecommendGoodsTask = new DisposableObserver<V2RecommendGoodsListResultV2>() {
                    @Override
                    public void onNext(V2RecommendGoodsListResultV2 v) {
                        if (v.code != 200) {
                            onError(new Exception(v.msg));
                            return;
                        }

                        mRecyclerView.stopLoadMore();
                        // A null data block becomes an empty list: nothing is appended, but the
                        // end state is still updated from the manager.
                        List<SortGoodsDataList> list = null;
                        if (v.data != null) {
                            list = v.data.dataList;
                        } else {
                            list = new ArrayList<>();
                        }

                        if (list != null && list.size() != 0) {
                            if (isRefresh) {
                                BaseAdapterModel topTip = new BaseAdapterModel();
                                topTip.setType(7);
                                mRecyclerView.append(topTip);
                            }

                            List<BaseAdapterModel> tmp = new ArrayList<>();
                            for (SortGoodsDataList item : list) {
                                BaseAdapterModel categoryInfo = item.convertToGoodsList(true);
                                if (categoryInfo != null) {
                                    categoryInfo.setArea("recommend");
                                    if (categoryInfo.getData() instanceof V2Goods) {
                                        ((V2Goods) categoryInfo.getData()).isRecommendGoods = true;
                                    }
                                    tmp.add(categoryInfo);
                                }
                            }

                            mRecyclerView.append(tmp);
                        }

                        boolean hasMore = recommendGoodsManager.hasNextPage();
                        isRecommendGoodsListShowEnd = !hasMore;
                        mRecyclerView.showEndView(!hasMore);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRecyclerView.stopLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                };

                recommendGoodsManager.loadRecommendGoodsListTask().subscribe(requestRecommendGoodsTask);
            }
        }
    }

    /**
     * Used before each new search so strips, selection, header and extra scroll height start
     * empty.
     */
    private void clearRecommend() {
        mRecommendCategoryView_1.setVisibility(View.GONE);
        mRecommendCategoryView_2.setVisibility(View.GONE);
        mRecommendCategoryView_1.setListData(new ArrayList<>());
        mRecommendCategoryView_2.setListData(new ArrayList<>());
        recommendCategorys.clear();
        selectedCategorySingle = null;
        selectRecommendCategory = null;
        mRecyclerView.setHeaderView(null);

        refreshScrollLayoutFixHeight();
    }


    /**
     * Ad mode asks for brands of the fixed zone with search pool 0 and no ad id. Keyword mode adds
     * the selected recommended category, the full-reduction flag as 1 or 0, a non-empty ptpTagId
     * and the goods type. The filter bar does the loading.
     */
    private void requestBrandList() {
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam(V2GoodsSource.SEARCH, goodsBaseParam);
        if (isShowDefaultAdGoodsList) {
            param.searchPool = 0;
            param.adId = null;
            param.zoneIds = "1028";
        } else {
            param.keyword = mKeyword;
            if (selectRecommendCategory != null) {
                param.cateIdThree = selectRecommendCategory.categoryId;
            }
            param.tagPms = filterState != null && filterState.tagPms ? 1 : 0;
            if (!TextUtils.isEmpty(ptpTagId)) {
                param.ptpTagId = ptpTagId;
            }
            param.goodsType = goodsType;
        }

        tabStrip.loadBrandData(param);
    }

    /**
     * The same list instance is handed to both strips, and the scroll listener and
     * refreshScrollLayoutFixHeight read its size.
     */
    private List<CategoryModel> recommendCategorys = new ArrayList<>();
    private CategoryModel selectedCategorySingle;
    private CategoryModel selectRecommendCategory;

    /**
     * Replaces the category list only when the response carries a non-null list. A non-empty list
     * shows the header strip, keeps _2 hidden until scrolled and reports exposure; an empty one
     * hides both. The extra scroll height is recomputed either way.
     */
    private void requestRecommendCategory() {
        VipAPICallback callback = new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                if (result instanceof GoodCategoryResponse) {
                    GoodCategoryResponse response = (GoodCategoryResponse) result;
                    if (response.list != null) {
                        recommendCategorys.clear();
                        recommendCategorys.addAll(response.list);
                    }
                }

                if (recommendCategorys.size() != 0) {
                    mRecommendCategoryView_1.setVisibility(View.VISIBLE);
                    mRecommendCategoryView_2.setVisibility(View.GONE);

                    mRecommendCategoryView_1.setListData(recommendCategorys);
                    mRecommendCategoryView_2.setListData(recommendCategorys);

                    uploadRecommendCategoryEvent();

                } else {
                    mRecommendCategoryView_1.setVisibility(View.GONE);
                    mRecommendCategoryView_2.setVisibility(View.GONE);

                    mRecommendCategoryView_1.setListData(new ArrayList<>());
                    mRecommendCategoryView_2.setListData(new ArrayList<>());
                }

                refreshScrollLayoutFixHeight();
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
            }
        };

        // When startup configuration is not yet initialised, a version update is requested; the AB
        // check below still runs right away.
        if (!StartUpInfoConfiguration.getInstance().hasInit()) {
            VersionManager.instance().updateVersionForProfile(this, false, false);
        }

        if (!StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_CATEGORY_RANDOM_RECOMMEND)) {
            mRecommendCategoryView_1.setVisibility(View.GONE);
            mRecommendCategoryView_2.setVisibility(View.GONE);


        } else {
            V2SearchCategoryParam param = new V2SearchCategoryParam(V2GoodsSource.SEARCH, goodsBaseParam);
            if (isShowDefaultAdGoodsList) {
                param.zoneIds = "1028";
                param.searchPool = 0;
                param.adId = null;
            } else {
                param.keyword = SearchResultActivity.this.mKeyword;
                param.ptpTagId = SearchResultActivity.this.ptpTagId;
                param.goodsType = SearchResultActivity.this.goodsType;
            }

            GoodsListManager.requestRecommendCategoryV2(param, callback);
        }

    }


    /**
     * The extra height equals the sticky strip's height when categories exist, otherwise 0; the
     * scroll listener adds it when deciding to show _2.
     */
    private void refreshScrollLayoutFixHeight() {
        int exendScrollY = 0;
        if (recommendCategorys.size() != 0) {
            exendScrollY += mRecommendCategoryView_2.getHorizontalHeight();
        }

        mScrollLayout.setExtendScrollHeight(exendScrollY);
    }


    /**
     * The filter bar's state is reset first. Tapping the selected category again clears the
     * selection, matched by categoryId, so a null id never deselects. A new pick is synced to both
     * strips and the filter bar. Brands and the first page are then reloaded, reporting the total.
     */
    private void onSelectRecommendCategory(CategoryModel categoryModel, int position) {
        tabStrip.resetAllState();

        if (selectRecommendCategory != null && categoryModel.categoryId != null && categoryModel.categoryId.equals(selectRecommendCategory.categoryId)) {
            selectedCategorySingle = null;
            selectRecommendCategory = null;

            mRecommendCategoryView_1.setSelectCategoryId(null);
            mRecommendCategoryView_2.setSelectCategoryId(null);
            tabStrip.setSelectRecommendCategory(null);
        } else {
            selectedCategorySingle = categoryModel;
            selectRecommendCategory = categoryModel;

            mRecommendCategoryView_1.setSelectCategoryId(categoryModel.categoryId);
            mRecommendCategoryView_2.setSelectCategoryId(categoryModel.categoryId);
            tabStrip.setSelectRecommendCategory(categoryModel);

            // Posted so both strips scroll after the current click handling has finished.
            new Handler().post(() -> {
                mRecommendCategoryView_1.smoothScrollToPosition(position);
                mRecommendCategoryView_2.smoothScrollToPosition(position);
            });
        }
        requestBrandList();
        requestDataList(true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelAllTask();
    }


    /**
     * Disposing all three observers makes late responses ignored rather than written into a new or
     * destroyed page.
     */
    private void cancelAllTask() {
        if (requestDataTask != null && !requestDataTask.isDisposed()) {
            requestDataTask.dispose();
        }
        if (requestRecommendGoodsIdTask != null && !requestRecommendGoodsIdTask.isDisposed()) {
            requestRecommendGoodsIdTask.dispose();
        }
        if (requestRecommendGoodsTask != null && !requestRecommendGoodsTask.isDisposed()) {
            requestRecommendGoodsTask.dispose();
        }
    }

    @Override
    public void uploadCpPageV2() {
        Map<String, String> map = new HashMap<>();
        map.put("keyWord", mKeyword);
        // The keyword goes in the page-view map, so reStartPage calls this only after mKeyword
        // holds the new value.
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, map);
    }

    private void uploadClickRecommendCategoryEvent(CategoryModel categoryModel) {
        ActiveCategoryShowParam activeCategoryShowParam = new ActiveCategoryShowParam();
        activeCategoryShowParam.categoryThreeName = categoryModel.name;
        activeCategoryShowParam.keyword = mKeyword;
        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.category_show, activeCategoryShowParam);
    }

    private void uploadRecommendCategoryEvent() {
        if (recommendCategorys.size() == 0)
            return;

        ActiveCategoryShowExposureParam activeCategoryShowExposureParam = new ActiveCategoryShowExposureParam();
        List<String> category_threeNames = new ArrayList<>();
        for (CategoryModel categoryModel : recommendCategorys) {
            category_threeNames.add(categoryModel.name);
        }

        // All category names go into one comma-joined field, so categories A and B give "A,B".
        activeCategoryShowExposureParam.categoryThreeName = TextUtils.join(",", category_threeNames);
        activeCategoryShowExposureParam.keyword = mKeyword;
        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.category_show_exposure, activeCategoryShowExposureParam);
    }

    public void loadSearchHomeFragment() {
        // The overlay is created only once per open; hideSearchFragment nulls it so the next tap
        // builds a fresh one with the current keyword.
        if (searchHomeFragment == null) {
            mFragmentContainer.setVisibility(View.VISIBLE);
            searchHomeFragment = SearchHomeFragment.startMe(getCpPage2(), neigouAd, hotkeyAdData, hotkey, mKeyword, originGoodsType);
            getSupportFragmentManager().beginTransaction().add(R.id.search_result_fragment, searchHomeFragment, "content").commit();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the search overlay first and leaves the page only when no overlay is
        // attached.
        if (searchHomeFragment != null && searchHomeFragment.isAdded()) {
            hideSearchFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void hideSearchFragment() {
        if (searchHomeFragment != null && searchHomeFragment.isAdded()) {
            // The hide and the remove are committed as separate transactions, then popPageStack
            // runs before the reference is dropped.
            getSupportFragmentManager().beginTransaction().hide(searchHomeFragment).commit();
            getSupportFragmentManager().beginTransaction().remove(searchHomeFragment).commit();
            searchHomeFragment.popPageStack();
            searchHomeFragment = null;
            mFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSettingChangeEvent(RecommendSettingChangeEvent event) {
    }

    @Override
    protected String getStatisticsPageName() {
        return "search_homepage";
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mKeyword = intent.getStringExtra("keyword");
        neigouAd = (SalesADDataItemV2) intent.getSerializableExtra("neigouAd");
        hotkeyAdData = (HotkeyDataWrapper) intent.getSerializableExtra("hotkeyAdData");
        hotkey = intent.getStringExtra("hotkey");
        goodsType = intent.getStringExtra("goodsType");
        originGoodsType = intent.getStringExtra("originGoodsType");
        originPageV2 = (CpPageV2) intent.getSerializableExtra("intent_origin_page_key_v2");
        ptpTagId = intent.getStringExtra("ptpTagId");

        reStartPage(new SearchParam.Builder(this).keyword(mKeyword).neigouAd(neigouAd).hotkeyAdData(hotkeyAdData).hotkey(hotkey).pageV2(originPageV2).goodsType(goodsType).originGoodsType(originGoodsType).ptpTagId(ptpTagId).build());
    }

    /**
     * Order matters: fields are updated, pending tasks are disposed, the list and the overlay are
     * cleared, initData rebuilds the manager and base param, the page view is reported with the
     * new keyword, and startSearch requests fresh data.
     */
    public void reStartPage(SearchParam param) {
        mKeyword = param.keyword;
        neigouAd = param.neigouAd;
        hotkeyAdData = param.hotkeyAdData;
        hotkey = param.hotkey;
        originPageV2 = param.pageV2;
        goodsType = param.goodsType;
        ptpTagId = param.ptpTagId;

        //cancel all task
        if (requestDataTask != null && !requestDataTask.isDisposed()) {
            requestDataTask.dispose();
        }

        if (requestRecommendGoodsIdTask != null && !requestRecommendGoodsIdTask.isDisposed()) {
            requestRecommendGoodsIdTask.dispose();
        }

        if (requestRecommendGoodsTask != null && !requestRecommendGoodsTask.isDisposed()) {
            requestRecommendGoodsTask.dispose();
        }

        mRecyclerView.clear();
        hideSearchFragment();
        initData();
        uploadCpPageV2();
        startSearch();
    }

    /**
     * Binds every view field; the menu button is wired here instead of in initListener, so it is
     * set once per create.
     */
    private void findView() {
        mScrollLayout = (ScrollableLayout) findViewById(R.id.product_list_scrollableLayout);
        tabStrip = (FilterView) findViewById(R.id.pagerStrip);
        mRecyclerView = (V2SearchGoodsListView) findViewById(R.id.aslv_product_list);
        mTitleLayout = findViewById(R.id.title_layout);
        mKeywordLayout = findViewById(R.id.title_search_layout);
        mKeywordTag = findViewById(R.id.title_search_tag);
        mKeywordTagTV = (TextView) findViewById(R.id.title_search_tag_tv);
        mTopView = findViewById(R.id.goto_top_view);
        gotoTopLayout = (RelativeLayout) findViewById(R.id.goto_top_layout);
        pageProgressLayout = (RelativeLayout) findViewById(R.id.page_progress_layout);
        goodCount = (TextView) findViewById(R.id.tv_good_count);
        goodTotal = (TextView) findViewById(R.id.tv_good_total);
        mFragmentContainer = findViewById(R.id.search_result_fragment);
        mRecommendCategoryView_1 = (RecommendCategoryView) findViewById(R.id.product_list_recommend_vetical);
        mRecommendCategoryView_2 = (RecommendCategoryView) findViewById(R.id.product_list_recommend_horizontal);

        findViewById(R.id.btn_header_menu).setOnClickListener(v -> onClickMenu());
    }


}
