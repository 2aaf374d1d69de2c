/*
 * Hot search toggle event carrying the state string from the constructor.
 */
package com.synerel.sdk.statisticsv2.activeparam;

public class ActiveSearchHotOnOffParam extends CpEventParam{
	public String on_off; //  0：打开，1：关闭

	public ActiveSearchHotOnOffParam(String on_off) {
		this.on_off = on_off;
	}
}
