/*
 * Shows a paged, two-column product list for one brand or promotion, configured from a
 * ProductListExtra read from the intent. onCreate and onNewIntent copy the extras into fields and
 * set up the header. initData then builds the adapter and calls getData, which either fetches the
 * gift-zone brand first or requests the goods list, the categories and the brand header image.
 * Paging state lives in goodListCacheBean (param.start, hasMore, goodItemTotal, hasGoodStatus),
 * and the scroll listener, loadMore, preLoading and the requestGoodList callbacks all read and
 * change it; isLoading blocks overlapping page loads. Broadcasts and onResume refresh the cart
 * countdown and the promotion text in the filter strip.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.ActiveInfo;
import com.synerel.sdk.cart.model.entity.cart.FavActiveInfo;
import com.synerel.sdk.cart.model.entity.cart.GoodsGroup;
import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.WithPurchaseInfo;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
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
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.network.networks.ProductNetworks;
import com.jalsalia.vshhc.base.network.results.GiftRecommendInfo;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.CustomWebviewLayout;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.adapter.ProductListItemSpaceDecoration;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.BrandMainImageModel;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.cachebean.MainCacheBean;
import com.jalsalia.vshhc.sale.model.cp.CommodityListOrigin;
import com.jalsalia.vshhc.sale.model.cp.CommodityListProperty;
import com.jalsalia.vshhc.sale.model.response.GoodListDetail;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 商品列表页
 */
public class ProductRecycerViewActivity extends BaseActivity implements View.OnClickListener, ScrollableHelper.ScrollableContainer, ChooseViewStrip.IFilterChangedListener, ShareModelInterface {
    /**
     * Compared with mExtra.hasStock in initData. When they match, the stock filter goes into the
     * request params and hasGoodStatus turns on, which switches requestGoodList from placeholder
     * paging to appending pages with an odd-item carry.
     */
    private static final String HAS_STOCK = "1";
    private RecyclerView mRecyclerView;
    private XListViewFooter mFooterView;
    private LoadingLayout mLoadingLayout;
    private ProductListExtra mExtra;
    private String mBrandName;
    private boolean mHideBrandLogo;
    private TextView tvHeaderTitle, mHeadTip;
    private TimeTickerView mTvTimeRest;
    private ImageView mHeaderImageView;
    private LinearLayout mHeaderLayout;
    private ProductItemRecyclerViewAdapter mAdapter;
    private CustomWebviewLayout mWebviewLayout;
    private ScrollableLayout mScrollLayout;
    private ChooseViewStrip tabStrip;
    private GoodListCacheBean goodListCacheBean;
    private GoodListManager goodListManager;
    private View mTopView, mShareBtn;
    private RelativeLayout gotoTopLayout;
    private RelativeLayout pageProgressLayout;
    private TextView goodCount, goodTotal;
    private TextView mBackHome;
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Set in onScrolled through getLastVisibleItemPosition and read in onScrollStateChanged, so a
     * load-more decision always uses the position from the latest scroll frame.
     */
    private int lastVisibleItemPosition;
    /**
     * Reused buffer for the per-span positions, needed only when the layout manager is a
     * StaggeredGridLayoutManager; it is sized to the span count on first use.
     */
    private int[] lastPositions;
    /**
     * In stock-filter mode, holds the trailing item of a page that came back with an odd count. It
     * is put at the front of the next page so that each append keeps both grid columns filled.
     */
    private GoodList lastItem;
    private ImageView mTitleFavView;
    private boolean mNeedBrandStoreSn;
    private boolean mFromAgioActivePaper;
    private boolean mBrandFav = false;
    private String mPmsMsg;//优惠提醒
    /**
     * Selects the header title, share and favourite buttons, empty-page style, statistics page and
     * promotion text; the shown code handles the values 101 to 105 and treats any other value as
     * the plain list.
     */
    private int mFromType = 0;
    private String mMinPrice, mGidList;

    private String mActiveGivetype;
    private String mSaleMode;
    private String mBrandsForCoupon;
    private String mGid;
    private String mBrandId;
    private String mActiveType;
    private WithPurchaseInfo mWithPurchaseInfo;
    private String mSource;
    /**
     * First product of the most recent page 1. initBrand reads its brand names for the header
     * title, and the share methods use its image.
     */
    private GoodList mFirstGoodByList;

    /**
     * Set true when a goods request is sent and false when its callback runs. While true, neither
     * the idle-scroll check nor preLoading starts another page.
     */
    private boolean isLoading = false;

    /**
     * The count shown in the progress indicator the last time the list scrolled; onDestroy reports
     * it.
     */
    private int mVisibleCount = 0;
    /**
     * Highest count the progress indicator reached during this screen's life; onDestroy reports it
     * next to mVisibleCount.
     */
    private int mMaxVisibleCount = 0;

    /**
     * Row list handed to the adapter in initData. requestGoodList clears it for page 1 and splices
     * pages and placeholders into it directly, then calls notifyDataSetChanged; the paging checks
     * read its size.
     */
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();

    /**
     * Reads the extras before super.onCreate so the fields are filled before the base class runs
     * its own setup. The order of the four init calls matters: initView finds the views,
     * initListView hooks listeners onto them, processData creates goodListCacheBean, and initData
     * needs that bean to build the adapter and start loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initIntentData();
        super.onCreate(savedInstanceState);
        if (mExtra == null) {
            // 启动信息不全，直接取消掉
            finish();
            return;
        }
        setContentView(R.layout.activity_product_recyclerview);
        initView();
        initListView();
        processData();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reads the serializable extra under "key_intent_data". When the extra is missing, mExtra
     * becomes null and every other field keeps its earlier value, so callers must check mExtra
     * before relying on them.
     */
    private void initIntentData() {
        mExtra = (ProductListExtra) getIntent().getSerializableExtra("key_intent_data");
        if (mExtra != null) {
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
            mBrandId = mExtra.mBrandId;
            mActiveType = mExtra.mActiveType;
            mWithPurchaseInfo = mExtra.withPurchaseInfo;
            mSource = mExtra.sourceId;
        }
    }

