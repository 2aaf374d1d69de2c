/*
 * Shows one product passed in through the launching intent above a two-column grid of products for
 * that product's jumpBrandId, fetched 40 at a time from GoodListManager.getMPGProductList.
 * onCreate finishes at once without a SingleProductModel; otherwise it builds the views, wires
 * listeners, creates the GoodListCacheBean and adapter, and sends the first request. Scrolling
 * near the end calls loadMore, which appends placeholder rows for the next page; the response then
 * takes their place in mDataSource at that page's offset. The isLoading flag allows one request at
 * a time, and pull-to-refresh, filter changes, subcategory selection and login success all reload
 * from page 1. Cart and token broadcasts restart or hide the cart countdown.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.common.view.CustomLoadingImageView;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.GoodsGroup;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.adapter.ProductListItemSpaceDecoration;
import com.jalsalia.vshhc.sale.manager.GoodDetailManager;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.GoodDetail;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.request.MPGProductListParam;
import com.jalsalia.vshhc.sale.model.response.GoodListDetail;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Handles clicks on its own buttons, supplies the list to ScrollableLayout as its scrollable
 * child, and receives filter changes from the ChooseViewStrip.
 */
public class ProductMPGListActivity extends BaseActivity implements View.OnClickListener, ScrollableHelper.ScrollableContainer, ChooseViewStrip.IFilterChangedListener {
    private RecyclerView mRecyclerView;

    /**
     * Cart countdown, visible only while logged in with time left; it is stopped in onDestroy.
     */
    private TimeTickerView mTimeTichkerView;
    private View mTopView;
    private TextView goodCount;
    private TextView goodTotal;
    private RelativeLayout pageProgressLayout;
    private RelativeLayout gotoTopLayout;
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    private ProductItemRecyclerViewAdapter mAdapter;
    private ProductListExtra mExtra;
    /**
     * Paging state shared with the tab strip: goodItemTotal, hasMore, hasGoodStatus, and the sort
     * and stock parameters copied into every request. It is created in processData and cleared in
     * onDestroy.
     */
    private GoodListCacheBean goodListCacheBean;
    private GoodListManager goodListManager;
    private XListViewFooter mFooterView;

    private View mSingleProductHeader;
    private CustomLoadingImageView mCustomLoadingImageView;
    private TextView mProductNameTV;
    private TextView mProductBrandNameTV;
    private TextView mProductPriceTV;
    private TextView mProductDiscountTV;
    private TextView mProductMarketPriceTV;
    private TextView mProductMarkupPurchaseTipTV;
    private ImageView mProductAddIV;

    /**
     * Product passed in by startMe; onCreate finishes the activity when it is absent, so the later
     * setup never runs with it null.
     */
    private SingleProductModel mModel;

    private ScrollableLayout mScrollLayout;
    private ChooseViewStrip tabStrip;
    /**
     * Last visible position recorded at the previous scroll-state change; an idle state only
     * triggers loadMore when the position has not moved back below it.
     */
    private int mScrollPosition;

    private LoadingLayout mLoadingLayout;

    /**
     * Count shown in goodCount at the latest scroll, and the largest such count; onDestroy reports
     * both.
     */
    private int mVisibleCount = 0;
    private int mMaxVisibleCount = 0;
    private TextView mBackHome;

    /**
     * Latest last-visible adapter position, refreshed on every onScrolled; lastPositions is a
     * reused buffer for the staggered layout case.
     */
    private int lastVisibleItemPosition;
    private int[] lastPositions;

    /**
     * True from the moment a request is sent until one of its callbacks runs; requestGoodList and
     * preLoading both refuse to start another request while it is set.
     */
    private boolean isLoading = false;
    private GoodList mFirstGoodByList;

    /**
     * Rows handed to the adapter, placeholder rows included; page p starts at index (p - 1) * 40.
     */
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();
    /**
     * 1-based number of the latest page requested; a clearing reload resets it to 1 and a failed
     * placeholder page steps it back.
     */
    private int mPage = 1;

    /**
     * Item held back from the previous page when hasGoodStatus is set, so each page adds an even
     * number of products to the two-column grid.
     */
    private GoodList lastItem;

