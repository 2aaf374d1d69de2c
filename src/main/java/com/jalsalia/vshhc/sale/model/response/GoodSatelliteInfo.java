/*
 * Serializable side data for a goods item: customer telephone, sale mode and brand store sn.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class GoodSatelliteInfo implements Serializable {
    public String customerTelephone;
    public String saleMode;
    public String productBrandStoreSn;

}
