/*
 * Entry points that open the payer list, with its Extra arguments, or the add-payer screen.
 */
package com.synerel.sdk.payer.control;

import android.content.Context;

import com.synerel.sdk.payer.ui.PayerListActivity;

/**
 * 供外部调用的支付人流程接口
 */
public interface IPayerFlow {
    void entryPayerList(Context mContext, PayerListActivity.Extra e);

    void entryPayerAdd(Context mContext);
}
