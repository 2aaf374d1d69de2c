/*
 * Launches the bank-card payment web page. It builds a PayRequest from the current order, the
 * cached pay-type selection and the session's user token. ParametersUtils turns that request into
 * a query string and a header map, and both are passed as intent extras to PayWebViewActivity,
 * which loads the page and reports the outcome.
 */
package com.synerel.sdk.pay.otherpay.bankcard;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.pay.common.PayConstants;
import com.synerel.sdk.pay.common.PayUtils;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.manager.api.PayApi;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectCacheBean;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.request.PayRequest;
import com.synerel.sdk.pay.otherpay.OtherPayExecutor;
import com.synerel.sdk.pay.ui.activity.PayWebViewActivity;

import java.util.HashMap;

public class BankCardExecutor extends OtherPayExecutor {

    public BankCardExecutor(Context context, PayTypeSelectModel payTypeSelectModel, ExecutePayModel executePayParam, ExecutePayCallback payCallback) {
        super(context, payTypeSelectModel, executePayParam, payCallback);
    }

    @Override
    public boolean startWaitingActivity() {
        // The selection is read from the shared PayTypeSelectCacheBean instance, not from any
        // value held by this executor, so that cache must already be filled when this runs.
        PayTypeSelectModel payTypeSelectModel = PayTypeSelectCacheBean.getInstance().payTypeSelectModel;
        final Intent intent = new Intent(mContext, PayWebViewActivity.class);
        // NEW_TASK is needed because starting an activity from a Context that is not an Activity
        // throws without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PayRequest payRequest = new PayRequest();
        payRequest.orderSn = mExecutePayParam.orders;

        // Only the non-WeiBao branch sets bankId. That branch reads pay type and bank id from
        // payTypeSelectModel.bank, so bank must be non-null there.
        if (payTypeSelectModel.isWeiBao()) {
            payRequest.operate = PayConstants.OPERATE;
            payRequest.payType = payTypeSelectModel.getPayTypeForNetwork();
        } else {
            payRequest.operate = "wap";
            payRequest.payType = payTypeSelectModel.bank.payType;
            payRequest.bankId = payTypeSelectModel.bank.bankId;
        }

        payRequest.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        payRequest.clientType = PayConstants.CLIENTTYPE;
        payRequest.appName = PayConstants.APPNAME;
        payRequest.appVersion = PayConstants.APP_VERSION;
        payRequest.marsCid = PayUtils.getMid(mContext);

        HashMap<String, String> headerMap = new HashMap<String, String>();
        // The user secret travels as a request header rather than in the URL built by
        // ParametersUtils.
        headerMap.put("usersecret",InternalModuleRegister.getSession().getUserEntity().getUserSecret());
        ParametersUtils parametersUtils = new ParametersUtils(payRequest,headerMap);
        // The keys "data" and "header" must match what PayWebViewActivity.initData reads.
        intent.putExtra("data",PayApi.getPayUrl() + parametersUtils.getReqURL());
        intent.putExtra("header",parametersUtils.getHeaderMap());
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public void execute() {

    }
}
