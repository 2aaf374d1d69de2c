/*
 * Maps order status codes to display labels, and provides static checks over both Order and
 * OrderDetail. Each check reads the status code, payment type and status, the remaining hourglass,
 * or server flags. The OrderDetail overloads read order.order and orderOpStatus instead of the
 * flat fields. setStatusLocal, setCancelSuccessStatusLocal and setReturnSuccessStatusLocal change
 * an Order in place after a cancel or return, so later checks on that object see the new state
 * without a refetch.
 */
package com.synerel.sdk.order.model.entity;

public enum OrderStatus {
    /**
     * Each constant pairs a status code, stored as key and matched against order status fields,
     * with a display label, stored as value.
     */
    UNPAID_STATUS("0", "未支付订单"), 
	UNAUDIT_STATUS("1", "待审核订单"), 
	ORDER_ALREADY_AUDIT("10", "订单已审核"),
	// 订单未处理  
	UNDISPOSED_STATUS("11", "未处理"), 
	//商品调拨中   
	COMMODITY_ALLOCATION_STATUS("12", "商品调拨中"), 
	STOCKOUT_STATUS("13", "缺货"),
    /**
     *  订单发货失败
     */
	SHIPMENTS_FAILED_STATUS("14", "订单发货失败"),
    /**
     *  拣货中
     */
	ORDER_ALREADY_PICKING("20", "拣货中"),
	    /**
     *  已打包
     */
	ORDER_PACK("21", "已打包"),
	  /**
     *  已发货
     */
	ORDER_DELIVER_GOODS("22", "已发货"),
	ORDER_STATUS_23("23", "售后处理"),
	ORDER_STATUS_24("24", "售后未处理"),
	ORDER_ALREADY_SIGN("25", "已签收"),
	ORDER_STATUS_28("28", "订单重发"),
	ORDER_STATUS_45("45", "退款处理中"),
    /**
     *  退换货未处理
     */
	ORDER_STATUS_46("46", "退换货未处理"),
	/**
     *  修改退款资料
     */
	ORDER_STATUS_47("47", "修改退款资料"),
    /**
     *  退货异常处理中
     */
	ORDER_STATUS_51("51", "退货异常处理中"),
	ORDER_STATUS_52("52", "退款异常处理中"),
	/**
     *  退货未审核
     */
	ORDER_STATUS_53("53", "退货未审核"),
	/**
     *  退货已审核
     */
	ORDER_STATUS_54("54", "退货已审核"),
	ORDER_STATUS_55("55", "投递失败回访"), 
	/**
     *  上门取件
     */
	ORDER_STATUS_57("57", "上门取件"),
    /**
     *  已退货
     */
	ORDER_STATUS_59("59", "已退货"),
	ORDER_STATUS_70("70", "用户投递失败"), 
    /**
     *  超区返仓中
     */
	ORDER_STATUS_71("71", "超区返仓中"),
	ORDER_STATUS_72("72", "投递失败返仓中"),

    //取消单,总单被取消
	CANCEL_STATUS("97", "订单已取消"),
	//已完成
	COMPLETE_STATUS("60", "订单已完成"),
	//退单
    ORDER_RETURN("49","订单已退款");

	/**
	 * Status code. Every constant's key is distinct, so getValue(String) finds at most one match.
	 * A new constant reusing a key would never be returned if declared after the existing one.
	 */
	private String key;  
	/**
	 * Display label, returned by the instance getValue and by the static lookup.
	 */
	private String value;  
	// 构造方法  
	private OrderStatus(String vlaue, String name) {  
	// The first constructor argument becomes key and the second becomes value.
	this.key = vlaue;  
	this.value = name;  
	} 

	/**
	 * Static lookup from status code to label, sharing its name with the instance getter below.
	 */
	public static String getValue(String key) {  
	// Linear scan over values() in declaration order. A null or unknown key matches nothing and
	// yields null; for example, "99" gives null and "97" gives CANCEL_STATUS's label.
	for (OrderStatus o : values()) {  
	if (o.getKey().equals(key)) {  
	return o.value;  
	}  
	}  
	return null;  
	}  

	/**
	 * Does nothing when either argument is null; otherwise writes both the code and the label, so
	 * status and statusName stay in step.
	 */
	public static void setStatusLocal(Order order, OrderStatus status) {
		if(order == null || status == null){
			return;
		}
		order.status = status.getKey();
		order.statusName = status.getValue();
	}

