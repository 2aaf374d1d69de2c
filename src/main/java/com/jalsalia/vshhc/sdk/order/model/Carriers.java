/*
 * Holds the list of carriers that GetLogisticsListResult carries as its payload.
 */
package com.jalsalia.vshhc.sdk.order.model;

import java.util.List;

/**
 * 物流公司
 */
public class Carriers {


    public List<CarriersInfo> carriers;

}
