package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 搜索历史
 */
public class ActiveSearchResultTypeParam extends CpEventParam{
	/*标签类型：1:品牌 2:分类"  3"商品" 0:搜索历史*/
	public String tagType;
	/**
	 * The key is "keyWord" with a capital W, matching the field name.
	 */
	public String keyWord;



}
