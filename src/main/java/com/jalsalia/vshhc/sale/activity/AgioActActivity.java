/*
 * Shows the product list of a timed discount campaign, with countdowns in the header and a
 * floating bar, a cart-hold timer, sharing, and a prompt to turn on system notifications. onCreate
 * reads the campaign item from the intent and finishes at once without it. Otherwise it registers
 * for controller events, builds the views, clears the pinned-id file if needed, fetches the item
 * for the "more" footer and requests page 1. loadProduct pages through results 20 at a time, and
 * on a refresh it rebuilds the campaign state from the returned config and server time. mProducts
 * is shared by the adapter and a pool thread that builds id lists for periodic status refreshes,
 * with copies guarded by mLock. Every resume after the first re-syncs server time and statuses and
 * restarts the periodic timer that onPause cancels.
 */
package com.jalsalia.vshhc.sale.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.share.ShareModelInterface;
import com.synerel.sdk.share.model.ShareModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.event.EventHandlerManager;
import com.jalsalia.vshhc.base.event.EventListener;
import com.jalsalia.vshhc.base.model.page.AgioActExtra;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.AgioActiveNetworks;
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.base.network.results.AgioActInfo;
import com.jalsalia.vshhc.base.network.results.AgioActProductList;
import com.jalsalia.vshhc.base.network.results.AgioActProductList.AgioActProduct;
import com.jalsalia.vshhc.base.network.results.AgioActiveConfig;
import com.jalsalia.vshhc.base.network.results.AgioSectionalInfo;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.AgioFileManagerUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.XListView;
import com.jalsalia.vshhc.base.widget.timeTickerView.AgioPannedTimeTickerLayout;
import com.jalsalia.vshhc.base.widget.timeTickerView.AgioTimeTickerLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.AgioActAdapter;
import com.jalsalia.vshhc.sale.controller.AgioActController;
import com.jalsalia.vshhc.sale.controller.AgioActController.AgioStateInfo;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Besides click handling, receives countdown-finish and periodic-refresh ticks through
 * EventHandlerManager, add-to-cart clicks from the adapter, and supplies a ShareModel on request.
 */
