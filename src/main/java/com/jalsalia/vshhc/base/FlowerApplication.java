/*
 * Sets up the app process in two stages. onCreate installs the shared instance, the activity
 * lifecycle tracking, the network config with its token-expiry handler, and the router.
 * initGlobleSDK later installs the app's supports, flows, controllers and fragment creators into
 * the SDK, starts each module and the cart reminder receiver, and starts the push service; a flag
 * makes it run once. The rest is process-wide state other screens read and write: the home
 * activity and whether it is ready, the privacy-check flags, a cached Uri, the first home slide,
 * and the server time offset.
 */
package com.jalsalia.vshhc.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.IApiErroHandle;
import com.synerel.sdk.api.ManagerConfig;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.activitylifecycle.ActivityLifecycleListener;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.SDKSupport;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.okhttp.OkHttpCallback;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.pay.Pay;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.wallet.Wallet;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.control.WareHouseCreator;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.TokenInvalidateActivity;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.support.DefaultSupport;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.support.FlowerCartSupport;
import com.jalsalia.vshhc.base.support.FlowerPaySupport;
import com.jalsalia.vshhc.base.support.FlowerPointSupport;
import com.jalsalia.vshhc.base.support.FlowerSDKSupport;
import com.jalsalia.vshhc.base.support.FlowerSessionSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.TencentBuglyUtil;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.virtualSaleCp.VirtualSaleMemory;
import com.jalsalia.vshhc.sdk.account.FlowerSessionFlow;
import com.jalsalia.vshhc.sdk.account.FlowerSessionFragmentCreator;
import com.jalsalia.vshhc.sdk.acs.HHCAcsFragmentCreator;
import com.synerel.sdk.custom.AcsServiceFragmentCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.jalsalia.vshhc.sdk.cart.FlowerCheckoutFlow;
import com.jalsalia.vshhc.sdk.cart.FlowerFragmentCreator;
import com.jalsalia.vshhc.sdk.cart.vippms.FlowerVipPMSFlow;
import com.jalsalia.vshhc.sdk.order.FlowerOrderFlow;
import com.jalsalia.vshhc.sdk.order.control.FlowerOrderController;
import com.jalsalia.vshhc.sdk.pms.controller.FlowerWalletFlow;
import com.jalsalia.vshhc.sdk.session.controller.FlowerSessionController;
import com.jalsalia.vshhc.sdk.warehosue.FlowerWarehouseController;

/**
 * The app's Application. At start it installs the network stack, the router and the activity listeners; once the
 * user has accepted the privacy notice, {@link #initGlobleSDK()} starts the SDK modules with the app's own flows,
 * controllers and supports, the push service and crash reporting.
 */
public class FlowerApplication extends BaseApplication {

    /**
     * This is null until onCreate runs, so getInstance and getFlowerApplication return null before
     * then.
     */
    private static FlowerApplication sInstance;

    /**
     * The foreground queries read this listener. It is registered first in onCreate, so it sees
     * every activity created after that.
     */
    private final AppRunningStateListener mRunningStateListener = new AppRunningStateListener();
    /**
     * Set to true at the start of initGlobleSDK, before any module starts.
     */
    private boolean mInitializedSDK;
    private boolean mUserHasConfirmPrivacy;
    private boolean mSendPrivacyAgreementCheck;
    private String mPrivacyAgreementCheckPageType;
    /**
     * Holds whatever setMainActivity stored last. Together with mMainInit it feeds
     * hasInitializedMainActivity and isMainTop.
     */
    private Activity mMainActivity;
    private boolean mMainInit;
    private Uri mCacheUri;
    private VirtualSaleMemory mVirtualSaleMemory;
    /**
     * The value -1 means not read yet. getKingSlidePosition replaces it once, on the first call.
     */
    private int mKingSlidePosition = -1;
    /** Told the device's province once located (the splash starts the location service with it). */
    public final com.synerel.sdk.warehouse.BDLbsService.LocationNotify locationNotify = (province, latitude, longitude) ->
            com.jalsalia.vshhc.base.utils.LogUtils.debug("FlowerApplication", "located in " + province + " (" + latitude + "," + longitude + ")");

    public static FlowerApplication getInstance() {
        return sInstance;
    }

    public static FlowerApplication getFlowerApplication() {
        return sInstance;
    }

