/*
 * Second step of mobile registration: the user types the SMS verification code and a password, and
 * the screen registers the account. All state is shared through the MobileRegisterCacheBean
 * singleton. initData closes the screen if getInstance returns null; otherwise it starts a resend
 * countdown from the remaining time stored in the bean. On submit, validateInput first copies the
 * trimmed code and password into the bean, then doSubmit reads them back and calls registerV2. The
 * "send code" button stays disabled while a request or countdown is running. onDestroy cancels the
 * timer and wipes the code and password from the bean.
 */
package com.synerel.sdk.session.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.session.model.entity.MobileRegVerCodeEntity;
import com.synerel.sdk.session.model.entity.MobileRegisterCacheBean;

/**
 * 手机-注册-校验码校验
 */
public class MobileRegVerificationFragment extends BaseFragment implements View.OnClickListener {

    // 可输入的密码长度
    protected int mPwdMinLen = 6;
    /**
     * Defaults only: initView replaces both bounds with integer resources, and
     * validatePasswordInput treats them as inclusive limits.
     */
    protected int mPwdMaxLen = 20;

    protected EditText mVerCode_ET;
    protected View mVerCodeClear_V;
    protected Button mVerCodeSend_BTN;

    protected EditText mPassword_ET;
    protected View mPasswordClear_V;
    protected View mSubmit_V;
    protected TextView mInitProvision_TV;

    /**
     * At most one countdown runs at a time, because initTimerStateFromCacheBean cancels any
     * previous timer before creating a new one.
     */
    protected MyCountDownTimer mTimer;

    /**
     * Stays null if initData finds no cached registration. Every handler that dereferences it
     * assumes initData succeeded.
     */
    protected MobileRegisterCacheBean mMobileRegisterCacheBean;

    @Override
    protected int provideLayoutResId() {
        return R.layout.mobile_register_verification_fragment;
    }

    @Override
    protected void initView(View rootView) {

        // Read before any validation runs, so the resource values, not the field defaults, decide
        // the accepted password length.
        mPwdMinLen = rootView.getResources().getInteger(R.integer.session_register_pwd_minlen);
        mPwdMaxLen = rootView.getResources().getInteger(R.integer.session_register_pwd_maxlen);

        mVerCode_ET = (EditText) rootView.findViewById(R.id.register_v2_vercode_ET);
        mVerCodeClear_V = rootView.findViewById(R.id.register_v2_clearvercode_v);
        mVerCodeSend_BTN = (Button) rootView.findViewById(R.id.register_v2_send_vercode_v);

        mPassword_ET = (EditText) rootView.findViewById(R.id.register_v2_password_ET);
        mPasswordClear_V = rootView.findViewById(R.id.register_v2_clearpwd_v);
        mSubmit_V = rootView.findViewById(R.id.register_v2_submit_v);

        // 初始状态
        clearInput(mVerCode_ET);
        clearInput(mPassword_ET);
        // Both buttons start disabled. Submit is enabled only by updateSubmitState. Send is
        // enabled only by the timer's onFinish or by a failed send request.
        mSubmit_V.setEnabled(false);
        mVerCodeSend_BTN.setEnabled(false);

        // Builds the clickable terms text. It returns early if the layout has no provision
        // TextView.
        initProvision(rootView);
    }

