/*
 * Page extra that adds goodsId, sizeId and a hasAgreePermission flag to what BaseExtra carries.
 */
package com.jalsalia.vshhc.base.model.page;

public class V2GoodsDetailExtra extends BaseExtra {

    public String goodsId;
    public String sizeId;

    public boolean hasAgreePermission;

}
