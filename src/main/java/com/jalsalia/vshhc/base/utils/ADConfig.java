/*
 * Keeps ad zone ids as string constants, grouped by the screen they serve, and joins the home
 * screen's ids into one comma-separated string through getMainZoneIds. Several ids are shared by
 * two constants (1009, 1011 and 1012), so a value is not a unique key, and changing one constant
 * leaves its twin untouched. Callers read the constants directly; the class holds no other state.
 */
package com.jalsalia.vshhc.base.utils;

import android.text.TextUtils;

public class ADConfig {

	/**
	 * The only int constant; every other constant here is a zone id string.
	 */
	public final static int IPHONE6_WIDTH = 750;
	//首页
	/** 头部通栏 */
	public final static String BANNER_TOP_AD = "575";

	/** 推荐坑 */
	public final static String RECOMMEND_AD = "578";

	/** 福利标题 */
	public final static String RECOMMEND_TITLE_AD = "999";

	/** 福利通栏过期 */
	public final static String WELFARE1_AD = "580";

	/** 优品FORWARDER */
	public final static String WELFARE2_AD = "581";

	/** 新品预告 */
	public final static String WELFARE3_AD = "582";

	/** 3 webview 600*360 */
	public final static String WELFARE4_AD = "1001";

	/** 运营标题 */
	public final static String OPERATION_TITLE_AD = "897";

	/** 运营通栏 */
	public final static String OPERATION_BIG_AD = "898";

	/** 运营推荐坑 */
	public final static String OPERATION_SMALL_AD = "899";

	/** 分类通栏 */
	public final static String CATEGORY_BIG_AD = "893";

	/** 分类通栏 */
	public final static String CATEGORY_MIDDLE_AD = "894";

	/** 分类推荐 */
	public final static String CATEGORY_SMALL_AD = "895";

	/** 福利专场 */
	public final static String WELFARE_TAB_AD = "896";

	/** 首页浮层 */
	public final static String MAIN_FLOATING = "1009";


	/** 底部通栏 */
	public final static String BOTTOM_AD = "729";

	/** 首页WEBVIEW自动打开窗口 */
	public final static String MAIN_WEBVIEW_AD = "1045";

	/** 接入美动 --弹窗 */
	public final static String MAIN_SALE_POPUP = "1024";

	//首页标题
	public final static String MAIN_TITLE_AD = "1023";

	/** 员工内购 */
	public final static String MAIN_EMPLOYEE_PURCHASE = "1007";
	/** 浮层内购 */
	public final static String MAIN_FLOAT_PURCHASE = "1008";
	/** 注册送券 */
	public final static String REGISTER_SEND_COUPON = "1010";





	//新版首页福利专场 标题
	/** 接入美动 标题 */
	public final static String BEST_BRAND_TITLE_AD = "1048";

	/**
	 * 福利专场  bg
	 */
	public final static String BEST_BRAND_BG_AD = "1049";
	/** 大 */
	public final static String BEST_BRAND_LARGE_AD = "1050";
	/** 小 */
	public final static String BEST_BRAND_SMALL_AD = "1051";


	/** 员工内购入口（我的） 578*100 */
	public final static String MINE_EMPLOYEE_PURCHASE = "1006";

	/** 吃货专区 --- Mine-Tab4传礼物 --- 945*627 */
	public final static String MINE_GIFT_ZONE_ID = "1016";

	/** 我的消息 */
	public final static String MINE_MESSAGE_AD = "1027";


	//商品详情
	/** 商品详情故障窗口 640*918 */
	public final static String GOOD_DETAIL_FAULT_AD = "1013";
	/** 商品详情故障窗口 2 */
	public final static String GOOD_DETAIL_FAULT_AD_2 = "1012";
	/** 商品详情数据 密码订阅号 */
	public final static String GOOD_DETAIL_WEIXIN = "1011";

	/** 升级弹窗 */
	public final static String UPDATE_DIALOG_AD = "1011"; // 633*859
	/** 客服微信公众号 */
	public final static String CUSTOMER_SERVICE_WEIXIN = "1012"; // 600*600
	/** 签到送券页  圆桌子配图  指定券888 390*258 */
	public final static String GIFT_ZONE_ID = "1017";
	/** 启动页  招商中心  微米生鲜 打开H5  1024*1600 */
	public final static String BOOT_ZONE_ID = "1014";
	/** 支付成功页 ---1242*1013 */
	public final static String PAY_SUCCESS_ZONE_ID = "1015";

	// 微米全渠道接入
	public final static String WEIMI_LAUCHER = "1032";// 启动配置
	//商品详情页常规促销支持
	public final static String NORMAL_SALE_SUPPORT = "1009";
	//搜索页 	通栏
	public final static String CATEGORY_LIST_HEADER_AD = "901";
	//搜索页 	通栏1
	public final static String AGIO_LIST_HEADER_AD = "834";


	/**
	 * Builds the home screen request by appending ids in a fixed order, each after a comma except
	 * the first, so the result begins "575,578,999" and has no leading or trailing comma. Only the
	 * constants appended here are included; MAIN_SALE_POPUP and REGISTER_SEND_COUPON, for
	 * instance, are left out.
	 */
	public static String getMainZoneIds(String webviewAdId){
		StringBuilder sb = new StringBuilder();
		sb.append(BANNER_TOP_AD);
		sb.append(",").append(RECOMMEND_AD);
		sb.append(",").append(RECOMMEND_TITLE_AD);
		sb.append(",").append(WELFARE1_AD);
		sb.append(",").append(WELFARE2_AD);
		sb.append(",").append(WELFARE3_AD);
		sb.append(",").append(WELFARE4_AD);
		sb.append(",").append(OPERATION_TITLE_AD);
		sb.append(",").append(OPERATION_BIG_AD);
		sb.append(",").append(OPERATION_SMALL_AD);
		sb.append(",").append(CATEGORY_BIG_AD);
		sb.append(",").append(CATEGORY_MIDDLE_AD);
		sb.append(",").append(CATEGORY_SMALL_AD);
		sb.append(",").append(WELFARE_TAB_AD);
		sb.append(",").append(MAIN_FLOATING);
		sb.append(",").append(BOTTOM_AD);
		sb.append(",").append(MAIN_WEBVIEW_AD);

		sb.append(",").append(BEST_BRAND_TITLE_AD);
		sb.append(",").append(BEST_BRAND_BG_AD);
		sb.append(",").append(BEST_BRAND_LARGE_AD);
		sb.append(",").append(BEST_BRAND_SMALL_AD);
		sb.append(",").append(MAIN_EMPLOYEE_PURCHASE);
		sb.append(",").append(MAIN_FLOAT_PURCHASE);
		// MAIN_FLOATING is appended a second time here, so "1009" occurs twice in the returned
		// string.
		sb.append(",").append(MAIN_FLOATING);
		sb.append(",").append(MAIN_TITLE_AD);

		// A null or empty webviewAdId adds nothing; a value such as "1060" is added last, giving a
		// string that ends in ",1023,1060".
		if(!TextUtils.isEmpty(webviewAdId))
			sb.append(",").append(webviewAdId);

		// The builder is local, so each call returns a new string and calls need no particular
		// order.
		return sb.toString();
	}

}
