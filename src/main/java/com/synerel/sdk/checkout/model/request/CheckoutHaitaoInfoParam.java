/*
 * Holds the parameters of a Haitao checkout-info request in private fields that outside code can
 * only write through setters; vmoney is the one field that also has a getter. Construction copies
 * userSecret and userToken from the current session's user entity into the inherited fields. It
 * also seeds warehouse from the cart's stored value, so a new instance already carries credentials
 * and a default warehouse. Calling setWarehouse afterwards replaces that default before the
 * request is sent.
 */
package com.synerel.sdk.checkout.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;

public class CheckoutHaitaoInfoParam extends VipBaseSecretParam {
    private String goods;
    private String couponType;
    private String areaId;
    private String warehouse;
    private String payId;
    private String payType;
    private int vmoney;
    private String usePurse;
    private String brandCoupon;
    private String favourableId;
    private int goodsNum;

    /**
     * Reads the session on every construction; if getSession() or getUserEntity() returned null,
     * these dereferences would throw NullPointerException.
     */
    public CheckoutHaitaoInfoParam() {
        userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        warehouse = CartSupport.getWarehouse(BaseApplication.getAppContext());
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }


    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setFavourableId(String favourableId) {
        this.favourableId = favourableId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBrandCoupon(String brandCoupon) {
        this.brandCoupon = brandCoupon;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setUsePurse(String usePurse) {
        this.usePurse = usePurse;
    }

    /**
     * vmoney is the only field with a getter, so every other field is write-only from outside this
     * class.
     */
    public int getVmoney() {
        return vmoney;
    }

    public void setVmoney(int vmoney) {
        this.vmoney = vmoney;
    }
}
