/*
 * Result wrapper whose BaseResult payload is an AdDataResponse holding the ad list.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class ADDataResultV2 extends BaseResult<AdDataResponse> {

}
