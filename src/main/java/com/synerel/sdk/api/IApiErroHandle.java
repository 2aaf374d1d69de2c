package com.synerel.sdk.api;

/**
 * 错误信息处理接口
 */
public interface IApiErroHandle {

    /**
     * 错误信息处理，返回true表示已经处理错误
     *
     * @param error
     * @returns true |false
     */
    boolean handleError(VipAPIStatus error);

    /**
     * 返回处理的错误信息是不是一次性的
     * 
     * @return
     */
    boolean isDisposable();
    
    /**
     * 发送API错误日志
     * 
     * @param status
     */
    void sendApiLogger(VipAPIStatus status);
    
}
