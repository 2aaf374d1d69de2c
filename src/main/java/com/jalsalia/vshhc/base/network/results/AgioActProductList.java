/*
 * Response payload for one page of activity products: an overall count, the products of the page
 * and the channel configuration. AgioActProductListResult carries it as BaseResult data. Each
 * product holds its prices as strings, its brand and size details, and its own AgioActInfo.
 */
package com.jalsalia.vshhc.base.network.results;

import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class AgioActProductList {
    /**
     * total comes from the server and does not have to match the size of goodsDtoList on this
     * page.
     */
    public int total;
    public ArrayList<AgioActProduct> goodsDtoList;
    /**
     * Channel settings arrive with every page, not through a separate call.
     */
    public AgioActiveConfig agioActConfig;

    /**
     * Serializable, so a product can be put into a Bundle or Intent as a whole, and so can its
     * sizes list and AgioActInfo when their element types are also Serializable.
     */
    public static class AgioActProduct implements Serializable{
        /**
         * 商品编号
         */
        public String productId;

        /**
         * VIP售价
         *   "" 不显示传过来的价格，手机端可以自己组
         *  传值的话手机展示，手机组时，经测试，除新客和主客外都不要展示“会员特价”
         */
        public String jalsaliaPrice;

        /**
         * 惊喜价
         */
        public String marketPrice;
        /**
         * 商品名称
         */
        public String productName;

        /**
         * 图片url前缀
         */
        public String imagePrefixURL;

        /**
         * 库存
         */
        public int stock;

        /**
         * 销量
         */
        public int salecount;

        /**
         * 库存类型 1京东 2唯品
         */
        public int stockType;

        public boolean isTop;

        public boolean makeUp;

        public String brandLogoUrl;

        public String brandName;

        public String brandStoreName;

        public String brandId;
        public String realBrandId;

        /**
         * 英文品牌名称
         */
        public String brandStoreEngName;

        /**
         * 折扣标示
         */
        public String agio;

        /**
         * 内部编号
         */
        public String productBrandStoreSn;

        /**
         * 尺码
         */
        public ArrayList<SizeModel> sizes;

        /**
         * 是否是热售商品(1:是;0:不是)
         */
        public String isHotSell;

        public String goodsSize;

        /**
         * 仓库
         */
        public String warehouse;

        public String brandType;

        public String salePlatform;
        /**
         * 移动专卖开始服务时间  格式HHMM，例如 0930 ，当前时间小于这个数，不允许被购买
         */
        public String mobileShowFrom;
        /**
         * 移动专卖结束服务时间  格式HHMM，例如 1400 ，当前时间大于这个数，不允许被购买
         */
        public String mobileShowTo;

        /**
         * Activity state for this product; AgioSectionalInfo entries carry the same three status
         * codes and last-deal values, keyed by productId.
         */
        public AgioActInfo agioActInfo;

        public int ptype;
    }
}
