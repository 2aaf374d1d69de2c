/*
 * Related-keyword search event carrying the keyword passed to the constructor.
 */
package com.synerel.sdk.statisticsv2.activeparam;

public class ActiveSearchRelationKeywordParam extends CpEventParam{

	public String relation_keyword;

	public ActiveSearchRelationKeywordParam(String relation_keyword) {
		this.relation_keyword = relation_keyword;
	}
}
