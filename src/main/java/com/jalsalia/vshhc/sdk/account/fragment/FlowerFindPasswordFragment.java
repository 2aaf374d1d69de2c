/*
 * Customises the inherited find-password screen with a 60-second resend countdown, a show-password
 * checkbox and text watchers that enable buttons as fields fill. Requesting a code takes two
 * network steps: getCode looks up the bound phone number and pid for the username, then
 * getPWResetVerifyCode asks the session controller for a reset token. If that second call fails
 * with status 10036, a risk captcha dialog is started with request code 1, and onActivityResult
 * either takes the token from its result or shows its message. Once a token is held,
 * refreshInputCaptchaPage switches to the verify panel and starts the timer. Fields such as mPid,
 * resetPasswordToken and timer are not declared here but are shared by these steps.
 */
package com.jalsalia.vshhc.sdk.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.model.entity.GetPWResetVerifyCodeEntity;
import com.synerel.sdk.session.ui.fragment.FindPasswordViewFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.RiskCaptchaExtra;
import com.jalsalia.vshhc.base.network.networks.BindPhoneNetworks;
import com.jalsalia.vshhc.base.network.results.BindNumber;
import com.jalsalia.vshhc.mine.activity.RiskDialogActivity;

public class FlowerFindPasswordFragment extends FindPasswordViewFragment {
    protected CheckBox mCbPassword;
    private TextView mTvCountDown;
    private TextView mTvSecondsUnit;
    private TextView mTvSecondsAfter;

