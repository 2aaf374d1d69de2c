/*
 * Request parameters for asking that an SMS code be sent, by default for payment.
 */
package com.synerel.sdk.point.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetSmsCaptcheParam extends NewApiParam {
	/** 业务类型  1：支付 */
	public int bizType = 1;
}
