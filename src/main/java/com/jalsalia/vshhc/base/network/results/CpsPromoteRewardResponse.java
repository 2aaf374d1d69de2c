package com.jalsalia.vshhc.base.network.results;

/**
 * A promoter's rewards: paid out so far and still on the way.
 */
public class CpsPromoteRewardResponse {
    public String accumulatedReward;
    public String inTransitReward;
}
