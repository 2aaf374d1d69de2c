/*
 * Holds one entry of a hot-keyword ranking list as a serializable quick-list item. The nested
 * JumpType turns the raw jumpType code into a named destination kind.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;

public class V2GoodHotwordRankingItemModel implements QuickItemModel.ItemModel, Serializable{
    public int topType;
    public String image;
    public String keyword;
    public String showName;
    public int jumpType;
    public int rankStatus;
    public int tagType;
    public SalesADDataItemV2 adInfo;

    public enum JumpType {
        SearchResult(0),
        Ad(1);

        public int jumpType;

        JumpType(int jumpType){
            this.jumpType = jumpType;
        }

        public static JumpType match(int jumpType){
            for (JumpType t: values()){
                if(t.jumpType == jumpType){
                    return t;
                }
            }
            // Any code other than 0 or 1 gives null, so callers must handle an unknown jump type
            // before switching on it.
            return null;
        }
    }
}
