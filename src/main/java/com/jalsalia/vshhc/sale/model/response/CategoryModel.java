package com.jalsalia.vshhc.sale.model.response;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One goods category of the category lists and the filter box; subList holds its next level.
 * As a Parent of an expandable list its one child is the whole subList, shown as one grid.
 */
public class CategoryModel implements Serializable, QuickItemModel.ItemModel, Parent<List<CategoryModel>> {
    public String categoryId;
    public String name;
    public String imageURL;
    public List<CategoryModel> subList;

    @Override
    public List<List<CategoryModel>> getChildList() {
        return subList == null || subList.isEmpty() ? new ArrayList<>() : Collections.singletonList(subList);
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
