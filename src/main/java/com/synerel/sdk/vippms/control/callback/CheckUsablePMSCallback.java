/*
 * Result callback with a success flag and an untyped varargs payload.
 */
package com.synerel.sdk.vippms.control.callback;

/**
 * 查询可用优惠信息的结果回调，成功时params[0]为可用优惠券列表
 */
public interface CheckUsablePMSCallback {

    void callback(boolean success, Object... params);
}
