/*
 * Base screen for the SDK: it builds the content view, wires up the title bar and local
 * broadcasts, and reports page statistics through two tracking systems. onCreate runs its steps in
 * a fixed order. It reads the origin page from the Intent, sets the layout or custom view, then
 * calls initView and initListener, sets up the title bar, applies the status bar colour, registers
 * the receiver and calls initData, and last ends the screen when the app is not a VIP app. The
 * first system (CpPage) enters a page on onStart and onResume and reports front/back changes on
 * onStart and onStop. The second system (StatisticsV2) uploads the page in onPostCreate and pushes
 * it on a stack under a timestamp key that onDestroy pops. On each onPause it also uploads the
 * stay time measured from onResume.
 */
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
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveAccessPageTimeParam;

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
    /**
     * Created only when provideBroadcastActions returns a non-empty array; otherwise it stays
     * null, and onDestroy passes null to unregisterLocalReceiver.
     */
    private BroadcastReceiver mPrReceiver;

    protected abstract int provideLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData(Bundle savedInstanceState);

    protected View provideContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate, so the entry is recorded even if super.onCreate throws.
        BuglyLog.d(BUGLY_TAG, ONCREATE_TAG + this.getClass().getName());
        super.onCreate(savedInstanceState);
        initOriginPage();
        // 设置空标题，覆盖清单文件中的label
        setTitle("");

        int layoutResID = provideLayoutResId();
        // A subclass returns 0 here to skip inflation and supply its view through
        // provideContentView instead.
        if (layoutResID > 0) {
            mRootView = getLayoutInflater().inflate(layoutResID, null);
            setContentView(mRootView);
        }

        // If both hooks supply a view, the inflated layout is set first and then replaced, so the
        // custom view wins and becomes mRootView.
        View customView = provideContentView();
        if (null != customView) {
            mRootView = customView;
            setContentView(customView);
        }

        initView(savedInstanceState);
        initListener();
        // The lookup comes after initView and initListener. By default hasSDKTitleBar is true only
        // when the layout contains a view with id sdk_titlebar, so initSDKTitleBar runs only for
        // such layouts.
        mSDKTitleBar = findViewById(R.id.sdk_titlebar);
        if (hasSDKTitleBar()) {
            mSDKTitleBar.setSDKTitlebarListener(this);
            initSDKTitleBar();
        }
        setStatusBar(customStatusBarColor());

        initBroadcast();

        initData(savedInstanceState);

        // Runs after all setup. Per the framework, finish() called inside onCreate skips onStart,
        // onResume and onPause and goes on to onDestroy.
        checkVipApp();
    }

    private void initOriginPage() {
        if (getIntent() != null) {
            // With no extras, both mOriginPage and originPageV2 stay null.
            mOriginPage = getIntent().getStringExtra("intent_origin_page_key");
            originPageV2 = (CpPageV2) getIntent().getSerializableExtra("intent_origin_page_key_v2");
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
            // enterPage runs before CpFrontBack.wake, so its isAwake check sees the state from
            // before this start.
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

        // The default getStatisticsPageName returns "", so onStart records nothing unless a
        // subclass names the page. For example, "detail" gives a CpPage named CpConfig.page_prefix
        // + "detail".
        String pageName = getStatisticsPageName();
        if (pageName == null || pageName.length() == 0) {
            return;
        }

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
        // Stored before statistics are triggered. uploadAccessPageTime subtracts it on pause:
        // resumed at 10,000 ms and paused at 13,500 ms gives a stayTime of "3500".
        resumeTime = System.currentTimeMillis();
        trigCpPage();
    }

    protected void trigCpPage() {
        if (!isCpEnabled()) {
            return;
        }

        // This uses getPageName, not getStatisticsPageName. A subclass returning both names enters
        // a page on onStart and again here, and page then holds the onResume one.
        String pageName = getPageName();
        if (!TextUtils.isEmpty(pageName)) {
            page = new CpPage(CpConfig.page_prefix + pageName);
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

    /**
     * The title bar's second right button.
     */
    public void onRightClicked2() {

    }

    @Override
    public void onTitleClicked() {

    }

    protected void initBroadcast() {
        String[] actions = provideBroadcastActions();
        if (actions != null && actions.length != 0) {
            // The anonymous receiver refers to this activity; onDestroy unregisters it.
            mPrReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The action is passed separately so subclasses can branch on it without
                    // reading the Intent.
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
    protected void onPause() {
        super.onPause();
        uploadAccessPageTime();
    }

    @Override
    protected void onDestroy() {
        // The V2 stack entry is popped before super.onDestroy; the receiver is unregistered after
        // it.
        popPageStack();
        super.onDestroy();
        unregisterLocalReceiver(mPrReceiver);
    }

    /**
     * Registration goes through LocalBroadcasts and is paired with unregisterLocalReceiver.
     */
    protected void registerLocalBroadcastReceiver(BroadcastReceiver receiver, String... actions) {
        LocalBroadcasts.registerLocalReceiver(receiver, actions);
    }

    /**
     * Same as the action overload, but for callers that need full IntentFilters.
     */
    protected void registerLocalBroadcastReceiver(BroadcastReceiver receiver, IntentFilter... filters) {
        LocalBroadcasts.registerLocalReceiver(receiver, filters);
    }

    protected void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcasts.unregisterLocalReceiver(receiver);
    }

    @Override
    public void finish() {
        super.finish();
        // Logged after super.finish, with the finishing class name.
        BuglyLog.d(BUGLY_TAG, FINISH_TAG + this.getClass().getName());
    }

    @Override
    public String getPageStatisticNameOrClassName() {
        // Falls back to the simple class name when the name is null or empty; an OrderActivity
        // with the default hook returns "OrderActivity".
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

    // V2 page statistics: the page shown, the page it was opened from, and the time it was put on the
    // statistics page stack (the key that takes it off again).
    protected CpPageV2 pageV2;
    protected CpPageV2 originPageV2;
    protected long put2StackTime;
    /**
     * Stays 0 until the first onResume, so a pause before any resume uploads no stay time.
     */
    private long resumeTime;

    /**
     * Runs after the subclass's onCreate, so the page and its upload can read what the subclass set up.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getCpPage2 may return null. Then nothing is uploaded, but put2Stack still pushes a
        // placeholder entry.
        pageV2 = getCpPage2();
        if (pageV2 != null && isCpEnabledV2()) {
            uploadCpPageV2();
        }
        put2Stack();
    }

    /**
     * Subclasses that report no V2 page statistics return false.
     */
    protected boolean isCpEnabledV2() {
        return true;
    }

    protected CpPageV2 getCpPage2() {
        return StatisticsV2.getInstance().getCpPageV2(this);
    }

    protected void uploadCpPageV2() {
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2);
    }

    protected void put2Stack() {
        if (isCpEnabledV2()) {
            // The millisecond timestamp is the key popPageStack uses later. While it is 0, no push
            // has happened and nothing is popped.
            put2StackTime = System.currentTimeMillis();
            if (pageV2 != null) {
                StatisticsV2.getInstance().putToStack(put2StackTime, pageV2);
            } else {
                // Placeholder entry for pages with no V2 page: CpPageV2.unknow plus the simple
                // class name in both name slots.
                StatisticsV2.getInstance().putToStack(put2StackTime, CpPageV2.unknow, getClass().getSimpleName(), getClass().getSimpleName());
            }
        }
    }

    protected void popPageStack() {
        // Skipped when put2Stack never pushed (V2 disabled or onPostCreate not reached), because
        // put2StackTime is then still 0.
        if (isCpEnabledV2() && put2StackTime != 0L) {
            StatisticsV2.getInstance().popToStack(put2StackTime);
        }
    }

    public long getPut2StackTime() {
        return put2StackTime;
    }

    /**
     * Pages that report how long they were looked at return the event's parameters; the stay time is
     * filled in on each pause.
     */
    protected ActiveAccessPageTimeParam initAccessPageTimeParam() {
        return null;
    }

    private void uploadAccessPageTime() {
        ActiveAccessPageTimeParam param = initAccessPageTimeParam();
        // Requires a non-null parameter object from initAccessPageTimeParam, V2 enabled, and a
        // prior onResume.
        if (param != null && isCpEnabledV2() && resumeTime != 0L) {
            param.stayTime = String.valueOf(System.currentTimeMillis() - resumeTime);
            // The event is attached to pageV2, which may be null when getCpPage2 returned none.
            StatisticsV2.getInstance().uploadCpEventV2(pageV2, CpEventV2.accesspage_time, param);
        }
    }
}
