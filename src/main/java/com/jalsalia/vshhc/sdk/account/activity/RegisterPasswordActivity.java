/*
 * Lets a user choose a password for a username passed in the launching intent, checks it as they
 * type, and sends the registration request behind a secure-check view. onCreate reads the username
 * and starts the secure check. Typing updates two indicator icons and enables commit only when
 * both show. Commit runs setPassword, which sends the request straight away or first reruns the
 * secure check. Success stores the returned user and closes the screen; failure shows the error
 * and starts a new check. The screen also closes on register or login broadcasts, and the shared
 * controller flag is set to VIP for login and back to REGISTER on destroy.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.common.views.FDSView;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.RegisterPasswordExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtPassword;
    private Button mBtnCommit;
    private CheckBox mCbPassword;
    private ImageView mIvCheckLength;
    private ImageView mIvCheckType;
    private String username;
    protected FDSView mFDSView;
    /**
     * Shared controller from SessionCreator; gotoLogin switches its flag to VIP and onDestroy sets
     * it back to REGISTER, so both calls act on the same instance.
     */
    protected SessionController mSessionController = SessionCreator.getSessionController();

    private InputMethodManager manager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Secure-check view bound to secure_check_layout; its session id and captcha code go into
        // every register request.
        mFDSView = new FDSView("REGISTER", this, findViewById(R.id.secure_check_layout));
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        try {
            // If the extra is absent the username stays null; if reading or casting it throws, the
            // username becomes an empty string instead.
            RegisterPasswordExtra baseExtra = (RegisterPasswordExtra) getIntent().getSerializableExtra("key_intent_data");
            if (baseExtra != null) {
                username = baseExtra.mUsername;
            }
        } catch (Exception e) {
            username = "";
        }
        // Starts the check when the screen opens; setPassword reruns it only if no session id has
        // been obtained by the time commit is tapped.
        mFDSView.doSecureCheck();
    }

    private void initView() {
        mEtPassword = (EditText) findViewById(R.id.et_password_password);
        mBtnCommit = (Button) findViewById(R.id.btn_password_commit);
        mCbPassword = (CheckBox) findViewById(R.id.cb_password_visible);
        mIvCheckLength = (ImageView) findViewById(R.id.iv_password_length_check);
        mIvCheckType = (ImageView) findViewById(R.id.iv_password_type_check);
        findViewById(R.id.iv_password_back).setOnClickListener(this);
        findViewById(R.id.btn_password_commit).setOnClickListener(this);
        findViewById(R.id.tv_password_login).setOnClickListener(this);
        mEtPassword.addTextChangedListener(textWatcher);
        mCbPassword.setOnCheckedChangeListener(changeListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives touches no view consumed, so a tap on empty space hides
        // the soft keyboard for the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // An IllegalArgumentException from the base handler is swallowed and reported as an
        // unhandled touch.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void setPassword() {
        // Validation comes first, so an invalid password never starts a secure check or a request.
        if (!checkPassword()) {
            return;
        }
        if (!TextUtils.isEmpty(mFDSView.getSessionId())) {
            // With a session id but a required captcha still empty, only a tip is shown and
            // nothing is sent.
            if (mFDSView.isNeedCheck() && TextUtils.isEmpty(mFDSView.getCaptchaCode())) {
                FLowerSupport.showTip(this, getString(R.string.session_fds_input_captcha_tips));
            } else {
                setPasswordRequest();
            }
        } else {
            mFDSView.doSecureCheck(null, new FDSView.IFDSCallback() {

                @Override
                public void onRequestFinish(boolean isSuccess) {
                    // Detaches this one-shot callback before acting on the result.
                    mFDSView.setCallback(null);
                    // If the check failed or still gave no session id, nothing happens and the
                    // user has to tap commit again.
                    if (isSuccess && !TextUtils.isEmpty(mFDSView.getSessionId())) {
                        if (mFDSView.isNeedCheck() && TextUtils.isEmpty(mFDSView.getCaptchaCode())) {
                            FLowerSupport.showTip(RegisterPasswordActivity.this, getString(R.string.session_fds_input_captcha_tips));
                        } else {
                            setPasswordRequest();
                        }
                    }
                }
            });
        }

    }

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked shows plain text and logs switch_id 1; unchecked masks the text and logs
            // switch_id 2.
            if (isChecked) {
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PASSWORD_SWITCH, "switch_id", "1");
            } else {
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PASSWORD_SWITCH, "switch_id", "2");
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            if (!TextUtils.isEmpty(mEtPassword.getText())) {
                mEtPassword.setSelection(String.valueOf(mEtPassword.getText()).length());
            }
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
            String password = String.valueOf(mEtPassword.getText());
            // The length icon uses the untrimmed text while checkPassword trims it, so "abc12 "
            // (six characters) shows the length icon but fails the type check because the trimmed
            // "abc12" has only five.
            if (password != null && password.length() >= 6) {
                mIvCheckLength.setVisibility(View.VISIBLE);
            } else {
                mIvCheckLength.setVisibility(View.GONE);
            }
            if (checkPassword()) {
                mIvCheckType.setVisibility(View.VISIBLE);
            } else {
                mIvCheckType.setVisibility(View.GONE);
            }
            // Commit is enabled only when both icons are visible, matching the checkPassword call
            // at the start of setPassword.
            if (mIvCheckLength.getVisibility() == View.VISIBLE && mIvCheckType.getVisibility() == View.VISIBLE) {
                mBtnCommit.setEnabled(true);
            } else {
                mBtnCommit.setEnabled(false);
            }
        }
    };


    private void gotoLogin() {
        // The login callback is empty; this screen closes through the SESSION_LOGIN_SUCCESS
        // broadcast handled in onMessageReceive.
        mSessionController.sessionCallback(SessionFlag.VIP);
        Session.startNormalLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
            }
        });
    }

    /**
     * Trimmed text must be 6 to 20 ASCII letters or digits and can be neither all digits nor all
     * letters: "abc123" passes, while "123456", "abcdef" and "abc_12" fail. Empty text and any
     * regex exception both give false.
     */
    protected boolean checkPassword() {
        String passwordTemp = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(passwordTemp)) {
            return false;
        }
        try {
            Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
            Matcher m = p.matcher(passwordTemp);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    private void setPasswordRequest() {
        SessionSupport.showProgress(this);
        // The trimmed password is sent as an MD5 sum of its bytes in the platform default charset,
        // along with the secure view's session id and captcha code; progress is hidden in both
        // callbacks.
        mSessionController.register(username, Md5Util.makeMd5Sum(new String(String.valueOf(mEtPassword.getText()).trim()).getBytes()), 0, mFDSView.getSessionId(), mFDSView.getCaptchaCode(), new VipAPICallback() {

            @Override
            public void onSuccess(Object obj) {
                SessionSupport.hideProgress(RegisterPasswordActivity.this);
                // The result is cast to UserEntity, marked auto, VIP type and the current save
                // time, then written by UserEntityKeeper before the screen closes.
                UserEntity userEntity = (UserEntity) obj;
                userEntity.setAuto(true);
                userEntity.setType(SessionFlag.VIP);
                userEntity.setSaveTime(System.currentTimeMillis());
                UserEntityKeeper.writeAccessToken(userEntity);
                CpUtils.cpClickRegisterFinish();

                boolean hasCoupon = userEntity.hascoupon;
                finish();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                SessionSupport.hideProgress(RegisterPasswordActivity.this);
                SessionSupport.showError(RegisterPasswordActivity.this, error.getMessage());
                // Starts a new secure check after a failure so the next commit has a session id to
                // send.
                mFDSView.doSecureCheck();
            }
        });
    }

    @Override
    protected String[] listReceiveActions() {
        // Five actions are subscribed, but onMessageReceive closes the screen for only three of
        // them; the Weibo and WeChat ones get only the base class handling.
        return new String[]{SessionActionConstants.SESSION_REGISTER_SUCCESS,
                SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS};
    }

    @Override
    protected void onMessageReceive(String action, int resultCode, String message, Serializable data) {
        super.onMessageReceive(action, resultCode, message, data);
        if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)) {
            finish();
        } else if (SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS.equals(action)) {
            finish();
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; ids without a match do nothing.
        int i = v.getId();
        if (i == R.id.iv_password_back) {
            finish();
        } else if (i == R.id.btn_password_commit) {
            setPassword();
        } else if (i == R.id.tv_password_login) {
            CpEvent.trig(CpBaseDefine.EVENT_CLICK_LOGIN_PWD);
            gotoLogin();
        }
    }

    /**
     * 微信登录
     */
    public void startWeiXinLogin() {
        // The screen is closed only if Session reports a logged-in user once the callback runs,
        // after SESSION_LOGIN_SUCCESS is broadcast locally.
        Session.startWeiXinLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
                    finish();
                }
            }
        });
    }

    /**
     * 微博登录
     */
    public void startWeiBoLogin() {
        // Same as WeChat login: it broadcasts SESSION_LOGIN_SUCCESS and closes only when Session
        // reports a login.
        Session.startWeiBoLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Restores the REGISTER flag, undoing the VIP flag set by gotoLogin.
        mSessionController.sessionCallback(SessionFlag.REGISTER);
        super.onDestroy();
    }

}
