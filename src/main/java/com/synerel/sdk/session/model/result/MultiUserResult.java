/*
 * Result type that binds BaseResult to MultiUserEntity and adds no members.
 */
package com.synerel.sdk.session.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.MultiUserEntity;

public class MultiUserResult extends BaseResult<MultiUserEntity> {
	
}
