/*
 * Holds the point summary amounts as strings, each defaulting to "0" so an unset field still
 * formats as zero; the list adapter compares total against "0" to decide whether its detail group
 * shows.
 */
package com.synerel.sdk.point.model.entity;

/**
 * 积分汇总
 */
public class PointSummary {

    /**
     * Kept as strings; the adapter's comma formatting works character by character, not on numeric
     * value.
     */
    private String total = "0";
    private String usable = "0";
    private String freeze = "0";
    private String expire = "0";
    private String used = "0";


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsable() {
        return usable;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
