/*
 * Wraps categoryList, a list of RecommendCategoryModel entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class RecommendCategoryResponse {

    public List<RecommendCategoryModel> categoryList;
}
