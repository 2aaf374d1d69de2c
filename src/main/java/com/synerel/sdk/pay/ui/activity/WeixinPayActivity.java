/*
 * Drives a WeChat Pay round trip from a screen that stays behind the WeChat client. The inherited
 * initData binds the executor, but executeOtherPay is emptied so nothing starts there. The first
 * onResume checks the WeChat client and, if it is usable, runs the executor and asks the pay
 * controller for pay parameters. The parameters broadcast leads to sendPayReq, which sends a
 * PayReq built from WeixinPayParamsCacheBean. The result broadcast leads to payResult, which maps
 * the code to success, cancel or failure on the executor.
 */
package com.synerel.sdk.pay.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.common.PayConstants;
import com.synerel.sdk.pay.model.entity.WeixinPayParamsCacheBean;
import com.synerel.sdk.pay.otherpay.ui.activity.OtherPayActivity;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * 微信支付界面
 * 负责与微信SDK交互的业务逻辑
 */
public class WeixinPayActivity extends OtherPayActivity {

    protected WeixinPayParamsCacheBean mCacheBean;
    protected IWXAPI api;
    protected boolean mIsReceived; // 是否已收到广播
    /**
     * Timeout guard posted from onResume after payment has started. If no result broadcast has set
     * mIsReceived, it reports a common failure through the executor, if there is one, and closes
     * the screen; payResult removes it when a result arrives.
     */
    protected Runnable mPrevent = new Runnable() {
        @Override
        public void run() {
            if (!mIsReceived) {
                if (mExecutor != null) {
                    mExecutor.dispatchOnFailedCommon(true);
                }
                finish();
            }
        }
    };


    /**
     * <p>Description: 启动方法  </p>
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, WeixinPayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The WeChat API is created and registered with the app id only after super.initData has
        // looked up and bound the executor.
        api = WXAPIFactory.createWXAPI(this, PayConstants.APP_ID);
        api.registerApp(PayConstants.APP_ID);
    }


    /**
     * 不在initData中执行支付，改为取得支付参数后执行
     */
    @Override
    protected void executeOtherPay() {

    }


    /**
     * <p>Description: 检查微信客户端状态。满足要求后发起订单下单请求  </p>
     */
    protected void checkClientStateAndPay() {
        // Each client check shows its own dialog and returns false on failure, so the executor
        // runs and parameters are requested only for a usable client.
        if (!checkWXClientExists()) return;
        if (!checkWXClientSupportable()) return;

        mCacheBean = WeixinPayParamsCacheBean.getInstance();
        mExecutor.execute();
        requestWeixinPayParams();
    }

