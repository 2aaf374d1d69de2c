/*
 * Shows a paged two-column grid of sale goods, either for a brand or ad list or, when an activity
 * id is set, for the PMS-style list, with filters, a header banner, follow and share buttons. The
 * intent's Extra is read first. processData then builds a fresh GoodListCacheBean holding the page
 * number, filters, totals and hasMore. initData creates the adapter and calls getData, which
 * starts the goods, category and brand requests. Swipe refresh, idle scrolling at the list end,
 * filter changes, brand results and login broadcasts all go through requestGoodList. Its callback
 * fills mDataSource through the adapter and updates the counters, header and empty or end states.
 * The isLoading flag keeps load-more requests from overlapping.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.share.ShareModelInterface;
import com.synerel.sdk.share.model.ShareModel;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.model.page.BaseExtra;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.network.params.PmsSaleBrandListParam;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.BrandListResponse;
import com.jalsalia.vshhc.base.share.ISDKShareSupport;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.ProductListItemSpaceDecoration;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;
import com.jalsalia.vshhc.sale.model.request.PmsCategoryParam;
import com.jalsalia.vshhc.sale.model.request.PmsProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2SearchCategoryParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLayoutManager;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Acts as click listener for the header buttons, supplies the RecyclerView to ScrollableLayout,
 * receives filter changes from ChooseViewStrip and provides a share model.
 */
public class V2ProductRecycleViewActivity extends BaseActivity implements View.OnClickListener, ScrollableHelper.ScrollableContainer, ChooseViewStrip.IFilterChangedListener, ShareModelInterface {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ScrollableLayout mScrollLayout;
    private RecyclerView mRecyclerView;
    private ChooseViewStrip tabStrip;

    /**
     * Rows shown by the adapter; it is handed over in initData, and the callbacks read its size
     * and emptiness after adding rows through the adapter.
     */
    private List<BaseAdapterModel> mDataSource;

    private V2ProductItemRecyclerViewAdapter mAdapter;
    /**
     * Paging and filter state shared by every request and by the filter strip; processData
     * replaces it, so a new intent starts with no filters.
     */
    private GoodListCacheBean goodListCacheBean;
    private GoodListManager goodListManager;

    private ImageView mHeaderImageView;
    private TextView tvHeaderTitle;
    private LoadingLayout mLoadingLayout;
    private LinearLayout mHeaderLayout;

    private TextView goodTotal;
    private TextView goodCount;

    private ImageView mTitleFavView;
    private View mShareBtn;
    private V2Goods mFirstGoodByList;//the first item in goods list, its image is used for sharing
    /**
     * Starts from the extra's flag and flips only when a follow or unfollow call succeeds, so the
     * next tap picks the opposite call.
     */
    private boolean mIsFollowed;
    private V2Goods lastItem;

    private XListViewFooter mFooterView;
    /**
     * Last visible position saved at the end of every scroll-state change; load-more fires only if
     * the list did not move back since then.
     */
    private int mScrollPosition;
    /**
     * Set when a goods request starts and cleared in both callbacks; loadMore skips while it is
     * set, so at most one page request runs at a time.
     */
    private boolean isLoading = false;

    // 回到顶部框
    private RelativeLayout gotoTopLayout;
    // 浏览进度框
    private RelativeLayout pageProgressLayout;

    /**
     * mVisibleCount is the count last shown in the progress box and mMaxVisibleCount the highest
     * one reached; onDestroy reports both.
     */
    private int mVisibleCount = 0;
    private int mMaxVisibleCount = 0;
    private View mTopView;

    private TextView mBackHome;
    private Extra mExtra;

    /**
     * The extra travels under "key_intent_data", the key initIntentData reads back; extra must be
     * non-null because its origin page is read here.
     */
    public static void startMe(Context context, Extra extra) {
        ARouter.getInstance().build("/app/commodity_list_small").
                withSerializable("key_intent_data", extra).
                withString("intent_origin_page_key", extra.mOriginPage).navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mExtra is read before the base onCreate runs; a missing extra then finishes the activity
        // before any layout is inflated.
        initIntentData();
        super.onCreate(savedInstanceState);
        if (mExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_product_recyclerview);
        mDataSource = new ArrayList<>();

        // Order matters: initView finds the strip and buttons that processData uses, and
        // processData creates the cache bean that initData and getData read.
        initView();
        initListView();

        processData();
        initData();
    }

    @Override
    protected String getStatisticsPageName() {
        return "commodity_list_small";
    }

    @Override
    protected boolean isCpEnabled() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initIntentData() {
        // Yields null when the key is absent, which both callers treat as a reason to finish; a
        // value of another type would fail the cast.
        Serializable serializable = getIntent().getSerializableExtra("key_intent_data");
        mExtra = (Extra) serializable;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData();
        if (mExtra == null) {
            finish();
            return;
        }
        processData();
        initData();
    }