    /**
     * Switches et_password between plain and masked display and logs the choice, with switch_id 1
     * for shown and 2 for hidden.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                //显示密码
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PASSWORD_SWITCH, "switch_id", "1");
            } else {
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PASSWORD_SWITCH, "switch_id", "2");
            }
            // Puts the cursor after the last character so typing continues at the end; it is
            // skipped when the field is empty.
            if (!TextUtils.isEmpty(et_password.getText())) {
                et_password.setSelection(String.valueOf(et_password.getText()).length());
            }
        }
    };

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        mCbPassword = (CheckBox) contentView.findViewById(R.id.cb_find_username_password_visible);
        mTvCountDown = (TextView) contentView.findViewById(R.id.tv_find_username_countdown_seconds);
        mTvSecondsUnit = (TextView) contentView.findViewById(R.id.tv_find_username_seconds_unit);
        mTvSecondsAfter = (TextView)contentView.findViewById(R.id.tv_find_username_after);
        // The timer must exist before the success path of a code request reaches
        // refreshInputCaptchaPage, which calls timer.start().
        initTimer();
    }

    /**
     * Counts down 60 seconds in 1-second ticks; while it runs, the resend button is disabled and
     * hidden and the seconds labels show the time left, and onFinish restores the button and hides
     * the labels.
     */
    private void initTimer() {
        final long millisInFuture = 60 * 1000;
        final long countDownInterval = 1000;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setButtonState(btn_resendcode, CLOSE);
                mTvCountDown.setVisibility(View.VISIBLE);
                mTvSecondsUnit.setVisibility(View.VISIBLE);
                mTvSecondsAfter.setVisibility(View.VISIBLE);
                btn_resendcode.setVisibility(View.GONE);
                // Integer division truncates, so 59,998 ms left shows 59 and about 1,400 ms left
                // shows 1.
                mTvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setButtonState(btn_resendcode, OPEN);
                mTvCountDown.setVisibility(View.GONE);
                mTvSecondsUnit.setVisibility(View.GONE);
                mTvSecondsAfter.setVisibility(View.GONE);
                btn_resendcode.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    protected void setButtonState(View view, int state) {
        // OPEN enables the view; any other value disables it.
        if (state == OPEN) {
            view.setEnabled(true);
            if (view instanceof Button)
                ;
        } else {
            view.setEnabled(false);
            if (view instanceof Button)
                ;
        }
    }

    /*重置按钮状态*/
    @Override
    protected void resetButtonState() {
        // Called when a code request fails or the captcha dialog is cancelled with a message, so
        // the user can ask for a code again; it changes only the enabled state, not visibility.
        setButtonState(btn_resendcode, OPEN);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mCbPassword.setOnCheckedChangeListener(changeListener);
    }

    //判断点击的按钮，然后执行相应动作
    @Override
    public void onClick(View v) {
        // The back icon closes the host activity; every other click goes to the parent fragment's
        // handler.
        if (v.getId() == R.id.iv_password_back)
            fragmentActivity.finish();
        else super.onClick(v);
    }
    @Override
    protected void setTextChangedListener(){
        // The send-code button is enabled, and the clear icon shown, only while the username holds
        // at least one character.
        et_username.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    username_del.setVisibility(View.VISIBLE);
                    btnsendcode.setEnabled(true);
                } else {
                    username_del.setVisibility(View.GONE);
                    btnsendcode.setEnabled(false);
                }
            }
        });
        // A non-empty verify code puts et_password into state 1 and an empty one into state 0;
        // setViewState decides what those states do.
        et_verify_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    setViewState(et_password, 1);
                } else {
                    setViewState(et_password, 0);
                }
            }
        });
        // The reset button is enabled only for a non-empty password; the clear icon becomes
        // INVISIBLE rather than GONE here, so it keeps its layout space.
        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    password_del.setVisibility(View.VISIBLE);
                    btn_password_reset.setEnabled(true);
                } else {
                    password_del.setVisibility(View.INVISIBLE);
                    btn_password_reset.setEnabled(false);
                }
            }
        });
    }
    @Override
    protected void getCode() {
        // The progress indicator stays up across both network calls and is hidden on failure below
        // or by getPWResetVerifyCode.
        SessionSupport.showProgress(getActivity());
        BindPhoneNetworks.getBindNumber(username, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                BindNumber entity = (BindNumber) data;
                String mobile = entity.mobile;
                // With no mobile number the tip is left unchanged, and refreshInputCaptchaPage
                // later fills it with the username instead.
                if (!TextUtils.isEmpty(mobile))
                    txt_tipphone.setText(getString(R.string.session_findpassword_send_code_ok_text, mobile));
                // The pid must be stored before getPWResetVerifyCode runs, because that call sends
                // it along with the username.
                mPid = entity.pid;
                getPWResetVerifyCode();
            }


            @Override
            public void onFailed(VipAPIStatus status) {
                SessionSupport.hideProgress(getActivity());
                ToastUtils.showToast(status.getCode(), status.getMessage());
            }
        });
    }
    private void getPWResetVerifyCode() {
        mSessionController.getPWResetVerifyCode(username, mPid, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                SessionSupport.hideProgress(getActivity());
                GetPWResetVerifyCodeEntity entity = (GetPWResetVerifyCodeEntity) data;
                // The token is kept for the later reset request, and the verify panel is shown
                // only once it is set.
                resetPasswordToken = entity.resetPasswordToken;
                refreshInputCaptchaPage();
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                SessionSupport.hideProgress(getActivity());
                // For status 10036 the result data is a GetPWResetVerifyCodeEntity whose captcha,
                // uuid and pid are passed to RiskDialogActivity; request code 1 routes its answer
                // to onActivityResult.
                if (status.getCode() == 10036) {
                    GetPWResetVerifyCodeEntity verifyCodeEntity = (GetPWResetVerifyCodeEntity) status.getResultData();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RiskDialogActivity.class);
                    RiskCaptchaExtra captchaExtra = new RiskCaptchaExtra();
                    captchaExtra.username = username;
                    captchaExtra.captcha = verifyCodeEntity.captcha;
                    captchaExtra.uuid = verifyCodeEntity.uuid;
                    captchaExtra.type = RiskDialogActivity.TYPE_RESETPASSWORD;
                    captchaExtra.pid = verifyCodeEntity.pid;
                    intent.putExtra("key_intent_data", captchaExtra);
                    startActivityForResult(intent, 1);
                    // The pid from this response replaces the one stored by getCode.
                    mPid = verifyCodeEntity.pid;
                } else {
                    // Any other failure re-enables resend and shows the server message.
                    resetButtonState();
                    ToastUtils.showToast(status.getMessage());
                }
            }
        });
    }
    private void refreshInputCaptchaPage() {
        inputphone.setVisibility(View.GONE);
        verifyphone.setVisibility(View.VISIBLE);
        CpPage.enter(new CpPage(CpConfig.page_prefix + "setpwd"));
        // Falls back to the username when getCode put no phone number into the tip.
        if (TextUtils.isEmpty(txt_tipphone.getText().toString())) {
            txt_tipphone.setText(getString(R.string.session_findpassword_send_code_ok_text, username));
        }
        // The first tick hides the resend button; clearing the code field below also moves
        // et_password back to state 0 through its watcher.
        timer.start();
        //清空上一次输入的验证码
        et_verify_code.setText("");
        setButtonState(btn_resendcode, CLOSE);
        input_error_tips.setVisibility(View.GONE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the captcha dialog started in getPWResetVerifyCode.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null || data.getExtras() == null) {
                return;
            }

            Object object = data.getExtras().get("key_intent_data");
            // An OK result carries an entity with a new reset token, which is used just as a
            // direct success would be; any other payload is ignored.
            if (object != null && object instanceof GetPWResetVerifyCodeEntity) {
                GetPWResetVerifyCodeEntity verifyCodeEntity = (GetPWResetVerifyCodeEntity) object;
                resetPasswordToken = verifyCodeEntity.resetPasswordToken;
                refreshInputCaptchaPage();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            if (null != data && data.getExtras() != null) {
                Object object = data.getExtras().get("key_intent_data");
                if (object != null && object instanceof String) {
                    String message = (String) object;
                    resetButtonState();
                    ToastUtils.showToast(message);
                }
            }
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_find_password;
    }
}
