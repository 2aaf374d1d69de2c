/*
 * Data holder for one goods-list brand-wall entry: brand store number, slogan and two images.
 */
package com.jalsalia.vshhc.sale.model;

/**
 * 商品列表品牌墙数据
 */
public class GoodsBrandWall {
	public String brandStoreSn;

	/** 广告语 */
	public String title;

	/** 品牌纯白LOGO */
	public String brandWhiteLogo;

	/** 品牌氛围图 */
	public String brandAtmosphereUrl;
}
