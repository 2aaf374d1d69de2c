/*
 * One cart line at size level: product details, quantity, promotion tags, origin and bundle data,
 * plus two helpers reading string-coded flags.
 */
package com.synerel.sdk.cart.model.entity.cart;

import android.text.TextUtils;

import java.util.List;

/**
 * 货品详情.
 *
 */
public class SizeInfo {
    //单个商品是否享受组合购价格，0: 不享受 , 1: 享受
    public String isGift;
    //返回数量
    public String returnedGood;
    //库存类型,判断是否售罄
    public String stockType;
    public String userId;
    public String areaFreightId;
    public GoodsModel productInfo;
    public String productId;
    public String brandGangAoTai; //旗舰店：境外品、中国大陆品
    //商品数量
    public String num;
    public String activeId;
    public String activeNo;
    public String activePrice;
    //活动标注
    public List<PMSModel> activeTipList;
	//购买时间
	public String addTime;
	/**
	 * 商品是否公开("公开":0,"私密":1)
	 */
	public String addType;
	
	public String id;
	public String brandId;
	// 返回尺码
	public String size;

	public String activeLimitId;
	public boolean isFixedPrice; //是否是一口价  true/false
	public boolean makeUp;

	//海购多货号 多仓库
	public String weight;
	public String endPrice;
	public String gangAoTai; //境外品(1)、中国大陆品(2)

	public String warehouse;

	// 表现捆绑商品的名字，如捆绑商品名、品牌特卖名、main_xxx等
	public String suiteId;

	// 现购买改变标志
	public boolean isChangePurchase;

	public String cartId;
	//是否参与囤货购 1----参与， 0----不参与
	public String miaosha;

	public WithPurchaseInfo withPurchaseInfo;

	// 价格锚点信息
	public PriceMarkUpInfo priceMarkUpInfo;

	/**
	 * 判断商品是否可以提供重新购买的功能
	 */
	public boolean canReBuy() {
		// Rebuy is offered only when stockType is exactly "0"; null or any other value hides it.
		return "0".equals(stockType);
	}

	/**
	 * 是否显示返回商品角标
	 */
	public boolean showReturnState() {

		// Any non-empty returnedGood shows the returned badge, even "0"; only null or empty hide
		// it.
		return !TextUtils.isEmpty(returnedGood);
	}
}
