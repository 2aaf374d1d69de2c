/*
 * Typed response whose BaseResult payload is a list of marketing activity models.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.MarketingInfomationModel;

import java.util.ArrayList;

public class MarketingInfomationResult extends BaseResult<ArrayList<MarketingInfomationModel>> {
}
