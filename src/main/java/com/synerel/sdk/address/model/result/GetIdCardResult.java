package com.synerel.sdk.address.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 获取身份证号接口返回：data为身份证号
 */
public class GetIdCardResult extends BaseResult<String> {
}
