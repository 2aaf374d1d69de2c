/*
 * Holds an address with an addressId and a list of entries, each pairing an orderId with an
 * orderSn, and reports whether a usable address id is present.
 */
package com.synerel.sdk.order.model.entity;

import android.text.TextUtils;

import java.util.ArrayList;

public class CreateOrderEntity {

    public Address address;
    public ArrayList<Entity> list;
    
    public static class Address {
        public String addressId;
    }

    public static class Entity {
        public String orderId;
        public String orderSn;
    }
    
    /**
     * False when address is null, or when its addressId is null or empty.
     */
    public boolean hasAddress() {
        return address != null && !TextUtils.isEmpty(address.addressId);
    }
}
