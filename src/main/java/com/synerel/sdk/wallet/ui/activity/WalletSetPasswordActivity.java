/*
 * Collects a new wallet payment password and an SMS verification code, then submits both to the
 * wallet controller in either set or change mode, chosen by a boolean intent extra. Password input
 * goes through an IWalletDalreLia wrapper built from a plain EditText and a DalreLiaEdit. Text
 * watchers on the wrapper and on the code field keep the submit button enabled only while both
 * hold text. On submit, checkInput validates the password pattern, stores the encrypted password,
 * rejects one equal to the login password and requires a code, and only then does setPassword or
 * changePassword call the controller. A 60-second countdown guards the get-code button, and
 * preference flags keep each sync-notice dialog appearing until it has been dismissed once.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.DalreLiaEdit;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置/修改密码页。
 *
 */
public class WalletSetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Boolean intent extra read in initView. True selects change mode, which affects the title,
     * exit text, tip view, sync notice, page name and submit handling. A missing extra defaults to
     * false, which is set mode.
     */
    public static final String KEY_IS_CHANGE_PASSWORD = "change_password";
    // 密码框
    protected EditText mPassWordEditText;
    /**
     * Second password widget. initView passes it together with mPassWordEditText to the wallet
     * factory, and the rest of this class uses neither widget directly.
     */
    protected DalreLiaEdit mPassWordPGE;
    // 删除按钮
    protected ImageView mClearPasswordButton;
    // 短信验证码框
    protected EditText phoneVerifyCodeEditText;
    // 手机号码文本框
    protected TextView phoneNumTextView;
    // 获取验证码按钮
    protected Button getVerifyCodeButton;
    /**
     * Created in initData as a 60 s countdown with 1 s ticks. It is started on each get-code click
     * and cancelled both on a failed send and in onDestroy.
     */
    protected MyCountDownTimer timer;
    // 提交按钮
    protected Button mSaveButton;
    // 是否是修改密码
    protected boolean isChangePassword = false;
    // title
    protected String TITLE;
    // 加密的密码
    protected String mPassword;
    // 短信验证码
    protected String mVerifyCode;
    /**
     * Accepts 6 to 20 ASCII letters and digits that are neither all digits nor all letters. For
     * example, "abc123" matches, while "123456", "abcdef" and "ab12" (too short) fail.
     */
    protected final String PWD_REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    // 密码输入控件的封装
    protected WalletConfig.IWalletDalreLia mWalletDalreLia;

    // 修改密码提示
    protected View wallet_password_change_tip_v;

    @Override
    protected int provideLayoutResId() {
        return R.layout.wallet_set_password_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read first, because the tip state set below and the later title, exit and submit
        // branches all depend on it.
        isChangePassword = getIntent().getBooleanExtra(KEY_IS_CHANGE_PASSWORD, false);

        mSaveButton = (Button) findViewById(R.id.wallet_password_submit);
        wallet_password_change_tip_v = findViewById(R.id.wallet_password_change_tip_v);

        phoneNumTextView = (TextView) findViewById(R.id.wallet_editbinding_num);
        phoneVerifyCodeEditText = (EditText) findViewById(R.id.wallet_editbinding_smscode);
        getVerifyCodeButton = (Button) findViewById(R.id.wallet_editbinding_get);

        mPassWordEditText = (EditText) findViewById(R.id.wallet_password_one);
        mPassWordPGE = (DalreLiaEdit) findViewById(R.id.wallet_password_one_peg);

        // The factory wraps both password widgets. The rest of the page reads length, match and
        // encrypted value only through mWalletDalreLia.
        mWalletDalreLia = WalletConfig.walletDalreLiaFactory.factory(mPassWordEditText, mPassWordPGE);
        // Configures the wrapper, registers PWD_REGEX through checkMatch, and then initialises it.
        // checkPassword calls checkMatch again at submit time to test the entered text.
        mWalletDalreLia.config();
        mWalletDalreLia.checkMatch(PWD_REGEX);
        mWalletDalreLia.init();

        // Sets the submit button's initial state and needs the wrapper and the code field to be
        // bound already. With both fields empty, the button starts disabled.
        submitState();
        mClearPasswordButton = (ImageView) findViewById(R.id.deletepassword);
        // Shows the change-password tip view only in change mode.
        changeTipUIState();
    }

    @Override
    protected void initListener() {
        mSaveButton.setOnClickListener(this);
        getVerifyCodeButton.setOnClickListener(this);
        mClearPasswordButton.setOnClickListener(this);

        // Listens through the wrapper rather than one widget. Each edit shows the clear button
        // when the length is above 0, hides it at 0, and re-runs submitState.
        mWalletDalreLia.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mClearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    mClearPasswordButton.setVisibility(View.GONE);
                }
                submitState();
            }

        });

        // Code edits also re-run submitState, which is where mVerifyCode is refreshed for the
        // submit request.
        phoneVerifyCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                submitState();
            }
        });
    }


    @Override
    protected void initSDKTitleBar() {
        // TITLE is chosen by mode, and it is applied only when the base activity reports a title
        // bar.
        if (isChangePassword) {
            TITLE = getString(R.string.pay_ali_pay_sdk_title_change_pwd);
        } else {
            TITLE = getString(R.string.pay_ali_pay_sdk_title_set_pwd);
        }
        if (hasSDKTitleBar()) {
            getSDKTitleBar().setTitle(TITLE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses the cached bound phone when it is non-empty. Otherwise it fetches wallet base info
        // under a progress indicator and fills the number on success. A null response leaves the
        // field blank, and a failure shows the server message.
        if (TextUtils.isEmpty(WalletCreator.getWalletController().getBindPhone())) {
            PaySupport.showProgress(this);
            WalletCreator.getWalletController().requestWalletBaseInfo(this , new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    PaySupport.hideProgress(WalletSetPasswordActivity.this);
                    if (null != response) {
                        WalletBaseInfo walletBaseInfo = (WalletBaseInfo) response;
                        phoneNumTextView.setText(StringHelper.replacePhoneStr(walletBaseInfo.mobile));
                    }
                }

                @Override
                public void onFailed(VipAPIStatus apiResponse) {
                    PaySupport.hideProgress(WalletSetPasswordActivity.this);
                    PaySupport.showError(WalletSetPasswordActivity.this , apiResponse.getMessage());
                }
            });
        } else {
            phoneNumTextView.setText(
                    StringHelper.replacePhoneStr(WalletCreator.getWalletController().getBindPhone()));
        }
        // Ticks show whole seconds left. For example, 59999 ms gives 59 through integer division
        // in onTick.
        timer = new MyCountDownTimer(60000, 1000);
    }


    @Override
    public void onLeftClicked() {
        // The left title button and the back key show the same mode-specific exit confirmation.
        if (isChangePassword) {
            showExitDialog(getString(R.string.pay_ali_pay_sdk_pwd_left_tip));
        } else {
            showExitDialog(getString(R.string.pay_ali_pay_sdk_pwd_exit_tip));
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.wallet_password_submit) {
            // checkInput must pass first. It also fills mPassword, which both password requests
            // send along with mVerifyCode.
            if (!checkInput()) {
                return;
            }
            if (isChangePassword) {
                changePassword();
            } else {
                setPassword();
            }
        } else if (id == R.id.deletepassword) {
            mWalletDalreLia.clear();
        } else if (id == R.id.wallet_editbinding_get) {
            // The countdown starts and the button is disabled before the request goes out, so
            // another request is possible only after 60 s or after onSendVerifyCodeFailed restores
            // the button. Both modes call sendSetPasswordVerifyCode.
            timer.start();
            getVerifyCodeButton.setEnabled(false);
            if (isChangePassword) {
                sendSetPasswordVerifyCode();
            } else {
                sendSetPasswordVerifyCode();
            }
        }
    }

    /**
     * 发送设置密码验证码
     */
    protected void sendSetPasswordVerifyCode() {
        // The progress shown here is hidden by onSendVerifyCodeSuccess or onSendVerifyCodeFailed.
        PaySupport.showProgress(this);
        WalletCreator.getWalletController().getSetPasswordVerifyCode(new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                WalletSetPasswordActivity.this.onSendVerifyCodeSuccess(response);
            }

            @Override
            public void onFailed(VipAPIStatus apiResponse) {
                WalletSetPasswordActivity.this.onSendVerifyCodeFailed(apiResponse);
            }
        });
    }

    /**
     * 发送修改密码验证码
     */
    protected void sendChangePasswordVerifyCode() {
        // Same flow as sendSetPasswordVerifyCode, but through getChangePasswordVerifyCode; results
        // go to the same two handlers.
        PaySupport.showProgress(this);
        WalletCreator.getWalletController().getChangePasswordVerifyCode(new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                WalletSetPasswordActivity.this.onSendVerifyCodeSuccess(response);
            }

            @Override
            public void onFailed(VipAPIStatus apiResponse) {
                WalletSetPasswordActivity.this.onSendVerifyCodeFailed(apiResponse);
            }
        });
    }


    /**
     * 设置支付密码
     */
    protected void setPassword() {
        // Logs a setpwd_pay event with the outcome. On success it hands off to
        // checkShowSyncVipApps, which finishes the page. On failure the page stays open and shows
        // the server message.
        PaySupport.showProgress(this);
        WalletCreator.getWalletController().setPassword(mPassword, mVerifyCode, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CpEvent.trig(CpConfig.event_prefix + "setpwd_pay", true);
                PaySupport.hideProgress(WalletSetPasswordActivity.this);
                checkShowSyncVipApps();
            }

            @Override
            public void onFailed(VipAPIStatus apiResponse) {
                CpEvent.trig(CpConfig.event_prefix + "setpwd_pay", false);
                PaySupport.hideProgress(WalletSetPasswordActivity.this);
                PaySupport.showError(WalletSetPasswordActivity.this, apiResponse.getMessage());
            }
        });
    }

    //是否显示钱包支付密码与vipapps的支付密码是同一个密码
    protected void checkShowSyncVipApps() {
        // The flag defaults to 0, meaning the sync notice has not been dismissed yet. For example,
        // the first success shows the dialog, and dismissing it saves 1 and finishes the page. A
        // later success with 1 stored shows a short tip and finishes at once.
        int countTip = PreferenceUtils.getValue(this, WalletConfig.WALLET_SHARE, WalletConfig.SET_PAYPWD_SYNC_VIPAPPS_TIP, 0);
        if (countTip > 0) {
            PaySupport.showTip(this, "设置密码成功");
            this.finish();
        } else {
            Dialog dialog = new CustomDialogBuilder(this).text(R.string.wallet_set_paypwd_sync_vipapps_tip).midBtn(R.string.know, null).build();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PreferenceUtils.saveValue(WalletSetPasswordActivity.this, WalletConfig.WALLET_SHARE, WalletConfig.SET_PAYPWD_SYNC_VIPAPPS_TIP, 1);
                    WalletSetPasswordActivity.this.finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * 修改支付密码
     */
    protected void changePassword() {
        PaySupport.showProgress(this);
        // Uses the same controller setPassword call as set mode. Only the event name resetpwd_pay
        // and the success path differ: a toast and an immediate finish, with no sync dialog.
        WalletCreator.getWalletController().setPassword(mPassword, mVerifyCode, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CpEvent.trig(CpConfig.event_prefix + "resetpwd_pay", true);
                PaySupport.hideProgress(WalletSetPasswordActivity.this);
                PaySupport.showTip(WalletSetPasswordActivity.this, getString(R.string.pay_ali_pay_sdk_change_pwd_success_toast));
                WalletSetPasswordActivity.this.finish();
            }

            @Override
            public void onFailed(VipAPIStatus apiResponse) {
                CpEvent.trig(CpConfig.event_prefix + "resetpwd_pay", false);
                PaySupport.hideProgress(WalletSetPasswordActivity.this);
                PaySupport.showError(WalletSetPasswordActivity.this, apiResponse.getMessage());
            }
        });
    }

    /**
     * 发送验证码成功
     */
    protected void onSendVerifyCodeSuccess(Object response) {
        PaySupport.hideProgress(this);
        PaySupport.showTip(this, getString(R.string.pay_ali_pay_verify_code_send_success_toast));
    }

    /**
     * 发送验证码失败
     */
    protected void onSendVerifyCodeFailed(VipAPIStatus apiResponse) {
        PaySupport.hideProgress(this);
        PaySupport.showError(this, apiResponse.getMessage());
        // CountDownTimer.cancel does not call onFinish, so onFinish is invoked here by hand. That
        // re-enables the get-code button and restores its label, so the user can request a code
        // again at once.
        timer.cancel();
        timer.onFinish();
    }


    /**
     * 显示退出提示框
     *
     * @param message 提示信息
     */
    protected void showExitDialog(String message) {
        // OK finishes the activity. Cancel is given no listener, so the page stays open.
        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        builder.text(message);
        builder.rightBtn(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WalletSetPasswordActivity.this.finish();
            }
        });
        builder.leftBtn(getString(R.string.cancel), null);
        Dialog dialog = builder.build();

        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and never reaches super, so this key closes the page
        // only through the dialog's OK. Other keys take the default path.
        if (android.view.KeyEvent.KEYCODE_BACK == keyCode) {
            {
                if (isChangePassword) {
                    showExitDialog(getString(R.string.pay_ali_pay_sdk_pwd_left_tip));
                } else {
                    showExitDialog(getString(R.string.pay_ali_pay_sdk_pwd_exit_tip));
                }
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 检测验证信息
     */
    protected boolean checkInput() {
        // Order matters: checkPassword fills mPassword, which checkWalletPwdWithLoginPwd then
        // compares. The first failing check shows its own tip and skips the rest.
        if (!checkPassword()) {
            PaySupport.showTip(this.getApplicationContext(), getString(R.string.pay_ali_pay_validate_pwd_toast));
            return false;
        }
        if (!checkWalletPwdWithLoginPwd()) {
            PaySupport.showTip(this.getApplicationContext(), getString(R.string.pay_wallet_pay_pwd_sameas_login_toast));
            return false;
        }
        if (!checkVerifyCode(phoneVerifyCodeEditText.getText().toString())) {
            PaySupport.showTip(this, "验证码不能为空");
            return false;
        }
        return true;
    }


    /**
     * 控制提交按钮状态
     */
    protected void submitState() {
        // Also caches the current code in mVerifyCode. The button is enabled only when the wrapper
        // holds at least one character and the code is non-empty. The password pattern itself is
        // checked later, on submit.
        mVerifyCode = phoneVerifyCodeEditText.getText().toString();
        if (mWalletDalreLia.length() > 0 && checkVerifyCode(mVerifyCode)) {
            mSaveButton.setEnabled(true);
        } else {
            mSaveButton.setEnabled(false);
        }
    }

    /**
     * 检测验证码
     *
     * @param verifyCode 验证码
     */
    protected boolean checkVerifyCode(String verifyCode) {
        // Only emptiness is checked, so a code of any length or characters passes.
        return !TextUtils.isEmpty(verifyCode);
    }


    /**
     * 短信倒计时
     */
    protected class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerifyCodeButton.setText(getString(R.string.wallet_verifysms_wait, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Runs on natural expiry and also when called directly by onSendVerifyCodeFailed.
            getVerifyCodeButton.setEnabled(true);
            getVerifyCodeButton.setText(R.string.wallet_edit_getsms);
        }
    }

    /**
     * 检测密码
     *
     * @param pwd 密码
     */
    protected boolean checkPassword(String pwd) {
        // Matches a plain string against PWD_REGEX. Null input and any exception both give false.
        if (pwd == null) {
            return false;
        }
        try {
            Pattern p = Pattern.compile(PWD_REGEX);
            Matcher m = p.matcher(pwd);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测密码
     */
    protected boolean checkPassword() {
        // Reset first, so a failed check never leaves an earlier encrypted value in mPassword.
        mPassword = null;
        if (mWalletDalreLia.length() <= 0) {
            return false;
        }

        if (!mWalletDalreLia.checkMatch(PWD_REGEX)) {
            return false;
        }

        // Stored only after the length and pattern checks pass. This encrypted value is what gets
        // sent to the controller.
        mPassword = mWalletDalreLia.getEncryptedPassword();

        return true;
    }

    protected boolean checkWalletPwdWithLoginPwd() {
        // Compares the encrypted new password with the controller's login password. An empty value
        // or an equal one is rejected.
        if (TextUtils.isEmpty(mPassword) || mPassword.equals(WalletCreator.getWalletController().getLoginPassword())) {
            return false;
        }
        return true;
    }

    protected String getCpPageName() {
        // Mode-specific page id, which trigCpPage joins to the page prefix.
        return isChangePassword ? "resetpwd_pay" : "setpwd_pay";
    }

    protected void changeTipUIState() {
        ViewUtils.setViewVisibility(wallet_password_change_tip_v, isChangePassword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trigCpPage();
        // Runs on every resume, so the change-mode notice reappears until it has been dismissed
        // once.
        checkShowSyncVipApps_enterChange();
    }

    //是否显示修改钱包密码，同步的提示
    protected void checkShowSyncVipApps_enterChange() {
        if (!isChangePassword) {
            return;
        }
        // While the flag is 0 the dialog shows, and dismissing it saves 1 so later resumes skip
        // it. Unlike the set-mode notice, dismissing this one does not finish the page.
        int countTip = PreferenceUtils.getValue(this, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_PAYPWD_SYNC_VIPAPPS_TIP, 0);
        if (countTip > 0) {
            return;
        } else {
            Dialog dialog = new CustomDialogBuilder(this).text(R.string.wallet_change_paypwd_sync_vipapps_tip).midBtn(R.string.know, null).build();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PreferenceUtils.saveValue(WalletSetPasswordActivity.this, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_PAYPWD_SYNC_VIPAPPS_TIP, 1);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void trigCpPage() {
        String pageId = getCpPageName();
        // Skips page tracking when the name is null or empty. Otherwise it enters a page named
        // page prefix plus id, kept in the inherited page field.
        if (pageId == null || pageId.length() == 0) {
            return;
        }

        page = new CpPage(CpConfig.page_prefix + pageId);
        CpPage.enter(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the button after destruction. timer is
        // assigned only in initData, so it can be null here.
        if (timer != null) {
            timer.cancel();
        }
    }

}
