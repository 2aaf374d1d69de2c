package com.jalsalia.vshhc.base.network.results;

/**
 * Whether the user has applied to promote (CPS) and under which promoter id.
 */
public class CpsApplyCheckResponse {
    public String promoteId;
    /** 0 not applied, 1 applied */
    public int status;
}