    /** The time the page behind this context was put on the statistics stack. */
    public static long getPut2StackTime(Context context) {
        // The two BaseActivity types have no common parent here, so each is checked and cast on
        // its own.
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getPut2StackTime();
        } else if (context instanceof com.synerel.sdk.customui.activity.BaseActivity) {
            return ((com.synerel.sdk.customui.activity.BaseActivity) context).getPut2StackTime();
        }
        // Any other context, and null, gives 0 because instanceof is false for them.
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before anything else runs, so code reached from the steps below
        // can already call getInstance.
        sInstance = this;
        registerActivityLifecycle(mRunningStateListener);
        // Keeps ActivityPageStack in step with the activities: each one is added when created and
        // removed when destroyed.
        registerActivityLifecycle(new ActivityLifecycleListener() {
            @Override public void onActivityCreated(Activity activity, android.os.Bundle bundle) { ActivityPageStack.instance().add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { ActivityPageStack.instance().remove(activity); }
        });

        BaseConfig.APP_VERSION = AppConfig.getAppVersionName();
        ManagerConfig<OkHttpCallback> config = new ManagerConfig<>();
        config.setNetApi(new OkHttpCallback());
        // The server no longer knows the user's token (90003): the screen that says so signs out and goes home.
        config.registerErrorHandle(90003, new IApiErroHandle() {
            @Override public boolean handleError(VipAPIStatus error) { TokenInvalidateActivity.startMe(FlowerApplication.this); return true; }
            @Override public boolean isDisposable() { return false; }
            @Override public void sendApiLogger(VipAPIStatus status) { }
        });
        AQueryCallbackUtil.setConfig(config);

        // init must come first, because AppRoutes.register calls into the router this line starts.
        ARouter.init(this);
        AppRoutes.register();
        FLowerSupport.setSupport(new DefaultSupport());
    }

