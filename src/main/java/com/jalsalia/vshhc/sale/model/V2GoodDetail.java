/*
 * Full product detail split into sections: ad, base info, sizes, prices, extra flags, promotions
 * and brand store, each a nested class. The helpers near the end read int codes in extInfo as
 * booleans and return false whenever extInfo is null. BaseInfo and Size decide stock with the same
 * rule, and PriceSummary and Size each offer an isEmpty check that treats a section whose checked
 * values are all unset as absent.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.synerel.sdk.vippms.model.V2CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class V2GoodDetail implements Serializable {

    public AdInfo adInfo;
    public BaseInfo baseInfo;
    public List<Size> sizes;
    public PriceSummary priceSummary;

    public ExtInfo extInfo;
    public PmsInfo pmsInfo;
    public BrandStoreInfo brandStoreInfo;

    /**
     * Sale period data; start, end and left times are Strings, while fromTime and toTime are
     * longs.
     */
    public static class AdInfo implements Serializable {
        public String adId;
        public String endTime;
        public String startTime;
        public boolean isAllowShare;
        public String leftTime;
        /**商品简介*/
        public String brandDesc;
        /**商品品牌*/
        public String brandName;
        /**直降剩余开始时间*/
        public long fromTime;
        /**直降剩余结束时间*/
        public long toTime;
    }

    public  static  class BrandStoreInfo implements Serializable{
        /**品牌区域名称*/
        public String areaName;
        /**品牌关注人数*/
        public int brandAttentionNumber;
        /**品牌logo*/
        public String brandLogo;
        /**品牌名称*/
        public String brandShowName;
        /**品牌ID*/
        public String brandStoreSn;
    }

    public static class BaseInfo implements Serializable {
        public List<String> dcImageURLs;
        public int defectState;
        public List<String> goodsBigImage;
        public String goodsId;
        public String goodsName;
        /**
         * A linked map keeps insertion order, so properties are iterated in the order they were
         * put in.
         */
        public LinkedHashMap<String, String> goodsProps;//4.0商品属性
        public String catIdThree;
        public String color;
        public int goodsStatus;
        public String goodsSn;
        public int stockState;
        /**“1001”表示需要特殊处理的商品，返回“1002”表示平台给的配置有误。*/
        public int isQuota;
        /**瑕疵图片*/
        public String defectiveImgUrl;
        /**瑕疵描述*/
        public String defectiveName;
        /**尺码表ID*/
        public String sizeTableId;
        /**尺码表JSON数据*/
        public String sizeTableJson;

        /**
         * States 0 and 1 give true; any other value, such as 2 or -1, gives false.
         */
        public boolean hasStock(){
             if(this.stockState==0|| this.stockState==1){
                 return true;
             }
            return false;
        }
    }


    /**
     * Price range for the sizes; every value is a String, so numeric comparison needs parsing
     * first.
     */
    public static class PriceSummary implements Serializable {
        public String discount; //当选择二个尺码，其有一个尺码有货，但没有选中时，显示商品汇总接口返回的discount，此时lowDiscount与highDiscount返回0。
        public String highDiscount;
        public String lowDiscount;
        public String maxCouponAfterPrice;
        public String maxMarketPrice;
        public String maxJalsaliaPrice;
        public String maxJalsaliaPriceSizeId;

        public String minCouponAfterPrice;
        public String minMarketPrice;
        public String minJalsaliaPrice; //唯品代销价
        public String minJalsaliaPriceSizeId; //有尺码时,最小/最大价格对应的尺码id

        /**
         * True only when all nine checked Strings are null or empty under TextUtils.isEmpty; the
         * two coupon prices are not checked, so a summary holding only minCouponAfterPrice still
         * counts as empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(minJalsaliaPrice)
                    && TextUtils.isEmpty(maxJalsaliaPrice)
                    && TextUtils.isEmpty(minMarketPrice)
                    && TextUtils.isEmpty(maxMarketPrice)
                    && TextUtils.isEmpty(minJalsaliaPriceSizeId)
                    && TextUtils.isEmpty(maxJalsaliaPriceSizeId)
                    && TextUtils.isEmpty(discount)
                    && TextUtils.isEmpty(lowDiscount)
                    && TextUtils.isEmpty(highDiscount);
        }
    }

    /**
     * One purchasable size with its buy limits, prices, stock state and size table rows.
     */
    public static class Size implements Serializable {
        public int buyMaxNum;
        public int buyMinNum;
        public String couponAfterPrice;
        public String discount;
        public String marketPrice;
        public String sizeId;
        public String sizeName;
        public int stockState;
        public String jalsaliaPrice;
        /**通知到货按钮：0，不可点击；1，可点击*/
        public int stockRemindStatus;
        /**尺码之前对应关系*/
        public ArrayList<ArrayList<String>> sizeTableJson;



        /**
         * Same rule as BaseInfo.hasStock: stockState 0 or 1 is true, anything else false.
         */
        public boolean hasStock(){
             if(this.stockState==0|| this.stockState==1){
                 return true;
             }
            return false;
        }

        /**
         * True when every checked field holds its default: null or empty Strings and 0 for the
         * ints. stockState 0 passes here and also makes hasStock true, so a Size with no values
         * set is both empty and in stock. couponAfterPrice, stockRemindStatus and sizeTableJson
         * are not checked.
         */
        public boolean isEmpty(){
           return TextUtils.isEmpty(sizeId)
                    && TextUtils.isEmpty(sizeName)
                    && buyMinNum==0
                    && buyMaxNum==0
                    && TextUtils.isEmpty(jalsaliaPrice)
                    && TextUtils.isEmpty(marketPrice)
                    && stockState==0
                    && TextUtils.isEmpty(discount);
        }

    }



    /**
     * Promotion tips and coupons; this class and its ActiveTips do not implement Serializable,
     * unlike the other sections.
     */
    public static class PmsInfo {
        public List<ActiveTips> activeTips;
        public List<V2CouponItem> couponList;

        public static class ActiveTips {
            public String activityNo;
            public String msg;
            public String type;
            public long typeId;
        }
    }


    /**
     * Extra flags kept as int codes; three of them are turned into booleans by the helper methods
     * below.
     */
    public static class ExtInfo implements Serializable{
        /**1:客户没定制；0：客户已定制*/
        public int isBuyNow;
        /**1:品牌没关注，0:已关注*/
        public int isFavBrand;
        /**是否海淘0 否 1 是*/
        public int isHaitao;
        /**1:无法补退差价 ， 2:可以补退差价，空则不支持补交*/
        public int isMakeup;
        /** 是否支持退货，0支持，1不支持*/
        public int isSupportReturn;
        /**销售方式*/
        public String saleMode;
        /**点击咨询服务*/
        public String customerTelephone;
        /**如果该字段不为空且大于当前时间，则展示"XX月XX日-XX月XX日前能到货"*/
        public long haitaoDeliveryDate;
    }

    /**
     * True only when extInfo exists and isMakeup is exactly 2.
     */
    public boolean isMarkup() {
        // For example, isMakeup 1 or 0 gives false and 2 gives true.
        return extInfo != null && extInfo.isMakeup == 2;
    }

    /**
     * True only when extInfo exists and isSupportReturn is 0; a null extInfo reads as not
     * returnable, while an extInfo whose field was never set holds the int default 0 and reads as
     * returnable.
     */
    public boolean isCanReturnGoods() {
        return extInfo != null && extInfo.isSupportReturn == 0;
    }

    /**
     * Needs isHaitao exactly 1; a null extInfo or any other code gives false.
     */
    public boolean isHaitao() {
        return extInfo != null && extInfo.isHaitao == 1;
    }



    /**
     * Same shape as ProductDetail.GoodDescription but static and a separate type, so a list of one
     * cannot be assigned to a list of the other.
     */
    public static class GoodDescription implements Serializable{
        public String name;
        public String value;
    }
}
