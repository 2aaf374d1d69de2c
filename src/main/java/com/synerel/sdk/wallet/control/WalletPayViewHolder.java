package com.synerel.sdk.wallet.control;

import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;

/**
 * 结算页的钱包支付视图
 */
public interface WalletPayViewHolder {

    /** 是否选中使用钱包支付 */
    boolean isWalletSelected();

    /** 钱包支付数据是否已加载 */
    boolean checkWhetherDataLoaded();

    /** 请求钱包支付数据 */
    void requestWalletPayData();

    /** 钱包支付金额 */
    float getWalletPay();

    /** 还需支付的金额 */
    float getRemainPay();

    /** 更新支付参数 */
    void updateParam(WalletPaymentParam param);

    /** 设置选中状态变化的监听 */
    void setOnSelectChangeListener(WalletPaySelectChangeListener listener);
}
