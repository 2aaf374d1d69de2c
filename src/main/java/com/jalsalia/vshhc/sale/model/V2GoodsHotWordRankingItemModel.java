/*
 * Item model for one hot-word ranking entry, with display name, keyword, rank status, tag type and
 * image. jumpType picks the tap target through JumpType: 0 is a keyword search and 1 is the ad in
 * adInfo.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;

public class V2GoodsHotWordRankingItemModel implements QuickItemModel.ItemModel, Serializable {
    public String showName;
    public String keyword;
    public int rankStatus;
    /**
     * 标签类型
     * 1="HOT",2="NEW",3="PROMOTION",4="HOT&NEW"
     */
    public int tagType;
    public String image;
    public int topType;
    /**
     * 跳转类型
     */
    public int jumpType;
    /**
     * 广告
     */
    public SalesADDataItemV2 adInfo;

    public enum JumpType {
        SearchResult(0),// 搜索
        Ad(1); // 广告

        public int jumpType;

        JumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        /**
         * Scans both constants linearly. An unknown jumpType, such as 2, yields null, so callers
         * must handle null.
         */
        public static JumpType match(int jumpType) {
            for (JumpType jump : values()) {
                if (jump.jumpType == jumpType) {
                    return jump;
                }
            }
            return null;
        }
    }

}
