/*
 * Paged goods-list payload: totals, page number and V2Goods items, plus an ad, a brand ad block, a
 * brand summary and the top list the goods belong to.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;

import com.jalsalia.vshhc.sale.model.TopInfo;

import java.util.List;

public class V2GoodsListResponse {
    /**
     * total, pageTotal and pageNum are ints, so each reads 0 when unset.
     */
    public int total;
    public int pageTotal;
    public int pageNum;
    public List<V2Goods> goodsList;
    public SalesADDataItemV2 adInfo;
    public BrandAdInfo brandAdInfo;
    public BrandSummary brandSummary;
    /**
     * 榜单商品列表（topId 请求）所属的榜单
     */
    public TopInfo baseTopInfo;

    /**
     * BrandAdInfo carries an image with its width and height, a description, a share flag and an
     * ad id.
     */
    public static class BrandAdInfo{
        public BrandStateImage brandStateImage;
        public String adDesc;
        public boolean isAllowShare;
        public String adId;

        public static class BrandStateImage{
            public String imageUrl;
            public int imageHeight;
            public int imageWidth;
        }
    }

    /**
     * BrandSummary holds brand name, store sn, logo, slogan, a favorite flag and a favorite count.
     */
    public static class BrandSummary {
        public String brandName;
        public String brandStoreSn;
        public boolean isFavBrand;
        public String brandLogo;
        public String brandSlogan;
        /**
         * 品牌氛围图
         */
        public String brandAtmosphereUrl;
        public int brandFavCnt;
    }

}
