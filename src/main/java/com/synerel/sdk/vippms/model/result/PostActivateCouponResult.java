package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.CouponItem;

/**
 * 激活的优惠券
 */
public class PostActivateCouponResult extends BaseResult<CouponItem> {
}
