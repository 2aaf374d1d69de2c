/*
 * Share constants: channel bit flags, result codes, a fixed fallback URL, a broadcast action name,
 * and the channel type strings that UtileTools maps to and from the bits.
 */
package com.jalsalia.purchase.shareagent.utils;

/**
 * 分享常量
 *
 */
public class Constants {
	public static boolean DEBUG = false;

	public static final int SHARE_BY_INVALID = 0;

	/**
	 * Each channel value is a distinct power of two, so channels combine with OR; the share
	 * fragment shows icon index i as bit 1 << i.
	 */
	public static final int SHARE_BY_WX_FRIENDS = 1;

	public static final int SHARE_BY_WX_ZONE = 2;

	public static final int SHARE_BY_BASE = 1;

	/**
	 * 3 is SHARE_BY_WX_FRIENDS | SHARE_BY_WX_ZONE, the mask used when no known channel type is
	 * given.
	 */
	public static final int SHARE_BY_ALL = 3;

	public static final int SHARE_BY_QQ_FRIENDS = 4;

	public static final int SHARE_BY_QQ_ZONE = 8;

	public static final int SHARE_BY_WEIBO = 16;
	
	/**
	 * 成功
	 */
	public static final int ERR_OK = 0;

	/**
	 * 失败
	 */
	public static final int ERR_FAIL = 1;

	/**
	 * 取消
	 */
	public static final int ERR_CANCLE = 2;

	/**
	 * 不支持
	 */
	public static final int ERR_NOT_SUPPORT = 3;

	/**
	 * 未安装 （未安装某分享渠道客户端，如微信等）
	 */
	public static final int ERR_NOT_INSTALL = 4;


	/**
	 * 第三方授权失败
	 */
	public static final int AUTH_FAIL = 5;

	/**
	 * 获取分享内容失败
	 */
	public static final int ERR_GET_CONTENT_FAIL = 6;

	/**
	 * 获取分享内容图片失败
	 */
	public static final int ERR_GET_IMG = 7;

	/**
	 * 参数无效
	 */
	public static final int ERR_INVALID_PARAM = 8;

	// 常规链接
	public static final String NORMAL_URL = "https://www.shop.example/";

	// 分享完成广播
	public static final String ACTION_SHARE_FINISH = "com.synerel.shop.action_SHARE_FINISH";
	
	/**
	 * These strings are compared with ShareFastOrderBean.shareType; "all" maps to no single bit.
	 */
	public static final String SHARE_CHANNEL_WX_FRIEND = "wxfriend";
	public static final String SHARE_CHANNEL_WX_ZONE = "wxquan";
	public static final String SHARE_CHANNEL_ALL = "all";
}
