/*
 * Starts the shared executor-driven payment screen under its own activity class and blocks the
 * back key once payment has begun.
 */
package com.synerel.sdk.pay.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.pay.otherpay.ui.activity.OtherPayActivity;

/**
 * 阿里支付界面
 */
 
public class AliPayActivity extends OtherPayActivity {

    /**
     * NEW_TASK lets a non-activity context start it.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, AliPayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onBackPressed() {
        // 支付执行后应锁定界面，不允许中断支付。唯一出口是OtherPayActivity回调函数
        if (mIsExecuted)
            return;

        super.onBackPressed();
    }

}