    private boolean isPMSList() {
        return mExtra.isPMSList();
    }

    private void initView() {
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mScrollLayout = findViewById(R.id.product_list_scrollableLayout);
        tabStrip = findViewById(R.id.product_list_choose_strip);
        mHeaderLayout = findViewById(R.id.header_layout);
        mHeaderImageView = findViewById(R.id.header_imageview);
        mRecyclerView = findViewById(R.id.aslv_product_list);

        // With change animations off, an item rebound after notifyItemChanged is redrawn in place
        // instead of cross-fading.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);

        // Two spans: each goods row fills one cell so goods sit two per line, while the footer and
        // header take both spans.
        CustomLayoutManager layoutManager = new CustomLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.isFooterPostion(position)) {
                    return 2;
                }
                if (mAdapter.isHeaderPosition()) {
                    return 2;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ProductListItemSpaceDecoration(this));
        mFooterView = new XListViewFooter(this);
        mLoadingLayout = findViewById(R.id.loading_layout);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        mTopView = findViewById(R.id.goto_top_view);
        gotoTopLayout = findViewById(R.id.goto_top_layout);
        pageProgressLayout = findViewById(R.id.page_progress_layout);
        goodCount = (TextView) findViewById(R.id.tv_good_count);
        goodTotal = (TextView) findViewById(R.id.tv_good_total);
        mShareBtn = findViewById(R.id.btn_header_share);
        mTitleFavView = findViewById(R.id.btn_fav_brand);
        mBackHome = (TextView) findViewById(R.id.back_to_home);

        // Lets ScrollableLayout ask getScrollableView for the RecyclerView when it decides how to
        // split scrolling with the header.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);
        tabStrip.setFilterChangedListener(this);


