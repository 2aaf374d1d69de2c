package com.jalsalia.vshhc.sdk.order.event;

/**
 * @describe 退货模块相关事件
 */
public class ReturnPostEvent {
}
