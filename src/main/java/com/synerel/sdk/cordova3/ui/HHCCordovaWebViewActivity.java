/*
 * Hosts a web page in an activity whose layout is built by the parent web-view activity, while
 * content views, action bar and lifecycle go through an AppCompatDelegate created on first use.
 * startMe checks the URL against the whitelist and starts the activity with the title and URL as
 * extras. In onCreate the delegate is installed first, then the parent builds the layout and calls
 * getHeaderBar, which captures the title and close views that addUI then fills. WebTitleEvent
 * posts replace the header text on the main thread until onDestroy unregisters.
 */
package com.synerel.sdk.cordova3.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.R;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;
import com.synerel.sdk.cordova3.config.VCSPCustomh5DomainManager;
import com.synerel.sdk.cordova3.event.WebTitleEvent;
import com.synerel.sdk.cordova3.webview.CordovaBaseWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 花海仓h5界面activity；请使用startMe接口启动
 */
public class HHCCordovaWebViewActivity extends VCSPVipCordovaActivity implements AppCompatCallback {

    public static final String TITLE = "title";
    public static final String URL = "url";

    private AppCompatDelegate mDelegate;

    private TextView mTitleTv;
    private View mBackView;

    /**
     * @param title   界面标题；可选，若不传默认为"花海仓"
     */
    public static void startMe(Context context, String url, String title) {
        // 判断地址是否在H5白名单中，如果不在则直接返回
        if (!CordovaWebConfig.isInWhiteList(url))
            return;
        Intent mIntent = new Intent();
        mIntent.setClass(context, HHCCordovaWebViewActivity.class);
        // A null title becomes a fixed default title; an empty string is passed through and shows
        // an empty header.
        mIntent.putExtra(TITLE, title == null ? "花海仓" : title);
        mIntent.putExtra(URL, url);
        context.startActivity(mIntent);
    }

    /**
     * Last theme resource given to setTheme, kept so onCreate can reapply it after the delegate
     * applies day/night; 0 skips the reapply.
     */
    private int mThemeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate delegate = getmDelegate();
        // The view factory is installed before super.onCreate because the parent inflates its
        // layouts during that call, and AppCompat only substitutes its widgets once the factory is
        // in place.
        delegate.installViewFactory();
        delegate.onCreate(savedInstanceState);
        if (delegate.applyDayNight() && mThemeId != 0) {
            // If DayNight has been applied, we need to re-apply the theme for
            // the changes to take effect. On API 23+, we should bypass
            // setTheme(), which will no-op if the theme ID is identical to the
            // current theme ID.
            if (Build.VERSION.SDK_INT >= 23) {
                onApplyThemeResource(getTheme(), mThemeId, false);
            } else {
                setTheme(mThemeId);
            }
        }
        // The parent's onCreate builds the whole layout and calls getHeaderBar, so mTitleTv and
        // mBackView are only non-null after this line; addUI must stay below it.
        super.onCreate(savedInstanceState);
        setStatusBar();
        addUI();
        try {
            // A failed registration is swallowed, and title events then never reach this activity.
            EventBus.getDefault().register(this);
        } catch (Exception ignore) {
        }
    }

    @Override
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        mThemeId = resid;
    }


    @Override
    public void onSupportActionModeStarted(ActionMode mode) {

    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {

    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null lets the delegate start the action mode itself.
        return null;
    }

    /**
     * Lazily creates one delegate with this activity as host and callback; every forwarder below
     * uses this same instance.
     */
    public AppCompatDelegate getmDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, this);
        }
        return mDelegate;
    }

    @Override
    public void setContentView(int layoutResID) {
        getmDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        // The parent installs its built layout through this overload, so that layout ends up
        // inside the delegate's decor.
        getmDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getmDelegate().addContentView(view, params);
    }

    public ActionBar getSupportActionBar() {
        return getmDelegate().getSupportActionBar();
    }

    public void setSupportActionBar(@androidx.annotation.Nullable Toolbar toolbar) {
        getmDelegate().setSupportActionBar(toolbar);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // AppCompatDelegate expects these lifecycle callbacks to be forwarded from the host after
        // the matching super call.
        getmDelegate().onPostResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getmDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getmDelegate().onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getmDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The parent's onDestroy runs first and tears down the web view; an unregister failure
        // below is only printed.
        getmDelegate().onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 沉浸式设置主题
     */
    private void setStatusBar() {
        AndroidUtils.setStatusBar(this, -1);
    }

    private void addUI() {
        String title = getIntent().getStringExtra(TITLE);
        mTitleTv.setText(title);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ProgressBar getProgressBar(Context mContext) {
        return (ProgressBar) View.inflate(mContext,
                R.layout.vcsp_progress_layout, null);
    }

    @Override
    public ViewGroup getErrorPage(Context mContext) {
        return (LinearLayout) View.inflate(mContext, R.layout.vcsp_network_error_layout, null);
    }

    @Override
    public ViewGroup getHeaderBar(Context mContext) {
        RelativeLayout mRlHeaderLayout = (RelativeLayout) View.inflate(mContext, R.layout.vcsp_header_comment_empty_layout,
                null);
        // Cached here because the parent calls this while building the layout; addUI and the title
        // handler depend on these references.
        mTitleTv = mRlHeaderLayout.findViewById(R.id.title);
        mBackView = mRlHeaderLayout.findViewById(R.id.close);
        return mRlHeaderLayout;
    }

    @Override
    public CordovaBaseWebView getBaseWebView(Context mContext) {
        // On API 28+, and only in the main process, a data directory suffix is set before the web
        // view is built; a null process name fails the comparison. For a process named P the
        // suffix is P followed by :HHCCordovaWebViewActivity.vshhc.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getMyProcessName();
            if (getPackageName().equals(processName)) {
                try {
                    CordovaBaseWebView.setDataDirectorySuffix(processName + ":HHCCordovaWebViewActivity.vshhc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new CordovaBaseWebView(mContext);
    }

    /**
     * 接管h5跳转对应的网络跳转
     */
    @Override
    public VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager() {
        // A new manager is returned on each call; the parent calls this twice during setup.
        return new VCSPCustomh5DomainManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeH5TitleEvent(WebTitleEvent event) {
        // Null events and empty titles are ignored, so the header keeps its current text.
        if (event != null && !TextUtils.isEmpty(event.title)) {
            mTitleTv.setText(event.title);
        }
    }
}
