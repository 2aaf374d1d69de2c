package com.jalsalia.vshhc.sdk.order.model;

/**
 * 物流列表的一条信息数据
 */
public class LogisticsListModel {
}
