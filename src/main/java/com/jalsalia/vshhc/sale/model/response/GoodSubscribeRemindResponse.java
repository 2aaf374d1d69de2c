/*
 * Carries one field, the integer goodsFavStatus.
 */
package com.jalsalia.vshhc.sale.model.response;

public class GoodSubscribeRemindResponse {
    public int goodsFavStatus;
}
