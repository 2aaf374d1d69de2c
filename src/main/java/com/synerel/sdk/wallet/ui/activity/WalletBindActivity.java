/*
 * Runs the screen that binds a phone number to the wallet, or re-binds one when the intent extra
 * asks for it, using an SMS verification code. Sending a code validates the number, starts a
 * 60-second countdown on the send button, records which number the code went to, and stores the
 * token the server returns. Submitting validates the number and code again, checks the number
 * still matches the one the code was sent to, then sends the token and code. On success it fetches
 * wallet base info and leaves, going on to password setup in bind mode. Only bind mode first loads
 * candidate numbers, which either fill the field or are offered in a popup list.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.popselect.PopupSelectWindow;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.CandidacyPhoneResultInfo;
import com.synerel.sdk.wallet.model.entity.ReBindPhoneTokenInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field and step is protected, so a subclass can override any request, success or failure
 * hook while keeping the same flow.
 */
public class WalletBindActivity extends BaseActivity {

    /**
     * Boolean intent extra that selects re-bind mode; when it is absent the screen runs as a
     * first-time bind.
     */
    public static final String KEY_IS_REBIND = "key_is_rebind";

    protected WalletController mWalletController;
    protected boolean isRebind = false;
    /**
     * 发送验证码按钮
     */
    protected Button mSendSmsButton;
    /**
     * 下一步和完成提交按钮
     */
    protected View mNextButton;
    /**
     * 输入电话号码
     */
    protected EditText mPhoneNumEditText;
    /**
     * 输入验证码
     */
    protected EditText mVerifyEditText;
    /**
     * 计时器
     */
    protected MyCountDownTimer myCountDownTimer;

    /**
     * The mode is read before super.onCreate, so any setup hook the base class runs during
     * onCreate already sees the right value of isRebind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isRebind = getIntent().getBooleanExtra(KEY_IS_REBIND, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.wallet_bind_layout;
    }

    @Override
    protected void initView(Bundle bundle) {
        mNextButton = this.findViewById(R.id.wallet_submit);
        mSendSmsButton = (Button) this.findViewById(R.id.wallet_verify);
        mSendSmsButton.setEnabled(true);
        mPhoneNumEditText = (EditText) this.findViewById(R.id.wallet_phone_num);
        mVerifyEditText = (EditText) this.findViewById(R.id.wallet_passnum);
        // The countdown lasts 60000 ms and ticks every 1000 ms, so the send button counts down the
        // remaining seconds for about a minute.
        myCountDownTimer = new MyCountDownTimer(60000L, 1000L);
        mExpandView = (ImageView) findViewById(R.id.wallet_phone_list_expand_iv);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The controller is only assigned here, and every request method uses it, so this must run
        // before any click handler fires.
        mWalletController = WalletCreator.getWalletController();
        if (!isRebind) {
            getCandidacyPhoneList();// only bind phone has this interface
        }
    }

    @Override
    protected void initListener() {
        mSendSmsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onSendSmsClicked();
            }
        });
        mNextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onSubmitBind();
            }
        });
        mVerifyEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button is enabled only while the code field holds at least one
                // character, including whitespace; validateVerCode later trims the text and
                // rejects blanks.
                if (s.toString().length() > 0) {
                    mNextButton.setEnabled(true);
                } else {
                    mNextButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initSDKTitleBar() {
        String title;
        // The title follows the mode: check mobile for re-bind, add bind otherwise.
        if (isRebind) {
            title = getString(R.string.wallet_check_mobile);
        } else {
            title = getString(R.string.wallet_add_Bind);
        }

        if (hasSDKTitleBar()) {
            getSDKTitleBar().setTitle(title);
        }
    }

    /**
     * Filled only by validatePhoneNumber, and cleared at the start of every call, so a failed
     * check never leaves an earlier number behind.
     */
    protected String mMobile; // 需要绑定的手机号码，如果把这个号码没有请求到验证码，不能用与绑定

