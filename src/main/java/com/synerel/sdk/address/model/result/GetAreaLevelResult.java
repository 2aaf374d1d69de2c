/*
 * Response wrapper whose payload is an area-level entity, reusing BaseResult's common fields.
 */
package com.synerel.sdk.address.model.result;

import com.synerel.sdk.address.model.entity.GetAreaLevelEntity;
import com.synerel.sdk.api.BaseResult;

public class GetAreaLevelResult extends BaseResult<GetAreaLevelEntity> {
}
