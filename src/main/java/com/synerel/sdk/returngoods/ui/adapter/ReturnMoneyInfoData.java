/*
 * Pairs a size id with a count of that size.
 */
package com.synerel.sdk.returngoods.ui.adapter;

public class ReturnMoneyInfoData {
    public String sizeId;
    public int sizeNum;

    public ReturnMoneyInfoData(String sizeId, int sizeNum) {
        this.sizeId = sizeId;
        this.sizeNum = sizeNum;
    }
}
