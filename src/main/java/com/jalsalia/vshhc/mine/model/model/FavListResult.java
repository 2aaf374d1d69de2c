/*
 * Typed result wrapper whose payload is a V2FavListResponse of favorites.
 */
package com.jalsalia.vshhc.mine.model.model;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.response.V2FavListResponse;

public class FavListResult extends BaseResult<V2FavListResponse> {

}
