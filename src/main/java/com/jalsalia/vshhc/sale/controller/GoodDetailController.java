/*
 * Static helpers for the goods detail screen that keep no state of their own. Two of them open web
 * pages: the size guide through an explicit Intent carrying a SpecialWebViewExtra, and the
 * purchase instructions through HHCCommonWebActivity. The other two copy server models into a
 * GoodDetailCacheBean supplied by the caller. parseGoodDetailInfo merges in a fixed pattern: some
 * fields overwrite only when the new value is present, while others always overwrite, so calling
 * it twice on the same bean can keep older values for the guarded fields.
 */
package com.jalsalia.vshhc.sale.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalsalia.vshhc.base.activity.SpecialWebViewActivity;
import com.jalsalia.vshhc.base.model.page.SpecialWebViewExtra;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sale.model.Good;
import com.jalsalia.vshhc.sale.model.GoodDetail;
import com.jalsalia.vshhc.sale.model.GoodInfoModel;
import com.jalsalia.vshhc.sale.model.cachebean.GoodDetailCacheBean;

public class GoodDetailController {

    /**
     * 跳到尺码说明界面
     */
    public static void gotoSizePage(Context context, SpecialWebViewExtra extra) {
        Intent intent = new Intent();
        // The extra is stored under the key key_intent_data, and a reader of this Intent must use
        // that same key.
        intent.setClass(context, SpecialWebViewActivity.class);
        intent.putExtra("key_intent_data", extra);
        context.startActivity(intent);
    }

    /**
     * 跳到购买说明界面
     */
    public static void gotoInstructionPage(Context context, String url, String from) {
        HHCCommonWebActivity.startCommonWebActivity(context, url, from);
    }

