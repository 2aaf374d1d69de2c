/*
 * Feedback button event with an int type code plus a free-text reason.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 反馈按钮点击事件上报
 */
public class ActiveFeedbackButtonReasonParam extends CpEventParam {
	// 0: 未获取到商品信息的上报；1:不存在上报
	public int type;

	public String reason;
}
