/*
 * Serializable wrapper holding either an ad item or a hot-word ranking item, with one constructor
 * for each.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class HotkeyDataWrapper implements Serializable {
    public SalesADDataItemV2 salesADDataItemV2;
    public V2GoodsHotWordRankingItemModel hotword;

    public HotkeyDataWrapper(SalesADDataItemV2 salesADDataItemV2) {
        this.salesADDataItemV2 = salesADDataItemV2;
    }

    public HotkeyDataWrapper(V2GoodsHotWordRankingItemModel hotword) {
        this.hotword = hotword;
    }

    /**
     * Returns the ad description when an ad is set, otherwise the hot word's display name, and an
     * empty string when neither is set.
     */
    public String getText(){
        if (salesADDataItemV2 != null){
            return salesADDataItemV2.adDesc;
        }else if (hotword != null){
            return hotword.showName;
        }
        return "";
    }
}
