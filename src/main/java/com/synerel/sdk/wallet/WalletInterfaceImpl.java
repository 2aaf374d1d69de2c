/*
 * Default wallet payment implementation. generateWalletPayView swaps a payment fragment into a
 * container. executeWalletPay stores the callback and branches on whether a pay password exists.
 * If it does, a dialog collects the password and reports its hash as success. If not, dialogs and
 * screens lead through a login-password check, a mobile binding check and password setup. The
 * callback lives in a field and is cleared by the first dispatch, so each run reports at most
 * once. A new run started before the previous one reports replaces the earlier callback, and that
 * earlier callback is not called by this class.
 */
package com.synerel.sdk.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.dalrelia.DalreLiaEdit;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.PayFragmentCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.wallet.control.ExecuteWalletPayCallback;
import com.synerel.sdk.wallet.control.WalletPayViewHolder;
import com.synerel.sdk.wallet.model.entity.ExecuteWalletPayModel;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;
import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;
import com.synerel.sdk.wallet.ui.fragment.WalletPayFragment;

public class WalletInterfaceImpl implements WalletInterface {
    /**
     * Set by executeWalletPay and read by the dialog listeners; dispatchSuccess and dispatchCancel
     * null it after use.
     */
    protected ExecuteWalletPayCallback mExecuteWalletPayCallback;
    /**
     * Written by validateInputPwd and read by the confirm listener right after; reset to null at
     * the start of every validation.
     */
    private String mResultPassword;

    @Override
    public WalletPayViewHolder generateWalletPayView(final FragmentManager fragmentManager, final int containerViewId, final WalletPaymentParam walletParam) {
        // commitAllowingStateLoss does not throw if the host state was already saved, but the
        // replacement can be lost on restore. The commit also runs later, so the returned fragment
        // may not have its view yet.
        FragmentTransaction t = fragmentManager.beginTransaction();
        // The cast requires the creator to return a WalletPayFragment for SDK_WALLET_PAY; any
        // other type throws ClassCastException.
        WalletPayFragment walletPayFragment = (WalletPayFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_PAY);
        Bundle bundle = new Bundle();
        // Stored in the fragment arguments under "wallet_param", which the platform keeps when it
        // re-creates the fragment.
        bundle.putSerializable("wallet_param", walletParam);
        walletPayFragment.setArguments(bundle);
        t.replace(containerViewId, walletPayFragment, "walletpay");
        t.commitAllowingStateLoss();
        return walletPayFragment;
    }

    @Override
    public void executeWalletPay(final Context activity, final ExecuteWalletPayModel walletParam, final ExecuteWalletPayCallback walletPayCallback) {
        // Stored before any dialog opens so every listener below can dispatch to it.
        mExecuteWalletPayCallback = walletPayCallback;
        // 钱包账户信息
        final WalletPaymentInfo walletInfo =
                WalletCreator.getWalletController().getWalletPaymentInfo();
        // walletInfo must be non-null, because verifyPayPassword reads isSetPayPass from it right
        // away.
        verifyPayPassword(activity, walletInfo, walletParam);
    }

    // 验证支付密码
    public void verifyPayPassword(final Context context, final WalletPaymentInfo walletInfo, ExecuteWalletPayModel walletParam) {
        if (walletInfo.isSetPayPass) {
            final String walletPayTotal = walletParam.walletPayTotal;
            // 已设置过支付密码，显示弹窗输入密码
            showWalletPayPasswdTip(context, walletPayTotal, walletInfo);
        } else {
            // 未设置支付密码
            CustomDialogOnClickListener submitPwdListener = new CustomDialogOnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 取消购买
                    dispatchCancel();
                }

                // The confirm button moves on to the login-password step, while onClick and the
                // left button cancel the purchase.
                @Override
                public boolean triggerDismiss(DialogInterface dialog) {
                    // 验证登录密码
                    verifyLoginPassword(context, walletInfo);
                    return true;
                }
            };

