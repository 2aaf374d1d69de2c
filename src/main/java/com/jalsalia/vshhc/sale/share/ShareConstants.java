/*
 * Holds the constants the sharing flow uses: the base link for sharing, single-bit channel flags,
 * numeric result codes, channel name strings and the action string for the share-result broadcast.
 */
package com.jalsalia.vshhc.sale.share;

public class ShareConstants {

    public static boolean DEBUG;

    /**
     * 正常地址，用于分享
     *  NORMAL_URL
     */
    public static final String NORMAL_URL = "https://www.shop.example/";//线上

    /**
     * Each channel flag is a distinct bit, so flags combine with |. The values are friends 1, zone
     * 2, QQ friends 4, QQ zone 8 and Weibo 16. SHARE_BY_ALL is 1 | 2 = 3, which ShareSupportV2
     * treats as the copy-link option.
     */
    public static final int SHARE_BY_INVALID = 0x0;
    public static final int SHARE_BY_WX_FRIENDS = 0x1;
    public static final int SHARE_BY_WX_ZONE = 0x1 << 1;
    public static final int SHARE_BY_QQ_FRIENDS = 0x1 << 2;
    public static final int SHARE_BY_QQ_ZONE = 0x1 << 3;
    public static final int SHARE_BY_WEIBO = 0x1 << 4;
    public static final int SHARE_BY_BASE = SHARE_BY_WX_FRIENDS;
    public static final int SHARE_BY_ALL = SHARE_BY_WX_FRIENDS | SHARE_BY_WX_ZONE;




    /**
     * 错误码定义
     */
    public static final int ERR_OK = 0;
    public static final int ERR_FAIL = 1;
    public static final int ERR_CANCLE = 2;
    public static final int ERR_NOT_SUPPORT = 3;
    public static final int ERR_NOT_INSTALL = 4;
    public static final int AUTH_FAIL = 5;
    public static final int ERR_GET_CONTENT_FAIL = 6;
    public static final int ERR_GET_IMG = 7;
    public static final int ERR_INVALID_PARAM = 8;


    public static final String SHARE_CHANNEL_WX_FRIEND = "wxfriend";
    public static final String SHARE_CHANNEL_WX_ZONE = "wxquan";
    public static final String SHARE_CHANNEL_ALL = "all";

    /**
     * 分享结果广播
     * public static final String ACTION_SHARE_FINISH
     */
    public static final String ACTION_SHARE_FINISH = "com.synerel.shop.action_SHARE_FINISH";


}