public class AgioActActivity extends BaseActivity implements View.OnClickListener,
        EventListener.AgioCountDownTickerListener, EventListener.RefreshAgioSectionalInfoListener,
        AgioActAdapter.AddToCartOnClickListener, ShareModelInterface {
    static final String TAG = "AgioActActivity";

    private TextView mAgioDescribeText;
    private ImageView mHeaderImg;
    /**
     * Cover over the header image, shown in the Freeze, Before and End states and hidden in every
     * other state by initAgioStateInfo.
     */
    private View mHeaderImgCorver;
    private TextView mAgioTitleText;
    /**
     * Shown in place of the countdown title and both tickers only when the campaign has started
     * and the segment discount is 1 or more; see startActLeavingTimer.
     */
    private TextView mAgioOriginTitleText;
    private AgioTimeTickerLayout mAgioTimeTickerLayout;
    private XListView mListView;
    /**
     * Floating countdown that slides by its own height when the list scrolls past position 1. Its
     * visibility also gates those slides in the scroll listener.
     */
    private AgioPannedTimeTickerLayout mAgioPannedTimeTickerLayout;
    /**
     * Shown or hidden opposite to mPageProgressLayout by changeScrollTopView, depending on the
     * drag direction.
     */
    private RelativeLayout mGotoTopLayout;
    private TextView mTitleText;
    private RelativeLayout mPageProgressLayout;
    private View mHeaderView;
    private View mFooterMoreView;

    private TextView mMoreView;
    /**
     * Count of products scrolled into view so far, recomputed on every scroll callback; mGoodTotal
     * holds the server's total.
     */
    private TextView mGoodCount;
    private TextView mGoodTotal;

    /**
     * Visible only while system notifications for the app are off. Tapping it offers to open the
     * app's settings page.
     */
    private ImageView mIconNotification;

    /**
     * Campaign item from the intent. Its url field is passed as the id to the product request and
     * written into share URLs, and the activity finishes in onCreate when it is null.
     */
    private SalesADDataItem mADataItem;
    /**
     * First item returned by the ad request in loadFootItemData. It stays null until that request
     * succeeds, which keeps the "more" footer hidden and makes the "more" click do nothing.
     */
    private SalesADDataItem mHeaderADataItem;
    private AgioActAdapter mAgioActAdapter;

    /**
     * Static, so one lock is shared by every instance. It guards copying, clearing and appending
     * mProducts across the UI thread and the pool thread in refreshAgioSectional.
     */
    private static final Object mLock = new Object();

    //此页面是否会跳出去设置消息通知:false, 否; true是
    private boolean isSettingNotify = false;

    /**
     * This same instance is handed to AgioActAdapter, so adding to or clearing it and then calling
     * notifyDataSetChanged updates the list. Being final, it is never swapped.
     */
    private final ArrayList<AgioActProduct> mProducts = new ArrayList<>();
    /**
     * 1-based page number. It resets to 1 on refresh and advances after every successful response,
     * even when the response is empty.
     */
    private int mPageIndex = 1;
    /**
     * True while a product request is in flight, and cleared in both callbacks. Any loadProduct
     * call made meanwhile is dropped, not queued.
     */
    private boolean mStartingRequest = false;
    /**
     * Lets the first onResume skip the server-time and status re-sync, because onCreate has just
     * started a full load.
     */
    private boolean mFirstInForeground = true;
    /**
     * Set false when a page comes back empty. After that, load-more stops the indicators and may
     * reveal the "more" footer.
     */
    private boolean mHasMore = true;
    /**
     * Countdown for held cart items, driven by initCart from the cart controller's remaining time.
     */
    private TimeTickerView mTimeTickerView;
    /**
     * Comma-separated product ids read from the pinned-id file on each refresh and sent with every
     * page request. Products whose id matches are flagged isTop.
     */
    private String topGids;

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        // First visible position seen on the previous callback. It is compared with the current
        // one so the floating timer animates only when the list crosses position 1.
        int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        /**
         * 1. 刷新已浏览的商品数量
         * 2. 显示/隐藏悬浮倒计时
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int headerCount = mListView.getHeaderViewsCount();
            LogUtils.debug(TAG, "header count ---> " + headerCount);
            int itemCount = 0;
            if (mAgioActAdapter != null && mAgioActAdapter.getCount() > 0) {
                // Positions count header rows, so these are subtracted. With one header and last
                // visible position 5, five products are counted. The result is clamped to [0,
                // adapter count], so seeing only the header gives 0 and the footer row cannot push
                // past the total.
                int visibleCount = mListView.getLastVisiblePosition() - headerCount + 1;
                itemCount = Math.max(0, visibleCount);
                itemCount = Math.min(itemCount, mAgioActAdapter.getCount());
                mGoodCount.setText(String.valueOf(itemCount));
            } else {
                // Placeholder while the adapter has no products.
                mGoodCount.setText(String.valueOf("--"));
            }
            // When the floating ticker is not visible, for example in original-title mode, no
            // slide runs and lastVisibleItem is not updated.
            if (mAgioPannedTimeTickerLayout.getVisibility() != View.VISIBLE) {
                return;
            }
            // Acts only on a crossing. Moving from position 1 to 2 slides the bar in, moving from
            // 3 to 1 slides it out, and moving from 2 to 3 does nothing.
            if (firstVisibleItem > 1) {
                if (lastVisibleItem <= 1) {
                    showPannedCountDownTimer();
                }
            } else {
                if (lastVisibleItem > 1) {
                    hidePannedCountDownTimer();
                }
            }
            lastVisibleItem = firstVisibleItem;
        }
    };

    /**
     * Toggles between the back-to-top button and the page progress view by drag direction. It
     * returns false so the list still receives and scrolls with every touch.
     */
    View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        // -1 means no gesture is in progress. Down records a start, and up or cancel resets it.
        private float mLastY = -1;
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float nowY = ev.getY();
                    // The 20-pixel threshold is measured between two consecutive move events,
                    // because mLastY is updated on every move. A slow drag made of small steps
                    // therefore never toggles the views.
                    if(mLastY >= 0){
                        if(nowY > mLastY){//手指向下滑
                            if(20.0F < (nowY - mLastY)){
                                changeScrollTopView(true);
                            }
                        } else {//手指向上滑
                            if(20.0F < (mLastY - nowY)){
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
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is keyed "key_intent_data", the same key this class uses when it starts other
        // pages.
        AgioActExtra agioActExtra = (AgioActExtra)getIntent().getSerializableExtra("key_intent_data");
        if (agioActExtra != null) {
            mADataItem = agioActExtra.mADataItem;
        }

        // Covers both a missing extra and an extra without an item. Finishing before
        // setContentView means no view or listener is ever set up.
        if (mADataItem == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_agio_active);
        // Must come before any countdown or refresh tick can be handled, and is undone in
        // onDestroy.
        EventHandlerManager.getInstance().registerListener(this);
        initView();
        initData();
        // Started last, so the rules page opens on top of the list that has just been built.
        startRuleActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart hold time on every resume, since items may have been added or expired
        // elsewhere.
        initCart();
        // Runs on every resume after the first: it re-syncs server time, refreshes per-product
        // status and restarts the periodic refresh timer that onPause cancelled.
        if (!mFirstInForeground) {
            loadServerTime();
            refreshAgioSectional();
            AgioActController.getInstance().startAgioSectionalRefreshTimerTask();
        }
        mFirstInForeground = false;
        // Handles the return from the system settings page opened by gotoSettingDetail.
        checkIsNotificationEnable();
    }

    /**
     * 第一次进入时,第一次进入显示规则页面
     */
    private void startRuleActivity() {
        // Defaults to true, so the rules page opens whenever the preference is unset. Nothing in
        // this class writes the key.
        boolean isShowAgioRuleActivity = SharePreferencesUtil.getBoolean("agio_rule_entry", true);
        if (isShowAgioRuleActivity) {
            Intent intent = new Intent(this, AgioRuleActivity.class);
            startActivity(intent);
        }
    }

    private void initView() {
        mAgioPannedTimeTickerLayout = (AgioPannedTimeTickerLayout)findViewById(R.id.panned_timer);
        mListView = (XListView)findViewById(R.id.listview);
        mTitleText = (TextView)findViewById(R.id.tv_header_title);
        mGotoTopLayout = (RelativeLayout)findViewById(R.id.goto_top_layout);
        mPageProgressLayout = (RelativeLayout)findViewById(R.id.page_progress_layout);

        mGoodCount = (TextView)findViewById(R.id.tv_good_count);
        mGoodTotal = (TextView)findViewById(R.id.tv_good_total);

        mIconNotification = (ImageView)findViewById(R.id.image_icon_notification);

        initHeaderView();
        initFooterView();

        // Header and footer are added before setAdapter, which older Android versions require for
        // ListView headers and footers.
        mListView.addHeaderView(mHeaderView);
        mListView.addFooterView(mFooterMoreView);
        // The footer stays hidden until paging runs out and a "more" item with a non-empty url has
        // loaded.
        mFooterMoreView.setVisibility(View.GONE);

        // The adapter reads mProducts directly, and its add-to-cart callback comes back to
        // onClickAddToCart.
        mAgioActAdapter = new AgioActAdapter(this, mProducts);
        mAgioActAdapter.setAddToCartOnClickListener(this);
        mListView.setAdapter(mAgioActAdapter);

        mTitleText.setText(R.string.agio_title);
        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.btn_header_share).setOnClickListener(this);
        findViewById(R.id.btn_header_cart).setOnClickListener(this);
        mListView.setOnScrollListener(mOnScrollListener);
        mListView.setOnTouchListener(mTouchListener);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mGotoTopLayout.setOnClickListener(this);

        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-down always reloads page 1 without a progress dialog.
                loadProduct(true);
            }

            @Override
            public void onLoadMore() {
                // When the last page has already come back empty, the indicators stop at once
                // instead of issuing a request.
                if (mHasMore) {
                    loadProduct(false);
                } else {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    if (mHeaderADataItem != null && !TextUtils.isEmpty(mHeaderADataItem.url)) {
                        mFooterMoreView.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        mIconNotification.setOnClickListener(this);
        // Sets the first visibility; checkIsNotificationEnable changes it later only after a trip
        // to settings.
        boolean isOpen = NotificationsUtils.isNotificationEnabled(this);
        if(isOpen){
            mIconNotification.setVisibility(View.GONE);
        }else{
            mIconNotification.setVisibility(View.VISIBLE);
        }
    }

    private void initHeaderView() {
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_agio_listview_header, null);
        mHeaderImg = (ImageView)mHeaderView.findViewById(R.id.agio_header_img);
        mHeaderImgCorver = mHeaderView.findViewById(R.id.agio_header_cover);

        mAgioDescribeText = (TextView)mHeaderView.findViewById(R.id.agio_describe);
        mAgioTitleText = (TextView)mHeaderView.findViewById(R.id.agio_title);
        mAgioOriginTitleText = (TextView)mHeaderView.findViewById(R.id.origin_agio_title);
        mAgioTimeTickerLayout = (AgioTimeTickerLayout)mHeaderView.findViewById(R.id.agio_timer_ticker_layout);
        // Looked up in the activity layout, not in the inflated header.
        mTimeTickerView = (TimeTickerView) findViewById(R.id.iv_header_resttime);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mHeaderImg.getLayoutParams();
        // Fallback for when the image has no layout params yet.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        int width = AndroidUtils.getDisplayWidth();
        // Height is 444/750 of the screen width; for example, a 1080-pixel width gives
        // round(639.36) = 639 pixels.
        float itemRatio = 444.0f / 750.0f;
        int height = Math.round(width * itemRatio);

        params.width = width;
        params.height = height;

        mHeaderImg.setLayoutParams(params);
        mAgioDescribeText.setOnClickListener(this);
        mHeaderView.findViewById(R.id.rule).setOnClickListener(this);
        mHeaderView.findViewById(R.id.review).setOnClickListener(this);
    }

    private void initFooterView() {
        mFooterMoreView = LayoutInflater.from(this).inflate(R.layout.layout_agio_listview_footer, null);
        mMoreView = (TextView)mFooterMoreView.findViewById(R.id.more);
        mMoreView.setOnClickListener(this);
    }

    private void initData() {
        // Runs before loadProduct(true), so a cleared file is seen as empty when the refresh reads
        // topGids.
        refreshGidsFile(mADataItem.url);
        loadFootItemData();
        loadProduct(true);
    }

    /**
     * When the helper reports that the stored file needs refreshing for this id, the file is
     * deleted and topGids emptied, so no stale ids get pinned.
     */
    private void refreshGidsFile(String gids) {
        boolean isRefresh = AgioFileManagerUtils.isRefreshGidFile(gids);
        if (isRefresh) {
            AgioFileManagerUtils.clearFile();
            this.topGids = "";
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Stops periodic status polling while hidden. onResume restarts it on every later resume.
        AgioActController.getInstance().cancelAgioSectionalRefreshTimerTask();
        super.onPause();
    }

    private void loadHeaderAD(String url) {
        // Shows a white placeholder while the image loads into the header.
        GlideUtils.loadImage(AgioActActivity.this, mHeaderImg, url, R.color.white, 0, false, false);
    }

    private void loadFootItemData() {
        // Only the first returned item is kept, and with no onFailed override a failure leaves
        // mHeaderADataItem null.
        AdvertNetworks.getAd("834", new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                if (object != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<SalesADDataItem> list = (ArrayList<SalesADDataItem>)object;
                    if (list.size() > 0) {
                        mHeaderADataItem = list.get(0);
                    }
                }
            }
        });
    }

    /**
     * 1. 如果是下拉刷新, 重置页数
     * 2. 如果是上拉加载更多，加载下一页
     */
    private void loadProduct(final boolean refresh, final boolean showLoadingDialog) {
        // This guard drops the call; it does not wait, so a second refresh during a load has no
        // effect.
        if (mStartingRequest) {
            return;
        }
        if (!checkBrandId()) {
            return;
        }
        // A refresh restarts paging at 1, re-enables load-more, hides the end view and footer, and
        // re-reads the pinned ids from file.
        if (refresh) {
            mPageIndex = 1;
            mHasMore = true;
            mListView.showEndView(false);
            mFooterMoreView.setVisibility(View.GONE);
            topGids = AgioFileManagerUtils.readGidFile();
        }
        // Only onTickFinish asks for the dialog; list gestures load silently.
        if (showLoadingDialog) {
            FLowerSupport.showProgress(this);
        }
        mStartingRequest = true;

        // Fetches page mPageIndex of 20 products for this campaign id and warehouse, sending the
        // pinned ids.
        AgioActiveNetworks.getAgioActProductList(mPageIndex, mADataItem.url, AppConfig.getWareHouse(), 20,
                topGids, new VipAPICallback() {
                    /**
                     * 1. 设置置顶
                     * 2. 设置秒杀状态
                     * 3. 设置当前抢购的状态
                     * 4. 根据返回的商品是否为空，判断是否还存在下一页
                     */
                    @Override
                    public void onSuccess(Object object) {
                        mStartingRequest = false;
                        if (showLoadingDialog) {
                            FLowerSupport.hideProgress(AgioActActivity.this);
                        }
                        if (refresh) {
                            mListView.stopRefresh();
                        } else {
                            mListView.stopLoadMore();
                        }
                        // Advances even when the result is null or empty, so the next load-more
                        // asks for the following page.
                        mPageIndex++;

                        AgioActProductList result = (AgioActProductList)object;
                        if (result != null) {
                            ArrayList<AgioActProduct> products = result.goodsDtoList;
                            // Each pinned id flags the first matching product on this page only.
                            // With topGids "a,b" and products a and c, only a is flagged.
                            if (!TextUtils.isEmpty(topGids) && products != null && products.size() > 0) {
                                String[] array = topGids.split(",");
                                for (String topGid : array) {
                                    for (AgioActProduct product : products) {
                                        if (topGid.equals(product.productId)) {
                                            product.isTop = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            AgioActiveConfig agioActiveConfig = result.agioActConfig;
                            // The header image changes only when the config carries a non-empty
                            // image url.
                            if (agioActiveConfig != null && !TextUtils.isEmpty(agioActiveConfig.currentAdImage)) {
                                loadHeaderAD(result.agioActConfig.currentAdImage);
                            }

                            // Only a refresh rebuilds the state array and the time delta. The time
                            // is converted to seconds and the state is looked up one second ahead:
                            // 5,000,999 ms becomes 5000 s and a lookup for 5001. Local exact time
                            // is used when no config came back.
                            if (refresh) {
                                long serverTime = -1;
                                if (agioActiveConfig != null) {
                                    AgioActController.getInstance().makeAgioStateInfo(agioActiveConfig);
                                    FlowerApplication.getInstance().setDeltaTime(agioActiveConfig.serverTimeMillis);
                                    serverTime = agioActiveConfig.serverTimeMillis;
                                }
                                if (serverTime < 0) {
                                    serverTime = DateUtil.getExactlyCurrentTime();
                                }
                                serverTime = serverTime / 1000;
                                AgioStateInfo agioStateInfo = AgioActController.getInstance().getAgioStateInfoFromArray(serverTime + 1);
                                initAgioStateInfo(agioStateInfo, serverTime);
                                mAgioActAdapter.setCurrentAgioStateInfo(agioStateInfo);
                            }

                            // Old products are cleared only when the refresh returned items, so an
                            // empty refresh leaves the previous list on screen.
                            if (result.goodsDtoList != null && result.goodsDtoList.size() > 0) {
                                if (refresh) {
                                    clearProducts();
                                }
                                addProducts(result.goodsDtoList);
                            } else {
                                mHasMore = false;
                            }
                            // Shows the server's total as the denominator beside mGoodCount.
                            if (mGoodTotal != null) {
                                mGoodTotal.setText(String.valueOf(result.total));
                            }
                        }
                        mAgioActAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        // Shows the error, clears the in-flight flag and stops the indicators.
                        // mPageIndex is not advanced, so the next load-more retries the same page.
                        ToastUtils.showToast(error.getCode(), error.getMessage());
                        mStartingRequest = false;
                        if (showLoadingDialog) {
                            FLowerSupport.hideProgress(AgioActActivity.this);
                        }
                        if (refresh) {
                            mListView.stopRefresh();
                        } else {
                            mListView.stopLoadMore();
                        }
                        mAgioActAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the id list on a pool thread from a locked copy, then returns to the UI thread to
     * request status. It does nothing when there are no products, and ignores a failed request.
     */
    private void refreshAgioSectional() {
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                final String productIds = appendProductIds();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(productIds)) {
                            AgioActiveNetworks.getAgioSectionalInfo(productIds, new VipAPICallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    @SuppressWarnings("unchecked")
                                    ArrayList<AgioSectionalInfo> agioSectionalInfos = (ArrayList<AgioSectionalInfo>)object;
                                    // Patches the product objects in place, so
                                    // notifyDataSetChanged redraws them with the new stock, time
                                    // and price status.
                                    updateAgioSectional(agioSectionalInfos);
                                    mAgioActAdapter.notifyDataSetChanged();
                                }

                                @Override public void onFailed(VipAPIStatus error) {
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void loadProduct(boolean refresh) {
        loadProduct(refresh, false);
    }

    /**
     * True only when the campaign item exists and its url, which is used as the campaign id, is
     * non-empty.
     */
    private boolean checkBrandId() {
        if (mADataItem != null && !TextUtils.isEmpty(mADataItem.url)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 目前优惠状态 秒数
     * 中途进入监听状态改变
     */
    private void loadServerTime() {
        // Stores the fetched server time as the app's delta, then reads DateUtil's exact current
        // time in seconds. It reuses the state array built by the last refresh and looks up this
        // exact second, not one ahead.
        CommonNetworks.getServerTime(new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    long serverTime = (long)object;
                    FlowerApplication.getInstance().setDeltaTime(serverTime);
                }
                long serverTime = DateUtil.getExactlyCurrentTime() / 1000;
                AgioStateInfo agioStateInfo = AgioActController.getInstance().getAgioStateInfoFromArray(serverTime);
                initAgioStateInfo(agioStateInfo, serverTime);
                mAgioActAdapter.setCurrentAgioStateInfo(agioStateInfo);
                mAgioActAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing for a null state. Otherwise it sets the tip text, the title and the cover for
     * the state, then starts the countdown or, for End only, cancels it.
     */
    private void initAgioStateInfo(AgioStateInfo agioStateInfo, long serverTime) {
        if (agioStateInfo == null) {
            return;
        }
        String actTip = AgioActController.getInstance().getActTip();
        if (!TextUtils.isEmpty(actTip)) {
            mAgioDescribeText.setText(actTip);
        } else {
            mAgioDescribeText.setText("");
        }
        if (agioStateInfo != null) {
            String title = agioStateInfo.title;
            // Freeze and Before show the "next" title and the cover; the default branch shows the
            // same title without the cover; End shows the plain title with the cover.
            switch (agioStateInfo.currentState) {
                case Freeze:
                case Before:
                    if (!TextUtils.isEmpty(title)) {
                        String beginText = FlowerApplication.getFlowerApplication().getString(R.string.agio_active_next_title,
                                title);
                        int color = getResources().getColor(R.color.color_fc);
                        // Colours title.length() characters starting at index 4, which lines up
                        // only when the formatted string places the title after four leading
                        // characters.
                        CharSequence spannable = StringUtil.getTextColorSpannable(beginText, color, 4, title.length());
                        mAgioTitleText.setText(spannable);
                    }
                    mHeaderImgCorver.setVisibility(View.VISIBLE);
                    break;
                case End:
                    mHeaderImgCorver.setVisibility(View.VISIBLE);
                    mAgioTitleText.setText(title);
                    break;
                default:
                    if (!TextUtils.isEmpty(title)) {
                        String beginText = FlowerApplication.getFlowerApplication().getString(R.string.agio_active_next_title, title);
                        int color = getResources().getColor(R.color.color_fc);
                        CharSequence spannable = StringUtil.getTextColorSpannable(beginText, color, 4, title.length());
                        mAgioTitleText.setText(spannable);
                    }
                    mHeaderImgCorver.setVisibility(View.GONE);
                    break;
            }
            long leavingTime = 0;
            // Seconds left including the current one. For example, endTime 1000 and serverTime 940
            // give 61.
            leavingTime = agioStateInfo.endTime - serverTime + 1;

            if (agioStateInfo.currentState != AgioActController.State.End) {
                startActLeavingTimer(leavingTime, title, agioStateInfo);
            } else {
                cancelActLeavingTimer();
            }
        }
    }

    private void startActLeavingTimer(long leavingTime, String agioTitle, AgioStateInfo agioStateInfo) {
        // 已开始且折扣不低于原价时，只显示原标题，隐藏倒计时
        if (agioStateInfo.segmentAgio >= 1F && agioStateInfo.currentState == AgioActController.State.Start) {
            mAgioOriginTitleText.setVisibility(View.VISIBLE);
            mAgioTitleText.setVisibility(View.GONE);
            mAgioTimeTickerLayout.setVisibility(View.GONE);
            mAgioPannedTimeTickerLayout.setVisibility(View.GONE);
        } else {
            mAgioOriginTitleText.setVisibility(View.GONE);
            mAgioTitleText.setVisibility(View.VISIBLE);
            mAgioTimeTickerLayout.setVisibility(View.VISIBLE);
            mAgioPannedTimeTickerLayout.setVisibility(View.VISIBLE);
        }
        // Both tickers get the same remaining seconds whether they are visible or not.
        mAgioTimeTickerLayout.setLeavingTime(leavingTime);
        mAgioPannedTimeTickerLayout.setLeavingTime(leavingTime);
        // The floating ticker gets the campaign title formatted into its own string resource.
        String pannedTitle = getString(R.string.agio_active_panned_title, agioTitle);
        mAgioPannedTimeTickerLayout.setAgioTitle(pannedTitle);
    }

    /**
     * Stops both countdowns and labels the floating bar as ended; visibility is left as it was.
     */
    private void cancelActLeavingTimer() {
        mAgioTimeTickerLayout.stopCountDownTimer();
        mAgioPannedTimeTickerLayout.stopCountDownTimer();
        mAgioPannedTimeTickerLayout.setAgioTitle("已结束");
    }

    public SalesADDataItem getMoreBrand() {
        return mHeaderADataItem;
    }

    /**
     * The caller supplies the target list. Copying under mLock lets the caller iterate without
     * racing the UI thread.
     */
    private void copyProducts2IteratorList(ArrayList<AgioActProduct> cloneList) {
        if (mProducts == null) {
            return;
        }
        synchronized (mLock) {
            cloneList.addAll(mProducts);
        }
    }

    private void clearProducts() {
        if (mProducts == null) {
            return;
        }
        synchronized (mLock) {
            mProducts.clear();
        }

    }

    private void addProducts(ArrayList<AgioActProduct> data) {
        if (mProducts == null || data == null) {
            return;
        }
        synchronized (mLock) {
            mProducts.addAll(data);
        }
    }

    /**
     * Joins ids in list order with commas, so ids 11 and 12 give "11,12". It returns null when
     * there are no products, which refreshAgioSectional treats as nothing to request.
     */
    private String appendProductIds() {
        ArrayList<AgioActProduct> cloneProducts = null;
        if (mProducts != null && mProducts.size() > 0) {
            StringBuffer productIds = new StringBuffer();
            cloneProducts = new ArrayList<>();
            copyProducts2IteratorList(cloneProducts);
            Iterator<AgioActProduct> iterator = cloneProducts.iterator();
            while (iterator.hasNext()) {
                AgioActProduct product = iterator.next();
                if (productIds.length() > 0) {
                    productIds.append(",");
                }
                productIds.append(product.productId);
            }
            return productIds.toString();
        }
        return null;
    }

    /**
     * For each status entry, the first product with the same id is patched. Entries with no
     * matching product are skipped.
     */
    private void updateAgioSectional(ArrayList<AgioSectionalInfo> agioSectionalInfoList) {
        if (agioSectionalInfoList != null && agioSectionalInfoList.size() > 0) {
            ArrayList<AgioActProduct> cloneProducts = new ArrayList<>();
            copyProducts2IteratorList(cloneProducts);
            for (AgioSectionalInfo sectionalInfo : agioSectionalInfoList) {
                for (AgioActProduct product : cloneProducts) {
                    if (product.productId.equals(sectionalInfo.productId)) {
                        translateAgioSectional(product.agioActInfo, sectionalInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies five status fields onto the product's campaign info. A null on either side leaves it
     * unchanged.
     */
    private void translateAgioSectional(AgioActInfo agioActInfo, AgioSectionalInfo sectionalInfo) {
        if (sectionalInfo == null || agioActInfo == null) {
            return;
        }
        agioActInfo.stockStatus = sectionalInfo.stockStatus;
        agioActInfo.productTimeStatus = sectionalInfo.productTimeStatus;
        agioActInfo.productUserStatus = sectionalInfo.productUserStatus;
        agioActInfo.lastDealPrice = sectionalInfo.lastDealPrice;
        agioActInfo.lastDealAgio = sectionalInfo.lastDealAgio;
    }

    @Override
    protected String[] listReceiveActions() {
        // Subscribes to cart refresh and login success broadcasts, handled in onMessageReceive.
        return new String[] { CartActionConstants.CART_REFRESH, SessionActionConstants.SESSION_LOGIN_SUCCESS, };
    }

    @Override
    protected void onMessageReceive(String action, int code, String message, Serializable serializable) {
        super.onMessageReceive(action, code, message, serializable);
        // A cart change updates only the hold timer, while a login reloads page 1 so per-user
        // status is fetched again.
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            initCart();
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            loadProduct(true);
        }
    }

    @Override
    protected void onDestroy() {
        EventHandlerManager.getInstance().unRegisterListener(this);
        super.onDestroy();
    }

    public void scrollToTop() {
        mListView.smoothScrollToPosition(0);
    }

    private void initCart() {
        if (mTimeTickerView == null) {
            return;
        }
        // Remaining hold time in whole seconds; 90,500 ms gives 90. The timer shows only when the
        // user is logged in and more than 0 seconds remain.
        long recordTime = CartCreator.getCartController().getRemainingTime() / 1000;
        if (Session.isLogin() && recordTime > 0) {
            mTimeTickerView.setVisibility(View.VISIBLE);
            mTimeTickerView.start(recordTime);
        } else {
            mTimeTickerView.setVisibility(View.GONE);
            mTimeTickerView.stop();
        }
    }

    private void gotoAgioDescribe() {
        // The address is passed through DomainTransformer before the common web page opens it with
        // the activity-intro title.
        String url = "https://static.shop.example/public/activities/living/index.html";
        url = DomainTransformer.transform(url);
        LogUtils.debug("URL", url);
        HHCCommonWebActivity.startCommonWebActivity(this, url, "限时降价活动简介");
    }

    public void gotoShare() {
        // The %1$s placeholder is filled with the current time in milliseconds. The campaign id
        // from mADataItem.url and the warehouse are then appended.
        StringBuffer shareUrl = new StringBuffer("https://static.shop.example/public/activities/sale/?v=%1$s#sortId=j_003");
        shareUrl = new StringBuffer(String.format(shareUrl.toString(), System.currentTimeMillis()));

        shareUrl.append("&");
        shareUrl.append("brandId=");
        shareUrl.append(mADataItem.url);
        shareUrl.append("&");
        shareUrl.append("warehouse=");
        shareUrl.append(AppConfig.getWareHouse());

        LogUtils.debug(TAG, "share url ---> " + shareUrl.toString());
        // Uses the same scene id as getShareModel, the default image path and the built URL.
        ShareUtils.startShare(this, "5760c3a278e26", null, null, null,
                ShareUtils.getDefaultImgPath(this), shareUrl.toString(), null);
    }

    @Override
    public ShareModel getShareModel() {
        // Builds the same URL as gotoShare, with a fresh timestamp on each call, for share flows
        // that ask this activity for a model.
        ShareModel model = new ShareModel();
        model.shareSceneId = "5760c3a278e26";
        model.imageUrl = ShareUtils.getDefaultImgPath(this);
        StringBuffer shareUrl = new StringBuffer("https://static.shop.example/public/activities/sale/?v=%1$s#sortId=j_003");
        shareUrl = new StringBuffer(String.format(shareUrl.toString(), System.currentTimeMillis()));

        shareUrl.append("&");
        shareUrl.append("brandId=");
        shareUrl.append(mADataItem.url);
        shareUrl.append("&");
        shareUrl.append("warehouse=");
        shareUrl.append(AppConfig.getWareHouse());

        LogUtils.debug(TAG, "share url ---> " + shareUrl.toString());

        model.shareWebPageUrl = shareUrl.toString();
        return model;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The description text and the rule link open the same page and fire the same event.
            case R.id.agio_describe:
                gotoAgioDescribe();
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_LIMIT_TIME_RULE);
                break;
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.btn_header_cart:
                MineController.gotoCartPage(this);
                break;
            case R.id.btn_header_share:
                gotoShare();
                break;
            case R.id.goto_top_layout:
                scrollToTop();
                CpEvent.trig(CpBaseDefine.EVENT_XIANSHIJIANGZHE_TOP);
                break;
            // 通知已关闭时，提示去系统设置页面打开通知
            case R.id.image_icon_notification:
                // Cancelling only shows a toast. Confirming marks the trip so onResume checks the
                // setting again.
                new CustomDialogBuilder(this).text("您的手机关闭了提醒通知，需设置打开").leftBtn("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showToast("降价提醒未设置成功~");
                            }
                        }).rightBtn("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isSettingNotify = true;
                        gotoSettingDetail();
                    }
                }).build().show();
                break;
            // Opens the product list for the "more" item flagged as coming from this page. The
            // click event fires even when the item has not loaded.
            case R.id.more:
                SalesADDataItem moreBrand = getMoreBrand();
                if (moreBrand != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ProductRecycerViewActivity.class);
                    ProductListExtra productListIntentData = new ProductListExtra();
                    productListIntentData.mFromAgioActivePaper = true;
                    productListIntentData.mSalesADDataItem = moreBrand;
                    intent.putExtra("key_intent_data", productListIntentData);
                    startActivity(intent);
                }
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_LIMIT_TIME_MORE);
                break;
            case R.id.review:
                // DomainTransformer runs before the placeholder is filled with
                // URLUtils.minuteTimer(); the warehouse and the records fragment are appended
                // afterwards.
                String reviewUrl = "https://static.shop.example/public/activities/sale/?v=%1$s";
                reviewUrl = DomainTransformer.transform(reviewUrl);
                StringBuffer url = new StringBuffer(String.format(reviewUrl, URLUtils.minuteTimer()));
                url.append("&");
                url.append("warehouse=");
                url.append(AppConfig.getWareHouse());
                url.append("#page=records");
                LogUtils.debug(TAG, "review url ---> " + url);
                HHCCommonWebActivity.startCommonWebActivity(this, url.toString(),
                        getString(R.string.agio_active_review));
                CpEvent.trig(CpBaseDefine.EVENT_XIANSHIJIANGZHE_REVIEW);
                break;
            case R.id.rule:
                gotoAgioDescribe();
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_LIMIT_TIME_RULE);
                break;
            default:
                break;
        }
    }

    private void showPannedCountDownTimer() {
        // Animates translationY from 0 to the view's own height over 200 ms, and
        // hidePannedCountDownTimer runs the reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAgioPannedTimeTickerLayout, "translationY", 0,
                mAgioPannedTimeTickerLayout.getHeight());
        animator.setDuration(200).start();
    }

    private void hidePannedCountDownTimer() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAgioPannedTimeTickerLayout, "translationY",
                mAgioPannedTimeTickerLayout.getHeight(), 0);
        animator.setDuration(200).start();
    }

    //显示回到顶部按钮或页码进度
    private void changeScrollTopView(boolean show) {
        // INVISIBLE rather than GONE keeps both views' space in the layout, so swapping them
        // causes no reflow.
        if (show) {
            mGotoTopLayout.setVisibility(View.VISIBLE);
            mPageProgressLayout.setVisibility(View.INVISIBLE);
        } else {
            mGotoTopLayout.setVisibility(View.INVISIBLE);
            mPageProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTickFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadProduct(true, true);
            }
        });
    }

    @Override
    protected String getStatisticsPageName() {
        return "discount_home";
    }

    @Override
    public void onTickAgioSectionalRefresh() {
        refreshAgioSectional();
    }

    @Override
    public void onClickAddToCart(AgioActProduct product) {
        addToCart(product);
        CpEvent.trig(CpBaseDefine.EVENT_XIANSHIJIANGZHE_GOUWUCHE);
    }

    /**
     * No sizes shows a sold-out toast. A single size is added directly with quantity "1" only when
     * it has stock, and does nothing otherwise. Several sizes open the picker page with the
     * product and the current segment name.
     */
    private void addToCart(AgioActProduct product) {
        ArrayList<SizeModel> skuModels = product.sizes;
        if (skuModels == null || skuModels.size() == 0) {
            ToastUtils.showToast("商品被抢光啦！");
            return;
        }
        if (skuModels.size() == 1) {
            if (skuModels.get(0).stock > 0) {
                AddToCartManager.addToCart(this, skuModels.get(0).sizeId, product.productId, "1", false,
                        new VipAPICallback() {
                            @Override
                            public void onSuccess(Object object) {
                                super.onSuccess(object);
                            }

                            @Override
                            public void onFailed(VipAPIStatus error) {
                                super.onFailed(error);
                            }
                        });
            }
        } else {
            Intent intent = new Intent(this, AddToCartDialogActivity.class);
            AddToCartDialogActivity.AgioProductExtra agioProductExtra = new AddToCartDialogActivity.AgioProductExtra();
            agioProductExtra.product = product;
            AgioStateInfo agioStateInfo = AgioActController.getInstance().getAgioStateInfoFromArray(
                    DateUtil.getExactlyCurrentTime() / 1000);
            if (agioStateInfo != null) {
                agioProductExtra.agioSegmentName = agioStateInfo.segmentAgioName;
            }
            intent.putExtra("key_intent_data", 1);
            intent.putExtra("key_intent_data1", agioProductExtra);
            startActivity(intent);
        }
    }

    /**
     * 从设置页面返回时，重新检查通知权限是否已打开
     */
    private void checkIsNotificationEnable() {
        // Acts only after a trip to settings. Once notifications are on, the icon hides and a
        // confirmation toast shows; otherwise a retry dialog appears.
        if(isSettingNotify){
            boolean isOpen = NotificationsUtils.isNotificationEnabled(this);
            if(isOpen){
                isSettingNotify = false;
                mIconNotification.setVisibility(View.GONE);
                ToastUtils.showToast("已添加提醒，降价前会提醒您");
            }else{
                new CustomDialogBuilder(this).text("未成功设置通知权限，重新试试？").leftBtn("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling ends the checks. Retrying keeps the flag, so the next
                                // resume checks again.
                                isSettingNotify = false;
                            }
                        }).rightBtn("再试试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoSettingDetail();
                    }
                }).build().show();
            }
        }
    }

    /**
     * Opens the system details page for this package. Any Throwable from building or starting the
     * intent, such as no matching settings screen, is caught and ignored.
     */
    private void gotoSettingDetail() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Throwable e){

        }

    }
}
