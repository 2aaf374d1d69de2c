package com.synerel.sdk.pay.control;

import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;

/**
 * 选择支付方式的回调。
 */
public interface SelectPayTypeCallback {
    /**
     * 支付方式选择完毕之后，回调本方法告知选择的支付方式信息。
     */
    public void onPayTypeSelected(SelectedPayTypeInfo selectPayTypeInfo);

    /**
     * 当用户取消了支付方式选择时，回调本方法。
     */
    public void onUserCanceled();
}
