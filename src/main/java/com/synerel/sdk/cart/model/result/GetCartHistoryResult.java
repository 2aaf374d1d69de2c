package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.cart.model.entity.cart.HistorySizeInfo;

import java.util.List;

/**
 * 拉取购物车历史商品的返回模型
 */
public class GetCartHistoryResult extends BaseResult<List<HistorySizeInfo>> {

}
