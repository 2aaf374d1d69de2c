/*
 * Verifies the user's currently bound phone by SMS code before moving on to binding a new phone.
 * Sending a code starts a 60-second countdown that disables the send button, and the token from a
 * successful request is kept in a field. Submitting validates the entered code into another field
 * and passes both code and token to the wallet controller. On success the flow's new-phone step is
 * entered and this screen finishes; failures show the server message. On each resume a page view
 * is recorded, and a tip dialog is shown until it has been dismissed once.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.CheckReBindPhoneTokenInfo;

public class WalletCheckCurrentPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.wallet_checkphone_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPhoneNumTextView = (TextView) findViewById(R.id.wallet_editbinding_num);
        mSendSmsButton = (Button) findViewById(R.id.wallet_editbinding_get);
        mNextButton = findViewById(R.id.wallet_editbinding_sumbit);
        mSmsCodeEditText = (EditText) findViewById(R.id.wallet_editbinding_smscode);
        // 60000 ms in total with a 1000 ms interval, so onTick relabels the send button about once
        // a second for one minute.
        timer = new MyCountDownTimer(60 * 1000, 1000);
    }

    @Override
    protected void initListener() {
        mSendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendSmsClicked();
            }
        });
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitCheckBind();
            }
        });
        mSmsCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button is enabled while the field holds at least one character;
                // trimming only happens in validateVerCode, so a field of spaces enables the
                // button but then fails validation.
                if (s.toString().length() > 0) {
                    mNextButton.setEnabled(true);
                } else {
                    mNextButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mWalletController = WalletCreator.getWalletController();
        String phone = mWalletController.getBindPhone();
        mPhoneNumTextView.setText(StringHelper.replacePhoneStr(phone));
    }

    /**
     * 验证验证码
     *
     * @return
     */
    protected boolean validateVerCode() {
        // mVerCode is cleared first so that a failed validation never leaves an earlier code
        // behind for requestCheckReBindPhone to send.
        mVerCode = null;
        String smsCode = mSmsCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            PaySupport.showTip(this, "验证码不能为空");
            return false;
        }
        mVerCode = smsCode;
        return true;
    }

    /**
     * 发送短信点击事件
     */
    protected void onSendSmsClicked() {
        // The countdown and the disabled button start before the request, so repeated taps cannot
        // fire several code requests; the old token is dropped so that only the token from this
        // request can be sent.
        timer.start();
        mSendSmsButton.setEnabled(false);
        mCheckReBindPhoneTokenInfo = null;
        requestCheckReBindPhoneVerCode();
    }

    /**
     * 获取验证码
     */
    protected void requestCheckReBindPhoneVerCode() {
        PaySupport.showProgress(this);
        final Context context = this;
        mWalletController.requestCheckReBindPhoneVerCode(this, new VipAPICallback() {
            @Override
            public void onSuccess(Object retObj) {
                onRequestCheckReBindPhoneVerCodeSuccess(context, retObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestCheckReBindPhoneVerCodeFailed(context, apiStatus);
            }
        });
    }

    /**
     * 获取验证码成功
     *
     * @param context
     * @param retObj
     */
    protected void onRequestCheckReBindPhoneVerCodeSuccess(Context context, Object retObj) {
        // The result is cast without a check; its checkMobileToken is what requestCheckReBindPhone
        // later sends.
        mCheckReBindPhoneTokenInfo = (CheckReBindPhoneTokenInfo) retObj;
        PaySupport.hideProgress(context);
        PaySupport.showTip(context, "发送成功");
    }

    /**
     * 获取验证码失败
     *
     * @param context
     * @param apiStatus
     */
    protected void onRequestCheckReBindPhoneVerCodeFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.hideProgress(context);
        PaySupport.showError(context, apiStatus.getMessage());
        // Cancelling stops further ticks, and calling onFinish directly re-enables the send button
        // and restores its label at once, so the user can retry without waiting out the minute.
        timer.cancel();
        timer.onFinish();
    }

    /**
     * 提交验证
     */
    protected void onSubmitCheckBind() {
        if (!validateVerCode()) {
            return;
        }
        requestCheckReBindPhone();
    }

    /**
     * 提交验证码校验当前手机
     */
    protected void requestCheckReBindPhone() {
        // Code and token are captured in finals so the callbacks receive exactly the values that
        // were sent. If no code request has succeeded since the last send tap, the token sent is
        // null.
        final String verCode = mVerCode;
        final String checkMobileToken = mCheckReBindPhoneTokenInfo == null ? null : mCheckReBindPhoneTokenInfo.checkMobileToken;
        PaySupport.showProgress(this);
        final Context context = this;
        mWalletController.requestCheckReBindPhone(this, verCode, checkMobileToken, new VipAPICallback() {
            @Override
            public void onSuccess(Object retObj) {
                onRequestCheckReBindPhoneSuccess(context, verCode, checkMobileToken, retObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestCheckReBindPhoneFailed(context, verCode, checkMobileToken, apiStatus);
            }
        });
    }

    /**
     * 校验当前手机成功
     *
     * @param context
     * @param verCode
     * @param token
     * @param orgPhoneInfo
     */
    protected void onRequestCheckReBindPhoneSuccess(Context context, String verCode, String token, Object orgPhoneInfo) {
        PaySupport.hideProgress(context);
        // 新手机号绑定
        WalletCreator.getWalletFlow().enterSetRebindPhone(context);
        finish();
    }

    /**
     * 校验当前手机失败
     *
     * @param context
     * @param verCode
     * @param token
     * @param apiStatus
     */
    protected void onRequestCheckReBindPhoneFailed(Context context, String verCode, String token, VipAPIStatus apiStatus) {
        PaySupport.hideProgress(context);
        PaySupport.showError(context, apiStatus.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        trigCpPage();
        checkShowSyncVipApps();
    }

    protected void checkShowSyncVipApps() {
        // A stored value above zero means the tip was already dismissed once; the default of 0
        // means it still has to be shown.
        int isShowed = PreferenceUtils.getValue(this, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_PHONE_SYNC_VIPAPPS_TIP, 0);
        if (isShowed > 0) {
            return;
        }

        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        Dialog dialog = builder.text(R.string.wallet_change_phone_sync_vipapps_tip).midBtn(R.string.know, null).build();
        final Context context = this;
        // The flag is written on dismiss rather than on show, so the tip reappears on every resume
        // until the user actually closes it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_PHONE_SYNC_VIPAPPS_TIP, 1);
            }
        });

        dialog.show();
    }

    @Override
    protected void trigCpPage() {
        String cpPageName = getCpPageName();
        // A null or empty page name skips tracking; getCpPageName is protected, so a subclass can
        // change or suppress the name.
        if (cpPageName == null || cpPageName.length() == 0) {
            return;
        }

        page = new CpPage(CpConfig.page_prefix + cpPageName);
        CpPage.enter(page);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching the button after the activity is gone.
        timer.cancel();
    }

    /**
     * 倒计时
     */
    protected class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: for example, 42500 ms left shows 42 in the wait
            // label.
            mSendSmsButton.setText(getString(R.string.wallet_verifysms_wait, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mSendSmsButton.setEnabled(true);
            mSendSmsButton.setText(R.string.wallet_edit_getsms);
        }

    }

    protected String getCpPageName() {
        return "changephone";
    }

    protected WalletController mWalletController;

    protected TextView mPhoneNumTextView;

    protected Button mSendSmsButton;

    protected View mNextButton;

    protected EditText mSmsCodeEditText;

    protected MyCountDownTimer timer;

    protected CheckReBindPhoneTokenInfo mCheckReBindPhoneTokenInfo;

    protected String mVerCode;

}
