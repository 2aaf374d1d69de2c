/*
 * Typed API result whose payload is a `PassportInfo`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.register.model.PassportInfo;

public class PassportInfoResult extends BaseResult<PassportInfo> {
}
