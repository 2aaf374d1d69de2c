/*
 * BaseResult specialised so that its payload type is HistoryGoodsListResponse.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;

public class HistoryGoodsListResult extends BaseResult<HistoryGoodsListResponse> {

}
