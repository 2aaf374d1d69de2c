package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.GoodInfoModel;

/**
 * 商品信息
 *
 */
public class GoodInfoResult extends BaseResult<GoodInfoModel> {
}
