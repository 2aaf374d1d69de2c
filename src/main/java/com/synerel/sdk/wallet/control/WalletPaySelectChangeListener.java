/*
 * Callback that receives the new selected state of wallet payment.
 */
package com.synerel.sdk.wallet.control;

/**
 * 钱包支付选中状态变化的监听
 */
public interface WalletPaySelectChangeListener {

    void onSelectChanged(boolean selected);
}
