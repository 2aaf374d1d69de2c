/*
 * Shows a username and password login form and sends it through the session controller, with entry
 * points for WeChat and Weibo login and a challenge login driven by broadcasts. Tapping the login
 * button or pressing the keyboard's send action calls doLogin. doLogin runs validateLogin, which
 * stores the trimmed input in user_name and user_password. It then calls requestLoginV2 and
 * requestLogin, which hash and encrypt those fields and call the controller. A successful reply
 * goes to onLogionSuccess, which saves the user entity, broadcasts SESSION_LOGIN_SUCCESS and
 * closes the host activity. The challenge path reads a stored challenge user entity from
 * UserEntityKeeper and clears it whether the request succeeds or fails.
 */
package com.synerel.sdk.session.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.model.request.ChallengeLoginParam;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.utils.RSA2048Utils;

import java.io.IOException;
import java.net.URLDecoder;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Result codes from validateLoginUsernameAndPassword, which validateLogin switches on to pick
     * a tip and a field to focus.
     */
    public static final int OK_VALIDATED = 0;
    public static final int ERROR_USERNAME_PWD_EMPTY = -6;
    public static final int ERROR_USERNAME_EMPTY = -1;
    public static final int ERROR_PASSWORD_EMPTY = -2;
    protected EditText userName_ET;
    protected EditText passWord_ET;
    protected View userDelView, passwordDelView;
    protected View login_BTN;
    protected View weixinLogin_LL;
    protected View weiBoLogin_LL;
    /**
     * Fetched once in the constructor, so every login, challenge and destroy callback in this
     * fragment uses the same controller.
     */
    protected SessionController mSessionController;
    /**
     * Trimmed input captured by validateLogin; requestLogin reads these fields instead of the
     * views, so validateLogin must run first.
     */
    protected String user_name;
    protected String user_password;

    public LoginFragment() {
        super();
        mSessionController = SessionCreator.getSessionController();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.login_fragment;
    }

    @Override
    protected void initView(View root) {
        userName_ET = (EditText) root.findViewById(R.id.userName_ET);
        passWord_ET = (EditText) root.findViewById(R.id.passWord_ET);
        userDelView = root.findViewById(R.id.username_del);
        passwordDelView = root.findViewById(R.id.password_del);
        login_BTN = root.findViewById(R.id.login_BTN);
        weixinLogin_LL = root.findViewById(R.id.weixinLogin_LL);
        weiBoLogin_LL = root.findViewById(R.id.weiboLogin_LL);
    }

    @Override
    protected void initData(View root, Bundle savedInstanceState) {
    }

    @Override
    protected String[] provideBroadcastActions() {
        // The third action is a bare string literal rather than a constant; onReceiveBroadcast
        // compares against the same literal, so both places must change together.
        return new String[]{SessionActionConstants.SESSION_REGISTER_SUCCESS, SessionActionConstants.SESSION_LOGIN_SUCCESS, "SESSION_LOGIN_CHALLENGE_SUCCESS"};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Both the login and register success broadcasts simply close the host activity.
        if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            finish();
        } else if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)) {
            finish();
        } else if ("SESSION_LOGIN_CHALLENGE_SUCCESS".equals(action)) {
            String challengeId = intent.getStringExtra("constant_challenge_id");
            String challengeToken = intent.getStringExtra("constant_challenge_token");
            try {
                // The challenge id and token arrive URL-encoded; if decoding throws, the stack
                // trace is printed and the raw values are kept.
                challengeId = URLDecoder.decode(challengeId, "UTF-8");
                challengeToken = URLDecoder.decode(challengeToken, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both values must be non-empty, otherwise the broadcast is ignored and no challenge
            // request is made.
            if (!TextUtils.isEmpty(challengeId) && !TextUtils.isEmpty(challengeToken)) {
                // challenge type 1 is the quick login challenge, anything else the normal login challenge
                int challengeType = intent.getIntExtra("constant_challenge_type", 0);
                boolean isQuick = (challengeType == 1);
                if (isQuick) {
                    quickLoginChallenge(challengeId, challengeToken);
                } else {
                    normalLoginChallenge(challengeId, challengeToken);
                }
            }
        }
    }

    protected void quickLoginChallenge(final String challengeId, final String challengeToken) {

    }

    protected void normalLoginChallenge(final String challengeId, final String challengeToken) {
        // The challenge user entity is stored elsewhere before this broadcast arrives; if it or
        // its challenge info is missing, the method returns silently without showing progress.
        final UserEntity userEntity = UserEntityKeeper.getChallengeUserEntity();
        if (userEntity == null || userEntity.getChallengeUserInfo() == null) {
            return;
        }
        UserEntity.UserInfo userInfo = userEntity.getChallengeUserInfo();
        ChallengeLoginParam challengeLoginParam = new ChallengeLoginParam();
        challengeLoginParam.userId = userInfo.userId;
        try {
            // The stored user name is URL-decoded and then RSA-encrypted with the publicKey string
            // resource. Any exception returns before the request is sent, and the stored challenge
            // entity is left in place.
            String username = URLDecoder.decode(userInfo.userName, "UTF-8");
            challengeLoginParam.userName = RSA2048Utils.encrypt(username, getResources().getString(R.string.publicKey));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        challengeLoginParam.challengeId = challengeId;
        challengeLoginParam.challengeToken = challengeToken;
        challengeLoginParam.pid = userEntity.pid;
        // Progress is shown just before the request, and both callbacks hide it, so every outcome
        // clears the indicator.
        SessionSupport.showProgress(getActivity());
        mSessionController.challengeLogin(challengeLoginParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnedData) {
                SessionSupport.hideProgress(getActivity());
                onLogionSuccess(returnedData);
                // The entity is cleared after success and after failure, so a second attempt needs
                // a new challenge entity to be stored first.
                UserEntityKeeper.clearChallengeUserEntity();
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                SessionSupport.hideProgress(getActivity());
                ToastUtils.showToast(apiStatus.getMessage());
                UserEntityKeeper.clearChallengeUserEntity();
            }
        });
    }

    @Override
    protected void initListener() {
        // Needs the views that initView looks up; any view missing from the layout would make
        // these calls fail.
        userName_ET.setOnClickListener(this);
        passWord_ET.setOnClickListener(this);
        userDelView.setOnClickListener(this);
        passwordDelView.setOnClickListener(this);
        login_BTN.setOnClickListener(this);
        weixinLogin_LL.setOnClickListener(this);
        weiBoLogin_LL.setOnClickListener(this);

        // Losing focus always hides the delete icon; gaining focus shows it only when the field
        // already has text.
        userName_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    userDelView.setVisibility(View.GONE);
                    return;
                }
                if (userName_ET.getText() != null && !TextUtils.isEmpty(userName_ET.getText().toString())) {
                    userDelView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Keeps the delete icon in step with the text while typing: removing the last character
        // hides it, and typing one character shows it.
        userName_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    userDelView.setVisibility(View.VISIBLE);
                } else {
                    userDelView.setVisibility(View.GONE);
                }
            }
        });

        passWord_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    passwordDelView.setVisibility(View.GONE);
                    return;
                }
                if (passWord_ET.getText() != null && !TextUtils.isEmpty(passWord_ET.getText().toString())) {
                    passwordDelView.setVisibility(View.VISIBLE);
                }
            }
        });

        passWord_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    passwordDelView.setVisibility(View.VISIBLE);
                } else {
                    passwordDelView.setVisibility(View.GONE);
                }
            }
        });

        // The send action on the password field runs the same doLogin as the button. Returning
        // true consumes it, and any other action returns false for default handling.
        passWord_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.passWord_ET && actionId == EditorInfo.IME_ACTION_SEND) {
                    doLogin();
                    return true;
                }
                return false;
            }
        });
    }

    protected void doLogin() {
        // Both values are trimmed before validation, so "  bob " is checked and later sent as
        // "bob".
        if (validateLogin(userName_ET.getText().toString().trim(), passWord_ET.getText().toString().trim())) {
            requestLoginV2();
        }
    }

    protected void requestLoginV2() {
        // Passes an empty string as vip_VC, so the plain login path never sends a value for it.
        requestLogin("");
    }

    protected void requestLogin(String vip_VC) {
        String username = user_name;
        // The password is hashed with MD5 over its default-charset bytes, and then both username
        // and hash are RSA-encrypted using the context overload. The challenge path passes the key
        // resource explicitly.
        String password = new String(user_password);
        password = Md5Util.makeMd5Sum(password.getBytes());// MD5加密
        username = RSA2048Utils.encrypt(getContext(), username);
        password = RSA2048Utils.encrypt(getContext(), password);

        SessionSupport.showProgress(getActivity());
        mSessionController.login(username, password, vip_VC, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnedData) {
                SessionSupport.hideProgress(getActivity());
                onLogionSuccess(returnedData);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                SessionSupport.hideProgress(getActivity());
                ToastUtils.showToast(apiStatus.getMessage());
            }
        });
    }

    /**
     * Assumes the controller returns a UserEntity. The entity is marked auto and VIP, stamped with
     * the current time in milliseconds and saved through writeAccessToken before the broadcast
     * this fragment also listens for.
     */
    protected void onLogionSuccess(Object returnedData) {
        UserEntity userEntity = (UserEntity) returnedData;
        userEntity.setAuto(true);
        userEntity.setType(SessionFlag.VIP);
        userEntity.setSaveTime(System.currentTimeMillis());
        UserEntityKeeper.writeAccessToken(userEntity);
        LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
        finish();
    }

    /**
     * The fields are overwritten before validation, so rejected input still replaces the
     * previously stored values. OK_VALIDATED and any unknown code both return true through the
     * shared default branch.
     */
    protected boolean validateLogin(String username, String password) {
        user_name = username;
        user_password = password;
        int validate = validateLoginUsernameAndPassword(username, password);
        switch (validate) {
            case ERROR_USERNAME_PWD_EMPTY:
                SessionSupport.showTip(getActivity(), getRootView().getContext().getString(R.string.session_login_validate_login_fail_tips1));
                userName_ET.requestFocus();
                return false;
            case ERROR_USERNAME_EMPTY:
                SessionSupport.showTip(getActivity(), getRootView().getContext().getString(R.string.session_login_validate_login_fail_tips2));
                userName_ET.requestFocus();
                return false;
            case ERROR_PASSWORD_EMPTY:
                SessionSupport.showTip(getActivity(), getRootView().getContext().getString(R.string.session_login_validate_login_fail_tips3));
                passWord_ET.requestFocus();
                return false;
            case OK_VALIDATED:
            default:
                return true;
        }
    }

    /**
     * The both-blank case is checked first, so username "" with password " " gives -6, not -1;
     * username "a" with password "  " gives -2.
     */
    protected int validateLoginUsernameAndPassword(String username,
                                                   String password) {
        boolean usernameAndPassWordFlag = isBlank(username)
                && isBlank(password);

        if (usernameAndPassWordFlag) {
            return ERROR_USERNAME_PWD_EMPTY;
        } else if (isBlank(username)) {
            return ERROR_USERNAME_EMPTY;
        } else if (isBlank(password)) {
            return ERROR_PASSWORD_EMPTY;
        }

        return OK_VALIDATED;
    }

    /**
     * Null and whitespace-only strings both count as blank: "   " trims to length 0 and returns
     * true.
     */
    protected boolean isBlank(String string) {
        if (null == string) {
            return true;
        }
        return string.trim().length() == 0;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the delete icons clear their field, which in turn
        // hides the icon through the text watcher.
        int i = v.getId();
        if (i == R.id.userName_ET) {
            userName_ET.requestFocus();
        } else if (i == R.id.username_del) {
            userName_ET.setText("");
        } else if (i == R.id.password_del) {
            passWord_ET.setText("");
        } else if (i == R.id.forgetPW_TV) {
            // no action
        } else if (i == R.id.login_BTN) {
            doLogin();
        } else if (i == R.id.weixinLogin_LL) {
            // Records a channel event with login_name set to weixin before starting the WeChat
            // flow; the Weibo branch does the same with weibo.
            CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "channelName", "login_name", "weixin");
            startWeiXinLogin();
        } else if (i == R.id.weiboLogin_LL) {
            CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "channelName", "login_name", "weibo");
            startWeiBoLogin();
        }

    }

    public void startRegister() {
        // The callback closes the screen only if Session.isLogin() reports a logged-in state, so a
        // cancelled registration leaves the login form open.
        Session.startRegister(getActivity(), new SessionCallback() {
            @Override
            public void callback(UserEntity usereEntity) {
                if (Session.isLogin()) {
                    finish();
                }
            }
        });
    }

    public void startWeiXinLogin() {
        Session.startWeiXinLogin(getActivity(), new SessionCallback() {
            @Override
            public void callback(UserEntity usereEntity) {
                if (Session.isLogin()) {
                    onThirdLoginSuccess(usereEntity);
                }
            }
        });
    }

    /**
     * Third-party login success just closes the screen; subclasses can override it to use the
     * returned entity.
     */
    protected void onThirdLoginSuccess(UserEntity usereEntity) {
        finish();
    }


    public void startWeiBoLogin() {
        Session.startWeiBoLogin(getActivity(), new SessionCallback() {
            @Override
            public void callback(UserEntity usereEntity) {
                if (Session.isLogin()) {
                    onThirdLoginSuccess(usereEntity);
                }
            }
        });
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Reports the VIP flag to the session controller on every destroy, then hides the soft
        // keyboard for both fields before the base class tears down.
        mSessionController.sessionCallback(SessionFlag.VIP);
        Utils.hideSoftInput(getActivity(), userName_ET, passWord_ET);
        super.onDestroy();
    }

    @Override
    protected String getStatisticsPageName() {
        // The fixed page name this fragment reports for statistics.
        return "login";
    }
}
