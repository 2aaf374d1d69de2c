/*
 * Fixed web addresses for the app's pages: home, activities, rules, share templates and online
 * customer service. Entries containing %s or %1$s are templates to fill with String.format, and
 * the rest are used as they are or have parameters appended.
 */
package com.jalsalia.vshhc.base.constants;

public class URLConstants {

    public static final String HUAHAICANG_H5_URL = "https://www.flowershop.example";
    /**
     * 邀请有奖活动页url
     */
    public static final String COUPON_ACTIVITY_URL = "http://h5.static.example/hhc/public/activities/invite/?ad_id=xxx&ad_place_id=xxx";
    /**
     * 积分规则url
     */
    public static final String BONUS_RULE_URL = "http://promo.example/uploadfiles/exclusive_subject/te/v1/349419.php?wapid=mst_349419&_src=mst&page_msg=all-old-onsale&extra_banner=0";
    public static final String HHC_ABOUT_URL = "http://www.flowershop.example/a/1048808";

    /**
     * 品牌分享url
     */
    public static final String URL_BRAND_LIST_SHARE_RULE = "http://www.flowershop.example/#/brand/%s";
    /**
     * 商品分享url
     */
    public static final String URL_GOODS_SHARE_RULE = "http://www.flowershop.example/#/product/%s?brandId=%s";

    /*分享Url前缀*/
    public static final String SHARE_URL_PREFIX = "http://m.flowershop.example/vshhc/activity/corp?";

    /**
     * 特卖规则url
     */
    public static final String AGIO_ACTIVE_RULE_URL = "http://h5.static.example/hhc/public/activities/living/index.html";
    public static final String AGIO_REVIEW_URL = "http://h5.static.example/hhc/public/activities/sale/?v=%1$s";
    /**
     * Takes the same positional argument as the review URL, with a fixed fragment kept after the
     * query.
     */
    public static final String AGIO_SHARE_URL = "http://h5.static.example/hhc/public/activities/sale/?v=%1$s#sortId=j_003";

    /**
     * 在线客服url
     */
    public static final String ACS_ONLINE_URL = "http://chat.example/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=41&skillId=31&enterurl=hhcapp&pagereferrer=hhcapp&chatfrom=hhcapp";

    /**
     * 在线客服直连url
     */
    public static final String ACS_DIRECT_MODE_ONLINE_URL = "http://chat-direct.example/WebChat/chat/wapchat.jsp?";
}
