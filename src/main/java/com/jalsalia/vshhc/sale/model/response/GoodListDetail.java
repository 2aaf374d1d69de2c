/*
 * Serializable goods-list page holding a total count, the GoodList items and the PMSModel active
 * tips.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.jalsalia.vshhc.sale.model.GoodList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodListDetail implements Serializable {
	/**
	 *
	 * total : 0
	 * goodsDtoList : []
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * total is an int, so it starts at 0, matching the empty sample in the comment above.
	 */
	public int total;
	public List<GoodList> goodsDtoList;

	public ArrayList<PMSModel> activeTipList;
}
