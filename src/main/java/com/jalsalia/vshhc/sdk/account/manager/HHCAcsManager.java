/*
 * Keeps four strings (product id, schedule id, customer telephone and sale mode) in one lazily
 * created shared instance. setData writes all four at once, the getters read them back, and
 * clearData blanks them.
 */
package com.jalsalia.vshhc.sdk.account.manager;

public class HHCAcsManager {

    static HHCAcsManager mManager;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HHCAcsManager getInstance() {
        if (mManager == null) {
            mManager = new HHCAcsManager();
        }
        return mManager;
    }

    private String productId;
    private String scheduleId;
    private String customerTelephone;
    private String saleMode;

    private HHCAcsManager(){

    }

    public void setData(String productId, String scheduleId, String customerTelephone, String saleMode) {
        this.productId = productId;
        this.scheduleId = scheduleId;
        this.customerTelephone = customerTelephone;
        this.saleMode = saleMode;
    }

    public String getProductId() {
        return productId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public String getSaleMode() {
        return saleMode;
    }

    /**
     * Resets the fields to empty strings rather than null, so the getters return null only before
     * the first setData.
     */
    public void clearData() {
        this.productId = "";
        this.scheduleId = "";
        this.customerTelephone = "";
        this.saleMode = "";
    }
}
