/*
 * Hosts a Cordova web page in an activity that gets AppCompat support from an AppCompatDelegate
 * instead of inheriting it, and forwards content-view and lifecycle calls to that delegate.
 * startMe puts a URL and title into the launching intent. onCreate sets up the delegate and theme
 * before the base class runs, then colours the status bar, shows the intent's title in the header
 * built by getHeaderBar, and registers for events. Overrides of the base activity supply the
 * progress bar, error page, header, web view and H5 domain manager. Title events delivered on the
 * main thread later replace the header text.
 */
package com.synerel.sdk.cordovav2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cordova.R;
import com.synerel.vcsp.common.event.VCSPVipEventbus;
import com.synerel.vcsp.common.event.VCSPWebViewGetTitle;
import com.synerel.vcsp.commons.cordova.config.VCSPCordovaWebViewConfig;
import com.synerel.vcsp.commons.cordova.config.VCSPCustomh5DomainManager;
import com.synerel.vcsp.commons.cordova.ui.VCSPVipCordovaActivity;
import com.synerel.vcsp.commons.webview.CordovaBaseWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HHCCordovaWebViewActivity extends VCSPVipCordovaActivity implements AppCompatCallback {

    /**
     * Intent extra keys that startMe writes; addUI reads TITLE back as the header text.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    private AppCompatDelegate mDelegate;
    private TextView mTitleTv;
    private View mBackView;

    /**
     * Last style id passed to setTheme; zero means none was set, and then onCreate does not
     * re-apply a theme after day/night is applied.
     */
    private int mThemeId = 0;

    /**
     * Works from any Context; a null title is replaced by a fixed default, while a null url is
     * stored in the intent unchanged.
     */
    public static void startMe(Context mContext, String url, String title){
        Intent intent=new Intent();
        intent.setClass(mContext, HHCCordovaWebViewActivity.class);
        if(title == null){
            title = "花海仓";
        }
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // All delegate set-up happens before super.onCreate, so views created during the base
        // class's onCreate already go through the installed AppCompat factory.
        final AppCompatDelegate delegate = getmDelegate();
        delegate.installViewFactory(); // 必须调用安装，不然无法支持默认的主题和背景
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
        super.onCreate(savedInstanceState);
        // addUI dereferences mTitleTv and mBackView, which only getHeaderBar assigns, so the
        // header must already have been built when this runs after super.onCreate, or a
        // NullPointerException follows.
        setStatusBar();
        addUI();
        // A failed registration is swallowed: the page still opens, but title events will not
        // reach onChangeH5TitleEvent.
        try {
            VCSPVipEventbus.getDefault().register(this);
        }catch (Exception ignore){
        }
    }

    @Override
    public @Nullable CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    @Override
    public void setTheme(@StyleRes int resid) {
        super.setTheme(resid);
        mThemeId = resid;
    }

    @NonNull
    public AppCompatDelegate getmDelegate() {
        if (mDelegate == null){
            mDelegate = AppCompatDelegate.create(this, this);
        }
        return mDelegate;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getmDelegate().setContentView(layoutResID);
    }



    @Override
    public void setContentView(View view) {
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

    public @Nullable
    ActionBar getSupportActionBar() {
        return getmDelegate().getSupportActionBar();
    }

    public void setSupportActionBar(@Nullable Toolbar toolbar) {

        getmDelegate().setSupportActionBar(toolbar);
    }

    /**
     * Like onStart, onStop, onSaveInstanceState and onDestroy, this calls the framework method
     * first and then the delegate's counterpart.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        //noinspection ConstantConditions
        getmDelegate().onPostResume();
    }

    @Override
    protected void init() {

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
        getmDelegate().onDestroy();
        try{
            EventBus.getDefault().unregister(this);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {

    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {

    }

    @Nullable
    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }

    private void setStatusBar(){// 设置状态栏

        AndroidUtils.setStatusBar(this, Color.WHITE);

    }

    private void addUI() {
        String title = getIntent().getStringExtra(TITLE);
        mTitleTv.setText(title);
        // The back view closes the whole page by finishing the activity; it does not step back
        // through the web view's history.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ProgressBar getProgressBar(Context context) {
        // Inflated with no parent, so the layout's root must be a ProgressBar or the cast throws;
        // layout params are left to whoever adds the view.
        ProgressBar processBar = (ProgressBar) View.inflate(context, R.layout.vcsp_progress_layout, null);
        return processBar;
    }

    @Override
    public ViewGroup getErrorPage(Context context) {
        LinearLayout errorView = (LinearLayout) View.inflate(context, R.layout.vcsp_network_error_layout, null);
        return errorView;
    }

    @Override
    public ViewGroup getHeaderBar(Context context) {
        // Besides returning the header, keeps its title and close views in fields for addUI and
        // for title events; the layout's root must be a RelativeLayout.
        RelativeLayout commonHeader = (RelativeLayout) View.inflate(context, R.layout.vcsp_header_comment_empty_layout, null);
        mTitleTv = (TextView) commonHeader.findViewById(com.synerel.vcsp.commons.cordova.R.id.title);
        mBackView = commonHeader.findViewById(com.synerel.vcsp.commons.cordova.R.id.close);
        return commonHeader;
    }

    @Override
    public CordovaBaseWebView getBaseWebView(Context context) {
        return new CordovaBaseWebView(context);
    }

    @Override
    public VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager() {
        return new VCSPCustomh5DomainManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeH5TitleEvent(VCSPWebViewGetTitle event) {
        // A null event or an empty title is ignored, so the header keeps its previous text; MAIN
        // thread mode lets the TextView be updated directly.
        if (event != null && !TextUtils.isEmpty(event.title)) {
            mTitleTv.setText(event.title);
        }

    }
}
