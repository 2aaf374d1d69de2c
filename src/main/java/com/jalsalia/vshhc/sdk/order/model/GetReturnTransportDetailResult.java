/*
 * Response wrapper whose payload is one ReturnTransportDetail.
 */
package com.jalsalia.vshhc.sdk.order.model;

import com.synerel.sdk.api.BaseResult;

public class GetReturnTransportDetailResult extends BaseResult<ReturnTransportDetail> {
}
