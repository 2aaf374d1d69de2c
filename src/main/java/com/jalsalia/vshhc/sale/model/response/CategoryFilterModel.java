/*
 * A serializable category entry with an id, a name and a goods count, usable as a quick list item
 * model. DEFAULT_CATEID is a fixed id string constant.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;

public class CategoryFilterModel implements Serializable, QuickItemModel.ItemModel {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_CATEID = "CategoryFilterModel_default_id";
	public String categoryId;
	public String categoryName;
	public int goodsCount;
}