    /**
     * 保存商品信息
     */
    public static void parseGoodDetailInfo(GoodDetail goodDetail, GoodDetailCacheBean goodDetailCacheBean) {
        // When goodDetail is null, the bean is never touched; in every other case the bean must be
        // non-null.
        if (goodDetail != null) {
            goodDetailCacheBean.favoriteBrand = goodDetail.favoriteBrand;
            goodDetailCacheBean.canReturnGoods = goodDetail.canReturnGoods;
            // Each object and list field below is copied only when present, so a null in the new
            // detail keeps the value already cached.
            if (goodDetail.activeTipList != null) {
                goodDetailCacheBean.pmsList = goodDetail.activeTipList;
            }
            if (goodDetail.brandDetail != null) {
                goodDetailCacheBean.brandInfoModel = goodDetail.brandDetail;
            }
            if (goodDetail.eximType != null) {
                goodDetailCacheBean.eximType = goodDetail.eximType;
            }
            // Everything from here on, including detail-level fields such as sizes, stockType and
            // labelList, is copied only when goods is non-null.
            if (goodDetail.goods != null) {
                Good good = goodDetail.goods;
                // Each string is copied only when non-empty; for example, a cached name "A"
                // meeting a new empty name stays "A".
                if(!TextUtils.isEmpty(good.gid)) {
                    goodDetailCacheBean.gid = good.gid;
                }
                if(!TextUtils.isEmpty(good.name)) {
                    goodDetailCacheBean.name = good.name;
                }
                if(!TextUtils.isEmpty(good.brandId)) {
                    goodDetailCacheBean.brandId = good.brandId;
                }
                if(!TextUtils.isEmpty(good.brandName)) {
                    goodDetailCacheBean.brandName = good.brandName;
                }
                if(!TextUtils.isEmpty(good.jalsaliaPrice)) {
                    goodDetailCacheBean.jalsaliaPrice = good.jalsaliaPrice;
                }
                if(!TextUtils.isEmpty(good.marketPrice)) {
                    goodDetailCacheBean.marketPrice = good.marketPrice;
                }
                if (null != good.smallImage) {
                    goodDetailCacheBean.smallImage = good.smallImage;
                }
                if (null != good.middleImage) {
                    goodDetailCacheBean.middleImage = good.middleImage;
                }
                if (null != good.largeImage) {
                    goodDetailCacheBean.largeImage = good.largeImage;
                }
                if (!TextUtils.isEmpty(good.sizeTableHtml)) {
                    goodDetailCacheBean.sizeTableHtml = good.sizeTableHtml;
                }
                if(!TextUtils.isEmpty(good.sizeMappingPicture)) {
                    goodDetailCacheBean.sizeMappingPicture = good.sizeMappingPicture;
                }
                if(!TextUtils.isEmpty(good.agio)) {
                    goodDetailCacheBean.agio = good.agio;
                }
                if (null != good.descriptions) {
                    goodDetailCacheBean.descriptions = good.descriptions;
                }
                // brandId is copied a second time under the same condition as above, so the result
                // is the same value.
                if(!TextUtils.isEmpty(good.brandId)) {
                    goodDetailCacheBean.brandId = good.brandId;
                }
                if(!TextUtils.isEmpty(good.sn)) {
                    goodDetailCacheBean.sn = good.sn;
                }
                if (!TextUtils.isEmpty(good.vSpuId)) {
                    goodDetailCacheBean.vSpuId = good.vSpuId;
                }
                if (!TextUtils.isEmpty(good.dcImageURL)) {
                    goodDetailCacheBean.dcImageURL = good.dcImageURL;
                }
                if (null != good.dcImageURLs) {
                    goodDetailCacheBean.dcImageURLs = good.dcImageURLs;
                }
                if (!TextUtils.isEmpty(good.brandCnName)) {
                    goodDetailCacheBean.brandCnName = good.brandCnName;
                }
                if (!TextUtils.isEmpty(good.brandEnName)) {
                    goodDetailCacheBean.brandEnName = good.brandEnName;
                }
                if (!TextUtils.isEmpty(good.deliveryTime)) {
                    goodDetailCacheBean.deliveryTime = good.deliveryTime;
                }
                // Only a positive date replaces the cached one; zero or a negative value keeps the
                // old date.
                if (0 < good.targetDeliveryDate) {
                    goodDetailCacheBean.targetDeliveryDate = good.targetDeliveryDate;
                }
                // From here on, fields are assigned without checks, so a null or default value in
                // the new data replaces what was cached.
                goodDetailCacheBean.brandStoreSn = good.brandStoreSn;
                goodDetailCacheBean.hiTao = good.hiTao;
                goodDetailCacheBean.offShelf = good.offShelf;
                goodDetailCacheBean.sellTimeTo = good.sellTimeTo;
                goodDetailCacheBean.sellTimeFrom = good.sellTimeFrom;
                goodDetailCacheBean.saleOut = good.saleOut;
                goodDetailCacheBean.makeUp = good.makeUp;
                // brandInfoModel is assigned again without a check, so a null brandDetail clears
                // it here even though the guarded copy above skipped it.
                goodDetailCacheBean.brandInfoModel = goodDetail.brandDetail;
                goodDetailCacheBean.stockType = goodDetail.stockType;
                goodDetailCacheBean.goodSatelliteInfo = goodDetail.goodSatelliteInfo;
                goodDetailCacheBean.goodsBrandStoreInfo = goodDetail.goodsBrandStoreInfo;
                goodDetailCacheBean.goodsBrandInfo = goodDetail.goodsBrandInfo;
                goodDetailCacheBean.isAgioGoods = goodDetail.isAgioGoods;
                goodDetailCacheBean.agioActInfo = goodDetail.agioActInfo;
                goodDetailCacheBean.sizes = goodDetail.sizes;
                goodDetailCacheBean.independent = good.independent;
                goodDetailCacheBean.labelList = goodDetail.labelList;
                goodDetailCacheBean.isFixedPrice = good.isFixedPrice;
                goodDetailCacheBean.isPriceMarkUp = good.isPriceMarkUp;
                goodDetailCacheBean.jumpBrandId = good.jumpBrandId;
                goodDetailCacheBean.priceMarkTips = good.priceMarkTips;
                goodDetailCacheBean.goodsCateId1 = good.goodsCateId1;
                goodDetailCacheBean.saleState = good.saleState;
                goodDetailCacheBean.color = good.color;

                // Both stock fields change together and only when goodsStock is present;
                // goodStocks takes the stock's own sizes, which are separate from the sizes copied
                // above.
                if (null != goodDetail.goodsStock) {
                    goodDetailCacheBean.stock = goodDetail.goodsStock;
                    goodDetailCacheBean.goodStocks = goodDetail.goodsStock.sizes;
                }

                goodDetailCacheBean.discountPrice = good.discountPrice;
            }
        }
    }

    /**
     * superScriptList is copied only when the list is non-empty and its first element is non-null;
     * otherwise the bean keeps its previous list.
     */
    public static void parseGoodHaitaoInfo(GoodInfoModel model, GoodDetailCacheBean goodDetailCacheBean) {
        if (model != null && model.superScriptList != null && model.superScriptList.size() > 0 && model.superScriptList.get(0) != null) {
            goodDetailCacheBean.superScriptList = model.superScriptList;

        }
    }

}