    /**
     * Reuses the views that already exist. initView is not run again, so a gift-zone header is
     * added only on the first launch. processData gives a fresh cache bean, and initData builds a
     * new manager and adapter, so paging starts over from the new bean's params; the old rows stay
     * until the first-page response clears mDataSource.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData();
        if (mExtra == null) {
            // 启动信息不全，直接取消掉
            finish();
            return;
        }
        processData();
        initData();
    }


    private void initView() {
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_web_view_frame);
        mPtrClassicFrameLayout.setPullToRefresh(true);
        mScrollLayout = (ScrollableLayout) findViewById(R.id.product_list_scrollableLayout);
        tabStrip = (ChooseViewStrip) findViewById(R.id.product_list_choose_strip);
        mHeaderLayout = (LinearLayout) findViewById(R.id.header_layout);
        mHeaderImageView = (ImageView) findViewById(R.id.header_imageview);
        mRecyclerView = (RecyclerView) findViewById(R.id.aslv_product_list);

        // Turning off change animations stops rows that are rebound in place, such as a
        // placeholder replaced by its product, from cross-fading.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);

        // Two columns. Footer rows fill both columns, and so does every row while the adapter
        // reports a header; any other row takes one column, so products sit two per line.
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(this, 2);
        customLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.isFooterPostion(position)) {
                    return 2;
                } else if (mAdapter.isHeaderPosition()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(customLayoutManager);
        mRecyclerView.addItemDecoration(new ProductListItemSpaceDecoration(this));

        mFooterView = new XListViewFooter(this);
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
        mBackHome = (TextView) findViewById(R.id.back_to_home);

        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh goes back to page 1 without placeholders. The first-page branch of the
        // response then clears the old rows and resets the odd-item carry.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                goodListCacheBean.param.start = 1;
                requestGoodList(goodListCacheBean.param.start, null);
            }
        });

        mPtrClassicFrameLayout.setResistance(2.3f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);

        // Lets the outer ScrollableLayout ask this activity which view scrolls; getScrollableView
        // answers with the RecyclerView.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);

        tabStrip.setFilterChangedListener(this);
        mShareBtn.setOnClickListener(this);
        mTitleFavView.setOnClickListener(this);
        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.cart_layout).setOnClickListener(this);
        findViewById(R.id.btn_header_mine).setOnClickListener(this);
        findViewById(R.id.goto_top_layout).setOnClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // Loads the next page only when scrolling has stopped, rows are on screen, no
                // request is running, the last visible position has reached the final adapter
                // position (the footer) and the list did not move back up since the previous stop.
                // For example, with 40 products plus the footer the item count is 41, so it
                // triggers when the last visible position reaches 40.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && !isLoading
                        && lastVisibleItemPosition >= totalItemCount - 1
                        && mScrollPosition <= lastVisibleItemPosition) {
                    loadMore();
                }
                // Kept for the "did not move back up" test the next time the scroll state changes.
                mScrollPosition = lastVisibleItemPosition;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = getLastVisibleItemPosition();

                // preLoading may start the next page before the user reaches the footer. With no
                // adapter rows yet, the counter shows "--" and the count is not worked out.
                if (goodListCacheBean != null && mAdapter != null && mAdapter.getItemCount() > 0) {
                    preLoading(lastVisibleItemPosition);
                } else {
                    goodCount.setText(String.valueOf("--"));
                    return;
                }

                // Counts how many products the user has seen, leaving out the footer. With 41
                // adapter rows and last visible position 40 (the footer), the count is 40; at
                // position 9 it is 10. When the position is past the adapter's range, the count is
                // the item count if goodItemTotal is even and one less if it is odd.
                int currentCount = 0;
                if (mAdapter.getItemCount() > lastVisibleItemPosition) {
                    if (mAdapter.getItemCount() - 1 == lastVisibleItemPosition) {
                        currentCount = lastVisibleItemPosition;
                    } else {
                        currentCount = lastVisibleItemPosition + 1;
                    }
                } else {
                    if (isOdd()) {
                        currentCount = mAdapter.getItemCount();
                    } else {
                        currentCount = mAdapter.getItemCount() - 1;
                    }
                }

                // Placeholder rows and the footer can push the count past the server total; for
                // example, 45 is clamped to a total of 42.
                if (currentCount > goodListCacheBean.goodItemTotal) {
                    currentCount = goodListCacheBean.goodItemTotal;
                }
                goodCount.setText(String.valueOf(currentCount));
                if (mMaxVisibleCount < currentCount) {
                    mMaxVisibleCount = currentCount;
                }
                mVisibleCount = currentCount;
            }
        });

        // Gift-zone mode hides the filter strip, shows the back-to-home link and inflates a gift
        // header. mHeadTip is assigned only here, and requestGiftData writes the tip text into it.
        if (mExtra.mFromType == 105) {// 奖品专区，显示礼品信息
            tabStrip.setVisibility(View.GONE);
            if (mWebviewLayout != null) {
                mWebviewLayout.setVisibility(View.GONE);
            }
            mBackHome.setVisibility(View.VISIBLE);
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_gift_listview_header, null);
            mHeadTip = (TextView) headerView.findViewById(R.id.gift_head_tip);
            mHeaderLayout.addView(headerView);
            tvHeaderTitle.setText("奖品专区");
        }
    }

    /**
     * Last visible position recorded at the previous scroll-state change; it starts at 0.
     */
    private int mScrollPosition;

