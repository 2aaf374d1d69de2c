/*
 * Serializable row for one product in search or list results, holding prices, stock, buy limits,
 * brand data, labels and size entries as public fields. Only index_for_local starts with a set
 * value; every other reference field starts null and every number 0. Buy limits appear twice, as
 * the int buyNumMax and buyNumMin and as the String limiting quantity fields, so callers choose
 * which pair to read.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search and list item. marketPrice and jalsaliaPrice are ints, but discountPrice and agio stay
 * Strings.
 */
public class GoodList implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to load.
     */
    public static final long serialVersionUID = 1L;
    public String brandId;
    public String brandLogoUrl;
    public String brandName;
    public String discountPrice;
    public  String image;
    public  String imagePrefixURL;
    public  String imgPre;
    public  String littleImage;
    public  String smallImage;
    public int marketPrice;
    public  String productId;
    public String productName;
    public String sn;
    public String spuId;
    public String url;
    public String agio;
    public String goodsSize;
    /**
     * Starts at -1, a value no list position takes, so code can tell an item never given a local
     * index from one at position 0.
     */
    public int index_for_local = -1;
    public int jalsaliaPrice;
    public int stock;
    public int stockType;
    public int salecount;
    public int uv;
    public int buyPeople;
    public String warehouse;
    public int ptype;

    public String goodsCateId1;
    public String goodsCateId2;
    public String goodsCateId3;
    public boolean hasPmsTip;
    public List<HaitaoSuperScript> superScriptList;

    public String salePlatform;  //销售平台
   /**
    * Stock count kept as text, separate from the int stock field.
    */
   public String stockAmount;
    public String weightValueForBuyQuantity;

    public boolean makeUp;//是否支持保价保差
    public int independent;//是否独立分类
    public boolean offShelf;//是否在架，false表示该商品非在架商品
    public boolean isFixedPrice;//false表示变价

    public ArrayList<SizeModel> sizes;
    public String brandStoreName;
    public String brandStoreEngName;
    public String brandType;
    public String realBrandId;
    public String mobileShowFrom;
    public String mobileShowTo;
    public String customMainImage;

    public boolean isFreeShipping;
    public boolean isFreeShippingAndTax;


    public int buyNumMax;
    public int buyNumMin;

    public String productBrandStoreSn;

    public boolean isHaitao;
    public String isHotSell;
    public ArrayList<Label> labelList;
    public String nameJianpin;
    public String nameQuanpin;

    /**
     * The String-only range summary from this package, not the nested PriceSummary of
     * V2GoodDetail.
     */
    public PriceSummary priceSummary;
    public String maxmumLimitingBuyQuantity;
    public String minimumLimitingBuyQuantity;
}
