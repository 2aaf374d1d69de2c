/*
 * Plain holder of two string codes: where a share went and which page it started from.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class SharePropety {
    public String share_platform_id;//分享位置id（1001:wechat微信好友2002:friend微信朋友圈3003:weibo新浪微博4004:更多5005：商品详情页分享6007：订单列表立即晒单分享7008：订单详情立即晒单分享）
    public String page_origin;// 分享来源（1: 点击底部分享到点击分享后前端会直接跳转到主APP2：商品详情页 3：订单页晒单）
}