    /**
     * The model travels under the same key that onCreate reads, which is why SingleProductModel is
     * Serializable.
     */
    public static void startMe(Context context, SingleProductModel model) {
        Intent intent = new Intent(context, ProductMPGListActivity.class);
        intent.putExtra("key_intent_data", model);
        context.startActivity(intent);
    }

    /**
     * The order matters: initView creates the views the later steps use, processData creates the
     * cache bean that requestGoodList needs, and initData builds the adapter before sending the
     * first request. Without a model the activity finishes before any layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mModel = (SingleProductModel) getIntent().getExtras().getSerializable("key_intent_data");
        }
        if (mModel == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_product_mpg_list);
        initView();
        initListView();
        processData();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        mTimeTichkerView = (TimeTickerView) findViewById(R.id.iv_header_resttime);
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_web_view_frame);
        mPtrClassicFrameLayout.setPullToRefresh(true);
        mScrollLayout = (ScrollableLayout) findViewById(R.id.product_list_scrollableLayout);
        tabStrip = (ChooseViewStrip) findViewById(R.id.pagerStrip);
        tabStrip.setCategoryViewVisible(false);
        mRecyclerView = (RecyclerView) findViewById(R.id.aslv_product_list);

        mSingleProductHeader = findViewById(R.id.product_mpg_list_header);
        mCustomLoadingImageView = (CustomLoadingImageView) findViewById(R.id.product_image_iv);
        mProductNameTV = (TextView) findViewById(R.id.product_name_tv);
        mProductBrandNameTV = (TextView) findViewById(R.id.brand_name_tv);
        mProductPriceTV = (TextView) findViewById(R.id.price_sale_tv);
        mProductDiscountTV = (TextView) findViewById(R.id.price_discount);
        mProductMarketPriceTV = (TextView) findViewById(R.id.price_ori_tv);
        mProductMarkupPurchaseTipTV = (TextView) findViewById(R.id.product_markup_purchase_tip);
        mProductAddIV = (ImageView) findViewById(R.id.product_add_iv);

        // The span lookup runs only during layout, after initData has set mAdapter. Footer and
        // header rows span both columns of the grid; product rows take one.
        GridLayoutManager layoutManager = new CustomLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.isFooterPostion(position) || mAdapter.isHeaderPosition()) {
                    return 2;
                }
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ProductListItemSpaceDecoration(this));

        mFooterView = new XListViewFooter(this);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mTopView = findViewById(R.id.goto_top_view);
        gotoTopLayout = (RelativeLayout) findViewById(R.id.goto_top_layout);
        pageProgressLayout = (RelativeLayout) findViewById(R.id.page_progress_layout);
        goodCount = (TextView) findViewById(R.id.tv_good_count);
        goodTotal = (TextView) findViewById(R.id.tv_good_total);
        mBackHome = (TextView) findViewById(R.id.back_to_home);

        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // A pull-down reloads from page 1; refreshComplete is called from the request callbacks,
        // so the kept-open header stays visible until the response or failure arrives.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestGoodList(true, null);
            }
        });
        mPtrClassicFrameLayout.setResistance(2.3F);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(0.6F);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // Registers this activity as the ScrollableLayout's current scrollable container;
        // getScrollableView hands it the RecyclerView.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);

        tabStrip.setFilterChangedListener(this);

        mProductAddIV.setOnClickListener(this);
        findViewById(R.id.goto_top_layout).setOnClickListener(this);
        // Loads the next page only when no load is running, scrolling comes to rest with the last
        // item in view, and the last visible position has not moved back since the previous idle
        // state.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && !isLoading
                        && (lastVisibleItemPosition >= (totalItemCount - 1))
                        && mScrollPosition <= lastVisibleItemPosition) {
                    loadMore();
                }

                // Stored after the check, so the next idle state compares against the position at
                // this state change.
                mScrollPosition = lastVisibleItemPosition;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Also updates the field that onScrollStateChanged reads.
                lastVisibleItemPosition = getLastVisibleItemPosition();
                Log.d("list", lastVisibleItemPosition + "");

                // Until the cache bean, the adapter and at least one row exist, the counter shows
                // a dash instead of a number.
                if (goodListCacheBean == null || mAdapter == null || mAdapter.getItemCount() <= 0) {
                    goodCount.setText(String.valueOf("--"));
                    return;
                }

                int count = 0;

                // Checked on every scroll step, so the next page starts loading before the very
                // end is reached.
                preLoading(lastVisibleItemPosition);

                // Turns the last visible position into a count of products seen. When the last
                // visible row is the final adapter position (the footer), its index equals the
                // rows above it: 41 rows with the footer at 40 gives 40. Otherwise one is added
                // for zero-based indexing, so position 19 gives 20.
                if (mAdapter.getItemCount() > lastVisibleItemPosition) {
                    if ((mAdapter.getItemCount() - 1) == lastVisibleItemPosition) {
                        count = lastVisibleItemPosition;

                    } else {
                        count = lastVisibleItemPosition + 1;
                    }

                } else {
                    // When the position is past the adapter's range, the count falls back to the
                    // adapter size if isOdd() is true (an even goodItemTotal), otherwise to that
                    // size less one.
                    if (isOdd()) {
                        count = mAdapter.getItemCount();
                    } else {
                        count = mAdapter.getItemCount() - 1;
                    }
                }
                // The counter never exceeds the reported total, so placeholders or the footer
                // cannot push it past goodItemTotal.
                if (count > goodListCacheBean.goodItemTotal) {
                    count = goodListCacheBean.goodItemTotal;
                }
                goodCount.setText(String.valueOf(count));
                if (mMaxVisibleCount < count) {
                    mMaxVisibleCount = count;
                }
                mVisibleCount = count;
            }
        });
    }

    /**
     * The ticker is started with getRemainingTime divided by 1000, so 125400 becomes 125. A result
     * of zero or less, or no login, hides and stops it.
     */
    private void initCart() {
        long timer = CartCreator.getCartController().getRemainingTime() / 1000;
        if (null != mTimeTichkerView) {
            if (Session.isLogin() && timer > 0) {
                mTimeTichkerView.setVisibility(View.VISIBLE);
                mTimeTichkerView.start(timer);
            } else {
                mTimeTichkerView.setVisibility(View.GONE);
                mTimeTichkerView.stop();
            }
        }
    }

