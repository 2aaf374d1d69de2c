/*
 * Implements IWalletFlow by starting one activity per entry point. It either calls the target
 * activity's startMe helper or builds an explicit Intent on the given Context. Setting and
 * changing the password share one screen, told apart by the boolean extra change_password. Plain
 * phone binding and rebinding share another screen, and only the rebind path sets key_is_rebind.
 * enterBindWithdrawCard chooses between two card-binding screens from WalletConfig.useWithdrawV2,
 * and enterAboutWallet opens the same description screen as enterWithdrawDesc.
 */
package com.synerel.sdk.wallet.control.flow;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.ui.activity.CheckLoginPasswordActivity;
import com.synerel.sdk.wallet.ui.activity.WalletBindActivity;
import com.synerel.sdk.wallet.ui.activity.WalletBindBankCardActivity;
import com.synerel.sdk.wallet.ui.activity.WalletBindBankCardChooseBranchActivity;
import com.synerel.sdk.wallet.ui.activity.WalletBindBankCardV2Activity;
import com.synerel.sdk.wallet.ui.activity.WalletBindBankCardVerifyActivity;
import com.synerel.sdk.wallet.ui.activity.WalletCheckCurrentPhoneActivity;
import com.synerel.sdk.wallet.ui.activity.WalletDetailActivity;
import com.synerel.sdk.wallet.ui.activity.WalletSetPasswordActivity;
import com.synerel.sdk.wallet.ui.activity.WalletWithdrawActivity;
import com.synerel.sdk.wallet.ui.activity.WalletWithdrawDescActivity;
import com.synerel.sdk.wallet.ui.activity.WalletWithdrawDetailActivity;
import com.synerel.sdk.wallet.ui.activity.WalletWithdrawFlowActivity;

/**
 * 提现流程实现。<br/>
 */
public class WalletFlow implements IWalletFlow {
    @Override
    public void enterWalletWithdrawFlow(Context context) {
        WalletWithdrawFlowActivity.startMe(context);
    }

    @Override
    public void enterSetPassword(Context context) {
        // The extra is false here for first-time setting; enterChangePassword sends true to the
        // same activity, so that screen must read change_password to choose its mode.
        context.startActivity(new Intent(context, WalletSetPasswordActivity.class)
                .putExtra("change_password", false));
    }

    @Override
    public void enterChangePassword(Context context) {
        context.startActivity(new Intent(context, WalletSetPasswordActivity.class)
                .putExtra("change_password", true));
    }

    @Override
    public void enterBindPhone(Context context) {
        context.startActivity(new Intent(context, WalletBindActivity.class));
    }

    @Override
    public void enterRebindPhone(Context context) {
        // Rebinding starts by checking the current phone on its own screen. enterSetRebindPhone
        // later opens the bind screen in rebind mode.
        context.startActivity(new Intent(context, WalletCheckCurrentPhoneActivity.class));
    }

    @Override
    public void enterSetRebindPhone(Context context) {
        // Plain binding in enterBindPhone sends no extra at all, so this key being true is the
        // only signal that separates rebinding from a first bind.
        context.startActivity(new Intent(context, WalletBindActivity.class).putExtra("key_is_rebind", true));
    }

    @Override
    public void enterWithdraw(Context context) {
        WalletWithdrawActivity.startMe(context);
    }

    @Override
    public void enterWithdrawDesc(Context context) {
        WalletWithdrawDescActivity.startMe(context);
    }

    @Override
    public void enterWithdrawSuccess(Context context) {
        WalletWithdrawDetailActivity.startMe(context);
    }

    @Override
    public void enterBindWithdrawCard(Context context) {
        // The static flag is read on every call rather than once. Flipping useWithdrawV2 at
        // runtime therefore changes which card screen the next call opens, e.g. true opens the V2
        // screen.
        if (WalletConfig.useWithdrawV2) {
            WalletBindBankCardV2Activity.startMe(context);
        } else {
            WalletBindBankCardActivity.startMe(context);
        }
    }

    @Override
    public void enterBindWithdrawCardVerify(Context context) {
        WalletBindBankCardVerifyActivity.startMe(context);
    }

    @Override
    public void enterBindWithdrawCardChooseBranch(Context context) {
        WalletBindBankCardChooseBranchActivity.startMe(context);
    }

    @Override
    public void enterCheckLoginPwd(Context context, String mobile) {
        // The number is passed unchanged to the screen; the interface names this parameter phone.
        CheckLoginPasswordActivity.startMe(context, mobile);
    }

    @Override
    public void enterWalletDetail(Context context) {
        // Uses a plain Intent with no extras, unlike the neighbouring entries that go through
        // startMe.
        context.startActivity(new Intent(context, WalletDetailActivity.class));
    }

    @Override
    public void enterAboutWallet(Context context) {
        // Same target as enterWithdrawDesc, so the two entries cannot open different screens
        // unless this line changes.
        WalletWithdrawDescActivity.startMe(context);
    }
}
