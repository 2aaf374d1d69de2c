/*
 * Runs the first step of registration: the user types a mobile number, ticks the agreement box and
 * taps next, which runs a captcha check and then asks the server for passport info using the
 * encrypted number and the captcha's sid. The reply's captchaType picks the next verification
 * screen. mMobile is shared by the click handler, the request and the routing, so it holds the
 * number that was current at the last accepted tap. The agreement text carries tappable spans that
 * open the user agreement or the privacy policy, online or from bundled assets. The screen closes
 * itself when a register or login success broadcast arrives.
 */
package com.jalsalia.vshhc.sdk.account.register.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.LoginScene;
import com.jalsalia.vshhc.sdk.account.register.model.PassportInfo;
import com.jalsalia.vshhc.sdk.account.register.model.param.PassportInfoParam;

public class V2RegisterActivity extends BaseActivity {

    private TextView mNextTv;
    /**
     * Number captured when next is tapped with a valid-looking entry; getPassportInfo and route
     * read it later, so it stays null until that first tap.
     */
    private String mMobile;
    private EditText mMobileEt;
    private View mClearView;
    /**
     * Reset to unchecked in initAgreeement; the next handler refuses to go on while it is
     * unchecked.
     */
    private CheckBox mAgreementCb;
    private TextView mAgreementTv;
    private View mProtocolLayer; // 协议层的根布局
    private TextView mProtocolContentTv; // 协议层的协议内容
    private TextView mProtocolHintTv; // 协议层的温馨提示

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.mMobileEt = (EditText) this.findViewById(R.id.mobile_et);
        this.mNextTv = (TextView) this.findViewById(R.id.next_tv);
        // Starts disabled; only the text watcher enables it, once the whole input passes
        // StringHelper.isPhone.
        this.mNextTv.setEnabled(false);
        this.mClearView = this.findViewById(R.id.password_del);
        this.mAgreementCb = (CheckBox) findViewById(R.id.register_agreement_checkbox);
        this.mAgreementTv = (TextView) findViewById(R.id.register_agreement_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, which hides the
        // typed number; it is set before the base class's onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page entry is recorded on each onStart, so coming back from a later screen counts as
        // another visit.
        CpPage.enter(new CpPage(CpBaseDefine.PAGE_REGISTER));
    }

