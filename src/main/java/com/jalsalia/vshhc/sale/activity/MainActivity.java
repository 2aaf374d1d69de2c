/*
 * Runs the app's bottom-tab home screen, keeping one tab fragment visible at a time in a single
 * container, with each tab looked up or created by a string tag. On first creation it dispatches a
 * saved boot ad and any scheme carried by the launching intent. It then registers a cart-alarm
 * receiver and an EventBus subscriber, replays a cached Uri, and may show a one-time notification
 * guide. Local messages about employee adverts rebuild or drop the web tab, and a logout message
 * returns to the main tab. Each tab switch pushes a statistics page entry keyed by put2StackTime,
 * which onResume and getPut2StackTime reuse.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.AlarmCartBR;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.startup.CheckStartUpEvent;
import com.synerel.sdk.startup.WhileList;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.MultiCpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveHomeTabbarItemParam;
import com.synerel.sdk.statisticsv2.activeparam.ActivePrivacyAgreementCheckParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.BootADHelper;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.manager.WebToNativeDispatcher;
import com.jalsalia.vshhc.base.model.DetailScheme;
import com.jalsalia.vshhc.base.model.Scheme;
import com.jalsalia.vshhc.base.model.WebScheme;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewFragment;
import com.jalsalia.vshhc.mine.activity.NotificationPermissionGuideActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.fragment.MineFragment;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.sale.fragment.MainFragment;
import com.jalsalia.vshhc.sale.help.EmployeeAdvertManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.MainTabHostView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartFragment;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the CordovaInterface host for the web tab: getActivity returns this screen, and
 * onReceiveTitle forwards page titles to the web tab fragment.
 */
public class MainActivity extends BaseActivity implements CordovaInterface, MultiCpPageV2 {

    /**
     * Set true in onCreate and false in appExit; being static, it can be read without a reference
     * to the activity.
     */
    public static boolean isHomeAlive;
    MainTabHostView mainTabHostView;
    AlarmCartBR alarmCartBR;
    /**
     * Timestamp used as the key of the statistics stack entry for the current tab; 0 means nothing
     * has been pushed yet, so switchFragment skips the pop.
     */
    public long put2StackTime;
    /**
     * Tab fragment last chosen by switchFragment; null until the first switch and whenever a tag
     * yields no fragment.
     */
    BaseFragment mCurrentFragment;


    /**
     * Uses the statistics page of the given context as the origin page passed to the home screen.
     */
    public static void startMe(Context context) {
        CpPageV2 v2CpPage = StatisticsV2.getInstance().getCpPageV2(context);
        startMe(context, v2CpPage);
    }

