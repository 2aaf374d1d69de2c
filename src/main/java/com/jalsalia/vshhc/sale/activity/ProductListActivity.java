/*
 * Shows a paged product list for one brand or brand store, built from the ProductListExtra passed
 * in the intent. onCreate copies the extra's flags into fields and wires the views, then initData
 * starts the product, category and ad requests. Each request writes into the shared
 * goodListCacheBean, which the adapter and tab strip read. Each list response refreshes the title,
 * list, total count, tab strip and promotion text, and scrolling near the end asks for the next
 * page early. Cart, login and filter broadcasts update the cart timer or reload the list, and
 * onDestroy reports how far the user scrolled.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.SwipeBackActivity;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.UrlAnalyzeUtil;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.XListView;
import com.jalsalia.vshhc.base.widget.adview.GoodListHeadAdView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.ProductListAdapter;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.cachebean.MainCacheBean;
import com.jalsalia.vshhc.sale.model.cp.CommodityListOrigin;
import com.jalsalia.vshhc.sale.model.cp.CommodityListProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商品列表页面
 */
public class ProductListActivity extends SwipeBackActivity implements XListView.IXListViewListener, IWeiboHandler.Response, View.OnClickListener, ScrollableHelper.ScrollableContainer {
    /**
     * Compared with the extra's hasStock string in initData; only an exact match turns on the
     * in-stock filter.
     */
    private static final String HAS_STOCK = "1";
    /**
     * Shared state for the page: query params, loaded rows, total count, hasMore flag and
     * promotion list. The tab strip and GoodListManager work on this same object, and onDestroy
     * sets it to null, so late callbacks check it before use.
     */
    GoodListCacheBean goodListCacheBean = new GoodListCacheBean();
    ChooseViewStrip tabStrip;

    ScrollableLayout mScrollLayout;

    ProductListAdapter productListAdapter;
    XListView productsLV;
    View mTopView;
    LoadingLayout mLoadingLayout;
    GoodListHeadAdView mGoodListHeadAdView;
    private RelativeLayout gotoTopLayout;
    private TextView tvHeaderTitle;
    private TimeTickerView mTvTimeRest;
    private RelativeLayout pageProgressLayout;
    private TextView goodCount;
    TextView goodTotal;
    private View mShareBtn;
    ImageView mTitleFavView;
    private boolean mNeedBrandStoreSn;
    private boolean mFromAgioActivePaper;
    private String mPmsMsg;
    private int mFromType;
    private String mMinPrice;
    private String mGidList;
    private String mActiveGivetype;
    private String mSaleMode;
    private String mBrandsForCoupon;
    private String mGid;
    private String mBrandName;
    private String mCpBrandName;
    /**
     * Set after preLoading fires a request and cleared in both request callbacks, so scrolling
     * fires at most one early page request at a time.
     */
    boolean isLoading = false;
    private ProductListExtra mExtra;

    private GoodListManager goodListManager;
    private boolean mHideBrandLogo;
    /**
     * Goods count shown at the last scroll event; reported in onDestroy.
     */
    private int mVisibleCount = 0;
    /**
     * Highest goods count shown during this visit; only grows, and is reported in onDestroy next
     * to mVisibleCount.
     */
    private int mMaxVisibleCount = 0;

