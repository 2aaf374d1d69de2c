/*
 * Result wrapper whose payload is a CouponInfoModel with two flags.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.model.CouponInfoModel;

public class CouponInfoResult extends BaseResult<CouponInfoModel> {

}
