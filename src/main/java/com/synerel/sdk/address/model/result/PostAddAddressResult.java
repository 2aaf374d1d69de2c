package com.synerel.sdk.address.model.result;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.BaseResult;

/**
 * 新增地址接口返回
 */
public class PostAddAddressResult extends BaseResult<AddressInfo> {
}
