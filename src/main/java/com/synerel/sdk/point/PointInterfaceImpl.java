/*
 * Confirms a points payment with the wallet pay password. executePointPay fetches wallet payment
 * info, then verifyPayPassword either asks for the password or, when none is set, explains how to
 * set one. The caller's callback is kept in mExecutePointPayCallback until dispatchSuccess or
 * dispatchCancel completes it. Both of those clear the field, so at most one of them reaches a
 * given callback. The configuration getters simply return the static PointConfig values.
 */
package com.synerel.sdk.point;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.controller.ExecutePointPayCallback;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.point.model.entity.ExecutePointPayModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.config.SDKStatisticsEventDefine;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;

/**
 * 给核算接口提供的数据
 */

public class PointInterfaceImpl implements PointInterface {
    /**
     * Held between executePointPay and the dispatch methods; a new executePointPay call replaces
     * it.
     */
    private ExecutePointPayCallback mExecutePointPayCallback;
    /**
     * Set by validateInputPwd; it is null when the last input was empty.
     */
    private String mResultPassword;

    @Override
    public void executePointPay(Context context, ExecutePointPayModel param, ExecutePointPayCallback callback) {
        mExecutePointPayCallback = callback;
        // Wallet payment info is requested for param.goodsId; its isSetPayPass flag decides the
        // next dialog.
        WalletCreator.getWalletController().getWalletPayment(context, param.goodsId
                , new VipAPICallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        verifyPayPassword(context, param, (WalletPaymentInfo) response);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        super.onFailed(error);
                        // A failed fetch shows the message and is reported to the caller as a user
                        // cancel.
                        PointSupport.showError(context, error.getMessage());
                        //支付失败
                        callback.onUserCanceled();
                    }
                });
    }

    @Override
    public boolean isDefaultUsePoint() {
        return PointConfig.sDefaultUsePoint;

    }

    @Override
    public int getMaxQuickPayPoint() {
        return PointConfig.sMaxQuickPayPoint;
    }

    @Override
    public boolean isEnablePoint() {
        return PointConfig.sUsePoint;
    }

    /**
     * When a pay password exists, the user is asked for it; otherwise a dialog offers to explain
     * how to set one or to cancel.
     */
    public void verifyPayPassword(final Context context, final ExecutePointPayModel param, final WalletPaymentInfo result) {
        //检查是否设置支付密码
        if (result.isSetPayPass) {
            //已经设置了，显示输入支付密码的界面
            showWalletPayPasswdTip(context, result);
        } else {
            //未设置，显示设置
            CustomDialogOnClickListener listener = new CustomDialogOnClickListener() {
                @Override
                public boolean triggerDismiss(DialogInterface dialog) {
                    CpEvent.trig(CpConfig.event_prefix + SDKStatisticsEventDefine.EVENT_PEANUT_PWDSETTING);
                    dialogToResetPsw(context, "设置密码", "请访问www.mall.example->个人中心->安全中心->支付密码管理 设置或电话客服400-000-0000处理");
                    return true;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This onClick path reports a cancel to the stored callback.
                    dispatchCancel();
                }
            };
            new CustomDialogBuilder(context)
                    .title(R.string.wallet_pay_tip_no_pwd_title)
                    .text(R.string.wallet_pay_tip_no_pwd_content)
                    .rightBtn(R.string.wallet_pay_tip_no_pwd_ok, listener)
                    .leftBtn(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dispatchCancel();
                                }
                            })
                    .build().show();
        }
    }

    protected void showWalletPayPasswdTip(final Context context, final WalletPaymentInfo result) {
        // Custom content view that holds the password field and the forget-password link.
        View contentView = LayoutInflater.from(context).inflate(R.layout.wallet_pay_verify_pwd, null);
        TextView labelTv = (TextView) contentView.findViewById(R.id.wallet_withdraw_inputpwd_label_tv);
        final EditText inputET = (EditText) contentView.findViewById(R.id.wallet_withdraw_inputpwd_et);
        View forgetTv = contentView.findViewById(R.id.forgetPW_TV);
        labelTv.setText(R.string.point_wallet_pass_title);
        new CustomDialogBuilder(context)
                .content(contentView)
                .rightBtn(R.string.wallet_pay_tip_verify_pwd_ok, new CustomDialogOnClickListener() {
                    @Override
                    public boolean triggerDismiss(DialogInterface dialog) {
                        // Returning false keeps the dialog open, so the user can retry after an
                        // empty entry.
                        if (!validateInputPwd(context, inputET)) {
                            return false;
                        }

                        // mResultPassword was just filled by validateInputPwd, so it is non-null
                        // here.
                        dispatchSuccess(mResultPassword);
                        // 判断完成后，自动关闭对话框
                        return true;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .leftBtn(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dispatchCancel();
                            }
                        }).build().show();

        // The forget link only shows instructions; the password dialog stays open and the callback
        // stays pending.
        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogToResetPsw(context, "忘记密码", "请访问www.mall.example->个人中心->安全中心->支付密码管理 修改或电话客服400-000-0000处理");
            }
        });
    }

    /**
     * Resets mResultPassword first so that a value from an earlier attempt is never reused.
     * Whitespace-only input counts as non-empty, because TextUtils.isEmpty checks only for null or
     * zero length.
     */
    protected boolean validateInputPwd(Context context, EditText validateInputET) {
        mResultPassword = null;
        String inputStr = validateInputET.getText().toString();

        if (TextUtils.isEmpty(inputStr)) {
            PaySupport.showTip(context, context.getString(R.string.wallet_withdraw_submit_inputpwd_tip_empty));
        } else {
            mResultPassword = inputStr;
            return true;
        }
        return false;
    }

    /**
     * Opens the wallet's change-password screen.
     */
    public void verifyLoginPasswordForForgetPayPwd(Context context, final WalletPaymentInfo result) {
        WalletCreator.getWalletController().enterChangePassword(context);
    }

    /**
     * Information-only dialog whose single button has no listener and just closes it.
     */
    protected void dialogToResetPsw(Context context, String title, String content) {
        new CustomDialogBuilder(context)
                .title(title)
                .text(content)
                .rightBtn("确定", null)
                .build().show();
    }

    /**
     * The caller receives the MD5 sum of the password bytes in the platform default charset, not
     * the plain text. Clearing the field makes later calls no-ops.
     */
    public void dispatchSuccess(String inputWalletPayPassword) {
        if (mExecutePointPayCallback != null)
            mExecutePointPayCallback.onPaySuccess(Md5Util.makeMd5Sum(inputWalletPayPassword.getBytes()));
        mExecutePointPayCallback = null;
    }

    /**
     * Clearing the field after the call makes repeated cancels, or a cancel after success, do
     * nothing.
     */
    public void dispatchCancel() {
        if (mExecutePointPayCallback != null)
            mExecutePointPayCallback.onUserCanceled();
        mExecutePointPayCallback = null;
    }
}
