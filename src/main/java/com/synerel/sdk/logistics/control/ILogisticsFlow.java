/*
 * Interface for opening the logistics page of one order, given a Context and its order number.
 */
package com.synerel.sdk.logistics.control;

import android.content.Context;

/**
 * 物流模块的页面跳转
 */
public interface ILogisticsFlow {

    void enterLogistics(Context context, String orderSn);
}
