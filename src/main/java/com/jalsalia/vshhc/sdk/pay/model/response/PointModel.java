/*
 * One points entry: an order number and its points, both kept as text.
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

public class PointModel {
    public String orderSn;
    public String point;
}