            new CustomDialogBuilder(context).title(R.string.wallet_pay_tip_no_pwd_title)
                    .text(R.string.wallet_pay_tip_no_pwd_content)
                    .rightBtn(R.string.wallet_pay_tip_no_pwd_ok, submitPwdListener)
                    .leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 取消购买
                            dispatchCancel();
                        }
                    }).build().show();
        }
    }

    // 展示钱包支付弹窗
    protected void showWalletPayPasswdTip(final Context context, final String walletPayTotal, final WalletPaymentInfo walletInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.wallet_pay_verify_pwd, null);

        TextView labelTv = (TextView) root.findViewById(R.id.wallet_withdraw_inputpwd_label_tv);
        final EditText normalEdit = (EditText) root.findViewById(R.id.wallet_withdraw_inputpwd_et);
        DalreLiaEdit dalreLiaEdit = (DalreLiaEdit) root.findViewById(R.id.wallet_withdraw_inputpwd_pge);
        // The factory picks the secure or plain field. config() must run before init() so the
        // licence and visibility are set before the keyboard is initialised.
        final WalletConfig.IWalletDalreLia walletDalreLia = WalletConfig.walletDalreLiaFactory.factory(normalEdit, dalreLiaEdit);
        walletDalreLia.config();
        walletDalreLia.init();

        View forgetPwdView = root.findViewById(R.id.forgetPW_TV);

        // Fills the amount string into the wallet_money format resource.
        labelTv.setText(context.getString(R.string.wallet_money, walletPayTotal));

        new CustomDialogBuilder(context).title(R.string.wallet_pay_tip_verify_pwd).content(root).rightBtn(R.string.wallet_pay_tip_verify_pwd_ok,
                new CustomDialogOnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                    @Override
                    public boolean triggerDismiss(DialogInterface dialog) {
                        // Empty input shows a tip and returns false with nothing dispatched.
                        // Otherwise the hash left in mResultPassword is reported as success.
                        if (!validateInputPwd(context, walletDalreLia)) {
                            return false;
                        } else {
                            dispatchSuccess(mResultPassword);
                            return true;
                        }
                    }
                }).leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消支付
                dispatchCancel();
            }
        }).build().show();

        // Opens the change-password screen without dispatching, so the stored callback stays
        // pending.
        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyLoginPasswordForForgetPayPwd(context, walletInfo);
            }
        });
    }

    /**
     * 校验输入密码.
     *
     * @return 是否通过
     */
    protected boolean validateInputPwd(final Context activity, final EditText wallet_payment_password) {
        mResultPassword = null;
        // 验证
        String input = wallet_payment_password.getText().toString();
        if (TextUtils.isEmpty(input)) {
            PaySupport.showTip(activity, activity.getString(R.string.wallet_withdraw_submit_inputpwd_tip_empty));
            return false;
        } else {
            mResultPassword = Md5Util.makeMd5Sum(input.getBytes());
            return true;
        }
    }

    /**
     * Emptiness is judged by length(), so the check works for either field. The hash then comes
     * from the same strategy, for example an MD5 of the typed text in plain mode.
     */
    protected boolean validateInputPwd(final Context activity, final WalletConfig.IWalletDalreLia walletDalreLia) {
        mResultPassword = null;
        // 验证
        if (walletDalreLia.length() <= 0) {
            PaySupport.showTip(activity, activity.getString(R.string.wallet_withdraw_submit_inputpwd_tip_empty));
            return false;
        } else {
            mResultPassword = walletDalreLia.getEncryptedPassword();
            return true;
        }
    }

    // 验证登录密码
    public void verifyLoginPassword(final Context context, final WalletPaymentInfo walletInfo) {
        // Third-party login users skip the login-password check and go straight to the mobile
        // binding check.
        if (walletInfo.isTrdLogin) {
            // 第三方登陆用户，验证绑定手机
            verifyBindMobileTip(context, walletInfo);
        } else {
            // Success continues to the mobile binding check, and onNoResult cancels the pending
            // payment.
            WalletCreator.getWalletController().enterCheckLoginPwd(context, "0", new VipAPICallback() {
                @Override
                public void onSuccess(final Object result) {
                    // 输入登录密码成功，验证绑定手机
                    verifyBindMobileTip(context, walletInfo);
                }

                @Override
                public void onNoResult() {
                    // 取消购买
                    dispatchCancel();
                }
            });
        }
    }

    // 忘记支付密码，进入修改密码
    public void verifyLoginPasswordForForgetPayPwd(final Context context, final WalletPaymentInfo walletInfo) {
        WalletCreator.getWalletController().enterChangePassword(context);
    }

    // 验证绑定手机
    protected void verifyBindMobileTip(final Context context, final WalletPaymentInfo walletInfo) {
        // With a bound mobile the user is sent to password setup, otherwise to phone binding;
        // neither path dispatches.
        if (walletInfo.binMobile) {
            // 已绑定手机，去设置支付密码
            verifySetPwd(context);
        } else {
            // 未绑定手机，去绑定手机
            WalletCreator.getWalletController().enterBindPhone(context);
        }
    }

    // 设置支付密码
    protected void verifySetPwd(final Context context) {
        // 去设置支付密码
        WalletCreator.getWalletController().enterSetPassword(context);
    }

    /**
     * The callback is notified and then cleared, so a later dispatch does nothing. input can be
     * null if the strategy returned no hash.
     */
    public void dispatchSuccess(String input) {
        if (mExecuteWalletPayCallback != null) {
            mExecuteWalletPayCallback.onPaySuccess(input);
        }
        mExecuteWalletPayCallback = null;
    }

    /**
     * Same notify-then-clear rule as dispatchSuccess, reporting a user cancel.
     */
    public void dispatchCancel() {
        if (mExecuteWalletPayCallback != null) {
            mExecuteWalletPayCallback.onUserCanceled();
        }
        mExecuteWalletPayCallback = null;
    }
}
