/*
 * Result wrapper whose payload is a ThirdCheckRegister.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.model.ThirdCheckRegister;

public class BindVerifyCodeResult extends BaseResult<ThirdCheckRegister> {
}
