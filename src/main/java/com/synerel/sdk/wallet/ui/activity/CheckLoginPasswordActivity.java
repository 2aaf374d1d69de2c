/*
 * Hosts the login-password check fragment and records a statistics page whose name and property
 * depend on the page source given to startMe. The back key and the title bar's left button both
 * open a confirmation dialog instead of leaving at once. trigCpPage reads mPageSource, which
 * initData copies from the launching intent. When the activity really finishes, onDestroy passes
 * the fragment's checked flag to the wallet controller.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.PayFragmentCreator;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.ui.fragment.CheckLoginPasswordFragment;

/**
 * 校验用户登录密码页
 */
public class CheckLoginPasswordActivity extends BaseActivity {

    public static String KEY_PAGE_SOURCE = "key_page_source";
    public static final String PAGE_SOURCE_SET_PWD = "0";
    public static final String PAGE_SOURCE_RESET_PWD = "1";

    protected CheckLoginPasswordFragment mFragment;

    private String mPageSource;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when context is not an Activity, because Android needs that
     * flag to start an activity from a non-activity context.
     */
    public static void startMe(Context context, String pageSource) {
        Intent intent = new Intent(context, CheckLoginPasswordActivity.class)
                .putExtra(KEY_PAGE_SOURCE, pageSource)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_wallet_check_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reuses a fragment the framework restored under the "content" tag after recreation, so a
        // second copy is not stacked on top of it.
        mFragment = (CheckLoginPasswordFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            mFragment = (CheckLoginPasswordFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_CHECK_LOGIN);
            getSupportFragmentManager().beginTransaction().
            add(R.id.sdk_activity_fragment_container,mFragment,"content").commit();
        }
    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPageSource = getIntent().getStringExtra(KEY_PAGE_SOURCE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        trigCpPage();
    }

    protected String getCpPageName() {
        // PAGE_SOURCE_SET_PWD maps to checkloginpwd_setpwd and PAGE_SOURCE_RESET_PWD to
        // checkloginpwd_resetpwd.
        if (PAGE_SOURCE_SET_PWD.equals(mPageSource)) {
            return "checkloginpwd_setpwd";
        } else if (PAGE_SOURCE_RESET_PWD.equals(mPageSource)) {
            return "checkloginpwd_resetpwd";
        }
        // A missing or unrecognised source returns null, which makes trigCpPage skip recording
        // entirely.
        return null;
    }

    protected String getCpProperty() {
        if (TextUtils.isEmpty(mPageSource)) {
            return null;
        }
        // Produces a one-pair JSON string with checkloginpwd_source as key and the raw source
        // value.
        return CpEvent.JsonKeyValuePairToString("checkloginpwd_source", mPageSource);
    }

    @Override
    protected void trigCpPage() {
        String pageName = getCpPageName();
        // Without a page name no CpPage is created, so the page field keeps whatever value it
        // already had.
        if (pageName == null || pageName.length() == 0) {
            return;
        }

        page = new CpPage(CpConfig.page_prefix + pageName);
        // The property is attached only when a source exists; an unrecognised source already
        // returned above, so nothing is recorded for it.
        if (!TextUtils.isEmpty(getCpProperty())) {
            CpPage.property(page, getCpProperty());
        }
        CpPage.enter(page);
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();

        finishCheck();
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so the back key never closes the screen directly; only the dialog's
        // OK button finishes it.
        finishCheck();
    }

    protected void finishCheck() {
        new CustomDialogBuilder(this)
                .text(R.string.wallet_pay_check_login_cancel_tip)
                .leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing here makes isFinishing true in onDestroy, which triggers the
                        // result dispatch.
                        CheckLoginPasswordActivity.this.finish();
                    }
                }).build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reports the fragment's check result to the wallet controller when the screen closes,
        // including when the user left through the cancel dialog, but not when it is only recreated.
        if (isFinishing()) {
            // mFragment is assigned in initView, either restored by tag or newly created, before
            // this runs.
            WalletCreator.getWalletController().dispatchCheckLoginPwd(this,mFragment.isChecked());
        }
    }
}
