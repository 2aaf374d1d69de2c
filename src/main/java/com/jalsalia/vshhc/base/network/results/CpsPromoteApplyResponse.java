package com.jalsalia.vshhc.base.network.results;

/**
 * Outcome of a promoter application: result 0 success, 1 refused.
 */
public class CpsPromoteApplyResponse {
    public int result;
}
