/*
 * First step of mobile registration: the user enters a phone number and the screen requests a
 * verification code for it. initData obtains the shared MobileRegisterCacheBean through prepare().
 * The submit button (or the keyboard's done/next key) validates the number into mInputMobile
 * before registerVerificationV2 is called. On success, the mobile number, code session and
 * remaining time are written into the bean before the verification step starts. An
 * already-registered error opens a dialog offering to re-enter the number or go to login. A
 * register-success broadcast closes this screen. Destroying it reports SessionFlag.REGISTER to the
 * session controller and calls MobileRegisterCacheBean.clear().
 */
package com.synerel.sdk.session.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.SessionConfig;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.MobileRegVerCodeEntity;
import com.synerel.sdk.session.model.entity.MobileRegisterCacheBean;

/**
 * 手机-注册-输入手机号
 */
public class MobileRegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the minimum length that enables submit, not as an input limit. initView overwrites
     * it from resources.
     */
    protected int mMobileMaxLen = 11;

    // 手机号输入框
    protected EditText mMobile_ET;
    // 误删按钮
    protected View mClearInput_V;
    // 提交按钮
    protected View mSubmit_V;
    // 去往登录
    protected TextView mLogin_TV;

    /**
     * Assigned in initData and filled only after a successful code request.
     */
    protected MobileRegisterCacheBean mMobileRegisterCacheBean;
    // 用户输入
    protected String mInputMobile;

    @Override
    protected int provideLayoutResId() {
        return R.layout.mobile_register_fragment;
    }

    @Override
    protected void initView(View rootView) {
        // This value drives updateStateOnTextChanged, so it must be read before the first state
        // update in initData.
        mMobileMaxLen = rootView.getResources().getInteger(R.integer.session_register_mobile_maxlen);

        mMobile_ET = (EditText) rootView.findViewById(R.id.register_v2_userName_ET);
        mClearInput_V = rootView.findViewById(R.id.register_v2_clearInput_v);
        mSubmit_V = rootView.findViewById(R.id.register_v2_submit_v);
        mLogin_TV = (TextView) rootView.findViewById(R.id.register_v2_goto_login_tv);

        // Underlined by setting the paint flag, because the layout may omit the view.
        if (mLogin_TV != null)
            mLogin_TV.getPaint().setUnderlineText(true);
    }

    @Override
    protected void initListener() {
        ViewUtils.setOnClickListener(mClearInput_V, this);
        ViewUtils.setOnClickListener(mSubmit_V, this);
        ViewUtils.setOnClickListener(mLogin_TV, this);
        mMobile_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateStateOnTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // 软键盘监听
        mMobile_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Next both submit. Returning true consumes the action, and any other
                // action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    doSubmit();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // 准备注册信息CacheBean
        mMobileRegisterCacheBean = MobileRegisterCacheBean.prepare();
        // 初始化手机号
        ViewUtils.setText(mMobile_ET, null);

        // Brings the clear icon and submit button in line with the emptied field, so the icon is
        // hidden and submit disabled on entry.
        updateStateOnTextChanged();
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Registers interest in the register-success action, which the handler below reacts to by
        // closing this screen.
        return new String[]{SessionActionConstants.SESSION_REGISTER_SUCCESS};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Closing here ends this first step once registration completes elsewhere in the flow.
        if (action.equals(SessionActionConstants.SESSION_REGISTER_SUCCESS)) {
            finishCloseSoftKey();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit_V) {
            doSubmit();
        } else if (v == mClearInput_V) {
            clearInput();
        } else if (v == mLogin_TV) {
            gotoLogin();
        }
    }

    /**
     * 提交手机号，请求获取校验码
     */
    protected void doSubmit() {

        // validateInput stores the accepted number in mInputMobile. It is copied to a final local
        // so the async callbacks use the submitted value even if the field later changes.
        if (!validateInput()) {
            return;
        }

        final Context context = getActivity();

        final String mobile = mInputMobile;

        SessionSupport.showProgress(context);
        // 获取验证码
        SessionCreator.getSessionController().registerVerificationV2(context, mobile, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                SessionSupport.hideProgress(context);
                onRegisterVerificationSuccess(context, mobile, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                SessionSupport.hideProgress(context);
                onRegisterVerificationFailed(context, mobile, error);
            }
        });
    }

    /**
     * 获取手机验证码成功，进入填写验证码页面
     */
    protected void onRegisterVerificationSuccess(Context context, String mobile, Object data) {

        // The bean is filled before the next step starts. MobileRegVerificationFragment reads
        // mobile, the code session and the remaining time from
        // MobileRegisterCacheBean.getInstance.
        mMobileRegisterCacheBean.mobile = mobile;
        mMobileRegisterCacheBean.verCodeSession = (MobileRegVerCodeEntity) data;
        // 剩余时间
        mMobileRegisterCacheBean.defaultRemainingTime();
        // 下一流程：提交验证码，初始化密码
        SessionCreator.getSessionController().startMobileRegVerification(context);
    }

    /**
     * 获取手机验证码失败
     */
    protected void onRegisterVerificationFailed(Context context, String mobile, VipAPIStatus apiStatus) {

        // Only the registered-mobile error code gets the dialog. Every other failure just shows
        // the server message.
        if (apiStatus.getCode() == SessionConfig.REG_V2_ERRCODE_REGISTERED_MOBILE) {
            // 已经注册过
            onRegisteredMobile(context, mobile, apiStatus);
        } else {
            // 获取验证码失败，提示
            SessionSupport.showError(context, apiStatus.getMessage());
        }
    }

    /**
     * 当前手机号已经注册过
     */
    protected void onRegisteredMobile(final Context context, String mobile, VipAPIStatus error) {
        // The left button clears the number for re-entry. The right button opens login and
        // finishes this activity.
        new CustomDialogBuilder(context)
                .text(R.string.register_v2_regmobile_confirm_tip)
                .leftBtn(R.string.register_v2_regmobile_confirm_reinput,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearInput();
                            }
                        })
                .rightBtn(R.string.register_v2_regmobile_confirm_login,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotoLogin();
                            }
                        }).build().show();
    }

    /**
     * 校验用户输入
     */
    protected boolean validateInput() {

        mInputMobile = null;

        // The number is not trimmed, so a stray space fails the pure-number check. The number
        // check and the cellphone check show the same err_mobile tip.
        final String mobile = mMobile_ET.getText().toString();
        final Context context = getRootView().getContext();

        if (TextUtils.isEmpty(mobile)) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_empty_mobile));
            return false;
        }
        if (!StringHelper.isPureNumber(mobile)) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_err_mobile));
            return false;
        }
        if (!StringHelper.isCellphone(mobile)) {
            SessionSupport.showTip(context, context.getString(R.string.register_v2_tip_err_mobile));
            return false;
        }
        // 保存
        mInputMobile = mobile;
        return true;
    }

    /**
     * 清空输入框
     */
    protected void clearInput() {
        // Emptying the field is intended to fire the TextWatcher, which hides the clear icon and
        // disables submit.
        ViewUtils.setText(mMobile_ET, null);
    }

    /**
     * 设置误删&提交按钮状态
     */
    protected void updateStateOnTextChanged() {
        // 清除误删图标
        boolean isTextEmpty = TextUtils.isEmpty(mMobile_ET.getText());
        ViewUtils.setViewVisibility(mClearInput_V, !isTextEmpty);
        // 提交按钮
        boolean nonempty = (!TextUtils.isEmpty(mMobile_ET.getText()) && mMobile_ET.getText()
                .length() >= mMobileMaxLen);
        // Submit turns on only once the length reaches mMobileMaxLen. With 11, ten digits leave it
        // disabled and eleven enable it. Format is checked only on submit.
        mSubmit_V.setEnabled(nonempty);
    }

    /**
     * 去往登录
     */
    protected void gotoLogin() {
        FragmentActivity context = getActivity();
        // Login is started before this activity finishes, so the flow moves straight to the login
        // screen.
        SessionCreator.getSessionController().startNormalLoginFromReg(context);
        finish();
    }

    @Override
    public void onLeftClicked() {
        finishCloseSoftKey();
    }

    protected void finishCloseSoftKey() {
        // The keyboard is closed using the mobile field's window before the hosting activity is
        // finished.
        Context context = getRootView().getContext();
        // 关闭软键盘
        Utils.keyboardOff(context, mMobile_ET);
        // 结束流程
        finish();
    }

    @Override
    public void finish() {
        // Finishes the hosting activity. It is skipped when the fragment is no longer attached.
        if (null != getActivity())
            getActivity().finish();
    }

    /**
     * After the superclass's onDestroy, doOnDestroy reports SessionFlag.REGISTER to the session
     * controller and then calls MobileRegisterCacheBean.clear(), the same bean the verification
     * step reads.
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
        // 通知会话回调
        SessionCreator.getSessionController().sessionCallback(SessionFlag.REGISTER);
        // 清除缓存的注册信息
        MobileRegisterCacheBean.clear();
    }

    @Override
    protected String getStatisticsPageName() {
        // Page name reported to the base fragment's statistics for this screen.
        return "register";
    }
}
