package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 热搜设置
 */
public class ActiveWaistbandsParam extends CpEventParam{

	/**
	 * Sent as "keyWord"; a null leaves it out of the JSON.
	 */
	public String keyWord;
}
