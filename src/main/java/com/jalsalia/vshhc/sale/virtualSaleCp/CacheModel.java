/*
 * Plain record of product, size, brand and category fields that FileCache stores as JSON through
 * Gson under a caller-chosen key.
 */
package com.jalsalia.vshhc.sale.virtualSaleCp;

public class CacheModel {

    /**
     * G_* values are for gType and C_* values are for cType; both sets use 1, so only the field
     * tells them apart.
     */
    public static final int G_NORMAL_TYPE = 0;
    public static final int G_CATEGORY_TYPE = 1;
    public static final int C_FILTER_TYPE = 1;
    public static final int C_ADVERT_TYPE = 2;

    public String productId;

    public String sizeId;

    public String brandId;

    public int gType;

    public int cType;

    /**
     * Gson builds the object with its no-argument constructor, so these fields stay "" when the
     * stored JSON does not include them.
     */
    public String categoryOneName = "";

    public String categoryThreeName = "";

    public String liebiaomingcheng = "";

    public String totalPathLeght;

    public String lastPathsName;

    /**
     * Only some fields are printed; brandId, liebiaomingcheng and the path fields are left out.
     */
    @Override
    public String toString() {
        return "CacheModel{" +
                "sizeId='" + sizeId + '\'' +
                ", productId='" + productId + '\'' +
                ", gType=" + gType +
                ", cType=" + cType +
                ", categoryOneName='" + categoryOneName + '\'' +
                ", categoryThreeName='" + categoryThreeName + '\'' +
                '}';
    }
}