    public static void startMe(Context context, CpPageV2 cpPage) {
        // CLEAR_TOP brings an existing home instance to the front, so its onNewIntent handles the
        // new intent; NEW_TASK lets a non-activity context start it.
        ARouter.getInstance().build("/app/channel")
                .withSerializable("intent_origin_page_key_v2", cpPage)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * Local message actions this screen listens for; the base class delivers them to
     * onMessageReceive.
     */
    @Override
    public String[] listReceiveActions() {
        return new String[]{"employee_advert_change_action", SessionActionConstants.SESSION_LOGOUT};
    }

    @Override
    protected void onMessageReceive(String action, int msgType, String message, Serializable data) {
        super.onMessageReceive(action, msgType, message, data);
        // On an advert change, a web tab that is showing is reloaded in place; a hidden one is
        // removed so the next switch rebuilds it through instanceFragment with the new ad.
        if("employee_advert_change_action".equals(action)) {
            refreshCenterTab();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("HHCCordovaWebViewFragmentTag");
            if(fragment != null) {
                if("HHCCordovaWebViewFragmentTag".equals(mCurrentFragment.getTag())) {
                    refreshCenterTabWebView();
                } else {
                    try {
                        transaction.remove(fragment);
                        // Committing now applies the removal before the back-stack pop that
                        // follows.
                        transaction.commitNowAllowingStateLoss();
                        getSupportFragmentManager().popBackStackImmediate("HHCCordovaWebViewFragmentTag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if(SessionActionConstants.SESSION_LOGOUT.equals(action)) {
            // After logout the main tab is shown again.
            switchFragment("MainTag");
        }
    }

    /**
     * Chooses the web tab URL by the same rule as instanceFragment: an active ad wins, and if one
     * exists but has no whitelisted adInfo, adPath stays null and the employee ad is not tried.
     */
    private void refreshCenterTabWebView() {
        String adPath = null;
        SalesADDataItemV2 neigouAdDataV2 = EmployeeAdvertManager.getInstance().getNeigouAd();
        SalesADDataItemV2 activeAdDataV2 = EmployeeAdvertManager.getInstance().getActiveAd();

        if(activeAdDataV2 != null) {
            if(activeAdDataV2 != null && activeAdDataV2.adValue != null && !TextUtils.isEmpty(activeAdDataV2.adValue.adInfo) && WhileList.isInWhiteList(activeAdDataV2.adValue.adInfo)) {
                adPath = activeAdDataV2.adValue.adInfo;
            }
        } else if (neigouAdDataV2 != null && neigouAdDataV2.adValue != null && !TextUtils.isEmpty(neigouAdDataV2.adValue.adInfo) && WhileList.isInWhiteList(neigouAdDataV2.adValue.adInfo)) {
            adPath = neigouAdDataV2.adValue.adInfo;
        }

        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("HHCCordovaWebViewFragmentTag");
        if(fragment instanceof HHCCordovaWebViewFragment) {
            HHCCordovaWebViewFragment webViewFragment = (HHCCordovaWebViewFragment) fragment;
            // The view is reset and its URL cleared first, so with no valid path the tab stays
            // blank instead of showing the old page.
            webViewFragment.resetWebView();
            webViewFragment.setUrl(null);
            if(!TextUtils.isEmpty(adPath)) {
                // The raw ad path is wrapped by packageUrl before loading, as in instanceFragment.
                adPath = AdDispatchManager.packageUrl(adPath);
                webViewFragment.setUrl(adPath);
                webViewFragment.loadUrl();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch of the running home screen opens detail or web pages from the new intent's
        // scheme.
        handleScheme(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before switchFragment and the tab listener, which both use mainTabHostView.
        findView();
        // A recreated screen has handled its ad and scheme already.
        // The scheme is handled before the main tab is shown, so detail or web pages open on top
        // of the home screen.
        if (savedInstanceState == null) {
            handleFromAD();
            handleScheme(getIntent());
        }
        isHomeAlive = true;
        // After recreation the fragment manager already holds restored tab fragments, so
        // findFragmentByTag finds them instead of making new ones.
        switchFragment("MainTag");
        FlowerApplication.getFlowerApplication().setMainActivity(this);
        FlowerApplication.getFlowerApplication().setMainInit(true);
        FlowerApplication.getFlowerApplication().showGoodsRemindDialog();
        FlowerApplication.getFlowerApplication().showCartNotifyDialog();
        // Receives the cart actions for the last five minutes and for the end of the cart timer.
        alarmCartBR = new AlarmCartBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_HHC_CART_LAST_FIVE_MIN");
        filter.addAction("ACTION_HHC_CART_FINISH");
        LocalBroadcasts.registerLocalReceiver(alarmCartBR, filter);
        // Needed for checkStartUpEvent to receive events; undone in onDestroy.
        EventBus.getDefault().register(this);
        handleCacheUri();
        // Tab taps on the host view are routed through switchFragment.
        mainTabHostView.setOnSelectTabListener(tag -> switchFragment(tag));
        loadBottomTabAds();
        // The privacy agreement event is uploaded once; the flag and page type are cleared right
        // after.
        if(FlowerApplication.getFlowerApplication().isSendPrivacyAgreementCheck()) {
            StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.privacy_agreement_check, new ActivePrivacyAgreementCheckParam(FlowerApplication.getFlowerApplication().getSendPrivacyAgreementCheckPageType()));
            FlowerApplication.getFlowerApplication().setSendPrivacyAgreementCheck(false, null);
        }
        checkAndShowNotificationGuide();
    }

    public void loadBottomTabAds() {
        mainTabHostView.loadTabImage();
    }

    /**
     * Does nothing to the fragments when the tag is already current, yet still updates the tab
     * selection at the end.
     */
    public void switchFragment(String tag) {
        try {
            if (mCurrentFragment == null || !tag.equals(mCurrentFragment.getTag())) {
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    trans.hide(mCurrentFragment);
                }
                // A fragment is reused by tag before one is created, so each tab keeps its state
                // across switches.
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = instanceFragment(tag);
                }
                if (fragment != null) {
                    if (fragment.isAdded()) {
                        trans.show(fragment);
                    } else {
                        trans.add(R.id.root_container, fragment, tag);
                    }
                }
                // State loss is allowed because switches can come from messages that arrive after
                // the state is saved.
                trans.commitAllowingStateLoss();
                // An empty or unknown tag hides the current fragment and leaves mCurrentFragment
                // null.
                mCurrentFragment = fragment;
                if(fragment != null) {
                    mCurrentFragment.onTabChange();

                    // The cart controller is told it is on the cart page only for CartTag.
                    CartCreator.getCartController().setInCartPage(tag.equals("CartTag"));

                    CpPageV2 cpPage = mCurrentFragment.getCpPage();
                    if (cpPage != null) {
                        ActiveHomeTabbarItemParam param = new ActiveHomeTabbarItemParam();
                        param.name = mCurrentFragment.getTabName();
                        StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.home_tabbar, CpEventV2.home_tabbar_item, param);

                        // The previous tab's stack entry is popped before a new one is pushed; for
                        // example, Main at T1 then Cart at T2 pops T1 and pushes T2 with the cart
                        // page.
                        if (put2StackTime != 0) {
                            StatisticsV2.getInstance().popToStack(put2StackTime);
                        }
                        put2StackTime = System.currentTimeMillis();
                        StatisticsV2.getInstance().putToStack(put2StackTime, cpPage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the tag is unchanged or the transaction threw, so the tab bar matches the
        // request.
        mainTabHostView.setSelectTab(tag);
    }

    /**
     * Maps each known tag to a new tab fragment with its back button hidden; an empty or unknown
     * tag returns null.
     */
    private BaseFragment instanceFragment(String tag) {
        BaseFragment fragment = null;
        if (TextUtils.isEmpty(tag)) {
            return fragment;
        } else if (tag.equals("MainTag")) {
            fragment = new MainFragment();
        } else if (tag.equals("CategoryTag")) {
            fragment = new NewCategoryFragment();
            ((NewCategoryFragment) fragment).showBackButton(false);
        } else if (tag.equals("HHCCordovaWebViewFragmentTag")) {
            String url = null;
            boolean isNeiGou = false;
            SalesADDataItemV2 neigouAdDataV2 = EmployeeAdvertManager.getInstance().getNeigouAd();
            SalesADDataItemV2 activeAdDataV2 = EmployeeAdvertManager.getInstance().getActiveAd();

            // The ad item handed to the fragment is the one that gave the URL; when no ad gives a
            // valid URL it becomes null.
            if(activeAdDataV2 != null) {
                if(activeAdDataV2 != null && activeAdDataV2.adValue != null && !TextUtils.isEmpty(activeAdDataV2.adValue.adInfo) && WhileList.isInWhiteList(activeAdDataV2.adValue.adInfo)) {
                    url = activeAdDataV2.adValue.adInfo;
                    neigouAdDataV2 = activeAdDataV2;
                } else {
                    neigouAdDataV2 = null;
                }
            } else if (neigouAdDataV2 != null && neigouAdDataV2.adValue != null && !TextUtils.isEmpty(neigouAdDataV2.adValue.adInfo) && WhileList.isInWhiteList(neigouAdDataV2.adValue.adInfo)) {
                url = neigouAdDataV2.adValue.adInfo;
                // The employee flag is set only when the employee ad gave the URL, never for the
                // active ad.
                isNeiGou = true;
            } else {
                neigouAdDataV2 = null;
            }

            // With no URL the fragment is built with a null or empty URL; otherwise the URL is
            // first wrapped by packageUrl.
            if(TextUtils.isEmpty(url)) {
                fragment = HHCCordovaWebViewFragment.newInstance(url, false, true, getCpPage2(), neigouAdDataV2);
            } else {
                url = AdDispatchManager.packageUrl(url);
                fragment = HHCCordovaWebViewFragment.newInstance(url, false, true, getCpPage2(), neigouAdDataV2);
            }
            ((HHCCordovaWebViewFragment)fragment).setNeigou(isNeiGou);
            ((HHCCordovaWebViewFragment) fragment).showBackButton(false);
        } else if (tag.equals("CartTag")) {
            fragment = new FlowerCartFragment();
            ((FlowerCartFragment) fragment).showBackButton(false);
        } else if (tag.equals("MineTag")) {
            fragment = new MineFragment();
            ((MineFragment) fragment).showBackButton(false);
        }
        return fragment;
    }

    @Override
    protected boolean isCpEnabledV2() {
        return false;
    }

    @Override
    protected String getStatisticsPageName() {
        return "channel";
    }

    /**
     * Left empty: this screen's stack entries are pushed per tab in switchFragment with
     * put2StackTime as key.
     */
    @Override
    protected void put2Stack() {
    }

    /**
     * Dispatches a Uri held on the application object, then clears it so it is handled only once.
     */
    private void handleCacheUri() {
        Uri cacheUri = FlowerApplication.getFlowerApplication().getCacheUri();
        if (cacheUri != null) {
            WebToNativeDispatcher.handleParameter(this, cacheUri);
            FlowerApplication.getFlowerApplication().setCacheUri(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters the cart receiver and EventBus subscriber; failures are only printed.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(alarmCartBR);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 双击退出 退出应用的逻辑处理
     */
    private long exitTime = 0;

    /**
     * A back press more than 2000 ms after the last one shows a tip and records the time; a second
     * press within 2000 ms exits. Example: presses at 10000 and 11500 ms differ by 1500 and exit,
     * while 10000 and 12500 differ by 2500 and only show the tip again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                FLowerSupport.showTip(this,
                        getResources().getString(R.string.main_exit));
                exitTime = System.currentTimeMillis();
            } else {
                appExit();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void appExit() {
        // Resets the front/back statistics flags and the alive flag before the activity finishes.
        CpFrontBack.isWake = false;
        CpFrontBack.num = 1;
        isHomeAlive = false;
        finish();
        exit();
    }

    public void exit() {
        // Terminates the whole process with status 0.
        System.exit(0);
        System.gc();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        manager.killBackgroundProcesses(getPackageName());
    }

    /**
     * A boolean intent extra marks a launch from the boot ad; the ad item saved by BootADHelper is
     * then dispatched, if there is one.
     */
    private void handleFromAD() {
        boolean isFromAd = getIntent().getBooleanExtra("key_intent_data", false);
        if (isFromAd) {
            SalesADDataItemV2 dataV2 = BootADHelper.getInstance().getSavedAdItem();
            if (dataV2 != null) {
                AdDispatchManager.dispatchAd(this, dataV2);
            }
        }
    }


    @Override
    public void startActivityForResult(CordovaPlugin cordovaPlugin, Intent intent, int i) {
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin cordovaPlugin) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Object onMessage(String s, Object o) {
        return null;
    }

    @Override
    public ExecutorService getThreadPool() {
        // Returns a new cached thread pool on each call.
        return Executors.newCachedThreadPool();
    }

    /**
     * Handles at most one scheme per intent: a detail scheme with a non-empty goods id opens goods
     * detail, and a web scheme opens a Cordova page or a plain web page titled with the app name.
     */
    private void handleScheme(Intent intent) {
        if(intent == null) {
            return;
        }
        Scheme scheme = (Scheme) intent.getSerializableExtra("key_intent_scheme");
        if (scheme instanceof DetailScheme) {
            String productId = ((DetailScheme) scheme).goodsId;
            if (!TextUtils.isEmpty(productId)) {
                V2GoodsDetailExtra detailExtra = new V2GoodsDetailExtra();
                detailExtra.goodsId = productId;
                V2GoodsDetailActivity.startMe(this, detailExtra);
            }
        } else if (scheme instanceof WebScheme) {
            WebScheme webScheme = (WebScheme) scheme;
            // Links accepted by isNova get the common parameters appended and open in the Cordova
            // activity.
            if(AdDispatchManager.isNova(webScheme.link)) {
                HHCCordovaWebViewActivity.startMe(this, StringUtils.appendCommonPairs(webScheme.link), true, null);
            } else {
                HHCCommonWebActivity.startCommonWebActivity(this, webScheme.link, this.getString(R.string.app_name));
            }
        }

        // Checked separately from the scheme, so one intent can open both a page and the high
        // comment dialog.
        PaySuccessActivity.CommentDialog commentDialog = (PaySuccessActivity.CommentDialog) intent.getSerializableExtra("sdk_page_extra_data");
        if (commentDialog != null && commentDialog.shown) {
            HighCommentDialogActivity.startMe(this);
        }
    }

    /**
     * Runs on the main thread and starts the version update check when a start-up check event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartUpEvent(CheckStartUpEvent event) {
        VersionManager.instance().updateCheckInit();
    }

    /**
     * Redraws the center tab of the tab bar.
     */
    public void refreshCenterTab() {
        mainTabHostView.refreshTabCenter();
    }

    @Override
    public void onReceiveTitle(WebView view, String title) {
        // The title goes only to the web tab fragment; other tags or a missing fragment are
        // ignored.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("HHCCordovaWebViewFragmentTag");
        if(fragment instanceof HHCCordovaWebViewFragment) {
            ((HHCCordovaWebViewFragment) fragment).onReceiveTitle(title);
        }
    }

    /**
     * Returns early when notifications are enabled; otherwise the guide is shown at most once,
     * since the flag is saved before the guide opens.
     */
    private void checkAndShowNotificationGuide() {
        if(NotificationsUtils.isNotificationEnabled(this)) {
            return;
        }
        if(!SharePreferencesUtil.getBoolean("notification_guide_shown", false)) {
            SharePreferencesUtil.saveBoolean("notification_guide_shown", true);
            NotificationPermissionGuideActivity.show(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Looks up the stack entry pushed for the current tab by its timestamp key.
            CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
            if(stack != null) {//将分区数据清空
                stack.area_one = null;
                stack.area_two = null;
                stack.area_three = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the statistics page of the current tab, or null before any tab is shown.
     */
    @Override
    public CpPageV2 getCurrentCpPage2() {
        if(mCurrentFragment != null) {
            return mCurrentFragment.getCpPage();
        }
        return null;
    }

    @Override
    public long getPut2StackTime() {
        return put2StackTime;
    }

    private void findView() {
        // The tab bar view that switchFragment, refreshCenterTab and loadBottomTabAds depend on.
        mainTabHostView = (MainTabHostView) findViewById(R.id.main_tab_host);
    }
}
