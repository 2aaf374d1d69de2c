/*
 * Typed server result whose payload holds the time of the promoter's last order.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class CpsPromoteTaskStatusResult extends BaseResult<CpsPromoteTaskStatusResponse> {
}
