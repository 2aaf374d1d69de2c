package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.GoodDetail;

/**
 * 商品详情
 *
 */
public class GoodDetailResult extends BaseResult<GoodDetail> {
}
