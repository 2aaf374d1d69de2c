/*
 * Result wrapper whose payload is a GiftRecommendInfo.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class GiftRecommendResult extends BaseResult<GiftRecommendInfo> {
}
