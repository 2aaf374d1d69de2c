/*
 * Identifies the order to delete by its order serial number.
 */
package com.jalsalia.vshhc.base.network.params;

public class OrderDeleteParam extends BaseRequest {

    public String ordersn;
}
