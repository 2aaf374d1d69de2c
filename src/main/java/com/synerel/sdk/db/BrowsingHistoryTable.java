/*
 * Column and table names for browsing history rows; VSSQLiteOpenHelper builds the table from them
 * and adds brand_stone_sn when upgrading from below version 4.
 */
package com.synerel.sdk.db;

public class BrowsingHistoryTable extends VSBaseTable {
	public static final String COL_ID = "id";
	public static final String COL_GOODSID = "goods_id";
	public static final String COL_SN = "sn";
	public static final String COL_WAREHOURSE = "warehourse";
	public static final String COL_DATE = "date";
	public static final String COL_BRAND_STONE_SN = "brand_stone_sn";
	
	public static final String TABLE_NAME = "browsinghistory_tb";
}
