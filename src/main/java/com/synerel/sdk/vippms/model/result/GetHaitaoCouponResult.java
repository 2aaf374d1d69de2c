package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.entity.HaitaoCouponList;

/**
 * 国际站优惠券列表
 */
public class GetHaitaoCouponResult extends BaseResult<HaitaoCouponList> {
}
