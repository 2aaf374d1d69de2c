/*
 * Shows a two-column product list for one category, loaded page by page through
 * GoodCategoryListManager into the shared goodCategoryListCacheBean, whose totalList backs the
 * adapter. onCreateView binds the views and list listeners, onViewCreated reads the category from
 * the activity intent and sends the first refresh, and onResume and cart broadcasts restart the
 * header countdown. The in-stock, price and discount header toggles rewrite the request params and
 * send a refresh. Scrolling near the end, pull-up and a subcategory broadcast also send requests,
 * and every request goes through requestGoodCategoryList, which sends nothing new while
 * mRequesting is set. A touch listener swaps the go-to-top button with the item count display, and
 * onDestroy passes the last and largest visible counts to CpUtils.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseFragment;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.model.page.GoodCategoryListExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.XListView;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.ProductListAdapter;
import com.jalsalia.vshhc.sale.manager.GoodCategoryListManager;
import com.jalsalia.vshhc.sale.model.Sort;
import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;
import com.jalsalia.vshhc.sale.model.response.BoxCategoryModel;
import com.jalsalia.vshhc.sale.model.response.BoxChildModel;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoodCategoryListFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {

    XListView productsLV;
    LoadingLayout mLoadingLayout;
    private LinearLayout hasGoodView;
    private LinearLayout discountView;
    private LinearLayout priceView;
    private ImageView ivPrice;
    private ImageView ivDiscount;
    private RelativeLayout categoryView;
    private RelativeLayout gotoTopLayout;
    private RelativeLayout pageProgressLayout;
    /**
     * Sort state for the discount column: 0 means off, 2 ascending, 3 descending. changeStatus
     * cycles it, refreshViewsState maps it to an icon and updateSortParam maps it to the sort
     * JSON.
     */
    private int discountStatus;
    View mTopView;
    /**
     * In-stock filter toggle; when true, updateSortParam sends hasStock "1", otherwise hasStock is
     * cleared to null.
     */
    private boolean hasGoodStatus = false;
    //统计
    private TextView goodCount;
    private TextView goodTotal;
    //List Param
    GoodCategoryListCacheBean goodCategoryListCacheBean = new GoodCategoryListCacheBean();
    ProductListAdapter productListAdapter;
    /**
     * Guards against overlapping requests. A page load made while this is true is dropped; a
     * refresh is held in mRefreshPending and sent once the current request ends. isLoading only
     * stops preLoading from firing again.
     */
    AtomicBoolean mRequesting = new AtomicBoolean(false);
    boolean mRefreshPending = false;
    private ImageView ivHasGood;
    /**
     * Sort state for the price column, using the same 0, 2 and 3 values as discountStatus.
     */
    private int priceStatus;
    private TimeTickerView mTvTimeRest;
    private TextView tvHeaderTitle;
    boolean isLoading = false;
    /**
     * mVisibleCount is the item count shown at the latest scroll and mMaxVisibleCount the largest
     * seen; onDestroy passes both to CpUtils.
     */
    private int mVisibleCount = 0;
    private int mMaxVisibleCount = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_good_category_list, container, false);
        initView(v);
        // Must run after initView, which assigns productsLV.
        initListView();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so productsLV and the header views exist before the adapter is
        // set and the first request is sent.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown on each resume, since the cart's remaining time keeps changing
        // while the fragment is off screen.
        initCart();
    }

    private void initView(View rootView){
        productsLV = (XListView) rootView.findViewById(R.id.aslv_product_list);
        mTvTimeRest = (TimeTickerView) rootView.findViewById(R.id.iv_header_resttime);
        tvHeaderTitle = (TextView) rootView.findViewById(R.id.tv_header_title);
        hasGoodView = (LinearLayout) rootView.findViewById(R.id.goodlist_header_has_good_layout);
        ivHasGood = (ImageView) rootView.findViewById(R.id.iv_item_header_has_good);
        priceView = (LinearLayout) rootView.findViewById(R.id.goodlist_header_price_layout);
        ivPrice = (ImageView) rootView.findViewById(R.id.iv_item_header_price);
        discountView = (LinearLayout) rootView.findViewById(R.id.goodlist_header_discount_layout);
        ivDiscount = (ImageView) rootView.findViewById(R.id.iv_item_header_discount);
        mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        categoryView = (RelativeLayout) rootView.findViewById(R.id.goodlist_header_subcategory_layout);
        categoryView.setVisibility(View.VISIBLE);
        mTopView = rootView.findViewById(R.id.goto_top_view);
        gotoTopLayout = (RelativeLayout) rootView.findViewById(R.id.goto_top_layout);
        pageProgressLayout = (RelativeLayout) rootView.findViewById(R.id.page_progress_layout);
        goodCount = (TextView) rootView.findViewById(R.id.tv_good_count);
        goodTotal = (TextView) rootView.findViewById(R.id.tv_good_total);
        hasGoodView.setOnClickListener(swtichlistener);
        priceView.setOnClickListener(swtichlistener);
        discountView.setOnClickListener(swtichlistener);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) hasGoodView.getLayoutParams();
        hasGoodView.setLayoutParams(layoutParam);
        // Picks the drawable from the current hasGoodStatus, so a view recreated on the same
        // fragment instance keeps the toggle's look.
        int backgroundRes = hasGoodStatus ? R.drawable.goodlist_radio_has_good : R.drawable.goodlist_radio_has_good_bg;
        ivHasGood.setBackgroundDrawable(getResources().getDrawable(backgroundRes));
        rootView.findViewById(R.id.btn_head_back).setOnClickListener(this);
        rootView.findViewById(R.id.cart_layout).setOnClickListener(this);
        rootView.findViewById(R.id.btn_header_share).setOnClickListener(this);
        rootView.findViewById(R.id.goto_top_layout).setOnClickListener(this);
        categoryView.setOnClickListener(this);
    }

    private void initListView(){
        productsLV.setPullLoadEnable(true);
        // Pull-to-refresh is off; refreshes come from the header toggles, the retry button and the
        // subcategory broadcast.
        productsLV.setPullRefreshEnable(false);
        productsLV.setXListViewListener(this);
        productsLV.setOnScrollListener(scrollListener);
        productsLV.setOnTouchListener(touchListener);
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // An empty list shows "--" and returns early, so preLoading never reads the count of
            // an empty adapter.
            if (productListAdapter == null || productListAdapter.getCount() <= 0) {
                goodCount.setText(String.valueOf("--"));
                return;
            }
            int count = productsLV.getLastVisiblePosition();
            // preLoading gets the raw row index, before it is doubled into an item count.
            preLoading(count);
            if (productListAdapter.getCount() > count) {
                count = count * 2; //column 2
            } else {
                if (isOdd()) {
                    count = productListAdapter.getCount() * 2;
                } else {
                    count = productListAdapter.getCount() * 2 - 1;
                }
            }
            // Clamps to the server total so the shown count never exceeds it.
            if (count > goodCategoryListCacheBean.goodItemTotal) {
                count = goodCategoryListCacheBean.goodItemTotal;
            }
            goodCount.setText(String.valueOf(count));
            if (mMaxVisibleCount < count) {
                mMaxVisibleCount = count;
            }
            mVisibleCount = count;
        }
    };

    /**
     * Sends a page load when the last visible row is exactly three rows before the end of the
     * loaded rows. For example, with 20 rows that is last visible position 17. It is skipped while
     * isLoading is set, when hasMore is false, or when the position is at or past the loaded rows
     * or the total.
     */
    private void preLoading(int lastVisiblePosition) {
        if (!isLoading && goodCategoryListCacheBean.hasMore && lastVisiblePosition < goodCategoryListCacheBean.goodItemTotal && productListAdapter.getCount() > lastVisiblePosition) {
            if (productListAdapter.getCount() - lastVisiblePosition == 3) {     //差3行时提前加载
                requestGoodCategoryList(false);
                // Set even when requestGoodCategoryList drops the call because a request is
                // already running; that request's callback clears the flag.
                isLoading = true;
            }
        }
    }

    /**
     * Returns true when goodItemTotal is even; onScroll then counts both slots of the last row as
     * filled.
     */
    private boolean isOdd() {
        int total = goodCategoryListCacheBean.goodItemTotal;
        boolean evenNumber = total % 2 == 0;
        return evenNumber;
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // -1 means no gesture is in progress, so the first MOVE after a DOWN-less start only
        // records its Y.
        private float mLastY = -1; // 上一次触摸时的Y坐标
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // ACTION_MASK strips the pointer index bits, so multi-touch variants match the plain
            // actions.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float nowY = event.getY();
                    // The 20-pixel threshold compares two consecutive move events, not the whole
                    // drag. A finger moving down shows the go-to-top button, and moving up shows
                    // the item count.
                    if (mLastY >= 0) {
                        if (nowY > mLastY) {          //下拉
                            if (20 < (nowY - mLastY)) {
                               changeScrollTopView(true);
                            }
                        } else {          //上拉
                            if (20 < (mLastY - nowY)) {
                                changeScrollTopView(false);
                            }
                        }
                    }
                    mLastY = nowY;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    break;
            }
            // Returning false leaves the event to the list, so scrolling still works.
            return false;
        }
    };

    /**
     * INVISIBLE rather than GONE keeps both views' space in the layout while they swap.
     */
    private void changeScrollTopView(boolean isScrollToTop){
        if(isScrollToTop){
            gotoTopLayout.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.INVISIBLE);
        }else{
            gotoTopLayout.setVisibility(View.INVISIBLE);
            pageProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // If the extra is absent, the bean keeps its default category fields. The first request is
        // then skipped whenever categoryName is empty.
        GoodCategoryListExtra goodCategoryListExtra = (GoodCategoryListExtra) getActivity().getIntent().
                getSerializableExtra("key_intent_data");
        if (goodCategoryListExtra != null) {
            goodCategoryListCacheBean.categoryId = goodCategoryListExtra.mCategoryId;
            goodCategoryListCacheBean.categoryName = goodCategoryListExtra.mCategoryName;
            goodCategoryListCacheBean.brandId = goodCategoryListExtra.mBrandId;
            goodCategoryListCacheBean.brandIdTwo = goodCategoryListExtra.mBrandIdTwo;
        }
        goodCategoryListCacheBean.warehouse = AppConfig.getWareHouse();
        // Resets boxLists to a single entry whose hidden child carries the category name, and
        // marks that name as the selected subcategory.
        goodCategoryListCacheBean.boxLists.clear();
        BoxCategoryModel boxCategoryModel = new BoxCategoryModel();
        boxCategoryModel.title ="";
        BoxChildModel model = new BoxChildModel();
        model.isShow = false;
        model.message = goodCategoryListCacheBean.categoryName;
        boxCategoryModel.message1 = model;
        goodCategoryListCacheBean.boxLists.add(boxCategoryModel);
        goodCategoryListCacheBean.selectedSubcategoryName =goodCategoryListCacheBean.categoryName;
        // The adapter receives the bean's totalList, share model and param, the same objects that
        // requests fill and read.
        productListAdapter = new ProductListAdapter(getActivity(), goodCategoryListCacheBean.totalList, goodCategoryListCacheBean.getShareModel(), null, goodCategoryListCacheBean.param, 0);
        productsLV.setAdapter(productListAdapter);
        initTitle();
        // Without a category name no request is sent, and the list stays empty until a retry or a
        // subcategory broadcast.
        if (!TextUtils.isEmpty(goodCategoryListCacheBean.categoryName)) {
            FLowerSupport.showProgress(getActivity());
            requestGoodCategoryList(true);
        }
    }

    private void initListener() {
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the error layout sends a full refresh.
                requestGoodCategoryList(true);
            }
        });
        mLoadingLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.goHome(getActivity());
                getActivity().finish();
            }
        });
    }

    View.OnClickListener swtichlistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Order matters: the status is changed first, then the icons and the request params
            // are derived from it, and then the refresh is sent.
            changeStatus(v);
            refreshViewsState();
            updateSortParam();
            FLowerSupport.showProgress(getActivity());
            requestGoodCategoryList(true);
        }
    };

    /**
     * Each sort cycles 0 to 2 to 3 and back to 0. Price and discount exclude each other: starting
     * a price sort from 0 resets discountStatus, and starting a discount sort from 0 resets
     * priceStatus. For example, with discount at 3, a price click sets price to 2 and discount to
     * 0.
     */
    private void changeStatus(View v) {
        switch (v.getId()) {
            case R.id.goodlist_header_price_layout:
                if (priceStatus == 0) {
                    priceStatus = 2;
                    discountStatus = 0;
                    break;
                } else if (priceStatus == 2) {
                    priceStatus = 3;
                    break;
                } else if (priceStatus == 3) {
                    priceStatus = 0;
                    break;
                }
                // any other price state falls through to the discount handling
            case R.id.goodlist_header_discount_layout:
                if (discountStatus == 0) {
                    discountStatus = 2;
                    priceStatus = 0;
                } else if (discountStatus == 2) {
                    discountStatus = 3;
                } else if (discountStatus == 3) {
                    discountStatus = 0;
                }
                break;
            case R.id.goodlist_header_has_good_layout:
                // Flips the filter and fires an analytics event with on_sale_id "1" when it is
                // turned on and "2" when it is turned off.
                hasGoodStatus = !hasGoodStatus;
                if (hasGoodStatus) {
                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_ON_SALE, "on_sale_id", "1");
                } else {
                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_ON_SALE, "on_sale_id", "2");
                }
                break;
        }
    }

    private void refreshViewsState() {
        ivHasGood.setBackgroundResource(hasGoodStatus ? R.drawable.goodlist_radio_has_good : R.drawable.goodlist_radio_has_good_bg);
        // Status 3, and any value not handled above, shows the down arrow.
        switch (priceStatus) {
            case 0:
                ivPrice.setBackgroundResource(R.drawable.goodlist_sort_bg);
                break;
            case 2:
                ivPrice.setBackgroundResource(R.drawable.goodlist_sort_up);
                break;
            case 3:
            default:
                ivPrice.setBackgroundResource(R.drawable.goodlist_sort_down);
                break;
        }
        switch (discountStatus) {
            case 0:
                ivDiscount.setBackgroundResource(R.drawable.goodlist_sort_bg);
                break;
            case 2:
                ivDiscount.setBackgroundResource(R.drawable.goodlist_sort_up);
                break;
            case 3:
            default:
                ivDiscount.setBackgroundResource(R.drawable.goodlist_sort_down);
                break;
        }
    }

    private void updateSortParam(){
        //有货
        if(hasGoodStatus){
            goodCategoryListCacheBean.param.hasStock = "1";
        }else{
            goodCategoryListCacheBean.param.hasStock = null;
        }

        // With both sorts off, sort is null, so the request carries no sort field.
        if(priceStatus == 0 && discountStatus == 0){
            goodCategoryListCacheBean.param.sort = null;        //sort
        }else{
            // Only the active sort field is set. For example, priceStatus 3 gives a Sort with only
            // merchandise_jalsalia_price = "desc". Gson leaves null fields out of the JSON by
            // default.
            Sort sort = new Sort();
            switch(priceStatus){
                case 2:
                    sort.merchandise_jalsalia_price = "asc";
                    break;
                case 3:
                    sort.merchandise_jalsalia_price = "desc";
                    break;
            }
            switch(discountStatus){
                case 2:
                    sort.merchandise_agio = "asc";
                    break;
                case 3:
                    sort.merchandise_agio = "desc";
                    break;
            }
            goodCategoryListCacheBean.param.sort = new Gson().toJson(sort);        //sort
        }
    }

    private void requestGoodCategoryList(final boolean isrefresh) {
        if (!mRequesting.get()) {
            // Copies the category and brand into param on every call, since param is what the
            // manager sends.
            goodCategoryListCacheBean.param.exhibitionCateIdThree = goodCategoryListCacheBean.categoryId;
            goodCategoryListCacheBean.param.brandId = goodCategoryListCacheBean.brandId;
            // Set before the asynchronous call, so any call made during the request takes the else
            // branch.
            mRequesting.set(true);
            GoodCategoryListManager.requestGoodList(goodCategoryListCacheBean, isrefresh, new VipAPICallback(){
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    // Cleared first so that requestPendingRefresh, at the end of this callback,
                    // can send the queued refresh.
                    mRequesting.set(false);
                    FLowerSupport.hideProgress(getActivity());
                    mTopView.setVisibility(View.VISIBLE);
                    isLoading = false;
                    // A refresh marks the list's refresh as succeeded, while a page load only
                    // stops the refresh state; both stop the load-more footer.
                    if (isrefresh) {
                        productsLV.setRefreshSucess();
                    }else{
                        productsLV.stopRefresh();
                    }
                    productsLV.stopLoadMore();
                    productListAdapter.notifyDataSetChanged();
                    initGoodList();
                    initFloatProgress();
                    // Runs last, so a queued refresh starts only after this result is shown.
                    requestPendingRefresh();
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    super.onFailed(error);
                    mRequesting.set(false);
                    isLoading = false;
                    ToastUtils.showToast(error.getCode(), error.getMessage());
                    FLowerSupport.hideProgress(getActivity());
                    productsLV.stopRefresh();
                    productsLV.stopLoadMore();
                    // The error layout appears only when nothing is loaded yet; a failed page load
                    // keeps the existing rows.
                    if (goodCategoryListCacheBean.totalList== null || goodCategoryListCacheBean.totalList.size() <= 0) {
                        mLoadingLayout.showError();
                        mTopView.setVisibility(View.GONE);
                    }
                    requestPendingRefresh();
                }
            });
        } else if (isrefresh) {
            mRefreshPending = true;
        }
    }

    private void requestPendingRefresh() {
        if (mRefreshPending) {
            // Cleared before the call, so the new request does not repeat itself unless another
            // refresh arrives while it runs.
            mRefreshPending = false;
            requestGoodCategoryList(true);
        }
    }

    final void initFloatProgress(){
        // Shows the server's total next to the visible count that onScroll updates.
        goodTotal.setText(String.valueOf(goodCategoryListCacheBean.goodItemTotal));
    }

    final void initGoodList(){
        if (goodCategoryListCacheBean.totalList != null && goodCategoryListCacheBean.totalList.size() > 0) {
            productListAdapter.notifyDataSetChanged();
        } else {
            // An empty result swaps the list for the no-data layout.
            mLoadingLayout.showNoDataError();
        }
    }

    private void initCart(){
        // Divides the controller's remaining time by 1000 before starting the ticker; for example,
        // 90500 becomes 90. A value of 0 or less hides and stops the ticker.
        long restTime = CartCreator.getCartController().getRemainingTime() / 1000;
        if (restTime > 0) {
            mTvTimeRest.setVisibility(View.VISIBLE);
            mTvTimeRest.start(restTime);
        } else {
            mTvTimeRest.setVisibility(View.GONE);
            mTvTimeRest.stop();
        }
    }

    private void initTitle(){
        // An empty name keeps the title set in the layout.
        if (!TextUtils.isEmpty(goodCategoryListCacheBean.categoryName)) {
            tvHeaderTitle.setText(goodCategoryListCacheBean.categoryName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it does not keep counting after the fragment is gone.
        mTvTimeRest.stop();
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpUtils.cpClickSlidGoods1(mMaxVisibleCount);
    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{CartActionConstants.CART_REFRESH,   //购物车更新
                CartActionConstants.CART_TIMER_REFRESH,         //刷新计时器
                "SUBCATEGORY_SELECTED_COMPELTE"       //选择二级分类
        };
    }

    @Override
    protected void onMessageReceive(String action, int resultCode, String message, Serializable data) {
        super.onMessageReceive(action, resultCode, message, data);
        // Both cart actions restart the countdown, and a subcategory selection sends a refresh
        // built from the bean's current params.
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            initCart();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        } else if("SUBCATEGORY_SELECTED_COMPELTE".equals(action)){
            requestGoodCategoryList(true);
        }
    }

    /**
     * Shares the header title with fixed title and content strings. The image starts as
     * ShareUtils' default and is replaced by the first product's imagePrefixURL when every step of
     * that chain is non-null and the URL is non-empty. The link starts as a download page and is
     * replaced by the share model's URL when a share model exists.
     */
    public void gotoShare() {
        String title = getString(R.string.share_list_title);
        String content = tvHeaderTitle.getText() + getString(R.string.share_list_content);
        // Packs the title and content into one string as the a= and b= pairs.
        String extra = "a=" + title + "&b=" + content;
        String imageUrl = ShareUtils.getDefaultImgPath(getActivity());
        if (goodCategoryListCacheBean != null) {
            if (goodCategoryListCacheBean.totalList != null && goodCategoryListCacheBean.totalList.size() > 0) {
                if (goodCategoryListCacheBean.totalList.get(0) != null) {
                    if (goodCategoryListCacheBean.totalList.get(0).goodDouble != null) {
                        if (goodCategoryListCacheBean.totalList.get(0).goodDouble[0] != null) {
                            if (!TextUtils.isEmpty(goodCategoryListCacheBean.totalList.get(0).goodDouble[0].imagePrefixURL)) {
                                imageUrl = goodCategoryListCacheBean.totalList.get(0).goodDouble[0].imagePrefixURL;
                            }
                        }
                    }
                }
            }
        }
        String url = "http://m.shop.example/app/download?warehouse=";
        if (goodCategoryListCacheBean != null && goodCategoryListCacheBean.getShareModel() != null) {
            url = goodCategoryListCacheBean.getShareModel().getShareUrl("http://m.shop.example/app/brand?");
        }
        ShareUtils.startShare(getActivity(),
                "YOUR_SHARE_APP_ID",
                title,
                content,
                extra,
                imageUrl,
                url,
                null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_header_share:
                gotoShare();
                break;
            case R.id.btn_head_back:
                getActivity().finish();
                break;
            case R.id.cart_layout:
                MineController.gotoCartPage(getActivity());
                break;
            case R.id.goto_top_layout:
                // Jumps straight to the first row.
                productsLV.setSelection(0);
                break;
            case R.id.goodlist_header_subcategory_layout:
                // Hands the bean to the category page, along with the current category and params.
                MineController.gotoCategoryListPage(getActivity(), goodCategoryListCacheBean);
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestGoodCategoryList(true);
    }

    @Override
    public void onLoadMore() {
        // When hasMore is false no request is sent; the list stops its indicators and shows the
        // end view instead.
        if (goodCategoryListCacheBean.hasMore) {
            requestGoodCategoryList(false);
        } else {
            productsLV.stopRefresh();
            productsLV.stopLoadMore();
            productsLV.showEndView(true);
        }
    }

}
