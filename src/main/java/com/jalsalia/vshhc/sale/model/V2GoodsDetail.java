/*
 * Goods detail response model, in which the outer class groups the response into nested
 * Serializable parts: base info, sizes, marketing tags, brand, prices, reward, ad, promotion, top
 * and extension data. Instance helpers read extInfo to derive the makeup, return and
 * global-purchase flags, and treat a missing extInfo as false. getCouponNos flattens the coupons
 * in pmsInfo into one string. Size and BaseInfo use the same stock rule, and PriceSummary tells a
 * single price from a price range by comparing its max and min values.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.vippms.model.V2CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商品详情接口对象
 */
public class V2GoodsDetail implements Serializable {
    /**
     * 基础信息
     */
    public BaseInfo baseInfo;
    /**
     * 尺码信息
     */
    public List<Size> sizes;
    /**
     * 皮肤类型
     */
    public List<MarketingTag> marketingTag;
    /**
     * 品牌信息
     */
    public BrandStoreInfo brandStoreInfo;
    /**
     * 价格相关
     */
    public PriceSummary priceSummary;
    /**
     * 佣金相关
     */
    public RewardSummary rewardSummary;
    /**
     * 广告信息
     */
    public AdInfo adInfo;
    /**
     * 优惠活动订单
     */
    public PmsInfo pmsInfo;
    /**
     * top信息
     */
    public TopInfo topInfo;
    /**
     * 扩展信息
     */
    public ExtInfo extInfo;


    /**
     * One purchasable size, with its own prices, quantity limits, stock state, cash-back, limit
     * tips, size table and coupon price.
     */
    public static class Size implements Serializable {
        /**
         * 尺码名
         */
        public String sizeName;
        /**
         * 尺码值
         */
        public String sizeId;
        /**
         * 尺码最小值
         */
        public int buyMinNum;
        /**
         * 尺码最大值
         */
        public int buyMaxNum;
        /**
         * 原价
         */
        public String marketPrice;
        /**
         * vip折扣价
         */
        public String jalsaliaPrice;
        /**
         * 库存状态：0：正常有货 1:紧张有货 2:无货 3:下柜
         */
        public int stockState;
        /**
         * 折扣
         */
        public String discount;
        /**
         * 返现金额
         */
        public SizeRewardInfo rewardInfo;
        /**
         * 限购的售罄描述
         */
        public String limitSaleStockTips;
        /**
         * 限购描述
         */
        public String limitSaleTips;
        /**
         * 买家提醒
         */
        public int stockRemindStatus;
        /**
         * 尺码表
         */
        public ArrayList<ArrayList<String>> sizeTableJson;
        /**
         * 使用券价
         */
        public String couponAfterPrice;

        /**
         * In stock means stockState is 0 or 1; 2, 3 or any other value reads as no stock.
         */
        public boolean hasStock() {
            return stockState == 0 || stockState == 1;
        }

        /**
         * True only when all eight core fields are empty or zero, with stockState 0 counted as
         * empty. rewardInfo, the two tip strings, stockRemindStatus, sizeTableJson and
         * couponAfterPrice are not checked, so a Size holding only a couponAfterPrice still
         * reports empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(sizeId) && TextUtils.isEmpty(sizeName) && buyMinNum == 0
                    && buyMaxNum == 0 && TextUtils.isEmpty(jalsaliaPrice)
                    && TextUtils.isEmpty(marketPrice) && stockState == 0 && TextUtils.isEmpty(discount);
        }
    }

    /**
     * Cash-back amount and ratio for one size, both kept as strings.
     */
    public static class SizeRewardInfo implements Serializable {
        /**
         * 返现金额
         */
        public String rewardMoney;
        /**
         * 返现比例
         */
        public String rewardRatio;
    }

    /**
     * 皮肤类型
     */
    public static class MarketingTag implements Serializable {
        /**
         * Tag ID and display name of the skin, next to its two images below.
         */
        public String tagId;
        public String tagName;
        /**
         * 皮肤背景图
         */
        public String tagBgImg;
        /**
         * 皮肤文字
         */
        public String tagTextImg;
    }

