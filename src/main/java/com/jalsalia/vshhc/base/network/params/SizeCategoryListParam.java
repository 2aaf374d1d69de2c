/*
 * Size category query filtered by category id, size type, brand and warehouse.
 */
package com.jalsalia.vshhc.base.network.params;

public class SizeCategoryListParam extends BaseRequest {
    public String catId;
    public String sizeType;
    public String brandId;
    public String warehouse;
}
