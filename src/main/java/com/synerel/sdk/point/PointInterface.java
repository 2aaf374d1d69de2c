package com.synerel.sdk.point;

import android.content.Context;

import com.synerel.sdk.point.controller.ExecutePointPayCallback;
import com.synerel.sdk.point.model.entity.ExecutePointPayModel;

/**
 * The point module as the other modules reach it through InternalModuleRegister.
 */
public interface PointInterface {

    void executePointPay(Context context, ExecutePointPayModel param, ExecutePointPayCallback callback);

    boolean isDefaultUsePoint();

    int getMaxQuickPayPoint();

    boolean isEnablePoint();
}
