/*
 * Product detail holder with public fields; unlike most models in this package it is not
 * Serializable, though its inner description class is.
 */
package com.jalsalia.vshhc.sale.model;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;

import java.io.Serializable;
import java.util.List;

public class ProductDetail {

    public String agio;
    public String brandId;
    public String brandName;
    public String dcImageURL;
    public List<GoodDescription> descriptions;
    public String discount;
    public String favorite;
    public String gid;
    public String imagePrefixURL;
    public List<String> largeImage;
    public String marketPrice;
    public List<String> middleImage;
    public String name;
    public String jalsaliaPrice;
    public List<PMSModel> pmsList;
    public long sellTimeFrom;
    public long sellTimeTo;
    public boolean saleOut;

    public List<String> smallImage;
    public String pmsActivityTips;


    /**
     * Non-static inner class, so each instance needs an enclosing ProductDetail; Good.descriptions
     * holds this type, not the static V2GoodDetail one.
     */
    public class GoodDescription  implements Serializable{
        public String name;
        public String value;
    }
}
