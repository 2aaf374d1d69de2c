/*
 * Runs a login screen with two modes, account and password or mobile SMS code, chosen by
 * mLoginType and restored from a saved preference at start. The SMS path is a chain of callbacks.
 * The get-code button passes an image captcha check to get an sid, then getPassprotInfo fetches
 * passport info and requests the code. The login button then runs submitQuickLogin, checkCaptcha,
 * checkTicket and quickLogin, with an optional web challenge between them. The account path uses
 * the parent LoginFragment, with an image captcha step in requestLoginV2, an agreement check in
 * validateLogin and result routing in onLogionSuccess; mPassportInfo and mMobile carry state
 * between the asynchronous steps.
 */
package com.jalsalia.vshhc.sdk.account.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cordova.WebViewConstans;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.ui.fragment.LoginFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.interfaces.MyTouchListener;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.CheckCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.LoginScene;
import com.jalsalia.vshhc.sdk.account.register.model.PassportInfo;
import com.jalsalia.vshhc.sdk.account.register.model.UserGetCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.ValidSmsTicket;
import com.jalsalia.vshhc.sdk.account.register.model.param.BizData;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckChallengeParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.PassportInfoParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.QuickLoginParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserGetCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.ValidSmsTicketParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import net.tsz.afinal.db.table.KeyValue;

public class FlowerLoginFragment extends LoginFragment implements MyTouchListener {

    protected TextView mLoginTypeTv;
    protected LinearLayout mAccoutLoginLL;
    protected LinearLayout mSmsLoginLL;
    protected EditText mMobileET;
    protected EditText mMobileCodeET;
    protected View mMobileDelView;
    protected View mMobileCodeDelView;
    protected TextView mGetSmsCodeTv;
    protected CheckBox mCbPassword;
    protected EditText mEtPassword;
    protected ImageView mIvLoginBack;
    protected TextView mLoginRegitser;
    protected CheckBox mAgreementCb;
    protected TextView mAgreementTv;
    /**
     * Created in initView and cleared in onDestroy after the keyboard is hidden; onTouchEvent uses
     * it to hide the keyboard.
     */
    private  InputMethodManager manager = null;
    // 0: account login, 1: SMS login
    private int mLoginType = 0;
    /**
     * Stays null until a passport request succeeds; submitQuickLogin refuses to continue while it
     * is null. It supplies captchaId, captchaType, sid and pid to the later SMS steps.
     */
    PassportInfo mPassportInfo;
    /**
     * Holds the response of the last successful send-code request.
     */
    UserGetCaptcha mUserGetCaptcha;
    /**
     * At most one timer runs at a time: startCountDownTimer cancels the old one before it creates
     * a new one, and onDestroy cancels it.
     */
    MyCountdownTimer mMyCountdownTimer;
    /**
     * Set from the mobile field when the get-code button is pressed and again in submitQuickLogin,
     * so checkCaptcha sends whatever number the field holds at submit time.
     */
    String mMobile;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {
        // The fields on the left are inherited from LoginFragment, so the parent's account-login
        // logic works on the views found here.
        userName_ET = (EditText) view.findViewById(R.id.userName_ET);
        passWord_ET = (EditText) view.findViewById(R.id.passWord_ET);
        userDelView = view.findViewById(R.id.username_del);
        passwordDelView = view.findViewById(R.id.password_del);

        login_BTN = view.findViewById(R.id.login_BTN);
        weixinLogin_LL = view.findViewById(R.id.weixinLogin_LL);
        weiBoLogin_LL = view.findViewById(R.id.weiboLogin_LL);

        view.findViewById(R.id.secure_check_layout).setBackgroundResource(R.drawable.shape_white_border);
        mAccoutLoginLL = (LinearLayout) view.findViewById(R.id.account_login_ll);
        mSmsLoginLL = (LinearLayout) view.findViewById(R.id.sms_login_ll);
        mMobileET = (EditText) view.findViewById(R.id.sms_mobile_ET);
        mMobileCodeET = (EditText) view.findViewById(R.id.sms_code_ET);
        mMobileDelView = view.findViewById(R.id.sms_mobile_del);
        mMobileCodeDelView = view.findViewById(R.id.sms_code_del);
        mGetSmsCodeTv = (TextView) view.findViewById(R.id.get_sms_code_tv);
        mLoginTypeTv = (TextView) view.findViewById(R.id.tv_change_login_type);
        // Looked up through the inherited mRootView; mEtPassword uses the same id as passWord_ET,
        // so both refer to one password field.
        mCbPassword = (CheckBox) mRootView.findViewById(R.id.cb_login_password_visible);
        mEtPassword = (EditText) mRootView.findViewById(R.id.passWord_ET);
        // The back and register views are looked up in the host activity's view tree, not in this
        // fragment's view.
        mIvLoginBack = (ImageView) getActivity().findViewById(R.id.iv_login_back);
        mLoginRegitser = (TextView) getActivity().findViewById(R.id.tv_login_register);

        login_BTN.setEnabled(true);
        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean hasWeixin = AndroidUtils.isWeixinInstalled(getActivity());

        // The weixin login entry is hidden when AndroidUtils.isWeixinInstalled returns false for
        // this activity.
        weixinLogin_LL.setVisibility(hasWeixin ? View.VISIBLE : View.GONE);

        mAgreementTv = (TextView) view.findViewById(R.id.login_agreement_text);
        mAgreementCb = (CheckBox) view.findViewById(R.id.login_agreement_checkbox);
    }