    /**
     * 基础信息
     */
    public static class BaseInfo implements Serializable {
        /**
         * 商品id
         */
        public String goodsId;
        /**
         * 商品货号
         */
        public String goodsSn;
        /**
         * 商品名称
         */
        public String goodsName;
        /**
         * 商品颜色
         */
        public String color;
        /**
         * 商品轮播图
         */
        public List<String> bottomAttributeImage;
        /**
         * 商品普通详情图
         */
        public List<String> goodsBigImage;
        /**
         * 商品商详图
         */
        public List<String> dcImageURLs;
        /**
         * 商品状态
         */
        public int goodsStatus;
        /**
         * 商品是否限购
         */
        public int isQuota;
        /**
         * 商品缩略图
         */
        public String thumbnailImage;
        /**
         * 商品库存状态
         */
        public int stockState;
        /**
         * 商品基本属性 orderedmap
         */
        public LinkedHashMap<String, String> goodsProps;
        /**
         * 三级分类id
         */
        public String catIdThree;
        /**
         * 尺码表ID
         */
        public String sizeTableId;
        /**
         * 尺码表json
         */
        public String sizeTableJson;
        /**
         * 残次品状态：0——普通商品 1——残次品
         */
        public int defectState;
        /**
         * 残次品图片URL
         */
        public String defectiveImgUrl;
        /**
         * 残次品名称
         */
        public String defectiveName;

        /**
         * Same rule as Size.hasStock, applied to the goods-level stockState: 0 or 1 counts as in
         * stock.
         */
        public boolean hasStock() {
            return stockState == 0 || stockState == 1;
        }
    }

    /**
     * 价格信息
     */
    public static class PriceSummary implements Serializable {
        /**
         * 最小售价
         */
        public String minJalsaliaPrice;
        /**
         * 最大售价
         */
        public String maxJalsaliaPrice;
        /**
         * 最小市场价
         */
        public String minMarketPrice;
        /**
         * 最大市场价
         */
        public String maxMarketPrice;
        /**
         * 价格最低的尺码ID
         */
        public String minJalsaliaPriceSizeId;
        /**
         * 价格最高的尺码ID
         */
        public String maxJalsaliaPriceSizeId;

        /**
         * Highest and lowest prices after coupons. isShowCouponAfterQi compares these two values,
         * and isEmpty ignores them.
         */
        public String maxCouponAfterPrice;

        public String minCouponAfterPrice;
        /**
         * 折扣范围
         */
        public String discount;
        /**
         * 最低折扣
         */
        public String lowDiscount;
        /**
         * 最高折扣
         */
        public String highDiscount;


        /**
         * True only when all nine listed price, size ID and discount strings are empty. The two
         * coupon-after prices are not checked.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(minJalsaliaPrice) && TextUtils.isEmpty(maxJalsaliaPrice) &&
                    TextUtils.isEmpty(minMarketPrice) && TextUtils.isEmpty(maxMarketPrice) &&
                    TextUtils.isEmpty(minJalsaliaPriceSizeId) && TextUtils.isEmpty(maxJalsaliaPriceSizeId)
                    && TextUtils.isEmpty(discount) && TextUtils.isEmpty(lowDiscount) && TextUtils.isEmpty(highDiscount);
        }

        /**
         * Compares max and min jalsaliaPrice after NumberUtils.getFloat, using exact float
         * inequality. For example, if getFloat yields 99 and 129 the result is true; if both yield
         * 99 it is false.
         */
        public boolean isShowQi() {
            return NumberUtils.getFloat(maxJalsaliaPrice) != NumberUtils.getFloat(minJalsaliaPrice);
        }

        /**
         * Same exact comparison, applied to maxCouponAfterPrice and minCouponAfterPrice.
         */
        public boolean isShowCouponAfterQi() {
            return NumberUtils.getFloat(maxCouponAfterPrice) != NumberUtils.getFloat(minCouponAfterPrice);
        }
    }

    /**
     * 商品基本属性信息
     */
    public static class GoodDescription implements Serializable {
        /**
         * 属性名称
         */
        public String name;
        /**
         * 属性值
         */
        public String value;
    }

    /**
     * 广告信息
     */
    public static class AdInfo implements Serializable {
        /**
         * 专区名称
         */
        public String brandName;
        /**
         * 活动id
         */
        public String adId;
        /**
         * 活动开始时间戳
         */
        public long fromTime;
        /**
         * 活动结束时间戳
         */
        public long toTime;
        /**
         * 活动开始时间
         */
        public String startTime;
        /**
         * 活动结束时间
         */
        public String endTime;
        /**
         * 专区剩余时间
         */
        public String leftTime;
        /**
         * 专区是否允许分享
         */
        public boolean isAllowShare;
        /**
         * 专区描述
         */
        public String brandDesc;
    }

