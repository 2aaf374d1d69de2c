/*
 * Typed response whose BaseResult payload is AddressListEntity; it adds nothing else.
 */
package com.synerel.sdk.address.model.result;

import com.synerel.sdk.address.model.entity.AddressListEntity;
import com.synerel.sdk.api.BaseResult;

public class GetAddressExpressListResult extends BaseResult<AddressListEntity> {
}
