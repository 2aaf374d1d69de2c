/*
 * Share-task event carrying the numeric task id given at construction.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 分享任务
 */
public class ActiveCpsShareTaskParam extends CpEventParam{
	public int taskid;
	public ActiveCpsShareTaskParam(int taskid){

		this.taskid = taskid;
	}
}
