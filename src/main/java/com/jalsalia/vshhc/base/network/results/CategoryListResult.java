/*
 * Result wrapper whose payload is a CategoryResponse.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class CategoryListResult extends BaseResult<CategoryResponse> {
}
