package com.synerel.sdk.address.model.result;

import com.synerel.sdk.address.model.entity.AddressListEntity;
import com.synerel.sdk.api.BaseResult;

/**
 * 获取地址列表接口返回
 */
public class GetAddressListResult extends BaseResult<AddressListEntity> {

}
