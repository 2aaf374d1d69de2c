/*
 * Pairs a list of area entries for address editing with the detail of the region or final street
 * level.
 */
package com.synerel.sdk.address.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑地址-区域信息
 */
public class AreaLevelInfo implements Serializable {
    public List<AreaLevelItem> list; // 地址列表
    public AreaLevelDetailInfo info; // 给的大区信息/最后一级街道信息/其它jason节点

}
