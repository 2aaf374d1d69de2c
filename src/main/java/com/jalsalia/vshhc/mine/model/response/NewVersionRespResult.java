/*
 * Result wrapper whose payload is the SDK's VersionResp version data.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.startup.VersionResp;

public class NewVersionRespResult extends BaseResult<VersionResp> {

}
