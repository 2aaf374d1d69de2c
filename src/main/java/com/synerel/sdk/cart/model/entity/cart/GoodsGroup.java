/*
 * Titled group of cart sizes with optional promotions; icon and title form a corner badge.
 */
package com.synerel.sdk.cart.model.entity.cart;

import android.text.TextUtils;

import java.util.List;

/**
 * 商品组的标题属性
 *
 */
public class GoodsGroup {
	public String icon;//talb的图标
	public String title;//talb的标题
	public List<FavActiveInfo> favActive;
	public boolean isHaitao;
	public boolean makeUp;
	public List<SizeInfo> sizeList;

	public List<SizeInfo> getSizeList() {

		return sizeList;
	}

	public void setSizeList(List<SizeInfo> sizeList) {
		this.sizeList = sizeList;
	}

	//判断是否展示角标
	public boolean hasSuperScript() {

		// False when either icon or title is null or empty, so the badge needs both.
		return !(TextUtils.isEmpty(icon) || TextUtils.isEmpty(title));
	}
}
