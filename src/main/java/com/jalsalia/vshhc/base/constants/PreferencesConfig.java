/*
 * Key names for values saved in app preferences: feature switches, one-time guide flags, cached
 * IDs, and counters and dates used to limit how often pop-ups appear. Only the keys live here, and
 * callers decide how each value is read, written and typed.
 */
package com.jalsalia.vshhc.base.constants;

public class PreferencesConfig {
    /**
     * Each constant is a storage key, so changing its string value leaves previously saved data
     * unreachable under the new key.
     */
    public static final String APP_PUSH_SWITCH = "app_push_switch";//app push开关状况
    public static final String PERSONAL_AVATAR = "personal_avatar";
    /**
     * The stored key string differs from the constant name, so match existing saved data by the
     * string, not the name.
     */
    public static final String NEED_SLIDE_HELP = "need_slide_help_activity";
    public static final String IS_VERSION_CHANGE = "is_version_change";

    public static final String AGIO_FIRST_STICK_GODD = "agio_first_stick_godd";// 首次进入特卖详情指引
    public static final String AGIO_BRAND_ID = "agio_brand_id";// 特卖品牌ID
    public static final String AGIO_RULE_ENTRY = "agio_rule_entry";// 特卖规则入口

    public static final String NEED_ABOUT_NEW = "need_about_new";
    public static final String CREATE_SHORTCUT = "create_shortcut";
    public static final String CATEGORY_SEARCH_GUIDE = "category_search_guide";//分类首次搜索提示
    public static final String MAIN_CATEGORY_SEARCH_GUIDE = "main_category_search_guide";//首页首次搜索引导提示
    public static final String FIRST_AGIO_ADD_TO_CART = "first_agio_add_to_cart";//特卖首次加入购物车
    public static final String SALE_POP_UP = "sale_pop_up";//首页特卖弹层
    public static final String BRAND_ID_CACHE = "brand_id_cache";
    public static final String WIFI_AUTO_DOWNLOAD = "wifi_auto_download";
    public static final String DEVICE_FINGERPRINT_DID = "device_fingerprint_did";
    public static final String MAIN_BRAND_PUSH_LAST_DAY = "main_brand_push_last_day";//首页品牌推送上次日期

    /**
     * Keys for the update prompt: a stored version, a need flag, a today flag and separate total
     * and daily counters, so total and per-day display counts are kept apart.
     */
    public static final String APK_UPDATE_VERSION = "apk_update_version";//apk更新版本号
    public static final String NEED_UPDATE_VERSION = "need_update_version";
    public static final String IS_UPDATE_DIALOG_TODAY = "is_update_dialog_today";
    public static final String UPDATE_DIALOG_COUNT = "update_dialog_count";
    public static final String UPDATE_DIALOG_DAILY_COUNT = "update_dialog_daily_count";

    public static final String WEB_TURNTABLE_URL = "web_turntable_url";

    public static final String IS_FROM_WEIXIN_FRIEND = "is_from_weixin_friend";
    public static final String APP_PAY_SUCCESS_COUNT = "app_pay_success_count"; // 支付成功版本更新提示信息的显示
    public static final String APP_PAY_SUCCESS_SAVED_VERSION = "app_pay_success_saved_version";

    /**
     * 退货退款引导流程
     *
     */
    public static final String NEED_SHOW_RETURN_WAY_DELIVARY_POP = "need_show_return_way_delivary";

    public static final String MAIN_BEST_BRAND_RECORD_TIME = "main_best_brand_record_time";

    public static final String APP_NEW_USER = "app_new_user";//新老用户
    public static final String THREE_TIMES_FOUCS_BRANDS = "three_times_foucs_brands";

    public static final String FEEDBACK_MAIN_RED_TIP = "feedback_main_red_tip";//首页反馈reddot
    public static final String FEEDBACK_RESPONSE_OLD_COUNT = "feedback_response_old_count";//反馈回复数总值
    /**
     * 升级弹出框
     */
    public static final String LAST_SHOWN_INSTALL_APK_DIALOG_COUNT = "last_shown_install_apk_dialog_count";//用来保存已经是显示过升级弹出框了
    public static final String LAST_SHOWN_INSTALL_APK_DIALOG_DATE = "last_shown_install_apk_dialog_date";//用来控制显示升级弹出框隔多长时间

    public static final String NEED_SHOW_PRODUCT_HISTORY_PULL_TO_SURPISE_ANIM = "need_show_product_history_pull_to_surpise_anim";

    /**
     * Two separate flags, so the bonus guide and the coupon guide are each tracked on their own.
     */
    public static final String HAS_SHOWN_CUSTOM_GUIDE_BONUS = "has_shown_custom_guide_bonus";
    public static final String HAS_SHOWN_CUSTOM_GUIDE_COUPON = "has_shown_custom_guide_coupon";

    public static final String COUPON_SHOW_PUSH_LAST_TIME = "coupon_show_push_last_time";//弹框限制，用于判断上一次显示是什么时间
    public static final String FIRST_INTO_AGIO_GOOD = "first_into_agio_good";//首次进入特卖商品


}
