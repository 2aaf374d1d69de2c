/*
 * Single-method callback interface that passes a UserEntity to whatever implements it.
 */
package com.jalsalia.vshhc.sdk.session.callback;

import com.synerel.sdk.session.model.entity.UserEntity;

public interface BindCallback {

    void callback(UserEntity userEntity);
}
