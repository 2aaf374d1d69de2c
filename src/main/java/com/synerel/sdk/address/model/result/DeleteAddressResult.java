package com.synerel.sdk.address.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 删除地址接口返回（只有code和msg）
 */
public class DeleteAddressResult extends BaseResult<Object> {
}
