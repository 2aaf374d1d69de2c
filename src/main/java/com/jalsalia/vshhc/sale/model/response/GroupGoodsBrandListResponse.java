/*
 * Wraps brandList, a list of GroupGoodsBrandInfo entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class GroupGoodsBrandListResponse {

    public List<GroupGoodsBrandInfo> brandList;
}