    @Override
    protected void initListener() {
        // The parent registers its own listeners first; the lines below add handlers for views
        // that only this layout has.
        super.initListener();
        // 微信微博登陆
        weiBoLogin_LL.setOnClickListener(this);
        weixinLogin_LL.setOnClickListener(this);
        mIvLoginBack.setOnClickListener(this);
        mLoginRegitser.setOnClickListener(this);
        mCbPassword.setOnCheckedChangeListener(changeListener);
        // The touch callback that hides the keyboard is registered only when the host is a
        // FlowerLoginActivity.
        if (getActivity() instanceof FlowerLoginActivity) {
            ((FlowerLoginActivity)getActivity()).registerMyOnTouchListener(this);
        }

        // The number is checked locally for empty input and phone format before any request. The
        // image captcha check then runs for the quick-login scene, and its sid is passed on to
        // getPassprotInfo.
        mGetSmsCodeTv.setOnClickListener(view -> {
            mMobile = mMobileET.getText().toString();
            if (TextUtils.isEmpty(mMobile)) {
                ToastUtils.showToast("请输入手机号码");
                return;
            }
            if (!StringHelper.isPhone(mMobile)) {
                ToastUtils.showToast("请输入正确格式的手机号码");
                return;
            }
            RegisterManager.completeCaptchaCheck(getContext(), LoginScene.QuickLoginImage, mMobile, sid -> {
                getPassprotInfo(sid);
            });
        });

        // Flips between 0 (account) and 1 (SMS). The same field decides what the login button does
        // in onClick.
        mLoginTypeTv.setOnClickListener(view -> {
            if (mLoginType == 0) {
                changeLoginType(1);
            } else {
                changeLoginType(0);
            }
        });

        mMobileDelView.setOnClickListener((view) -> {
            mMobileET.setText("");
        });
        mMobileET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){
            }

