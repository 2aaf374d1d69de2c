/*
 * Serializable item model for one top activity, with its ID, name, type, subtitle, rank, image and
 * goods list. DEFAULT_TOP_ID is a fixed ID string kept as a shared constant.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.List;

public class TopInfo implements Serializable, QuickItemModel.ItemModel {
    public static final String DEFAULT_TOP_ID = "topId_0_0";

    /**
     * 活动ID
     */
    public String topId;
    /**
     * 活动名
     */
    public String topName;
    /**
     * 类型
     */
    public String topType;
    public String topSubName;
    public List<V2Goods> goodsList;
    /**
     * 排序
     */
    public int rank;
    /**
     * 品牌图片
     */
    public String topGoodsImg;
    /**
     * 戳
     */
    public String goodsSubTitle;
}
