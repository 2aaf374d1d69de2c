/*
 * Request parameters naming a promotion by ID and type, plus order sns.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class LotteryInfoParam extends NewApiParam {
    public String promoteId;
    public int promoteType;
    public String orderSns;
}
