/*
 * Implements IReturnFlow by opening one return screen per method through each activity's static
 * startMe. Each call passes the context and, where needed, a sub type, an order code or an extra.
 * The class holds no state.
 */
package com.synerel.sdk.returngoods.control;

import android.content.Context;

import com.synerel.sdk.returngoods.ui.activity.ReturnApplyActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnDetailActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnExplainActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnMoneyActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnSuccessActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitInputInfoActivity;

/**
 * 退货跳转类
 */
public class ReturnFlow implements IReturnFlow {
    @Override
    public void showReturnApply(Context context) {
        ReturnApplyActivity.startMe(context);
    }

    @Override
    public void showReturnExplain(Context context) {
        ReturnExplainActivity.startMe(context);
    }

    @Override
    public void showReturnSuccess(Context context, int subType) {
        ReturnSuccessActivity.startMe(context, subType);
    }

    @Override
    public void showReturnInfo(Context context, String orderCode) {
        ReturnDetailActivity.startMe(context, orderCode);
    }

    @Override
    public void showReturnMoneyInfo(Context context, String orderCode) {
        ReturnMoneyActivity.startMe(context, orderCode);
    }

    @Override
    public void showReturnVisitInput(Context context, Object extra) {
        // extra must be a ReturnVisitInputInfoActivity.IntentExtra: any other non-null object
        // throws ClassCastException at this cast, while null passes through.
        ReturnVisitInputInfoActivity.startMe(context, (ReturnVisitInputInfoActivity.IntentExtra) extra);
    }
}
