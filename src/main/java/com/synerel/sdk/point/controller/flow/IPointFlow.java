package com.synerel.sdk.point.controller.flow;

import android.content.Context;

/**
 * 积分模块的页面跳转
 */
public interface IPointFlow {

    /** 积分中心 */
    void enterPoint(Context context);
}
