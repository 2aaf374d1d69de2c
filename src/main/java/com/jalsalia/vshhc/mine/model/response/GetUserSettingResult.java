/*
 * BaseResult specialised so that its payload type is GetUserSettingResponse.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;

public class GetUserSettingResult extends BaseResult<GetUserSettingResponse> {
}