    /** Starts the SDK modules with the app's flows, controllers and supports; runs once, after privacy consent. */
    public void initGlobleSDK() {
        // Any second call returns here, including one made while the steps below are still running
        // or after one of them threw.
        if (mInitializedSDK) {
            return;
        }
        mInitializedSDK = true;
        // All supports, flows, controllers and creators are set before the module init calls that
        // follow.
        SDKSupport.setSDKSupport(new FlowerSDKSupport());
        SessionSupport.setSessionSupport(new FlowerSessionSupport());
        CartSupport.setCartSupport(new FlowerCartSupport());
        PaySupport.setPaySupport(new FlowerPaySupport());
        PointSupport.setSupport(new FlowerPointSupport());

        SessionCreator.setSessionFlow(new FlowerSessionFlow());
        SessionCreator.setSessionController(new FlowerSessionController());
        SessionFragmentCreator.setFragmentCreator(new FlowerSessionFragmentCreator());
        AcsServiceFragmentCreator.setFragmentCreator(new HHCAcsFragmentCreator());
        // One FlowerFragmentCreator instance fills the three fragment-creator slots below.
        FlowerFragmentCreator fragmentCreator = new FlowerFragmentCreator();
        com.synerel.sdk.custom.FragmentCreator.setFragmentCreator(fragmentCreator);
        com.synerel.sdk.custom.PayFragmentCreator.setFragmentCreator(fragmentCreator);
        com.synerel.sdk.point.custom.FragmentCreator.setFragmentCreator(fragmentCreator);
        com.synerel.sdk.custom.SDKAdapterFactory.setCartCustomAdapterCreator(new com.jalsalia.vshhc.sdk.cart.FlowerAdapterCreator());
        CheckoutCreator.setCheckoutFlow(new FlowerCheckoutFlow());
        OrderCreator.setOrderFlow(new FlowerOrderFlow());
        OrderCreator.setOrderController(new FlowerOrderController());
        VipPMSCreator.setVipPMSFlow(new FlowerVipPMSFlow());
        WalletCreator.setWalletFlow(new FlowerWalletFlow());
        WareHouseCreator.setWarehosueController(new FlowerWarehouseController());

        // These start-up calls run in a fixed order: Session and WareHouse first, then the
        // web-view config, then Pay, Wallet, Point and Order.
        Session.init();
        WareHouse.init();
        // The web pages' shared app info; the home tab updates its warehouse.
        com.jalsalia.vshhc.base.webview.WebViewConfig.initWebViewConfig();
        Pay.init();
        Wallet.init();
        com.synerel.sdk.point.Point.init();
        com.synerel.sdk.order.Order.init();

        // The cart timer's last-minutes alarm becomes the reminder that the cart is about to be cleared.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FlowerNotificationManager.getInstance().cartNotification(context,
                        FlowerNotificationManager.CART_FIVE_TIME_ID, R.string.notification_clear_cart_content);
            }
        }, CartActionConstants.TIME_TO_NOTIFICATION);
        TencentBuglyUtil.config(this, AppConfig.BUGLY_APP_ID, null, AppConfig.CHANNEL, AppConfig.getAppVersionName(), false);
        // Starts FlowerService with the action "push". The service class decides what that action
        // does.
        startService(new Intent(this, FlowerService.class).setAction("push"));
    }

    /**
     * Another name for initGlobleSDK, so it has the same run-once guard.
     */
    public void initGlobalSDK() {
        initGlobleSDK();
    }

    public boolean isInitializedSDK() {
        return mInitializedSDK;
    }

    /** Readies the X5 core of the cordova3 web pages; the first call starts it, later calls return at once. */
    public void initCordovaV3() {
        com.synerel.vcsp.commons.cordova.utils.VCSPVipWebViewX5Utils.initX5Sdk(true);
    }

    public void setUserHasConfirmPirvaty(boolean confirmed) {
        mUserHasConfirmPrivacy = confirmed;
    }

    public void setSendPrivacyAgreementCheck(boolean send, String pageType) {
        mSendPrivacyAgreementCheck = send;
        mPrivacyAgreementCheckPageType = pageType;
    }

    public boolean isSendPrivacyAgreementCheck() {
        return mSendPrivacyAgreementCheck;
    }

    public String getSendPrivacyAgreementCheckPageType() {
        return mPrivacyAgreementCheckPageType;
    }

    public Activity getForegroundActivity() {
        return mRunningStateListener.getForegroundActivity();
    }

    public boolean isAppInForeground() {
        return mRunningStateListener.isAppInForeground();
    }

    public Activity getMainActivity() {
        return mMainActivity;
    }

    public void setMainActivity(Activity mainActivity) {
        mMainActivity = mainActivity;
    }

    public boolean hasInitializedMainActivity() {
        // All three must hold: setMainInit(true) has been called, an activity has been stored, and
        // that activity is not finishing.
        return mMainInit && mMainActivity != null && !mMainActivity.isFinishing();
    }

    public void setMainInit(boolean mainInit) {
        mMainInit = mainInit;
    }

    /** Whether the home screen is the screen in front. */
    public boolean isMainTop() {
        Activity foreground = getForegroundActivity();
        // The check compares object identity, so it is false when there is no foreground activity
        // or when a different activity instance is in front.
        return foreground != null && foreground == mMainActivity;
    }

    /** Sends the user to the device's home screen, leaving the app in the background. */
    public void backDeviceHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // The intent is started from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    public void gotoMainHome(Context context) {
        MainActivity.startMe(context);
    }

    public void setDeltaTime(long serverTimeMillis) {
        // The offset is local time minus server time. For example, if the local clock reads 10,000
        // ms and the server sends 9,500 ms, time_delta becomes 500.
        time_delta = System.currentTimeMillis() - serverTimeMillis;
    }

    public VirtualSaleMemory getVirtualSaleMemory() {
        // Created on first use and then kept for the life of the process.
        if (mVirtualSaleMemory == null) {
            mVirtualSaleMemory = new VirtualSaleMemory(this);
        }
        return mVirtualSaleMemory;
    }

    public Uri getCacheUri() {
        return mCacheUri;
    }

    public void setCacheUri(Uri cacheUri) {
        mCacheUri = cacheUri;
    }

    /** The home slide to show first: one past the one shown at the last start, kept for this run. */
    public int getKingSlidePosition() {
        if (mKingSlidePosition < 0) {
            // The stored index is read once and advanced by one: a stored 2 gives slide 3, and no
            // stored value gives -1 + 1 = 0. A result of 0 or more is cached, so later calls skip
            // the preferences.
            mKingSlidePosition = SharePreferencesUtil.getInt("king_slide_index", -1) + 1;
        }
        return mKingSlidePosition;
    }

    /**
     * Called when the home screen opens. The stock and cart reminders are shown when their push arrives
     * (PushUtil, CartNotifyDialogActivity); nothing in the app keeps one back for later, so there is none to show.
     */
    public void showGoodsRemindDialog() {
    }

    public void showCartNotifyDialog() {
    }
}
