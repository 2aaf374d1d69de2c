package com.synerel.sdk.pay.control.flow;

import android.content.Context;

/**
 * Ali pay flow interface
 */
public interface IAliPayFlow {

    /**
     * process no ali client installed
     *
     * @param context
     */
    public void processNoAliClientInstalled(Context context);

}
