package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 热搜关键词上报
 */
public class ActiveSearchHotKeywordParam extends CpEventParam{
	public String hot_keyword;// 当前正在展示的关键词名称(搜索内容)
	public int index;// 当前正在展示的关键词位置
	/**
	 * This is a primitive, so an unset type is sent as 0, which is itself a listed code.
	 */
	public int type;// 搜索类型(品牌, 分类, 商品) 1:品牌 2:分类 3：商品 4：热搜关键词 5:feed流热搜  0:品牌萃
	public String hot_showname;// 热搜词展示名
	public String trend_keyword;// 趋势词名称
}
