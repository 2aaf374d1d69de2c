package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.CouponListV2Info;

/**
 * 可用与不可用优惠券列表
 */
public class GetUsableCouponV2Result extends BaseResult<CouponListV2Info> {
}
