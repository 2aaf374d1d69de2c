/*
 * Typed API result whose payload is a `UserGetCaptcha`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.register.model.UserGetCaptcha;

public class UserGetCaptchaResult extends BaseResult<UserGetCaptcha> {
}
