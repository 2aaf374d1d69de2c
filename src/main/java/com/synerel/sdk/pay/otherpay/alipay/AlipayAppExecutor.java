/*
 * Alipay SDK flow that first requires an installed Alipay client. When checkAliPayClientState
 * finds neither known package, it passes the case to PayCreator's Alipay flow and returns false.
 * Execute then stops before showing a progress dialog, sending any server request or dispatching a
 * result.
 */
package com.synerel.sdk.pay.otherpay.alipay;

import android.content.Context;

import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;

public class AlipayAppExecutor extends AlipaySDKExecutor {

    public AlipayAppExecutor(Context context, PayTypeSelectModel selectModel, ExecutePayModel executePayParam,
            ExecutePayCallback executePayCallback) {
        super(context, selectModel, executePayParam, executePayCallback);
    }

    @Override
    protected boolean validateClientState() {
        if (AlipayUtil.checkAliPayClientState(mContext) == AlipayUtil.ALIPAY_KEY_NONE) {
            PayCreator.getAliPayFlow().processNoAliClientInstalled(mContext);
            return false;
        }else{
            return true;
        }
    }

}
