/*
 * Serializable item model for one hot-word ranking list. isEnableType accepts only topType 0 or 1,
 * so any other list reports disabled.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.List;

public class V2GoodsHotWordRankingModel implements QuickItemModel.ItemModel, Serializable {
    public String topName;
    public int topType;
    public List<V2GoodsHotWordRankingItemModel> topList;

    public boolean isEnableType() {
        // 目前只处理这2个
        return topType == 0 || topType == 1;
    }
}
