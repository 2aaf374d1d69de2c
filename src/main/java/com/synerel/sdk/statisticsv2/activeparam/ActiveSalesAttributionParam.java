/*
 * Sales attribution payload for an order line: amount, count, goods and order identifiers, plus
 * areas and ids for the current page and three upper levels.
 */
package com.synerel.sdk.statisticsv2.activeparam;

import com.synerel.sdk.statisticsv2.CpPageV2;

/**
 * 销售点归因
 */
public class ActiveSalesAttributionParam extends CpEventParam {
	public String sale_amount;
	public String goodsId;
	public String sizeId;
	public String order_sn;
	public String sale_num;
	public String goodsName;
	public String create_order_time;
	// 三级页面指的是二级分类页
	public CpPageV2.Stack current_page_area, up_one_level_page_area, up_two_level_page_area, up_three_level_page_area;
	public String current_page_id, up_one_level_page_id, up_two_level_page_id, up_three_level_page_id;
	/**
	 * These defaults are sent unless callers overwrite them.
	 */
	public String have_video = "0";
	public String play_video = "1";
}