    /**
     * Scans every size entry of every goods group of every supplier in the cached cart for the
     * given brand id, returning at the first match. An empty id, no cart or no supplier list
     * yields false, and null suppliers or groups are skipped.
     */
    private boolean checkMarkupProductSatisfy(String brandId) {
        if (TextUtils.isEmpty(brandId)) {
            return false;
        }
        CartInfo cartInfo = Cart.getCartInfo();
        if (cartInfo != null && cartInfo.supplierList != null) {
            for (SupplierInfo supplierInfo : cartInfo.supplierList) {
                if (supplierInfo != null && supplierInfo.getGoodsList() != null) {
                    for (GoodsGroup groupInfo : supplierInfo.getGoodsList()) {
                        if (groupInfo != null && groupInfo.sizeList != null) {
                            for (SizeInfo sizeInfo : groupInfo.sizeList) {
                                if (brandId.equals(sizeInfo.brandId)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * When the cart already holds an item of the product's brandId, the single-product header is
     * hidden and only the tip text reaches the tab strip. Otherwise the header shows the image,
     * names, prices and tip.
     */
    private void initExtraData() {
        if (mModel != null) {
            if (checkMarkupProductSatisfy(mModel.brandId)) {
                mSingleProductHeader.setVisibility(View.GONE);
                tabStrip.updatePMS(mModel.priceMarkTips);
            } else {
                mSingleProductHeader.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(this, mCustomLoadingImageView, mModel.imgUrl, false);
                mProductNameTV.setText(mModel.productName);
                mProductBrandNameTV.setText(mModel.brandName);
                mProductMarketPriceTV.setText(mModel.marketPrice);
                mProductMarketPriceTV.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again
                // next to the strike-through that marks the market price.
                mProductMarketPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mProductPriceTV.setText(mModel.vipPrice);
                // An empty discount hides its view instead of leaving a blank label.
                if (!TextUtils.isEmpty(mModel.discount)) {
                    mProductDiscountTV.setVisibility(View.VISIBLE);
                    mProductDiscountTV.setText(mModel.discount);
                } else {
                    mProductDiscountTV.setVisibility(View.GONE);
                }
                mProductMarkupPurchaseTipTV.setText(mModel.priceMarkTips);
            }
        }
    }

    /**
     * Must run before initData, which reads the share model and price cache from the new bean, and
     * before any request, since requestGoodList returns early while the bean is null.
     */
    private void processData() {
        goodListCacheBean = new GoodListCacheBean();
        tabStrip.setCacheBean(goodListCacheBean);
        mTopView.setVisibility(View.GONE);
        initExtraData();
    }

    /**
     * Advances mPage before requesting and shows placeholder rows for that page at once; the
     * placeholder list is passed along so the response can replace it. With no more pages, the
     * footer switches to its end state instead.
     */
    private void loadMore() {
        if (goodListCacheBean.hasMore) {
            showEndView(false);
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            mPage++;
            requestGoodList(false, setEmptyListData());

        } else {
            stopLoadMore();
            showEndView(true);
        }
    }

    /**
     * Builds one empty product row for each item expected on page mPage: 40, or what remains of
     * goodItemTotal when fewer. For mPage 3 and a total of 95, 80 items precede the page, so 15
     * placeholders are made; when nothing remains the count is zero or negative and no row is
     * made.
     */
    private List<BaseAdapterModel> setEmptyListData() {
        List<BaseAdapterModel> productList = new ArrayList<>();
        int count = 40;
        int num = (mPage - 1) * 40;
        if (40 > goodListCacheBean.goodItemTotal - num) {
            count = goodListCacheBean.goodItemTotal - num;
        }

        for (int i = 0; i < count; i++) {
            BaseAdapterModel model = new BaseAdapterModel();
            model.setType(ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
            model.setData(new GoodList());
            productList.add(model);
        }
        mAdapter.addAll(productList);
        goodListCacheBean.hasMore = mDataSource.size() < goodListCacheBean.goodItemTotal;
        return productList;
    }

    private void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    private void showEndView(boolean show) {
        mFooterView.showEndView(show);
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        mBackHome.setOnClickListener(this);
        // Touches are watched only to toggle the go-to-top button; the listener returns false, so
        // the RecyclerView still scrolls.
        mRecyclerView.setOnTouchListener(touchListener);
        // The loading layout's refresh button retries the current page without clearing; its back
        // button goes home and closes this screen.
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        mLoadingLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.goHome(ProductMPGListActivity.this);
                finish();
            }
        });

        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.cart_layout).setOnClickListener(this);
    }

    /**
     * Compares each move's Y with the previous one: a downward drag of more than 20 pixels shows
     * the go-to-top button, and an upward drag of more than 20 hides it. mLastY is -1 after up or
     * cancel, so a move with no reference point is only recorded, not compared.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mLastY = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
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


    /**
     * Requests page mPage without clearing and without placeholders; used for the first load and
     * for the error layout's retry.
     */
    private void getData() {
        requestGoodList(false, null);
    }

    private void shownEmpty() {
        mLoadingLayout.showNoDataError();
    }

    /**
     * Starts the next page once the last visible position is within 6 rows of the adapter's end.
     * With 41 rows, position 36 leaves 5 and loads, while position 34 leaves 7 and waits. The
     * position must also be below goodItemTotal, and no request may be running.
     */
    private void preLoading(int count) {
        Log.d("list", "isloading" + isLoading + " getItemCount" + mAdapter.getItemCount() + " count" + count);
        if (!isLoading && goodListCacheBean != null && goodListCacheBean.hasMore && count < goodListCacheBean.goodItemTotal && (mAdapter.getItemCount() > count) && (mAdapter.getItemCount() - count <= 6)) {
            loadMore();
        }
    }

    /**
     * True when goodItemTotal is even; only onScrolled's counter reads it.
     */
    private boolean isOdd() {
        return goodListCacheBean.goodItemTotal % 2 == 0;
    }

    /**
     * Showing swaps the page-progress counter for the go-to-top button. Hiding brings the counter
     * back only when hasGoodStatus is off; with it on, the whole top view is gone.
     */
    private void changeScrollTopView(boolean show) {
        if (show) {
            gotoTopLayout.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
        } else {
            gotoTopLayout.setVisibility(View.INVISIBLE);
            if (!goodListCacheBean.hasGoodStatus) {
                mTopView.setVisibility(View.VISIBLE);
                pageProgressLayout.setVisibility(View.VISIBLE);
            } else {
                mTopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initData() {
        goodListManager = new GoodListManager();

        // The adapter gets mDataSource and mFooterView as its footer; loadMore and the request
        // callbacks then drive that footer's loading and end states.
        mAdapter = new ProductItemRecyclerViewAdapter(this);
        mAdapter.updateData(mDataSource);
        mAdapter.addFooterView(mFooterView);
        mAdapter.setShareModel(goodListCacheBean.getShareModel());
        if (goodListCacheBean.priceCacheBean != null) {
            mAdapter.setZoneId(goodListCacheBean.priceCacheBean.zone_id);
        }
        mRecyclerView.setAdapter(mAdapter);

        // Either request callback hides this progress dialog.
        FLowerSupport.showProgress(this);
        getData();
    }


    /**
     * isClear reloads from page 1, and emptyProductList, when given, holds the placeholder rows
     * that the response replaces. A call made while isLoading is set does nothing and is not
     * queued.
     */
    public void requestGoodList(final boolean isClear, final List<BaseAdapterModel> emptyProductList) {
        if (goodListCacheBean == null || isLoading) {
            return;
        }


        MPGProductListParam param = new MPGProductListParam();
        param.brandId = mModel.jumpBrandId;
        param.sortId = "j_003";
        // 请求当前页的数据
        param.limit = 40;
        // start is copied into a final local so the callbacks use the page this request asked for,
        // even if mPage changes before they run.
        param.start = isClear ? 1 : mPage;
        param.warehouse = AppConfig.getWareHouse();
        // Sort and stock filters come from the cache bean shared with the tab strip.
        param.sort = goodListCacheBean.param.sort;
        param.hasStock = goodListCacheBean.param.hasStock;
        final int start = isClear ? 1 : mPage;

        VipAPICallback apiCallback = new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                if (mAdapter == null) {
                    return;
                }
                // For a clearing reload, the pull-to-refresh header is closed 100 ms later.
                if (isClear) {
                    mPtrClassicFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPtrClassicFrameLayout.refreshComplete();
                        }
                    }, 100);
                }
                if (mRecyclerView == null) {
                    return;
                }
                isLoading = false;
                stopLoadMore();
                List<BaseAdapterModel> productList = new ArrayList<>();
                if (result != null) {
                    GoodListDetail data = (GoodListDetail) result;
                    List<GoodList> goodList = data.goodsDtoList;
                    // The reported total drives hasMore, the placeholder count and the counter
                    // limit.
                    goodListCacheBean.goodItemTotal = data.total;
                    if (data.activeTipList != null && data.activeTipList.size() > 0) {
                        goodListCacheBean.pmsList = data.activeTipList;
                    }
                    // A first-page response or a clearing reload drops all rows and any held-back
                    // item; swapAdapter with true also discards recycled views of the old rows.
                    if (goodListCacheBean.param.start == 1 || isClear) {
                        mDataSource.clear();
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.swapAdapter(mAdapter, true);
                        lastItem = null;
                        if (goodList != null && !goodList.isEmpty()) {
                            mFirstGoodByList = goodList.get(0);
                        }
                    }

                    if (goodList != null) {
                        // With hasGoodStatus on, rows are kept in pairs: the held-back item goes
                        // before this page, and an odd result holds its last item back for the
                        // next one. A page of 40 plus a carried item makes 41, so 40 are shown and
                        // one is carried; 39 with nothing carried shows 38. In this mode hasMore
                        // stays true until a response without a list.
                        if (goodListCacheBean.hasGoodStatus) {
                            goodListCacheBean.hasMore = true;
                            if (lastItem != null) {
                                goodList.add(0, lastItem);
                            }
                            if (goodList.size() % 2 == 1) {
                                lastItem = goodList.get(goodList.size() - 1);
                                goodList = goodList.subList(0, goodList.size() - 1);
                            } else {
                                lastItem = null;
                            }
                        }
                        for (GoodList goodInfo : goodList) {
                            BaseAdapterModel model = new BaseAdapterModel();
                            model.setType(ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                            model.setData(goodInfo);
                            productList.add(model);
                        }
                    } else {
                        // A response without a list ends paging in hasGoodStatus mode, and any
                        // held-back item is appended on its own so it still appears.
                        if (goodListCacheBean.hasGoodStatus) {
                            if (lastItem != null) {
                                BaseAdapterModel model = new BaseAdapterModel();
                                model.setType(ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                                model.setData(lastItem);
                                List<BaseAdapterModel> datas = new ArrayList<>();
                                datas.add(model);
                                mAdapter.addAll(datas);
                                lastItem = null;

                            }
                            goodListCacheBean.hasMore = false;
                        }
                    }
                    // Page results are inserted at (start - 1) * 40 so they take the place of that
                    // page's placeholders: page 3 goes in at index 80, and the placeholders are
                    // then removed from mDataSource.
                    if (emptyProductList != null) {
                        mDataSource.addAll((start - 1) * 40, productList);
                        mDataSource.removeAll(emptyProductList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.addAll(productList);
                    }

                    // Without hasGoodStatus, paging ends once mDataSource holds as many rows as
                    // the total.
                    if (!goodListCacheBean.hasGoodStatus) {
                        goodListCacheBean.hasMore = mDataSource.size() < data.total;
                    }
                }

                FLowerSupport.hideProgress(ProductMPGListActivity.this);

                if (null != goodTotal) {
                    goodTotal.setText(String.valueOf(goodListCacheBean.goodItemTotal));
                }
                if (tabStrip != null) {
                    tabStrip.setCacheBean(goodListCacheBean);
                    updatePMS();
                }

                // A clearing reload returns the list to its first row.
                if (isClear) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // A failed placeholder page has its placeholder rows removed and the page counter
                // stepped back, so a later scroll requests that page again.
                if (null != emptyProductList) {
                    mDataSource.removeAll(emptyProductList);
                    mAdapter.notifyDataSetChanged();
                    mPage = start - 1;
                    goodListCacheBean.hasMore = true;
                }

                ToastUtils.showToast(error.getCode(), error.getMessage());

                FLowerSupport.hideProgress(ProductMPGListActivity.this);

                isLoading = false;

                mPtrClassicFrameLayout.refreshComplete();

                // Code 103 shows the full error layout with its retry button; any other failure
                // shows the empty state only when the adapter has no rows, leaving loaded rows in
                // place.
                if (103 == error.getCode()) {
                    mLoadingLayout.showError();
                } else {
                    if (mAdapter != null && mAdapter.getAdapterItemCount() == 0) {
                        shownEmpty();
                        mTopView.setVisibility(View.GONE);
                    }
                }
            }
        };
        // param.start is already 1 for a clearing call, so resetting here makes the next loadMore
        // ask for page 2.
        if (isClear) {
            showEndView(false);
            mPage = 1;
        }
        // Set just before sending; both callbacks clear it.
        isLoading = true;
        GoodListManager.getMPGProductList(param, apiCallback);
    }

    private void updatePMS() {
        if (tabStrip == null) {
            return;
        }
    }

    /**
     * Reports the last and the largest visible counts, then clears the cache bean shared with the
     * tab strip.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeTichkerView != null) {
            mTimeTichkerView.stop();
        }
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpUtils.cpClickSlidGoods1(mMaxVisibleCount);

        if (goodListCacheBean != null) {
            goodListCacheBean.clear();
        }
    }

    /**
     * Broadcast actions this activity lists for onMessageReceive.
     */
    @Override
    public String[] listReceiveActions() {
        return new String[]{
                CartActionConstants.CART_REFRESH,
                "SUBCATEGORY_SELECTED_COMPELTE",
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                "api_token_error",
                CartActionConstants.CART_TIMER_REFRESH
        };
    }

    /**
     * Cart, token-error and timer actions refresh the countdown. A completed subcategory choice
     * refreshes the strip's state and sort parameters, then reloads from page 1 with progress
     * shown. A login reloads from page 1.
     */
    @Override
    protected void onMessageReceive(String action, int resultCode, String message, Serializable payload) {
        super.onMessageReceive(action, resultCode, message, payload);

        if (CartActionConstants.CART_REFRESH.equals(action) ||
                "api_token_error".equals(action) ||
                CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        } else if ("SUBCATEGORY_SELECTED_COMPELTE".equals(action)) {
            if (tabStrip != null) {
                tabStrip.refreshViewsState();
                tabStrip.updateSortParam();
            }


            FLowerSupport.showProgress(this);
            requestGoodList(true, null);
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            requestGoodList(true, null);
        }

    }

    /**
     * Returns RESULT_OK with true under key_intent_data; both back paths call it before finishing.
     */
    private void setResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("key_intent_data", true);
        setResult(RESULT_OK, mIntent);

    }

    /**
     * A smooth scroll is followed 200 ms later by an immediate jump to position 0, so the list
     * ends at the top even if the animation has not finished; the top view is hidden at the same
     * time.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                    mTopView.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_layout:
                MineController.gotoCartPage(this);
                break;

            case R.id.btn_head_back:
                setResult();
                finish();
                break;

            case R.id.back_to_home:
                CartSupport.goHome(this);
                finish();
                break;

            case R.id.goto_top_layout:
                // The outer ScrollableLayout is scrolled back to its origin as well as the list.
                if (mScrollLayout != null) {
                    mScrollLayout.scrollTo(0, 0);
                }
                scrollToTop();
                CpUtils.cpBackToTop();
                break;
            case R.id.product_add_iv:
                // When the model already has sizes, the add-to-cart dialog opens directly in mode
                // 3. Otherwise product details are fetched by gid first, and their sizes are
                // stored on mModel, so a second tap skips the request.
                if (mModel != null) {
                    if (mModel.sizes != null && mModel.sizes.size() > 0) {
                        Intent intent = new Intent(this, AddToCartDialogActivity.class);
                        intent.putExtra("key_intent_data", 3);
                        intent.putExtra("key_intent_data1", mModel);
                        startActivity(intent);
                    } else {
                        FLowerSupport.showProgress(this);
                        GoodDetailManager.requestGoodDetail(mModel.gid, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                FLowerSupport.hideProgress(ProductMPGListActivity.this);
                                GoodDetail goodDetail = (GoodDetail) result;
                                if (goodDetail != null && goodDetail.goodsStock != null) {
                                    mModel.sizes = goodDetail.goodsStock.sizes;
                                    Intent intent = new Intent(ProductMPGListActivity.this, AddToCartDialogActivity.class);
                                    intent.putExtra("key_intent_data", 3);
                                    intent.putExtra("key_intent_data1", mModel);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLongToast("获取商品尺码信息失败");
                                }
                            }

                            @Override
                            public void onFailed(VipAPIStatus statusError) {
                                FLowerSupport.hideProgress(ProductMPGListActivity.this);
                                ToastUtils.showToast(statusError.getCode(), statusError.getMessage());
                            }
                        });
                    }
                }

                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCart();
        updatePMS();
    }

    /**
     * Any Throwable from the default back handling falls back to finish, so the result set just
     * before still reaches the caller.
     */
    @Override
    public void onBackPressed() {
        setResult();
        try {
            super.onBackPressed();
        } catch (Throwable t) {
            finish();
        }
    }

    /**
     * Gives the ScrollableLayout helper the RecyclerView to consult.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * 最后一个可见的item的位置
     */
    private int getLastVisibleItemPosition() {
        // The grid set in initView makes the first branch the one taken here; GridLayoutManager is
        // checked before LinearLayoutManager, its parent class. Each branch writes the field as
        // well as returning it.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {//网格布局
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {//线性布局
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {//瀑布布局，因为瀑布布局的每个item的位置具有不确定性，所以要经过一些处理才能获取
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            // The staggered case keeps the largest per-span position, starting from the field's
            // current value.
            for (int value : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        }

        return lastVisibleItemPosition;
    }

    /**
     * A filter change from the tab strip reloads from page 1 and hides the top view until a touch
     * shows it again.
     */
    @Override
    public void filterChanged() {
        requestGoodList(true, null);
        mTopView.setVisibility(View.GONE);

    }

    @Override
    protected String getStatisticsPageName() {
        return "markup_shopping";
    }


    /**
     * Serializable so it can travel as an intent extra to this screen and to
     * AddToCartDialogActivity. brandId is matched against the cart, jumpBrandId selects the listed
     * products, and sizes may be filled in after a detail request.
     */
    public static class SingleProductModel implements Serializable {
        public String gid;
        public String imgUrl;
        public String productName;
        public String brandName;
        public String brandId;
        public String jumpBrandId;
        public String marketPrice;
        public String vipPrice;
        public String discount;
        public String priceMarkTips;
        public List<SizeModel> sizes;
    }
}
