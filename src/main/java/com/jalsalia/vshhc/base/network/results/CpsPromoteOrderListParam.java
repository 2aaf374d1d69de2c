package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.NewApiParam;

/**
 * One page of a promoter's orders, filtered by reward state (0 all, 1 estimated, 2 final).
 */
public class CpsPromoteOrderListParam extends NewApiParam {
    public int pageNum;
    public int pageSize;
    public int cpsRewardGrantStatus;
}
