/*
 * Typed API result whose payload is a `CaptchaInfo`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.register.model.CaptchaInfo;

public class CreateCaptchaResult extends BaseResult<CaptchaInfo> {
}
