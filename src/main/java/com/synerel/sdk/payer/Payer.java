package com.synerel.sdk.payer;

import android.content.Context;

import com.synerel.sdk.payer.ui.PayerListActivity;

/**
 * 支付人对外入口
 */
public class Payer {

    /**
     * Private: the class only has static entry points.
     */
    private Payer() {
    }

    /**
     * 支付人列表
     *
     * @param mContext context
     * @param extra    入参
     */
    public static void entryPayerList(Context mContext, PayerListActivity.Extra extra) {
        // Goes through the flow from PayerCreator rather than starting the activity directly.
        PayerCreator.getPayerFlow().entryPayerList(mContext, extra);
    }

    /**
     * 添加新支付人
     *
     * @param mContext context
     */
    public static void entryPayerAdd(Context mContext) {
        PayerCreator.getPayerFlow().entryPayerAdd(mContext);
    }
}
