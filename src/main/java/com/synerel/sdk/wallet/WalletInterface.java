/*
 * Contract for the wallet payment module, registered through Wallet. One method puts a wallet
 * payment view into a host container through a FragmentManager and returns a holder for it. The
 * other runs the payment password flow and reports the outcome through a callback.
 */
package com.synerel.sdk.wallet;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.synerel.sdk.wallet.control.ExecuteWalletPayCallback;
import com.synerel.sdk.wallet.control.WalletPayViewHolder;
import com.synerel.sdk.wallet.model.entity.ExecuteWalletPayModel;
import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;

public interface WalletInterface {

    /**
     * 生成钱包支付view
     *
     * @param fragmentManager
     * @param containerViewId
     * @param walletParam
     * @return
     */
    WalletPayViewHolder generateWalletPayView(final FragmentManager fragmentManager, final int containerViewId, final WalletPaymentParam walletParam);

    /**
     * 执行钱包支付
     *
     * @param activity
     * @param walletParam
     * @param walletPayCallback
     */
    void executeWalletPay(final Context activity, ExecuteWalletPayModel walletParam, final ExecuteWalletPayCallback walletPayCallback);
}
