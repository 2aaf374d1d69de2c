package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.model.IGoods;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.sale.model.response.V2BrandInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List goods item exposed through IGoods. The size and stock getters derive from the fields below.
 */
public class V2Goods implements Serializable, IGoods, QuickItemModel.ItemModel {
    /**商品ID*/
    public String goodsId;
    /**商品名称*/
    public String goodsName;
    /**商品主图*/
    public String goodsImage;
    //0：正常，1：仅价格异常，2：仅商品异常 3.价格和商品都异常
    public int defectState;
    /**多色，0:不是 1:是*/
    public boolean isMultyColor;

    public int ptype; //0普通、1 JIT 、2保税（指穿版本后的ptype）
    //0：有货，1：售完，2：无货
    public int stockState;
    public List<V2GoodsDetail.Size> sizes; //取第一个尺码sizeid
    public List<V2GoodsColor> multyColorList;
    //价格汇总对象
    public GoodsPriceSummary priceSummary;
    //当goodsColor有值且没有0时，是否售完，false表示售完,true表示未售完
    public boolean hasStock;
    public PmsInfo pmsInfo; //营销信息对象

    // 主标签信息
    public V2BrandInfo brandInfo;

    /**商品状态：0 在售，1 未开售，2 已下架*/
    public int goodsStatus;
    /**营销标签：有 tagImg 的是角标图，只有 tagName 的是文字标签*/
    public List<MarketingTag> marketingTag;
    /**所在榜单*/
    public TopInfo goodsTopInfo;
    /**分享赚收益*/
    public V2GoodsDetail.RewardSummary rewardSummary;
    /**档期信息*/
    public V2GoodsDetail.AdInfo adInfo;
    public String limitSaleTips;
    public String goodsSaleTips;
    public String goodsSubTitle;
    /**本地标记：搜索结果里的推荐商品*/
    public boolean isRecommendGoods;

    /**
     * The first marketing tag that has an image, or null.
     */
    public MarketingTag getTagLogo() {
        if (marketingTag != null) {
            for (MarketingTag tag : marketingTag) {
                if (tag != null && !TextUtils.isEmpty(tag.tagImg)) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * The marketing tags shown as text: those without an image.
     */
    public List<MarketingTag> getTagText() {
        List<MarketingTag> list = new ArrayList<>();
        if (marketingTag != null) {
            for (MarketingTag tag : marketingTag) {
                if (tag != null && TextUtils.isEmpty(tag.tagImg)) {
                    list.add(tag);
                }
            }
        }
        return list;
    }

    @Override
    public String getSizeId() {
        // Uses only the first size. Returns null when sizes is null or empty.
        return sizes != null && sizes.size() > 0 ? sizes.get(0).sizeId : null;
    }

    @Override
    public String getSizeName() {
        // Same first-size rule as getSizeId, returning null when there are no sizes.
        return sizes != null && sizes.size() > 0 ? sizes.get(0).sizeName : null;
    }

    @Override
    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public String getStockType() {
        // Renders the int as a String, for example 1 becomes "1". Never null.
        return "" + stockState;
    }

    @Override
    public boolean isMakeUp() {
        // Always false, because this model has no price-protection field.
        return false;
    }

    public static class MarketingTag implements Serializable {
        public String tagId;
        public String tagName;
        public String tagImg;
    }

    /**
     * Serializable, unlike V2GoodsDetail.PmsInfo, and its ActiveTips has no activityNo.
     */
    public static class PmsInfo implements Serializable {

        public List<ActiveTips> activeTips;
        public List<V2CouponItem> couponList;

        public static class ActiveTips implements Serializable {
            public String msg;
            public String type;
            public long typeId;
        }

    }

    /**
     * A smaller summary than V2GoodsDetail.PriceSummary: it has no size ids, coupon prices or
     * single discount.
     */
    public static class GoodsPriceSummary implements Serializable {

        public String highDiscount;

        public String lowDiscount;

        public String maxMarketPrice;

        public String maxJalsaliaPrice;

        public String minMarketPrice;

        public String minJalsaliaPrice;

        /**
         * True when the parsed max and min prices differ, so the price shows as "from".
         */
        public boolean isShowQi() {
            return NumberUtils.getFloat(maxJalsaliaPrice) != NumberUtils.getFloat(minJalsaliaPrice);
        }
    }


}
