/*
 * Bundles three ad item lists and an index, which MainBestBrandHoler hands to its layout in one
 * call.
 */
package com.jalsalia.vshhc.sale.holder;

import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class BestBrandModel {
    public List<SalesADDataItem> bestBrandBgList;
    public List<SalesADDataItem> bestBrandLargeList;
    public List<SalesADDataItem> bestBrandSmallList;
    public int index;
}
