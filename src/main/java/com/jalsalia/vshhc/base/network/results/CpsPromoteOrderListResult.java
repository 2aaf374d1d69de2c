/*
 * Typed server result whose payload is a promoter order list.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class CpsPromoteOrderListResult extends BaseResult<CpsPromoteOrderListResponse> {
}