    /**
     * 验证手机号
     *
     * @return boolean
     */
    protected boolean validatePhoneNumber() {
        // Resetting first means that callers reading mMobile after a false return see null rather
        // than a stale value.
        mMobile = null;
        String mobile = mPhoneNumEditText.getText().toString().trim();
        // The trimmed text must be non-empty and pass StringHelper.isCellphone; otherwise an error
        // is shown and nothing is stored.
        if (TextUtils.isEmpty(mobile) || !StringHelper.isCellphone(mobile)) {
            PaySupport
                    .showError(this, getString(R.string.wallet_phone_num_error));
            return false;
        }
        mMobile = mobile;
        return true;
    }

    protected String mVerCode; // 认证码

    /**
     * 验证码验证
     *
     * @return boolean
     */
    protected boolean validateVerCode() {
        // Same reset-then-fill pattern as the phone check: mVerCode is null unless the trimmed
        // code is non-empty.
        mVerCode = null;
        String verCode = mVerifyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(verCode)) {
            PaySupport
                    .showError(
                            this,
                            BaseApplication
                                    .getAppContext()
                                    .getString(
                                            R.string.wallet_edit_entersms_null_error));
            return false;
        }
        mVerCode = verCode;
        return true;
    }

    /**
     * Set each time a code is requested, and compared with mMobile on submit, so a code is only
     * accepted for the number it was sent to.
     */
    protected String mVerCodeMobile; // 需要绑定的手机号码，认证码对应的手机号码，为了匹配mMobile

    /**
     * 下发验证码
     */
    protected void onSendSmsClicked() {
        if (!validatePhoneNumber()) {
            return;
        }
        // The countdown starts and the button is disabled before the request goes out; the failure
        // handlers cancel the timer and call onFinish to re-enable the button.
        myCountDownTimer.start();
        mSendSmsButton.setEnabled(false);
        if (isRebind) {
            // The previous token is dropped before asking for a new one, so a submit made before
            // the reply arrives sends a null token rather than one issued for an earlier number.
            mReBindPhoneTokenInfo = null;
            mVerCodeMobile = mMobile;
            // 重新绑定下发验证码
            requestReBindPhoneVerCode();
        } else {
            // 绑定手机号
            mBindPhoneTokenInfo = null;
            mVerCodeMobile = mMobile;
            requestBindPhoneVerCode();
        }
    }

    /**
     * 确认绑定
     */
    protected void onSubmitBind() {
        // Both inputs are validated again on submit, because the user may have edited the number
        // after requesting a code.
        if (!validatePhoneNumber()) {
            return;
        }
        if (!validateVerCode()) {
            return;
        }
        if (isRebind) {
            // Example: a code is sent to number A, then the field is changed to B; mVerCodeMobile
            // is A and mMobile is B, so a tip is shown and no request is made.
            if (!ObjectUtils.equals(mVerCodeMobile, mMobile)) {
                PaySupport.showTip(this, getString(R.string.wallet_modify_mobile_verifysms_fail));
                return;
            }
            // 重新绑定
            requestReBindPhone();
        } else {
            // 绑定手机号
            if (!ObjectUtils.equals(mVerCodeMobile, mMobile)) {
                PaySupport.showTip(this, getString(R.string.wallet_modify_mobile_verifysms_fail));
                return;
            }
            requestBindPhone();
        }
    }

    protected BindPhoneTokenInfo mBindPhoneTokenInfo;

    /**
     * 绑定手机
     */
    protected void requestBindPhone() {
        // The token is null if no code request has succeeded since the last send; it is passed on
        // to the controller as it is.
        final String bindMobileToken = mBindPhoneTokenInfo == null ? null : mBindPhoneTokenInfo.bindMobileToken;
        // The token and code are copied into final locals, so the callbacks report the values this
        // request actually used even if the fields change meanwhile.
        final String verCode = mVerCode;
        PaySupport.showProgress(this);
        final Context context = this;
        mWalletController.requestBindPhone(this, bindMobileToken, verCode, new VipAPICallback() {

            @Override
            public void onSuccess(Object responseObj) {
                onRequestBindPhoneSuccess(context, bindMobileToken, verCode, responseObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestBindPhoneFailed(context, bindMobileToken, verCode, apiStatus);
            }
        });
    }

    protected void onRequestBindPhoneSuccess(Context context, String bindMobileToken, String verCode, Object baseResult) {
        // The statistics event records the outcome: true here and false in the failure handler.
        CpEvent.trig(CpConfig.event_prefix + "setphone", true);
        PaySupport.hideProgress(context);
        // After a bind succeeds the flow goes on through the one-time sync notice, which then
        // calls requestBaseInfo.
        checkShowSyncVipApps();
    }

    protected void onRequestBindPhoneFailed(Context context, String bindMobileToken, String verCode, VipAPIStatus apiStatus) {
        CpEvent.trig(CpConfig.event_prefix + "setphone", false);
        PaySupport.hideProgress(context);
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * 检查是否显示绑定手机号同步的提示
     */
    protected void checkShowSyncVipApps() {
        // The stored preference value is 0 until the sync notice has been dismissed once and 1
        // after that. A positive value only shows a success toast, while 0 shows the dialog first;
        // both paths end in requestBaseInfo.
        int len = PreferenceUtils.getValue(this, WalletConfig.WALLET_SHARE, WalletConfig.BIND_PHONE_SYNC_VIPAPPS_TIP, 0);
        if (len > 0) {
            PaySupport.showTip(WalletBindActivity.this, getString(R.string.pay_ali_pay_bind_phone_success));
            requestBaseInfo();
        } else {
            Dialog dialog = new CustomDialogBuilder(this).text(R.string.wallet_bind_phone_sync_vipapps_tip).midBtn(R.string.know, null).build();
            final Context context = this;
            // The base-info request starts only when the dialog is dismissed, so the flow waits
            // for the user and marks the notice as shown at the same moment.
            dialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.BIND_PHONE_SYNC_VIPAPPS_TIP, 1);
                    requestBaseInfo();
                }
            });
            dialog.show();
        }
    }

    /**
     * 下发验证码
     */
    protected void requestBindPhoneVerCode() {
        // The number is captured at request time so the callbacks report the number the code was
        // actually sent to.
        final String mobile = mMobile;
        PaySupport.showProgress(this);
        final Context context = this;
        mWalletController.requestBindPhoneVerCode(this, mobile, new VipAPICallback() {

            @Override
            public void onSuccess(Object responseObj) {
                onRequestBindPhoneVerCodeSuccess(context, mobile, responseObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestBindPhoneVerCodeFailed(context, mobile, apiStatus);
            }
        });
    }

    protected void onRequestBindPhoneVerCodeSuccess(Context context, String mobile, Object baseResult) {
        // The response is cast to BindPhoneTokenInfo, and its bindMobileToken is what
        // requestBindPhone later sends with the code.
        mBindPhoneTokenInfo = (BindPhoneTokenInfo) baseResult;
        PaySupport.hideProgress(context);
        PaySupport.showTip(context, BaseApplication.getAppContext().getString(R.string.pay_ali_pay_send_success_toast));
    }

    protected void onRequestBindPhoneVerCodeFailed(Context context, String mobile, VipAPIStatus apiStatus) {
        PaySupport.hideProgress(context);
        // CountDownTimer.cancel does not call onFinish, so it is called by hand to re-enable the
        // send button and restore its label, letting the user retry at once.
        myCountDownTimer.cancel();
        myCountDownTimer.onFinish();
        PaySupport.showError(context, apiStatus.getMessage());
    }

    protected ReBindPhoneTokenInfo mReBindPhoneTokenInfo;

    /**
     * 重新绑定
     */
    protected void requestReBindPhone() {
        // Re-bind mirrors bind but uses the rebind token, which is null unless a re-bind code
        // request has succeeded.
        final String rebindMobileToken = mReBindPhoneTokenInfo == null ? null : mReBindPhoneTokenInfo.rebindMobileToken;
        final String verCode = mVerCode;
        PaySupport.showProgress(this);
        final Context context = this;
        mWalletController.requestReBindPhone(this, rebindMobileToken, verCode, new VipAPICallback() {

            @Override
            public void onSuccess(Object responseObj) {
                onRequestReBindPhoneSuccess(context, rebindMobileToken, verCode, responseObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestReBindPhoneFailed(context, rebindMobileToken, verCode, apiStatus);
            }
        });
    }

    protected void onRequestReBindPhoneSuccess(Context context, String rebindMobileToken, String verCode, Object baseResult) {
        CpEvent.trig(CpConfig.event_prefix + "changephone", true);
        PaySupport.hideProgress(context);
        // Unlike bind, a successful re-bind skips the sync notice and goes straight to fetching
        // base info.
        PaySupport.showTip(context, BaseApplication.getAppContext().getString(R.string.pay_ali_pay_bind_phone_success));
        requestBaseInfo();
    }

    protected void onRequestReBindPhoneFailed(Context context, String rebindMobileToken, String verCode, VipAPIStatus apiStatus) {
        CpEvent.trig(CpConfig.event_prefix + "changephone", false);
        PaySupport.hideProgress(context);
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * 重新下发验证码
     */
    protected void requestReBindPhoneVerCode() {
        final String mobile = mMobile;
        PaySupport.showProgress(this);
        final Context context = this;
        mWalletController.requestReBindPhoneVerCode(this, mobile, new VipAPICallback() {

            @Override
            public void onSuccess(Object responseObj) {
                onRequestReBindPhoneVerCodeSuccess(context, mobile, responseObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestReBindPhoneVerCodeFailed(context, mobile, apiStatus);
            }
        });
    }

    protected void onRequestReBindPhoneVerCodeSuccess(Context context, String mobile, Object baseResult) {
        // The response is cast to ReBindPhoneTokenInfo, and its rebindMobileToken is what
        // requestReBindPhone later sends.
        mReBindPhoneTokenInfo = (ReBindPhoneTokenInfo) baseResult;
        PaySupport.hideProgress(context);
        PaySupport.showTip(context, BaseApplication.getAppContext().getString(R.string.pay_ali_pay_send_success_toast));
    }

    protected void onRequestReBindPhoneVerCodeFailed(Context context, String mobile, VipAPIStatus apiStatus) {
        PaySupport.hideProgress(context);
        PaySupport.showError(context, apiStatus.getMessage());
        // As in the bind failure handler, the countdown is stopped and the button is restored by
        // hand so another code can be requested.
        myCountDownTimer.cancel();
        myCountDownTimer.onFinish();
    }

    /**
     * 请求钱包基本信息
     */
    protected void requestBaseInfo() {
        // Wallet base info is fetched again after a successful bind or re-bind, before the screen
        // moves on.
        PaySupport.showProgress(this);
        final Context context = this;
        WalletCreator.getWalletController().requestWalletBaseInfo(this, new VipAPICallback() {

            @Override
            public void onSuccess(Object responseObj) {
                onReqBaseInfoSuccess(context, responseObj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onReqBaseInfoFailed(context, apiStatus);
            }
        });
    }

    protected void onReqBaseInfoSuccess(Context context, Object baseResult) {
        PaySupport.hideProgress(context);
        // In bind mode the flow continues to password setup; in re-bind mode it only closes this
        // screen.
        if (!isRebind) { // 绑定手机直接进入设置密码
            WalletCreator.getWalletFlow().enterSetPassword(context);
        } else {// 重新绑定跳到之前指定的页面
            finish();
        }
        finish();
    }

    protected void onReqBaseInfoFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.hideProgress(context);
        // A failed base-info fetch still closes the screen after showing its own message, not the
        // server's.
        PaySupport.showError(context, context.getString(R.string.wallet_bind_phone_getbaseinfo_failed));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trigCpPage();
    }

    /**
     * Each mode gets its own statistics page name; a subclass may return null or an empty string
     * to suppress page tracking.
     */
    protected String getCpPageName() {
        if (isRebind) {
            return "verifynumber";
        } else {
            return "bind_mobile_phone";
        }
    }

    @Override
    protected void trigCpPage() {
        String pageName = getCpPageName();
        // A null or empty name means no page event is recorded.
        if (pageName == null || pageName.length() == 0) {
            return;
        }

        String cpPageName = CpConfig.page_prefix + pageName;
        // The page object is kept in the inherited page field after it is entered.
        page = new CpPage(cpPageName);
        CpPage.enter(page);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after destroy, and an open popup is
        // dismissed so it does not outlive the activity.
        myCountDownTimer.cancel();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 倒计时
     *
     */
    protected class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: for example, 59400 ms left shows 59.
            mSendSmsButton.setText(getString(R.string.wallet_verifysms_wait, (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Also called by hand from the failure handlers, so it must only restore the button
            // state.
            mSendSmsButton.setEnabled(true);
            mSendSmsButton.setText(R.string.wallet_edit_getsms);
        }
    }


    /**
     * Null until the candidate request returns; filled only in bind mode.
     */
    protected ArrayList<CandidacyPhoneResultInfo> mCandidateList;

    protected void getCandidacyPhoneList() {
        PaySupport.showProgress(this);
        mWalletController.getCandidacyPhoneList(new VipAPICallback() {
            @Override
            public void onSuccess(Object responseObj) {
                super.onSuccess(responseObj);
                // A null response becomes an empty list, which leaves the phone field editable as
                // typed input.
                mCandidateList = (ArrayList<CandidacyPhoneResultInfo>) responseObj;
                if (mCandidateList == null) {
                    mCandidateList = new ArrayList<>();
                }
                PaySupport.hideProgress(WalletBindActivity.this);
                updatePhoneNumberEdit();
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                PaySupport.hideProgress(WalletBindActivity.this);
                PaySupport.showError(BaseApplication.getAppContext(), apiStatus.getMessage());
                // If the candidate list cannot be loaded, the bind screen shows the error and
                // closes.
                WalletBindActivity.this.finish();
            }
        });
    }

    protected void updatePhoneNumberEdit() {
        // With no candidates the field keeps its normal editable behaviour.
        if (mCandidateList == null || mCandidateList.isEmpty()) {
            return;
        }
        // One candidate is filled in and made read-only. With two or more, the field is also
        // read-only, and tapping it or the arrow opens a selection list.
        if (mCandidateList.size() == 1) {
            mPhoneNumEditText.setText(mCandidateList.get(0).mobile);
            mPhoneNumEditText.setKeyListener(null);
        } else {
            mPhoneNumEditText.setHint(R.string.wallet_phone_select_hint);
            OnClickListener clickListener = new OnClickListener() {

                @Override
                public void onClick(View view) {
                    showCandidateList();

                }
            };
            mPhoneNumEditText.setOnClickListener(clickListener);
            mPhoneNumEditText.setKeyListener(null);
            // The same listener is put on the arrow, found again through mRootView, so both it and
            // the field open the list.
            mRootView.findViewById(R.id.wallet_phone_list_expand_iv).setOnClickListener(clickListener);
            mExpandView.setVisibility(View.VISIBLE);
            mExpandView.setImageResource(R.drawable.icon_wallet_phone_list_expand);
        }
    }

    protected PopupSelectWindow mPopupWindow;
    protected ImageView mExpandView;

    protected void showCandidateList() {
        // Each candidate becomes a row map whose keys name and number map to R.id.name and
        // R.id.phone in the row layout.
        List<Map<String, String>> mList = new ArrayList<>();
        for (CandidacyPhoneResultInfo info : mCandidateList) {
            Map<String, String> map = new HashMap<>();
            map.put("name", info.name);
            map.put("number", info.mobile);
            mList.add(map);
        }

        final SimpleAdapter adapter = new SimpleAdapter(this, mList, R.layout.wallet_bind_phone_item, new String[]{"name", "number"},
                new int[]{R.id.name, R.id.phone});

        // A new popup is created only when none is showing, so repeated taps do not stack windows.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            mPopupWindow = new PopupSelectWindow(this).show(getString(R.string.wallet_bind_phone_list_title),
                    adapter, new OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The row position indexes mCandidateList directly, because the
                            // adapter rows were built from it in the same order; the cursor is
                            // then placed after the number.
                            mPhoneNumEditText.setText(mCandidateList.get(position).mobile);
                            mPhoneNumEditText.setSelection(mCandidateList.get(position).mobile.length());
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    }, new OnDismissListener() {// 弹窗关闭后状态还原

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismissing the popup turns the arrow back to its expand icon.
                            mExpandView.setImageResource(R.drawable.icon_wallet_phone_list_expand);
                        }
                    });
        }
        // The collapse icon is set even when a popup was already open, and stays until that popup
        // is dismissed.
        mExpandView.setImageResource(R.drawable.icon_wallet_phone_list_collapse);
    }
}
