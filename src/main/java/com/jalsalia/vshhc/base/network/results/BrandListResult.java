/*
 * Result wrapper whose payload is a BrandListResponse.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class BrandListResult extends BaseResult<BrandListResponse> {
}
