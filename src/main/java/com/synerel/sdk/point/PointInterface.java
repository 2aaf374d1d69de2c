package com.synerel.sdk.point;

import android.content.Context;

import com.synerel.sdk.point.controller.ExecutePointPayCallback;
import com.synerel.sdk.point.model.entity.ExecutePointPayModel;

/**
 * 积分模块给结算提供的接口
 */
public interface PointInterface {

    /**
     * 执行积分支付：校验支付密码
     */
    void executePointPay(Context context, ExecutePointPayModel param, ExecutePointPayCallback callback);

    /** 是否默认使用积分 */
    boolean isDefaultUsePoint();

    /** 不需输入支付密码的最大积分 */
    int getMaxQuickPayPoint();

    /** 是否启用积分 */
    boolean isEnablePoint();
}
