/*
 * Holds the API endpoint URLs as string constants, each built as SERVICE plus a path that ends in
 * a v1 segment. Endpoints are grouped by area: address, checkout, payer, cart, login and
 * third-party binding, session, cart history, coupons, stock reminders and orders. The
 * payer-modify URL sits under the order path, not the pay_idcard path used by the other payer
 * endpoints.
 */
package com.synerel.sdk.api;

/**
 * @Description API 地址配置
 */
public class V2APIConfig {

    /**
     * The root uses https, so HttpsConvertUtil.convertUrl returns every URL built from it
     * unchanged. Because it is protected, it is visible to subclasses and this package but not to
     * other callers.
     */
    protected static final String API_ROOT_V2 = "https://api.shop.example";

    /**
     * The prefix starts and ends with a slash, so it joins the root and each endpoint path with
     * exactly one separator; an endpoint path that began with a slash would produce a double
     * slash.
     */
    protected static final String ROOTER_PREFIX = "/hhc/app/";

    /**
     * Every endpoint below is built from this value, so changing the root or prefix moves all of
     * them together; for example, the cart list URL is the root, then /hhc/app/, then
     * cart/get_cart/v1.
     */
    public static final String SERVICE = API_ROOT_V2 + ROOTER_PREFIX;

    /**
     * 获取地区三级街道地址
     */
    public static final String GET_AREA_DATA = SERVICE + "user/address/select/v1";

    /**
     * 获取地址列表
     */
    public static final String GET_ADDRESS_LIST = SERVICE + "user/address/list/v1";
    /**
     * 地址新增
     */
    public static final String POST_ADDRESS_ADD = SERVICE + "user/address/add/v1";
    /**
     * 地址修改
     */
    public static final String POST_ADDRESS_UPDATE = SERVICE + "user/address/update/v1";
    /**
     * 地址删除
     */
    public static final String POST_ADDRESS_DELETE = SERVICE + "user/address/delete/v1";
    /**
     * 智能解析新地址
     */
    public static final String ADDRESS_ANALYZE = SERVICE + "user/address/smart_analyze/v1";



    // 订单结算接口
    // 智能结算 结算页
    public static final String POST_CALC_AMOUNT = SERVICE + "checkout/calc_amount/v1";


    /**
     * 获取支付人列表
     */
    public static final String GET_PAYER_LIST = SERVICE + "user/pay_idcard/list/v1";
    /**
     * 添加支付人
     */
    public static final String POST_ADD_PAYER = SERVICE + "user/pay_idcard/add/v1";
    /**
     * 删除支付人
     */
    public static final String POST_DELETE_PAYER = SERVICE + "user/pay_idcard/delete/v1";
    /**
     * 修改支付人
     */
    public static final String POST_MODIFY_PAYER = SERVICE + "order/modify_orderpayer/v1";


    /**
     * 获取购物车商品列表
     */
    public static final String CART_GET_PRODUCTS = SERVICE + "cart/get_cart/v1";
    /**
     * 删除购物车商品
     */
    public static final String CART_DELETE_PRODUCT = SERVICE + "cart/delete/v1";
    /**
     * 修改购物车商品
     */
    public static final String CART_UPDATE_PRODUCT = SERVICE + "cart/update/v1";
    /**
     * 新增购物车商品
     */
    public static final String CART_ADD_PRODUCT = SERVICE + "cart/add/v1";


    // 登录
    public static final String POST_SESSION_LOGIN = SERVICE + "user/login/v1";
    // 登录挑战校验
    public static final String POST_SESSION_CHALLENGE_LOGIN = SERVICE + "user/login/challenge/v1";

    /**
     * 第三方登录
     */
    public static final String POST_SESSION_OTHER_LOGIN = SERVICE + "user/third/login/v1";


    /**
     * 绑定手机号
     */
    public static final String THIRD_ACCT_BIND = SERVICE + "user/third/mobile/bind/v1";
    /**
     * 获取手机号验证码(仅绑定)
     */
    public static final String API_GET_THIRD_REGISTER = SERVICE + "user/third/mobile/get_sms_code/v1";


    //session相关接口
    public static final String GET_SESSION_REVOKE_TOKEN = SERVICE + "user/revoke_token/v1";

    // 购物车历史删除
    public static final String POST_DELETE_CART_HISTORY = SERVICE + "cart/delete_history/v1";
    // 获取购物车历史列表
    public static final String GET_CART_HISTORY = SERVICE + "cart/get_history/v1";

    // 优惠券
    // 优惠券绑定
    public static final String POST_COUPON_BIND = SERVICE + "coupon/bind/v1";
    // 优惠券列表 商品级别
    public static final String GET_COUPON_LIST_BY_GOODS_ID = SERVICE + "coupon/list_by_goods_id/v1";
    // 优惠券列表 用户级别
    public static final String GET_COUPON_LIST_BY_USER_ID = SERVICE + "coupon/list_by_user/v1";


    // 到货提醒订阅
    public static final String STOCK_REMIND_SUBSCRIBE = SERVICE + "goods/stock_remind/subscribe/v1";




    //订单相关
    // 获取订单详情
    public static final String GET_ORDER_DETAIL = SERVICE + "order/get_detail/v1";
    // 从结算页创建订单
    public static final String POST_CREATE_ORDER = SERVICE + "order/create/v1";
        /**
     * 取消原因&选项
     */
    public static final String POST_CANCEL_ORDER_REASON = SERVICE + "order/list_cancel_reason/v1";
    /**
     * 取消订单
     */
    public static final String POST_CANCEL_ORDER = SERVICE + "order/cancel/v1";
}