    /**
     * Creates a new cache bean and hands the same instance to the filter strip, so the filter
     * choices land in the params that requestGoodList sends. The favourite button shows only in
     * store-sn mode and the share button only otherwise. The later mode checks run after that and
     * can hide share again, so their order decides the final header. The header image, web view
     * and top view stay hidden until the requests or scrolling show them.
     */
    private void processData() {
        goodListCacheBean = new GoodListCacheBean();
        tabStrip.setCacheBean(goodListCacheBean);

        mTitleFavView.setVisibility(mNeedBrandStoreSn ? View.VISIBLE : View.GONE);
        mTitleFavView.setImageResource(mBrandFav ? R.drawable.ic_details_fav : R.drawable.ic_details_unfav);
        mShareBtn.setVisibility(mNeedBrandStoreSn ? View.GONE : View.VISIBLE);
        if (mFromAgioActivePaper) {
            tvHeaderTitle.setText(R.string.agio_title);
            mShareBtn.setVisibility(View.GONE);
        }

        if (mFromType == 103) {
            tvHeaderTitle.setText(R.string.coupon_product_list_title);
            mShareBtn.setVisibility(View.GONE);
        }
        if (mFromType == 104) {
            tvHeaderTitle.setText(R.string.dapeigou_product_list_title);
            mShareBtn.setVisibility(View.GONE);
            tabStrip.setHasGoodViewVisible(false);
        }
        if (mFromType == 105) {
            tvHeaderTitle.setText("奖品专区");
            mShareBtn.setVisibility(View.GONE);
        }

        mHeaderImageView.setVisibility(View.GONE);
        if (mWebviewLayout != null) {
            mWebviewLayout.setVisibility(View.GONE);
        }
        mTopView.setVisibility(View.GONE);
    }

    /**
     * Moves the page counter forward before sending the request. For example, start 2 becomes 3,
     * and the placeholders for page 3 are inserted at once so the grid keeps its height while the
     * request runs.
     */
    private void loadMore() {
        if (goodListCacheBean.hasMore) {
            showEndView(false);
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            goodListCacheBean.param.start++;
            requestGoodList(goodListCacheBean.param.start, setEmptyListData());
        }
    }

