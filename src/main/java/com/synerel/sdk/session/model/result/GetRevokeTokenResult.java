package com.synerel.sdk.session.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 取消Token结果
 *
 */
public class GetRevokeTokenResult extends BaseResult<Object> {
}
