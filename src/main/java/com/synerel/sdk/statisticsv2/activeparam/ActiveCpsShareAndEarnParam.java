/*
 * Share-and-earn activity event carrying the module name passed to the constructor.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 分享赚活动
 */
public class ActiveCpsShareAndEarnParam extends CpEventParam{
	public String modulename;
	public ActiveCpsShareAndEarnParam(String modulename){

		this.modulename = modulename;
	}
}
