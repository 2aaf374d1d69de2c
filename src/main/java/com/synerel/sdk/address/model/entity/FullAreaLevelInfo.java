/*
 * Holds the root area level item together with its detail info as one combined result.
 */
package com.synerel.sdk.address.model.entity;

public class FullAreaLevelInfo {
    /**
     * 根节点
     */
    public AreaLevelItem root;
    /**
     * 具体信息， 可以判断是否为底层
     */
    public AreaLevelDetailInfo info;
}
