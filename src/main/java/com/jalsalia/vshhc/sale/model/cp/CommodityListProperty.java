/*
 * Plain holder with a single public price_id string field and no behaviour.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class CommodityListProperty  {
    public String price_id;
}
