/*
 * Typed API result whose payload is a GetMyCouponList page.
 */
package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.entity.GetMyCouponList;

public class GetMyCouponListResult extends BaseResult<GetMyCouponList> {
}
