/*
 * Typed API result whose payload is a `UserEntity`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.UserEntity;

public class UserRegisterResult extends BaseResult<UserEntity> {
}
