/*
 * Carries superscript entries from the goods info response, which GoodDetailManager parses into
 * the detail cache bean.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 * goods/get_goods_info
 *
 */
public class GoodInfoModel implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public List<HaitaoSuperScript> superScriptList;
    
}
