/*
 * Shows a captcha image in a dialog-style activity anchored to the top of the screen and sends
 * what the user types for one of four flows: registration, password reset, phone binding or
 * third-party registration. The type in the incoming RiskCaptchaExtra picks the flow. initData
 * reads the username, session id, captcha image and pid from the intent. Validate and reload both
 * go through doSecureCheck, which calls that flow's request. On success, the flow's result object
 * is returned with RESULT_OK. On failure, onFailedHandle refreshes the captcha, shows a tip, opens
 * a dialog, or returns the error message with RESULT_CANCELED.
 */
package com.jalsalia.vshhc.mine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.secure.encode.Base64;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.model.entity.GetPWResetVerifyCodeEntity;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.RiskCaptchaExtra;
import com.jalsalia.vshhc.base.network.networks.BindPhoneNetworks;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.model.CheckRegister;
import com.jalsalia.vshhc.sdk.account.model.ThirdCheckRegister;
import com.jalsalia.vshhc.sdk.account.model.request.ThirdGetCaptchaParam;

public class RiskDialogActivity extends BaseActivity implements View.OnClickListener{
    //注册使用到
    public static final int TYPE_GETREGISTERCAPTCHA = 0;
    //重置密码使用到
    public static final int TYPE_RESETPASSWORD = 1;
    //绑定手机号的时候使用
    public static final int TYPE_BINDPHONE = 2;
    //注册三方账户使用
    public static final int TYPE_THIRD_REGISTER_CAPTCHA = 3;

    private EditText mEditText;
    private ImageView mImageCaptcha;
    private TextView mTextTips;

    //输入的账户名：手机号
    private String username;
    /**
     * Session id sent with each check. onFailedHandle replaces it from the failure data.
     */
    private String mUuid;
    /**
     * Base64 image data of the captcha currently shown. onFailedHandle replaces it too.
     */
    private String mCaptcha;
    private String mPid;

