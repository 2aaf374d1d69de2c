package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 反馈按钮点击事件上报
 */
public class ActiveFeedbackButtonParam extends CpEventParam {
	// 1: 未获取到商品信息的上报；2:不存在上报
	public int type;
}
