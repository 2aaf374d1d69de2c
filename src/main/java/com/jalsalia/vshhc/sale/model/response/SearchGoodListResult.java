/*
 * Result wrapper whose BaseResult payload is a single SearchGoodList.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.SearchGoodList;

public class SearchGoodListResult extends BaseResult<SearchGoodList> {

}
