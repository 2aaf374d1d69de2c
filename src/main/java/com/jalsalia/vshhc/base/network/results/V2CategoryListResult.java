/*
 * Uses the same CategoryResponse payload as CategoryListResult.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class V2CategoryListResult  extends BaseResult<CategoryResponse> {
}
