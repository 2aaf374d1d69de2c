/*
 * Response shape holding the child areas of a level and the detail info for that level.
 */
package com.synerel.sdk.address.model.entity;

import java.util.List;

/**
 * 返回数据结构
 */
public class GetAreaLevelEntity {
    public List<AreaLevelItem> childList;
    public AreaLevelDetailInfo info;
}
