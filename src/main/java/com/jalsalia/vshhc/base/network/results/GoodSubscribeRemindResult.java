/*
 * Typed server result whose payload is a GoodSubscribeRemindResponse from the sale module.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.response.GoodSubscribeRemindResponse;

public class GoodSubscribeRemindResult extends BaseResult<GoodSubscribeRemindResponse> {
}
