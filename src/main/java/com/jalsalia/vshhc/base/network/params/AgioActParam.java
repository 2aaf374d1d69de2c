/*
 * Query fields for one page of activity products, filled in by the list request helper.
 */
package com.jalsalia.vshhc.base.network.params;

public class AgioActParam extends BaseRequest {
    public int start;
    public int limit;
    public String brandId;
    public String warehouse;
    public String sort; //排序
    public String sortId;
    public String userToken;
    public String topGids; //置顶商品
}
