/*
 * Default IPayerFlow that PayerCreator supplies; each entry method only starts the matching
 * activity through its static startMe helper with the given context.
 */
package com.synerel.sdk.payer.control;

import android.content.Context;

import com.synerel.sdk.payer.ui.PayerAddActivity;
import com.synerel.sdk.payer.ui.PayerListActivity;

/**
 * 供外部调用的支付人流程接口
 */
public class PayerFlow implements IPayerFlow {
    @Override
    public void entryPayerList(Context mContext, PayerListActivity.Extra e) {
        PayerListActivity.startMe(mContext, e);
    }

    @Override
    public void entryPayerAdd(Context mContext) {
        PayerAddActivity.startMe(mContext);
    }
}