    /**
     * 品牌信息
     */
    public static class BrandStoreInfo implements Serializable {
        /**
         * 品牌sn
         */
        public String brandStoreSn;
        /**
         * 品牌名称
         */
        public String brandShowName;
        /**
         * 品牌logo
         */
        public String brandLogo;
        /**
         * 中文站不会返回
         */
        public int brandAttentionNumber;
        /**
         * 中文站不会返回
         */
        public String areaName;
    }

    /**
     * 优惠活动
     */
    public static class PmsInfo implements Serializable {
        public List<ActiveTips> activeTips;
        /**
         * Coupons for the goods. getCouponNos joins their couponNo values.
         */
        public List<V2CouponItem> couponList;

        public static class ActiveTips implements Serializable {
            /**
             * Numeric type ID, stored alongside the type string below.
             */
            public long typeId;
            /**
             * 活动类型
             */
            public String type;
            /**
             * 如果是限时买享
             */
            public String activityNo;
            /**
             * Tip text for this activity.
             */
            public String msg;
        }
    }

    /**
     * 扩展信息
     */
    public static class ExtInfo implements Serializable {
        /**
         * 是否支持7天无理由退货 0——支持 1——不支持
         */
        public int isSupportReturn;
        /**
         * 是否收藏
         */
        public int isFavGoods;
        /**
         * 是否收藏品牌
         */
        public int isFavBrand;
        /**
         * 限购提示
         */
        public String limitSaleTips;
        /**
         * 限购售罄提示
         */
        public String limitSaleStockTips;
        /**
         * 销售模式
         */
        public String saleMode;
        /**
         * 是否是保健品
         */
        public int isMakeup;
        /**
         * 是否全球购 1--是
         */
        public int isHaitao;

        /**
         * 海淘商品最久多久送达
         */
        public long haitaoDeliveryDate;

        /**
         * 是否是一件代发 0-否 1-是
         */
        public int isBuyNow;
        /**
         * 视频详情
         */
        public List<VideoInfo> videoInfoList;
        /**
         * 权益类散粉入口
         */
        public String customerTelephone;
        /**
         * 搜索brandId的关键字
         */
        public String searchKeyWord;
    }

    /**
     * 视频信息
     */
    public static class VideoInfo implements Serializable {
        public int type;
        /**
         * Video URL, paired with the image string below.
         */
        public String videoUrl;
        public String image;
    }

    /**
     * 佣金信息
     */
    public static class RewardSummary implements Serializable {
        /**
         * Commission ratio and expected reward money, both kept as strings.
         */
        public String rewardRatio;
        public String expectedRewardMoney;
    }


    /**
     * True only when extInfo exists and isMakeup equals 1. A missing extInfo gives false.
     */
    public boolean isMarkup() {
        if (extInfo != null) {
            return extInfo.isMakeup == 1;
        }
        return false;
    }

    /**
     * The flag is inverted: isSupportReturn 0 means returns are supported. So 0 gives true, while
     * 1, any other value or a missing extInfo gives false.
     */
    public boolean isCanReturnGoods() {
        return extInfo != null && extInfo.isSupportReturn == 0;
    }

    /**
     * True only for isHaitao 1. A value of 0, any other value or a null extInfo gives false.
     */
    public boolean isHaitao() {
        if (extInfo != null) {
            return extInfo.isHaitao == 1;
        }
        return false;
    }

    /**
     * Returns an empty string when pmsInfo or its coupon list is null or empty. Otherwise it
     * collects each couponNo in list order and joins them with commas, keeping duplicates; coupons
     * A1 and B2 give "A1,B2".
     */
    public String getCouponNos() {
        String couponNos = "";
        if (pmsInfo == null || pmsInfo.couponList == null || pmsInfo.couponList.size() == 0) {
            return couponNos;
        }
        List<String> idList = new ArrayList<>();
        for (V2CouponItem couponItem : pmsInfo.couponList) {
            idList.add(couponItem.couponNo);
        }
        return TextUtils.join(",", idList);
    }
}