	/**
	 * An order counts as unpaid only if it is not cancelled, is not pay-on-delivery, has time left
	 * and has payStatus equal to "0".
	 */
	public static boolean isUnPaid(Order order) {
		//已经取消了
		if(order == null){
			return false;
		}
		// The cancel and pay-on-delivery tests come first, so those orders return false before
		// getHourglass parses their hourglass.
		if(CANCEL_STATUS.getKey().equals(order.status)){
			return false;
		} 
		//货到付款
		if(PayTypeStatus.PAY_ON_DELIVERY_SATATUS.getKey().equals(order.payType)){
			return false;
		}
		//时间是否结束
		if(Long.parseLong(order.getHourglass())<=0){
			return false;
		}

		//状态
		if(UNPAID_STATUS.getKey().equals(order.payStatus)){
			// Reached only for a live order that is neither cancelled nor pay-on-delivery; the
			// result is then true only when payStatus equals UNPAID_STATUS's key "0".
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Same sequence as the Order overload, but it reads order.order, which must be non-null once
	 * order is, and uses this detail's timer through getHourglass.
	 */
	public static boolean isUnPaid(OrderDetail order) {
		//已经取消了
		if(order == null){
			return false;
		}
		if(CANCEL_STATUS.getKey().equals(order.order.orderStatus)){
			return false;
		}
		//货到付款
		if(PayTypeStatus.PAY_ON_DELIVERY_SATATUS.getKey().equals(order.order.payType)){
			return false;
		}
		//时间是否结束
		if(Long.parseLong(order.getHourglass())<=0){
			return false;
		}
		//状态
		if(UNPAID_STATUS.getKey().equals(order.order.payStatus)){
			return true;
		} else {
			return false;
		}
		
	}

	/**
	 * order must be non-null. Only a pay-on-delivery or paid order can qualify, and then its
	 * status decides.
	 */
	public static boolean isUnReceive(Order order){
		boolean isUnReceived = false;  

		//货到付款或已支付
		if(PayTypeStatus.PAY_ON_DELIVERY_SATATUS.getKey().equals(order.payType) || PayStatus.PAID_STATUS.getKey().equals(order.payStatus) ){
			// Statuses counted as not yet received are 10, 11, 12, 13, 14, 20, 21, 22, 0, 28 and
			// 71, plus 1 unless isPintuan is true. Any other status, such as 25
			// (ORDER_ALREADY_SIGN), leaves the result false.
			if(OrderStatus.ORDER_ALREADY_AUDIT.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.UNAUDIT_STATUS.getKey().equals(order.status) && !order.isPintuan()) {  //拼团 订单状态为  未审核
				// For example, a paid order with status "1" whose group has isGroupOrder true and
				// groupBuyStatus 3 skips this branch and returns false.
				isUnReceived = true;
			} else if(OrderStatus.UNDISPOSED_STATUS.getKey().equals(order.status)) {
				isUnReceived = true;
			} else if(OrderStatus.COMMODITY_ALLOCATION_STATUS.getKey().equals(order.status)) {
				isUnReceived = true;
			} else if(OrderStatus.STOCKOUT_STATUS.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.SHIPMENTS_FAILED_STATUS.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_ALREADY_PICKING.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_PACK.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_DELIVER_GOODS.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.UNPAID_STATUS.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_STATUS_28.getKey().equals(order.status)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_STATUS_71.getKey().equals(order.status)){
				isUnReceived = true;
			}
		}   
		return isUnReceived;
	}
	
	
	/**
	 * Same status list as the Order overload, but a null detail or nested order returns false.
	 * Status 1 qualifies here with no group-buy test, because the nested order carries no group.
	 */
	public static boolean isUnReceive(OrderDetail orderDetail){
		boolean isUnReceived = false;
		if(orderDetail == null || orderDetail.order == null){
			return false;
		}
		OrderDetail.Order order = orderDetail.order;
		if(PayTypeStatus.PAY_ON_DELIVERY_SATATUS.getKey().equals(order.payType) || PayStatus.PAID_STATUS.getKey().equals(order.payStatus) ){
			if(OrderStatus.ORDER_ALREADY_AUDIT.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.UNAUDIT_STATUS.getKey().equals(order.orderStatus)) {
				isUnReceived = true;
			} else if(OrderStatus.UNDISPOSED_STATUS.getKey().equals(order.orderStatus)) {
				isUnReceived = true;
			} else if(OrderStatus.COMMODITY_ALLOCATION_STATUS.getKey().equals(order.orderStatus)) {
				isUnReceived = true;
			} else if(OrderStatus.STOCKOUT_STATUS.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.SHIPMENTS_FAILED_STATUS.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_ALREADY_PICKING.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_PACK.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_DELIVER_GOODS.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.UNPAID_STATUS.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_STATUS_28.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			} else if(OrderStatus.ORDER_STATUS_71.getKey().equals(order.orderStatus)){
				isUnReceived = true;
			}
		}
		return isUnReceived;
	}
		
	/**
	 * True only for status "22"; a null order gives false.
	 */
	public static boolean isOnDelivery(Order order) {
		if(order==null){
			return false;
		}
		return OrderStatus.ORDER_DELIVER_GOODS.getKey().equals(order.status);
	}
	
	/**
	 * Compares the raw string, so a null status gives false.
	 */
	public static boolean isOnDelivery(String status) {
		return OrderStatus.ORDER_DELIVER_GOODS.getKey().equals(status);
	}		
	
	/**
	 * order must be non-null. When eligibleToCancelFlag is true, isUnPaid is not called, so the
	 * hourglass is only parsed for orders lacking that flag.
	 */
	public static boolean isCancelable(Order order) {
		return (order.eligibleToCancelFlag || isUnPaid(order))
				&& !order.canceledOrderFlag;
	}

	/**
	 * 返回订单是否可以取消
	 *
	 */
	public static boolean isCancelable(OrderDetail order) {
		// Relies only on the server's canCancel flag; status, payment and hourglass are not
		// consulted.
		if (order != null && order.orderOpStatus != null
				&& order.orderOpStatus.canCancel) {
			return true;
		} else {
			return false;
		}
	}
	

	// 布局中显示”该订单已取消，订单状态不能操作“
	public static boolean isCanceled(Order order) {
		// order must be non-null.
		return order.canceledOrderFlag;
	}
		
	// 布局中显示”该订单已取消，订单状态不能操作“
	public static boolean isCanceled(OrderDetail order) {
		// A null detail or nested order gives false.
		if (order != null&&order.order != null) {
			return order.order.canceledOrderFlag;
		} else {
			return false;
		}
	}
	
	// 获取订单状态显示
	public static String getDisplayOrderStatus(Order order) {
		// Returns the server's label as given, with no lookup in this enum; the same holds for the
		// OrderDetail overload.
		return order.statusName;
	}

	public static String getDisplayOrderStatus(OrderDetail order) {
		// order and order.order must both be non-null.
		return order.order.orderStatusName;
		
	}

	/**
	 * Returnable only when returns are allowed and none exists yet. For example, canBackOrder true
	 * with hasBackOrder true gives false.
	 */
	public static boolean isReturnable(Order order) {
		return order.canBackOrder && !order.hasBackOrder;
	}
		
	/**
	 * order and its orderOpStatus must be non-null.
	 */
	public static boolean isReturnable(OrderDetail order) {
		// 通过退货状态来判断是否可以退货
		return order.orderOpStatus.canReturn
				&& !order.orderOpStatus.hasBackOrder;
	}

	public static boolean isReturned(Order order) {
		return order.hasBackOrder;
	}
	/**
	 * orderOpStatus must be non-null.
	 */
	public static boolean isReturned(OrderDetail order) {
		return order.orderOpStatus.hasBackOrder;
	}

	
	/**
	 * Adds a null guard in front of isReturned.
	 */
	public static boolean hasOrderApplyedReturn(Order order) {
		if (order == null) {
			return false;
		} else {
			return isReturned(order);
		}
	}
	
	/**
	 * Only a null detail returns false here; orderOpStatus must be set for the isReturned call.
	 */
	public static boolean hasOrderApplyedReturn(OrderDetail order) {
		if (order == null) {
			return false;
		} else {
			return isReturned(order);
		}
	}

	/**
	 * order must be non-null.
	 */
	public static boolean isOrderPaid(Order order) {
		return PayStatus.PAID_STATUS.getKey().equals(order.payStatus);
	}
	
	public static boolean isOrderPaid(OrderDetail order) {
		// Null detail or nested order gives false rather than an exception.
		if(order != null && order.order != null && PayStatus.PAID_STATUS.getKey().equals(order.order.payStatus)){
			return true;
		} else {
			return false;
		}
	}
	

	/**
	 * Sets hasBackOrder, so isReturned becomes true and isReturnable false on this object.
	 */
	public static void setReturnSuccessStatusLocal(Order order) {
		if(order == null){
			return;
		}
		order.hasBackOrder = true;
	}

	/**
	 * Sets status "97" with its label and canceledOrderFlag, after which isCanceled, deleteable
	 * and isCancelable's negated flag all reflect the cancel, and isUnPaid returns false.
	 */
	public static void setCancelSuccessStatusLocal(Order order) {
		if(order == null){
			return;
		}
		setStatusLocal(order, OrderStatus.CANCEL_STATUS);
		order.canceledOrderFlag = true;
	}
	public String getKey() {
		return key;
	}

	/**
	 * Enum constants are single shared instances, so a new key here changes every later lookup and
	 * check that uses this constant.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Like setKey, this changes the label for every user of this constant.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 检测是否完成
	 */
	public static boolean isComplete(Order order) {
		// Status "60" (COMPLETE_STATUS) or "25" (ORDER_ALREADY_SIGN) counts as complete, and a
		// null order does not.
		return order != null && (COMPLETE_STATUS.getKey().equals(order.status) || ORDER_ALREADY_SIGN.getKey().equals(order.status));
	}
	/**
	 * 检测是否完成
	 */
	public static boolean isComplete(OrderDetail order) {
		// A null detail gives false, but a non-null detail must have a non-null order.
		return order != null && (COMPLETE_STATUS.getKey().equals(order.order.orderStatus) || ORDER_ALREADY_SIGN.getKey().equals(order.order.orderStatus));

	}
	/**
	 * 判断订单是否可以删除
	 */
	public static boolean deleteable(Order order) {

		// order must be non-null. It is deletable if canceledOrderFlag is set, if the status is
		// 60, 49 or 97, or if it is a group buy with groupBuyStatus 4, whatever its status.
		return isCanceled(order)||COMPLETE_STATUS.getKey().equals(order.status)||ORDER_RETURN.getKey().equals(order.status)|| CANCEL_STATUS.getKey().equals(order.status) || (order.group != null && order.group.groupBuyStatus == 4);
	}
	/**
	 * 判断订单是否可以删除
	 */
	public static boolean deleteable(OrderDetail order) {
		// No group-buy test here, since the nested order has no group. isCanceled guards nulls,
		// but the status reads need order.order to be non-null.
		return isCanceled(order)||COMPLETE_STATUS.getKey().equals(order.order.orderStatus)||ORDER_RETURN.getKey().equals(order.order.orderStatus)|| CANCEL_STATUS.getKey().equals(order.order.orderStatus);
	}

	/**
	 * 是否可以取消退货
	 */
	public static boolean isCanCancelReturn(Order order) {

		// True only for statuses 23, 24, 46, 51, 54 and 57; order must be non-null.
		if (ORDER_STATUS_23.getKey().equals(order.status) ||
				ORDER_STATUS_24.getKey().equals(order.status) ||
				ORDER_STATUS_46.getKey().equals(order.status) ||
				ORDER_STATUS_51.getKey().equals(order.status) ||
				ORDER_STATUS_54.getKey().equals(order.status) ||
				ORDER_STATUS_57.getKey().equals(order.status) ) {
			return true;

		}
		return false;
	}

	/**
	 * 检测是否是已拒收(已收货且使用了换货免拒收的按钮)
     */
	public static boolean isRejection(Order order) {
		// A null order gives false.
		return order != null && order.hasRejectOrder;

	}

	/**
	 * 检测是否是已拒收(已收货且使用了换货免拒收的按钮)
     */
	public static boolean isRejection(OrderDetail order) {
		return order != null && order.order!=null&&order.order.hasRejectOrder;

	}

	public static boolean isOrderAlreadyAudit(Order order) {
		// True only for status "10"; order must be non-null.
		return OrderStatus.ORDER_ALREADY_AUDIT.getKey().equals(order.status);
	}

}
