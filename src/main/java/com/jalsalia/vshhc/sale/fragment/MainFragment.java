/*
 * Drives the home tab: it loads a recommended-goods list, a batch of page ads, a scroll
 * background, a bottom overscroll ad, floating icons and a one-time pop-up ad, and reloads them on
 * pull-to-refresh, login changes and bus events. refreshData is the central entry: it fans out to
 * every loader, and requestMainPageAdV3 both fills the list and decides between the content and
 * the failure layout. A pop-up found while the fragment is not showing the main page is parked in
 * mMarketIntent and shown on the next onResume through scheduledInformation. Scroll offset, the
 * bottom-ad trigger flag and the last update time are fields shared by the listeners and
 * callbacks.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.uilib.widget.OverScrollLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.event.AllowanceInfoEvent;
import com.jalsalia.vshhc.base.event.CleanUserInfoEvent;
import com.jalsalia.vshhc.base.event.CpsRegisterEvent;
import com.jalsalia.vshhc.base.event.CpsTaskStatusEvent;
import com.jalsalia.vshhc.base.event.RecommendSettingChangeEvent;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ADConfigV2;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.webview.WebViewConfig;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.adview.MainBgSalesAdvansGifView;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;
import com.jalsalia.vshhc.sale.activity.AdDialogActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.help.EmployeeAdvertManager;
import com.jalsalia.vshhc.sale.manager.CpsManager;
import com.jalsalia.vshhc.sale.manager.FlowerAllowanceManager;
import com.jalsalia.vshhc.sale.manager.LotteryActiveManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;
import com.jalsalia.vshhc.sale.view.AllowanceMainFloatView;
import com.jalsalia.vshhc.sale.view.FlowerPtrRefreshHeader;
import com.jalsalia.vshhc.sale.view.LotteryFloatView;
import com.jalsalia.vshhc.sale.view.MainHeaderView;
import com.jalsalia.vshhc.sale.view.MainRecyclerView;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.tsz.afinal.db.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * EventBus registration starts in onCreate and ends in onDestroyView, so each subscriber method
 * below only receives events while a view exists.
 */
public class MainFragment extends BaseFragment {
    public static final String TAG = "MainTag";
    /**
     * Time of the last page-ad response or resume check in epoch millis; -1 means nothing has
     * loaded yet, and checkRefreshTime skips its day comparison while it is not positive.
     */
    private long lastUpdateTime = -1;

    android.widget.ImageView mNormalFloatIv;
    SmartRefreshLayout refreshLayout;
    MainRecyclerView saleListView;
    SalesAdvansGifView ivBottom;
    MainBgSalesAdvansGifView ivScrollBg;
    MainHeaderView mainHeaderView;
    OverScrollLayout overScrollLayout;
    View mGoTop;
    View mRefreshNotice;
    LoadingLayout mFailedLayout;
    CountDownTimer refreshTimer;
    AllowanceMainFloatView allowanceFloatView;
    LotteryFloatView lotteryFloatView;

