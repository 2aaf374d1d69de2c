/*
 * Screen where the server phones the user with a verification code, the user types it in, and the
 * code is validated before moving on to password setup. `startMe` carries a `PassportInfo` and the
 * mobile number in the intent, and `initData` reads both back and requests the call at once.
 * Tapping confirm runs two requests in sequence: `checkCaptcha` sends the code, and only a reply
 * carrying an smsTicket lets `checkTicket` validate it and open `SettingPasswordActivity`. A
 * 60-second `CountDownTimer` keeps the resend control disabled after each successful request.
 * Session broadcasts close the screen once registration or login succeeds.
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
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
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

public class AudioDownActivity extends BaseActivity {

    /**
     * Mobile number from the previous step. It is encrypted into `bizData` on each check and
     * handed on to the password screen.
     */
    private String mMobile;
    private TextView mErrorTipTv;
    private TextView mSmsPhoneTv;
    private TextView mResendTv;
    private TextView mOkTv;
    private EditText mCodeEt1;

    /**
     * Supplies captchaId, captchaType, extend, sid and pid to the three requests. It is non-null
     * once `initData` returns without finishing.
     */
    private PassportInfo mPassportInfo;
    /**
     * At most one live timer. `startCountDownTimer` replaces it and `onDestroy` cancels it.
     */
    private MyCountdownTimer mMyCountdownTimer;

    /**
     * The extra keys must match the ones read in `initData`, or the screen finishes immediately.
     */
    public static void startMe(Context context, PassportInfo passportInfo, String mobile) {
        Intent intent = new Intent(context, AudioDownActivity.class);
        intent.putExtra("intent_extra_key1", passportInfo);
        intent.putExtra("intent_extra_key2", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before `super.onCreate` so the window is marked secure before anything is drawn,
        // which blocks screenshots of the code entry.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CpPage.enter(new CpPage(CpBaseDefine.PAGE_TELDOWN));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_register_audiodown;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mErrorTipTv = (TextView) findViewById(R.id.register_sms_error_tip);
        mSmsPhoneTv = (TextView) findViewById(R.id.register_sms_tip);
        mResendTv = (TextView) findViewById(R.id.resend_tv);
        mOkTv = (TextView) findViewById(R.id.ok);
        // Confirm stays disabled until the text watcher sees at least six characters.
        mOkTv.setEnabled(false);
        mCodeEt1 = (EditText) findViewById(R.id.code_et1);
    }

    @Override
    protected void initListener() {
        // Hides any earlier error and asks for a fresh call. On success the countdown disables
        // this control again.
        mResendTv.setOnClickListener(v -> {
            mErrorTipTv.setVisibility(View.GONE);
            getCaptcha(mPassportInfo);
            CpEvent.trig(CpBaseDefine.EVENT_TELDOWN_REGET);
        });

        // Sends the raw field text without trimming; length is the only check done locally.
        mOkTv.setOnClickListener(v -> {
            checkCaptcha(mCodeEt1.getText().toString());
            CpEvent.trig(CpBaseDefine.EVENT_TELDOWN_CONFIRM);
        });

        findViewById(R.id.phone_tv).setOnClickListener(v -> {
            new CustomDialogBuilder(AudioDownActivity.this)
                    .title("接不到电话？")
                    .text("请检查您的手机是否欠费停机、号码错 误；若您的手机安装了手机管家，可能会 自动拦截电话。")
                    .midBtn("知道了", null).build().show();
            CpEvent.trig(CpBaseDefine.EVENT_TELDOWN_NOTGETCALL);
        });

        mCodeEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "12345" keeps confirm disabled and "123456" enables it. Longer
                // input also enables it, leaving validity to the server.
                mOkTv.setEnabled(s.toString().length() >= 6);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops `onTick` and `onFinish` from touching views of a destroyed activity.
        if (mMyCountdownTimer != null) {
            mMyCountdownTimer.cancel();
            mMyCountdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClicked() {
        // Hides the keyboard before finishing so it does not linger over the previous screen.
        Utils.keyboardOff(AudioDownActivity.this, mCodeEt1);
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPassportInfo = (PassportInfo) getIntent().getSerializableExtra("intent_extra_key1");
        mMobile = getIntent().getStringExtra("intent_extra_key2");
        // Without a passport or a mobile number no request can be built, so the screen closes
        // before `getCaptcha` could dereference null.
        if (mPassportInfo == null || TextUtils.isEmpty(mMobile)) {
            finish();
            return;
        }

        getCaptcha(mPassportInfo);
    }

    /**
     * Sends `extend` unchanged as `bizData`, unlike `checkCaptcha`, which builds its `bizData`
     * through `BizData.make`.
     */
    private void getCaptcha(PassportInfo passport) {
        UserGetCaptchaParam param = new UserGetCaptchaParam();
        param.captchaId = passport.captchaId;
        param.captchaType = passport.captchaType;
        param.bizData = passport.extend;

        RegisterManager.userGetCaptchaV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // `getContactPhone` may return "" or null when `extend` lacks the masked number,
                // and that value goes straight into the hint.
                mSmsPhoneTv.setText(getString(R.string.register_audio_down_hint, mPassportInfo.getContactPhone()));
                mResendTv.setEnabled(false);
                // Clearing the field also runs the watcher, so confirm is disabled again because
                // the length 0 is below 6.
                mCodeEt1.setText("");
                startCountDownTimer();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // On failure only a toast appears; no countdown starts, so the resend control
                // keeps its current state.
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    private void checkCaptcha(String code) {
        CheckCaptchaParam param = new CheckCaptchaParam();
        param.captchaId = mPassportInfo.captchaId;
        param.captchaType = mPassportInfo.captchaType;
        // The JSON carries the base app fields, the encrypted `contact_phone` from `mMobile`, and
        // the typed code under `captchaCode`.
        param.bizData = BizData.make(AudioDownActivity.this, mMobile, new KeyValue("captchaCode", code));
        param.sid = mPassportInfo.sid;

        RegisterManager.checkCaptchaV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                CheckCaptcha captcha = (CheckCaptcha) result;
                // A success without a ticket returns with no message, leaving the user on this
                // screen.
                if (captcha == null || TextUtils.isEmpty(captcha.smsTicket)) {
                    return;
                }

                checkTicket(captcha.smsTicket);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // Check failures show inline in the error tip, not as a toast, so the user can
                // retry the code.
                mErrorTipTv.setVisibility(View.VISIBLE);
                mErrorTipTv.setText(error.getMessage());
            }
        });
    }

    private void checkTicket(String smsTicket) {
        ValidSmsTicketParam param = new ValidSmsTicketParam();
        // `scene` is not set here, so it is sent as the int default 0.
        param.pid = mPassportInfo.pid;
        param.smsTicket = smsTicket;

        RegisterManager.checkSmsTicket(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                mErrorTipTv.setVisibility(View.GONE);
                // This activity is not finished here; it closes later through the session
                // broadcasts handled below.
                SettingPasswordActivity.startMe(AudioDownActivity.this, mPassportInfo, mMobile, 2);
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
        // Cancelling the old timer first keeps two timers from writing the label at once after a
        // resend.
        if (mMyCountdownTimer != null) {
            mMyCountdownTimer.cancel();
        }

        // Runs for 60000 ms and ticks every 1000 ms.
        mMyCountdownTimer = new MyCountdownTimer(60000, 1000);
        mMyCountdownTimer.start();
    }

    class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 59998 ms left shows 59.
            mResendTv.setText(getString(R.string.register_sms_down_code, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // When time runs out, the label returns to its request text and resend is re-enabled.
            mResendTv.setText("获取语音验证码");
            mResendTv.setEnabled(true);
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Subscribes to five session actions, although `onReceiveBroadcast` acts on only three of
        // them.
        return new String[]{SessionActionConstants.SESSION_REGISTER_SUCCESS, SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // Only register, login and other-login success finish the screen; the Weibo and WeChat
        // actions reach only the superclass handler.
        if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action) ||
                SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS.equals(action) ||
                SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            finish();
        }
    }
}
