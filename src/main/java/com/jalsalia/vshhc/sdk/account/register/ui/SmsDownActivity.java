/*
 * Second step of phone registration, where a code is sent to the user's phone and checked. On
 * open, initData validates the extras and requests a code. A successful send shows the hint,
 * clears the input and starts a 60-second countdown that blocks resending. Confirming sends the
 * typed code to checkCaptcha, whose success returns a ticket that checkTicket validates. When the
 * ticket is valid, SettingPasswordActivity opens. Error messages from the code and ticket checks
 * appear in an inline tip. Register and login success broadcasts close the screen.
 */
package com.jalsalia.vshhc.sdk.account.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.CheckCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.PassportInfo;
import com.jalsalia.vshhc.sdk.account.register.model.param.BizData;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserGetCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.ValidSmsTicketParam;

import net.tsz.afinal.db.table.KeyValue;

/**
 * 短信下行界面<br>
 */
public class SmsDownActivity extends BaseActivity {
    /**
     * Supplies captchaId, captchaType, sid, pid and the contact phone to the requests and the hint
     * text.
     */
    private PassportInfo mPassportInfo;
    private String mMobile;
    private TextView mSmsPhoneHintTv;
    private TextView mResendTv;
    private EditText mCodeEt1;
    private TextView mOkTv;
    private TextView mErrorTipTv;
    /**
     * Single live countdown; replaced by startCountDownTimer and released in onDestroy.
     */
    private MyCountdownTimer mMyCountdownTimer;

    /**
     * Extra keys must match those read in initData.
     */
    public static void startMe(Context context, PassportInfo passportInfo, final String mobile) {
        Intent intent = new Intent(context, SmsDownActivity.class);
        intent.putExtra("intent_extra_key1", passportInfo);
        intent.putExtra("intent_extra_key2", mobile);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // FLAG_SECURE is set on the window before the base onCreate runs, so the system does not
        // allow screenshots or screen recording of this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_register_smsdown;
    }

	@Override
	protected void onStart() {
		super.onStart();
		CpPage cpPage = new CpPage(CpBaseDefine.PAGE_MESSAGEDOWN);
		CpPage.enter(cpPage);
	}

    @Override
    protected void initView(Bundle savedInstanceState) {
        mErrorTipTv = (TextView) findViewById(R.id.register_sms_error_tip);
        mSmsPhoneHintTv = (TextView) findViewById(R.id.register_sms_tip);
        mResendTv = (TextView) findViewById(R.id.resend_tv);
        mOkTv = (TextView) findViewById(R.id.ok);
        mCodeEt1 = (EditText) findViewById(R.id.code_et1);
        // OK stays disabled until at least six characters are typed.
        mOkTv.setEnabled(false);
    }