    /**
     * Shared with VersionManager.updateVersion and set by startDialogIntent, so an upgrade prompt
     * and the sale pop-up do not both open; onResume clears it.
     */
    public final AtomicBoolean mHasDialog = new AtomicBoolean(false);
    private boolean mIsEmployee = false;
    /**
     * True once the bottom ad has been dispatched for the current overscroll; cleared only when
     * the recover animation ends, so one pull fires at most one dispatch.
     */
    private boolean triggleBottomAd = false;
    /**
     * Running sum of negated scroll deltas, so it is zero at the top and negative once the list
     * has scrolled down; scrollToTop and refreshComplete reset it.
     */
    private int totalDy = 0;
    /**
     * Pixel height over which the header scrim fades out, set from 80dp in initView.
     */
    private int scrimVisibleHeight;
    /**
     * Set after the first successful page-ad response; afterwards, failures keep the old content
     * and do not show the error layout.
     */
    boolean hasInit;
    /**
     * Pending pop-up intent that could not be shown yet; scheduledInformation shows it on resume
     * and clears it.
     */
    private Intent mMarketIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        stopTimer();
    }

    /**
     * Cancels any pending 9 o'clock notice; the timer reference is kept, so calling this twice is
     * harmless.
     */
    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Only onFinish matters: once endTime millis have passed, the refresh notice appears. A single
     * CountDownTimer is kept, and checkRefreshTime calls stopTimer before each new start.
     */
    private void startTimer(long endTime) {
        refreshTimer = new CountDownTimer(endTime, 1000) {//millisInFuture为倒计时时长  countDownInterval表示间隔 单位毫秒
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                mRefreshNotice.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before any of the setup below touches them.
        findView(view);

        allowanceFloatView.setMainFragment(this);

        refreshLayout.setRefreshHeader(new FlowerPtrRefreshHeader(getContext()));
        // With a density of 3, 80dp gives 240px, which is the scroll distance at which the scrim
        // reaches zero alpha.
        scrimVisibleHeight = AndroidUtils.dip2px(getContext(), 80f);
        ivBottom.setPlaceHolderRes(R.drawable.ic_home_bottom);
        saleListView.setGoTopView(mGoTop);

        // Overscroll starts disabled in both directions; pull-up is later enabled by
        // loadMoreComplete only when no more pages remain.
        overScrollLayout.setCanPullDown(false);
        overScrollLayout.setCanPullUp(false);
        // When the overscrolled list springs back, the bottom ad slides from fromY plus its height
        // to toY plus its height, so it follows the list edge down out of view.
        overScrollLayout.setOnRecoverListener((fromY, toY) -> {
            //回弹时底部广告随之滑回隐藏
            ivBottom.setTranslationY(0);
            TranslateAnimation animation = new TranslateAnimation(0, 0, fromY + ivBottom.getHeight(), toY + ivBottom.getHeight());
            animation.setDuration(400);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the animation, the ad is parked one full height below its slot, which
                    // is its hidden state, and the trigger is re-armed for the next pull.
                    ivBottom.setTranslationY(ivBottom.getHeight());
                    triggleBottomAd = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ivBottom.startAnimation(animation);
        });

        // The list's top becomes negative when the overscroll layout pulls it up, and the bottom
        // ad is translated so it rises with the list. For example, with an ad 150px tall and top
        // -60, the translation is 90 and 60px of the ad are visible.
        saleListView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            // Both edges at zero is treated as the initial, unmeasured layout, so the ad stays
            // hidden until a real layout pass.
            if (top != 0 && bottom != 0) {
                ivBottom.setVisibility(View.VISIBLE);
            }

            ivBottom.setTranslationY(ivBottom.getHeight() + top);

            //底部广告完全露出时触发一次
            if (!(top == 0 || bottom == 0)) {
                // Fires when the pull is at least the ad height, e.g. top -150 with a 150px ad,
                // where the translation reaches 0 and the ad is fully shown.
                if (Math.abs(top) >= ivBottom.getHeight()) {
                    if (!triggleBottomAd) {
                        triggleBottomAd = true;
                        AdDispatchManager.dispatchAd(getContext(), ivBottom.getItemAd());
                    }

                }
            }
        });
        saleListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down, so the background moves up by the same
                // amount as the content.
                totalDy -= dy;
                ivScrollBg.setTranslationY(totalDy);
                // Fades the header scrim linearly and clamps at zero. With scrimVisibleHeight 240
                // and totalDy -120, alpha is 0.5, giving 127; any scroll past 240px gives 0.
                float alpha = 1.0f - (float) (Math.min(Math.abs(totalDy), scrimVisibleHeight)) / scrimVisibleHeight;
                mainHeaderView.setBackgroudScrimsAlpha((int) (255 * alpha));

                // Any scroll tucks the lottery float aside.
                lotteryFloatView.hideBeside();
            }
        });

        //禁用第一次的隐藏动画
        lotteryFloatView.setDisableHideAnimation(true);

        // onDestroyView unregisters, but onCreate does not run again when only the view is
        // recreated, so this re-registers for the new view without double-registering on first
        // creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh, the refresh notice and the failure layout's retry button all end in
        // refreshData. The two buttons also show a progress overlay, which requestMainPageAdV3
        // hides on either outcome.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        saleListView.setOnLoadMoreListener(new MainRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                saleListView.loadMore();
            }

            @Override
            public void loadMoreComplete(boolean hasMore) {
                // Pull-up overscroll, which reveals the bottom ad, is allowed only when loading
                // reports hasMore.
                overScrollLayout.setCanPullUp(hasMore);
            }
        });
        mRefreshNotice.setOnClickListener(view -> {
            FLowerSupport.showProgress(getActivity());
            //点击刷新数据
            refreshData();
        });

        mFailedLayout.setBackClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLowerSupport.showProgress(getActivity());
                refreshData();
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // Store data and warehouse are set up before the first refresh, so the requests below use
        // them.
        StartUpInfoConfiguration.getInstance().initStoreData(getActivity());
        if (Session.isLogin()) {
            // For a logged-in user, the cart is cleared locally and then reloaded from the server.
            CartCreator.getCartController().clearCart();
            refreshCart();
        }

        WebViewConfig.updateWareHouse();

        loadStartUp();

        BrowsingHistoryManager.syncLocalToServer();

        refreshData();
    }


    private void loadStartUp() {
        // The version check runs before the sale pop-up. On success, the pop-up is requested only
        // if no dialog was raised (mHasDialog false); on failure, and through the last lambda, it
        // is requested anyway.
        VersionManager.instance().updateVersion(getActivity(), false, false, mHasDialog, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                //没有弹窗时才请求活动弹窗
                if (!mHasDialog.get()) {
                    requestSaleAd();
                }

            }

            @Override
            public void onFailed(VipAPIStatus ex) {
                super.onFailed(ex);
                requestSaleAd();
            }

        }, v -> requestSaleAd());
    }


    private void refreshData() {
        // Any pending "data is stale" notice is hidden because a full reload starts here.
        mRefreshNotice.setVisibility(View.GONE);
        mainHeaderView.loadData();

        //下拉刷新必须重新做一次
        ivScrollBg.setFailedReset(true);
        // Passing true first is needed so a background that failed before is loaded again on every
        // pull-down, as the comment above notes.
        ivScrollBg.loadData("1058");
        ivBottom.loadData("1029");

        requestMainPageAdV3();
        checkPurchase();

        saleListView.loadRecommendData();

        EmployeeAdvertManager.getInstance().requestNeigouAd();
        FlowerAllowanceManager.getInstance().requestAllowanceInfo();
        LotteryActiveManager.getInstance().requestLotteryFloatInfo();

        // The CPS task status needs both a login and a non-empty puid.
        if (Session.isLogin() && !TextUtils.isEmpty(Session.getPuid())) {
            CpsManager.getInstance().getTodayTaskStatus();
        }

        // Only MainActivity hosts the bottom tabs whose ads are reloaded.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).loadBottomTabAds();
        }
    }


    private void requestMainPageAdV3() {
        // The OA-bind ad flag is cleared before each request and can only be set again by the bind
        // data load below.
        saleListView.neigouOaBindDataWrapper.showOaBindAd = false;
        // All configured zones are fetched in one call as a comma-joined id string; for example,
        // ids a, b and c become "a,b,c".
        AdvertNetworks.getBatchAds(TextUtils.join(",", ADConfigV2.zoneIds), new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mFailedLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // Marks that at least one load succeeded, so later failures keep this content on
                // screen.
                hasInit = true;
                lastUpdateTime = System.currentTimeMillis();
                FLowerSupport.hideProgress(getContext());
                refreshComplete();

                AdDataResponse response = (AdDataResponse) o;
                if (response != null && response.list != null) {
                    boolean needBind = false;
                    if (response.list != null) {
                        for (SalesADDataItemV2 item : response.list) {
                            // Every item is checked, and one item that needs the check is enough
                            // to fetch the bind data first.
                            if (AdDispatchManager.needCheckNeigou(item)) {
                                needBind = true;
                            }
                        }
                    }

                    if (needBind) {
                        // The list is filled only after the bind data finishes, whether it
                        // completes or errors, so the wrapper's state is ready when items are
                        // bound; onNext values are ignored.
                        saleListView.neigouOaBindDataWrapper.loadData(getActivity()).
                                subscribe(new DisposableObserver<Object>() {
                                    @Override
                                    public void onNext(Object o) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        refreshMainList(response.list);
                                    }

                                    @Override
                                    public void onComplete() {
                                        refreshMainList(response.list);
                                    }
                                });
                    } else {
                        refreshMainList(response.list);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                // Failures still record the time and end the refresh spinner, so the
                // pull-to-refresh header does not stay stuck.
                lastUpdateTime = System.currentTimeMillis();
                FLowerSupport.hideProgress(getContext());
                refreshComplete();

                // The error page appears only if nothing was ever loaded; with earlier content,
                // the failure is silent.
                if (!hasInit) {
                    mFailedLayout.setVisibility(View.VISIBLE);
                    mFailedLayout.showNoDataError(R.mipmap.brand_fav_empty, "网络开了个小差，请稍后重试~", true, "刷新重试", View.NO_ID);
                }
            }
        });
    }

    private void refreshMainList(List<SalesADDataItemV2> list) {
        // After new data, the list jumps to the top and the scroll-linked offsets reset with it.
        saleListView.setSalesListData(getContext(), list);
        scrollToTop();
        LocalBroadcasts.sendLocalBroadcast("employee_advert_change_action");

        // The float's hide animation, disabled in initView, is enabled again 3 seconds after the
        // first list fill, so the initial layout does not animate it away.
        new Handler().postDelayed(() -> lotteryFloatView.setDisableHideAnimation(false), 3000);
    }

    /**
     * The background translation is reset along with totalDy so the parallax stays aligned with
     * position 0.
     */
    private void scrollToTop() {
        saleListView.scrollToPosition(0);
        totalDy = 0;
        ivScrollBg.setTranslationY(0);
    }

    private void refreshComplete() {
        // Resetting totalDy here keeps the scrim and background in step with a list that was
        // refreshed from the top.
        totalDy = 0;
        refreshLayout.finishRefresh();
    }

    private void checkPurchase() {
        // A logged-in user's employee binding is fetched first; isBindOa equal to 1 marks an
        // employee. The purchase ad is then requested in either branch.
        if (InternalModuleRegister.getSession().isLogin()) {
            MineManager.requestEmployeePurchase(new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    VSLog.info("-------1");
                    BindOAModel response = (BindOAModel) o;
                    mIsEmployee = response != null && response.isBindOa == 1;
                    requestPurchaseAd();
                }
            });
        } else {
            if (mIsEmployee) {
                mIsEmployee = false;
            }
            requestPurchaseAd();
        }
    }

    private void updateNomralFloatIv(List<SalesADDataItemV2> list) {
        // Hidden first, so an empty list, an empty image URL or a GIF decode error leaves the
        // float hidden.
        mNormalFloatIv.setVisibility(View.GONE);
        if (list == null || list.size() <= 0) {
            return;
        }
        SalesADDataItemV2 item = list.get(0);
        if (TextUtils.isEmpty(item.getImageUrl())) {
            return;
        }
        // The click dispatches only the first item, which is the only one shown.
        mNormalFloatIv.setOnClickListener(v -> {
            AdDispatchManager.dispatchAd(getActivity(), item);
        });
        mNormalFloatIv.setVisibility(View.VISIBLE);
        GlideUtils.downloadFile(getActivity(), item.getImageUrl(), new GlideUtils.ImageDownloadCallback() {
            @Override
            public void finish(File file) {
                // The format is chosen by URL suffix: ".gif" files are decoded into an animated
                // drawable and all others load as a plain image URI.
                if (item.getImageUrl().endsWith(".gif")) {
                    try {
                        GifDrawable drawable = new GifDrawable(file);
                        mNormalFloatIv.setImageDrawable(drawable);
                    } catch (Exception e) {
                        mNormalFloatIv.setVisibility(View.GONE);
                    }
                } else {
                    mNormalFloatIv.setImageURI(Uri.fromFile(file));
                }

            }

            @Override
            public void loadError(Drawable errorDrawable) {

            }
        });
    }

    private void requestPurchaseAd() {
        // 采销投放广告
        AdvertNetworks.getSingleAd("1009", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                if (list.size() != 0) {
                    updateNomralFloatIv(list);
                } else {
                    mNormalFloatIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed() {
                mNormalFloatIv.setVisibility(View.GONE);
            }
        });
    }

    private void requestSaleAd() {
        AdvertNetworks.getSingleAd("1024", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // Only the first returned item is used, and nothing happens without a live
                // activity.
                if (list == null || list.size() <= 0) {
                    return;
                }
                SalesADDataItemV2 item = list.get(0);
                if (getActivity() == null || getActivity().isFinishing() || item == null) {
                    return;
                }
                // The image is downloaded before anything is shown, so the dialog opens with its
                // picture ready; the fragment may be detached by the time the download ends, hence
                // the second activity check.
                GlideUtils.downloadFile(getActivity(), item.getImageUrl(), new GlideUtils.ImageDownloadCallback() {
                    @Override
                    public void finish(File file) {
                        if (getActivity() == null) {
                            return;
                        }

                        // The ad's adInfo is compared under the "sale_pop_up" key, which is where
                        // it is saved after showing, so an ad already displayed is skipped.
                        if (Utils.checkShowed("sale_pop_up", item.adValue.adInfo)) {
                            return;
                        }

                        // The intent is built before the visibility check, so when the tab is
                        // hidden or another page is in front it stays in mMarketIntent for
                        // scheduledInformation.
                        mMarketIntent = new Intent();
                        mMarketIntent.setClass(getActivity(), AdDialogActivity.class);
                        mMarketIntent.putExtra("key_data", item);

                        //在主页的时候才显示
                        if (!isHidden() && Utils.isMainPage(getActivity())) {

                            //优先显示领取状态框
                            if (allowanceFloatView.isDialogShown()) {
                                return;
                            }

                            startDialogIntent(mMarketIntent);
                            mMarketIntent = null;
                            // Recorded only after the dialog is launched, so a deferred ad is not
                            // marked shown too early.
                            SharePreferencesUtil.saveString("sale_pop_up", item.adValue.adInfo);
                        }
                    }

                    @Override
                    public void loadError(Drawable errorDrawable) {

                    }
                });
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Setting mHasDialog before launch lets the version check see that a dialog is already up.
     */
    private void startDialogIntent(Intent intent) {
        if (intent == null || getActivity() == null) {
            return;
        }
        mHasDialog.set(true);
        getActivity().startActivity(intent);
    }

    @Override
    public String[] provideBroadcastActions() {
        // The actions this fragment receives through onReceiveBroadcast.
        return new String[]{
                "REST_WARE_HOUSE",
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_REGISTER_SUCCESS
                , SessionActionConstants.SESSION_LOGOUT
                , CartActionConstants.CART_TIMER_REFRESH
                , SessionActionConstants.SESSION_BIND_OA_SUCCESS
        };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if("REST_WARE_HOUSE".equals(action)){

            // The warehouse change and login or register branches reload the cart if a user is
            // logged in, then reload everything and rerun the version and pop-up sequence; logout
            // and OA binding skip only the cart step.
            if (Session.isLogin()) {
                refreshCart();
            }
            refreshData();

            loadStartUp();
        } else if(SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action) ||
                SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)){
            if (Session.isLogin()) {
                refreshCart();
            }
            refreshData();
            loadStartUp();
        } else if(SessionActionConstants.SESSION_LOGOUT.equals(action)){
            refreshData();
            loadStartUp();
        } else if(SessionActionConstants.SESSION_BIND_OA_SUCCESS.equals(action)){
            refreshData();
            loadStartUp();
        }
    }


    private void refreshCart() {
        // An empty base callback is passed, so the result is handled inside the cart controller
        // and not here.
        CartCreator.getCartController().requestCartProducts(getActivity(), new VipAPICallback());
    }

    @Override
    public void onTabChange() {
        super.onTabChange();

        setFullScreen(false);
    }


    @Override
    public void onResume() {
        super.onResume();

        setFullScreen(false);

        // Staleness is checked first, then the dialog flag is cleared, and only then can
        // scheduledInformation raise a parked pop-up, which sets the flag again.
        checkRefreshTime();

        mHasDialog.set(false);

        scheduledInformation();
    }

    private void checkRefreshTime() {
        // Any earlier countdown is cancelled so only one timer for 9 o'clock is ever pending.
        stopTimer();
        long nowTime_long = System.currentTimeMillis();

        if (lastUpdateTime > 0 && nowTime_long > lastUpdateTime) {
            // Both timestamps are shifted back nine hours before the same-day check, which moves
            // the day boundary from midnight to 09:00. For example, a last update at 08:30 and a
            // resume at 09:10 become 23:30 and 00:10 of the next day, so the notice appears.
            long timeGap = 9 * 60 * 60 * 1000;// 以9点为一天的分界（毫秒）

            if (!DateUtil.isSameDay(lastUpdateTime - timeGap, nowTime_long - timeGap)) {
                mRefreshNotice.setVisibility(View.VISIBLE);
                // The time is updated here so the notice is not reconsidered as stale again on the
                // next resume in the same period.
                lastUpdateTime = System.currentTimeMillis();
                return;
            }
        }

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);

        // Between 06:00 and 08:59, a countdown runs until today's 09:00. Resuming at 07:20 starts
        // a timer of about 1h40m, roughly 6,000,000 ms, whose finish shows the notice; outside
        // this window, no timer is started.
        if (hour >= 6 && hour < 9) {
            c.set(year, month, day, 9, 0, 0);
            startTimer(c.getTime().getTime() - nowTime_long);
        }

        // Each resume counts as a check, so staleness is measured from the last time the page was
        // seen.
        lastUpdateTime = System.currentTimeMillis();
    }

    private void scheduledInformation() {
        //优先显示用户领取的框
        if (allowanceFloatView.isDialogShown()) {
            return;
        }

        if (mMarketIntent != null) {

            startDialogIntent(mMarketIntent);
            // The ad is taken back out of the parked intent so its adInfo can be saved under the
            // same key the pop-up check reads.
            Serializable data = mMarketIntent.getSerializableExtra("key_data");
            if (data instanceof SalesADDataItemV2) {
                SharePreferencesUtil.saveString("sale_pop_up", ((SalesADDataItemV2) data).adValue.adInfo);
            }
            mMarketIntent = null;

        }

    }

    private void updateAllowanceInfo() {
        // The allowance manager's cached info is read after its event fires, so this does not
        // issue a network request.
        AllowanceResponse data = FlowerAllowanceManager.getInstance().getAllowanceInfo();
        allowanceFloatView.setData(data);
    }

    //点击返回顶部
    void onClickGotoTop() {
        scrollToTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSettingChangeEvent(RecommendSettingChangeEvent event) {
        // A recommend setting change discards the old recommendations before reloading, and the
        // page ads are re-requested as well.
        saleListView.clearRecommendData();
        scrollToTop();
        saleListView.loadRecommendData();
        requestMainPageAdV3();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpsRegisterEvent(CpsRegisterEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllowanceEvent(AllowanceInfoEvent event) {
        updateAllowanceInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpTaskStausEvent(CpsTaskStatusEvent event) {
        // A CPS task status change updates only the header icon and reloads the list, without a
        // full refresh.
        mainHeaderView.refreshCpsIcon();
        saleListView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserInfoEvent(CleanUserInfoEvent event) {
        refreshData();
    }

    @Override
    public CpPageV2 getCpPage() {
        return CpPageV2.home_tab_main;
    }

    @Override
    public String getTabName() {
        return "home";
    }

    private void findView(View view) {
        // Every view reference used elsewhere is set here. initView calls this first, so all later
        // code assumes these fields are non-null.
        mGoTop = view.findViewById(R.id.goto_top_layout);
        mNormalFloatIv = (android.widget.ImageView) view.findViewById(R.id.normal_float_iv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.iv_main_refresh_layout);
        saleListView = (MainRecyclerView) view.findViewById(R.id.sale_main_lv);
        ivBottom = (SalesAdvansGifView) view.findViewById(R.id.iv_main_bottom);
        ivScrollBg = (MainBgSalesAdvansGifView) view.findViewById(R.id.iv_main_scroll_bg);
        mainHeaderView = (MainHeaderView) view.findViewById(R.id.main_header_view);
        overScrollLayout = (OverScrollLayout) view.findViewById(R.id.main_overscroll_layout);
        mRefreshNotice = view.findViewById(R.id.main_header_refresh_notice);
        mFailedLayout = (LoadingLayout) view.findViewById(R.id.main_failed_layout);
        allowanceFloatView = (AllowanceMainFloatView) view.findViewById(R.id.main_allowance_float);
        lotteryFloatView = (LotteryFloatView) view.findViewById(R.id.main_lottery_float);

        // The go-top view is the same one passed to setGoTopView, and a tap runs the full
        // scrollToTop reset, not just a scroll.
        view.findViewById(R.id.goto_top_layout).setOnClickListener(v -> onClickGotoTop());
    }

    @Override
    protected int provideLayoutResId() {
        // fragment_main_v2 holds MainFragmentV2's XListView; this fragment binds a MainRecyclerView.
        return R.layout.fragment_main;
    }


}