            @Override
            public void afterTextChanged(Editable editable){
                // The clear button appears only while the mobile field has text.
                if(editable!=null&&editable.length()>0){
                    mMobileDelView.setVisibility(View.VISIBLE);
                }else{
                    mMobileDelView.setVisibility(View.GONE);
                }
            }
        });

        // Hides the clear button when focus leaves the mobile field, and shows it again on focus
        // if the field has text.
        mMobileET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus){
                if(!hasFocus){
                    mMobileDelView.setVisibility(View.GONE);
                }else if (userName_ET.getText() != null && !TextUtils.isEmpty(mMobileET.getText().toString())) {
                    mMobileDelView.setVisibility(View.VISIBLE);
                }
            }
        });
        mMobileCodeDelView.setOnClickListener((view) -> {
            mMobileCodeET.setText("");
        });
        mMobileCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){
            }

            @Override
            public void afterTextChanged(Editable editable){
                // Shows the clear button for the code field while it has text, in the same way as
                // for the mobile field.
                if(editable!=null&&editable.length()>0){
                    mMobileCodeDelView.setVisibility(View.VISIBLE);
                }else{
                    mMobileCodeDelView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The agreement text is built before the mode switch. The mode comes from the value saved
        // after the last successful login: 0 after account login, 1 after quick login, and 0 if
        // nothing is saved.
        initAgreeement();
        int type = SharePreferencesUtil.getInt("share_preference_login_type", 0);
        changeLoginType(type);
    }

    /**
     * A value of 1 shows the SMS layout and sets the switch label to the account-login text. A
     * value of 0 shows the account layout and sets the label to the SMS text. This class only ever
     * passes 0 or 1.
     */
    private void changeLoginType(int loginType) {
        mLoginType = loginType;
        mLoginTypeTv.setText(loginType == 1 ? R.string.login_account_type : R.string.login_sms_type);
        mAccoutLoginLL.setVisibility(mLoginType == 1 ? View.GONE: View.VISIBLE);
        mSmsLoginLL.setVisibility(mLoginType == 0 ? View.GONE: View.VISIBLE);
    }

    /**
     * Toggles the password between plain and masked text and records an event with switch_id "1"
     * for shown or "2" for hidden.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            HashMap<String, String> params = new HashMap<>();
            if (isChecked) {
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PASSWORD_SWITCH, "switch_id", "1");
            } else {
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PASSWORD_SWITCH, "switch_id", "2");
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of a non-empty password.
            if (!TextUtils.isEmpty(mEtPassword.getText())) {
                mEtPassword.setSelection(String.valueOf(mEtPassword.getText()).length());
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            if (this.getActivity().getCurrentFocus() != null && this.getActivity().getCurrentFocus().getWindowToken() != null){
                manager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return true;
    }

    public void showDialog() {
        FLowerSupport.showProgress(getActivity());
    }

    public void hideDialog() {
        FLowerSupport.hideProgress(getActivity());
    }

    @Override
    protected void onLogionSuccess(Object returnedData) {
        UserEntity userEntity = (UserEntity)returnedData;
        if(userEntity.challenge != null && userEntity.userList != null && userEntity.userList.size() >0){
            userEntity.setChallengeUserInfo(userEntity.userList.get(0));
            UserEntityKeeper.cacheChallengeUserEntity(userEntity);
            String url = null;
            try {
                // The return deep link is encoded first so that its ':', '/', '?' and '=' survive
                // as one value when it fills the {3} placeholder.
                url = URLEncoder.encode("appscheme://app.example?m=challenge","utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The challenge URL template has placeholders {1}, {2} and {3} for challenge id, sign
            // and the encoded return link. The whole URL is then encoded again before it goes to
            // CommonWebActivity.
            String loginUrl = userEntity.challenge.challengeUrl.replace("{1}",userEntity.challenge.challengeId);
            loginUrl = loginUrl.replace("{2}",userEntity.challenge.challengeSign);
            loginUrl = loginUrl.replace("{3}",url);
            String uriLoginUrl = null;
            try {
                uriLoginUrl = URLEncoder.encode(loginUrl,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Type 0 marks the challenge as coming from account login; the SMS path sets 1.
            WebViewConstans.CHALLENGE_TYPE = 0;
            CommonWebActivity.startCommonWebActivity(getActivity(), uriLoginUrl, "花海仓", false, false);
        }else if(userEntity.userList != null && userEntity.userList.size() >1){
            UserEntityKeeper.cacheChallengeUserEntity(userEntity);
            // The entity is cached first so the multi-account flow can read the list of users; the
            // typed user_name is passed along.
            SessionCreator.getSessionFlow().enterMultiAccountLogin(getActivity(), user_name);
        }else {
            userEntity.setAuto(true);
            userEntity.setType(SessionFlag.VIP);
            userEntity.setSaveTime(System.currentTimeMillis());
            UserEntityKeeper.writeAccessToken(userEntity);
            LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
            SharePreferencesUtil.saveInt("share_preference_login_type", 0);
            finish();
        }
    }

    /**
     * Asks for passport info for the SMS scene, sending the mobile number RSA-encrypted with the
     * sid from the image captcha check. On success the sid is stored in the result, and only
     * captchaType 2 goes on to request the SMS code; any other type shows an error toast.
     */
    protected void getPassprotInfo(String sid) {
        VipAPICallback passportCallback = new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The result is kept even when it is null, so a null response leaves mPassportInfo
                // null and submitQuickLogin stays blocked.
                mPassportInfo = (PassportInfo) data;
                if (mPassportInfo == null) {
                    return;
                }
                mPassportInfo.sid = sid;
                if (mPassportInfo.captchaType == 2) {
                    UserGetCaptchaParam param = new UserGetCaptchaParam();
                    param.captchaId = mPassportInfo.captchaId;
                    param.captchaType = mPassportInfo.captchaType;
                    param.bizData = mPassportInfo.extend;
                    RegisterManager.userGetCaptchaV1(param, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            mUserGetCaptcha = (UserGetCaptcha) data;
                            // After a successful send, the button is disabled, any old code is
                            // cleared and the 60 second countdown starts; the countdown's onFinish
                            // enables the button again.
                            mGetSmsCodeTv.setEnabled(false);
                            mMobileCodeET.setText("");
                            startCountDownTimer();
                        }

                        @Override
                        public void onFailed(VipAPIStatus error) {
                            super.onFailed(error);
                            ToastUtils.showToast(error.getMessage());
                        }
                    });
                } else {
                    ToastUtils.showToast("验证类型出错，请稍后再试");
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getMessage());
            }
        };
        PassportInfoParam param = new PassportInfoParam();
        param.mobile = RSA2048Utils.encrypt(getContext(), mMobile);
        param.scene = LoginScene.QuickLoginSms.value;
        param.sid = sid;
        RegisterManager.getPassportInfo(param, passportCallback);
    }

    /**
     * Checks in order: mobile not empty, valid phone format, passport info present, code not
     * empty, agreement ticked. The first check that fails shows a toast and stops; if all pass,
     * checkCaptcha runs.
     */
    protected void submitQuickLogin() {
        mMobile = mMobileET.getText().toString();
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        if (!StringHelper.isPhone(mMobile)) {
            ToastUtils.showToast("请输入正确格式的手机号码");
            return;
        }
        if (mPassportInfo == null) {
            ToastUtils.showToast("请先获取验证码");
            return;
        }
        String captchaCode = mMobileCodeET.getText().toString();
        if (TextUtils.isEmpty(captchaCode)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if(!mAgreementCb.isChecked()){
            ToastUtils.showToast("请勾选同意用户协议和隐私政策后再进行下一步操作");
            return;
        }
        checkCaptcha(captchaCode);
    }

    /**
     * The last SMS step. It logs in with the pid from passport info, saves the session the same
     * way as account login, broadcasts SESSION_REGISTER_SUCCESS, remembers SMS mode (1) and
     * closes.
     */
    protected void quickLogin() {
        QuickLoginParam param = new QuickLoginParam();
        param.pid = mPassportInfo.pid;
        RegisterManager.quickLogin(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                UserEntity userEntity = (UserEntity) data;
                userEntity.setAuto(true);
                userEntity.setType(SessionFlag.VIP);
                userEntity.setSaveTime(System.currentTimeMillis());
                UserEntityKeeper.writeAccessToken(userEntity);
                LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_REGISTER_SUCCESS);
                SharePreferencesUtil.saveInt("share_preference_login_type", 1);
                finish();
            }
            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                String errorMsg = error.getMessage();
                // An empty error message is ignored with no toast.
                if (TextUtils.isEmpty(errorMsg)) {
                    return;
                }
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the typed code for checking. bizData is built from the mobile number and a
     * "captchaCode" key-value pair. A response with a non-empty smsTicket goes on to checkTicket;
     * any other success response ends the chain silently.
     */
    private void checkCaptcha(String captchaCode) {
        CheckCaptchaParam param = new CheckCaptchaParam();
        param.captchaId = mPassportInfo.captchaId;
        param.captchaType = mPassportInfo.captchaType;
        param.sid = mPassportInfo.sid;
        param.bizData = BizData.make(getContext(), mMobile, new KeyValue("captchaCode", captchaCode));
        RegisterManager.checkCaptchaV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CheckCaptcha checkCaptcha = (CheckCaptcha) data;
                if(checkCaptcha != null && !TextUtils.isEmpty(checkCaptcha.smsTicket)){
                    checkTicket(checkCaptcha.smsTicket);
                }
            }
            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Validates the SMS ticket for scene 1. If the response asks for a challenge, a web page opens
     * with placeholders filled as in onLogionSuccess; otherwise quickLogin runs right away.
     */
    private void checkTicket(String smsTicket) {
        ValidSmsTicketParam param = new ValidSmsTicketParam();
        param.pid = mPassportInfo.pid;
        param.smsTicket = smsTicket;
        param.scene = 1;
        RegisterManager.checkSmsTicket(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                ValidSmsTicket validSmsTicket = (ValidSmsTicket) data;
                if (validSmsTicket.needChallenged()) {
                    String url = null;
                    try {
                        url = URLEncoder.encode("appscheme://app.example?m=challenge","utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String loginUrl = validSmsTicket.challengeUrl.replace("{1}",validSmsTicket.challengeId);
                    loginUrl = loginUrl.replace("{2}",validSmsTicket.challengeSign);
                    loginUrl = loginUrl.replace("{3}",url);
                    String uriLoginUrl = null;
                    try {
                        uriLoginUrl = URLEncoder.encode(loginUrl,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Type 1 marks the challenge as coming from the SMS path; account login sets
                    // 0.
                    WebViewConstans.CHALLENGE_TYPE = 1;
                    CommonWebActivity.startCommonWebActivity(getActivity(), uriLoginUrl, "花海仓", false, false);
                } else {
                    quickLogin();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    @Override
    protected void quickLoginChallenge(String challengeId, String challengeToken) {
        super.quickLoginChallenge(challengeId, challengeToken);
        CheckChallengeParam param = new CheckChallengeParam();
        param.pid = mPassportInfo.pid;
        param.challengeId = challengeId;
        param.challengeToken = challengeToken;
        RegisterManager.checkChallenge(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                quickLogin();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Makes the two bracketed titles in the agreement text clickable. Each opens the remote page
     * when the network is available, or else a bundled asset copy.
     */
    private void initAgreeement(){
        String permission = getResources().getString(R.string.permission_login);
        SpannableString spannableString = new SpannableString(permission);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget){
                if (NetworkUtils.isNetworkAvailable(getContext())){
                    NativeWebViewActivity.startMe(getContext(), "https://policy.example/static/privacy_policy.html",
                            "花海仓", "https://static.example/static/privacy_policy.pdf");
                }else{
                    AssetWebViewActivity.startMe(getContext(), "hhc_privacy_policy.html", "", "hhc_privacy_policy.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // API 23 and later use the getColor overload that takes a theme; older versions
                // use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        };
        // The span covers the bracketed title, which is nine characters long including both
        // brackets, found by indexOf in the string resource.
        spannableString.setSpan(clickableSpan,permission.indexOf("《花海仓隐私政策》"),
                permission.indexOf("《花海仓隐私政策》")+9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Clicking this span opens the user agreement, with the same network choice between a
        // remote page and a bundled asset as the privacy span.
        ClickableSpan agreementSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget){
                if (NetworkUtils.isNetworkAvailable(getContext())){
                    NativeWebViewActivity.startMe(getContext(), "https://policy.example/static/user_agreement.html",
                            "花海仓", "https://static.example/static/user_agreement.pdf");
                }else{
                    AssetWebViewActivity.startMe(getContext(), "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        };
        spannableString.setSpan(agreementSpan,permission.indexOf("《花海仓用户协议》"),permission.indexOf("《花海仓用户协议》")+9,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTv.setText(spannableString);
        // The box starts unticked each time this runs, so the user must tick it before SMS login,
        // weixin login or account validation can continue.
        mAgreementCb.setChecked(false);
    }

    private void startCountDownTimer() {
        if(mMyCountdownTimer != null) {
            mMyCountdownTimer.cancel();
        }
        // Counts down 60 000 ms with a tick every 1000 ms.
        mMyCountdownTimer = new MyCountdownTimer(60 * 1000, 1 * 1000);
        mMyCountdownTimer.start();
    }

    /**
     * Updates the get-code button text each second and enables the button again when the count
     * ends.
     */
    class MyCountdownTimer extends CountDownTimer {

        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can arrive after the fragment is detached, when getString and view updates
            // would not be usable, so they are skipped then.
            if(!isAdded()) {
                return;
            }
            // Shows whole seconds left, truncated; for example 45 300 ms left shows 45.
            mGetSmsCodeTv.setText(getString(R.string.register_sms_down_code, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            if(!isAdded()) {
                return;
            }
            mGetSmsCodeTv.setText("获取验证码");
            mGetSmsCodeTv.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.username_del) {
            userName_ET.setText("");

        } else if (id == R.id.password_del) {
            passWord_ET.setText("");

        } else if (id == R.id.forgetPW_TV) {
            mSessionController.startFindPassword(getActivity());

        } else if (id == R.id.login_BTN) {
            if (mLoginType == 1) {
                submitQuickLogin();
            } else {
                doLogin();
            }
            CpUtils.cpClickLogin();

        } else if (id == R.id.weixinLogin_LL) {// 微信登陆
            CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "channelName", "login_name", "weixin");
            startWeiXinLogin();

        } else if (id == R.id.weiboLogin_LL) {// 微博登陆
            CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "channelName", "login_name", "weibo");
            // The progress dialog is shown before the weibo login starts; onDestroy hides it.
            showDialog();
            startWeiBoLogin();

        } else if (id == R.id.iv_login_back) {
            getActivity().finish();
        } else if(id == R.id.tv_login_register) {
            startRegister();
        }
    }

    @Override
    public void onDestroy() {
        if (mMyCountdownTimer != null) {
            mMyCountdownTimer.cancel();
            mMyCountdownTimer = null;
        }
        if (manager != null && getActivity() != null && getActivity().getCurrentFocus() != null){
            manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            manager = null;
        }
        hideDialog();
        super.onDestroy();
    }

    @Override
    protected void requestLoginV2() {
        RegisterManager.completeCaptchaCheck(getContext(), LoginScene.AccountLoginImage, user_name, sid -> {
            requestLogin(sid);
        });
    }

    @Override
    public void startWeiXinLogin() {
        if(!mAgreementCb.isChecked()){
            ToastUtils.showToast("请勾选同意用户协议和隐私政策后再进行下一步操作");
            return;
        }
        showDialog();
        super.startWeiXinLogin();
    }

    @Override
    protected boolean validateLogin(String userName, String password) {
        boolean superResult = super.validateLogin(userName, password);
        if(!mAgreementCb.isChecked()){
            ToastUtils.showToast("请勾选同意用户协议和隐私政策后再进行下一步操作");
            superResult = false;
        }
        return superResult;
    }
}