    /**
     * Starts from the extra, may be raised by the follow check in initData, and flips on each
     * successful follow or unfollow.
     */
    boolean mBrandFav = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra ends the activity before any layout is set, so none of the view fields
        // are ever assigned in that case.
        mExtra = (ProductListExtra) this.getIntent().getSerializableExtra("key_intent_data");
        if (mExtra == null) {
            finish();
        } else {
            mNeedBrandStoreSn = mExtra.mNeedBrandStoreSn;
            mFromAgioActivePaper = mExtra.mFromAgioActivePaper;
            mBrandFav = mExtra.mBrandFav;
            mPmsMsg = mExtra.mPmsMsg;
            mFromType = mExtra.mFromType;
            mMinPrice = mExtra.mMinPrice;
            mGidList = mExtra.mGidList;
            mActiveGivetype = mExtra.mActiveGiveType;
            mSaleMode = mExtra.saleMode;
            mBrandsForCoupon = mExtra.brandsForCoupon;
            mGid = mExtra.gid;
            mHideBrandLogo = mExtra.mHideBrandLogo;
            // Views must be bound before initData, because initData uses tabStrip and productsLV
            // and its requests update the views.
            this.setContentView(R.layout.activity_product_list);
            initView();
            initSwipeLayout();
            initListView();
            initData();
        }
    }

    private void initView() {
        mScrollLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);
        tabStrip = (ChooseViewStrip) findViewById(R.id.pagerStrip);
        // 广告处理
        mGoodListHeadAdView = (GoodListHeadAdView) findViewById(R.id.rl_head);

        productsLV = (XListView) findViewById(R.id.aslv_product_list);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        mTvTimeRest = (TimeTickerView) findViewById(R.id.iv_header_resttime);
        mTopView = findViewById(R.id.goto_top_view);
        gotoTopLayout = (RelativeLayout) findViewById(R.id.goto_top_layout);
        pageProgressLayout = (RelativeLayout) findViewById(R.id.page_progress_layout);
        goodCount = (TextView) findViewById(R.id.tv_good_count);
        goodTotal = (TextView) findViewById(R.id.tv_good_total);
        mShareBtn = findViewById(R.id.btn_header_share);
        mTitleFavView = (ImageView) findViewById(R.id.btn_fav_brand);

        // Gives the strip the same cache bean the requests fill, so its filter and sort state goes
        // into the next request.
        tabStrip.setCacheBean(goodListCacheBean);

        // Registers this activity as the scrollable container; the helper then gets the list
        // through getScrollableView.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);
        // The follow icon appears only in brand-store mode, and share is hidden there. The two
        // checks below can also hide share and override the title.
        mTitleFavView.setVisibility(mNeedBrandStoreSn?View.VISIBLE:View.GONE);
        mTitleFavView.setImageResource(mBrandFav?R.drawable.ic_details_fav:R.drawable.ic_details_unfav);
        mShareBtn.setVisibility(mNeedBrandStoreSn?View.GONE:View.VISIBLE);
        if (mFromAgioActivePaper) {
            tvHeaderTitle.setText(R.string.agio_title);
            mShareBtn.setVisibility(View.GONE);
        }
        if (mFromType == 103) {
            tvHeaderTitle.setText(R.string.coupon_product_list_title);
            mShareBtn.setVisibility(View.GONE);
        }
        mShareBtn.setOnClickListener(this);
        mTitleFavView.setOnClickListener(this);
        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.cart_layout).setOnClickListener(this);
        findViewById(R.id.btn_header_mine).setOnClickListener(this);
        findViewById(R.id.goto_top_layout).setOnClickListener(this);
    }

    private void initListView() {
        // Pull-to-refresh is off; only load-more at the bottom is enabled, and refreshes come from
        // the retry button or broadcasts.
        productsLV.setPullLoadEnable(true);
        productsLV.setPullRefreshEnable(false);
        productsLV.setXListViewListener(this);
        productsLV.setOnScrollListener(scrollListener);
        // The touch listener only tracks finger direction for the back-to-top button and returns
        // false, so normal list scrolling is untouched.
        productsLV.setOnTouchListener(touchListener);

        // 点击后重新发起请求
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs all three first-load requests again; requestGoodList(true) also hides
                // the end view and scrolls to the top on success.
                requestGoodList(true);
                requestCategory();
                requestAdData();
            }
        });
        // 点击返回首页
        mLoadingLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.goHome(ProductListActivity.this);
                finish();
            }
        });
    }

    /**
     * Used when a load yields no rows. When mFromType is 101 or 102 the generic error view is
     * shown; any other value gets the no-data view.
     */
    final void shownEmpty() {
        if (mFromType != 101 && mFromType != 102) {
            mLoadingLayout.showNoDataError();
        } else {
            mLoadingLayout.showError();
        }
    }

    private void initSwipeLayout() {
        // 只允许左边缘滑动返回
        this.getSwipeBackLayout().setEdgeTrackingEnabled(1);
    }

    /**
     * 预先加载数据，防止列表滑动时等待时间
     */
    private void preLoading(int lastVisibleItemPosition) {
        // Fires only when no request is running, more pages exist, and exactly three rows remain
        // past the last visible one. Example: adapter count 20 and last visible position 17 gives
        // 20 - 17 = 3, so the next page is requested; at position 16 or 18 nothing happens.
        if (!isLoading && goodListCacheBean.hasMore &&
                lastVisibleItemPosition < goodListCacheBean.goodItemTotal &&
                productListAdapter.getCount() > lastVisibleItemPosition &&
                (productListAdapter.getCount() - lastVisibleItemPosition)
                        == 3) {
            requestGoodList(false);
            isLoading = true;
        }
    }

    /**
     * Returns true when goodItemTotal divides by two, so a total of 10 gives true and 7 gives
     * false.
     */
    private boolean isOdd() {
        return goodListCacheBean.goodItemTotal % 2 == 0;
    }

    /**
     * 滑动置顶VIEW
     *
     * @param isScrollToTop true:页面上滑，显示置顶按钮，反之。
     */
    private void changeScrollTopView(boolean isScrollToTop) {
        // Shows either the back-to-top button or the position counter in the same spot, never
        // both.
        if (isScrollToTop) {
            gotoTopLayout.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.INVISIBLE);
        } else {
            gotoTopLayout.setVisibility(View.INVISIBLE);
            pageProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        goodListManager = new GoodListManager();
        if (mExtra != null) {
            // Fills priceCacheBean from the ad item. Without it no adapter is created and nothing
            // below loads.
            if (mExtra.mSalesADDataItem != null) {
                // 初始化列表参数
                goodListCacheBean.setPriceListCacheBean(mExtra.mSalesADDataItem);
            }
            if (HAS_STOCK.equals(mExtra.hasStock)) {
                // Copies the stock filter into the request params and marks it active, then
                // redraws the strip so the filter shows as selected.
                goodListCacheBean.param.hasStock = mExtra.hasStock;
                goodListCacheBean.hasGoodStatus = true;
                if (tabStrip != null) tabStrip.refreshViewsState();
            }
            if (goodListCacheBean.priceCacheBean != null) {
                // The adapter gets the cache bean's list, share model, zone id and params, and the
                // list view gets the adapter before any request runs.
                productListAdapter = new ProductListAdapter(this,
                        goodListCacheBean.totalList,
                        goodListCacheBean.getShareModel(),
                        goodListCacheBean.priceCacheBean.zoneId,
                        goodListCacheBean.param,
                        mFromType);
                if(productListAdapter != null) {
                    productListAdapter.setHideBrandLogo(mHideBrandLogo);
                }
                productsLV.setAdapter(productListAdapter);
                // The url doubles as brand id or brand store id (see requestGoodList), so without
                // it no list or category request is sent. Ads are still requested below.
                if (goodListCacheBean.priceCacheBean.url != null) {
                    FLowerSupport.showProgress(this);
                    // 首次加载
                    requestGoodList(false);
                    requestCategory();
                    // Only checks follow state when logged in, in store mode, and not already
                    // marked followed. The callback can only switch the icon to followed, never
                    // back.
                    if(Session.isLogin() && mNeedBrandStoreSn && !mBrandFav) {
                        GoodListManager.checkFollowedBrand(goodListCacheBean.priceCacheBean.url, new GoodListManager.ICheckFollowedBrandCallback() {
                            @Override
                            public void callback(boolean followed) {
                                if(followed) {
                                    mTitleFavView.setImageResource(R.drawable.ic_details_fav);
                                    mBrandFav = true;
                                }
                            }
                        });
                    }
                }
                requestAdData();
            }
        }
    }

    private void requestAdData() {
        // 获取商品列表广告，广告位参数以"_"分隔
        if (goodListCacheBean.priceCacheBean.pictitle != null) {
            Map<String, String> mParamKeyValueMap = UrlAnalyzeUtil.getParamKeyValueMap(
                    goodListCacheBean.priceCacheBean.pictitle, "_");
            if (mParamKeyValueMap != null && mParamKeyValueMap.size() > 0) {
                // Joins the up to three zone ids with commas and skips empty ones. Example:
                // zoneid=a, no zoneid2, zoneid3=c gives "a,c"; if all are empty no ad request is
                // sent.
                StringBuilder sb = new StringBuilder();
                final String zoneId = mParamKeyValueMap.get("zoneid");
                if (!TextUtils.isEmpty(zoneId)) {
                    sb.append(zoneId);
                }
                final String zoneId2 = mParamKeyValueMap.get("zoneid2");
                if (!TextUtils.isEmpty(zoneId2)) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(zoneId2);
                }
                final String zoneId3 = mParamKeyValueMap.get("zoneid3");
                if (!TextUtils.isEmpty(zoneId3)) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(zoneId3);
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    AdvertNetworks.getAds(sb.toString(), new VipAPICallback() {
                        @Override
                        public void onSuccess(Object result) {
                            super.onSuccess(result);
                            if (result != null) {
                                Map<String, List<SalesADDataItem>> adMap = (Map<String, List<SalesADDataItem>>) result;
                                // The three zone ids are passed so the parser can sort the
                                // returned map by slot before the header view redraws from
                                // MainCacheBean.
                                MainCacheBean.getMainCacheBean().parseGoodListADData(adMap, zoneId, zoneId2, zoneId3);
                                mGoodListHeadAdView.updateData(ProductListActivity.this);
                            }
                        }

                        @Override
                        public void onFailed(VipAPIStatus error) {
                            super.onFailed(error);
                        }
                    });
                }
            }
        }
    }

    /**
     * 请求商品列表
     */
    public void requestGoodList(final boolean isRefresh) {
        // isRefresh true reloads from the first page, scrolls to the top and uses the
        // refresh-success animation. False loads the next page, or the first page on first load.
        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Skipped if the activity was destroyed, since onDestroy clears goodListCacheBean.
                if (productsLV != null && goodListCacheBean != null) {
                    isLoading = false;
                    if (isRefresh) {
                        productsLV.setRefreshSucess();
                    } else {
                        productsLV.stopRefresh();
                    }
                    productsLV.stopLoadMore();
                    mTopView.setVisibility(View.VISIBLE);
                    FLowerSupport.hideProgress(ProductListActivity.this);
                    // 刷新品牌名称，刷新商品列表
                    initBrand();
                    productListAdapter.notifyDataSetChanged();
                    // Picks list or empty view from the now-updated totalList; a successful
                    // response with no rows still shows the empty view.
                    initGoodList();
                    // 商品总数
                    if (goodTotal != null) {
                        goodTotal.setText(String.valueOf(goodListCacheBean.goodItemTotal));
                    }
                    // 刷新上方导航
                    if (tabStrip != null) {
                        // Passes the bean again so the strip picks up filter data from the new
                        // response, then updates its promotion line.
                        tabStrip.setCacheBean(goodListCacheBean);
                        updatePMS();
                    }
                    if (isRefresh) {
                        //刷新后回到顶部
                        productsLV.smoothScrollToPosition(0);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getCode(), error.getMessage());
                FLowerSupport.hideProgress(ProductListActivity.this);
                isLoading = false;
                productsLV.stopRefresh();
                productsLV.stopLoadMore();
                if (goodListCacheBean == null) {
                    return;
                }
                // Code 103 always shows the error view. Any other failure shows the empty view
                // only when nothing is loaded yet, so a failed next page keeps the rows already on
                // screen.
                if (103 == error.getCode()) {
                    // 错误码103-->错误提示
                    mLoadingLayout.showError();
                } else {
                    // 初始化商品结果为空-->空提示
                    if (goodListCacheBean.totalList == null || goodListCacheBean.totalList.size() <= 0) {
                        shownEmpty();
                        mTopView.setVisibility(View.GONE);
                    }
                }
            }
        };
        // 拼接参数
        if(mNeedBrandStoreSn) {
            goodListCacheBean.param.brandStoreSn = goodListCacheBean.priceCacheBean.url;
            goodListCacheBean.param.brandId = BrandIDCacheManager.getInstance().getBrandId();
        }else {
            goodListCacheBean.param.brandId = goodListCacheBean.priceCacheBean.url;
        }
        if (!TextUtils.isEmpty(mGid)) {
            goodListCacheBean.param.gid = mGid;
        }
        if(isRefresh) {
            // Hides the end-of-list footer on refresh, since onLoadMore may have shown it when
            // hasMore was false.
            productsLV.showEndView(false);
        }
        // 商品列表请求
        goodListManager.requestProductList(this, goodListCacheBean, isRefresh,mFromType,mMinPrice,mGidList,mActiveGivetype,mSaleMode,mBrandsForCoupon,callback);
    }

    final void updatePMS() {
        // Parsed as (not 101 and not 102) or empty mPmsMsg. So the fixed mPmsMsg is shown only for
        // types 101 and 102 when it has text; otherwise the loaded promotions are joined, e.g. two
        // entries give "A | x B | y ", and an empty list gives "".
        if (mFromType != 101 && mFromType != 102 || TextUtils.isEmpty(mPmsMsg)) {
            if (goodListCacheBean.pmsList != null && goodListCacheBean.pmsList.size() > 0) {
                StringBuilder b = new StringBuilder();
                for (PMSModel m : goodListCacheBean.pmsList) {
                    if (m != null) {
                        b.append(m.type).append(" | ").append(m.msg).append(" ");
                    }
                }
                tabStrip.updatePMS(b.toString());
            } else {
                tabStrip.updatePMS("");
            }
        } else {
            tabStrip.updatePMS(mPmsMsg);
        }
    }

    /**
     * 请求分类筛选条件
     */
    private void requestCategory() {
        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Auto-selects a single subcategory before the strip redraws, so that tab shows as
                // chosen.
                updateSubCategory();
                if (tabStrip != null) {
                    tabStrip.refreshViewsState();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        };
        // 商品分类筛选条件请求
        if(mNeedBrandStoreSn) {
            GoodListManager.requestGoodCategory("", goodListCacheBean.priceCacheBean.url, goodListCacheBean, callback);
        }else {
            GoodListManager.requestGoodCategory(goodListCacheBean.priceCacheBean.url,"",goodListCacheBean, callback);
        }
    }

    /**
     * 如果二级目录只有一个标签
     * 则选中该标签
     */
    final void updateSubCategory() {
        // Selects only when there is exactly one non-empty name; zero or several names leave the
        // selection unchanged.
        if (goodListCacheBean != null && goodListCacheBean.subCategoryNames != null
                && 1 == goodListCacheBean.subCategoryNames.size()
                && !TextUtils.isEmpty(goodListCacheBean.subCategoryNames.get(0))) {
            goodListCacheBean.selectedSubcategoryName = goodListCacheBean.subCategoryNames.get(0);
        }
    }

    final void initBrand() {
        // Runs only when the first item's brandName differs from the last one handled. This keeps
        // repeat pages from re-entering the tracking page each time the same brand loads.
        if (goodListCacheBean.totalList != null && goodListCacheBean.totalList.size() > 0
                && goodListCacheBean.totalList.get(0) != null && goodListCacheBean.totalList.get(0).goodDouble != null
                && goodListCacheBean.totalList.get(0).goodDouble[0] != null
                && !TextUtils.isEmpty(goodListCacheBean.totalList.get(0).goodDouble[0].brandName)
                && !goodListCacheBean.totalList.get(0).goodDouble[0].brandName.equals(mCpBrandName)) {
            mCpBrandName = goodListCacheBean.totalList.get(0).goodDouble[0].brandName;
            // In store mode the title prefers the store name, then the store's English name. If
            // both are empty, mBrandName keeps its previous value.
            if(mNeedBrandStoreSn) {
                //需要支持直营店品牌名
                if(!TextUtils.isEmpty(goodListCacheBean.totalList.get(0).goodDouble[0].brandStoreName)) {
                    mBrandName = goodListCacheBean.totalList.get(0).goodDouble[0].brandStoreName;
                }else if(!TextUtils.isEmpty(goodListCacheBean.totalList.get(0).goodDouble[0].brandStoreEngName)) {
                    mBrandName = goodListCacheBean.totalList.get(0).goodDouble[0].brandStoreEngName;
                }
            }else {
                mBrandName = goodListCacheBean.totalList.get(0).goodDouble[0].brandName;
            }
            //外部有标题的情况下不显示
            if (!mFromAgioActivePaper && mFromType != 103) {
                tvHeaderTitle.setText(mBrandName);
                productListAdapter.setBrandName(mBrandName);
            }
            initCpPage();
        }
    }

    final void initGoodList() {
        if (goodListCacheBean.totalList != null && goodListCacheBean.totalList.size() > 0) {
            // Brings the list above the loading layout that shares its parent, so the list covers
            // the error or empty view.
            productsLV.bringToFront();
            productListAdapter.notifyDataSetChanged();
        } else {
            shownEmpty();
        }
    }

    /**
     * Chooses the statistics page by mFromType. 101 and 102 send mPmsMsg as their property. Other
     * types send the brand name, if any, plus origin data from cpFrom: 3 adds the ad banner and
     * zone ids, 5 adds the tab position, 6 only the origin id, and any other value sends an origin
     * with unset fields.
     */
    private void initCpPage() {
        if(mExtra != null) {
            switch (mFromType) {
                case 101: {
                    CpPage cpPage = new CpPage(CpBaseDefine.PAGE_LIEBIAO_COUDAN);
                    CpPage.property(cpPage, CpEvent.JsonKeyValuePairToString("coudan_id", mPmsMsg));
                    CpPage.enter(cpPage);
                    break;
                }
                case 102: {
                    CpPage cpPage = new CpPage(CpBaseDefine.PAGE_LIEBIAO_PMS);
                    CpPage.property(cpPage, CpEvent.JsonKeyValuePairToString("zhekou_id", mPmsMsg));
                    CpPage.enter(cpPage);
                    break;
                }
                default: {
                    CpPage cpPage = new CpPage(CpBaseDefine.PAGE_COMMODITY_LIST_SMALL);
                    if (!TextUtils.isEmpty(mBrandName)) {
                        CommodityListProperty property = new CommodityListProperty();
                        property.price_id = mBrandName;
                        CpPage.property(cpPage, new Gson().toJson(property));
                    }
                    CommodityListOrigin origin = new CommodityListOrigin();
                    int cpFrom = mExtra.cpFrom;
                    int selectPosition = mExtra.selectPosition;
                    if (cpFrom == 3) {
                        origin.origin_id = 3;
                        if (mExtra.mSalesADDataItem != null) {
                            origin.ad_id = mExtra.mSalesADDataItem.bannerId;
                            origin.ad_place_id = mExtra.mSalesADDataItem.zone_id;
                        }
                    } else if (cpFrom == 5) {
                        origin.origin_id = 5;
                        origin.frame_id = String.valueOf(selectPosition);
                    } else if (cpFrom == 6) {
                        origin.origin_id = 6;
                    }
                    CpPage.setOrigin(new Gson().toJson(origin), cpPage);
                    CpPage.enter(cpPage);
                    break;
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        requestGoodList(true);
    }

    @Override
    public void onLoadMore() {
        // Once hasMore is false the footer turns into the end view instead of sending a request.
        // This path does not check isLoading, unlike preLoading.
        if (goodListCacheBean.hasMore) {
            requestGoodList(false);
        } else {
            productsLV.stopRefresh();
            productsLV.stopLoadMore();
            productsLV.showEndView(true);
        }
    }


    @Override
    public void onResponse(BaseResponse baseResponse) {
    }

    /**
     * 滚动监听
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Each adapter row holds two goods, so the counter is the last visible row times two,
            // capped at goodItemTotal. Example: last visible row 5 gives 10. If the last position
            // is at or past the row count (such as a footer), it uses count*2 or count*2-1
            // depending on isOdd(): 20 rows with total 39 gives 39.
            if (productListAdapter != null && productListAdapter.getCount() > 0) {
                int lastVisibleItemPosition = productsLV.getLastVisiblePosition();
                preLoading(lastVisibleItemPosition);
                int visibleCount = 0;
                if (productListAdapter.getCount() > lastVisibleItemPosition) {
                    visibleCount = lastVisibleItemPosition * 2;
                } else {
                    if (isOdd()) {
                        visibleCount = productListAdapter.getCount() * 2;
                    } else {
                        visibleCount = productListAdapter.getCount() * 2 - 1;
                    }
                }
                if (visibleCount > goodListCacheBean.goodItemTotal) {
                    visibleCount = goodListCacheBean.goodItemTotal;
                }
                goodCount.setText(String.valueOf(visibleCount));
                if(mMaxVisibleCount < visibleCount) {
                    mMaxVisibleCount = visibleCount;
                }
                mVisibleCount =  visibleCount;
            } else {
                // Shown when there are no rows yet, instead of a misleading 0.
                goodCount.setText(String.valueOf("--"));
            }
        }
    };

    /**
     * 商品列表滑动监听
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Y of the previous touch event; -1 means no gesture in progress, so the first move after
        // a reset only records its position.
        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    // Compares only consecutive events, not the whole drag. Example: 100 to 125
                    // moves down by 25, over 20, so back-to-top shows; a slow drag in steps under
                    // 20 pixels never switches.
                    if (mLastY >= 0) {
                        if (y > mLastY) {
                            if (20.0F < y - mLastY) {
                                changeScrollTopView(true);
                            }
                        } else {
                            if (20.0F < mLastY - y) {
                                changeScrollTopView(false);
                            }
                        }
                    }
                    mLastY = y;
                    break;
            }
            return false;
        }
    };

    private void initCart() {
        // Remaining time comes in milliseconds and is shown in seconds. The timer runs only when
        // logged in with time left; otherwise it is hidden and stopped.
        long remainTime = CartCreator.getCartController().getRemainingTime() / 1000;
        if (Session.isLogin() && remainTime > 0) {
            mTvTimeRest.setVisibility(View.VISIBLE);
            mTvTimeRest.start(remainTime);
        } else {
            mTvTimeRest.setVisibility(View.GONE);
            mTvTimeRest.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it does not keep counting after the page is gone.
        if (mTvTimeRest != null) {
            mTvTimeRest.stop();
        }
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpUtils.cpClickSlidGoods1(mMaxVisibleCount);
        // Cleared last so callbacks that arrive after destroy find null and return early.
        goodListCacheBean = null;
    }

    @Override
    public String[] listReceiveActions() {
        // Only the actions listed here reach onMessageReceive, and each is matched there with
        // equals, so the strings must match exactly.
        return new String[]{
                CartActionConstants.CART_REFRESH,
                "RESFRESH_GOOD_LIST",
                "SUBCATEGORY_SELECTED_COMPELTE",
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                "api_token_error",
                CartActionConstants.CART_TIMER_REFRESH,
                "CART_ADD_SUCCESS"
        };
    }

    @Override
    protected void onMessageReceive(String action, int resultCode, String message, Serializable data) {
        super.onMessageReceive(action, resultCode, message, data);
        if (CartActionConstants.CART_REFRESH.equals(action) || "api_token_error".equals(action) ||
                CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        } else if ("CART_ADD_SUCCESS".equals(action)) {
            // After adding to cart, types 101 and 102 clear the promotion text on the strip.
            if(tabStrip != null && (mFromType == 102 || mFromType == 101)) {
                tabStrip.updatePMS("");
            }
        } else if ("RESFRESH_GOOD_LIST".equals(action)) {
            requestGoodList(true);
        } else if ("SUBCATEGORY_SELECTED_COMPELTE".equals(action)) {
            if (tabStrip != null) {
                // Refreshes the strip's state and sort params before the reload, so the new
                // subcategory goes into the request.
                tabStrip.refreshViewsState();
                tabStrip.updateSortParam();
            }
            FLowerSupport.showProgress(this);
            requestGoodList(true);
        } else if(SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            // Reloads after login, since the list request may depend on the session.
            requestGoodList(true);
        }
    }

    public void gotoShare() {
        String shareTitle = getString(R.string.share_list_title);
        String brandName = getString(R.string.app_name);
        // Uses the header title as the brand name when it is set; before the first list load it
        // falls back to the app name.
        if (!TextUtils.isEmpty(tvHeaderTitle.getText())) {
            brandName = tvHeaderTitle.getText().toString();
        }
        String description = brandName + getString(R.string.share_list_content);
        String title = "b="+brandName;

        String img = ShareUtils.getDefaultImgPath(this);
        // Uses the first product's image URL when available, otherwise the default share image.
        if (goodListCacheBean != null && goodListCacheBean.totalList != null && goodListCacheBean.totalList.size() > 0
                && goodListCacheBean.totalList.get(0) != null && goodListCacheBean.totalList.get(0).goodDouble != null
                && goodListCacheBean.totalList.get(0).goodDouble[0] != null
                && !TextUtils.isEmpty(goodListCacheBean.totalList.get(0).goodDouble[0].imagePrefixURL)) {
            img = goodListCacheBean.totalList.get(0).goodDouble[0].imagePrefixURL;
        }
        String url = "http://m.shop.example/app/download?warehouse=";
        // The share model's URL replaces the fallback download URL whenever the cache bean still
        // has one.
        if(goodListCacheBean != null && goodListCacheBean.getShareModel() != null) {
            url = goodListCacheBean.getShareModel().getShareUrl("http://m.shop.example/app/brand?");
        }
        ShareUtils.startShare(this, "YOUR_SHARE_APP_ID", shareTitle, description, title, img, url, null);
    }

    /**
     * Puts true under key_intent_data with RESULT_OK. Both the header back button and the system
     * back key call this before closing.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("key_intent_data", true);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_share:
                gotoShare();
                break;
            case R.id.btn_head_back:
                setResult();
                finish();
                break;
            case R.id.cart_layout:
                MineController.gotoCartPage(ProductListActivity.this);
                break;
            case R.id.goto_top_layout:
                if(mScrollLayout != null) {
                    // Resets both the outer scroll layout, which holds the header and ads, and the
                    // list, so the whole page returns to the top.
                    mScrollLayout.scrollTo(0,0);
                }
                productsLV.setSelection(0);
                CpUtils.cpBackToTop();
                break;
            case R.id.btn_header_mine:
                MineController.gotoMinePage(ProductListActivity.this, 1);
                break;
            case R.id.btn_fav_brand: {
                // brandStoreSn is set only in store mode once requestGoodList has run; otherwise
                // the tap does nothing.
                final String brandStoreSn = goodListCacheBean.param.brandStoreSn;
                if(!TextUtils.isEmpty(brandStoreSn)) {
                    AccountHelper.getInstance().checkLogin(ProductListActivity.this, new AccountHelper.AccountCallback() {
                        @Override
                        public void UserInfo(boolean isLogin, AccountHelper.UserInfo info) {
                            if(isLogin) {
                                // Follow state and icon change only in the success callbacks, so a
                                // failed call leaves mBrandFav as it was. Both paths send the same
                                // refresh broadcast, and only the guanzhu_id value differs.
                                if(mBrandFav) {
                                    FollowNetworks.deleteBrand(brandStoreSn, new VipAPICallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            mTitleFavView.setImageResource(R.drawable.ic_details_unfav);
                                            ToastUtils.showToast(getString(R.string.toast_cancel_fav));
                                            mBrandFav = false;
                                            CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU, "{\"guanzhu_id\":\"2\"}");
                                            LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");
                                        }
                                    });
                                }else {
                                    FollowNetworks.addBrand(brandStoreSn, String.valueOf(3), new VipAPICallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            mTitleFavView.setImageResource(R.drawable.ic_details_fav);
                                            mBrandFav = true;
                                            ToastUtils.showToast(getString(R.string.toast_add_fav));
                                            CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU, "{\"guanzhu_id\":\"1\"}");
                                            LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart timer each time the page returns, since the remaining time may have
        // changed while it was hidden.
        initCart();
    }

    @Override
    public void onBackPressed() {
        setResult();
        super.onBackPressed();
    }

    @Override
    public View getScrollableView() {
        // Lets ScrollableLayout check the list's scroll position to decide when the header should
        // collapse or expand.
        return productsLV;
    }
}
