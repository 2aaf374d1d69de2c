/*
 * List payload holding the payer records returned by the server.
 */
package com.synerel.sdk.payer.model.entity;

import com.synerel.sdk.payer.model.PayerModel;

import java.util.ArrayList;

public class PayerListEntity {
    public ArrayList<PayerModel> payIdcardList;
}
