package com.synerel.sdk.session.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.SecureCheckEntity;

/**
 * 是否是安全设备的返回结果
 *
 */
public class SecureCheckResult extends BaseResult<SecureCheckEntity>{
	
}
