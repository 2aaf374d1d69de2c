/*
 * Looks up one order's detail by serial number and warehouse.
 */
package com.jalsalia.vshhc.base.network.params;

public class OrderDetailParam extends BaseRequest {

    public String ordersn;

    public String warehouse;
}
