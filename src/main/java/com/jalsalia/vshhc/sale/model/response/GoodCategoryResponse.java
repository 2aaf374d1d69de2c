/*
 * Payload of V2GoodCategoryResult: a single list of CategoryModel entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class GoodCategoryResponse {
    public List<CategoryModel> list;
}
