/*
 * Interface for a chosen pay type, giving its id, display name for a Context, COD flag and the
 * values sent to the server.
 */
package com.synerel.sdk.pay.model.entity;

import android.content.Context;

/**
 * 用户选中的支付方式
 */
public interface SelectedPayTypeInfo {

    int getPayType();

    String getPayTypeName(Context context);

    boolean isCod();

    String getPayTypeForNetwork();

    String getPayIdForNetwork();

    String getPaymentWayForNetwork();
}
