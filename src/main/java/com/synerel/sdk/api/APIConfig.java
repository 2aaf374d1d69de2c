/*
 * Holds the SDK's API paths as string constants, each made by joining SERVICE from V2APIConfig
 * with a relative path that ends in a version segment such as v1 or v2. Java initializes a
 * superclass before its subclass, so SERVICE is already set when these fields are built. The GET_
 * or POST_ at the start of a name is only part of the name: each constant is a plain string, and
 * nothing here sets the HTTP method.
 */
package com.synerel.sdk.api;

/**
 * The SDK's API addresses: those of V2APIConfig and the rest its modules call, all under the
 * same root and prefix.
 */
public class APIConfig extends V2APIConfig {

    /**
     * The path under BaseConfig.DOMAIN of the neptune services.
     */
    public static final String NEPTURE = "/neptune/";

    /**
     * None of the relative paths starts with a slash, so any separator between the prefix and the
     * path must come from SERVICE itself.
     */
    public static final String API_GET_ORDER_LIST_COUNT = SERVICE + "order/list_count/v1";
    public static final String API_GET_PERSONAL_INFO = SERVICE + "user/personal_info/v1";
    public static final String API_POST_UPLOAD_USER_HEAD_IMG = SERVICE + "user/upload_avatar/v1";
    public static final String CART_ADD_CAPTCHA = SERVICE + "cart/add_captcha/v1";
    public static final String CART_ADD_ORDER_GOODS = SERVICE + "cart/add_order_goods/v1";
    public static final String CART_EXTENDCARTTIME = SERVICE + "cart/extend_cart_time/v1";
    public static final String GET_ACTIVATED_RED = SERVICE + "user/bonus/activated/v1";
    public static final String GET_ADDRESS_EXPRESS_LIST = SERVICE + "user/address/express_list/v1";
    /**
     * Wallet lookups for areas, banks, branches and cards; the branch list exists only as v2.
     */
    public static final String GET_AREA_LIST = SERVICE + "wallet/area_list/v1";
    /**
     * Return and refund paths all sit under return/, from preview through commit to cancel.
     */
    public static final String GET_BACKGOODS_AND_REASON = SERVICE + "return/goods_and_reason/v1";
    public static final String GET_BACKGOODS_PREVIEW = SERVICE + "return/preview/v1";
    public static final String GET_BANK_CARD_INFO = SERVICE + "wallet/bank_card_info/v1";
    public static final String GET_BANK_LIST = SERVICE + "wallet/bank_list/v1";
    public static final String GET_BRANCH_BANK_LIST_V2 = SERVICE + "wallet/branch_bank_list/v2";
    public static final String GET_CANDIDACYPHONE_LIST = SERVICE + "wallet/candidacy_phone_list/v1";
    public static final String GET_CANDIDATE_USER_NAME = SERVICE + "wallet/candidate_user_name/v1";
    public static final String GET_CITY_LIST = SERVICE + "wallet/city_list/v1";
    /**
     * Coupon lists: the regular list, the haitao list, and the usable list in two versions.
     */
    public static final String GET_COUPON_LIST = SERVICE + "user/coupon/list/v1";
    public static final String GET_CROSS_CHECKOUT_INFO = SERVICE + "checkout/cross_info/v1";
    public static final String GET_HAITAO_COUPON_LIST = SERVICE + "user/coupon/haitao_list/v1";
    public static final String GET_LOGISTICS = SERVICE + "order/logistics/v1";
    public static final String GET_MOBILE_LIST_BY_USER_ID = SERVICE + "user/mobile_list/v1";
    /**
     * GET_ORDERS and GET_POST_ORDERS point to separate paths, order/list and order/post_list.
     */
    public static final String GET_ORDERS = SERVICE + "order/list/v1";
    public static final String GET_POST_ORDERS = SERVICE + "order/post_list/v1";
    public static final String GET_RETURN_DETAIL = SERVICE + "return/detail/v1";
    public static final String GET_RETURN_PACKAGE = SERVICE + "return/package/v1";
    public static final String GET_RETURN_PACKAGE_TIME = SERVICE + "return/package_time/v1";
    public static final String GET_SEND_BIND_CARD_VERIFY_CODE = SERVICE + "wallet/bind_card_verify_code/v1";
    public static final String GET_SESSION_GET_IDCARD = SERVICE + "user/idcard/v1";
    public static final String GET_SESSION_PASSWORD_GET_RESET_VERIFICATION_CODE = SERVICE + "user/password/reset_verify_code/v1";
    public static final String GET_SPLIT_ORDER_DETAIL = SERVICE + "order/split_detail/v1";
    /**
     * The two usable-coupon constants differ only in their last segment, so a change of version
     * means choosing the other constant.
     */
    public static final String GET_USABLE_COUPON_LIST = SERVICE + "user/coupon/usable_list/v1";
    public static final String GET_USABLE_COUPON_LIST_V2 = SERVICE + "user/coupon/usable_list/v2";
    public static final String GET_USER_POINT_DETAIL = SERVICE + "user/point/detail/v1";
    public static final String GET_USER_POINT_SUMMARY = SERVICE + "user/point/summary/v1";
    public static final String GET_WALLET_PAYMENT = SERVICE + "wallet/payment/v1";
    public static final String GET_WALLET_WITHDRAW_STATUS = SERVICE + "wallet/withdraw_status/v1";
    /**
     * The PGET_ prefix is part of the name as written; the path follows the same form as the
     * others.
     */
    public static final String PGET_CANCEL_RETURN_MONEY = SERVICE + "return/cancel_return_money/v1";
    public static final String POST_ACTIVATE_COUPON = SERVICE + "user/coupon/activate/v1";
    public static final String POST_ACTIVATE_RED = SERVICE + "user/bonus/activate/v1";
    public static final String POST_ADDRESS_VERIFY_IDCARD = SERVICE + "user/address/verify_idcard/v1";
    public static final String POST_BIND_BANK_CARD = SERVICE + "wallet/bind_bank_card/v1";
    public static final String POST_CANCEL_RETURN = SERVICE + "return/cancel/v1";
    public static final String POST_DELETE_ORDER = SERVICE + "order/delete/v1";
    public static final String POST_EDIT_ORDER_PAYMENT = SERVICE + "order/edit_payment/v1";
    /**
     * The log upload path sits under log/ rather than a user or order path.
     */
    public static final String POST_NET_API_LOG = SERVICE + "log/net_api_log/v1";
    public static final String POST_RETURN = SERVICE + "return/commit/v1";
    /**
     * Two register paths: mobile registration with a separate verification step, and a plain
     * register path.
     */
    public static final String POST_SESSION_MOBILE_REGISTER = SERVICE + "user/mobile_register/v1";
    public static final String POST_SESSION_MOBILE_REGISTER_VERIFICATION = SERVICE + "user/mobile_register/verification/v1";
    public static final String POST_SESSION_PASSWORD_RESET = SERVICE + "user/password/reset/v1";
    public static final String POST_SESSION_REGISTER = SERVICE + "user/register/v1";
    public static final String POST_SESSION_SECURE_CHECK = SERVICE + "user/secure_check/v1";
    public static final String POST_WALLET_CHECK_LOGIN_PASSWORD = SERVICE + "wallet/check_login_password/v1";
    public static final String POST_WALLET_GET_CHANGEPASSWORD_VERIFYCODE = SERVICE + "wallet/change_password_verify_code/v1";
    // wallet base info, detail, pay password and phone binding (WalletManager), SMS check (PointManager)
    public static final String GET_WALLET_BASE_INFO = SERVICE + "wallet/base_info/v1";
    public static final String GET_WALLET_DETAIL = SERVICE + "wallet/detail/v1";
    /**
     * Password paths for the wallet come in pairs: a step that gets a verify code, then the step
     * that sets or changes the password.
     */
    public static final String POST_WALLET_GET_SETPASSWORD_VERIFYCODE = SERVICE + "wallet/set_password_verify_code/v1";
    public static final String POST_WALLET_SET_PASSWORD = SERVICE + "wallet/set_password/v1";
    public static final String POST_WALLET_CHANGE_PASSWORD = SERVICE + "wallet/change_password/v1";
    /**
     * Rebinding a phone uses four paths: the code and check for the current phone, then the code
     * and rebind for the new one.
     */
    public static final String POST_WALLET_GET_BINDPHONE_VERIFYCODE = SERVICE + "wallet/bind_phone_verify_code/v1";
    public static final String POST_WALLET_BIND_PHONE = SERVICE + "wallet/bind_phone/v1";
    public static final String POST_WALLET_GET_CHECK_REBINDPHONE_VERIFYCODE = SERVICE + "wallet/check_rebind_phone_verify_code/v1";
    public static final String POST_WALLET_CHECK_REBIND_PHONE = SERVICE + "wallet/check_rebind_phone/v1";
    public static final String POST_WALLET_GET_REBINDPHONE_VERIFYCODE = SERVICE + "wallet/rebind_phone_verify_code/v1";
    public static final String POST_WALLET_REBIND_PHONE = SERVICE + "wallet/rebind_phone/v1";
    /**
     * The SMS captcha has a get path and a check path under user/sms_captcha.
     */
    public static final String POST_GET_SMS_CAPTCHA = SERVICE + "user/sms_captcha/get/v1";
    public static final String POST_CHECK_SMS_CAPTCHA = SERVICE + "user/sms_captcha/check/v1";
    public static final String POST_WITHDRAW_APPLY = SERVICE + "wallet/withdraw_apply/v1";
    /**
     * Share paths for a scene, its content, group share info and the report of a share's status.
     */
    public static final String SHARE_API_GETSCENE = SERVICE + "share/get_scene/v1";
    public static final String SHARE_API_GET_SCENECONTENT = SERVICE + "share/get_scene_content/v1";
    public static final String SHARE_API_GROUP_GETSHAREINFO = SERVICE + "share/group_share_info/v1";
    public static final String SHARE_API_INFORMSHARE_STATUS = SERVICE + "share/inform_share_status/v1";
}
