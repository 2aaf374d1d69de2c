/*
 * Lottery win event carrying the promotion id and name.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 *     抽奖中奖上报
 */
public class ActiveLotteryShowParam extends CpEventParam {
	public String promoteId;
	public String promoteName;
}
