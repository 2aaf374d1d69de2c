package com.synerel.sdk.pay.control.flow;

import android.content.Context;

import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;

/**
 * Give pay sdk some flow action points to control other sdk for integration business
 */
public interface IPayFlow {

    /**
     * enter select pay type activity
     * @param context
     */
    public void enterSelectPayType(Context context);

    /**
     * enter weixin pay
     *
     * @param context
     */
    public void enterWeiXinPay(Context context, PayTypeSelectModel payType, ExecutePayModel executePayModel, ExecutePayCallback payCallback);

    /**
     * enter alipay
     * @param context
     */
    public void enterAlipay(Context context, PayTypeSelectModel payType, ExecutePayModel executePayModel, ExecutePayCallback payCallback);

    /**
     * enter bank card pay
     * @param context
     */
    public void enterBankCardPay(Context context, PayTypeSelectModel payType, ExecutePayModel executePayModel, ExecutePayCallback payCallback);

    /**
     * get change bank activity class
     * @return
     */
    public Class getChangeBankActivityClass();

}
