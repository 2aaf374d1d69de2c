/*
 * Callback whose success and failure handlers only defer to VipAPICallback's own; the shared
 * INSTANCE can be passed wherever a callback is required.
 */
package com.synerel.sdk.api;

/**
 * 不做任何处理的VipAPICallback，特殊情况使用
 *
 */
public class DummyVipAPICallback extends VipAPICallback {

    public static final DummyVipAPICallback INSTANCE = new DummyVipAPICallback();

    @Override
    public void onSuccess(Object response) {
        super.onSuccess(response);
    }

    @Override
    public void onFailed(VipAPIStatus error) {
        super.onFailed(error);
    }
}
