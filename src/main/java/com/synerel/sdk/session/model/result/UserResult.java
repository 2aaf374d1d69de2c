package com.synerel.sdk.session.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.UserEntity;

/**
 * 当需要返回UserEntity的时候使用
 *
 */
public class UserResult extends BaseResult<UserEntity> {

}
