/*
 * Holds one welfare section's data: a title ad, lists of double-column and single-column ads, and
 * goods lists keyed by string. Both lists start empty; the goods map starts null.
 */
package com.jalsalia.vshhc.sale.holder;

import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WelfareModel {
    public SalesADDataItem titleADDataItem;
    public List<SalesADDataItem> welfareDoubleModel;
    public List<SalesADDataItem> welfareSingleModel;
    public Map<String, List<GoodList>> goodListModel;

    public WelfareModel() {
        welfareDoubleModel = new ArrayList<>();
        welfareSingleModel = new ArrayList<>();
    }

}
