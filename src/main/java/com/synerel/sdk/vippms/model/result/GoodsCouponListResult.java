/*
 * Typed API result whose payload is a GoodsCouponListEntity list holder.
 */
package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.entity.GoodsCouponListEntity;

public class GoodsCouponListResult extends BaseResult<GoodsCouponListEntity> {

}
