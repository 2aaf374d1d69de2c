/*
 * Sends statistics events through CpEvent, one static method per user action, each naming an event
 * constant from CpBaseDefine. Most methods fire the event alone; others attach parameters, either
 * as a single JSON key-value string, as a JSON string built from a map, or as a map passed to
 * trigWithJsonMap. The methods share no state and may be called in any order.
 */
package com.jalsalia.vshhc.base.utils;

import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpUtils {

	/**
	 * 打开商品列表筛选面板
	 */
	public static void cpClickProductListScreen() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_SCREEN);
	}

	/**
	 * 确认筛选分类
	 */
	public static void cpClickScreenConfirm() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_SCREEN_CONFIRM);
	}

	/**
	 * 筛选界面清空
	 */
	public static void cpClickScreenClear() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_SCREEN_CLEAN);
	}

	/**
	 * 返回顶端
	 */
	public static void cpBackToTop() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_BACK_TO_TOP);
	}


	/**
	 * 从购物车进入首页
	 */
	public static void cpClickCartHome() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_CART_HOME);
	}

	/**
	 * 再次购买进入购物车
	 */
	public static void cpClickAddAgain() {
		// The parameter records whether the cart already had suppliers: 1 when Cart.getSuppliers
		// returns a non-empty list, 2 when it returns null or an empty list.
		List<SupplierInfo> suppliers = Cart.getSuppliers();
		int dianjichangjing;
		if (suppliers != null && suppliers.size() > 0) {
			dianjichangjing = 1;
		} else {
			dianjichangjing = 2;
		}
		Map<String, String> map = new HashMap<>();
		map.put("dianjichangjing", String.valueOf(dianjichangjing));
		// This method alone hands the map to trigWithJsonMap; cpClickPmsCart first converts its
		// map to a string with JsonMapToString.
		CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_AGAIN_ADD, map);
	}

	/**
	 * 点击地址管理更多收货地址
	 */
	public static void cpClickDeveMoreAddress() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_DEVE_MORE_ADDRESS);
	}

	/**
	 * 点击支付方式
	 */
	public static void cpClickPayType(String payTypeId) {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_PAY_TYPE, CpEvent.JsonKeyValuePairToString("pay_type_id", payTypeId));
	}

	/**
	 * 注册提交
	 */
	public static void cpClickRegister() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_IMPORT_REGISTER);
	}

	public static void cpClickRegisterNext() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_REGISTER_NEXT);
	}

	public static void cpClickRegisterFinish() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_REGISTER_FINISH);
	}

	/**
	 * 点击首页登录按钮
	 */
	public static void cpClickLogin() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_LOGIN);
	}


	/**
	 * 点击专场商品
	 */
	public static void cpClickSlidGoods(int cpClickSlidGoods) {
		// The int argument is turned into its decimal string, so 3 is sent under the key
		// slid_goods as "3".
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_SLID_GOODS,
				CpEvent.JsonKeyValuePairToString("slid_goods",
						String.valueOf(cpClickSlidGoods)));
	}

	/**
	 * 点击热销榜组件
	 */
	public static void cpClickSlidGoods1(int slidGoods1) {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_SLID_GOODS1,
				CpEvent.JsonKeyValuePairToString("slid_goods1",
						String.valueOf(slidGoods1)));
	}

	/**
	 * 点击热销榜组件
	 */
	public static void cpClickGoods(int clickGoods) {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_CLICK_GOODS,
				CpEvent.JsonKeyValuePairToString("click_goods",
						String.valueOf(clickGoods)));
	}


	/**
	 * 点击我的品牌添加
	 */
	public static void cpClickAddBrand() {
		CpEvent.trig(CpBaseDefine.EVENT_CLICK_MY_BRAND_ADD);
	}

	/**
	 * 购物车商品详情调整
	 */
	public static void cpClickPms(String pmsxiangqing) {
		// String.valueOf turns a null pmsxiangqing into the text "null" rather than passing null.
		CpEvent.trig(CpBaseDefine.EVENT_XIANGQINGYE_PMSTIAOZHUAN,
		CpEvent.JsonKeyValuePairToString("pmsxiangqing",
				String.valueOf(pmsxiangqing)));
	}

	/**
	 * 购物车凑单
	 */
	public static void cpClickPmsCart(String coudanleixing, String coudanmingcheng, String coudanjine) {
		Map map = new HashMap<>();
		// Concatenating with "" turns a null coudanleixing or coudanjine into the text "null",
		// while coudanmingcheng is stored as given and may stay null.
		map.put("coudanleixing", "" + coudanleixing);
		map.put("coudanmingcheng", coudanmingcheng);
		map.put("coudanjine", "" + coudanjine);
		CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_COUDAN, CpEvent.JsonMapToString(map));
	}

}
