/*
 * Serializable category node that holds child nodes of the same type in subCategories, so one
 * instance can hold a tree of any depth.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryListModel implements Serializable {

    public String categoryId;
    public String name;
    public String desc;
    public String imageURL;

    /**
     * Each child is itself a CategoryListModel, so code that walks the tree must recurse or loop
     * through each level.
     */
    public ArrayList<CategoryListModel> subCategories;
}
