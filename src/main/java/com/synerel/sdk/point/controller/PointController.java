/*
 * Forwards point detail and point summary requests, unchanged, to whichever PointManager
 * PointCreator currently supplies. Each call reuses the given param and callback, so the
 * controller holds no state of its own.
 */
package com.synerel.sdk.point.controller;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.point.manager.PointManager;
import com.synerel.sdk.point.model.request.PointDetailParam;
import com.synerel.sdk.point.model.request.PointSummaryParam;

/**
 * SDK业务控制器
 *
 * 注意:Controller不应该实现任何业务逻辑，业务逻辑应该实现在Manager类中<br/>
 *
 * Controller: 负责把model，view，manager组织起来完成管理<br/>
 */
public class PointController {
    /**
     * The manager is looked up on every call rather than kept, so a manager injected later through
     * PointCreator.setPointManager takes effect on the next request.
     */
    protected PointManager getPointManager(){
        return PointCreator.getPointManager();
    }

    /**
     *
     * 用户积分明细表
     *
     * @param param 请求参数
     * @param callback 回调
     */
    public void getPointDetail(PointDetailParam param, VipAPICallback callback){
        getPointManager().getPointDetail(param, callback);
    }

    /**
     *
     * 用户积分概要
     *
     * @param param 请求参数
     * @param callback 回调
     */
    public void getPointSummary(PointSummaryParam param, VipAPICallback callback){
        getPointManager().getPointSummary(param, callback);
    }
}
