/*
 * Collects the inputs of one search, such as the keyword, ad or hotkey data, goods types, tag id
 * and statistics page, through a fluent Builder. The Builder writes into a single SearchParam that
 * it creates itself, and build() returns that same object. Fields never set stay null.
 */
package com.jalsalia.vshhc.base.network.params;

import android.content.Context;

import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.synerel.sdk.statisticsv2.CpPageV2;

/**
 * A search to start: the keyword and where it came from. The context is the screen that starts
 * it (a search result screen reruns the search in place).
 */
public class SearchParam {
    /**
     * Set only by the Builder's constructor, so every built param carries the context given there.
     */
    public Context context;
    public String keyword;
    public SalesADDataItemV2 neigouAd;
    public HotkeyDataWrapper hotkeyAdData;
    public String hotkey;
    public String goodsType;
    public String originGoodsType;
    public String ptpTagId;
    public CpPageV2 pageV2;

    public static class Builder {
        /**
         * This is the one object every setter writes into and build() returns. Calling a setter
         * after build() changes the object already returned, and calling build() twice gives the
         * same instance.
         */
        private final SearchParam param = new SearchParam();

        public Builder(Context context) {
            param.context = context;
        }

        /**
         * Each setter stores its argument as given, null included, and returns this Builder so
         * calls can be chained.
         */
        public Builder keyword(String keyword) {
            param.keyword = keyword;
            return this;
        }

        public Builder neigouAd(SalesADDataItemV2 neigouAd) {
            param.neigouAd = neigouAd;
            return this;
        }

        public Builder hotkeyAdData(HotkeyDataWrapper hotkeyAdData) {
            param.hotkeyAdData = hotkeyAdData;
            return this;
        }

        public Builder hotkey(String hotkey) {
            param.hotkey = hotkey;
            return this;
        }

        public Builder goodsType(String goodsType) {
            param.goodsType = goodsType;
            return this;
        }

        public Builder originGoodsType(String originGoodsType) {
            param.originGoodsType = originGoodsType;
            return this;
        }

        public Builder ptpTagId(String ptpTagId) {
            param.ptpTagId = ptpTagId;
            return this;
        }

        public Builder pageV2(CpPageV2 pageV2) {
            param.pageV2 = pageV2;
            return this;
        }

        public SearchParam build() {
            return param;
        }
    }
}
