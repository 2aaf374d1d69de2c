/*
 * Typed result wrapper whose data payload is a return's ReturnPickupInfo.
 */
package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;

public class GetReturnInfoResult extends BaseResult<ReturnPickupInfo> {

}
