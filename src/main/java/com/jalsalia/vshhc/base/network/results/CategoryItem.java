/*
 * Names a category together with the names of its subcategories.
 */
package com.jalsalia.vshhc.base.network.results;

import java.util.ArrayList;

public class CategoryItem {

    public String name;

    public ArrayList<String> subCategoryNames;
}
