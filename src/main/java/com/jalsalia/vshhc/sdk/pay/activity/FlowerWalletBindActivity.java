/*
 * Drives the wallet phone-binding screen in one of two modes chosen by an intent extra: binding a
 * new phone, or verifying and changing the bound one. The user enters or picks a mobile number,
 * asks for an SMS code, then submits. Each step calls the matching WalletController request and
 * routes its callback to an overridable success or failure method. The token returned with the
 * code, the number the code was sent to and the countdown timer are state shared between the send
 * and submit steps. After a successful bind or rebind, wallet base info is reloaded and the screen
 * closes; a new binding first opens the set-password flow.
 */
package com.jalsalia.vshhc.sdk.pay.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.popselect.PopupSelectWindow;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;
import com.synerel.sdk.wallet.model.entity.CandidacyPhoneResultInfo;
import com.synerel.sdk.wallet.model.entity.ReBindPhoneTokenInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.account.controller.RegisterController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowerWalletBindActivity extends BaseActivity {
    /**
     * Boolean intent extra: absent or false selects the new-binding mode, true selects the rebind
     * mode.
     */
    public static final String KEY_IS_REBIND = "key_is_rebind";

    protected EditText mPhoneNumEditText;
    protected EditText mVerifyEditText;

    protected Button mSendSmsButton;

    protected View mNextButton;

    /**
     * Token from the last successful bind-code request or from the captcha flow. It is cleared
     * before each new code request and passed to requestBindPhone, which sends null if none has
     * arrived.
     */
    protected BindPhoneTokenInfo mBindPhoneTokenInfo;
    /**
     * Rebind counterpart of mBindPhoneTokenInfo, filled only by
     * onRequestReBindPhoneVerCodeSuccess.
     */
    protected ReBindPhoneTokenInfo mReBindPhoneTokenInfo;
    /**
     * Trimmed number that last passed validatePhoneNumber, or null after a failed check.
     */
    protected String mMobile;
    protected String mVerCode;
    //发过验证码的手机号码
    protected String mVerCodeMobile;
    protected WalletController mWalletController;
    protected boolean isRebind = false;
    /**
     * Created once in initView and restarted for each code request; while it runs, the send button
     * stays disabled.
     */
    protected MyCountDownTimer myCountDownTimer;

    /**
     * Phones offered for binding, loaded only in new-binding mode; a null response becomes an
     * empty list.
     */
    protected ArrayList<CandidacyPhoneResultInfo> mCandidateList;

    /**
     * Kept so that a tap while the popup is showing does not open another, and so that onDestroy
     * can dismiss it.
     */
    protected PopupSelectWindow mPopupWindow;

    protected ImageView mExpandView;

    /**
     * Shows the remaining seconds on the send button, then restores its label and enabled state.
     * The failure handlers call onFinish right after cancel to reset the button at once.
     */
    protected class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as 59.
            mSendSmsButton.setText(getString(R.string.wallet_verifysms_wait, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mSendSmsButton.setEnabled(true);
            mSendSmsButton.setText(R.string.wallet_edit_getsms);
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.wallet_bind_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the mode flag is already set for anything that call
        // triggers.
        isRebind = getIntent().getBooleanExtra(KEY_IS_REBIND, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNextButton = findViewById(R.id.wallet_submit);
        mSendSmsButton = (Button) findViewById(R.id.wallet_verify);
        mSendSmsButton.setEnabled(true);
        mPhoneNumEditText = (EditText) findViewById(R.id.wallet_phone_num);
        mVerifyEditText = (EditText) findViewById(R.id.wallet_passnum);

        // Runs 60000 ms in 1000 ms ticks, so the label counts down from about 60 seconds.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        mExpandView = (ImageView) findViewById(R.id.wallet_phone_list_expand_iv);

    }

    @Override
    protected void initListener() {
        mSendSmsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onSendSmsClicked();
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {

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
                // Submit is enabled only while the code field holds at least one character. This
                // check does not trim, so whitespace-only input is caught later by
                // validateVerCode.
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
        String title = isRebind ? getString(R.string.wallet_check_mobile) : getString(R.string.wallet_add_Bind);
        if (hasSDKTitleBar()) {
            getSDKTitleBar().setTitle(title);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mWalletController = WalletCreator.getWalletController();
        // Only new-binding mode loads candidate phones; in rebind mode the number field stays free
        // to type.
        if (!isRebind) {
            getCandidacyPhoneList();
        }
    }

    protected boolean validatePhoneNumber() {
        // Cleared first so that a failed check never leaves a stale number for the request
        // methods.
        mMobile = null;

        String phone = mPhoneNumEditText.getText().toString().trim();
        // Rejects empty input and anything StringHelper.isCellphone does not accept, showing an
        // error instead.
        if (TextUtils.isEmpty(phone) || !StringHelper.isCellphone(phone)) {
            PaySupport.showError(this, getString(R.string.wallet_phone_num_error));
            return false;
        }

        mMobile = phone;
        return true;
    }

    protected boolean validateVerCode() {
        mVerCode = null;
        String code = mVerifyEditText.getText().toString().trim();
        // Only emptiness is checked; no length or digit format is enforced here.
        if (TextUtils.isEmpty(code)) {
            PaySupport.showError(this, BaseApplication.getAppContext().getString(R.string.wallet_edit_entersms_null_error));
            return false;
        }

        mVerCode = code;
        return true;
    }

    protected void onSendSmsClicked() {
        if (!validatePhoneNumber()) {
            return;
        }

        // The countdown starts and the button is disabled before the request goes out, so repeated
        // taps cannot send a second request. The failure handlers undo this.
        myCountDownTimer.start();
        mSendSmsButton.setEnabled(false);

        if (isRebind) {
            //获取验证码的时候要为空
            mReBindPhoneTokenInfo = null;
            // Records which number the code is being sent to; onSubmitBind refuses a submit whose
            // number differs from it.
            mVerCodeMobile = mMobile;
            requestReBindPhoneVerCode();
        } else {
            // Same reset as the rebind branch: drop the old token and remember which number the
            // new code is for.
            mBindPhoneTokenInfo = null;
            mVerCodeMobile = mMobile;
            requestBindPhoneVerCode();
        }
    }

    protected void onSubmitBind() {
        if (!validatePhoneNumber()) {
            return;
        }

        if (!validateVerCode()) {
            return;
        }

        if (isRebind) {
            // Submit is refused when the number now in the field is not the one the last code was
            // sent to. This includes the case where no code has been sent yet and mVerCodeMobile
            // is still null.
            if (!ObjectUtils.equals(mVerCodeMobile, mMobile)) {
                PaySupport.showTip(this, getString(R.string.wallet_modify_mobile_verifysms_fail));
                return;
            }

            requestReBindPhone();
        } else {
            if (!ObjectUtils.equals(mVerCodeMobile, mMobile)) {
                PaySupport.showTip(this, getString(R.string.wallet_modify_mobile_verifysms_fail));
                return;
            }

            requestBindPhone();
        }
    }

    // 绑定接口
    protected void requestBindPhone() {
        // If no code response has been stored, the token is null and the request is still made.
        final String bindMobileToken = (mBindPhoneTokenInfo == null) ? null : mBindPhoneTokenInfo.bindMobileToken;
        final String verCode = mVerCode;
        final Context context = this;

        PaySupport.showProgress(this);

        // Token and code are captured in finals, so the handlers get the values used for this
        // request even if the fields change meanwhile.
        mWalletController.requestBindPhone(context, bindMobileToken, verCode, new VipAPICallback() {
            public void onSuccess(Object data) {
                onRequestBindPhoneSuccess(context, bindMobileToken, verCode, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                onRequestBindPhoneFailed(context, bindMobileToken, verCode, error);
            }
        });
    }

    protected void onRequestBindPhoneSuccess(Context context, String bindMobileToken, String verCode, Object data) {
        // Records a successful phone-setting statistics event before moving on.
        CpEvent.trig(CpConfig.event_prefix + "setphone", true);
        PaySupport.hideProgress(context);
        checkShowSyncVipApps();
    }

    protected void onRequestBindPhoneFailed(Context context, String bindMobileToken, String verCode, VipAPIStatus error) {
        CpEvent.trig(CpConfig.event_prefix + "setphone", false);
        PaySupport.hideProgress(context);
        PaySupport.showError(context, error.getMessage());
    }

    protected void checkShowSyncVipApps() {
        // The preference works as a once-only flag: 0, the default, means the sync notice has not
        // been shown yet.
        int showTip = PreferenceUtils.getValue(this, WalletConfig.WALLET_SHARE, WalletConfig.BIND_PHONE_SYNC_VIPAPPS_TIP, 0);

        // Once the notice has been seen, a success tip is shown and base info is reloaded right
        // away.
        if (showTip > 0) {
            PaySupport.showTip(this, getString(R.string.pay_ali_pay_bind_phone_success));
            requestBaseInfo();
        } else {
            Dialog dialog = new CustomDialogBuilder(this).text(R.string.wallet_bind_phone_sync_vipapps_tip).midBtn(R.string.know, null).build();

            final Context context = this;
            // The flag is saved and base info requested only on dismiss, so the next step waits
            // until the user closes the notice.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.BIND_PHONE_SYNC_VIPAPPS_TIP, 1);
                    requestBaseInfo();
                }
            });
            dialog.show();
        }
    }

    protected void requestBindPhoneVerCode() {
        final String mobile = mMobile;
        final Context context = this;

        PaySupport.showProgress(this);

        mWalletController.requestBindPhoneVerCode(context, mobile, new VipAPICallback() {
            public void onSuccess(Object data) {
                onRequestBindPhoneVerCodeSuccess(context, mobile, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                onRequestBindPhoneVerCodeFailed(context, mobile, error);
            }
        });
    }

    protected void onRequestBindPhoneVerCodeSuccess(Context context, String mobile, Object data) {
        // Stores the token that requestBindPhone will send with the entered code.
        mBindPhoneTokenInfo = (BindPhoneTokenInfo) data;

        PaySupport.hideProgress(context);
        PaySupport.showTip(context, BaseApplication.getAppContext().getString(R.string.pay_ali_pay_send_success_toast));
    }

    protected void onRequestBindPhoneVerCodeFailed(Context context, String mobile, VipAPIStatus error) {
        PaySupport.hideProgress(context);
        // Stopping the timer and calling onFinish re-enables the send button at once, so the user
        // can retry.
        myCountDownTimer.cancel();
        myCountDownTimer.onFinish();
        // When the code is 10036 and the result data is a BindPhoneTokenInfo, that token is stored
        // and the captcha dialog opens with request code 2, whose result comes back in
        // onActivityResult. With any other payload, only the message is shown as a tip.
        if (error.getCode() == 10036) {
            if (error.getResultData() != null && error.getResultData() instanceof BindPhoneTokenInfo) {
                mBindPhoneTokenInfo = (BindPhoneTokenInfo) error.getResultData();
                RegisterController.gotoCaptchaDialog(this, mobile, mBindPhoneTokenInfo.captcha, mBindPhoneTokenInfo.uuid, 2);
            } else {
                PaySupport.showTip(context, error.getMessage());
            }

        } else {
            PaySupport.showError(context, error.getMessage());
        }
    }

    //换绑
    protected void requestReBindPhone() {
        // Same pattern as requestBindPhone, using the rebind token, which may be null if no code
        // response arrived.
        final String rebindMobileToken = (mReBindPhoneTokenInfo == null) ? null : mReBindPhoneTokenInfo.rebindMobileToken;
        final String verCode = mVerCode;
        final Context context = this;

        PaySupport.showProgress(this);

        mWalletController.requestReBindPhone(context, rebindMobileToken, verCode, new VipAPICallback() {
            public void onSuccess(Object data) {
                onRequestReBindPhoneSuccess(context, rebindMobileToken, verCode, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                onRequestReBindPhoneFailed(context, rebindMobileToken, verCode, error);
            }
        });
    }

    protected void onRequestReBindPhoneSuccess(Context context, String rebindMobileToken, String verCode, Object data) {
        // Records a successful phone-change statistics event.
        CpEvent.trig(CpConfig.event_prefix + "changephone", true);
        PaySupport.hideProgress(context);
        PaySupport.showTip(context, BaseApplication.getAppContext().getString(R.string.pay_ali_pay_bind_phone_success));
        // Unlike a new binding, a rebind shows no sync notice and reloads base info directly.
        requestBaseInfo();
    }

    protected void onRequestReBindPhoneFailed(Context context, String rebindMobileToken, String verCode, VipAPIStatus error) {
        CpEvent.trig(CpConfig.event_prefix + "changephone", false);
        PaySupport.hideProgress(context);
        PaySupport.showError(context, error.getMessage());
    }

    //获取验证码
    protected void requestReBindPhoneVerCode() {
        final String mobile = mMobile;
        final Context context = this;

        PaySupport.showProgress(this);
        mWalletController.requestReBindPhoneVerCode(context, mobile, new VipAPICallback() {
            public void onSuccess(Object data) {
                onRequestReBindPhoneVerCodeSuccess(context, mobile, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                onRequestReBindPhoneVerCodeFailed(context, mobile, error);
            }
        });
    }

    protected void onRequestReBindPhoneVerCodeSuccess(Context context, String mobile, Object data) {
        // Stores the token that requestReBindPhone will send with the entered code.
        mReBindPhoneTokenInfo = (ReBindPhoneTokenInfo) data;

        PaySupport.hideProgress(context);
        PaySupport.showTip(context, BaseApplication.getAppContext().getString(R.string.pay_ali_pay_send_success_toast));
    }

    protected void onRequestReBindPhoneVerCodeFailed(Context context, String mobile, VipAPIStatus error) {
        PaySupport.hideProgress(context);
        PaySupport.showError(context, error.getMessage());
        // Same timer reset as the bind failure path, but with no captcha handling.
        myCountDownTimer.cancel();
        myCountDownTimer.onFinish();
    }

    protected void requestBaseInfo() {
        final Context context = this;
        PaySupport.showProgress(context);

        // Gets the controller from WalletCreator again rather than using mWalletController, which
        // came from the same factory method.
        WalletCreator.getWalletController().requestWalletBaseInfo(this, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onReqBaseInfoSuccess(context, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                onReqBaseInfoFailed(context, error);
            }
        });
    }

    protected void onReqBaseInfoSuccess(Context context, Object data) {
        PaySupport.hideProgress(context);

        // A new binding continues into the set-password screen before this activity closes; a
        // rebind just closes.
        if (!isRebind) {
            // 进入设置支付密码
            WalletCreator.getWalletFlow().enterSetPassword(context);
        } else {
            finish();
        }

        finish();
    }

    protected void onReqBaseInfoFailed(Context context, VipAPIStatus error) {
        PaySupport.hideProgress(context);
        // Failing to reload base info still closes the screen, after a generic error rather than
        // the server message.
        PaySupport.showError(context, context.getString(R.string.wallet_bind_phone_getbaseinfo_failed));

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trigCpPage();
    }

    /**
     * Returns a statistics page name for each mode; trigCpPage skips a null or empty name.
     */
    protected String getCpPageName() {
        if (isRebind) {
            //验证手机页面
            return "verifynumber";
        } else {
            //绑定手机页面
            return "bind_mobile_phone";
        }
    }

    @Override
    protected void trigCpPage() {
        String pageName = getCpPageName();
        if (pageName != null && pageName.length() != 0) {
            // page is an inherited field; it is replaced on each resume, so every return to the
            // screen records a fresh page entry.
            page = new CpPage(CpConfig.page_prefix + pageName);
            CpPage.enter(page);
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps ticks from updating the button of a destroyed activity; the popup is
        // dismissed so its window does not outlive the activity.
        myCountDownTimer.cancel();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    protected void getCandidacyPhoneList() {
        PaySupport.showProgress(this);
        mWalletController.getCandidacyPhoneList(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The data is cast to a list without a check; null becomes an empty list so later
                // code can iterate it.
                mCandidateList = (ArrayList<CandidacyPhoneResultInfo>) data;
                if (mCandidateList == null) {
                    mCandidateList = new ArrayList<CandidacyPhoneResultInfo>();
                }

                PaySupport.hideProgress(FlowerWalletBindActivity.this);
                updatePhoneNumberEdit();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                PaySupport.hideProgress(FlowerWalletBindActivity.this);
                PaySupport.showError(BaseApplication.getAppContext(), error.getMessage());
                // Without a candidate list the binding cannot proceed, so the screen closes after
                // showing the error.
                finish();
            }
        });
    }

    protected void updatePhoneNumberEdit() {
        // With no candidates, the number field stays editable for free input.
        if (mCandidateList == null || mCandidateList.isEmpty()) {
            return;
        }

        // A single candidate is filled in and locked: a null key listener makes the field
        // read-only while still showing the number.
        if (mCandidateList.size() == 1) {
            mPhoneNumEditText.setText(mCandidateList.get(0).mobile);
            mPhoneNumEditText.setKeyListener(null);
        } else {
            mPhoneNumEditText.setHint(R.string.wallet_phone_select_hint);
            // With several candidates the field is locked too, and taps on it or on the expand
            // icon open the selection popup.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCandidateList();
                }
            };

            mPhoneNumEditText.setOnClickListener(onClickListener);
            mPhoneNumEditText.setKeyListener(null);
            // Looks up the same expand icon that mExpandView already holds, through the inherited
            // root view.
            mRootView.findViewById(R.id.wallet_phone_list_expand_iv).setOnClickListener(onClickListener);
            mExpandView.setVisibility(View.VISIBLE);
            mExpandView.setImageResource(R.drawable.icon_wallet_phone_list_expand);
        }
    }

    protected void showCandidateList() {
        // Each candidate becomes a map whose "name" and "number" keys SimpleAdapter binds, in that
        // order, to R.id.name and R.id.phone.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for (CandidacyPhoneResultInfo info : mCandidateList) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("name", info.name);
            item.put("number", info.mobile);
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, data,//
                R.layout.wallet_bind_phone_item, new String[]{"name", "number"}, new int[]{
                R.id.name, R.id.phone});

        // A new popup is built only when none is showing, so repeated taps do not stack windows.
        // The icon switches to collapse either way and back to expand on dismiss.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            mPopupWindow = new PopupSelectWindow(this).show(getString(R.string.wallet_bind_phone_list_title), adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting a row fills in the number and moves the cursor to its end;
                    // validatePhoneNumber reads it on the next action.
                    mPhoneNumEditText.setText(mCandidateList.get(position).mobile);
                    mPhoneNumEditText.setSelection(mCandidateList.get(position).mobile.length());
                }
            }, new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {

                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mExpandView.setImageResource(R.drawable.icon_wallet_phone_list_expand);
                }
            });
        }

        mExpandView.setImageResource(R.drawable.icon_wallet_phone_list_collapse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 2 is the value passed to RegisterController.gotoCaptchaDialog in the
        // bind-code failure path.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            final Object resultObject = data.getExtras().get("key_intent_data");
            //拿到了绑定手机token
            if (resultObject instanceof BindPhoneTokenInfo) {
                // A token delivered by the captcha flow replaces the stored one and the countdown
                // restarts as if a code had been sent. mVerCodeMobile keeps the number from the
                // earlier send.
                mBindPhoneTokenInfo = (BindPhoneTokenInfo) resultObject;
                //重新开始倒计时
                if (myCountDownTimer != null) {
                    myCountDownTimer.start();
                    mSendSmsButton.setEnabled(false);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_CANCELED) {
            // On cancel, a String under the same key is shown as a toast; any other payload is
            // ignored.
            if (data != null && data.getExtras() != null) {
                // 错误信息
                final Object errorObject = data.getExtras().get("key_intent_data");

                if (errorObject != null && errorObject instanceof String) {
                    // 错误toast
                    ToastUtils.showToast((String) errorObject);
                }
            }
        }
    }
}
