/*
 * Holds one product's detail response: goods, brand and brand-store info, stock, sale-activity
 * data, labels, sizes and related tips. GoodDetailResult carries it as the detail request's
 * payload, and GoodDetailManager puts it into a Bundle as a Serializable and reads it back to skip
 * a refetch, so each field's type has to be serializable for that save to work.
 */
package com.jalsalia.vshhc.sale.model;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.jalsalia.vshhc.base.network.results.AgioActInfo;
import com.jalsalia.vshhc.sale.model.response.BrandInfoModel;
import com.jalsalia.vshhc.sale.model.response.GoodSatelliteInfo;
import com.jalsalia.vshhc.sale.model.response.GoodsBrandInfo;
import com.jalsalia.vshhc.sale.model.response.GoodsBrandStoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页实体类
 *
 */
public class GoodDetail implements Serializable {

    // 商品信息
    public Good goods;

    // 品牌信息
    public GoodsBrandInfo goodsBrandInfo;

    // 品牌商信息
    public GoodsBrandStoreInfo goodsBrandStoreInfo;

    // 商品库存
    public GoodStock goodsStock;

    // 是否可退货
    public boolean canReturnGoods;

    // 是否收藏品牌
    public boolean favoriteBrand;

    // 商品是否是特卖
    public boolean isAgioGoods;

    public AgioActInfo agioActInfo;

    public List<Label> labelList;

    // 是否是预售的商品
    public int stockType;

    // 跨境商品的跨境类型  不为空的时候是跨境商品
    public String eximType;

    public ArrayList<SizeNumberRange> sizes;

    public BrandInfoModel brandDetail;

    public List<PMSModel> activeTipList;

    public GoodSatelliteInfo goodSatelliteInfo;
}
