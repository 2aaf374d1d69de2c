/*
 * Runs the SMS-code step of registration. It shows the user name passed in, runs a 60-second
 * countdown before a resend is offered, and checks the code the user types. The ssid from the
 * incoming extra identifies the attempt. A successful resend or a captcha result returned through
 * onActivityResult replaces it, and checkSMS sends the latest value together with the code. A
 * correct code leads on to setting a password, and a login or register success broadcast closes
 * the screen.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.content.Intent;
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
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SDKSupport;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.CheckRegisterExtra;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.sdk.account.controller.RegisterController;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.model.CheckRegister;

import java.io.Serializable;

public class CheckRegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtRegisterCode;

    private Button mBtnNext;

    private TextView mTvCountDown;
    private TextView mTvSecondsUnit;
    private TextView mTvSecondsAfter;
    private View mBtnResend;
    private TextView mTvMobile;

    /**
     * Starts empty and stays empty when the extra is missing or cannot be read.
     */
    private String username = "";

    /**
     * Registration session id sent with the code in checkSMS; stays null if no extra, resend or
     * captcha result has supplied one.
     */
    private String ssid;

    protected SessionController mSessionController;

    {
        // Runs in the instance initializer, before onCreate, so the controller is ready for
        // gotoLogin.
        mSessionController = SessionCreator.getSessionController();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        initView();

        try {
            // A bad or wrongly typed extra is caught below and clears the user name; ssid then
            // stays unset.
            CheckRegisterExtra param = (CheckRegisterExtra) this.getIntent().getSerializableExtra("key_intent_data");
            if (param != null) {
                username = param.username;
                ssid = param.ssid;
            }
        } catch (Exception e) {
            username = "";
        }

        mTvMobile.setText(username);
        mEtRegisterCode.addTextChangedListener(textWatcher);
        // The countdown starts at once, so resend stays hidden for the first 60 seconds.
        timer.start();
    }

    private void initView() {
        mBtnNext = (Button) findViewById(R.id.btn_check_register_next);
        mEtRegisterCode = (EditText) findViewById(R.id.et_check_register_code);

        mTvMobile = (TextView) findViewById(R.id.tv_check_code_username);
        mTvCountDown = (TextView) findViewById(R.id.tv_check_register_countdown_seconds);
        mTvSecondsUnit = (TextView) findViewById(R.id.tv_check_register_seconds_unit);
        mTvSecondsAfter = (TextView) findViewById(R.id.tv_check_register_after);
        mBtnResend = findViewById(R.id.btn_code_resend);

        findViewById(R.id.iv_check_code_back).setOnClickListener(this);
        findViewById(R.id.tv_check_code_login).setOnClickListener(this);
        findViewById(R.id.btn_check_register_next).setOnClickListener(this);
        findViewById(R.id.btn_code_resend).setOnClickListener(this);
    }

    private void gotoLogin() {
        // The inline callback below does nothing, so this screen reacts to a finished login
        // through the broadcasts handled in onMessageReceive.
        mSessionController.sessionCallback(SessionFlag.VIP);
        Session.startNormalLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
            }
        });
    }

    private void gotoSetPassword() {
        RegisterController.gotoSetPassword(this, username);
    }

    /**
     * Counts down 60 s in 1 s ticks. Each tick shows the seconds left and hides the resend button,
     * and onFinish reverses that. Example: with 45,300 ms left, integer division shows 45.
     */
    protected CountDownTimer timer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long milliUntilFinished) {
            mTvCountDown.setVisibility(View.VISIBLE);
            mTvSecondsUnit.setVisibility(View.VISIBLE);
            mTvSecondsAfter.setVisibility(View.VISIBLE);
            mBtnResend.setVisibility(View.GONE);
            mTvCountDown.setText(String.valueOf(milliUntilFinished / 1000L));
        }

        @Override
        public void onFinish() {
            mTvCountDown.setVisibility(View.GONE);
            mTvSecondsUnit.setVisibility(View.GONE);
            mTvSecondsAfter.setVisibility(View.GONE);
            mBtnResend.setVisibility(View.VISIBLE);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Next is enabled exactly when the code field holds text. Clearing the field disables
            // it again.
            if (TextUtils.isEmpty(mEtRegisterCode.getText())) {
                mBtnNext.setEnabled(false);
            } else {
                mBtnNext.setEnabled(true);
            }
        }
    };

    private void sendSMS() {
        CpEvent.trig(CpBaseDefine.EVENT_BINDINGADD_PHONE_MSG);
        // The countdown restarts before the request goes out, so resend stays hidden while the
        // request runs and afterwards.
        timer.start();
        SessionSupport.showProgress(this);
        RegisterManager.requestRegister(username, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                SessionSupport.hideProgress(CheckRegisterActivity.this);
                if (result instanceof CheckRegister) {
                    CheckRegister checkRegisterReturn = (CheckRegister) result;
                    // A successful resend yields a new ssid, which replaces the old one for the
                    // next checkSMS.
                    ssid = checkRegisterReturn.ssid;
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                SessionSupport.hideProgress(CheckRegisterActivity.this);
                int code = status.getCode();
                // 10036: a captcha is required before the SMS can be sent
                if (code == 10036) {
                    // The captcha dialog is opened with request code 0, and onActivityResult picks
                    // up its outcome under that code.
                    if (status.getResultData() != null && status.getResultData() instanceof CheckRegister) {
                        CheckRegister checkRegisterReturn = (CheckRegister) status.getResultData();
                        RegisterController.gotoCaptchaDialog(CheckRegisterActivity.this, username, checkRegisterReturn.captcha,
                                checkRegisterReturn.uuid, 0);
                    } else {
                        SessionSupport.showError(CheckRegisterActivity.this, status.getMessage());
                    }
                } else {
                    SessionSupport.showError(CheckRegisterActivity.this, status.getMessage());
                }
            }
        });
    }

    private void checkSMS() {
        SessionSupport.showProgress(this);
        // Appending an empty string turns the Editable into a String. ssid may still be null here.
        RegisterManager.requestCheckRegister(ssid, mEtRegisterCode.getText() + "", new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                SessionSupport.hideProgress(CheckRegisterActivity.this);
                gotoSetPassword();
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                SessionSupport.hideProgress(CheckRegisterActivity.this);
                SDKSupport.showError(CheckRegisterActivity.this, status.getMessage());
            }
        });
        // The click is logged as soon as the request is issued, without waiting for its result.
        CpUtils.cpClickRegisterNext();
    }


    private void resendSMS() {
        // Cancelling first makes sendSMS restart the countdown from a full 60 seconds.
        timer.cancel();
        sendSMS();
    }

    @Override
    protected String[] listReceiveActions() {
        // Weibo and WeChat login successes are subscribed too, but onMessageReceive acts only on
        // register, login and other-login success.
        return new String[]{SessionActionConstants.SESSION_REGISTER_SUCCESS, SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS};
    }

    @Override
    protected void onMessageReceive(String action, int type, String message, Serializable data) {
        super.onMessageReceive(action, type, message, data);
        if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)) {
            finish();
        } else if (SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS.equals(action)) {
            finish();
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_code_back:
                finish();
                break;
            case R.id.tv_check_code_login:
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_LOGIN_CAPTCHA);
                gotoLogin();
                break;
            case R.id.btn_check_register_next:
                checkSMS();
                break;
            case R.id.btn_code_resend:
                resendSMS();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update views after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the captcha dialog. An OK result can carry a CheckRegister whose
        // ssid replaces the current one, while a cancel can carry a message shown as a toast.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Object object = data.getExtras().get("key_intent_data");
                if (object != null && object instanceof CheckRegister) {
                    CheckRegister result = (CheckRegister) object;
                    ssid = result.ssid;
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null && data.getExtras() != null) {
            Object object = data.getExtras().get("key_intent_data");
            if (object != null && object instanceof String) {
                ToastUtils.showToast((String) object);
            }
        }
    }
}
