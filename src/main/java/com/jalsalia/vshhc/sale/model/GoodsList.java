/*
 * Serializable record of one product in a goods list, with prices, stock, purchase limits, brand
 * and category fields, labels and superscripts. All fields are public and there is no logic, so
 * values are read and written directly. index_for_local is the only field with a non-default
 * initial value. Prices appear both as text (discountPrice, agio) and as ints (marketPrice,
 * jalsaliaPrice), so readers must pick the matching field.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsList implements Serializable {
	/**
	 * The fixed version id keeps serialized instances readable while the field layout stays
	 * compatible; change it only when old serialized forms must be rejected.
	 */
	public static final long serialVersionUID = 1L;
	//有用
    public String discountPrice;
	public ArrayList<SizeModel> sizes;
	public String productId;//有效
	public String productName;//有效
	public String smallImage;
	public String littleImage;
	public boolean isHaitao;
	public String imagePrefixURL;
	public String imgPre;
	public String warehouse;
	public String nameQuanpin;//有效
	public String nameJianpin;//有效
	public String realBrandId;
	public String sn;//有效
	public String brandId;
	public String brandName;//有效
	public String image;//有效
	public String spuId;
	public String customMainImage;
	public int marketPrice;//有效
	public String stockAmount;
	public boolean isFixedPrice;
	public String goodsCateId1;
	public String goodsCateId2;
	public String goodsCateId3;

	public int jalsaliaPrice;

	public String agio; //折扣

	public int buyNumMin;
    public int buyNumMax;
    public int stock;
	public int ptype;

	public boolean isFreeShippingAndTax;
	public boolean isFreeShipping;
	public int independent;
	public int uv; //日单量
	public String mobileShowFrom; //有效
	public String mobileShowTo; //有效
	public ArrayList<Label> labelList;
	public int buyPeople;
	public String salePlatform; //有效
	public int salecount;
	public boolean makeUp;
	public String goodsSize; //有效
	public String brandType; //有效
    public String brandStoreEngName; //有效
    public String brandStoreName; //有效
    public String brandLogoUrl;
	public String productBrandStoreSn;
	/**
	 * These buy-quantity limits are strings while buyNumMin and buyNumMax are ints, so they must
	 * be parsed before comparing.
	 */
	public String maxmumLimitingBuyQuantity; //有效
	public String minimumLimitingBuyQuantity; //有效
	public String isHotSell;//1: 热销
	public String weightValueForBuyQuantity;
	public PriceSummary priceSummary;
	public List<HaitaoSuperScript> superScriptList;
	public boolean hasPmsTip;
	public boolean offShelf;//是否下架
	/**
	 * Starts at -1, so -1 means no click position has been recorded yet.
	 */
	public int index_for_local = -1;//此变量不是接口数据，是点击时保存在本地记录的下标，app端用
	public int stockType;
    public String url;
}
