/*
 * Serializable holder of one product's full detail, read and written through public fields with no
 * behavior. Prices, discounts, counts and percentages are kept as Strings, while the sale window
 * and target delivery date are longs. The three GOOD_SALE_STATE constants give the String codes
 * for comparing with saleState, but nothing in the class ties the field to them.
 */
package com.jalsalia.vshhc.sale.model;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Good implements Serializable {
    /**
     * Compare these with saleState through equals, not ==, since both sides are Strings.
     */
    public static final String GOOD_SALE_STATE_BEFORE = "0";
    public static final String GOOD_SALE_STATE_ONSALE = "1";
    public static final String GOOD_SALE_STATE_END = "2";

    /**
     * Fixed version id, so serialized instances stay readable after compatible field changes;
     * changing it makes previously stored streams fail to load.
     */
    private static final long serialVersionUID = 1L;
    public String afterSaleInstruction;
    public String agio;
    public String brandCnName;
    public String brandEnName;
    public String brandId;
    public String brandLogoUrl;
    public String brandName;
    public String brandStoreSn;
    public String categoryName;
    public String color;
    public String dcImageURL;
    /**
     * Several image URLs kept next to the single dcImageURL; both are null until set.
     */
    public ArrayList<String> dcImageURLs;
    public String deliveryTime;
    /**
     * Element type is ProductDetail's inner class, not V2GoodsDetail.GoodDescription. The two have
     * the same fields but are different types.
     */
    public ArrayList<ProductDetail.GoodDescription> descriptions;
    public  ArrayList<String> detailImage;//商品详情图
    public String discount;
    public String discountPrice;
    public String favoriate;
    public String gid;
    public String goodsCateId1;
    public String goodsDescription;
    public boolean hiTao;
    public String image;
    public String imagePrefixURL;
    public String imgPre;
    public int independent;
    public boolean isFixedPrice;
    public boolean isPriceMarkUp;
    public String isWarmup;
    public String jumpBrandId;
    public  ArrayList<String> largeImage;//商品大图（可大范围放大到全屏的图）
    public String leftDays;
    public String marketPrice;
    public  ArrayList<String> middleImage;//简介图（显示在产品品牌下面，价格上面那张图）
    public String name;
    public String newCatId;
    public boolean offShelf;
    public String pmsActivityTips;
    /**
     * Promotion entries typed with the cart SDK's PMSModel; null until assigned.
     */
    public List<PMSModel> pmsList;
    public String pointDescribe;
    public String priceMarkTips;
    public String remarks;
    public boolean saleOut;
    public String saleState;
    public String saledPercent;
    /**
     * Sale window start and end as longs; compare them in the same unit as whatever fills them.
     */
    public long sellTimeFrom;
    public long sellTimeTo;
    public String sizeMappingPicture;
    public String sizeTableHtml;
    public String sizeType;
    public  ArrayList<String> smallImage;//商品小图
    public String sn;
    public String state;
    public boolean subStances;
    public long targetDeliveryDate;
    public String tips;
    public String total;
    public String vSpuId;
    public String jalsaliaPrice;
    public  ArrayList<String> warehouses;
    public String weight;

    /**
     * The only field given an explicit initializer; false is already Java's default for a boolean,
     * so the result is the same without it.
     */
    public boolean makeUp = false;//是否支持保价保差

}
