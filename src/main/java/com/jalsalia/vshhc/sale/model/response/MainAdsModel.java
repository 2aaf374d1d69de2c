/*
 * Payload of MainAdsResult grouping SalesADDataItemV2 ads into hot, top and promote lists.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;

public class MainAdsModel {
    public ArrayList<SalesADDataItemV2> hotAdList;
    public ArrayList<SalesADDataItemV2> topAdList;
    public ArrayList<SalesADDataItemV2> promoteAdList;
    public ActAd actAd;

    /**
     * ActAd nests a further pair of top and bottom ad lists under the actAd field.
     */
    public static class ActAd{
        public ArrayList<SalesADDataItemV2> actTopAdList;
        public ArrayList<SalesADDataItemV2> actBottomAdList;
    }
}
