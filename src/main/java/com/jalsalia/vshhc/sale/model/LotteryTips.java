/*
 * Lottery status response with a status code, campaign id, description and a nested reward
 * summary.
 */
package com.jalsalia.vshhc.sale.model;

public class LotteryTips {


    public class TipsInfo{
        public String rewardSum;
        public long promoteLiveTime;
        public boolean isAccept;
    }

    public int status ;
    public int promoteId;
    public String statusDesc;
    public TipsInfo lotteryInfo;
}
