package com.jalsalia.vshhc.base.network.results;

/**
 * The promoter task state: the time of the last order placed through the promoter.
 */
public class CpsPromoteTaskStatusResponse {
    public String lastOrderTime;
}