    /**
     * <p>Description: 检查微信客户端存在  </p>
     */
    protected boolean checkWXClientExists() {
        if (api.isWXAppInstalled())
            return true;

        Dialog dialog = new CustomDialogBuilder(this)
                .title(R.string.pay_wx_pay_client_unexist_tip_title)
                .text(R.string.pay_wx_pay_client_unexist_tip_message)
                .midBtn(R.string.pay_wx_pay_client_unexist_tip_confirm, null)
                .build();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The failure is reported only when the dialog is dismissed, so the user reads the
                // tip first.
                mExecutor.dispatchOnFailed(-1, getString(R.string.pay_wx_pay_client_unexist_msg), true);
            }
        });

        dialog.show();

        return false;
    }

    /**
     * <p>Description: 检查微信客户端版本是否支持支付  </p>
     */
    protected boolean checkWXClientSupportable() {
        // Any supported API level below this constant takes the same path: a dialog, then a
        // failure when it is dismissed.
        if (api.getWXAppSupportAPI() >= 0x22000001)
            return true;

        Dialog dialog = new CustomDialogBuilder(this)
                .title(R.string.pay_wx_pay_client_unsupport_tip_title)
                .text(R.string.pay_wx_pay_client_unsupport_tip_message)
                .midBtn(R.string.pay_wx_pay_client_unsupport_tip_confirm, null)
                .build();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mExecutor.dispatchOnFailed(-1, getString(R.string.pay_wx_pay_client_unsupport_msg), true);
            }
        });

        dialog.show();

        return false;
    }

    /**
     * <p>Description: 请求支付下单信息  </p>
     */
    protected void requestWeixinPayParams() {
        PaySupport.showProgress(this);
        PayCreator.getPayController().weixinPay(this);
    }


    /**
     * <p>Description: 要监听的广播消息  </p>
     */
    @Override
    protected String[] provideBroadcastActions() {
        // The first action signals that the pay parameters are cached; the second carries the pay
        // result read by payResult.
        return new String[]{"action_get_weixin_pay_params", "vip.weixin.pay"};
    }

    /**
     * <p>Description: 接收广播  </p>
     */
    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if (action.equals("action_get_weixin_pay_params")) {
            sendPayReq();

        } else if (action.equals("vip.weixin.pay")) {
            payResult(intent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 已执行支付时，延迟检查是否收到支付结果
        if (mIsExecuted) {
            // Once payment has started, the check waits 500 ms so that a result broadcast arriving
            // first can cancel mPrevent.
            BaseApplication.getHandler().postDelayed(mPrevent, 500);
        } else {
            // Before payment starts, every resume runs the client checks again.
            checkClientStateAndPay();
        }
    }


    /**
     * <p>Description: 唤起微信客户端支付  </p>
     */
    protected void sendPayReq() {
        PaySupport.hideProgress(this);

        // A status of "-1" in the cache marks a failed parameter request; it is reported with the
        // sign-error message instead of opening WeChat.
        if (mCacheBean.status.equals("-1")) {
            // 失败
            mExecutor.dispatchOnFailed(-1, getString(R.string.pay_wx_pay_sign_error), true);

        } else {
            if (isFinishing()) {
                mExecutor.dispatchCanceled(true); // Activity已结束，视为取消
            } else {
                // Sets mIsExecuted, which locks the back key and switches onResume to the timeout
                // check, and runs the executor's execute again.
                super.executeOtherPay();

                // Cleared before sending, so the next resume's guard counts only a result for this
                // request.
                mIsReceived = false;

                PayReq request = new PayReq();
                request.appId = mCacheBean.appid;
                request.partnerId = mCacheBean.partnerid;
                request.prepayId = mCacheBean.prepayid;
                request.nonceStr = mCacheBean.noncestr;
                request.timeStamp = mCacheBean.timestamp;
                request.packageValue = mCacheBean.packageValue;
                request.sign = mCacheBean.sign;

                api.sendReq(request);
            }
        }
    }


    /**
     * <p>Description: 微信支付结果返回  </p>
     *
     * @param intent
     */
    protected void payResult(Intent intent) {
        mIsReceived = true;

        BaseApplication.getHandler().removeCallbacks(mPrevent);

        int code = intent.getIntExtra("pay_result_code", -1);
        String msg = intent.getStringExtra("pay_result_msg");

        // For example, code 100 dispatches success and 300 a cancel. A missing code reads as -1
        // and, like any other value, becomes a failure with a default message when none was sent,
        // and is also recorded for statistics.
        switch (code) {
            case 100:
                mExecutor.dispatchSuccess();
                break;

            case 300:
                mExecutor.dispatchCanceled(true);
                break;

            default:
                if (TextUtils.isEmpty(msg))
                    msg = getString(R.string.pay_wx_pay_fail_msg);

                mExecutor.dispatchOnFailed(code, msg, true);
                cpPayFail(0, new VipAPIStatus(code, msg));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 支付执行后应锁定界面，不允许中断支付。唯一出口是OtherPayActivity回调函数
        if (mIsExecuted)
            return;

        super.onBackPressed();
    }

    /**
     * Builds the pay_failure statistics property by joining the Gson JSON of extraParams into a
     * JSON string; any throwable is swallowed so statistics never disturb the payment flow.
     */
    protected void cpPayFail(int failureReasonCode, Object extraParams) {
        try {
            CpPage cpPage = new CpPage(CpConfig.page_prefix + "pay_failure");
            if (extraParams != null) {
                Gson gson = new Gson();
                CpPage.property(cpPage, "{\"pay_failure_reason\":\"第三方支付失败" + gson.toJson(extraParams).toString() + "\"}");
            } else {
                CpPage.property(cpPage, "{\"pay_failure_reason\":\"第三方支付失败\"}");
            }
            CpPage.enter(cpPage);
        } catch (Throwable e) {
        }
    }
}
