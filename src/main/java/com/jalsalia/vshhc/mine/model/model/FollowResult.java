/*
 * Result wrapper whose payload is a V2FollowBrandResponse list of strings.
 */
package com.jalsalia.vshhc.mine.model.model;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.response.V2FollowBrandResponse;

public class FollowResult extends BaseResult<V2FollowBrandResponse> {

}