    @Override
    protected void initListener() {
        ViewUtils.setOnClickListener(mVerCodeClear_V, this);
        ViewUtils.setOnClickListener(mVerCodeSend_BTN, this);
        ViewUtils.setOnClickListener(mPasswordClear_V, this);
        ViewUtils.setOnClickListener(mSubmit_V, this);

        // Each edit of the code field re-evaluates the clear icon for that field and the submit
        // button, which depends on both fields.
        mVerCode_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateStateOnVerCodeTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mPassword_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateStateOnPasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {

        // The mobile number and code session come from the previous step through this shared
        // instance. With no instance there is nothing to register, so the screen closes at once.
        mMobileRegisterCacheBean = MobileRegisterCacheBean.getInstance();

        if (mMobileRegisterCacheBean == null) {
            finishCloseSoftKey();
            return;
        }

        // 初始化验证码剩余时间
        initTimerStateFromCacheBean();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity, so every listener set in initListener must be one of these
        // four fields.
        if (v == mSubmit_V) {
            doSubmit();
        } else if (v == mVerCodeSend_BTN) {
            requestSendVerCode();
        } else if (v == mPasswordClear_V) {
            clearInput(mPassword_ET);
        } else if (v == mVerCodeClear_V) {
            clearInput(mVerCode_ET);
        }
    }

    /**
     * 提交注册
     */
    protected void doSubmit() {

        // Validation has a side effect that later steps need: it stores the trimmed code and
        // password in the bean. The reads below depend on it running first, and a failed check
        // leaves the failing value null.
        if (!validateInput()) {
            return;
        }

        final Context context = getActivity();

        final String mobile = mMobileRegisterCacheBean.mobile;
        final String password = mMobileRegisterCacheBean.password;
        final String verCode = mMobileRegisterCacheBean.verCode;
        // The ssid ties this registration to the verification-code session from the last
        // successful send.
        final String ssid = mMobileRegisterCacheBean.getVerCodeSSid();

        SessionSupport.showProgress(context);
        // Only the MD5 sum of the password bytes is sent. The plain password stays in local
        // variables and is passed on to the result hooks.
        SessionCreator.getSessionController().registerV2(context, mobile,
                Md5Util.makeMd5Sum(new String(password).getBytes()), ssid, verCode,
                new VipAPICallback() {

                    @Override
                    public void onSuccess(Object data) {
                        SessionSupport.hideProgress(context);
                        // The callback hides the progress indicator before delegating. Subclasses
                        // can override onRegisterSuccess or onRegisterFailed and receive the exact
                        // values that were submitted.
                        onRegisterSuccess(context, mobile, password, ssid, verCode, data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        SessionSupport.hideProgress(context);
                        onRegisterFailed(context, mobile, password, ssid, verCode, error);
                    }
                });
    }

    /**
     * 注册成功
     */
    protected void onRegisterSuccess(Context context, String mobile, String password, String ssid, String verCode, Object data) {
        // After the tip is shown, finishCloseSoftKey closes the keyboard and finishes the hosting
        // activity.
        SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_register_success));
        // 结束流程
        finishCloseSoftKey();
    }

    /**
     * 注册失败
     */
    protected void onRegisterFailed(Context context, String mobile, String password, String ssid, String verCode, VipAPIStatus aPIStatus) {
        // Failure leaves the inputs and the bean untouched, so the user can correct them and
        // submit again.
        SessionSupport.showError(context, aPIStatus.getMessage());
    }

    /**
     * 校验用户输入
     */
    protected boolean validateInput() {
        // The checks short-circuit: if the code is empty, the password is neither checked nor
        // stored, and only the first problem is shown.
        if (!validateVerCodeInput()) {
            return false;
        }
        if (!validatePasswordInput()) {
            return false;
        }
        return true;
    }

