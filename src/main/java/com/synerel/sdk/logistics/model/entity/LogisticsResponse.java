/*
 * Response body holding the list of logistics tracking records for orders.
 */
package com.synerel.sdk.logistics.model.entity;

import java.util.List;

public class LogisticsResponse {
    /**
     * 物流信息列表
     */
    public List<Logistics> orderTracks;
}
