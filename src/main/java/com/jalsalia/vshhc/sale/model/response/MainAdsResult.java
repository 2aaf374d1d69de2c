/*
 * Result wrapper whose BaseResult payload is a MainAdsModel of grouped ad lists.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class MainAdsResult extends BaseResult<MainAdsModel> {
}
