/*
 * Request parameters for a goods recommendation call. scence holds the value of a Scence constant,
 * and the other fields carry page size, filters, and the model and goods types.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;
import com.jalsalia.vshhc.base.utils.ABTestConfig;

/**
 * 商品推荐接口
 */
public class V2RecommendGoodsListParam extends NewApiParam {
    /**
     * 推荐场景，取值见 Scence
     */
    public int scence;
    /**
     * 默认推荐返回数量 20
     */
    public int pageSize;
    /**
     * 是否同分类下推荐 自己传递 0或1
     */
    public int isSameCategory;
    /**
     * 不过滤的goodsid， 购物车是 prod_ids
     */
    public String goodsIdList;
    /**
     * 品牌过滤小条件 商品详情页老数据需要（值不能特殊字符）
     */
    public String filterByBrandSn;
    /*
     * 推荐商品过滤小条件专用，好评商品过滤 搜索的关键字专用，搜索结果商品过滤
     */
    public String filterGoodsIds;
    /**
     * Search keyword sent with the recommendation request.
     */
    public String searchKeyword;
    /**
     * 0为常规商品推荐，1为品牌商品推荐
     */
    public int modelType;
    /**
     * 0为普通商品，1为cps商品
     */
    public int goodsType;

    /**
     * Each scene pairs its numeric code with an ABTestConfig key, or with null for HOTSALE,
     * BOOM_GOODS, FIND_SIMILAR_GOODS and EDLP. The codes are not contiguous, since 15 is absent,
     * so look scenes up by value rather than by ordinal. Some scenes share a key: both cart
     * scenes, both search scenes, and CPS_MAIN with CPS_CHECK_IN.
     */
    public enum Scence {
        HOTSALE(1, null),
        MAIN(2, ABTestConfig.GOODS_RECOMMEND_MAIN_PAGE),
        MY_CENTER(3, ABTestConfig.GOODS_RECOMMEND_MINE_CENTER),
        CART_EMPTY(4, ABTestConfig.GOODS_RECOMMEND_CART),
        CART_NORMAL(5, ABTestConfig.GOODS_RECOMMEND_CART),
        SEARCH_EMPTY(6, ABTestConfig.GOODS_RECOMMEND_SEARCH_RESULT),
        PAY_SUCCESS(7, ABTestConfig.GOODS_RECOMMEND_PAY_SUCCESS),
        ORDER_DETAIL(8, ABTestConfig.GOODS_RECOMMEND_ORDER_DETAIL),
        SEARCH_RESULT(9, ABTestConfig.GOODS_RECOMMEND_SEARCH_RESULT),
        GOODS_DETAIL(10, ABTestConfig.GOODS_RECOMMEND_GOODS_DETAIL),
        CPS_MAIN(11, ABTestConfig.GOODS_RECOMMEND_CPS_MAIN),
        COMMON_GOODS_LIST(12, ABTestConfig.GOODS_RECOMMEND_COMMON),
        BOOM_GOODS(13, null),
        CPS_CHECK_IN(14, ABTestConfig.GOODS_RECOMMEND_CPS_MAIN),
        FIND_SIMILAR_GOODS(16, null),
        EDLP(17, null);
        public int value;
        public String ABTest;

        Scence(int value, String abTest) {
            this.value = value;
            this.ABTest = abTest;
        }
    }
}
