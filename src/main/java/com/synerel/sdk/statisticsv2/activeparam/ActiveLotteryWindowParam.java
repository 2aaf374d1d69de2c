/*
 * Lottery window display event carrying the promotion id and name.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 抽奖窗口展示上报
 */
public class ActiveLotteryWindowParam extends CpEventParam {
	public String promoteId;
	public String promoteName;
}