    @Override
    protected void initListener() {
        // Clears any old error tip before asking for a new code.
        mResendTv.setOnClickListener((View view) -> {
            mErrorTipTv.setVisibility(View.GONE);
            getCaptcha(mPassportInfo);
            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEDOWN_REGET);
        });
        mCodeEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only the length is checked; content and any upper bound are left to the server.
                final boolean isEnable = s.toString().length() >= 6;
                mOkTv.setEnabled(isEnable);
            }
        });
        // The raw text is sent as typed, without trimming.
        mOkTv.setOnClickListener((View view) -> {
            checkCaptcha(mCodeEt1.getText().toString());
            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEDOWN_CONFIRM);
        });

    }

    @Override
    public void onLeftClicked() {
        // Hides the keyboard from the code field before closing.
        Utils.keyboardOff(this, mCodeEt1);
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPassportInfo = (PassportInfo) getIntent().getSerializableExtra("intent_extra_key1");
        mMobile = getIntent().getStringExtra("intent_extra_key2");

        if (mPassportInfo == null || TextUtils.isEmpty(mMobile)) {
            finish();
            // Returning here keeps getCaptcha from reading a null passport.
            return;
        }

        // The first code is requested automatically when the screen opens.
        getCaptcha(mPassportInfo);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after destroy.
        if (mMyCountdownTimer != null) {
            mMyCountdownTimer.cancel();
            mMyCountdownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Sends captcha id and type with business data built from the mobile. Success updates the
     * hint, locks resend, clears the input and restarts the countdown. Failure only toasts, so
     * resend keeps its current state.
     */
    private void getCaptcha(PassportInfo passportInfo) {
        UserGetCaptchaParam userGetCaptchaParam = new UserGetCaptchaParam();
        userGetCaptchaParam.captchaId = passportInfo.captchaId;
        userGetCaptchaParam.captchaType = passportInfo.captchaType;
        userGetCaptchaParam.bizData = BizData.make(this, mMobile);
        RegisterManager.userGetCaptchaV1(userGetCaptchaParam, new VipAPICallback() {

            @Override
            public void onSuccess(final Object resultObj) {
                super.onSuccess(resultObj);
                mSmsPhoneHintTv.setText(getString(R.string.register_sms_down_hint, mPassportInfo.getContactPhone()));
                mResendTv.setEnabled(false);
                mCodeEt1.setText("");
                startCountDownTimer();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    private void checkCaptcha(String smsCode) {
        CheckCaptchaParam checkCaptchaParam = new CheckCaptchaParam();
        checkCaptchaParam.captchaId = mPassportInfo.captchaId;
        checkCaptchaParam.captchaType = mPassportInfo.captchaType;
        // The typed code rides inside bizData under the key captchaCode, alongside the mobile.
        checkCaptchaParam.bizData = BizData.make(this, mMobile, new KeyValue("captchaCode", smsCode));
        checkCaptchaParam.sid = mPassportInfo.sid;
        RegisterManager.checkCaptchaV1(checkCaptchaParam, new VipAPICallback() {
            @Override
            public void onSuccess(final Object resultObj) {
                super.onSuccess(resultObj);
                CheckCaptcha result = (CheckCaptcha) resultObj;
                // A null result or empty ticket ends the flow silently: no tip is shown and the
                // user stays on this screen.
                if (result != null && !TextUtils.isEmpty(result.smsTicket)) {
                    checkTicket(result.smsTicket);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // The server's message is shown inline rather than as a toast.
                mErrorTipTv.setVisibility(View.VISIBLE);
                mErrorTipTv.setText(error.getMessage());
            }
        });
    }

    private void checkTicket(String smsTicket) {
        ValidSmsTicketParam param = new ValidSmsTicketParam();
        param.pid = mPassportInfo.pid;
        param.smsTicket = smsTicket;
        RegisterManager.checkSmsTicket(param, new VipAPICallback() {
            @Override
            public void onSuccess(final Object resultObj) {
                super.onSuccess(resultObj);

                mErrorTipTv.setVisibility(View.GONE);
                // Origin 0 makes the password screen report the default source label.
                SettingPasswordActivity.startMe(SmsDownActivity.this, mPassportInfo, mMobile, 0);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                mErrorTipTv.setVisibility(View.VISIBLE);
                mErrorTipTv.setText(error.getMessage());
            }
        });
    }

    private void startCountDownTimer() {
        // Cancels the previous timer so two countdowns never write the resend label at once.
        if (mMyCountdownTimer != null) {
            mMyCountdownTimer.cancel();
        }
        // 60000 ms total with a tick every 1000 ms.
        mMyCountdownTimer = new MyCountdownTimer(60 * 1000, 1 * 1000);
        mMyCountdownTimer.start();
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Actions the base class subscribes to for this screen; only three of the five are acted
        // on below.
        return new String[]{
                SessionActionConstants.SESSION_REGISTER_SUCCESS,
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS
        };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // Register, login and other-login success finish this screen; the two remaining actions
        // reach only the base handler.
        if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)
                || SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS.equals(action)
                || SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            finish();
        }
    }

    class MyCountdownTimer extends CountDownTimer {

        public MyCountdownTimer(final long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // Integer division gives whole seconds; 59400 ms remaining shows as 59.
            mResendTv.setText(getString(R.string.register_sms_down_code, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // After the countdown ends, the label resets and resend becomes tappable again.
            mResendTv.setText("重新获取");
            mResendTv.setEnabled(true);
        }
    }

}
