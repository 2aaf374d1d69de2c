/*
 * Runs phone-number registration. The register button validates the trimmed username and asks the
 * server whether it can be used. It then requests the SMS step and hands the returned ssid to
 * RegisterController for the next screen. When that request fails with code 10036, a captcha
 * dialog opens, and its result comes back through onActivityResult, which resumes the same
 * hand-off. A protocol overlay with clickable agreement and privacy links must be accepted with
 * its ok button, or the screen closes. The field ssid is the state shared between the async
 * callbacks and gotoCheckRegister, and session success broadcasts close the screen.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.sdk.account.controller.RegisterController;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.model.CheckRegister;

import java.io.Serializable;

/**
 * 注册界面
 */
public class FlowerRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the phone number; every request reads this field again and trims it, so the value sent
     * is whatever the field shows when each step runs.
     */
    private EditText mEtUsername;
    private CheckBox mCbAgree;
    private Button mBtnRegister;
    private TextView mAgreementText;
    /**
     * Session id from the last successful register or captcha result; it is set just before
     * gotoCheckRegister runs, so it stays null until one of those results arrives.
     */
    private String ssid;
    /**
     * Taken from SessionCreator when the activity is constructed; gotoLogin and onDestroy each
     * report a different SessionFlag to it.
     */
    protected SessionController mSessionController = SessionCreator.getSessionController();
    private TextView mProtocolContentTv;
    private TextView mProtocolHintTv;
    private View mProtocolLayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initListener and findProtocolLayer, because both look up
        // views by id and would get null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initListener();
        findProtocolLayer();
	}

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds the agreement overlay: two resource strings get clickable spans at fixed character
     * offsets, so editing either string or a translation means moving the offsets, and setSpan
     * throws if an end passes the string length.
     */
    private void findProtocolLayer() {
        mProtocolLayer = findViewById(R.id.protocolLayer);
        mProtocolContentTv = findViewById(R.id.protocol_content);
        mProtocolHintTv = findViewById(R.id.protocol_hint);

        final String protocolContent = getString(R.string.register_protocol_content);
        final SpannableString protocolContentSpan = new SpannableString(protocolContent);
        // Each link opens the hosted page when a network is available and the copy bundled in
        // assets when not, so the document can still be read offline.
        protocolContentSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(FlowerRegisterActivity.this)) {
                    NativeWebViewActivity.startMe(FlowerRegisterActivity.this, "https://h5.example/h5/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(FlowerRegisterActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the blue text colour without the default underline; API 23 and
                // above use the theme-aware getColor overload with a null theme, older releases
                // the single-argument form.
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue));
                }
            }
        }, 122, 133, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Second link in the same string, opening the privacy policy document with the same online
        // or offline choice.
        protocolContentSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(FlowerRegisterActivity.this)) {
                    NativeWebViewActivity.startMe(FlowerRegisterActivity.this, "https://h5.example/h5/wpc-public/static/hhc_privacy_policy.html", "花海仓", "https://static.example/wpc-public/static/hhc_privacy_policy.pdf");
                } else {
                    AssetWebViewActivity.startMe(FlowerRegisterActivity.this, "hhc_privacy_policy.html", "花海仓隐私政策", "hhc_privacy_policy.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue));
                }
            }
        }, 132, 142, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the text
        // would show the colour but ignore taps.
        mProtocolContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolContentTv.setText(protocolContentSpan);

        final String protocolHint = getString(R.string.register_protocol_hint);
        final SpannableString protocolHintSpan = new SpannableString(protocolHint);
        protocolHintSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(FlowerRegisterActivity.this)) {
                    NativeWebViewActivity.startMe(FlowerRegisterActivity.this, "https://h5.example/h5/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(FlowerRegisterActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue));
                }
            }
        }, 15, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This span starts at offset 25 and runs to the end of the string, so the hint resource
        // must be at least 25 characters long or setSpan throws.
        protocolHintSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(FlowerRegisterActivity.this)) {
                    NativeWebViewActivity.startMe(FlowerRegisterActivity.this, "https://h5.example/h5/wpc-public/static/hhc_privacy_policy.html", "花海仓", "https://static.example/wpc-public/static/hhc_privacy_policy.pdf");
                } else {
                    AssetWebViewActivity.startMe(FlowerRegisterActivity.this, "hhc_privacy_policy.html", "花海仓隐私政策", "hhc_privacy_policy.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(FlowerRegisterActivity.this.getResources().getColor(R.color.txt_blue));
                }
            }
        }, 25, protocolHintSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocolHintTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolHintTv.setText(protocolHintSpan);

        // 拦截协议浮层的点击，避免穿透到下层
        mProtocolLayer.setOnClickListener(v -> {

        });

        // Closing or cancelling the overlay finishes the whole activity, while ok only hides the
        // overlay and leaves the register form usable.
        findViewById(R.id.protocol_close).setOnClickListener(v -> finish());
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.ok).setOnClickListener(v -> mProtocolLayer.setVisibility(View.GONE));
    }

    /**
     * Binds the form views and routes the agreement text, back, login and register taps to
     * onClick.
     */
    private void initListener() {
        mEtUsername = (EditText) findViewById(R.id.et_account_register_username);
        mCbAgree = (CheckBox) findViewById(R.id.cb_account_register_agree);
        mBtnRegister = (Button) findViewById(R.id.btn_account_register_register);
        mAgreementText = (TextView) findViewById(R.id.tv_account_register_agreement);
        // The plain agreement TextView is underlined through a paint flag rather than a span, so
        // the whole text is underlined and the whole view is the click target.
        mAgreementText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        findViewById(R.id.tv_account_register_agreement).setOnClickListener(this);
        findViewById(R.id.iv_register_back).setOnClickListener(this);
        findViewById(R.id.tv_register_login).setOnClickListener(this);
        findViewById(R.id.btn_account_register_register).setOnClickListener(this);
        mBtnRegister.setEnabled(true);

    }

    /**
     * Reports SessionFlag.VIP to the session controller before opening the normal login; the
     * callback does nothing, so this screen reacts to a login only through the broadcasts listed
     * in listReceiveActions.
     */
    private void gotoLogin() {
        mSessionController.sessionCallback(SessionFlag.VIP);
        Session.startNormalLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
            }
        });
    }

    /**
     * 检查注册
     */
    protected void doRegisterCheck() {
        // Checks run in order: an empty value after trimming shows an error and focuses the field,
        // a phone number goes on to checkUsername, and anything else shows the username error; for
        // example "  abc " trims to "abc", fails isPhone and stops there.
        String username = mEtUsername.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            SessionSupport.showError(this, getResources().getString(R.string.session_login_validate_login_fail_tips2));
            mEtUsername.requestFocus();
        } else if (StringHelper.isPhone(username)) {
            checkUsername();
        } else{
            SessionSupport.showError(this,getResources().getString(R.string.account_register_toast_username_error));
        }

        // Sent on every tap, whether or not validation passed.
        CpUtils.cpClickRegister();
    }

    private void checkUsername() {
        // 检查用户名是否存在
        SessionSupport.showProgress(this);
        // Progress is hidden first in both callbacks; success chains straight into sendSMS, so the
        // SMS request starts only after the username check passes.
        RegisterManager.requestCheckUsername(String.valueOf(mEtUsername.getText()).trim(), new VipAPICallback() {
            @Override
            public void onSuccess(Object successData) {
                SessionSupport.hideProgress(FlowerRegisterActivity.this);
                sendSMS();
            }

            @Override
            public void onFailed(VipAPIStatus apiResponseStatus) {
                SessionSupport.hideProgress(FlowerRegisterActivity.this);
                SessionSupport.showError(FlowerRegisterActivity.this, apiResponseStatus.getMessage());
            }
        });
    }

    /**
     * Passes the trimmed number and the current ssid on; callers assign ssid just before calling,
     * because this method reads the field as it is.
     */
    public void gotoCheckRegister() {
        RegisterController.gotoCheckRegister(this, String.valueOf(mEtUsername.getText()).trim(), ssid);
    }

    @Override
    protected String[] listReceiveActions() {
        // Five actions are subscribed, but onMessageReceive acts on three; the WeiBo and WeiXin
        // login actions reach only the base handler.
        return new String[]{
            SessionActionConstants.SESSION_REGISTER_SUCCESS, SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS, SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS
        };
    }

    @Override
    protected void onMessageReceive(String action, int code, String message, Serializable obj) {
        super.onMessageReceive(action, code, message, obj);
        // Register, login and other-login success each finish this screen, so registration closes
        // once a session exists.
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
        // Dispatches by view id; the agreement case uses the same online-page-or-bundled-asset
        // choice as the overlay links.
        switch (v.getId()) {
            case R.id.btn_account_register_register:
                doRegisterCheck();
                break;
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.tv_register_login:
                // The click event is recorded before gotoLogin starts the login flow.
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_LOGIN_MOBILE);
                gotoLogin();
                break;
            case R.id.tv_account_register_agreement:
                if (NetworkUtils.isNetworkAvailable(FlowerRegisterActivity.this)) {
                    NativeWebViewActivity.startMe(FlowerRegisterActivity.this, "https://h5.example/h5/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(FlowerRegisterActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信登录
     */
    public void startWeiXinLogin() {
        // Finishes only when Session.isLogin() is true inside the callback, and first broadcasts
        // SESSION_LOGIN_SUCCESS so other receivers learn of the login.
        Session.startWeiXinLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
                    FlowerRegisterActivity.this.finish();
                }
            }
        });
    }

    /**
     * 微博登录
     */
    public void startWeiBoLogin() {
        // Same flow as startWeiXinLogin, but through the WeiBo login.
        Session.startWeiBoLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
                    FlowerRegisterActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Reports SessionFlag.REGISTER before the base teardown, on every destroy whatever the
        // registration outcome.
        mSessionController.sessionCallback(SessionFlag.REGISTER);
        super.onDestroy();
    }

    /**
     * 发送手机验证码
     */
    private void sendSMS() {
        // Statistics event for the SMS step, sent before the request whether or not it succeeds.
        CpEvent.trig(CpBaseDefine.EVENT_BINDINGADD_PHONE_MSG);

        SessionSupport.showProgress(this);
        // A success carrying a CheckRegister stores its ssid and moves on to gotoCheckRegister; a
        // success of any other type hides the progress and does nothing more.
        RegisterManager.requestRegister(String.valueOf(mEtUsername.getText()).trim(), new VipAPICallback() {
            @Override
            public void onSuccess(Object successData) {
                SessionSupport.hideProgress(FlowerRegisterActivity.this);
                if (successData instanceof CheckRegister) {
                    CheckRegister checkResult = (CheckRegister) successData;
                    ssid = checkResult.ssid;
                    gotoCheckRegister();
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiResponseStatus) {
                SessionSupport.hideProgress(FlowerRegisterActivity.this);
                // 需要图形验证码
                if (apiResponseStatus.getCode() == 10036) {
                    // Code 10036 expects the result data to be a CheckRegister, and the cast
                    // throws otherwise; its captcha and uuid open the captcha dialog, and the
                    // trailing 0 is the same value onActivityResult tests as requestCode.
                    CheckRegister checkResult = (CheckRegister) apiResponseStatus.getResultData();
                    RegisterController.gotoCaptchaDialog(FlowerRegisterActivity.this, String.valueOf(mEtUsername.getText()).trim(), checkResult.captcha, checkResult.uuid, 0);
                } else {
                    // Any other failure only shows the server message and leaves the user on the
                    // form to retry.
                    SessionSupport.showError(FlowerRegisterActivity.this, apiResponseStatus.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 0 and RESULT_OK, a CheckRegister extra under key_intent_data resumes
        // the flow exactly as a direct register success would, setting ssid and then calling
        // gotoCheckRegister.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Object checkRegister = data.getExtras().get("key_intent_data");
                if (checkRegister != null && checkRegister instanceof CheckRegister) {
                    ssid = ((CheckRegister) checkRegister).ssid;
                    gotoCheckRegister();
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            // On cancel the same key may carry a String error message, which is shown as a toast;
            // extras of any other type are ignored.
            if (data != null && data.getExtras() != null) {
                Object exceptionMessage = data.getExtras().get("key_intent_data");
                if (exceptionMessage != null && exceptionMessage instanceof String) {
                    ToastUtils.showToast((String) exceptionMessage);
                }
            }
        }
    }

	@Override
    protected String getStatisticsPageName() {
        // Page name this screen reports to statistics.
        return "register";
    }
}
