/*
 * Drives a home sale page: it fills a list from batch advert zones, shows title, floating, bottom
 * and pop-up adverts, and refreshes on pull, on resume and on session or warehouse broadcasts.
 * Setup runs initView, then initListener, then initData; initData asks for the cart, the bottom
 * advert and a version check, and the version callback decides whether the pop-up zones are
 * requested. refreshData is the shared refresh path: it reloads the list zones, the
 * employee-dependent floating advert and the bottom advert, and records when it ran so onResume
 * can tell whether the data is stale. mHasDialog is shared by the version check, startDialogIntent
 * and onResume, while a pop-up that cannot be shown yet is kept in mMarketIntent until the next
 * resume.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ADConfigV2;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.webview.WebViewConfig;
import com.jalsalia.vshhc.base.widget.XListView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;
import com.jalsalia.vshhc.mine.model.model.ImageSize;
import com.jalsalia.vshhc.sale.activity.AdDialogActivity;
import com.jalsalia.vshhc.sale.activity.SearchActivity;
import com.jalsalia.vshhc.sale.adapter.MainAdapterV3;
import com.jalsalia.vshhc.sale.help.EmployeeAdvertManager;
import com.jalsalia.vshhc.sale.help.MainDataParser;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.cachebean.MainCacheBean;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own click listener, as the XListView bottom-scroll callback that slides the bottom
 * advert in and out (scroll, computeScroll, trigger), and as the scrollable container that hands
 * the list to ScrollableHelper.
 */
public class MainFragmentV2 extends BaseFragment implements View.OnClickListener, XListView.IBottomScrollCallback, ScrollableHelper.ScrollableContainer {
    public XListView saleListView;
    private PtrClassicFrameLayout mPtrFrame;
    private View mGoTop;
    private Intent mMarketIntent;
    private Intent mWinnerIntent;
    private MainAdapterV3 mAdapter;
    /**
     * The adapter holds this same list instance, so refreshes clear and refill it in place instead
     * of replacing it; a new list would leave the adapter showing old rows.
     */
    private final List<WrapperModel> mWrapperModels = new ArrayList<>();
    /**
     * Shared cache object: this fragment writes its NeedBaoGuang flag from pause, stop and scroll
     * events and reads the first warefare position from it.
     */
    private final MainCacheBean mainCacheBean = MainCacheBean.getMainCacheBean();
    /**
     * Holds DateUtil.getExactlyCurrentTime() divided by 1000 at the start of the last refresh; -1
     * means no refresh yet, which makes the first onResume refresh.
     */
    private long lastUpdateTime = -1L;
    /**
     * Passed into the version check, set true by startDialogIntent and reset to false in onResume;
     * while it is true the version callback skips requestSaleAd.
     */
    private final AtomicBoolean mHasDialog = new AtomicBoolean(false);
    private ImageView ivBottom;
    private ImageView ivHeaderSearch;
    private ImageView mNormalFloatIv;
    private boolean mShownShakeAnimation;
    private GifImageView mTitleIcon;
    /**
     * First item of zone 1034; the title click dispatches it, or opens the introduction page while
     * it is null.
     */
    private SalesADDataItemV2 mTitleAD;
    /**
     * First item of zone 729; used to size and fill the bottom image and dispatched when the
     * bottom callback calls trigger.
     */
    private SalesADDataItemV2 mBottomDynamicAD;
    /**
     * Set from the employee purchase response while logged in and reset to false after logout.
     */
    private boolean mIsEmployee = false;

