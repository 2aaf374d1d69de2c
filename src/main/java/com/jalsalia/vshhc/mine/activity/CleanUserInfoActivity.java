/*
 * Shows a web page about clearing personal data and, once confirmed, runs a chain of steps. First
 * it fetches the user's bound phone from the wallet, then it opens a dialog that requests an SMS
 * code, checks the entered code, and finally asks the server to clear the user's data. The two
 * fields tie the steps together: mSmsCaptchePid is set by a successful send and later read by
 * validation, by the code check and by the clear request, while smsTimer drives the resend
 * countdown and is cancelled on destroy.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cordova.ui.CordovaWebView;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.customui.dialog.SimpleProgressDialog;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.point.model.request.CheckSmsCaptchaParam;
import com.synerel.sdk.point.model.request.GetSmsCaptchaParam;
import com.synerel.sdk.point.model.result.GetSmsCaptcheResponse;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.event.CleanUserInfoEvent;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.model.request.ClearUserInfoParam;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;

import org.greenrobot.eventbus.EventBus;

public class CleanUserInfoActivity extends BaseActivity implements ISDKTitleBar {

    CordovaWebView cordovaWebView;
    /**
     * This is the single countdown for the resend button; a new send replaces it, and onDestroy
     * cancels it.
     */
    CountDownTimer smsTimer;
    /**
     * This stays null until a send succeeds, and validateMobileCode rejects any confirm while it
     * is empty.
     */
    private String mSmsCaptchePid;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, CleanUserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_user_info);
        // findView must run before loadUrl, because it is what assigns cordovaWebView.
        findView();
        SDKTitleBar titleBar = (SDKTitleBar) findViewById(R.id.title);
        titleBar.setSDKTitlebarListener(this);
        this.cordovaWebView.loadUrl("https://h5.shop.example/h5/mini/static/clear_personal_information.html");

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from updating the dialog's button after the activity
        // is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The right title-bar action does nothing here; both the title tap and the left action close
     * the screen.
     */
    @Override
    public void onRightClicked() {
    }

    @Override
    public void onTitleClicked() {
        finish();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    void onClickConfirm() {
        getPhone();
    }

    void onClickCancel() {
        finish();
    }

    /**
     * A progress indicator covers the wallet request. On success the result is cast to
     * WalletPaymentInfo and its mobile is shown in the verification dialog; on failure the
     * progress is hidden and the status message is shown as an error.
     */
    protected void getPhone() {
        FLowerSupport.showProgress(this);
        WalletCreator.getWalletController().getWalletPayment(this, null, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.hideProgress(CleanUserInfoActivity.this);
                WalletPaymentInfo info = (WalletPaymentInfo) result;
                String mPhone = info.mobile;
                showSmsCaptchaCode(CleanUserInfoActivity.this, mPhone);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                FLowerSupport.hideProgress(CleanUserInfoActivity.this);
                FLowerSupport.showError(CleanUserInfoActivity.this, status.getMessage());
            }
        });
    }

    /**
     * The dialog content comes from verify_mobile_code. The send button and the confirm button
     * share inputET, btnSend and the activity's mSmsCaptchePid.
     */
    protected void showSmsCaptchaCode(Context context, String phone) {
        final Context contextFinal = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.verify_mobile_code, null);
        TextView mobileTV = contentView.findViewById(R.id.verify_mobile_mobile);
        final EditText inputET = contentView.findViewById(R.id.verify_mobile_inputpwd_et);
        final TextView btnSend = contentView.findViewById(R.id.verify_mobile_inputpwd_btn);
        // If the phone is empty, the mobile label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(phone)) {
            mobileTV.setText(String.format("绑定手机号：%s", phone));
        }

        btnSend.setOnClickListener(v -> {
            SimpleProgressDialog.show(contextFinal);
            GetSmsCaptchaParam param = new GetSmsCaptchaParam();
            // The same bizType value is sent again when checking the code.
            param.bizType = 2;
            PointCreator.getPointManager().getSmsCaptcha(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    SimpleProgressDialog.dismiss();
                    GetSmsCaptcheResponse res = (GetSmsCaptcheResponse) result;
                    mSmsCaptchePid = res.pid;

                    // Any earlier countdown is cancelled first so two timers never fight over the
                    // button text.
                    if (smsTimer != null) {
                        smsTimer.cancel();
                    }
                    btnSend.setEnabled(false);
                    // The timer counts down 60000 ms with 1000 ms ticks, and the label shows the
                    // whole seconds left. For example, 45300 ms remaining shows 45s, and onFinish
                    // re-enables the button.
                    smsTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            btnSend.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            btnSend.setText("获取验证码");
                            btnSend.setEnabled(true);
                        }
                    };
                    smsTimer.start();
                }


                @Override
                public void onFailed(VipAPIStatus status) {
                    super.onFailed(status);
                    SimpleProgressDialog.dismiss();
                    ToastUtils.showToast(status.getMessage());
                    // A failed send restores the button so the user can try again at once.
                    btnSend.setText("获取验证码");
                    btnSend.setEnabled(true);
                }
            });
        });
        new CustomDialogBuilder(context).content(contentView).rightBtn("确定", new CustomDialogOnClickListener() {
            @Override
            public boolean triggerDismiss(DialogInterface dialog) {
                // Returning false here keeps the dialog open, so the user can fix the input after
                // the tip is shown.
                if (!validateMobileCode(contextFinal, inputET)) {
                    return false;
                }
                SimpleProgressDialog.show(contextFinal);
                CheckSmsCaptchaParam checkParam = new CheckSmsCaptchaParam();
                String code = inputET.getText().toString();
                // Sending the pid from the latest successful send ties the typed code to that
                // request.
                checkParam.pid = mSmsCaptchePid;
                checkParam.smsCode = code;
                checkParam.bizType = 2;
                PointCreator.getPointManager().checkSmsCaptcha(checkParam, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        SimpleProgressDialog.dismiss();
                        // The dialog is closed only here, after the code has been accepted. A
                        // rejected code just shows a toast and leaves the dialog open for another
                        // try.
                        dialog.dismiss();
                        cleanUserInfo();
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        super.onFailed(status);
                        SimpleProgressDialog.dismiss();
                        ToastUtils.showToast(status.getMessage());
                    }
                });
                // This also returns false, so the dialog does not close while the check is still
                // running; the success callback closes it instead.
                return false;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).leftBtn(R.string.cancel, (dialog, which) -> {

        }).build().show();
    }

    /**
     * The pid is checked before the input, so a user who typed something without ever sending a
     * code is told to get a code first.
     */
    protected boolean validateMobileCode(Context context, EditText inputET) {
        String smsCode = inputET.getText().toString();
        if (TextUtils.isEmpty(mSmsCaptchePid)) {
            PaySupport.showTip(context, "请先获取验证码");
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            PaySupport.showTip(context, "请输入验证码");
            return false;
        }

        return true;
    }


    /**
     * The clear request reuses the pid from the verified SMS code. On success the local search
     * history is wiped and a CleanUserInfoEvent is posted for any subscribers, but the activity
     * stays open.
     */
    private void cleanUserInfo() {
        FLowerSupport.showProgress(this);
        ClearUserInfoParam param = new ClearUserInfoParam();
        param.pid = mSmsCaptchePid;
        MineManager.clearUserData(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.hideProgress(CleanUserInfoActivity.this);
                SearchHistoryManager.clear();
                ToastUtils.showToast("清除个人信息数据需要一些时间，请稍后进入页面查看结果。");
                EventBus.getDefault().post(new CleanUserInfoEvent());
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                FLowerSupport.hideProgress(CleanUserInfoActivity.this);
                ToastUtils.showToast(status.getMessage());
            }
        });

    }

    private void findView() {
        this.cordovaWebView = findViewById(R.id.webview);
        // The confirm button starts the whole phone, SMS and clear sequence; the cancel button
        // only closes the screen.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onClickConfirm());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> onClickCancel());
    }
}