    @Override
    protected void initListener() {
        this.mMobileEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing one digit shows the clear button and clearing the field hides it
                // again, while next stays disabled until the text as a whole is a phone number.
                mClearView.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                if (StringHelper.isPhone(s.toString())) {
                    mNextTv.setEnabled(true);
                } else {
                    mNextTv.setEnabled(false);
                }
            }
        });

        this.mNextTv.setOnClickListener(v -> {
            // The text is read again and checked here rather than relying only on the button's
            // enabled state.
            mMobile = mMobileEt.getText().toString();
            if (TextUtils.isEmpty(mMobile) || !StringHelper.isPhone(mMobile)) {
                return;
            }
            // The agreement must be ticked; otherwise a toast asks for it and no captcha is
            // started.
            if (!mAgreementCb.isChecked()) {
                ToastUtils.showToast("请勾选同意用户协议和隐私政策后再进行下一步操作");
                return;
            }
            // The captcha runs first under the image quick-register scene; only the sid from its
            // callback leads on to getPassportInfo.
            RegisterManager.completeCaptchaCheck(this, LoginScene.QuickRegisterImage, mMobile,
                    sid -> getPassportInfo(sid));
        });
        // Setting empty text fires the watcher, which then hides this button and disables next.
        this.mClearView.setOnClickListener(v -> mMobileEt.setText(""));

        this.findViewById(R.id.login_tv).setOnClickListener(v -> {
            CpEvent.trig(CpBaseDefine.EVENT_REGISTER_LOGIN);
            // Switches to the normal login flow and closes this screen so it is not left
            // underneath.
            SessionCreator.getSessionFlow().enterNormalLogin(this);
            finish();
        });
    }

    /**
     * Builds the passport request from mMobile, which the next handler must already have set. The
     * number is RSA-encrypted before it is sent, and the captcha sid travels with it.
     */
    private void getPassportInfo(String sid) {
        PassportInfoParam param = new PassportInfoParam();
        // The scene here is RegisterSms, which differs from the QuickRegisterImage scene used for
        // the captcha.
        param.scene = LoginScene.RegisterSms.value;
        param.mobile = RSA2048Utils.encrypt(this, mMobile);
        param.sid = sid;
        RegisterManager.getPassportInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                PassportInfo passportInfo = (PassportInfo) response;
                // The sid is copied onto the reply so that the verification screen started by
                // route receives it along with the rest of the passport info.
                passportInfo.sid = sid;
                route(passportInfo);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                // On failure only the server's message is shown; the user stays here and can tap
                // next again.
                ToastUtils.showToast(exception.getMessage());
            }
        });
        // The event fires as soon as the request is sent, not when it succeeds.
        CpEvent.trig(CpBaseDefine.EVENT_REGISTER_NEXT);
    }

    private void findProtocolLayer() {
        mProtocolLayer = findViewById(R.id.protocolLayer);
        mProtocolContentTv = (TextView) findViewById(R.id.protocol_content);
        mProtocolHintTv = (TextView) findViewById(R.id.protocol_hint);

        String protocolContent = getString(R.string.register_protocol_content);
        SpannableString sp1 = new SpannableString(protocolContent);
        ClickableSpan userProtocol = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(V2RegisterActivity.this)) {
                    NativeWebViewActivity.startMe(V2RegisterActivity.this, "https://h5.example/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(V2RegisterActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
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
        sp1.setSpan(userProtocol, 122, 133, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyProtocol = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(V2RegisterActivity.this)) {
                    NativeWebViewActivity.startMe(V2RegisterActivity.this, "https://h5.example/wpc-public/static/hhc_privacy_policy.html", "花海仓", "https://static.example/wpc-public/static/hhc_privacy_policy.pdf");
                } else {
                    AssetWebViewActivity.startMe(V2RegisterActivity.this, "hhc_privacy_policy.html", "花海仓隐私政策", "hhc_privacy_policy.pdf");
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
        sp1.setSpan(privacyProtocol, 132, 142, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocolContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolContentTv.setText(sp1);

        String protocolHint = getString(R.string.register_protocol_hint);
        SpannableString sp2 = new SpannableString(protocolHint);
        ClickableSpan protocolHintProtocol = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(V2RegisterActivity.this)) {
                    NativeWebViewActivity.startMe(V2RegisterActivity.this, "https://h5.example/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(V2RegisterActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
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
        sp2.setSpan(protocolHintProtocol, 15, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyHintProtocol = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(V2RegisterActivity.this)) {
                    NativeWebViewActivity.startMe(V2RegisterActivity.this, "https://h5.example/wpc-public/static/hhc_privacy_policy.html", "花海仓", "https://static.example/wpc-public/static/hhc_privacy_policy.pdf");
                } else {
                    AssetWebViewActivity.startMe(V2RegisterActivity.this, "hhc_privacy_policy.html", "花海仓隐私政策", "hhc_privacy_policy.pdf");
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
        sp2.setSpan(privacyHintProtocol, 25, sp2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocolHintTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolHintTv.setText(sp2);

        mProtocolLayer.setOnClickListener(v -> {
        });
        findViewById(R.id.protocol_close).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.ok).setOnClickListener(v -> {
            mProtocolLayer.setVisibility(View.GONE);
            mMobileEt.requestFocus();
        });
    }

    /**
     * Relies on mAgreementTv and mAgreementCb having been bound by initView first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initAgreeement();
    }

    /**
     * Turns the permission_login string into text with two tappable titles. Each span's range is
     * found with indexOf on the bracketed title, so the resource must contain both titles; if one
     * is missing, indexOf gives -1 and setSpan throws. LinkMovementMethod is what lets the text
     * view pass taps on to the spans.
     */
    private void initAgreeement() {
        String protocolHint = getResources().getString(R.string.permission_login);
        SpannableString sp2 = new SpannableString(protocolHint);
        //隐私政策
        ClickableSpan privacyHintProtocol = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // With a network the remote page opens in a native web view, with a PDF address
                // passed as a further argument; offline, the copy bundled in assets is shown
                // instead.
                if (NetworkUtils.isNetworkAvailable(V2RegisterActivity.this)) {
                    NativeWebViewActivity.startMe(V2RegisterActivity.this, "https://h5.example/wpc-public/static/hhc_privacy_policy.html", "花海仓", "https://static.example/wpc-public/static/hhc_privacy_policy.pdf");
                } else {
                    AssetWebViewActivity.startMe(V2RegisterActivity.this, "hhc_privacy_policy.html", "", "hhc_privacy_policy.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The two-argument getColor that takes a theme exists only from API 23 (M), so
                // older devices use the single-argument form. The underline is removed, so the
                // link shows only as blue text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        };
        // Example: if the title starts at index 10, its nine characters (brackets included) give a
        // span from 10 to 19, with the end exclusive.
        sp2.setSpan(privacyHintProtocol, protocolHint.indexOf("《花海仓隐私政策》"), protocolHint.indexOf("《花海仓隐私政策》") + "《花海仓隐私政策》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan protocolHintProtocol = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (NetworkUtils.isNetworkAvailable(V2RegisterActivity.this)) {
                    NativeWebViewActivity.startMe(V2RegisterActivity.this, "https://h5.example/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(V2RegisterActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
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
        // The same lookup for the user agreement title; this span opens the agreement pages rather
        // than the privacy ones.
        sp2.setSpan(protocolHintProtocol, protocolHint.indexOf("《花海仓用户协议》"), protocolHint.indexOf("《花海仓用户协议》") + "《花海仓用户协议》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTv.setText(sp2);
        // The box is cleared each time initData runs, so the user must tick it on this screen
        // before next will proceed.
        mAgreementCb.setChecked(false);
    }

    @Override
    public void onLeftClicked() {
        // The keyboard is closed before finishing so it does not stay over the previous screen.
        Utils.keyboardOff(this, mMobileEt);
        finish();
    }

    /**
     * A null reply, or any captchaType other than the three handled below, starts nothing, and the
     * user stays on this screen.
     */
    private void route(PassportInfo passportInfo) {
        if (null == passportInfo) {
            return;
        }
        if (passportInfo.captchaType == 2) {
            // 点击获取短信验证码
            SmsDownActivity.startMe(this, passportInfo, mMobile);
        } else if (passportInfo.captchaType == 3) {
            // 点击获取语音验证码
            AudioDownActivity.startMe(this, passportInfo, mMobile);
        } else if (passportInfo.captchaType == 9) {
            // 上行获取短信验证码
            Utils.keyboardOff(this, mMobileEt);
            // Only this branch closes the keyboard before the next screen starts.
            SmsUpActivity.startMe(this, passportInfo, mMobile);
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Actions this screen subscribes to through the base class; onReceiveBroadcast finishes on
        // only three of them.
        return new String[]{
                SessionActionConstants.SESSION_REGISTER_SUCCESS,
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // The WEIBO and WEIXIN actions are subscribed but only reach super here; register,
        // other-login and normal-login success close this screen.
        if (SessionActionConstants.SESSION_REGISTER_SUCCESS.equals(action)
                || SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS.equals(action)
                || SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getStatisticsPageName() {
        // Name used for statistics, kept separate from the CpPage constant recorded in onStart.
        return "register";
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_register_v2;
    }
}
