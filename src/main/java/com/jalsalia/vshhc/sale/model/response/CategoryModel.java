package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.List;

/**
 * One goods category of the category lists and the filter box; subList holds its next level.
 */
public class CategoryModel implements Serializable, QuickItemModel.ItemModel {
    public String categoryId;
    public String name;
    public String imageURL;
    public List<CategoryModel> subList;
}
