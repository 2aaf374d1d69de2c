/*
 * Base activity that ties each page to the statistics SDK. onCreate reads the origin page from the
 * intent, reports the v2 page and pushes an entry keyed by creation time onto the v2 page stack.
 * It also registers a local receiver for the actions the subclass lists. onStart enters the v1
 * page, and onPause uploads the stay time measured from onResume. onDestroy unregisters the
 * receiver and pops the stack entry once. Subclasses adjust the behavior by overriding the
 * protected hooks for names, actions, switches and colors.
 */
package com.jalsalia.vshhc.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.bugly.crashreport.BuglyLog;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveAccessPageTimeParam;

import java.io.Serializable;

public class BaseActivity extends AppCompatActivity implements CpPageInterface {
    /**
     * The v1 origin page name passed in the intent; null when the extra is missing.
     */
    protected String mOriginPage;
    protected CpPage page;
    protected boolean mHasResumed = false;
    protected boolean mHasDestroyed = false;
    /** This page and the page it was opened from, for the page statistics (v2). */
    protected CpPageV2 pageV2;
    protected CpPageV2 originPageV2;
    /** The key of this page's entry on the statistics page stack; 0 when it holds none. */
    protected long put2StackTime = 0;
    private long mResumeTime;
    private static final String BUGLY_TAG = "crash-debug";
    private static final String ONCREATE_TAG="onCreate ";
    private static final String FINISH_TAG="finish ";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BuglyLog.d(BUGLY_TAG, ONCREATE_TAG + getClass().getName());
        // The status bar color comes from customStatusBarColor (white by default) and is applied
        // before super.onCreate.
        setStatusBar(customStatusBarColor());
        super.onCreate(savedInstanceState);
        initOriginPage();
        setTitle("");
        // pageV2 must be set before put2Stack, which pushes either it or the class name.
        pageV2 = getCpPage2();
        if (isCpEnabledV2() && pageV2 != null) {
            uploadCpPageV2();
        }
        put2Stack();

        // The receiver is kept in a field so onDestroy can unregister it. With the default empty
        // action list, it receives nothing.
        LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver = new MyBroadCastReceiver(), listReceiveActions());
        // Runs last. If the activity finishes here, onDestroy still pops the stack entry and
        // unregisters the receiver set up above.
        checkVipApp();
    }

    private void checkVipApp() {
        if (!SoConstants.isVipApp(this)) {
            finish();
        }
    }

    private void initOriginPage() {
        if (getIntent() != null) {
            mOriginPage = getIntent().getStringExtra("intent_origin_page_key");
            // Cast to CpPageV2; stays null when the extra is missing.
            originPageV2 = (CpPageV2) getIntent().getSerializableExtra("intent_origin_page_key_v2");

        }
    }

    private void setStatusBar(int color) {
        AndroidUtils.setStatusBar(this, color);
    }

    @Override
    protected void onResume() {
        mHasResumed = true;
        // Start of the stay time that uploadAccessPageTime measures at the next pause.
        mResumeTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadAccessPageTime();
    }

    @Override
    protected void onDestroy() {
        // The flag makes the teardown below run only once per instance.
        if (mHasDestroyed) {
            return;
        }
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        mLocalBroadCastReceiver = null;
        popPageStack();
        super.onDestroy();
        mHasDestroyed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isCpEnabled()) {
            enterPage();
            // getParent() is null unless this activity is embedded in another one.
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

    @Override
    public void finish() {
        super.finish();
    }

    protected String[] listReceiveActions() {
        return new String[]{};
    }

    /**
     * 本地广播消息分发
     * 派生类可重写该方法进行具体处理
     *
     * @param action  消息类型
     * @param code    消息标识
     * @param content 消息内容描述
     * @param data    消息参数
     */
    protected void onMessageReceive(String action, int code, String content, Serializable data) {
    }

    protected MyBroadCastReceiver mLocalBroadCastReceiver;

    protected class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Messages are dropped until the first onResume. mHasResumed is never reset, so after
            // that they are also delivered while paused.
            if (!mHasResumed) {
                return;
            }
            String action = intent.getAction();
            // The code defaults to 1 when the sender adds no "message_code".
            int code = intent.getIntExtra("message_code", 1);
            String msg = intent.getStringExtra("message_content");
            Serializable data = intent.getSerializableExtra("message_data");

            BaseActivity.this.onMessageReceive(action, code, msg, data);
        }
    }

    protected void enterPage() {
        // Does nothing once the statistics SDK considers the app in the background.
        if (!CpFrontBack.isAwake()) {
            // 已经处于后台状态了，就不再触发enterPage了
            return;
        }
        String pageName = getStatisticsPageName();
        // The base name is empty, so only subclasses that return a name are reported in v1.
        if (pageName == null || pageName.length() == 0) {
            return;
        }

        page = new CpPage(CpConfig.page_prefix + pageName);
        // Links this page to the origin name read from the intent in initOriginPage.
        CpPage.setOrigin(mOriginPage, page);
        CpPage.enter(page);
    }

    protected String getStatisticsPageName() {
        return "";
    }

    protected boolean isCpEnabled() {
        return true;
    }

    protected int customStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public String getPageStatisticNameOrClassName() {
        // Falls back to the simple class name, so this never returns an empty name for the base
        // behavior.
        String pageName = getStatisticsPageName();
        if (TextUtils.isEmpty(pageName)) {
            pageName = this.getClass().getSimpleName();
        }
        return pageName;
    }


    //---- 数据统计 v2 ----

    /** false turns this page's v2 page report off (the stack entry is still pushed). */
    protected boolean isCpEnabledV2() {
        return true;
    }

    /** This page's statistics page: the one the class declares, null when none. */
    protected CpPageV2 getCpPage2() {
        return StatisticsV2.getInstance().getCpPageV2(this);
    }

    protected void uploadCpPageV2() {
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2);
    }

    /** Pushes this page on the statistics page stack; a page without a statistics page goes under its class name. */
    protected void put2Stack() {
        // The creation time in milliseconds is the key; popPageStack passes the same value to
        // remove this entry.
        put2StackTime = System.currentTimeMillis();
        if (pageV2 != null) {
            StatisticsV2.getInstance().putToStack(put2StackTime, pageV2);
        } else {
            StatisticsV2.getInstance().putToStack(put2StackTime, CpPageV2.unknow, getClass().getSimpleName(), getClass().getSimpleName());
        }
    }

    protected void popPageStack() {
        // 0 means nothing is pushed or the entry was already popped, so the pop happens at most
        // once.
        if (put2StackTime != 0) {
            StatisticsV2.getInstance().popToStack(put2StackTime);
            put2StackTime = 0;
        }
    }

    public long getPut2StackTime() {
        return put2StackTime;
    }

    /** The stay-time event of pages that report how long they were shown; null for the others. */
    protected ActiveAccessPageTimeParam initAccessPageTimeParam() {
        return null;
    }

    private void uploadAccessPageTime() {
        // Skips when v2 is off, or when there was no onResume since the last upload (mResumeTime
        // is 0).
        if (!isCpEnabledV2() || mResumeTime == 0) {
            return;
        }
        ActiveAccessPageTimeParam param = initAccessPageTimeParam();
        if (param != null) {
            // Example: resumed at 10,000 ms and paused at 13,500 ms gives stayTime "3500".
            param.stayTime = String.valueOf(System.currentTimeMillis() - mResumeTime);
            StatisticsV2.getInstance().uploadCpEventV2(pageV2, CpEventV2.accesspage_time, param);
        }
        // Reset so a second pause without a resume uploads nothing.
        mResumeTime = 0;
    }
}
