/*
 * Typed API result whose payload is a GetSmsCaptcheResponse holding the pid.
 */
package com.synerel.sdk.point.model.result;

import com.synerel.sdk.api.BaseResult;

public class GetSmsCaptcheResult extends BaseResult<GetSmsCaptcheResponse> {
}
