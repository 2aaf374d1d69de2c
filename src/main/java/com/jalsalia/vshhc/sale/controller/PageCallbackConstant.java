/*
 * Holds one static, globally shared callback slot through which a category filter value is passed
 * back to a page.
 */
package com.jalsalia.vshhc.sale.controller;

import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;

/**
 * 为 Page页面的回调
 *
 */
public class PageCallbackConstant {
	public static V2BoxCategoryActivity_Callback _v2BoxCategoryActivity_callback;
	
	public interface V2BoxCategoryActivity_Callback {
		public void onCallback(CategoryFilterValue categoryFilterValue);
	}
}