        mShareBtn.setOnClickListener(this);
        mTitleFavView.setOnClickListener(this);
        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.btn_header_mine).setOnClickListener(this);
        findViewById(R.id.goto_top_layout).setOnClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Load-more fires only when scrolling stops, children exist, the last visible
                // index reaches the last adapter position and the list did not move back; e.g. 21
                // items with index 20 visible gives 20 >= 20 and loads the next page.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();//整个列表的项目数量
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (visibleItemCount > 0 && (lastVisibleItemPosition >= totalItemCount - 1)
                            && (mScrollPosition <= lastVisibleItemPosition)) {
                        loadMore();
                    }
                }
                // lastVisibleItemPosition is kept up to date by onScrolled below, so this records
                // where the gesture ended.
                mScrollPosition = lastVisibleItemPosition;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Works out the one-based count of goods seen for the progress box; e.g. 21 items
                // with index 9 visible shows 10, while index 20 (the last) shows 20.
                lastVisibleItemPosition = getLastVisibleItemPosition();
                int curGood = lastVisibleItemPosition;
                if (goodListCacheBean != null && mAdapter != null && mAdapter.getItemCount() > 0) {
                    if (mAdapter.getItemCount() > lastVisibleItemPosition) {
                        if (mAdapter.getItemCount() - 1 == lastVisibleItemPosition) {
                            curGood = lastVisibleItemPosition;
                        } else {
                            curGood = lastVisibleItemPosition + 1;
                        }
                    } else {
                        // Reached when the last visible index is not below the item count; the
                        // count or count minus one is chosen from isOdd().
                        if (isOdd()) {
                            curGood = mAdapter.getItemCount();
                        } else {
                            curGood = mAdapter.getItemCount() - 1;
                        }
                    }
                    // Clamped to the known total so the box never shows more than goodTotal; e.g.
                    // 25 with a total of 24 shows 24.
                    if (curGood > goodListCacheBean.goodItemTotal) {
                        curGood = goodListCacheBean.goodItemTotal;
                    }
                    goodCount.setText(String.valueOf(curGood));

                    if (mMaxVisibleCount < curGood) {
                        mMaxVisibleCount = curGood;
                    }
                    mVisibleCount = curGood;
                } else {
                    // Shows "--" before the first response or while the adapter has no items.
                    goodCount.setText("--");
                }
            }
        });
    }

    private void processData() {
        // A fresh bean each time, so filters, page and totals from an earlier intent are dropped.
        goodListCacheBean = new GoodListCacheBean();
        if (mExtra.isPMSList()) {
            goodListCacheBean.actId = mExtra.actId;
        }
        if (mExtra != null && mExtra.isSingleBrand) {
            // For a single-brand list the brand starts out selected in the strip's filter state.
            if (!TextUtils.isEmpty(mExtra.brandSn)) {
                goodListCacheBean.setSelectedBrandSn(mExtra.brandSn);
            }
        }
        tabStrip.setCacheBean(goodListCacheBean);
        mTitleFavView.setVisibility(mExtra.isSingleBrand ? View.VISIBLE : View.GONE);
        // Icon reflects the follow flag passed in; it changes later only through the follow button
        // callbacks.
        mTitleFavView.setImageResource(mExtra.isFollowed ? R.drawable.ic_details_fav : R.drawable.ic_details_unfav);
        mHeaderImageView.setVisibility(View.GONE);
        mTopView.setVisibility(View.GONE);
    }

    private void loadMore() {
        // The page number is raised before the request; if that page fails, onFailed lowers it
        // again, e.g. 3 to 4 and back to 3.
        if (goodListCacheBean.hasMore && !isLoading) {
            showEndView(false);
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            goodListCacheBean.param.start++;
            requestGoodList(goodListCacheBean.param.start, false);

        }
    }

    private List<BaseAdapterModel> setEmptyListData() {
        List<BaseAdapterModel> lists = new ArrayList<>();

        int count = 20;
        int totalGoodsCount = (goodListCacheBean.param.start - 1) * 20;
        if (count > goodListCacheBean.goodItemTotal - totalGoodsCount) {
            count = goodListCacheBean.goodItemTotal - totalGoodsCount;
        }
        for (int i = 0; i < count; i++) {
            BaseAdapterModel adapterModel = new BaseAdapterModel();
            adapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
            V2Goods goods = new V2Goods();
            adapterModel.setData(goods);
            lists.add(adapterModel);
        }

        mAdapter.addAll(lists);
        goodListCacheBean.hasMore = mDataSource.size() < goodListCacheBean.goodItemTotal;
        return lists;
    }

    private void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    private void showEndView(boolean needShowFooterViews) {
        mFooterView.showEndView(needShowFooterViews);
    }

    private void initListView() {
        // Pull-to-refresh asks for page 1, whose response clears the list before adding the new
        // rows.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            goodListCacheBean.param.start = 1;
            requestGoodList(goodListCacheBean.param.start, false);
        });
        mBackHome.setOnClickListener(this);
        // The touch listener only switches the go-to-top and progress boxes; it returns false, so
        // scrolling is unaffected.
        mRecyclerView.setOnTouchListener(touchListener);

        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error layout re-requests the current page plus categories and
                // brands, without the progress dialog.
                getData(false);
            }
        });
        mLoadingLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.goHome(V2ProductRecycleViewActivity.this);
                finish();
            }
        });
    }

    /**
     * The banner is scaled to the display width keeping the image's aspect ratio; e.g. a 750x300
     * image on a 1080-wide screen gets 1080*300/750 = 432 px height.
     */
    private void setHeaderImage(V2GoodsListResponse.BrandAdInfo brandAdInfo) {
        if (brandAdInfo != null && brandAdInfo.brandStateImage != null && !TextUtils.isEmpty(brandAdInfo.brandStateImage.imageUrl)) {
            mHeaderImageView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImageView.getLayoutParams();
            // Params can still be null before the view has been laid out, so a full-width fallback
            // is built.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = AndroidUtils.getDisplayWidth();
            layoutParams.height = (AndroidUtils.getDisplayWidth() * (brandAdInfo.brandStateImage.imageHeight)) / brandAdInfo.brandStateImage.imageWidth;
            mHeaderImageView.setLayoutParams(layoutParams);
            GlideUtils.loadImage(this, mHeaderImageView, brandAdInfo.brandStateImage.imageUrl, R.drawable.image_product_list_headview, false);
        } else {
            mHeaderImageView.setVisibility(View.GONE);
        }

        // The banner description wins over the extra's title; if neither is set the header text is
        // left as it was.
        if (brandAdInfo != null && !TextUtils.isEmpty(brandAdInfo.adDesc)) {
            tvHeaderTitle.setText(brandAdInfo.adDesc);
        } else if (mExtra != null && !TextUtils.isEmpty(mExtra.title)) {
            tvHeaderTitle.setText(mExtra.title);
        }
    }

    private void getData(boolean showProgress) {
        // The three requests run independently; each updates its own part of the screen in its own
        // callback.
        requestGoodList(goodListCacheBean.param.start, showProgress);
        requestCategory();
        requestBrandList();
    }

    private void requestBrandList() {
        // PMS lists with an activity id fetch brands by activity; other lists fetch by ad id, and
        // with neither the brand filter is hidden.
        if (mExtra != null && mExtra.actId != null && isPMSList()) {
            PmsSaleBrandListParam param = new PmsSaleBrandListParam();
            param.actId = mExtra.actId;
            CategoryNetworks.getPMSBrandListV2(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    BrandListResponse brandListResponse = (BrandListResponse) response;
                    // The brand filter is shown only for more than one brand; a success with zero
                    // or one brand leaves its visibility unchanged.
                    if (brandListResponse != null && brandListResponse.list != null && brandListResponse.list.size() > 1) {
                        tabStrip.setBrandListData(brandListResponse.list);
                        tabStrip.setBrandViewVisible(true);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    super.onFailed(apiStatus);
                    ToastUtils.showToast(apiStatus.getMessage());
                    tabStrip.setBrandViewVisible(false);
                }
            });
        } else if (mExtra != null && mExtra.item != null && !TextUtils.isEmpty(mExtra.item.adId)) {
            V2OnSaleBrandListParam param = new V2OnSaleBrandListParam();
            param.adId = mExtra.item.adId;
            CategoryNetworks.getBrandListV2(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    BrandListResponse brandListResponse = (BrandListResponse) response;
                    if (brandListResponse != null && brandListResponse.list != null && brandListResponse.list.size() > 1) {
                        tabStrip.setBrandListData(brandListResponse.list);
                        tabStrip.setBrandViewVisible(true);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    super.onFailed(apiStatus);
                    ToastUtils.showToast(apiStatus.getMessage());
                    tabStrip.setBrandViewVisible(false);
                }
            });
        } else {
            tabStrip.setBrandViewVisible(false);
        }
    }

    private void shownEmpty() {
        mLoadingLayout.showNoDataError();
    }

    private void preLoading(int currentItem) {
        if (isLoading || goodListCacheBean == null || !goodListCacheBean.hasMore)
            return;

        if (currentItem < goodListCacheBean.goodItemTotal && mAdapter.getItemCount() > currentItem && mAdapter.getItemCount() - currentItem <= 6) {
            loadMore();
        }
    }

    private boolean isOdd() {
        boolean isOdd = true;
        if (goodListCacheBean.goodItemTotal % 2 == 0) {
            isOdd = true;
        } else {
            isOdd = false;
        }
        return isOdd;
    }

    /*
     * 在滑动到一定距离时， 才切换回到顶部的显示
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mLastY = -1;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // mLastY of -1 means no gesture is tracked, so the first MOVE after an UP or CANCEL
            // only records its position.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    final float y = event.getY();
                    if (mLastY >= 0) {
                        // Distance is measured from the previous MOVE event, not from the
                        // touch-down point, so only a fast drag of more than 20 px per event
                        // switches the boxes.
                        if (y > mLastY) {
                            float distance = y - mLastY;
                            if (distance > 20) {
                                // A finger moving down shows the go-to-top box; moving up shows
                                // the page progress box instead.
                                changeScrollTopView(true);
                            }
                        } else {
                            float distance = mLastY - y;
                            if (distance > 20) {
                                changeScrollTopView(false);
                            }
                        }
                    }
                    mLastY = y;
                }
                break;
            }
            return false;
        }
    };

    private void changeScrollTopView(boolean show) {
        // With no rows there is nothing to scroll back to, so neither box is shown.
        if (mDataSource.isEmpty())
            return;
        if (show) {
            gotoTopLayout.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);

        } else {
            gotoTopLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.VISIBLE);
        }
    }


    private void initData() {
        // A new manager and adapter are built on every call, including from onNewIntent, and the
        // adapter is attached before any data arrives.
        goodListManager = new GoodListManager();

        if (mExtra != null) {
            mIsFollowed = mExtra.isFollowed;
            mAdapter = new V2ProductItemRecyclerViewAdapter(this);
            // 不显示品牌logo
            mAdapter.setHideBrandLogo(true);
            // setFromType gets 102 when the isPMSList flag is set and 101 only for the cart flag
            // alone; non-PMS lists leave the adapter's default.
            if (mExtra.isPMSList()) {
                if (mExtra.isPMSList) {
                    mAdapter.setFromType(102);
                } else if (mExtra.isCartPMSList) {
                    mAdapter.setFromType(101);
                }
            }
            mAdapter.updateData(mDataSource);
            mAdapter.addFooterView(mFooterView);
            // The share model comes from the cache bean built in processData, which is why
            // processData must run first.
            mAdapter.setShareModel(goodListCacheBean.getShareModel());
            if (mExtra.item != null) {
                mAdapter.setZoneId(mExtra.item.adId);
                tabStrip.setAdId(mExtra.item.adId);
            }
            mRecyclerView.setAdapter(mAdapter);
            tabStrip.setIsPmsList(isPMSList());
            // Only this first load shows the blocking progress dialog; later loads rely on the
            // footer or the pull indicator.
            getData(true);
        }
    }

    /**
     * scrollPosition is the page number sent as pageNum: 1 replaces the list and any other value
     * appends to it.
     */
    public void requestGoodList(int scrollPosition, final boolean showProgress) {
        isLoading = true;

        VipAPICallback apiCallback = new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                // The dialog is dismissed before the early returns, so it closes even if the
                // adapter or list is gone.
                if (showProgress) {
                    SimpleProgressDialog.dismiss();
                }
                if (mAdapter == null) return;
                if (mRecyclerView == null) return;
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                stopLoadMore();
                List<BaseAdapterModel> lastGoodMode = new ArrayList<>();
                V2GoodsListResponse goodsListResponse;
                if (response != null) {
                    goodsListResponse = (V2GoodsListResponse) response;
                    List<V2Goods> goodsList = goodsListResponse.goodsList;
                    // On page 1 the list is cleared and swapAdapter with true recycles the old
                    // views; the first goods item is kept as the share image.
                    if (1 == scrollPosition) {
                        mDataSource.clear();
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.swapAdapter(mAdapter, true);
                        lastItem = null;
                        if (goodsList != null && !goodsList.isEmpty()) {
                            mFirstGoodByList = goodsList.get(0);
                        }
                        // The share button is visible only when the first page says the banner
                        // allows sharing.
                        if (goodsListResponse.brandAdInfo != null && goodsListResponse.brandAdInfo.isAllowShare) {
                            mShareBtn.setVisibility(View.VISIBLE);
                        } else {
                            mShareBtn.setVisibility(View.GONE);
                        }
                    }

                    if (goodsList != null) {
                        for (V2Goods goods : goodsList) {
                            BaseAdapterModel adapterModel = new BaseAdapterModel();
                            adapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                            adapterModel.setData(goods);
                            lastGoodMode.add(adapterModel);
                        }
                    }
                    // Page 1 fills the emptied list with addAll; later pages go through append so
                    // existing rows stay.
                    if (scrollPosition == 1) {
                        mAdapter.addAll(lastGoodMode);
                    } else {
                        mAdapter.append(lastGoodMode);
                    }
                    // Takes the larger of rows loaded and the server total, so the counter never
                    // drops below what is shown; e.g. 45 loaded against a total of 40 gives 45.
                    goodListCacheBean.goodItemTotal = Math.max(mDataSource.size(), goodsListResponse.total);
                    // More pages exist while pageNum is below pageTotal; e.g. page 2 of 3 allows
                    // another load-more, page 3 of 3 does not.
                    goodListCacheBean.hasMore = goodsListResponse.pageNum < goodsListResponse.pageTotal;
                    // Checks the stored start rather than scrollPosition, so the banner is
                    // refreshed only while the cache bean is on page 1.
                    if (goodListCacheBean.param.start == 1) {
                        setHeaderImage(goodsListResponse.brandAdInfo);
                    }

                    if (mExtra.isPMSList() && goodListCacheBean.param.start == 1) {
                        String title = null;
                        // Any missing list, item or tip along this chain lands in the catch,
                        // leaving title null and the header text unchanged.
                        try {
                            V2Goods goodItem = goodsList.get(0);
                            title = goodItem.pmsInfo.activeTips.get(0).msg;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(title)) {
                            tvHeaderTitle.setText(title);
                        }
                    }
                }
                // The steps below run even for a null response, so the progress, counters and
                // loading state are always settled.
                FLowerSupport.hideProgress(V2ProductRecycleViewActivity.this);

                if (null != goodTotal) {
                    goodTotal.setText(String.valueOf(goodListCacheBean.goodItemTotal));
                }
                if (tabStrip != null) {
                    tabStrip.setCacheBean(goodListCacheBean);
                }
                if (scrollPosition == 1) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                mLoadingLayout.showSuccess();
                // The end marker appears only when no pages remain and some goods are shown; an
                // empty result goes to the no-data view instead.
                if (!goodListCacheBean.hasMore && !mDataSource.isEmpty()) {
                    showEndView(true);
                }
                if (mDataSource.isEmpty()) {
                    mTopView.setVisibility(View.GONE);
                    shownEmpty();
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                if (showProgress) {
                    SimpleProgressDialog.dismiss();
                }
                super.onFailed(apiStatus);
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(apiStatus.getCode(), apiStatus.getMessage());
                FLowerSupport.hideProgress(V2ProductRecycleViewActivity.this);
                isLoading = false;
                stopLoadMore();

                // Status 103 on the first page shows the error layout, whose refresh listener
                // retries; otherwise an adapter with no items shows the empty view.
                if (103 == apiStatus.getCode() && goodListCacheBean.param.start == 1) {
                    mLoadingLayout.showError();
                } else if (mAdapter != null && mAdapter.getAdapterItemCount() == 0) {
                    shownEmpty();
                    mTopView.setVisibility(View.GONE);
                }
                // A failed later page is requested again by the next load-more.
                if (scrollPosition > 1 && goodListCacheBean.param.start == scrollPosition) {
                    // E.g. page 4 failing sets start back to 3, so the next loadMore raises it to
                    // 4 again; a later successful load has already moved start, so it is left
                    // alone.
                    goodListCacheBean.param.start--;
                }
            }
        };

        if (scrollPosition == 1) {
            // Hides the end marker from a previous list before the first page of a new one
            // arrives.
            showEndView(false);
        }
        // 如果要使用pms list
        if (mExtra.isPMSList()) {
            // PMS requests send prices as integers; a price string that does not parse is silently
            // dropped rather than failing the request.
            PmsProductListParam param = new PmsProductListParam();
            param.pageNum = scrollPosition;
            param.pageSize = 20;
            param.sort = goodListCacheBean.param.sort;
            param.actId = mExtra.actId;
            if (!TextUtils.isEmpty(goodListCacheBean.maxPrice)) {
                try {
                    param.priceEnd = Integer.parseInt(goodListCacheBean.maxPrice);
                } catch (Exception e) {
                    // do nothing
                }
            }
            if (!TextUtils.isEmpty(goodListCacheBean.minPrice)) {
                try {
                    param.priceStart = Integer.parseInt(goodListCacheBean.minPrice);
                } catch (Exception e) {
                    // do nothing
                }
            }
            if (goodListCacheBean.getSelectedCategorys() != null) {
                param.cateIdThree = goodListCacheBean.getSelectedCategoryIds();
            }
            if (goodListCacheBean.selectedPriceTag != null) {
                param.priceTagId = goodListCacheBean.selectedPriceTag.priceTagId;
            }
            if (goodListCacheBean.selectedBrandSns != null && !goodListCacheBean.selectedBrandSns.isEmpty()) {
                // Selected brands are sent as one comma-joined string of brand numbers.
                param.brandStoreSn = TextUtils.join(",", goodListCacheBean.selectedBrandSns);
            }
            if (showProgress) {
                SimpleProgressDialog.show(this);
            }
            GoodListManager.requestPMSProductList(param, apiCallback);
        } else {
            //处理正常的品牌商品
            V2ProductListParam productListParam = new V2ProductListParam();
            productListParam.pageNum = scrollPosition;
            productListParam.pageSize = 20;
            // The plain list sends the price strings as typed, with no parsing.
            productListParam.priceEnd = goodListCacheBean.maxPrice;
            productListParam.priceStart = goodListCacheBean.minPrice;
            // A single brand is queried by brand number, otherwise by ad id; the value is also
            // stored on the cache bean, which the follow button reads.
            if (mExtra.isSingleBrand && !TextUtils.isEmpty(mExtra.brandSn)) {
                productListParam.brandStoreSn = mExtra.brandSn;
                goodListCacheBean.brandStoreSn = productListParam.brandStoreSn;
            } else if (mExtra.item != null) {
                productListParam.adId = mExtra.item.adId;
                goodListCacheBean.adId = productListParam.adId;
            }
            productListParam.sort = goodListCacheBean.param.sort;
            productListParam.sizeIds = StringUtil.appendSize(goodListCacheBean.selectedSize);
            if (goodListCacheBean.getSelectedCategorys() != null) {
                productListParam.cateIdThree = goodListCacheBean.getSelectedCategoryIds();
            }

            // A brand selection from the filter replaces the extra's brand in the request, though
            // the cache bean keeps the extra's brand for following.
            if (goodListCacheBean.selectedBrandSns != null && !goodListCacheBean.selectedBrandSns.isEmpty()) {
                productListParam.brandStoreSn = TextUtils.join(",", goodListCacheBean.selectedBrandSns);
            }
            if (showProgress) {
                SimpleProgressDialog.show(this);
            }
            GoodListManager.requestProdectListV2(productListParam, apiCallback);
        }
    }

    private void requestCategory() {
        // Failure is left to the base callback; only success refreshes the strip so it can show
        // the category data held in the cache bean.
        VipAPICallback apiCallback = new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tabStrip != null) {
                    tabStrip.refreshViewsState();
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
            }
        };
        if (mExtra.isPMSList()) {
            PmsCategoryParam param = new PmsCategoryParam();
            param.actId = mExtra.actId;
            GoodListManager.requestPMSGoodCategory(goodListCacheBean, param, apiCallback);
        } else {
            V2SearchCategoryParam categoryParam = new V2SearchCategoryParam();
            // A non-PMS list with neither a brand number nor an ad item sends no category request
            // at all.
            if (mExtra != null && mExtra.isSingleBrand && !TextUtils.isEmpty(mExtra.brandSn)) {
                categoryParam.brandStoreSn = mExtra.brandSn;
                GoodListManager.requestGoodCategoryV2(goodListCacheBean, categoryParam, apiCallback);
            } else if (mExtra != null && mExtra.item != null) {
                categoryParam.adId = mExtra.item.adId;
                GoodListManager.requestGoodCategoryV2(goodListCacheBean, categoryParam, apiCallback);
            }
        }
    }

    private void initTitle() {
        if (mExtra != null && !TextUtils.isEmpty(mExtra.title)) {
            tvHeaderTitle.setText(mExtra.title);
        }
    }


    @Override
    public void onDestroy() {
        // Listeners are released before the base teardown; the scroll counters are still reported
        // after it, since they are plain fields.
        release();
        super.onDestroy();
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpUtils.cpClickSlidGoods1(mMaxVisibleCount);
    }

    private void release() {
        if (goodListCacheBean != null) {
            goodListCacheBean.clear();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setBackClickListener(null);
            mLoadingLayout.setRefreshClickListener(null);
        }
        if (null != mRecyclerView) {
            // Removing scroll and touch listeners and detaching adapter and layout manager stops
            // callbacks from reaching views after destruction.
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.setAdapter(null);
            mRecyclerView.setLayoutManager(null);
            mRecyclerView.setOnTouchListener(null);
        }

        touchListener = null;
    }

    /**
     * 购物车的方法
     */
    private void initCart() {
    }

    /**
     * 注册广播的地方
     */
    @Override
    public String[] listReceiveActions() {
        // Five actions are registered, but onMessageReceive acts only on the cart and token ones
        // and on login success; the rest reach only the base class.
        return new String[]{CartActionConstants.CART_REFRESH, SessionActionConstants.SESSION_LOGIN_SUCCESS, "api_token_error", CartActionConstants.CART_TIMER_REFRESH, "CART_ADD_SUCCESS"};
    }

    @Override
    protected void onMessageReceive(String action, int taskCode, String errorCode, Serializable data) {
        super.onMessageReceive(action, taskCode, errorCode, data);
        if (CartActionConstants.CART_REFRESH.equals(action) || "api_token_error".equals(action)
                || CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            // 购物车刷新的动作要触发的代码
            initCart();
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            // 本地广播，session更新接收的方法
            requestGoodList(goodListCacheBean.param.start, false);
        }
    }

    public void gotoShare() {
        // Sharing needs an ad id, so brand-number lists without an ad item do nothing here.
        if (mExtra == null || mExtra.item == null || TextUtils.isEmpty(mExtra.item.adId)) {
            return;
        }
        try {
            String title = getString(R.string.share_list_title);
            String brand = getString(R.string.app_name);
            // The header title, when set, names the shared list; otherwise the app name is used.
            if (!TextUtils.isEmpty(tvHeaderTitle.getText())) {
                brand = tvHeaderTitle.getText().toString();
            }
            String content = brand + getString(R.string.share_list_content);
            // The first goods image from page 1 is preferred; without one a default image path
            // from ShareUtils is used.
            String imgUrl = (mFirstGoodByList != null && !TextUtils.isEmpty(mFirstGoodByList.goodsImage) ? mFirstGoodByList.goodsImage : ShareUtils.getDefaultImgPath(this));
            // The title is URL-encoded as UTF-8 so spaces and non-ASCII text stay valid in the
            // query string.
            String jumpUrl = "https://www.shop.example/#/product/list?title=" + URLEncoder.encode(brand, "UTF-8") + "&adId="
                    + mExtra.item.adId;
            WebObject webObject = new WebObject.Builder().setTitle(title).setContent(content).setImgUrl(imgUrl).setJumpUrl(jumpUrl).build();
            // The callback reports a share event as JSON; shareType 1, 2 and 3 each set a platform
            // id, and any other type leaves it unset.
            ISDKShareSupport.share(this, webObject, (shareType) -> {
                ShareResultPropety resultPropety = new ShareResultPropety();
                resultPropety.share_status = "0";
                resultPropety.return_results = "分享成功";
                resultPropety.page_origin = "0";
                if (shareType == 1) {
                    resultPropety.share_platform_id = "1";
                } else if (shareType == 2) {
                    resultPropety.share_platform_id = "7";
                } else if (shareType == 3) {
                    resultPropety.share_platform_id = "8";
                }
                Gson gson = new Gson();
                String json = gson.toJson(resultPropety);
                CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, json);
            });
        } catch (Exception e) {

        }
    }

    /**
     * Both the header back button and the system back key return RESULT_OK with a true flag under
     * the same intent key.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("key_intent_data", true);
        setResult(RESULT_OK, intent);
    }


    public void scrollToTop() {
        if (mRecyclerView != null) {
            // The smooth scroll starts the motion, and the jump 200 ms later makes sure a long
            // list ends exactly at the top before the box is hidden.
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
            case R.id.btn_head_back:
                setResult();
                finish();
                break;
            case R.id.cart_layout:
                MineController.gotoCartPage(this);
                break;
            case R.id.goto_top_layout:
                if (mScrollLayout != null) {
                    // The scrollable header is reset as well as the list, so the banner is visible
                    // again after going to the top.
                    mScrollLayout.scrollTo(0, 0);
                }
                scrollToTop();
                CpUtils.cpBackToTop();
                break;
            case R.id.btn_header_mine:
                MineController.gotoMinePage(this, 1);
                break;
            case R.id.btn_header_share:
                gotoShare();
                break;
            case R.id.btn_fav_brand:
                // The brand number comes from the cache bean, set only when a single-brand list is
                // requested; without it the button does nothing.
                final String brandId = goodListCacheBean.brandStoreSn;
                if (TextUtils.isEmpty(brandId))
                    return;
                // Login is checked first, and only a successful call changes the icon and the
                // flag; a failure leaves both as they were.
                AccountHelper.checkLogin(this, new AccountHelper.AccountCallback() {
                    @Override
                    public void UserInfo(boolean isLogin, UserEntity userInfo) {
                        if (isLogin) {
                            if (mIsFollowed) {
                                FollowNetworks.deleteBrandV2(brandId, new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        mTitleFavView.setImageResource(R.drawable.ic_details_unfav);
                                        ToastUtils.showToast(getString(R.string.toast_cancel_fav));
                                        mIsFollowed = false;
                                        CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU, "{\"guanzhu_id\":\"2\"}");
                                        // Other screens are told through a local broadcast that
                                        // the set of followed brands changed.
                                        LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");
                                    }
                                });
                            } else {
                                FollowNetworks.addBrandV2(brandId, new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        mTitleFavView.setImageResource(R.drawable.ic_details_fav);
                                        mIsFollowed = true;
                                        ToastUtils.showToast(getString(R.string.toast_add_fav));
                                        CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU, "{\"guanzhu_id\":\"1\"}");
                                        LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.back_to_home:
                CartSupport.goHome(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results are handled; a cancelled brand picker keeps the current
        // selection.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case BrandDrawerLayoutActivity.REQUEST_CODE_BRAND_FILTER: //品牌
                // Missing result data clears the brand selection, and the list is reloaded from
                // page 1 with the new filter.
                ArrayList<String> brandIds = data != null ? data.getStringArrayListExtra("key_intent_data") : null;
                goodListCacheBean.setSelectedBrandSns(brandIds);
                goodListCacheBean.param.start = 1;
                requestGoodList(goodListCacheBean.param.start, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the base back handling, and any failure there falls back to
        // finish().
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
     * Buffer for a staggered layout, sized once to its span count and reused on every scroll.
     */
    private int lastPositions[];
    private int lastVisibleItemPosition;// 上滑的时候，最后一个可见的item的位置

    private int getLastVisibleItemPosition() {
        // GridLayoutManager is checked before LinearLayoutManager since a grid is also a linear
        // manager; a manager of neither type returns the previous value.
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
            for (int i = 0; i < lastPositions.length; i++) {
                // Staggered layouts give one last position per span, and the largest one wins,
                // starting from the previous result.
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, lastPositions[i]);
            }
        }
        return lastVisibleItemPosition;
    }


    @Override
    public void filterChanged() {
        // Shows the global progress that both request callbacks hide, then reloads the current
        // start page with the new filter.
        FLowerSupport.showProgress(this);
        requestGoodList(goodListCacheBean.param.start, false);
        mTopView.setVisibility(View.GONE);
    }

    /**
     * Serializable intent payload; its fields choose between the brand, ad and PMS list modes and
     * seed the title and follow state.
     */
    public static class Extra extends BaseExtra {

        public String title;
        public String actId;
        public SalesADDataItemV2 item;

        public boolean isSingleBrand;
        //品牌编号
        public String brandSn;
        // 是否已经进行关注
        public boolean isFollowed;

        public int cpFrom;

        // pms 分会场 用 true
        public boolean isPMSList = false;

        public boolean isCartPMSList = false;


        public boolean isPMSList() {
            // Either PMS flag counts only with a non-empty activity id; e.g. isCartPMSList true
            // with an empty actId falls back to the brand or ad list.
            return (isCartPMSList || isPMSList) && !TextUtils.isEmpty(actId);
        }
    }

    @Override
    public ShareModel getShareModel() {
        return new ShareModel();
    }
}
