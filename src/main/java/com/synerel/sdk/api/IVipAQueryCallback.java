package com.synerel.sdk.api;

/**
 * 
 * 有联网的回调 callback like IVipAPICallback
 *
 */
public interface IVipAQueryCallback<T> {

    /**
     * 回调接口 返回数据 或者 有联网 缓存其他回调
     * 
     * @param status
     * @param data
     */
    void onResponse(VipAPIStatus status, T data);

    /**
     * network is not available
     *
     * @param error
     */
    void onNetWorkError(VipAPIStatus error);

}
