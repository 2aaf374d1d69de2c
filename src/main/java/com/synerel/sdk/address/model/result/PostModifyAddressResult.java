package com.synerel.sdk.address.model.result;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.BaseResult;

/**
 * 修改地址接口返回
 */
public class PostModifyAddressResult extends BaseResult<AddressInfo> {
}
