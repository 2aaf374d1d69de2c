/*
 * Response type whose data payload is a UserEntity from the session SDK.
 */
package com.jalsalia.vshhc.sdk.account.model.response;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.UserEntity;

public class SetPasswordResult extends BaseResult<UserEntity> {

}
