/*
 * Runs a third-party payment and reports its outcome to the caller on the main thread.
 * enterOtherPay picks a subclass by selectPayType and stores it as the current executor in a
 * static field. It then calls execute at once, unless startWaitingActivity returns true, in which
 * case execute is not called there. Subclasses finish through dispatchSuccess, dispatchCanceled or
 * a dispatchOnFailed variant. Each of these marks the executor dispatched, notifies and drops the
 * bound CallbackForUI, clears the current executor, and posts a message that the handler turns
 * into an ExecutePayCallback call 100 ms later.
 */
package com.synerel.sdk.pay.otherpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.otherpay.alipay.AlipayAppExecutor;
import com.synerel.sdk.pay.otherpay.alipay.AlipaySDKExecutor;
import com.synerel.sdk.pay.otherpay.wxpay.WeixinPayExecutor;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OtherPayExecutor {

    /**
     * Entering a new executor replaces the current one, and every dispatch sets it back to null.
     */
    private static OtherPayExecutor sOtherPayExecutor;
    protected CallbackForUI mCallbackForUI;

    public static void enterOtherPay(Context context, PayTypeSelectModel model, ExecutePayModel executePayModel,
            ExecutePayCallback executePayCallback) {
        OtherPayExecutor otherPayExecutor = null;
        // Value 5 maps to AlipaySDKExecutor, 1 to WeixinPayExecutor and 4 to AlipayAppExecutor.
        // Any other value leaves the executor null, so the overload below only clears the current
        // executor and nothing runs.
        switch (model.selectPayType) {
            case 5:
                otherPayExecutor = new AlipaySDKExecutor(context, model, executePayModel, executePayCallback);
                break;
            case 1:
                otherPayExecutor = new WeixinPayExecutor(context, model, executePayModel, executePayCallback);
                break;
            case 4:
                otherPayExecutor = new AlipayAppExecutor(context, model, executePayModel, executePayCallback);
                break;
        }
        enterOtherPay(otherPayExecutor);
    }

    public static void enterOtherPay(OtherPayExecutor otherPayExecutor) {
        sOtherPayExecutor = otherPayExecutor;
        if (sOtherPayExecutor != null) {
            // The default startWaitingActivity returns false, so execute runs right here; when it
            // returns true, execute is not called here.
            if (!sOtherPayExecutor.startWaitingActivity()) {
                sOtherPayExecutor.execute();
            }
        }
    }

    public static OtherPayExecutor getCurrentOtherPayExecutor() {
        return sOtherPayExecutor;
    }

    protected Context mContext;
    protected PayTypeSelectModel mSelectModel;
    protected ExecutePayModel mExecutePayParam;
    protected ExecutePayCallback mExecutePayCallback;

    protected final int MSG_FAILED = 0;
    protected final int MSG_SUCCESS = 1;
    protected final int MSG_CANCEL = 2;

    /**
     * Bound to the main looper, so ExecutePayCallback is always called on the UI thread whatever
     * thread dispatched. arg1 carries the isNeedCp flag as 1 or 0, and obj carries the
     * VipAPIStatus for failures.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    if (mExecutePayCallback != null) {
                        mExecutePayCallback.onPaySuccess();
                    }
                    break;
                case MSG_CANCEL:
                    if (mExecutePayCallback != null) {
                        mExecutePayCallback.onUserCanceled(msg.arg1 > 0);
                    }
                    // Cancellations are recorded as a pay_failure statistics page here; this
                    // handler records nothing for failures.
                    cpPayFail(msg.what, null);
                    break;
                case MSG_FAILED:
                default:
                    if (mExecutePayCallback != null) {
                        mExecutePayCallback.onPayFailed((VipAPIStatus) msg.obj, msg.arg1 > 0);
                    }
                    break;
            }
        }
    };

    protected OtherPayExecutor(Context context, PayTypeSelectModel selectModel, ExecutePayModel executePayParam,
            ExecutePayCallback executePayCallback) {
        super();
        this.mContext = context;
        this.mSelectModel = selectModel;
        this.mExecutePayParam = executePayParam;
        this.mExecutePayCallback = executePayCallback;
    }

    public void bindCallbackForUI(CallbackForUI callbackForUI) {
        mCallbackForUI = callbackForUI;
    }

    /**
     * Each dispatch method sets this before posting, so dispatchForClosedCycle can tell whether an
     * outcome was already reported.
     */
    protected AtomicBoolean mDispatched = new AtomicBoolean(false);

    public boolean isDispatched() {
        return mDispatched.get();
    }

    /**
     * 外层支付宿页面被关闭时，模拟回调在onfail
     */
    public void dispatchForClosedCycle() {
        // Reports a generic failure only when nothing was dispatched yet, so closing the host page
        // after a success or cancel adds no second result.
        if (!isDispatched()) {
            dispatchOnFailedCommon(false);
        }
    }

    /**
     * Every dispatch path goes through here: the UI callback fires and is dropped,
     * getCurrentOtherPayExecutor returns null from now on, and the message arrives 100 ms later.
     */
    protected void _dispatchMessage(Message msg) {
        if (mCallbackForUI != null) {
            mCallbackForUI.onPayExecutorCallback();
        }
        mCallbackForUI = null;

        sOtherPayExecutor = null;

        mHandler.sendMessageDelayed(msg, 100);
    }

    public void dispatchSuccess() {
        mDispatched.set(true);
        Message msg = Message.obtain(mHandler, MSG_SUCCESS);
        _dispatchMessage(msg);
    }

    public void dispatchCanceled(boolean isNeedCp) {
        mDispatched.set(true);
        Message msg = Message.obtain(mHandler, MSG_CANCEL, isNeedCp ? 1 : 0, 0);
        _dispatchMessage(msg);
    }

    public void dispatchOnFailedCommon(boolean isNeedCp) {
        // Uses code -1 with the generic failure string from resources.
        dispatchOnFailed(-1, mContext.getString(R.string.pay_pay_fail_common_msg), isNeedCp);
    }

    public void dispatchOnFailed(int code, String msg, boolean isNeedCp) {
        dispatchOnFailed(new VipAPIStatus(code, msg), isNeedCp);
    }

    public void dispatchOnFailed(VipAPIStatus result, boolean isNeedCp) {
        mDispatched.set(true);
        Message msg = Message.obtain(mHandler, MSG_FAILED, isNeedCp ? 1 : 0, 0, result);
        _dispatchMessage(msg);
    }

    /**
     * Each statistics call is wrapped in catch Throwable, so a reporting error never interrupts
     * the payment callbacks. Values of what other than MSG_FAILED and MSG_CANCEL record nothing.
     * For a failure with obj, obj is serialized with Gson and appended to the reason text.
     */
    protected void cpPayFail(int what, Object obj) {
        switch (what) {
            case MSG_FAILED:
                try {
                    CpPage pp=new CpPage(CpConfig.page_prefix+"pay_failure");

                    if (obj!=null) {
                        String json = new Gson().toJson(obj);
                        CpPage.property(pp, "{\"pay_failure_reason\":\"第三方支付失败"+json.toString()+"\"}");

                    }else{
                        CpPage.property(pp, "{\"pay_failure_reason\":\"第三方支付失败\"}");

                    }
                    CpPage.enter(pp);
                } catch (Throwable e) {

                }
                break;
            case MSG_CANCEL:
                try {
                    CpPage pp=new CpPage(CpConfig.page_prefix+"pay_failure");
                    CpPage.property(pp, "{\"pay_failure_reason\":\"第三方支付用户取消支付\"}");
                    CpPage.enter(pp);

                } catch (Throwable e) {

                }
                break;
        }

    }

    abstract public void execute();

    /**
     * Hook for showing a waiting screen first; returning true tells enterOtherPay not to call
     * execute.
     */
    public boolean startWaitingActivity() {
        return false;
    }
}
