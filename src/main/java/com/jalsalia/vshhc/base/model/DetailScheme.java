/*
 * A scheme holding a goods id and a brand id, both set by its only constructor.
 */
package com.jalsalia.vshhc.base.model;

/**
 * model 对应	FURT ==== goodsId, brandId
 */
public class DetailScheme extends Scheme {
	
	public String goodsId = null;
	public String brandId = null;
	
	public DetailScheme(String goodsId, String brandId) {
		super();
		this.goodsId = goodsId;
		this.brandId = brandId;
	}
	
}
