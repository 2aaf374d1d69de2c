/*
 * Add-to-cart event from goods detail, carrying goods and size ids, the current page stack plus
 * three upward levels, and video flags.
 */
package com.synerel.sdk.statisticsv2.activeparam;

import com.synerel.sdk.statisticsv2.CpPageV2;

/**
 * 商品详情加购
 */
public class ActiveGoodsDetailAddCartParam extends CpEventParam {
    public String goodsId;
    public String sizeId;
    // 三级页面指的是二级分类页
    public CpPageV2.Stack current_page_info, up_one_page_info, up_two_page_info, up_three_page_info;
    public String have_video;
    public String play_video;

    public ActiveGoodsDetailAddCartParam(String goodsId, String sizeId) {
        this.goodsId = goodsId;
        this.sizeId = sizeId;
    }
}
