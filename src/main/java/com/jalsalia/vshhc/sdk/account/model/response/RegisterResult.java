/*
 * Response type whose data payload is a CheckRegister, used by the register calls.
 */
package com.jalsalia.vshhc.sdk.account.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.model.CheckRegister;

public class RegisterResult extends BaseResult<CheckRegister> {

}
