/*
 * Result wrapper whose payload is a V2FollowableBrandListResponse of followable brands.
 */
package com.jalsalia.vshhc.mine.model.model;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.response.V2FollowableBrandListResponse;

public class FollowableResult extends BaseResult<V2FollowableBrandListResponse> {

}
