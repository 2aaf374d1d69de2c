/*
 * Runs a two-step password reset. In the first panel the user enters a phone number, which is
 * checked and sent to the session controller to request a verification code. A successful request
 * returns a reset token, switches to the second panel and starts a 60-second countdown that locks
 * the resend button. The user then types the code and a new password. The password is checked
 * against a letters-and-digits rule, passed through Md5Util.makeMd5Sum and sent with the code,
 * token and mPid, and success closes the activity. Text watchers toggle the clear icons and enable
 * the password field only while a code is present.
 */
package com.synerel.sdk.session.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.model.entity.GetPWResetVerifyCodeEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPasswordViewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * CLOSE and OPEN are the states that setViewState and setButtonState accept. Any value other
     * than OPEN disables the view.
     */
    protected static final int CLOSE = 0;
    protected static final int OPEN = 1;
    protected Button btn_password_reset;
    protected Button btn_resendcode;
    protected Button btnsendcode;
    protected EditText et_password;
    protected EditText et_username;
    protected EditText et_verify_code;
    protected TextView input_error_tips;
    protected View inputphone;
    protected String mPid;
    protected String password;
    protected ImageView password_del;
    /**
     * Stores the token from a successful getPWResetVerifyCode call and sends it back with
     * resetPassWord. It stays null until a code request succeeds.
     */
    protected String resetPasswordToken;
    protected TextView txt_tipphone;
    protected String username;
    protected ImageView username_del;
    protected String verify_code;
    protected View verifyphone;
    protected SessionController mSessionController = SessionCreator.getSessionController();
    /**
     * Runs for 60 seconds and ticks once a second, so the resend button shows a falling second
     * count. onDestroy cancels it and sets it to null.
     */
    protected CountDownTimer timer = new CountDownTimer(60 *
            1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            CountDownTimerTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            CountDownTimerFinish();
        }
    };

    @Override
    protected int provideLayoutResId() {
        return R.layout.find_pwd_fragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        // The widgets for the first panel are looked up inside inputphone and those for the second
        // inside verifyphone, so each id resolves within its own included layout.
        inputphone = view.findViewById(R.id.include_inputphone);
        verifyphone = view.findViewById(R.id.include_verifyphone);
        btnsendcode = (Button) inputphone.findViewById(R.id
                .btn_send_code);
        et_username = (EditText) inputphone.findViewById(R.id
                .et_username);
        input_error_tips = (TextView) inputphone.findViewById(R.id.input_error_tips);
        username_del = (ImageView) inputphone.findViewById(R.id.username_del);
        txt_tipphone = (TextView) verifyphone.findViewById(R.id.txt_tipphone);
        btn_resendcode = (Button) verifyphone.findViewById(R.id.btn_resendcode);
        btn_password_reset = (Button) verifyphone.findViewById(R.id.btn_password_reset);

        et_verify_code = (EditText) verifyphone.findViewById(R.id
                .et_verify_code);
        et_password = (EditText) verifyphone.findViewById(R.id
                .et_password);
        password_del = (ImageView) verifyphone.findViewById(R.id.password_del);
        // The password field starts disabled and is enabled only once the verification code field
        // has text.
        setViewUnEnabled();
        inputphone.setVisibility(View.VISIBLE);
    }

    protected void setViewUnEnabled() {
        setViewState(et_password, CLOSE);
    }

    /**
     * Only OPEN enables the view. CLOSE, or any other int, disables it.
     */
    protected void setViewState(View view, int value) {
        if (value == OPEN) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
        }
    }

    @Override
    protected void initListener() {
        btn_password_reset.setOnClickListener(this);
        btnsendcode.setOnClickListener(this);
        btn_resendcode.setOnClickListener(this);
        username_del.setOnClickListener(this);
        password_del.setOnClickListener(this);
        setTextChangedListener();
        // Only the IME send action on the username field requests a code. Other actions return
        // false, so the default editor handling still runs.
        et_username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.et_username) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEND:
                            doSendCode();
                            return true;
                    }
                }
                return false;
            }
        });
        // The IME send action on the password field starts the reset, as the reset button does.
        // Any other action falls through to the default handling.
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.et_password) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEND:
                            doResetPW();
                            return true;
                    }
                }
                return false;
            }
        });
    }

    protected void setTextChangedListener() {
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    username_del.setVisibility(View.VISIBLE);
                } else {
                    username_del.setVisibility(View.GONE);
                }

            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the code disables the password field again but leaves any password
                // already typed in it.
                if (s.length() > 0) {
                    setViewState(et_password, OPEN);
                } else {
                    setViewState(et_password, CLOSE);
                }

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    password_del.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the username icon, which uses GONE, this icon becomes INVISIBLE, so
                    // it keeps its layout space while hidden.
                    password_del.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Stores the trimmed input in username, which getCode sends and which later fills the sent-to
     * tip. Input that is not a phone number only shows a toast, and no request is made.
     */
    protected void doSendCode() {
        username = et_username.getText().toString().trim();
        if (StringHelper.isPhone(username)) {// 如果输入框的内容是电话号码执行如下操作
            getCode();
        } else {
            ToastUtils.showToast(R.string.session_findpassword_validate_fail_tips1);
        }
    }

    protected void CountDownTimerFinish() {
        // Runs when the 60 seconds end. It re-enables resend and restores its normal label and
        // white text.
        setButtonState(btn_resendcode, OPEN);
        btn_resendcode.setText(R.string.session_findpassword_btn_getcode_text);
        btn_resendcode.setTextColor(getActivity().getResources().getColor(R.color.session_white));
    }

    protected void CountDownTimerTick(long millisUntilFinished) {
        setButtonState(btn_resendcode, CLOSE);
        // Integer division drops the remainder. For example, 59400 ms left shows 59 followed by
        // the suffix string.
        btn_resendcode.setText(millisUntilFinished / 1000 + getString(R
                .string.session_findpassword_after_getcode_again));
        btn_resendcode.setTextColor(getActivity().getResources().getColor
                (R.color.session_content_textcolor_sub));
    }

    /**
     * Called both by the first panel's send action and by the resend button. The progress
     * indicator is shown here and hidden in both callbacks.
     */
    protected void getCode() {
        SessionSupport.showProgress(getActivity());
        mSessionController.getPWResetVerifyCode(username, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                SessionSupport.hideProgress(getActivity());
                GetPWResetVerifyCodeEntity entity = (GetPWResetVerifyCodeEntity) result;
                // The token is kept for resetPW. The cast assumes the controller returns a
                // GetPWResetVerifyCodeEntity on success.
                resetPasswordToken = entity.resetPasswordToken;
                inputphone.setVisibility(View.GONE);
                verifyphone.setVisibility(View.VISIBLE);
                CpPage.enter(new CpPage(CpConfig.page_prefix + "setpwd"));
                txt_tipphone.setText(getString(R.string.session_findpassword_send_code_ok_text, username));
                timer.start();
                // Clearing the code field fires its watcher, which disables the password field
                // until a new code is typed.
                et_verify_code.setText("");
                // Resend is disabled at once, before the first timer tick arrives.
                setButtonState(btn_resendcode, CLOSE);
                input_error_tips.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                SessionSupport.hideProgress(getActivity());
                // After a failed request, resend is re-enabled with its normal label so the user
                // can retry.
                resetButtonState();
                ToastUtils.showToast(error.getMessage());

            }
        });
    }

    /**
     * Disabling also swaps a Button's background to the disabled drawable. Enabling only sets the
     * enabled flag.
     */
    protected void setButtonState(View view, int value) {
        if (value == OPEN) {
            view.setEnabled(true);
            if (view instanceof Button) {

            }
        } else {
            view.setEnabled(false);
            if (view instanceof Button) {
                ((Button) view).setBackgroundResource(R.drawable.resendcode_disabled);
            }
        }
    }

    /**
     * An empty code does nothing. A password that fails checkPassword is cleared without a
     * message.
     */
    protected void doResetPW() {
        verify_code = et_verify_code.getText().toString().trim();
        if (!TextUtils.isEmpty(verify_code)) {
            if (checkPassword()) {
                resetPW();
            } else {
                et_password.setText("");
            }
        }
    }

    protected boolean checkPassword( ) {
        password = et_password.getText().toString().trim();
        if (password == null) {
            return false;
        }

        try {
            // Accepts 6 to 20 ASCII letters and digits that are not all digits and not all
            // letters. For example, "abc123" passes, while "123456", "abcdef" and "abc_12" all
            // fail.
            Pattern patternPwd = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
            Matcher matcherPwd = patternPwd.matcher(password);
            return matcherPwd.matches();
        } catch (Exception e) {
        }
        // Reached only if compiling or matching the pattern throws.
        return false;
    }

    protected void resetButtonState() {
        setButtonState(btn_resendcode, OPEN);
        btn_resendcode.setText(R.string.session_findpassword_btn_getcode_text);
        btn_resendcode.setTextColor(getActivity().getResources().getColor(R.color.session_white));
    }

    protected void resetPW() {
        SessionSupport.showProgress(getActivity());
        // getBytes() with no argument uses the platform default charset. The raw password is never
        // sent, only the result of makeMd5Sum.
        mSessionController.resetPassWord(verify_code, resetPasswordToken, Md5Util.makeMd5Sum(new
                String(password).getBytes()), mPid,
                new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The countdown is cancelled before the activity finishes, so no later
                        // tick touches the button.
                        timer.cancel();
                        SessionSupport.hideProgress(getActivity());
                        inputphone.setVisibility(View.GONE);
                        verifyphone.setVisibility(View.GONE);
                        ToastUtils.showToast(R.string.session_findpassword_set_password_success);
                        input_error_tips.setVisibility(View.GONE);
                        getActivity().finish();
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        SessionSupport.hideProgress(getActivity());
                        // On failure, resend is re-enabled as well, so the user can request a new
                        // code if the current one was rejected.
                        resetButtonState();
                        ToastUtils.showToast(error.getMessage());
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_resendcode) {
            // Logs a statistics event before requesting a fresh code, which also restarts the
            // countdown on success.
            CpEvent.trig(CpConfig.event_prefix + "bindingadd_phone_msg");
            getCode();
        } else if (id == R.id.btn_send_code) {
            doSendCode();
        } else if (id == R.id.btn_password_reset) {
            doResetPW();
        } else if (id == R.id.username_del) {
            et_username.setText("");
        } else if (id == R.id.password_del) {
            et_password.setText("");
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard for both second-panel fields. The timer is then cancelled and set to
        // null so no tick runs after the fragment is destroyed.
        Utils.hideSoftInput(getActivity(), et_verify_code, et_password);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getStatisticsPageName() {
        // Page name reported to statistics for this screen. It differs from the "setpwd" page
        // entered when the second panel is shown.
        return "send_pwd";
    }
}
