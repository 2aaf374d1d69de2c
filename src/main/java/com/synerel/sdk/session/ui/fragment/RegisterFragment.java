/*
 * Runs a sign-up form: the user enters an account name (a phone number or an email) and a
 * password, picks a gender, and the form registers through the SessionController. A secure check
 * view (FDSView) must supply a session id, plus a captcha when it asks for one, before any
 * register request goes out. The check first runs when the data is set up, and again after each
 * failed request. doRegister validates the input and stores it in user_name and user_password.
 * requestRegister then sends an MD5 digest of the password and, on success, saves the returned
 * user and closes the screen.
 */
package com.synerel.sdk.session.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.common.views.FDSView;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.UserEntity;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Taken once from SessionCreator when the fragment is built; used both to send the register
     * request and to report REGISTER in onDestroy.
     */
    protected SessionController mSessionController = SessionCreator.getSessionController();

    protected EditText userName_ET, passWord_ET;
    protected View userDelView, passwordDelView;
    protected RadioGroup sex_RG;
    protected Button register_BTN;

    /**
     * 1 for male, 0 for female; it starts at 0, so a form sent without touching the gender group
     * registers with the same value as female.
     */
    protected int gender = 0;

    /**
     * Written by validateRegister on every call, even when the input fails, and read by
     * requestRegister; they hold the trimmed text.
     */
    protected String user_name;
    protected String user_password;

    /**
     * Secure check widget; supplies the session id and captcha code sent with the register
     * request.
     */
    protected FDSView mFDSView;

    @Override
    protected int provideLayoutResId() {
        return R.layout.register_fragment;
    }

    @Override
    protected void initView(View contentView) {
        userName_ET = (EditText) contentView.findViewById(R.id.userName_ET);
        passWord_ET = (EditText) contentView.findViewById(R.id.passWord_ET);
        userDelView = contentView.findViewById(R.id.username_del);
        passwordDelView = contentView.findViewById(R.id.password_del);
        sex_RG = (RadioGroup) contentView.findViewById(R.id.sex_RG);
        register_BTN = (Button) contentView.findViewById(R.id.register_BTN);

        // Built after the views so it can bind to the secure check layout inside this fragment's
        // content view; it is given the tag "REGISTER".
        mFDSView = new FDSView("REGISTER", getActivity(), contentView.findViewById(R.id.secure_check_layout));
    }

    @Override
    protected void initListener() {
        userDelView.setOnClickListener(this);
        passwordDelView.setOnClickListener(this);
        register_BTN.setOnClickListener(this);
        // Shows the clear button only while the field has text; clicking the button sets empty
        // text, which runs this watcher again and hides it.
        userName_ET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() <= 0) {
                    userDelView.setVisibility(View.GONE);
                } else {
                    userDelView.setVisibility(View.VISIBLE);
                }
            }
        });
        passWord_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() <= 0) {
                    passwordDelView.setVisibility(View.GONE);
                } else {
                    passwordDelView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the send action from the password keyboard submits; returning true consumes it, and
        // any other action falls through to default handling.
        passWord_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.passWord_ET && actionId == EditorInfo.IME_ACTION_SEND) {
                    doRegister();
                    return true;
                }
                return false;
            }
        });

        sex_RG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the group is cleared, leaves gender
                // unchanged.
                if (checkedId == R.id.male_RB) {
                    gender = 1;
                } else if (checkedId == R.id.female_RB) {
                    gender = 0;
                }
            }
        });
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        // Starts the first secure check as soon as the screen has data, so a session id may
        // already be present when the user taps register.
        mFDSView.doSecureCheck();
    }

    @Override
    protected String getStatisticsPageName() {
        return "register";
    }

    @Override
    public void onDestroy() {
        // Reported before the base teardown on every destroy, whether or not registration
        // succeeded.
        mSessionController.sessionCallback(SessionFlag.REGISTER);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.username_del) {
            userName_ET.setText("");
        } else if (id == R.id.password_del) {
            passWord_ET.setText("");
        } else if (id == R.id.register_BTN) {
            doRegister();
        }
    }

    /**
     * Both fields are trimmed, so leading and trailing spaces never reach validation or the
     * request; for example "  abc123 " is checked and sent as "abc123".
     */
    protected void doRegister() {
        final String userName = userName_ET.getText().toString().trim();
        final String password = passWord_ET.getText().toString().trim();
        if (!validateRegister(userName, password)) {
            return;
        }
        //if sessionId is EMPTY, we will try to get it and register
        if (!TextUtils.isEmpty(mFDSView.getSessionId())) {
            //if check need & captacha is EMPTY, we should tip and do nothing
            if (mFDSView.isNeedCheck() && TextUtils.isEmpty(mFDSView.getCaptchaCode())) {
                SessionSupport.showTip(getActivity(), getRootView().getContext().getString(R.string.session_fds_input_captcha_tips));
                return;
            }
            // A session id is present and, where a captcha is required, one has been typed in.
            requestRegister();
        } else {
            // With no session id yet, a secure check runs first and its callback repeats the same
            // captcha test, so the user need not tap again.
            mFDSView.doSecureCheck(null, new FDSView.IFDSCallback() {
                @Override
                public void onRequestFinish(boolean success) {
                    // Detaches this callback from mFDSView before deciding anything.
                    mFDSView.setCallback(null);
                    // A failed check, or one that still gave no session id, ends the attempt
                    // without a message here.
                    if (!success || TextUtils.isEmpty(mFDSView.getSessionId())) {
                        return;
                    }
                    //if check need & captacha is EMPTY, we should tip and do nothing
                    if (mFDSView.isNeedCheck() && TextUtils.isEmpty(mFDSView.getCaptchaCode())) {
                        SessionSupport.showTip(getActivity(), getRootView().getContext().getString(R.string.session_fds_input_captcha_tips));
                        return;
                    }
                    requestRegister();
                }
            });
        }
    }

    protected void requestRegister() {
        // The progress shown here is hidden in both callbacks.
        SessionSupport.showProgress(getActivity());
        // Relies on validateRegister having just set user_name and user_password. Only the MD5
        // digest of the password's bytes in the platform default charset is sent, together with
        // gender and the current session id and captcha.
        mSessionController.register(user_name, Md5Util.makeMd5Sum(new String(user_password).getBytes()), gender, mFDSView.getSessionId(), mFDSView.getCaptchaCode(), new VipAPICallback() {

            @Override
            public void onSuccess(Object response) {
                SessionSupport.hideProgress(getActivity());
                UserEntity userEntity = (UserEntity) response;
                // The returned user is flagged auto, typed SessionFlag.VIP and stamped with the
                // save time in epoch milliseconds, then stored before the screen finishes.
                userEntity.setAuto(true);
                userEntity.setType(SessionFlag.VIP);
                userEntity.setSaveTime(System.currentTimeMillis());
                UserEntityKeeper.writeAccessToken(userEntity);
                finish();
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                SessionSupport.hideProgress(getActivity());
                ToastUtils.showToast(status.getMessage());
                // A failed request runs the secure check again before the user can retry.
                mFDSView.doSecureCheck();
            }
        });
    }

    /**
     * Result codes of validateRegisterUsernameAndPassword; only 0 passes, and each negative code
     * picks the message and the field focused in validateRegister.
     */
    public static final int OK_VALIDATED = 0;
    public static final int ERROR_USERNAME_EMPTY = -1;
    public static final int ERROR_PASSWORD_EMPTY = -2;
    public static final int ERROR_PHONE_NUMBER = -3;
    public static final int ERROR_EMAIL = -4;
    public static final int ERROR_PASSWORD_FORMATE = -5;
    public static final int ERROR_USERNAME_PWD_EMPTY = -6;

    protected boolean validateRegister(String userName, String pwd) {
        user_name = userName;

        user_password = pwd;

        // Example: if StringHelper rejects "abc" as an email, then "abc" with "123456" returns
        // ERROR_EMAIL, shows the same dialog as a bad phone number and focuses the name field.
        switch (validateRegisterUsernameAndPassword(userName, pwd)) {
            case ERROR_USERNAME_PWD_EMPTY:
                SessionSupport.showTip(getActivity(),
                        getRootView().getContext().getString(R.string.session_register_validate_register_fail_tips1));
                userName_ET.requestFocus();
                return false;

            case ERROR_USERNAME_EMPTY:
                SessionSupport.showTip(getActivity(),
                        getRootView().getContext().getString(R.string.session_register_validate_register_fail_tips2));
                userName_ET.requestFocus();
                return false;

            case ERROR_PHONE_NUMBER:
            case ERROR_EMAIL:
                new CustomDialogBuilder(getActivity())
                        .text(R.string.session_register_validate_register_fail_tips4)
                        .midBtn(
                                R.string.session_register_validate_register_fail_tips6,
                                null).build().show();
                userName_ET.requestFocus();
                return false;

            case ERROR_PASSWORD_EMPTY:
                SessionSupport.showTip(getActivity(),
                        getRootView().getContext().getString(R.string.session_register_validate_register_fail_tips3));
                passWord_ET.requestFocus();
                return false;

            // A badly formed password is also cleared so the user starts over.
            case ERROR_PASSWORD_FORMATE:
                new CustomDialogBuilder(getActivity())
                        .text(R.string.session_register_validate_register_fail_tips5)
                        .midBtn(
                                R.string.session_register_validate_register_fail_tips6,
                                null).build().show();
                passWord_ET.setText("");
                passWord_ET.requestFocus();
                return false;

            // OK_VALIDATED, and any code this switch does not list, lets the request go ahead.
            default:
                return true;
        }
    }

    /**
     * 先check用户名，再check密码
     * 用户名: 为空时返回 ERROR_USERNAME_EMPTY，非号码不合法邮箱时返回 ERROR_EMAIL，
     * 是号码不合法时返回 ERROR_PHONE_NUMBER
     * 密码: 为空时返回 ERROR_PASSWORD_EMPTY，非数字、字母或长度不在6~20时返回 ERROR_PASSWORD_FORMATE
     */
    protected int validateRegisterUsernameAndPassword(String username,
                                                      String password) {
        // Both-blank is tested first so it gets its own message; the name is fully checked before
        // the password, so a bad name hides any password error.
        if (isBlank(username) && isBlank(password)) {
            return ERROR_USERNAME_PWD_EMPTY;
        }
        if (isBlank(username)) {
            return ERROR_USERNAME_EMPTY;
        }
        // All-digit names must pass the cellphone test; any other name must pass the email test.
        if (StringHelper.isPureNumber(username)) {
            if (!StringHelper.isCellphone(username)) {
                return ERROR_PHONE_NUMBER;
            }
        } else if (!StringHelper.isEmail(username)) {
            return ERROR_EMAIL;
        }
        if (isBlank(password)) {
            return ERROR_PASSWORD_EMPTY;
        }
        // Length counts characters after the trim in doRegister: 5 fails, 6 and 20 pass, 21 fails;
        // StringHelper.isNumOrLetter decides which characters are allowed.
        if (password.length() < 6 || password.length() > 20
                || !StringHelper.isNumOrLetter(password)) {
            return ERROR_PASSWORD_FORMATE;
        }
        return OK_VALIDATED;
    }

    /**
     * Null or whitespace-only counts as blank, so "   " is treated like an empty field.
     */
    protected boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        return s.trim().length() == 0;
    }
}
