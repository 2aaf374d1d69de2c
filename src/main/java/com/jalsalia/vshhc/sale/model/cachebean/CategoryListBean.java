/*
 * List item model wrapping one category list. The setter copies entries into the bean's own list
 * and never replaces it. So the getter always returns that same live instance, and null just
 * empties it.
 */
package com.jalsalia.vshhc.sale.model.cachebean;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryListBean implements QuickItemModel.ItemModel{
    private List<CategoryModel> categoryList = new ArrayList<>();

    public List<CategoryModel> getCategoryList(){
        return categoryList;
    }

    public void setCategoryList(List<CategoryModel> list){
        categoryList.clear();
        if (list!=null){
            categoryList.addAll(list);
        }
    }
}
