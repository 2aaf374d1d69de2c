/*
 * Entry points for the points feature: enterCenter starts a normal login and opens the points flow
 * only if the session reports logged in afterwards, and init registers PointInterfaceImpl with the
 * module registry.
 */
package com.synerel.sdk.point;

import android.content.Context;

import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

/**
 * 积分入口类
 */

public class Point {

    /**
     * 入口
     *
     * @param context
     */
    public static void enterCenter(final Context context) {
        // The isLogin check keeps an unfinished or failed login from opening the points center.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity entity) {
                //需要先登录才可用积分中心
                if (InternalModuleRegister.getSession().isLogin()) {
                    PointCreator.getPointFlow().enterPoint(context);
                }
            }
        });
    }

    /**
     * 初始化，配置一些功能
     */
    public static void init() {
        InternalModuleRegister.registerPoint(new PointInterfaceImpl());
    }
}