    /**
     * 校验验证码输入
     */
    protected boolean validateVerCodeInput() {
        // The value is cleared up front so a rejected input never leaves an older code in the
        // bean.
        mMobileRegisterCacheBean.verCode = null;
        final Context context = getRootView().getContext();
        final String verCode = mVerCode_ET.getText().toString().trim();
        if (TextUtils.isEmpty(verCode)) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_empty_vercode));
            return false;
        }
        // 保存验证码
        mMobileRegisterCacheBean.verCode = verCode;
        return true;
    }

    /**
     * 校验密码输入
     */
    protected boolean validatePasswordInput() {

        // The bean's password is reset first, so after any failed check below it reads null rather
        // than a stale value.
        mMobileRegisterCacheBean.password = null;

        final Context context = getRootView().getContext();

        // The input is trimmed before the checks, so "  abc123  " is measured as "abc123", length
        // 6.
        final String password = mPassword_ET.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_empty_password));
            return false;
        }

        // The bounds are inclusive. With the defaults 6 and 20, "abc12" (5) fails, "abc123" (6)
        // passes, and a 21-character string fails.
        if (password.length() < mPwdMinLen || password.length() > mPwdMaxLen) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_err_password));
            return false;
        }

        // The character check runs only after the length check passes. Both failures show the same
        // err_password tip.
        if (!StringHelper.isNumOrLetter(password)) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_err_password));
            return false;
        }

        // 保存密码
        mMobileRegisterCacheBean.password = password;
        return true;
    }

    /**
     * **********************
     * 获取校验码相关
     * <p/>
     * **********************
     */

    /**
     * 获取校验码，并启动倒计时
     */
    protected void requestSendVerCode() {
        // 禁用获取校验码按钮
        mVerCodeSend_BTN.setEnabled(false);

        // The button was disabled above before the request, so a double tap cannot send twice. It
        // is re-enabled only by onVerCodeSendFailed or by the countdown finishing.
        final Context context = getActivity();
        final String mobile = mMobileRegisterCacheBean.mobile;

        SessionSupport.showProgress(context);
        SessionCreator.getSessionController().registerVerificationV2(context, mobile, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                SessionSupport.hideProgress(context);
                onVerCodeSendSuccess(context, mobile, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                SessionSupport.hideProgress(context);
                onVerCodeSendFailed(context, mobile, error);
            }
        });
    }

    /**
     * 获取验证码成功
     */
    protected void onVerCodeSendSuccess(Context context, String mobile, Object data) {
        // 校验码会话
        mMobileRegisterCacheBean.verCodeSession = (MobileRegVerCodeEntity) data;
        // 剩余时间
        mMobileRegisterCacheBean.defaultRemainingTime();

        // 界面已关闭时不再启动倒计时（重新打开时由initData按剩余时间启动）
        if (isAdded()) {
            initTimerStateFromCacheBean();
        }
    }

    /**
     * 获取验证码失败
     */
    protected void onVerCodeSendFailed(Context context, String mobile, VipAPIStatus error) {
        // Re-enabling the button lets the user retry at once, because no countdown was started for
        // a failed send.
        SessionSupport.showError(context, error.getMessage());
        // 启用发送验证码按钮
        mVerCodeSend_BTN.setEnabled(true);
    }

    /**
     * **********************
     * 初始化来自MobileRegisterCacheBean中的状态
     * 包括：
     * ①校验码过期时间
     * <p/>
     * **********************
     */
    protected void initTimerStateFromCacheBean() {

        // Without this cancel, an earlier timer would keep ticking and overwrite the button label
        // and enabled state.
        if (mTimer != null) {
            mTimer.cancel();
        }

        // 禁用获取校验码按钮
        mVerCodeSend_BTN.setEnabled(false);

        // The bean supplies the remaining time in milliseconds, with ticks every 1000 ms. When the
        // screen is reopened, the countdown resumes from whatever time the bean still reports.
        mTimer = new MyCountDownTimer(mMobileRegisterCacheBean.getVerCodeRemainTime(), 1000);
        mTimer.start();
    }

    /**
     * 自定义倒数计时器
     */
    protected class MyCountDownTimer extends CountDownTimer {

        /**
         * Declared as an inner class so its callbacks can reach this fragment's send button and
         * getString.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The button is disabled again on every tick, which keeps it locked even if something else
         * enables it mid-countdown.
         */
        @Override
        public void onTick(long msUntilFinished) {
            // 禁用获取校验码按钮
            mVerCodeSend_BTN.setEnabled(false);
            // Integer division truncates. For example, 59500 ms left shows 59 and 999 ms shows 0.
            mVerCodeSend_BTN.setText(getString(R.string.register_v2_verification_resend_delay_label, (msUntilFinished / 1000)));
        }

        /**
         * This is the only place besides a failed send that makes resending possible again. The
         * label switches back to the plain resend text.
         */
        @Override
        public void onFinish() {
            // 启用获取校验码按钮
            mVerCodeSend_BTN.setEnabled(true);
            mVerCodeSend_BTN.setText(R.string.register_v2_verification_resend_label);
        }
    }

    /**
     * 清空input中的文字并设置误删图标不见
     */
    protected void clearInput(EditText editText) {
        // Clearing the text is intended to fire the TextWatchers from initListener, which hide the
        // clear icon and recheck submit.
        ViewUtils.setText(editText, null);
    }

    /**
     * ************************************
     * 更新提交按钮&误删按钮状态
     * <p/>
     * 验证码相关
     * <p/>
     * ************************************
     */
    protected void updateStateOnVerCodeTextChanged() {
        // The clear icon must update before submit is rechecked, because both steps read the
        // current field text.
        updateClearInputState(mVerCode_ET, mVerCodeClear_V);
        updateSubmitState();
    }

    /**
     * ************************************
     * 更新提交按钮&误删按钮状态
     * <p/>
     * 密码相关
     * <p/>
     * ************************************
     */
    protected void updateStateOnPasswordTextChanged() {
        updateClearInputState(mPassword_ET, mPasswordClear_V);
        updateSubmitState();
    }

    /**
     * 设置误删图标
     */
    protected void updateClearInputState(EditText editText, View clearView) {
        // The clear icon is visible exactly when the field has any text, including whitespace
        // only.
        boolean isTextEmpty = TextUtils.isEmpty(editText.getText());
        ViewUtils.setViewVisibility(clearView, !isTextEmpty);
    }

    /**
     * 设置提交按钮状态
     */
    protected void updateSubmitState() {
        // This checks only that both fields are non-empty. Length, trimming and character rules
        // are enforced later by validateInput on submit.
        boolean nonempty = (!TextUtils.isEmpty(mVerCode_ET.getText()) && !TextUtils.isEmpty(mPassword_ET.getText()));
        mSubmit_V.setEnabled(nonempty);
    }

    /**
     * 初始化服务协议相关信息
     */
    protected void initProvision(View rootView) {

        mInitProvision_TV = (TextView) rootView.findViewById(R.id.register_v2_provision_tv);

        // The provision text is optional in the layout, so the method skips the spans when the
        // view is missing.
        if (mInitProvision_TV == null) {
            return;
        }

        final String provisionTip = rootView.getResources().getString(R.string.register_v2_tip_register_provision);

        SpannableString provisionSp = new SpannableString(provisionTip);

        // The styled link covers the last seven characters of the string. For a 20-character tip,
        // start is 13 and end is 20. The tip must be at least seven characters long, or start goes
        // negative and setSpan throws.
        final int start = provisionTip.length() - 7;
        final int end = provisionTip.length();

        provisionSp.setSpan(new ForegroundColorSpan(
                rootView.getResources().getColor(R.color.mobile_register_underlined_textcolor)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The span recolours and underlines the same range. Tapping it opens the register
        // provision through enterProvision.
        provisionSp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Context context = widget.getContext();
                // 进入服务协议
                enterProvision(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so this
        // must be set along with the text.
        mInitProvision_TV.setMovementMethod(LinkMovementMethod.getInstance());
        mInitProvision_TV.setText(provisionSp);
    }

    protected void enterProvision(Context context) {
        SessionSupport.enterRegisterProvision(context);
    }

    protected void finishCloseSoftKey() {
        // The keyboard is hidden before the activity finishes. The code depends on getRootView
        // being non-null here.
        Context context = getRootView().getContext();
        // 关闭软键盘
        Utils.keyboardOff(context, mPassword_ET);
        // 结束流程
        finish();
    }

    @Override
    public void finish() {
        // finish ends the whole hosting activity, not just this fragment. When the fragment is
        // already detached, getActivity is null and the call does nothing.
        if (null != getActivity())
            getActivity().finish();
    }

    /**
     * Pressing the title bar's left button takes the same exit path as a successful registration:
     * close the keyboard, then finish.
     */
    @Override
    public void onLeftClicked() {
        finishCloseSoftKey();
    }

    /**
     * Cleanup runs after the superclass's onDestroy. The timer is cancelled so it stops touching
     * destroyed views, and verCode and password are nulled while mobile and the code session
     * remain in the bean.
     */
    @Override
    public void onDestroy() {
        // 更新页面状态
        super.onDestroy();
        // 清理残留数据
        doOnDestroy();
    }

    /**
     * 界面关闭
     */
    protected void doOnDestroy() {
        // 消除定时器
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 消除敏感信息
        if (mMobileRegisterCacheBean != null) {
            mMobileRegisterCacheBean.verCode = null;
            mMobileRegisterCacheBean.password = null;
        }
    }

}
