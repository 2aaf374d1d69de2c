/*
 * Binds BaseResult's type argument to GoodSubscribeRemindResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class GoodSubscribeRemindResult extends BaseResult<GoodSubscribeRemindResponse> {

}
