/*
 * Result wrapper whose payload is a BindNumber.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class GetBindNumberResult extends BaseResult<BindNumber> {
}
