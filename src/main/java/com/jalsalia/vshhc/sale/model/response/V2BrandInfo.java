/*
 * Serializable brand record for the V2 API.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class V2BrandInfo implements Serializable{

    public String brandId;          // 品牌ID.
    public String brandStoreSn;
    public String brandLogo;
    public String brandShowName;            // 品牌名称
    public String brandCnName;
    public String brandEnName;

    /**
     * Returns brandStoreSn, so here the brand sn and the brand store sn are the same value.
     */
    public String getBrandSn() {
        return brandStoreSn;
    }
}
