/*
 * Declares the four pay operations that Pay forwards to once an implementation is registered:
 * opening pay-type selection, embedding a pay-type list, reading the last selected pay type, and
 * executing payment.
 */
package com.synerel.sdk.pay;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.control.PayTypeListViewHolder;
import com.synerel.sdk.pay.control.SelectPayTypeCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;

public interface PayInterface {

    void enterSelectPayType(Context context, final OrderModelForPay orderModelForPay, SelectPayTypeCallback callback);

    PayTypeListViewHolder generatePayTypeView(FragmentManager fragmentManager, int id, OrderModelForPay payinfo);

    /**
     * Callers must allow for null, which PayInterfaceImpl returns when no usable choice is found.
     */
    SelectedPayTypeInfo getLastSelectedPayType(Context context);

    void executePay(Context context, ExecutePayModel orderInfo, ExecutePayCallback callback);
}