    // 填充内容为空的数据，用于占位
    private List<BaseAdapterModel> setEmptyListData() {
        // In stock-filter mode no placeholders are made; the response is appended as it arrives.
        if (goodListCacheBean.hasGoodStatus) {
            return null;
        }
        List<BaseAdapterModel> placeholders = new ArrayList<BaseAdapterModel>();
        // 按照40个商品占位
        int curFrom = (goodListCacheBean.param.start - 1) * 40;
        int curSize = 40;
        if (curSize > goodListCacheBean.goodItemTotal - curFrom) {
            curSize = goodListCacheBean.goodItemTotal - curFrom;
        }
        for (int i = 0; i < curSize; i++) {
            BaseAdapterModel model = new BaseAdapterModel();
            model.setType(ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
            model.setData(new GoodList());
            placeholders.add(model);
        }
        mAdapter.addAll(placeholders);

        // The size now counts the placeholders. Once they reach the server total, hasMore turns
        // false and no further page is asked for while this one is pending.
        if (!goodListCacheBean.hasGoodStatus)
            goodListCacheBean.hasMore = mDataSource.size() < goodListCacheBean.goodItemTotal;
        return placeholders;
    }

    private void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    private void showEndView(boolean visible) {
        mFooterView.showEndView(visible);
    }

    /**
     * The touch listener drives the back-to-top button. The loading layout's refresh button
     * re-runs getData, and its back button goes home and closes this screen.
     */
    private void initListView() {
        mBackHome.setOnClickListener(this);
        mRecyclerView.setOnTouchListener(touchListener);
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        mLoadingLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.goHome(ProductRecycerViewActivity.this);
                finish();
            }
        });
    }

    private void getData() {
        // The gift zone must learn its brand from the gift request before it can load goods. The
        // progress shown here is hidden by the goods-request callbacks.
        if (mExtra != null && mExtra.mFromType == 105) {// 奖品专区需要先请求礼品接口
            FLowerSupport.showProgress(this);
            requestGiftData();
        } else { // 正常流程
            // requestGoodList runs first because it writes param.brandId, which requestAdData
            // reads next to decide whether to fetch a header image.
            requestGoodList(goodListCacheBean.param.start, null);
            requestCategory();
            requestAdData();
        }
    }

    private void shownEmpty() {
        // 凑单和满减列表的空数据展示错误页
        if (mFromType != 101 && mFromType != 102) {
            mLoadingLayout.showNoDataError();
        } else {
            mLoadingLayout.showError();
        }
    }

    /**
     * Does nothing while a request runs, when there are no more pages, or when the position is
     * past the server total or outside the adapter. Otherwise it loads when six or fewer rows
     * remain below the position. With 41 adapter rows, position 35 triggers it and position 34
     * does not.
     */
    private void preLoading(int position) {
        if (isLoading || goodListCacheBean == null || !goodListCacheBean.hasMore ||
                position >= goodListCacheBean.goodItemTotal || mAdapter.getItemCount() <= position) {
            return;
        }
        if (mAdapter.getItemCount() - position <= 6) {
            loadMore();
        }
    }

    /**
     * Returns true when goodItemTotal is even (40) and false when it is odd (41); the scroll
     * counter uses it only in its fallback branch.
     */
    private boolean isOdd() {
        int index = goodListCacheBean.goodItemTotal;
        if (index % 2 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing before there are rows. When shown, the back-to-top button replaces the page
     * counter. When hidden in placeholder mode, the counter stays on screen; in stock-filter mode
     * the whole top view goes.
     */
    private void changeScrollTopView(boolean visible) {
        if (mDataSource.isEmpty()) {
            return;
        }
        if (visible) {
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
     * Decides the back-to-top state from the direction of the finger during a drag, ignoring moves
     * of 20 px or less between events. A finger moving down the screen (y growing) shows the
     * button, and moving up hides it. It returns false so the RecyclerView still gets the event
     * and scrolls.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        // -1 means no gesture is in progress; ACTION_DOWN sets it and ACTION_UP or ACTION_CANCEL
        // clears it.
        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    if (mLastY >= 0) {
                        if (y > mLastY) {
                            if (20 < y - mLastY) {
                                changeScrollTopView(true);
                            }
                        } else {
                            if (20 < mLastY - y) {
                                changeScrollTopView(false);
                            }
                        }

                    }
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mLastY = -1; // reset
                    break;
            }
            return false;
        }
    };

    // 设置数据源，来源为缓存或者初始化数据
    private void initData() {
        goodListManager = new GoodListManager();
        if (mExtra != null) {
            // The ad item becomes priceCacheBean, and its url is the brand id or store sn that
            // every request uses. Without it, requestGoodList and requestCategory return early,
            // unless requestGiftData supplies one later.
            if (mExtra.mSalesADDataItem != null) {
                goodListCacheBean.setPriceListCacheBean(mExtra.mSalesADDataItem);
            }

            if (HAS_STOCK.equals(mExtra.hasStock)) {
                goodListCacheBean.param.hasStock = mExtra.hasStock;
                goodListCacheBean.hasGoodStatus = true;
                if (tabStrip != null) {
                    tabStrip.refreshViewsState();
                }
            }
            // source starts as the extra's sourceId and is replaced with "1" only when the ad's
            // zone id matches one of the listed zone ids.
            goodListCacheBean.withPurchaseInfo = mWithPurchaseInfo;
            goodListCacheBean.param.source = mSource;
            if (goodListCacheBean.priceCacheBean != null) {
                // 广告位属于首页广告位时设置source
                List<String> channel = MainCacheBean.getAllZondIds();
                if (channel != null && channel.size() > 0) {
                    for (String id : channel) {
                        if (id.equals(goodListCacheBean.priceCacheBean.zone_id)) {
                            goodListCacheBean.param.source = "1";
                            break;
                        }
                    }
                }
                if (goodListCacheBean.priceCacheBean.url != null) {
                    FLowerSupport.showProgress(this);
                    // Checks the follow state only for a logged-in user in store-sn mode who is
                    // not already marked as following. The callback can only switch the icon to
                    // followed, never back.
                    if (Session.isLogin() && mNeedBrandStoreSn && !mBrandFav) {
                        GoodListManager.checkFollowedBrand(goodListCacheBean.priceCacheBean.url, new GoodListManager.ICheckFollowedBrandCallback() {
                            @Override
                            public void callback(boolean followed) {
                                // 如果已关注
                                if (followed) {
                                    mTitleFavView.setImageResource(R.drawable.ic_details_fav);
                                    mBrandFav = true;
                                }
                            }
                        });
                    }
                }
            }
            // The adapter is built after the cache bean is fully set, because the share model and
            // zone id are read from it, and it is attached before getData so the responses have
            // rows to update.
            mAdapter = new ProductItemRecyclerViewAdapter(this);
            mAdapter.updateData(mDataSource);
            mAdapter.addFooterView(mFooterView);
            mAdapter.setHideBrandLogo(mHideBrandLogo);
            mAdapter.setShareModel(goodListCacheBean.getShareModel());
            if (goodListCacheBean.priceCacheBean != null) {
                mAdapter.setZoneId(goodListCacheBean.priceCacheBean.zone_id);
            }

            mAdapter.setFromType(mFromType);
            mRecyclerView.setAdapter(mAdapter);
            getData();
        }
    }

    /**
     * 获取品牌主打图片
     */
    private void requestAdData() {
        // param.brandId was filled by requestGoodList just before this call in getData; a null
        // value or a comma-separated list of several brands skips the header.
        String id = goodListCacheBean.param.brandId;
        if (id == null || id.contains(",")) { // 多品牌/无品牌不请求
            return;
        }
        GoodListManager.requestBrandMainImage(id, new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                ArrayList<BrandMainImageModel> models = (ArrayList<BrandMainImageModel>) result;
                if (models != null && models.size() > 0) {
                    BrandMainImageModel model = models.get(0);
                    if (model != null) {
                        // A brand description takes priority and is shown in a web view. That view
                        // is created once, added to the header layout and reused on later calls.
                        if (!TextUtils.isEmpty(model.brandDesc)) { // 优先使用品牌描述
                            mHeaderImageView.setVisibility(View.GONE);
                            if (mWebviewLayout == null) {
                                mWebviewLayout = new CustomWebviewLayout(ProductRecycerViewActivity.this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                                        .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                mHeaderLayout.addView(mWebviewLayout, params);
                            }
                            mWebviewLayout.setVisibility(View.VISIBLE);
                            mWebviewLayout.setUrl(ProductRecycerViewActivity.this, model.brandDesc);
                        } else if (!TextUtils.isEmpty(model.brandMainImage)) {
                            if (mWebviewLayout != null) {
                                mWebviewLayout.setVisibility(View.GONE);
                            }
                            mHeaderImageView.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImageView.getLayoutParams();
                            if (layoutParams == null) {
                                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            }
                            // Keeps a 750:290 aspect ratio based on the screen width; for example,
                            // a 1080 px wide display gives 1080 * 290 / 750 = 417 px after integer
                            // division.
                            layoutParams.height = AndroidUtils.getDisplayWidth() * 290 / 750;
                            mHeaderImageView.setLayoutParams(layoutParams);
                            GlideUtils.loadImage(
                                    ProductRecycerViewActivity.this, mHeaderImageView, model.brandMainImage,
                                    R.drawable.image_product_list_headview, false);
                        } else {
                            mHeaderImageView.setVisibility(View.GONE);
                            if (mWebviewLayout != null) {
                                mWebviewLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                if (mWebviewLayout != null) {
                    mWebviewLayout.setVisibility(View.GONE);
                }
                mHeaderImageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void requestGoodList(final int start, final List<BaseAdapterModel> emptyProductList) {
        if (goodListCacheBean == null || goodListCacheBean.priceCacheBean == null) {
            return;
        }
        isLoading = true;
        VipAPICallback apiCallback = new VipAPICallback() {
            // Belongs to this one callback instance, so each page request is retried at most once.
            private boolean retried;

            @Override
            public void onSuccess(Object result) {
                if (mAdapter == null)
                    return;
                if (mRecyclerView == null)
                    return;
                // Drops a response for a page the counter has already moved past. For example, a
                // pull-to-refresh resets start to 1 while page 3 is still loading.
                if (start != goodListCacheBean.param.start)
                    return;

                if (start == 1) {
                    // The 100 ms delay lets the list update before the pull header closes.
                    mPtrClassicFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPtrClassicFrameLayout.refreshComplete();
                        }
                    }, 100);
                }

                isLoading = false;
                stopLoadMore();

                List<BaseAdapterModel> datas = new ArrayList<BaseAdapterModel>();
                if (result != null) {
                    GoodListDetail detail = (GoodListDetail) result;
                    List<GoodList> goodList = detail.goodsDtoList;
                    // The total is taken from every page, so the counter and the hasMore checks
                    // follow server-side changes.
                    goodListCacheBean.goodItemTotal = detail.total;
                    if (detail.activeTipList != null && detail.activeTipList.size() > 0) {
                        goodListCacheBean.pmsList = detail.activeTipList;
                    }
                    // Page 1 replaces everything. swapAdapter with the same adapter clears
                    // recycled views, and the odd carry from the previous list is dropped.
                    if (start == 1) {// 第一页
                        mDataSource.clear();
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.swapAdapter(mAdapter, true);//刷新列表数据
                        lastItem = null;
                        if (goodList != null && !goodList.isEmpty()) {
                            mFirstGoodByList = goodList.get(0);
                        }
                    }
                    if (goodList != null) {
                        // Stock-filter paging with more than 40 results keeps each append even.
                        // With a carried item and a 40-item page there are 41 items, so 40 are
                        // added and the last is carried. A 39-item page with no carry adds 38 and
                        // carries 1.
                        if (goodListCacheBean.hasGoodStatus && detail.total > 40) { // 需要滑动加载
                            goodListCacheBean.hasMore = true;
                            if (lastItem != null) {
                                goodList.add(0, lastItem);
                            }
                            if (goodList.size() % 2 == 1) {
                                lastItem = goodList.get(goodList.size() - 1);
                                goodList = goodList.subList(0, (goodList.size() - 1));
                            } else {
                                lastItem = null;
                            }
                        }
                        for (GoodList g : goodList) {
                            BaseAdapterModel model = new BaseAdapterModel();
                            model.setType(ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                            model.setData(g);
                            datas.add(model);
                        }
                    } else if (goodListCacheBean.hasGoodStatus) {
                        if (lastItem != null) {
                            BaseAdapterModel model = new BaseAdapterModel();
                            model.setType(ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                            model.setData(lastItem);
                            List<BaseAdapterModel> temp = new ArrayList<BaseAdapterModel>();
                            temp.add(model);
                            mAdapter.addAll(temp);
                            lastItem = null;
                        }
                        goodListCacheBean.hasMore = false;
                    }

                    // The page is inserted at (start - 1) * 40, which is 80 for start 3, ahead of
                    // the placeholders. mDataSource must already hold at least that many rows, or
                    // List.addAll throws. The placeholders are then removed, so the real rows take
                    // their place.
                    if (emptyProductList != null) {
                        // 先将数据插入到正确的位置上
                        mDataSource.addAll((start - 1) * 40, datas);
                        // 上拉加载时，为占位添加的数据不为空时，需要在加载数据后删除这些占位数据
                        mDataSource.removeAll(emptyProductList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.addAll(datas);
                    }
                    // In placeholder mode, the count of real rows against the total decides
                    // whether another page exists; for example, 80 of 95 still leaves more.
                    if (!goodListCacheBean.hasGoodStatus)
                        goodListCacheBean.hasMore = mDataSource.size() < detail.total;
                }
                FLowerSupport.hideProgress(ProductRecycerViewActivity.this);
                // Runs after each response, so the title, pager total, filter strip and promotion
                // text reflect the latest page.
                initBrand();
                if (goodTotal != null) {
                    goodTotal.setText(String.valueOf(goodListCacheBean.goodItemTotal));
                }
                if (tabStrip != null) {
                    tabStrip.setCacheBean(goodListCacheBean);
                    updatePMS();
                }
                if (start == 1) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                mLoadingLayout.showSuccess();
                // The end-of-list footer appears only when rows exist and no page is left; an
                // empty result shows the empty page instead.
                if (!goodListCacheBean.hasMore && !mDataSource.isEmpty()) {
                    showEndView(true);
                }
                if (mDataSource.isEmpty()) {
                    mTopView.setVisibility(View.GONE);
                    shownEmpty();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                if (start == 1) {
                    mPtrClassicFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPtrClassicFrameLayout.refreshComplete();
                        }
                    }, 100);
                }
                // When placeholders were inserted for this page, the same page is requested again
                // once with this same callback. If that fails too, the placeholders are removed and
                // the page counter stepped back, so a later scroll requests that page again.
                if (emptyProductList != null && !retried) { // 有占位数据时重新请求该页
                    retried = true;
                    goodListManager.requestProductList1(start, goodListCacheBean, mFromType, mMinPrice, mGidList,
                            mActiveGivetype, mSaleMode, mBrandsForCoupon, this);
                } else if (emptyProductList != null) {
                    mDataSource.removeAll(emptyProductList);
                    mAdapter.notifyDataSetChanged();
                    goodListCacheBean.param.start = start - 1;
                    goodListCacheBean.hasMore = true;
                } else if (goodListCacheBean.hasGoodStatus && start > 1 && start == goodListCacheBean.param.start) {
                    goodListCacheBean.param.start = start - 1;
                }

                ToastUtils.showToast(error.getCode(), error.getMessage());
                FLowerSupport.hideProgress(ProductRecycerViewActivity.this);
                isLoading = false;
                mPtrClassicFrameLayout.refreshComplete();
                // A code 103 failure on page 1 shows the full error page. Otherwise, an adapter
                // with no product rows falls back to the empty page.
                if (error.getCode() == 103 && goodListCacheBean.param.start == 1) {
                    mLoadingLayout.showError();
                } else if (mAdapter != null && mAdapter.getAdapterItemCount() == 0) {
                    shownEmpty();
                    mTopView.setVisibility(View.GONE);
                }
            }
        };
        if (mNeedBrandStoreSn) {
            goodListCacheBean.param.brandStoreSn = goodListCacheBean.priceCacheBean.url;
            goodListCacheBean.param.brandId = BrandIDCacheManager.getInstance().getBrandId();
        } else {
            goodListCacheBean.param.brandId = goodListCacheBean.priceCacheBean.url;
        }
        // A non-empty gid from the extras is written into the params before each request; an empty
        // one leaves the param's earlier value in place.
        if (!TextUtils.isEmpty(mGid)) {
            goodListCacheBean.param.gid = mGid;
        }
        // A fresh first page must not keep the end footer from a previous list.
        if (start == 1) {
            showEndView(false);
        }
        goodListManager.requestProductList1(start, goodListCacheBean,
                mFromType, mMinPrice, mGidList, mActiveGivetype, mSaleMode, mBrandsForCoupon, apiCallback);
    }

    /**
     * 奖品专区：请求礼品接口，获取品牌和文案
     */
    private void requestGiftData() {
        ProductNetworks.getGiftRecommend(new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response != null) {
                    GiftRecommendInfo info = (GiftRecommendInfo) response;
                    if (!TextUtils.isEmpty(info.brandId)) {
                        if (!TextUtils.isEmpty(info.tip)) {
                            mHeadTip.setText(info.tip);
                        }
                        // 用品牌id构造广告数据，继续拉取商品
                        SalesADDataItem item = new SalesADDataItem();
                        item.url = info.brandId;
                        goodListCacheBean.setPriceListCacheBean(item);
                        if (goodListCacheBean.priceCacheBean.url != null) {
                            requestGoodList(goodListCacheBean.param.start, null);
                        }
                    } else {
                        mLoadingLayout.showNoDataError();
                        mBackHome.setVisibility(View.GONE);
                    }
                } else { // 请求有误
                    mLoadingLayout.showNoDataError();
                    mBackHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                mLoadingLayout.showNoDataError();
                mBackHome.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Looks in the cart for this list's promotion: one whose comma-separated mergeBrandIds list
     * holds mBrandId and whose activeType equals mActiveType. mActiveType must not be null; updatePMS
     * checks both values before calling.
     */
    private ActiveInfo getActiveMsgByCart() {
        CartInfo cartInfo = Cart.getCartInfo();
        if (cartInfo == null || cartInfo.supplierList == null) {
            return null;
        }
        for (SupplierInfo supplierInfo : cartInfo.supplierList) {
            if (supplierInfo == null || supplierInfo.getGoodsList() == null) {
                continue;
            }
            for (GoodsGroup goodsGroup : supplierInfo.getGoodsList()) {
                if (goodsGroup == null || goodsGroup.favActive == null) {
                    continue;
                }
                for (FavActiveInfo favActiveInfo : goodsGroup.favActive) {
                    // The brand id must match one comma-separated piece exactly; with
                    // mergeBrandIds "12, 34" the second piece is " 34", so "34" does not match.
                    // The first match in supplier, group and promotion order is returned.
                    if (favActiveInfo != null && favActiveInfo.activeInfo != null
                            && !TextUtils.isEmpty(favActiveInfo.activeInfo.mergeBrandIds)
                            && Arrays.asList(favActiveInfo.activeInfo.mergeBrandIds.split(",")).contains(mBrandId)
                            && mActiveType.equals(favActiveInfo.activeInfo.activeType)) {
                        return favActiveInfo.activeInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs after each page and on resume. For types 101 and 102 the text comes from the cart: an
     * empty string once the cart promotion is met, otherwise its display title, and mPmsMsg when
     * either is unavailable. Other types join the server's tips as "type | msg " per entry, so two
     * tips give "A | x B | y ".
     */
    private void updatePMS() {
        if (tabStrip == null) {
            return;
        }
        if (mFromType == 101 || mFromType == 102) {
            if (TextUtils.isEmpty(mBrandId) || TextUtils.isEmpty(mActiveType)) {
                tabStrip.updatePMS(mPmsMsg);
                return;
            }
            ActiveInfo activeInfo = getActiveMsgByCart();
            if (activeInfo != null) {//是否满足优惠条件
                if (activeInfo.isEnough()) {
                    tabStrip.updatePMS("");
                } else {
                    String displayTitle = activeInfo.displayTitle;
                    if (!TextUtils.isEmpty(displayTitle)) {
                        tabStrip.updatePMS(displayTitle);
                    } else {
                        tabStrip.updatePMS(mPmsMsg);
                    }
                }
            } else {
                tabStrip.updatePMS(mPmsMsg);
            }
        } else {
            if (goodListCacheBean.pmsList != null && goodListCacheBean.pmsList.size() > 0) {
                StringBuilder msg = new StringBuilder();
                for (PMSModel pmsModel : goodListCacheBean.pmsList) {
                    if (pmsModel != null) {
                        msg.append(pmsModel.type).append(" | ").append(pmsModel.msg).append(" ");
                    }
                }
                tabStrip.updatePMS(msg.toString());
            } else {
                tabStrip.updatePMS("");
            }
        }
    }

    // 请求商品分类
    private void requestCategory() {
        if (goodListCacheBean == null || goodListCacheBean.priceCacheBean == null) {
            return;
        }
        VipAPICallback apiCallback = new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (tabStrip != null) {
                    tabStrip.refreshViewsState();
                }

            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        };
        if (mNeedBrandStoreSn) {
            GoodListManager.requestGoodCategory(
                    "", goodListCacheBean.priceCacheBean.url, goodListCacheBean, apiCallback);
        } else {
            GoodListManager.requestGoodCategory(
                    goodListCacheBean.priceCacheBean.url, "", goodListCacheBean, apiCallback);
        }
    }

    private void updateSubCategory() {
        if (goodListCacheBean != null && goodListCacheBean.subCategoryNames != null && 1 == goodListCacheBean.subCategoryNames.size() && !TextUtils.isEmpty(goodListCacheBean.subCategoryNames.get(0))) {
            goodListCacheBean.selectedSubcategoryName = goodListCacheBean.subCategoryNames.get(0);
        }
    }

    /**
     * Sets the header from the first product once page data exists, and stops when there is no
     * brand name or the title already equals it. In store-sn mode the store name is used, then the
     * English store name; otherwise the brand name. After that the statistics page is entered.
     */
    private void initBrand() {
        if (mFirstGoodByList == null || TextUtils.isEmpty(mFirstGoodByList.brandName) || String.valueOf(tvHeaderTitle.getText()).equals(mFirstGoodByList.brandName)) {
            return;
        }
        if (mNeedBrandStoreSn) {
            if (!TextUtils.isEmpty(mFirstGoodByList.brandStoreName)) {
                mBrandName = mFirstGoodByList.brandStoreName;
            } else if (!TextUtils.isEmpty(mFirstGoodByList.brandStoreEngName)) {
                mBrandName = mFirstGoodByList.brandStoreEngName;
            }
        } else {
            mBrandName = mFirstGoodByList.brandName;
        }
        if (!customTitle()) {
            tvHeaderTitle.setText(mBrandName);
            mAdapter.setBrandName(mBrandName);
        }
        initCpPage();
    }

    /**
     * These modes keep the title set in processData or initView, so initBrand leaves it alone.
     */
    private boolean customTitle() {
        return mFromAgioActivePaper || mFromType == 103 || mFromType == 104 || mFromType == 105;
    }

    /**
     * Types 101, 102 and 104 have their own page names; 103, 105 and anything else use the plain
     * list name.
     */
    @Override
    protected String getStatisticsPageName() {
        String cpPage = "commodity_list_small";
        switch (mFromType) {
            case 101:
                cpPage = "liebiao_coudan";
                break;
            case 102:
                cpPage = "liebiao_pms";
                break;
            case 104:
                cpPage = "Collocation";
                break;
        }
        return cpPage;
    }

    /**
     * Types 101 and 102 record mPmsMsg as their id property. The default branch records the brand
     * name as price_id and an origin built from cpFrom: 3 adds the ad id and zone id from the
     * extra, 5 adds the selected position as the frame id, and 6 adds the origin alone.
     */
    private void initCpPage() {
        if (mExtra == null) {
            return;
        }
        CpPage page = null;
        switch (mFromType) {
            case 101:
                page = new CpPage(CpConfig.page_prefix + "liebiao_coudan");
                CpPage.property(page, CpEvent.JsonKeyValuePairToString("coudan_id", mPmsMsg));
                CpPage.enter(page);
                break;
            case 102:
                page = new CpPage(CpConfig.page_prefix + "liebiao_pms");
                CpPage.property(page,CpEvent.JsonKeyValuePairToString("zhekou_id",mPmsMsg));
                CpPage.enter(page);
                break;

            case 104:
                CpPage.enter(new CpPage(CpConfig.page_prefix + "Collocation"));
                break;
            default:
                page = new CpPage(CpConfig.page_prefix + "commodity_list_small");
                if (!TextUtils.isEmpty(mBrandName)) {
                    CommodityListProperty property = new CommodityListProperty();
                    property.price_id = mBrandName;
                    CpPage.property(page, new Gson().toJson(property));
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
                CpPage.setOrigin(new Gson().toJson(origin), page);
                CpPage.enter(page);
                break;
        }
    }

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    /**
     * The remaining cart time comes in milliseconds and is cut to whole seconds, so 90500 becomes
     * 90. The countdown runs only for a logged-in user with time left; otherwise it is stopped and
     * hidden.
     */
    private void initCart() {
        long rest = CartCreator.getCartController().getRemainingTime() / 1000;
        if (mTvTimeRest != null) {
            if (Session.isLogin() && rest > 0) {
                mTvTimeRest.setVisibility(View.VISIBLE);
                mTvTimeRest.start(rest);
            } else {
                mTvTimeRest.setVisibility(View.GONE);
                mTvTimeRest.stop();
            }
        }
    }

    /**
     * Releases the views before the base class is destroyed, then reports the last and the highest
     * product counts seen.
     */
    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpUtils.cpClickSlidGoods1(mMaxVisibleCount);
    }

    /**
     * Stops the countdown, clears the cache bean, recycles the web view and detaches every
     * listener, adapter and handler that refers back to this activity.
     */
    private void release() {
        if (mTvTimeRest != null) {
            mTvTimeRest.stop();
        }
        if (goodListCacheBean != null) {
            goodListCacheBean.clear();
        }
        if (mWebviewLayout != null) {
            mWebviewLayout.recycleWebView();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setBackClickListener(null);
            mLoadingLayout.setRefreshClickListener(null);
        }
        if (mRecyclerView != null) {
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.setAdapter(null);
            mRecyclerView.setLayoutManager(null);
            mRecyclerView.setOnTouchListener(null);
        }
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setPtrHandler(null);
        }
        touchListener = null;
    }

    /**
     * All six actions listed here are handled in onMessageReceive.
     */
    @Override
    public String[] listReceiveActions() {
        return new String[]{CartActionConstants.CART_REFRESH,
                "SUBCATEGORY_SELECTED_COMPELTE", SessionActionConstants.SESSION_LOGIN_SUCCESS,
                "api_token_error", CartActionConstants.CART_TIMER_REFRESH, "CART_ADD_SUCCESS"};
    }

    /**
     * Cart, token and timer actions refresh the countdown. A successful add-to-cart in types 101
     * and 102 clears the promotion text. A subcategory choice refreshes the strip and its sort
     * params, then reloads the current page. A login reloads the current page without
     * placeholders.
     */
    @Override
    protected void onMessageReceive(String action, int code, String msg, Serializable data) {
        super.onMessageReceive(action, code, msg, data);
        // 购车时效更新
        if (CartActionConstants.CART_REFRESH.equals(action)
                || "api_token_error".equals(action)
                || CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        } else if ("CART_ADD_SUCCESS".equals(action)) {
            if (tabStrip != null && (mFromType == 102 || mFromType == 101)) {
                tabStrip.updatePMS("");
            }
        } else if ("SUBCATEGORY_SELECTED_COMPELTE".equals(action)) {
            if (tabStrip != null) {
                tabStrip.refreshViewsState();
                tabStrip.updateSortParam();
            }
            FLowerSupport.showProgress(this);
            requestGoodList(goodListCacheBean.param.start, null);
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            requestGoodList(goodListCacheBean.param.start, null);
        }
    }

    /**
     * The title is the header text, or the app name when it is empty. The image is the first
     * product's, or the default. The link is built from param.brandId when params exist, and a
     * fixed download link is used otherwise.
     */
    public void gotoShare() {
        String title = getString(R.string.share_list_title);
        String brandName = getString(R.string.app_name);
        if (!TextUtils.isEmpty(tvHeaderTitle.getText())) {
            brandName = tvHeaderTitle.getText().toString();
        }
        String content = brandName + getString(R.string.share_list_content);
        String params = "b=" + brandName;
        String imgUrl = ShareUtils.getDefaultImgPath(this);
        if (mFirstGoodByList != null && !TextUtils.isEmpty(mFirstGoodByList.imagePrefixURL)) {
            imgUrl = mFirstGoodByList.imagePrefixURL;
        }
        String shareLink = "https://share.example/hhc/public/download/";
        if (goodListCacheBean != null && goodListCacheBean.param != null) {
            shareLink = ShareUtils.getBrandListShareUrl(goodListCacheBean.param.brandId);
        }
        ShareUtils.startShare(this, "5760c30179d9d", title, content, params, imgUrl, shareLink, null);
    }

    /**
     * Tells the calling list, through a true flag under "key_intent_data", that this screen was
     * left by back.
     */
    private void setResult() { // 返回到上层列表页时，需要返回对应的参数
        Intent intent = new Intent();
        intent.putExtra("key_intent_data", true);
        setResult(RESULT_OK, intent);
    }

    /**
     * The jump 200 ms later puts the list at position 0 even when the smooth scroll over a long
     * list has not arrived yet, and it hides the top view then.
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
            case R.id.btn_header_mine:
                MineController.gotoMinePage(this, 1);
                break;
            case R.id.btn_header_share:
                gotoShare();
                break;
            case R.id.btn_head_back:
                setResult();
                finish();
                break;
            case R.id.cart_layout:
                MineController.gotoCartPage(this);
                break;
            // Needs a store sn. The login check runs first, and the icon, flag, toast, statistics
            // event and follow-refresh broadcast change only when the add or delete call succeeds.
            case R.id.btn_fav_brand: {
                final String stroreSn = goodListCacheBean.param.brandStoreSn;
                if (TextUtils.isEmpty(stroreSn)) {
                    return;
                }
                AccountHelper.checkLogin(ProductRecycerViewActivity.this, new AccountHelper.AccountCallback() {
                    @Override
                    public void UserInfo(boolean isLogined, UserEntity userEntity) {
                        if (isLogined) {
                            // 若已订阅
                            if (mBrandFav) {
                                FollowNetworks.deleteBrand(stroreSn, new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        mTitleFavView.setImageResource(R.drawable.ic_details_unfav);
                                        ToastUtils.showToast(getString(R.string.toast_cancel_fav));
                                        mBrandFav = false;
                                        CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU,
                                                "{\"guanzhu_id\":\"2\"}");
                                        LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");
                                    }
                                });
                            } else { // 未订阅
                                FollowNetworks.addBrand(
                                        stroreSn, String.valueOf(3), new VipAPICallback() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                mTitleFavView.setImageResource(R.drawable.ic_details_fav);
                                                mBrandFav = true;
                                                ToastUtils.showToast(getString(R.string.toast_add_fav));
                                                CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU,
                                                        "{\"guanzhu_id\":\"1\"}");
                                                LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");
                                            }
                                        });
                            }
                        }
                    }
                });


                break;
            }
            // The outer scroll layout is reset first, so the collapsed header opens again as the
            // list returns to the top.
            case R.id.goto_top_layout:
                if (mScrollLayout != null) {
                    mScrollLayout.scrollTo(0, 0);
                }
                scrollToTop();
                CpUtils.cpBackToTop();
                break;
            case R.id.back_to_home:
                CartSupport.goHome(ProductRecycerViewActivity.this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The cart may have changed on another screen, so the countdown and the promotion text are
     * rebuilt each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initCart();
        updatePMS();
    }

    /**
     * The result is set before the back handling. Any Throwable from the base handling is caught,
     * and the screen is closed with finish instead.
     */
    @Override
    public void onBackPressed() {
        setResult();
        try {
            super.onBackPressed();
        } catch (Throwable e) {
            finish();
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * GridLayoutManager and LinearLayoutManager report their last visible position directly. For a
     * staggered grid, the largest position across its spans is used. Any other layout manager
     * leaves the stored value unchanged.
     */
    private int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            for (int value : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        }

        return lastVisibleItemPosition;
    }


    /**
     * Reloads at the current page counter without placeholders, then hides the top view.
     */
    @Override
    public void filterChanged() {
        requestGoodList(goodListCacheBean.param.start, null);
        mTopView.setVisibility(View.GONE);
    }

    /**
     * Builds the same share title, text, params, image and link as gotoShare. The web page url
     * starts as the fixed download link and is replaced by the brand link whenever params exist.
     */
    @Override
    public ShareModel getShareModel() {
        ShareModel shareModel = new ShareModel();
        shareModel.shareSceneId = "5760c30179d9d";
        String title = getString(R.string.share_list_title);
        shareModel.title = title;
        String shareBrand = getString(R.string.app_name);
        if (!TextUtils.isEmpty(tvHeaderTitle.getText())) {
            shareBrand = tvHeaderTitle.getText().toString();
        }
        String content = shareBrand + getString(R.string.share_list_content);
        shareModel.desc = content;
        String params = "b=" + shareBrand;
        shareModel.params = params;
        String imgUrl = ShareUtils.getDefaultImgPath(this);
        shareModel.imageUrl = imgUrl;
        if (mFirstGoodByList != null && !TextUtils.isEmpty(mFirstGoodByList.imagePrefixURL)) {
            shareModel.imageUrl = mFirstGoodByList.imagePrefixURL;
        }
        String shareLink = "https://share.example/hhc/public/download/";
        shareModel.shareWebPageUrl = shareLink;
        if (goodListCacheBean != null && goodListCacheBean.param != null) {
            shareLink = ShareUtils.getBrandListShareUrl(goodListCacheBean.param.brandId);
        }
        shareModel.shareWebPageUrl = shareLink;
        return shareModel;
    }
}
