/*
 * Serializable product snapshot for a history entry, with prices and discount as Strings;
 * HistorySizeInfo holds it as productInfo and reads sizeName from it.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class HistoryGoodsModel implements Serializable {

    public String id;
    public String image;
    public String smallImage;
    public String name;
    public String title;
    public String brandId;
    public String brandName;
    public String sizeName;
    public String sizeId;
    public String litterImage;
    public String squareImage;
    public String marketPrice;
    public String jalsaliaPrice;
    public String discountPrice;
    public String agio;
    public boolean isHaitao;
    public String state;
    public String icon;

}
