/*
 * Holds group-purchase order data for an order. The constants name the group order status values
 * 2, 3 and 4.
 */
package com.synerel.sdk.address.model.entity;

public class Group {

	/**
	 * group订单状态
	 */
	public static final int GROUP_ORDER_STATUS_ING = 2;
	public static final int GROUP_ORDER_STATUS_SUCESS = 3;
	public static final int GROUP_ORDER_STATUS_FAIL = 4;
	
    public boolean isGroupOrder; // 是否Group下单
    public String grouponDetailLink;
    public String grouponId;  // group订单id
    public String shareId;   //分享id 
    public int amountIntoGroup;  // 门槛金额
    /**
     * Holds a group order status, named by the constants above.
     */
    public int groupBuyStatus; //group订单的状态
 

}
