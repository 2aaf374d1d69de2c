/*
 * Groups a ranking's type, title and entries into one serializable list item.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.List;

public class V2GoodHotwordRankingModel implements QuickItemModel.ItemModel, Serializable{
    public int topType;
    public String topName;
    /**
     * Each entry carries its own topType, and nothing here checks that it matches this list's.
     */
    public List<V2GoodHotwordRankingItemModel> topList;

    /**
     * For example, a topType of 2 gives false.
     */
    public boolean isEnableType(){
        // only ranking types 0 and 1 are supported
        return topType == 0 || topType == 1;
    }
}
