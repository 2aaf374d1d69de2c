/*
 * Event parameters for an ad slot click or component exposure, which the base class's toJson
 * serializes.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 组件曝光 广告位点击：
 */
public class ActiveAdParam extends CpEventParam {
    public String adId;// 广告位id
    public String zoneId;// 组件id
    public String adDesc;// 当前广告组件的banner运营名称
    public String index;// 位置排序，从1开始
    public String adType;// 广告位类型
    public String adInfo;// 广告位信息，比如二级页面传分类ID、url、三级传品牌ID、url、商品传商品id、url
    public String isNova;// 是否为商品卡片

    public ActiveAdParam(String adId, String zoneId, int index) {
        this.adId = adId;
        this.zoneId = zoneId;
        // Addition runs before string concatenation, so index 0 becomes "1" and not "01".
        this.index = index + 1 + "";
    }
}
