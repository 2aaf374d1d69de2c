package com.jalsalia.vshhc.base.utils;

/**
 * Zone ids for the second home page layout. MAIN_FLOAT_PURCHASE here is "1033", while ADConfig
 * uses "1008", so check which class is imported.
 */
public class ADConfigV2 {

	/** 1 首页搜索配置 --- 640*200 */
	public final static String MAIN_1_SEARCH = "1034";
	/** 2 首页头图 --- 1242*905 */
	public final static String MAIN_2_BANNER = "1018";

	/** 3 首页十宫格 --- C105 */
	public final static String MAIN_3_TENGRID = "1035";
	/** 3 首页十宫格 背景 --- 1080*570 */
	public final static String MAIN_3_TENGRID_BG = "1036";

	/** 4 首页限时抢购 --- d3_1 - d3_3 --- C37 */
	public final static String MAIN_4_BSALE = "1019";

	/** 5 首页 超值专区 --- C110 */
	public final static String MAIN_5_TWO = "1037";
	/** 5 首页 品质领鲜 --- C107,c108 */
	public final static String MAIN_5_FOUR = "1021";

	/** 6 首页 品质领鲜 背景 --- 1080*570*/
	public final static String MAIN_6_BRAND_BG = "1039";
	/** 6 首页 品质领鲜 --- d4 --- C36*/
	public final static String MAIN_6_BRAND = "1038";

	/** 7 首页 热销榜单 --- d5 --- C38*/
	public final static String MAIN_7_HOTSALE = "1022";


	/** 蒙层窗口*/
	public final static String MAIN_FLOATING = "1009";
	/** 员工内购 */
	public final static String MAIN_EMPLOYEE_PURCHASE = "1007";
	/** 员工内购 */
	public final static String MINE_EMPLOYEE_PURCHASE = "1006";
	/** 首页 浮层内购 */
	public final static String MAIN_FLOAT_PURCHASE = "1033";

	/**
	 * Each background id comes just before its content id. The floating and purchase ids are left
	 * out. The array is public and mutable, so any caller can change it.
	 */
	public static String[] zoneIds = {MAIN_1_SEARCH,MAIN_2_BANNER,MAIN_3_TENGRID_BG,MAIN_3_TENGRID,
									MAIN_4_BSALE,MAIN_5_TWO,MAIN_5_FOUR,MAIN_6_BRAND_BG,MAIN_6_BRAND,MAIN_7_HOTSALE};

}
