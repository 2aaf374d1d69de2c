package com.synerel.sdk.customui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.bugly.crashreport.BuglyLog;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.customui.R;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * Base for SDK screens. onCreate runs a fixed order: content view, initView, initListener, title
 * bar, status bar, broadcasts, initData, then the VIP check.
 */
public abstract class BaseActivity extends LifeCycleHandledActivity implements ISDKTitleBar, CpPageInterface {
    private static final String FINISH_TAG = "finish ";
    private static final String ONCREATE_TAG = "onCreate ";
    private static final String BUGLY_TAG = "crash-debug";

    // 来源页面名称，从Intent中读取
    protected String mOriginPage;

    // 根视图，由provideLayoutResId()或provideContentView()提供
    protected View mRootView;

    protected SDKTitleBar mSDKTitleBar;

    protected CpPage page;
    private BroadcastReceiver mPrReceiver;

    /**
     * A value of 0 or less means no layout is inflated.
     */
    protected abstract int provideLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData(Bundle savedInstanceState);

    protected View provideContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BuglyLog.d(BUGLY_TAG, ONCREATE_TAG + this.getClass().getName());
        super.onCreate(savedInstanceState);
        initOriginPage();
        // 设置空标题，覆盖清单文件中的label
        setTitle("");

        int layoutResID = provideLayoutResId();
        if (layoutResID > 0) {
            mRootView = getLayoutInflater().inflate(layoutResID, null);
            setContentView(mRootView);
        }

        // If both a layout id and a custom view are given, the custom view replaces the inflated
        // layout and becomes mRootView.
        View customView = provideContentView();
        if (null != customView) {
            mRootView = customView;
            setContentView(customView);
        }

        initView(savedInstanceState);
        initListener();
        // The lookup runs after the content view is set and after initView. With no content view
        // it finds nothing, and title bar setup is skipped.
        mSDKTitleBar = findViewById(R.id.sdk_titlebar);
        if (hasSDKTitleBar()) {
            mSDKTitleBar.setSDKTitlebarListener(this);
            initSDKTitleBar();
        }
        setStatusBar(customStatusBarColor());

        // The receiver is registered before initData runs.
        initBroadcast();

        initData(savedInstanceState);

        // This check runs last, so initView and initData have already run even when the page then
        // finishes.
        checkVipApp();
    }

    private void initOriginPage() {
        if (getIntent() != null) {
            mOriginPage = getIntent().getStringExtra("intent_origin_page_key");
        }
    }

    // 检测是否为Vip应用，不是则关闭页面
    private void checkVipApp() {
        if (!SoConstants.isVipApp(this)) {
            finish();
        }
    }

    private void setStatusBar(int colorId) {
        AndroidUtils.setStatusBar(this, colorId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isCpEnabled()) {
            // enterPage runs before wake in the same onStart. It records only when CpFrontBack
            // already reports awake.
            enterPage();
            CpFrontBack.wake(getParent(), this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (isCpEnabled()) {
            CpFrontBack.back(getParent(), this);
        }
    }

    /**
     * 进入页面
     */
    protected void enterPage() {
        if (!CpFrontBack.isAwake()) {
            return;
        }

        String pageName = getStatisticsPageName();
        if (pageName == null || pageName.length() == 0) {
            return;
        }

        // Example: page_prefix "p_" with name "home" gives "p_home".
        page = new CpPage(CpConfig.page_prefix + pageName);
        CpPage.setOrigin(mOriginPage, page);
        CpPage.enter(page);
    }

    protected View getRootView() {
        return mRootView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. It uses getPageName, not getStatisticsPageName, and can
        // replace the page set in onStart.
        trigCpPage();
    }

    protected void trigCpPage() {
        if (!isCpEnabled()) {
            return;
        }

        String pageName = getPageName();
        if (!TextUtils.isEmpty(pageName)) {
            page = new CpPage(CpConfig.page_prefix + pageName);
            // getPageProperty is called twice, so overrides should return the same value each
            // time.
            if (!TextUtils.isEmpty(getPageProperty())) {
                CpPage.property(page, getPageProperty());
            }
            CpPage.enter(page);
        }
    }

    /*
     * 是否启用cp统计，默认为true
     * */
    protected boolean isCpEnabled() {
        return true;
    }

    /**
     * Only meaningful after onCreate has looked up the title bar.
     */
    protected boolean hasSDKTitleBar() {
        return mSDKTitleBar != null;
    }

    public SDKTitleBar getSDKTitleBar() {
        return mSDKTitleBar;
    }

    /**
     * @return 自定义状态栏颜色
     */
    protected int customStatusBarColor() {
        return Color.WHITE;
    }

    protected void initSDKTitleBar() {

    }

    public boolean canFragmentControlSDKTitleBar() {
        return true;
    }

    @Override
    public void onLeftClicked() {

    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void onTitleClicked() {

    }

    protected void initBroadcast() {
        String[] actions = provideBroadcastActions();
        // When actions is null or empty, no receiver is created and mPrReceiver stays null.
        if (actions != null && actions.length != 0) {
            mPrReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BaseActivity.this.onReceiveBroadcast(intent.getAction(), intent);
                }
            };
            registerLocalBroadcastReceiver(mPrReceiver, actions);
        }
    }

    protected void onReceiveBroadcast(String action, Intent intent) {
    }

    protected String[] provideBroadcastActions() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered after super.onDestroy.
        unregisterLocalReceiver(mPrReceiver);
    }

    protected void registerLocalBroadcastReceiver(BroadcastReceiver receiver, String... actions) {
        LocalBroadcasts.registerLocalReceiver(receiver, actions);
    }

    protected void registerLocalBroadcastReceiver(BroadcastReceiver receiver, IntentFilter... filters) {
        LocalBroadcasts.registerLocalReceiver(receiver, filters);
    }

    protected void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcasts.unregisterLocalReceiver(receiver);
    }

    @Override
    public void finish() {
        super.finish();
        BuglyLog.d(BUGLY_TAG, FINISH_TAG + this.getClass().getName());
    }

    /**
     * Falls back to the simple class name when the statistics name is null or empty.
     */
    @Override
    public String getPageStatisticNameOrClassName() {
        String pageName = getStatisticsPageName();
        if (TextUtils.isEmpty(pageName)) {
            return this.getClass().getSimpleName();
        }
        return pageName;
    }

    /**
     * 返回值 onStart时用于统计的页面名称
     */
    protected String getStatisticsPageName() {
        return "";
    }

    /**
     * 返回值 当前页面名称(不是跳转来源)
     */
    protected String getPageName() {
        return "";
    }

    /**
     * 返回值 获取页面自定义property
     */
    protected String getPageProperty() {
        return "";
    }
}
