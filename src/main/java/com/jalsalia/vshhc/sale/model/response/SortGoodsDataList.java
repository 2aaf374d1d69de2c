/*
 * One mixed feed entry whose type code decides which payload field matters. Two methods turn it
 * into row models for different lists. convertToGoodsList builds a BaseAdapterModel for all four
 * types, while convertToRecommendGoodsList builds a WrapperModel only for types 1 to 3. Both
 * return null when the payload for the type is missing or incomplete, so callers must skip nulls.
 * isTypeGoods looks only at the type code.
 */
package com.jalsalia.vshhc.sale.model.response;

import android.text.TextUtils;

import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;
import com.jalsalia.vshhc.sale.model.V2Goods;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

import java.io.Serializable;
import java.util.List;

public class SortGoodsDataList implements Serializable {
    public int type;//1,商品，2，海淘，3、广告，4、推荐词
    public V2Goods goods;
    public String goodsId;
    public SalesADDataItemV2 adInfoVo;
    public List<String> suggestKeywordList;

    /**
     * Picks the adapter view type from type, and for type 1 also from isCompact. For example, type
     * 1 with goods gives 8 when compact and 1 otherwise, type 2 gives 10, type 3 gives 9 and type
     * 4 gives 11. The data set is goods, adInfoVo or suggestKeywordList in turn. Any other type,
     * or a failed check, gives null.
     */
    public BaseAdapterModel convertToGoodsList(boolean isCompact) {
        if (type == 1 && goods != null) {//商品
            BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
            if (isCompact) {
                baseAdapterModel.setType(8);
            } else {
                baseAdapterModel.setType(1);

            }
            baseAdapterModel.setData(goods);
            return baseAdapterModel;
        } else if (type == 2 && goods != null) {//海淘
            BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
            baseAdapterModel.setType(10);
            baseAdapterModel.setData(goods);
            return baseAdapterModel;
        } else if (type == 3 && adInfoVo != null
                && !TextUtils.isEmpty(adInfoVo.getImageUrl())
                && adInfoVo.adValue != null
                && SalesAdType.match(adInfoVo.adValue.adType) != null) {//广告
            // This is reached only after short-circuit checks that null-check adInfoVo and adValue
            // before getImageUrl and adType are read. An ad with an empty image URL, or a type
            // SalesAdType.match does not recognise, is dropped.
            BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
            baseAdapterModel.setType(9);
            baseAdapterModel.setData(adInfoVo);
            return baseAdapterModel;
        } else if (type == 4 && suggestKeywordList != null) {//推荐词
            // Only null is rejected, so an empty keyword list still yields a type 11 model.
            BaseAdapterModel suggestModel = new BaseAdapterModel();
            suggestModel.setType(11);
            suggestModel.setData(suggestKeywordList);
            return suggestModel;
        }

        return null;
    }

    /**
     * Applies the same payload checks as convertToGoodsList but with codes 998, 1002 and 10001,
     * and with no compact variant. Type 4 keyword entries always return null here.
     */
    public WrapperModel convertToRecommendGoodsList() {
        if (type == 1 && goods != null) {//商品
            WrapperModel model = new WrapperModel();
            model.type = 998;
            model.data = goods;
            return model;
        } else if (type == 2 && goods != null) {//海淘
            WrapperModel model = new WrapperModel();
            model.type = 1002;
            model.data = goods;
            return model;
        } else if (type == 3 && adInfoVo != null
                && !TextUtils.isEmpty(adInfoVo.getImageUrl())
                && adInfoVo.adValue != null
                && SalesAdType.match(adInfoVo.adValue.adType) != null) {//广告
            WrapperModel model = new WrapperModel();
            model.type = 10001;
            model.data = adInfoVo;
            return model;
        }

        return null;
    }

    /**
     * Tests the type code only, so a type 1 or 2 entry with null goods returns true even though
     * both converters return null for it.
     */
    public boolean isTypeGoods() {
        return type == 1 || type == 2;
    }



}
