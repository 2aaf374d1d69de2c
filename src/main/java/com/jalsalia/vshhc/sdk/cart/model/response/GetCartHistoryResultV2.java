/*
 * Result type whose payload is a list of HistorySizeInfo, fixing BaseResult's generic parameter.
 */
package com.jalsalia.vshhc.sdk.cart.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.HistorySizeInfo;

import java.util.List;

public class GetCartHistoryResultV2 extends BaseResult<List<HistorySizeInfo>> {
}
