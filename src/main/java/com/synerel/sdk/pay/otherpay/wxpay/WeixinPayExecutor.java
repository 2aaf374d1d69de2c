/*
 * Pay executor for WeChat Pay that hands the visible work to WeixinPayActivity.
 * startWaitingActivity opens that activity and returns true. execute only copies the order list
 * from the pay parameters into the shared WeixinPayParamsCacheBean singleton. The activity itself
 * later checks the client, fetches the pay parameters and sends the request.
 */
package com.synerel.sdk.pay.otherpay.wxpay;

import android.content.Context;

import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.entity.WeixinPayParamsCacheBean;
import com.synerel.sdk.pay.otherpay.OtherPayExecutor;
import com.synerel.sdk.pay.ui.activity.WeixinPayActivity;

/**
 * 微信支付执行器
 */
public class WeixinPayExecutor extends OtherPayExecutor {

    /**
     * <p>Description: 微信支付执行器构造函数  </p>
     */
    public WeixinPayExecutor(Context context, PayTypeSelectModel selectModel, ExecutePayModel payParam, ExecutePayCallback payCallback) {
        super(context, selectModel, payParam, payCallback);
    }

    /**
     * <p>Description: 启动等待窗口Activity  </p>
     */
    @Override
    public boolean startWaitingActivity() {
        WeixinPayActivity.startMe(mContext);
        return true;
    }

    /**
     * <p>Description: 记录当前订单，供微信支付使用  </p>
     */
    @Override
    public void execute() {
        WeixinPayParamsCacheBean.getInstance().orders = mExecutePayParam.orders; // 保存当前订单号到微信支付Cache
    }

}
