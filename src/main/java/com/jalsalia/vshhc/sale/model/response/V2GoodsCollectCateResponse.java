/*
 * Wraps list, a list of CategoryFilterModel entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class V2GoodsCollectCateResponse {

    public List<CategoryFilterModel> list;
}