    /**
     * Selects the flow in doSecureCheck and onFailedHandle. If the extra is missing, it keeps its
     * default of 0, which is TYPE_GETREGISTERCAPTCHA.
     */
    private int mType;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mEditText = (EditText) findViewById(R.id.captcha_edit_text);
        mImageCaptcha = (ImageView) findViewById(R.id.captcha_image);
        mTextTips = (TextView) findViewById(R.id.text_tips);
    }

    @Override
    public void onAttachedToWindow() {
        //使对话框贴顶部水平居中显示
        super.onAttachedToWindow();
        // Setting x and y to 0 puts the window flush with the top edge. updateViewLayout applies
        // the new params to the window that is already added.
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decorView.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.x = 0;
        lp.y = 0;
        getWindowManager().updateViewLayout(decorView, lp);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_risk_dialog;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.reload_image).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
        findViewById(R.id.text_validate).setOnClickListener(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the previous error tip, so a stale message does not stay under
                // new input.
                mTextTips.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A touch outside the dialog does not close it. The user must use cancel or complete a
        // flow.
        setFinishOnTouchOutside(false);

        try {
            // A missing extra leaves the fields null. A failed read or cast sets the strings to
            // empty. In both cases the empty username check below finishes the activity.
            RiskCaptchaExtra extra = (RiskCaptchaExtra)getIntent().getSerializableExtra("key_intent_data");
            if(extra != null) {
                username = extra.username;
                mUuid = extra.uuid;
                mCaptcha = extra.captcha;
                mType = extra.type;
                mPid = extra.pid;
            }

        }catch (Exception e) {
            username = "";
            mUuid = "";
            mCaptcha = "";
            mPid = "";
        }

        if(TextUtils.isEmpty(username)) {
            finish();
        }

        updateCaptchaPic(mCaptcha);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload_image:
                reloadCaptcha(username);
                break;
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_validate:
                inputValidate();
                break;
        }
    }

    private void inputValidate() {
        // Input is trimmed, so whitespace-only input counts as empty. It shows the empty-captcha
        // tip and sends no request.
        String onInput = String.valueOf(mEditText.getText().toString().trim());
        if(TextUtils.isEmpty(onInput)) {
            mTextTips.setText(R.string.tips_captcha_can_not_empty);
            mTextTips.setVisibility(View.VISIBLE);
            return;
        }
        String captchaNum = String.valueOf(mEditText.getText().toString().trim());
        // Sends the typed code with the current mUuid, which an earlier failure may have replaced
        // with a new session id.
        doSecureCheck(mType, username, captchaNum, mUuid, mPid);
    }

    private void updateCaptchaPic(String captcha) {
        if(!TextUtils.isEmpty(captcha)) {
            // The captcha string is Base64 decoded into image bytes and then into a bitmap. An
            // empty string hides the image but keeps its space, because INVISIBLE still takes part
            // in layout.
            byte[] bytes = Base64.decode(captcha);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            mImageCaptcha.setImageBitmap(bitmap);
            mImageCaptcha.setVisibility(View.VISIBLE);
        }else{
            mImageCaptcha.setVisibility(View.INVISIBLE);
        }
    }

    private void reloadCaptcha(String phone) {
        // A reload sends a null captcha and a null session id. The new image, if any, is shown
        // only through onFailedHandle, because success closes the activity.
        SessionSupport.showProgress(this);
        doSecureCheck(mType, phone, null, null, mPid);
    }

    private void doSecureCheck(int type, String phone, String captcha, String sessionId, String pid) {
        // The current type decides which request is sent. An unknown type sends nothing.
        switch (type) {
            case TYPE_GETREGISTERCAPTCHA:
                doRegisterCaptcha(phone, captcha, sessionId);
                break;
            case TYPE_RESETPASSWORD:
                doResetPassWord(phone, captcha, sessionId, pid);
                break;
            case TYPE_BINDPHONE:
                doBindPhone(phone, captcha, sessionId);
                break;
            case TYPE_THIRD_REGISTER_CAPTCHA:
                doGetThirdRegisterCaptcha(phone, captcha, sessionId);
                break;
            default:break;
        }

    }

    private void doGetThirdRegisterCaptcha(final String mobile, String captcha, String sessionId){
        SessionSupport.showProgress(RiskDialogActivity.this);
        ThirdGetCaptchaParam param = new ThirdGetCaptchaParam();
        param.mobile = mobile;
        param.captchaCode = captcha;
        param.sessionId = sessionId;
        BindPhoneNetworks.getRegisterVerification(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                SessionSupport.hideProgress(RiskDialogActivity.this);
                // The result is returned only when the reply is a ThirdCheckRegister. Any other
                // reply hides the progress and leaves the dialog open.
                if(o instanceof  ThirdCheckRegister){
                    ThirdCheckRegister result = (ThirdCheckRegister)o;
                    Intent data = new Intent();
                    data.putExtra("key_intent_data", result);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                onFailedHandle(vipAPIStatus);
            }
        });
    }
    /**
     * 注册的时候逻辑
     */
    private void doRegisterCaptcha(String username, String captcha, String sessionId) {
        SessionSupport.showProgress(RiskDialogActivity.this);
        RegisterManager.registerDoSecureCheck(username, captcha, sessionId, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                SessionSupport.hideProgress(RiskDialogActivity.this);
                // As in the third-party flow, a reply of another type only hides the progress.
                if(o instanceof CheckRegister) {
                    CheckRegister result = (CheckRegister) o;
                    Intent data = new Intent();
                    data.putExtra("key_intent_data", result);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                onFailedHandle(vipAPIStatus);
            }
        });
    }

    /**
     * 重置密码的时候逻辑
     */
    private void doResetPassWord(String username, String captcha, String mUuid, String pid) {
        SessionSupport.showProgress(RiskDialogActivity.this);
        SessionCreator.getSessionController().getPWResetVerifyCode(username, captcha, mUuid,
                pid, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        SessionSupport.hideProgress(RiskDialogActivity.this);
                        // Unlike the two registration flows, this branch casts the reply directly,
                        // with no type check.
                        GetPWResetVerifyCodeEntity result = (GetPWResetVerifyCodeEntity) o;
                        Intent data = new Intent();
                        data.putExtra("key_intent_data", result);
                        setResult(RESULT_OK, data);
                        finish();

                    }

                    @Override
                    public void onFailed(VipAPIStatus vipAPIStatus) {
                        onFailedHandle(vipAPIStatus);
                    }
                });
    }

    /**
     * 绑定手机号码时使用的接口方法
     */
    private void doBindPhone(String username, final String captcha, String sessionId) {
        SessionSupport.showProgress(RiskDialogActivity.this);
        WalletCreator.getWalletController().requestBindPhoneVerCode(RiskDialogActivity.this, username, captcha, sessionId, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                PaySupport.hideProgress(RiskDialogActivity.this);
                // The reply is cast directly to BindPhoneTokenInfo and returned under the same key
                // the other flows use.
                BindPhoneTokenInfo tokenInfo = (BindPhoneTokenInfo)o;
                Intent data = new Intent();
                data.putExtra("key_intent_data", tokenInfo);
                setResult(RESULT_OK, data);
                finish();

            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                onFailedHandle(vipAPIStatus);
            }
        });
    }

    private void onFailedHandle(VipAPIStatus vipAPIStatus) {
        SessionSupport.hideProgress(this);
        // The captcha and session id are cleared first. They are then refilled only when the
        // failure data's class matches the current flow. For example, in the third-party flow they
        // come from captchaPic and sessionId, not from captcha and uuid.
        Object resultData = vipAPIStatus.getResultData();
        mCaptcha = "";
        mUuid = "";
        if (mType == TYPE_GETREGISTERCAPTCHA && resultData instanceof CheckRegister) {
            CheckRegister result = (CheckRegister)resultData;
            mCaptcha = result.captcha;
            mUuid = result.uuid;
        } else if (mType == TYPE_RESETPASSWORD && resultData instanceof GetPWResetVerifyCodeEntity) {
            GetPWResetVerifyCodeEntity result = (GetPWResetVerifyCodeEntity)resultData;
            mCaptcha = result.captcha;
            mUuid = result.uuid;
        } else if (mType == TYPE_BINDPHONE && resultData instanceof BindPhoneTokenInfo) {
            BindPhoneTokenInfo result = (BindPhoneTokenInfo)resultData;
            mCaptcha = result.captcha;
            mUuid = result.uuid;
        }else if(mType == TYPE_THIRD_REGISTER_CAPTCHA && resultData instanceof ThirdCheckRegister){
            ThirdCheckRegister result = (ThirdCheckRegister) resultData;
            mCaptcha = result.captchaPic;
            mUuid = result.sessionId;
        }

        // Code 10036 only refreshes the image, or hides it when no captcha came back. No tip is
        // shown.
        if (vipAPIStatus.getCode() == 10036) {
            updateCaptchaPic(mCaptcha);
        } else if(vipAPIStatus.getCode() == 900001 || vipAPIStatus.getCode() == 900002) {
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            Dialog dialog = builder.title("登录提醒").text(vipAPIStatus.getMessage()).midBtn(getResources().getString(R.string.ok), null).build();
            //点击确认，关闭页面；
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            dialog.show();
        } else {
            // For other codes, a returned captcha keeps the user here to retry. Code 2002 shows
            // the reload tip, and any other code shows the wrong-captcha tip.
            if (!TextUtils.isEmpty(mCaptcha)) {
                updateCaptchaPic(mCaptcha);
                //接口返回错误码,则代表输入的内容有问题
                if(vipAPIStatus.getCode() == 2002){
                    mTextTips.setVisibility(View.VISIBLE);
                    mTextTips.setText(R.string.tips_reload_captcha);
                }else {
                    mTextTips.setVisibility(View.VISIBLE);
                    mTextTips.setText(R.string.tips_wrong_captcha);
                }
            } else {
                // With no new captcha, the server message goes back to the caller as a String
                // under the same key that carries success objects. The caller must tell them apart
                // by result code.
                String errorMessage = vipAPIStatus.getMessage();
                Intent data = new Intent();
                data.putExtra("key_intent_data", errorMessage);
                setResult(RESULT_CANCELED, data);
                finish();
            }
        }
    }
}
