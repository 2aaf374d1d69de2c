/*
 * Result wrapper whose payload is one GoodListDetail page of goods.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class NewGoodListResult extends BaseResult<GoodListDetail> {


}
