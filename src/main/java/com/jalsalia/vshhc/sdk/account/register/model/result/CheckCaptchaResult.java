/*
 * Typed API result whose payload is a `CheckCaptcha`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.register.model.CheckCaptcha;

public class CheckCaptchaResult extends BaseResult<CheckCaptcha> {
}
