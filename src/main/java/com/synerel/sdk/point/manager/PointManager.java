/*
 * Maps each point-module request to one server call through AQueryCallbackUtil. The detail and
 * summary queries use GET, and the SMS captcha request and check use POST. Each call pairs its
 * APIConfig endpoint with its result class and hands the outcome to the given callback. The class
 * has no fields, so instances are interchangeable.
 */
package com.synerel.sdk.point.manager;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.CommonNullDataResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.point.model.request.CheckSmsCaptchaParam;
import com.synerel.sdk.point.model.request.GetSmsCaptchaParam;
import com.synerel.sdk.point.model.request.PointDetailParam;
import com.synerel.sdk.point.model.request.PointSummaryParam;
import com.synerel.sdk.point.model.result.GetSmsCaptcheResult;
import com.synerel.sdk.point.model.result.PoinDetailResult;
import com.synerel.sdk.point.model.result.PointSummaryResult;

/**
 * 积分管理类
 *
 */
public class PointManager {
    /**
     * 查询积分详情
     *
     * @param param    参数
     * @param callback 回调
     */
    public void getPointDetail(PointDetailParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_USER_POINT_DETAIL, param, PoinDetailResult.class, callback);
    }

    /**
     * 查询积分概要
     *
     * @param param    参数
     * @param callback 回调
     */
    public void getPointSummary(PointSummaryParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_USER_POINT_SUMMARY, param, PointSummaryResult.class, callback);
    }

    /**
     * 获取短信验证码，成功时返回 GetSmsCaptcheResponse（带 pid）
     *
     * @param param    参数
     * @param callback 回调
     */
    public void getSmsCaptcha(GetSmsCaptchaParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post(APIConfig.POST_GET_SMS_CAPTCHA, param, GetSmsCaptcheResult.class, callback);
    }

    /**
     * 校验短信验证码
     *
     * @param param    参数
     * @param callback 回调
     */
    public void checkSmsCaptcha(CheckSmsCaptchaParam param, VipAPICallback callback) {
        // A successful check carries no payload, so the common null-data result class is used.
        AQueryCallbackUtil.post(APIConfig.POST_CHECK_SMS_CAPTCHA, param, CommonNullDataResult.class, callback);
    }
}
