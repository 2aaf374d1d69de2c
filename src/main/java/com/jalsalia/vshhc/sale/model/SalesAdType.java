package com.jalsalia.vshhc.sale.model;

/**
 * Each constant carries the numeric code used for ad jumps. The codes are sparse: 5, 6, 9, 11 and
 * 12 are not used.
 */
public enum SalesAdType {
    NO_JUMP(1),// 无链接
    NORMAL_WAP(2),// 跳转到普通网页
    BRAND_LIST(3),// 指定品牌商品列表
    GOOD_DETAIL(4),// 跳转到商品详情页面
    BRAND_SN_LIST(7),// 跳转到指定品牌ID的商品列表
    BRAND_SALE_LIST(8),// 跳转到指定品牌ID的品牌页
    NATIVE_PAGE(10), // 跳转到native页面
    CATEGORY_ONE(13), // 按1级分类跳转
    CATEGORY_ONE_THREE(14), // 按1,3级分类跳转
    RANKING_ONE(15), // 按1级分类跳排行榜
    RANKING_ONE_THREE(16), // 按1,3级分类跳排行榜
    RANKING_HOME(17), // 跳转到排行榜首页
    SEARCH_RESULT(18), // 按搜索词跳转
    HOT_SALE(19), // 跳转到爆款预告列表
    CPS(20), // 跳转到cps主页
    GROUP_GOODS(21), // 跳转到组货商品页面
    NEIGOU_OA_BIND(22), // OA绑定
    ACTIVE_LOTTERY(23),// 抽奖
    BRAND_GOODS(24),// 品牌+分类
    SINGLE_GOODS(25),// 单品
    BOOM_GOODS(26),// 爆款聚合
    PTP_TAG(27),// 专区
    EDLP(28),//高佣专区
    RANKING_MAIN(29),//排行榜
    ;

    /**
     * Keep codes unique. If two constants share a code, match returns the first one declared.
     */
    public int type;

    SalesAdType(int type) {
        this.type = type;
    }

    /**
     * Scans every constant in turn. Unknown codes such as 5 return null, so callers must check the
     * result.
     */
    public static SalesAdType match(int type) {
        for (SalesAdType t : values()) {
            if (t.type == type) {
                return t;
            }
        }

        return null;
    }
}
