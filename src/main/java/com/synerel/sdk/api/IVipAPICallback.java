package com.synerel.sdk.api;

/**
 * 
 * Api接口回调接口
 *
 */
public interface IVipAPICallback {

    /**
     * 回调接口，由于结果class类型未知，回调结果需要自己判断类型
     * 
     * @param result
     */
    void onSuccess(Object result);
    /**
     * 回调接口，当请求发生了一些异常，在异常回调中告诉开发人员
     *
     * @param error
     */
    void onFailed(VipAPIStatus error);

}
