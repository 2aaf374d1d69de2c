/*
 * Guess-you-like goods event carrying a type string set at construction.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 猜喜商品
 */
public class ActiveGoodsFavParam extends CpEventParam {

	public String type;

	public ActiveGoodsFavParam(String type) {
		this.type = type;
	}
}
