/*
 * Runs a pay executor behind a screen with no layout, and closes when the executor reports back.
 * initData takes the current executor from OtherPayExecutor, binds this activity as its UI
 * callback and starts it through executeOtherPay, which subclasses may override to delay the
 * start. onPayExecutorCallback then finishes the activity, and onDestroy unbinds the callback.
 * mIsExecuted records that execution began, so subclasses can lock the back key.
 */
package com.synerel.sdk.pay.otherpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.pay.otherpay.CallbackForUI;
import com.synerel.sdk.pay.otherpay.OtherPayExecutor;

/**
 * 无界面处理。在Executor执行回调后关闭自己
 */
public class OtherPayActivity extends BaseActivity implements CallbackForUI {

    protected OtherPayExecutor mExecutor; // 执行器
    protected boolean mIsExecuted; // 执行器是否已执行


    public static void startMe(Context context) {
        context.startActivity(new Intent(context, OtherPayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 拒绝截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // 获取当前正在使用的支付执行器
        mExecutor = OtherPayExecutor.getCurrentOtherPayExecutor();
        // With no current executor there is nothing to run or call back, so the activity closes at
        // once without binding anything.
        if (mExecutor == null) {
            finish();
            return;
        }

        // 绑定界面回调
        mExecutor.bindCallbackForUI(this);

        // 执行支付
        executeOtherPay();
    }


    protected void executeOtherPay() {
        mIsExecuted = true;
        mExecutor.execute();
    }


    @Override
    protected void initListener() {
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        doOnDestroy();
    }


    /**
     * Clearing the binding stops the executor from calling back into this destroyed activity.
     */
    protected void doOnDestroy() {
        if (mExecutor != null) {
            mExecutor.bindCallbackForUI(null);
        }
    }


    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }


    @Override
    public void onPayExecutorCallback() {
        finish();
    }
}
