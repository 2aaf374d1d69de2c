/*
 * Prize popup display event with the prize position as an int.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 奖品弹窗展示上报
 */
public class ActiveLotteryPrizeParam extends CpEventParam {
	public int position;//奖品位置
}
