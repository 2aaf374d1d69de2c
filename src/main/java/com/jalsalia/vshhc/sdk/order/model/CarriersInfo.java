/*
 * One carrier entry with its code, plain and Chinese names, and a selection flag, usable as a list
 * adapter item.
 */
package com.jalsalia.vshhc.sdk.order.model;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

/**
 * 物流信息
 */
public class CarriersInfo extends BaseAdapterModel {

    /**
     * 物流Code
     */
    public String custNo;

    /**
     * 物流名
     */
    public String custName;

    public String custCnname;


    public boolean isSelected;
}
