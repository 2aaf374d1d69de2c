/*
 * Holds the category list shared by CategoryListResult and V2CategoryListResult.
 */
package com.jalsalia.vshhc.base.network.results;

import java.util.List;

public class CategoryResponse {
    public List<CategoryListModel> list;
}
