package com.synerel.sdk.session.control.callback;

import com.synerel.sdk.session.model.entity.UserEntity;

/**
 * Session相关接口回调
 */
public interface SessionCallback {

    /**
     * 接口调用结束后回调
     */
    void callback(UserEntity user);
}