    public static MainFragmentV2 newInstance() {
        MainFragmentV2 fragment = new MainFragmentV2();
        return fragment;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_main_v2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared while the page is off screen; onScroll sets it true again only when the first
        // visible row is 0 or 1.
        if (mainCacheBean != null) {
            mainCacheBean.setNeedBaoGuang(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mainCacheBean != null) {
            mainCacheBean.setNeedBaoGuang(false);
        }
    }

    @Override
    protected void initView(View v) {
        saleListView = v.findViewById(R.id.sale_main_lv);
        setupPullToRefresh(v);
        mGoTop = v.findViewById(R.id.goto_top_layout);
        mTitleIcon = v.findViewById(R.id.tv_header_title);
        v.findViewById(R.id.title_search_et).setOnClickListener(this);
        mNormalFloatIv = v.findViewById(R.id.normal_float_iv);
        ivBottom = v.findViewById(R.id.iv_main_bottom);

        // The list's own pull features stay off because the surrounding PtrClassicFrameLayout
        // handles refresh; bottom over-scroll is reported to this fragment through the callback.
        saleListView.setPullLoadEnable(false);
        saleListView.setPullRefreshEnable(false);
        saleListView.setBottomScrollCallback(this);
        // The adapter is built over mWrapperModels, so notifyDataSetChanged after refilling that
        // list is enough to redraw.
        mAdapter = new MainAdapterV3(getActivity(), mWrapperModels);
        saleListView.setAdapter(mAdapter);
        ivHeaderSearch = v.findViewById(R.id.btn_header_search);
        ivHeaderSearch.setOnClickListener(this);
        mGoTop.setOnClickListener(this);

        // The local logo is shown until a zone 1034 image finishes downloading.
        updateDefaultTitleView();
    }

    private void setupPullToRefresh(View v) {
        mPtrFrame = (PtrClassicFrameLayout) v.findViewById(R.id.rotate_header_web_view_frame);
        // Horizontal drags inside the list do not start a refresh, and the header's last-update
        // time is tied to this fragment.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Runs all refresh requests; the header is closed later from the list request's
                // callback, not here.
                refreshData();
            }
        });
        // With resistance 2.3 the header moves less than the finger, refresh needs a pull of 0.6
        // of the header height, and setPullToRefresh(false) starts it on release rather than
        // mid-pull; the header stays open during the refresh.
        mPtrFrame.setResistance(2.3f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.6f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected void initListener() {
        saleListView.setOnScrollListener(footerListener);
        // The title icon works as an advert when zone 1034 supplied one and falls back to the
        // introduction page otherwise.
        mTitleIcon.setOnClickListener(view -> {
            if (mTitleAD != null) {
                AdDispatchManager.dispatchAd(view.getContext(), mTitleAD);
            } else {
                MineController.gotoIntroductionPage(getActivity());
            }
        });
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // The cart is cleared and fetched again only for a logged-in session; the bottom advert
        // and warehouse update run either way.
        if (Session.isLogin()) {
            Cart.clearCart();
            Cart.requestCartProducts(getActivity(), new VipAPICallback());
        }
        requestBottomAd();
        WebViewConfig.updateWareHouse();
        // On success the pop-up zones are requested only if mHasDialog is still false after the
        // check; on failure they are always requested.
        VersionManager.instance().updateVersion(getActivity(), false, false, mHasDialog, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (!mHasDialog.get()) {
                    requestSaleAd();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                requestSaleAd();
            }
        });
    }


    /**
     * 刷新界面
     */
    private void refreshData() {
        // The time is taken before the requests start, so the staleness check in onResume counts
        // from the refresh's start.
        lastUpdateTime = DateUtil.getExactlyCurrentTime() / 1000;
        // The three requests run independently; their callbacks may arrive in any order and none
        // waits on another.
        requestMainPageAdV3();
        checkPurchase();
        requestBottomAd();
    }

    private void requestMainPageAdV3() {
        // ADConfigV2.zoneIds is joined with commas, e.g. ["a","b"] becomes "a,b", to fetch every
        // list zone in one call.
        AdvertNetworks.getBatchAds(TextUtils.join(",", ADConfigV2.zoneIds), new VipAPICallback() {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // refreshComplete is posted 100 ms later and before the null check, so the header
                // closes even when the response is empty and the method returns early.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrame.refreshComplete();
                    }
                }, 100);
                AdDataResponse res = (AdDataResponse) o;
                if (res == null || res.list == null)
                    return;
                // The parsed rows replace the whole list; the broadcast is sent only after the
                // adapter has been told of the change.
                List<WrapperModel> result = MainDataParser.parseV3(res.list);
                mWrapperModels.clear();
                mWrapperModels.addAll(result);
                mAdapter.notifyDataSetChanged();
                LocalBroadcasts.sendLocalBroadcast("employee_advert_change_action");
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // Failure also closes the header after 100 ms; the list keeps its previous rows
                // and only an error message is shown.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrame.refreshComplete();
                    }
                }, 100);
                FLowerSupport.showError(getActivity(), getActivity().getResources().getString(R.string.no_network_errortext));
            }
        });
    }

    /**
     * 判断员工是否登录 然后 请求 员工广告位
     */
    private void checkPurchase() {
        // Logged in, the floating advert waits for the employee status response; logged out, the
        // flag is reset and the advert is requested at once.
        if (InternalModuleRegister.getSession().isLogin()) {
            MineManager.requestEmployeePurchase(new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    VSLog.info("-------1");
                    BindOAModel bindOAModel = (BindOAModel) o;
                    // True only when the response is non-null and isBindOa equals 1; any other
                    // value counts as not an employee.
                    boolean isEmployee = bindOAModel != null && bindOAModel.isBindOa == 1;
                    mIsEmployee = isEmployee;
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
        // Hidden first, so a null or empty list or an item with no image URL leaves the floating
        // image hidden.
        mNormalFloatIv.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            SalesADDataItemV2 item = list.get(0);
            if (TextUtils.isEmpty(item.getImageUrl())) {
                return;
            } else {
                // The click target is set before the image arrives, so the image becomes visible
                // and clickable before its download finishes.
                mNormalFloatIv.setOnClickListener(view -> AdDispatchManager.dispatchAd(getActivity(), item));
                mNormalFloatIv.setVisibility(View.VISIBLE);
                GlideUtils.downloadFile(getActivity(), item.getImageUrl(), new GlideUtils.ImageDownloadCallback() {

                    @Override
                    public void loadError(Drawable error) {
                    }

                    @Override
                    public void finish(File result) {
                        // The URL suffix alone chooses the decoder: a name ending in ".gif" is
                        // decoded as an animated GifDrawable, anything else is loaded as a file
                        // URI.
                        if (item.getImageUrl().endsWith(".gif")) {
                            try {
                                GifDrawable gifDrawable = new GifDrawable(result);
                                mNormalFloatIv.setImageDrawable(gifDrawable);
                            } catch (Exception e) {
                            }
                        } else {
                            mNormalFloatIv.setImageURI(Uri.fromFile(result));
                        }
                    }
                });
            }
        }
    }

    private void updateTitleView(List<SalesADDataItemV2> list) {
        if (list != null && list.size() > 0) {
            SalesADDataItemV2 item = list.get(0);
            // The first item becomes the click target even when it has no image URL; in that case
            // the icon keeps whatever it currently shows.
            mTitleAD = item;
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                GlideUtils.downloadFile(getActivity(), item.getImageUrl(), new GlideUtils.ImageDownloadCallback() {

                    @Override
                    public void loadError(Drawable error) {
                        updateDefaultTitleView();
                    }

                    @Override
                    public void finish(File result) {

                        // A GIF that cannot be decoded, whether by IOException or any other
                        // Throwable, falls back to the default logo.
                        if (item.getImageUrl().endsWith(".gif")) {
                            try {
                                GifDrawable gifDrawable = new GifDrawable(result);
                                mTitleIcon.setImageDrawable(gifDrawable);
                            } catch (IOException e) {
                                // 出现异常使用默认的
                                updateDefaultTitleView();
                            } catch (Throwable throwable) {
                                updateDefaultTitleView();
                            }
                        } else {
                            mTitleIcon.setImageURI(Uri.fromFile(result));
                        }
                    }
                });
            }
        } else {
            updateDefaultTitleView();
        }
    }

    private void updateDefaultTitleView() {
        mTitleIcon.setImageDrawable(FlowerApplication.getAppContext().getResources().getDrawable(R.drawable.ic_home_logo));
    }

    /**
     * 计算 三楼的 位置
     */
    private int getFirstWarefarePosition() {
        // A stored position of zero or below falls back to 5, so the go-top button appears once
        // the first visible row passes 5.
        int position = mainCacheBean.getFirstWarefarePositon();
        if (position <= 0) {
            position = 5;
        }
        return position;
    }

    private void requestCheckNewUser() {
        // Once the username check succeeds after login or registration, the whole page is
        // refreshed for the new session.
        CommonNetworks.requestCheckUsernameExist(new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                refreshData();
            }
        });
    }

    private void requestPurchaseAd() {
        StringBuffer zoneIds = new StringBuffer();
        // Zones 1007 and 1009 are fetched together, but only 1009 is read below.
        zoneIds.append("1007").append(",").append("1009");
        AdvertNetworks.getBatchAds(zoneIds.toString(), new VipAPICallback() {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                AdDataResponse resp = (AdDataResponse) o;
                Map<String, List<SalesADDataItemV2>> maps = null;
                if (resp != null) {
                    // ArrayUtils.convert groups the response items into lists keyed by zone id
                    // string, e.g. "1009".
                    maps = ArrayUtils.convert(resp.list);
                }
                if (maps != null) {
                    List<SalesADDataItemV2> list = maps.get("1009");
                    if (list != null) {
                        updateNomralFloatIv(list);
                    } else {
                        mNormalFloatIv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });


    }

    private void requestSaleAd() {
        StringBuffer zoneIds = new StringBuffer();
        // Zone 1034 feeds the title icon and zone 1024 the pop-up advert, both from a single
        // request.
        zoneIds.append("1034").append(",").append("1024");
        AdvertNetworks.getBatchAds(zoneIds.toString(), new VipAPICallback() {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                AdDataResponse resp = (AdDataResponse) o;
                Map<String, List<SalesADDataItemV2>> maps = null;
                if (resp != null) {
                    maps = ArrayUtils.convert(resp.list);
                }
                if (maps != null) {
                    List<SalesADDataItemV2> list = maps.get("1034");
                    // A missing zone 1034 passes null, which puts the default logo back.
                    updateTitleView(list);

                    List<SalesADDataItemV2> list2 = maps.get("1024");
                    if (list2 != null && list2.size() > 0) {
                        SalesADDataItemV2 item = list2.get(0);
                        if (getActivity() != null && !getActivity().isFinishing() && item != null) {
                            // The pop-up image is downloaded before any dialog is built, and only
                            // while the activity exists and is not finishing.
                            GlideUtils.downloadFile(getActivity(), item.adImage.adImageUrl, new GlideUtils.ImageDownloadCallback() {

                                @Override
                                public void loadError(Drawable error) {
                                }

                                @Override
                                public void finish(File result) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // A pop-up whose adInfo matches the stored "sale_pop_up" value
                                    // is not shown again.
                                    if (Utils.checkShowed("sale_pop_up", item.adValue.adInfo)) {
                                        return;
                                    }

                                    // The intent is kept in mMarketIntent; if the fragment is
                                    // hidden or not on the V2 main page it stays there until
                                    // scheduledInformation launches it on the next resume.
                                    mMarketIntent = new Intent();
                                    mMarketIntent.setClass(getActivity(), AdDialogActivity.class);
                                    mMarketIntent.putExtra("key_data", item);

                                    if (!isHidden() && Utils.isV2MainPage(getActivity())) {
                                        startDialogIntent(mMarketIntent);
                                        mMarketIntent = null;
                                        // Saving adInfo once the dialog starts is what makes the
                                        // checkShowed test above skip the same advert next time.
                                        SharePreferencesUtil.saveString("sale_pop_up", item.adValue.adInfo);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });

    }

    private void requestBottomAd() {
        // Zone 729 holds the bottom advert; an empty or failed response keeps the previously
        // stored advert.
        AdvertNetworks.getBatchAds("729", new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                AdDataResponse resp = (AdDataResponse) o;
                Map<String, List<SalesADDataItemV2>> maps = null;
                if (resp != null) {
                    maps = ArrayUtils.convert(resp.list);
                }
                if (maps != null) {
                    List<SalesADDataItemV2> list = maps.get("729");
                    if (list != null && list.size() > 0) {
                        mBottomDynamicAD = list.get(0);
                        updateBottomAD();
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * mHasDialog is set before the activity starts, so a version callback arriving afterwards
     * skips the pop-up request; a null intent or a detached fragment does nothing.
     */
    private void startDialogIntent(Intent mIntent) {
        if (mIntent != null && getActivity() != null) {
            mHasDialog.set(true);
            getActivity().startActivity(mIntent);
        }
    }

    /********** 广播 接收区 begin *********/

    @Override
    public String[] provideBroadcastActions() {
        // These actions are the ones delivered to onReceiveBroadcast below; any action left out of
        // this array never reaches it.
        return new String[]{
                CartActionConstants.CART_REFRESH,
                "REST_WARE_HOUSE",
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_REGISTER_SUCCESS,
                SessionActionConstants.SESSION_LOGOUT,
                CartActionConstants.CART_TIMER_REFRESH,
                "action_main_mine_red_refresh",
                "action_lbs_finish_notify"
        };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            //刷新购物车
            initCart();
        } else if ("REST_WARE_HOUSE".equals(action)) {
            // 1.刷新购物车
            if (Session.isLogin()) {
                refreshCart();
            }
            // 2.更新数据
            refreshData();
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action) || SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)) {
            // The data refresh after login runs through requestCheckNewUser's success callback;
            // the employee adverts are initialised even when the session check fails.
            if (Session.isLogin()) {
                refreshCart();
                requestCheckNewUser();
            }
            EmployeeAdvertManager.init();
        } else if (SessionActionConstants.SESSION_LOGOUT.equals(action)) {
            // Logout reloads the page for the logged-out state and clears employee advert data.
            refreshData();
            EmployeeAdvertManager.clearData();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            //更新购物车
            initCart();
        } else if ("action_main_mine_red_refresh".equals(action)) {
        } else if ("action_lbs_finish_notify".equals(action)) {
            LogUtils.debug("Main", "lbs broadcast");
        }
    }

    /**
     * 从服务端 请求 购物车数据
     */
    private void refreshCart() {
        // Failures are swallowed by the empty onFailed, so a failed cart fetch leaves the page
        // unchanged; only success continues to initCart.
        CartCreator.getCartController().requestCartProducts(getActivity(), new VipAPICallback(new VipAPICallback.NetWorkErrorHandler() {
            @Override
            public boolean handleNetWorkError() {
                return false;
            }
        }) {
            @Override
            public void onFailed(VipAPIStatus error) {

            }

            @Override
            public void onNetWorkError(VipAPIStatus error) {
                super.onNetWorkError(error);
            }

            @Override
            public void onSuccess(Object result) {
                initCart();
            }
        });
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // && binds tighter than ||, so this refreshes when no refresh has run (lastUpdateTime -1)
        // or when DateUtil.shouldUpdateData reports the stored time as stale.
        if (lastUpdateTime > 0 && DateUtil.shouldUpdateData(lastUpdateTime) || lastUpdateTime <= 0) {
            refreshData();
        }

        initCart();

        //设置没有弹框
        mHasDialog.set(false);

        //小弹框
        scheduledInformation();
    }

    private void initCart() {

    }

    private void scheduledInformation() {
        // At most one stored intent is launched per resume; mWinnerIntent goes first and a stored
        // mMarketIntent waits for a later resume.
        if (mWinnerIntent != null) {
            startDialogIntent(mWinnerIntent);
            mWinnerIntent = null;
        } else if (mMarketIntent != null) {
            startDialogIntent(mMarketIntent);
            Serializable item = mMarketIntent.getSerializableExtra("key_data");
            // The shown id is saved only when the extra is a SalesADDataItemV2, using its adInfo.
            if (item != null && item instanceof SalesADDataItemV2) {
                SharePreferencesUtil.saveString("sale_pop_up", ((SalesADDataItemV2) item).adValue.adInfo);
            }
            mMarketIntent = null;
        }
    }

    private void updateBottomAD() {
        // Nothing happens without a stored advert or with an empty image URL.
        if (mBottomDynamicAD != null && !TextUtils.isEmpty(mBottomDynamicAD.getImageUrl())) {
            GlideUtils.downloadFile(getActivity(), mBottomDynamicAD.getImageUrl(), new GlideUtils.ImageDownloadCallback() {
                @Override
                public void loadError(Drawable error) {
                }

                @Override
                public void finish(File result) {
                    // The download can finish after the fragment leaves its activity; the check
                    // stops the layout and image calls in that case.
                    if (getActivity() == null) {
                        return;
                    }

                    // With a positive width and height the image is scaled to the display width
                    // keeping its ratio, e.g. 750x200 on a 1080-pixel display gives 1080*200/750 =
                    // 288 (integer division rounds down); otherwise the layout size is left alone.
                    ImageSize size = new ImageSize(mBottomDynamicAD.adImage.adImageWidth, mBottomDynamicAD.adImage.adImageHeight);
                    if (size.width > 0 && size.height > 0) {
                        int width = AndroidUtils.getDisplayWidth();

                        int height = width * size.height / size.width;

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();
                        if(params == null) {
                            // A view with no layout params yet gets fresh RelativeLayout params so
                            // the computed size can still be applied.
                            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        }
                        params.width = width;
                        params.height = height;
                        ivBottom.setLayoutParams(params);
                    }

                    // The check reads mBottomDynamicAD when the download finishes, so a newer
                    // advert stored meanwhile decides the decoder; GIF decoding errors leave the
                    // image unchanged.
                    if (mBottomDynamicAD.getImageUrl().endsWith(".gif")) {
                        try {
                            GifDrawable gifDrawable = new GifDrawable(result);
                            ivBottom.setImageDrawable(gifDrawable);
                        } catch (Throwable e) {
                        }
                    } else {
                        ivBottom.setImageURI(Uri.fromFile(result));
                    }
                }
            });
        }
    }

    /**
     * 广播 接收区 end
     ************/

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_header_search:
                // The shake flag is cleared on the first tap of the category button, which then
                // opens the category page and logs a click event.
                if (mShownShakeAnimation) {
                    mShownShakeAnimation = false;
                }
                MineController.gotoGoodCatetory(getActivity(),0);
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_MAIN_CLASSIFY);
                break;
            case R.id.btn_header_mine:
                MineController.gotoMinePage(getActivity(),1);
                break;
            case R.id.cart_layout:
                MineController.gotoCartPage(getActivity());
                break;
            case R.id.goto_top_layout:
                // Jumping to the top also hides the bottom advert, which the scroll listener shows
                // again only near the list's end.
                ivBottom.setVisibility(View.GONE);
                saleListView.setSelection(0);
                break;
            case R.id.title_search_et:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    AbsListView.OnScrollListener footerListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Visibility is re-evaluated only when scrolling stops, not on every scroll frame.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // List positions are compared with the adapter count: with a count of 20, a last
                // visible position of 21 fades the hidden image in over 200 ms, while 19 fades a
                // visible one out; a position equal to the count changes nothing.
                if (saleListView.getLastVisiblePosition() > mAdapter.getCount() && View.GONE == ivBottom.getVisibility()) {
                    ivBottom.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200);
                    ivBottom.setAnimation(animation);
                } else if (saleListView.getLastVisiblePosition() < mAdapter.getCount() && ivBottom.getVisibility() == View.VISIBLE) {
                    AlphaAnimation mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
                    mHideAnimation.setDuration(200);
                    ivBottom.setAnimation(mHideAnimation);
                    ivBottom.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The go-top button shows only while the first visible row is past the warefare
            // position (5 by default).
            if (firstVisibleItem > getFirstWarefarePosition()) {
                mGoTop.setVisibility(View.VISIBLE);
            } else {
                mGoTop.setVisibility(View.GONE);
            }

            // NeedBaoGuang stays true only while the first visible row is 0 or 1 and turns false
            // once the user scrolls further.
            if (firstVisibleItem > 1) {
                if (mainCacheBean != null) {
                    mainCacheBean.setNeedBaoGuang(false);
                }
            } else {
                if (mainCacheBean != null) {
                    mainCacheBean.setNeedBaoGuang(true);
                }
            }

        }
    };

    @Override
    public void scroll(int distanceY) {
        // The image is offset by its full height less the drag divided by 2.2, e.g. height 300 and
        // drag 220 give -300 + 100 = -200; a drag of 660 or more reaches 0, and the cap stops it
        // there.
        int height = ivBottom.getHeight();
        int scrollY = -height + (int) (distanceY / 2.2f);
        if (scrollY > 0) {
            scrollY = 0;
        }
        LogUtils.debug("Main", "scroll --- > " + (-height) + "   " + distanceY + "    " + scrollY);
        ivBottom.setScrollY(scrollY);
    }

    @Override
    public void computeScroll(float roller) {
        // roller is capped at 1 so the remaining part cannot go negative.
        if (roller > 1) {
            roller = 1;
        }
        // The part still shown (scrollY + height) shrinks by the factor 1 - roller, e.g. height
        // 300, scrollY -100 and roller 0.5 give 200 * 0.5 = 100 and scrollY -200; roller 1 gives
        // -300, hiding it again.
        float aa = (ivBottom.getScrollY() + ivBottom.getHeight()) * (1 - roller);
        int scrollY = (int) aa - ivBottom.getHeight();
        ivBottom.setScrollY(scrollY);
    }

    @Override
    public void trigger() {
        // Fires the bottom advert's action only once zone 729 has supplied one.
        if (mBottomDynamicAD != null) {
            AdDispatchManager.dispatchAd(getActivity(), mBottomDynamicAD);
        }
    }


    @Override
    public View getScrollableView() {
        // Hands the sale list to ScrollableHelper, which uses it to judge the container's scroll
        // position.
        return saleListView;
    }
}
