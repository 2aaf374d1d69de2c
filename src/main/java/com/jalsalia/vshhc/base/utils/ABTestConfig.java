/*
 * Holds string keys of the form ABT-n, each naming one experiment. They are grouped by
 * recommendation screen, cart, savings, activation, similar-goods search and goods-list branch,
 * and other code reads them as public static fields.
 */
package com.jalsalia.vshhc.base.utils;

/**
 * The class has only static fields and no methods. The numbers in the keys follow no order, and
 * some, such as 2, 8 and 16, do not appear.
 */
public class ABTestConfig {
    /**
     * 猜你喜欢，测试项
     */
    public static String GOODS_RECOMMEND_MAIN_PAGE = "ABT-3";//首页

    /**
     * Each recommendation field's trailing comment names the screen it is for. Only the key text
     * tells the fields apart.
     */
    public static String GOODS_RECOMMEND_MINE_CENTER = "ABT-4";//用户中心

    public static String GOODS_RECOMMEND_CART = "ABT-5";//购物车

    public static String GOODS_RECOMMEND_SEARCH_RESULT = "ABT-6";//搜索结果

    public static String GOODS_RECOMMEND_PAY_SUCCESS = "ABT-7";//支付成功

    public static String GOODS_RECOMMEND_ORDER_DETAIL = "ABT-9";//订单详情

    public static String GOODS_RECOMMEND_GOODS_DETAIL = "ABT-15";//商品详情

    public static String GOODS_RECOMMEND_CPS_MAIN = "ABT-24";//分享赚钱

    public static String GOODS_RECOMMEND_COMMON = "ABT-25";//推荐通用接口

    public static String GOODS_CATEGORY_RANDOM_RECOMMEND = "ABT-1";//类目商品随机

    public static String GOODS_SEARCH_BOOM_GOODS = "ABT-32";//搜索大爆品


    /**
     * 购物车，测试项
     */
    public static String CART_STYLE = "ABT-10";

    /**
     * 省钱，测试项
     */
    public static String PAY_VIP = "ABT-13";

    /**
     * 激活，测试项
     */
    public static String ACTIVE = "ABT-11";

    /**
     * 找同款，测试项
     */
    public static String FIND_SIMILAR_GOODS = "ABT-35";

    /**
     * 列表muti_cps分支，测试项
     */
    public static String SORT_GOODS_LIST_CPS = "ABT-23";

    /**
     * 列表品牌分支，测试项
     */
    public static String SORT_GOODS_LIST_BRAND = "ABT-20";

    /**
     * 列表品类分支，测试项
     */
    public static String SORT_GOODS_LIST_CATEGORY = "ABT-19";

    /**
     * 列表搜索分支，测试项
     */
    public static String SORT_GOODS_LIST_SEARCH = "ABT-17";

    /**
     * 列表普通分支，测试项
     */
    public static String SORT_GOODS_LIST_NORMAL = "ABT-18";

    /**
     * 列表团购分支，测试项
     */
    public static String SORT_GOODS_LIST_GROUP = "ABT-21";


}
