/*
 * Grid block data whose goods arrive as a JSON string in sysGoodsList. The same string is parsed
 * on demand into Goods or EdlpGoods entries, depending on which getter is called.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainCombineGridData {
    public String sysContentSubTitle;

    private String sysGoodsList;

    public static class Goods {
        public String sysContentGoodsId;
        public String sysContentShowInfo;
        public String sysImgCover;
    }

    public static class EdlpGoods {
        public String sysContentGoodsId;
        public String sysImgGoodsImg;
        public String sysContentPrice;
        public String sysImgCover;
        public String sysContentTitle;
        public String sysContentPmsMsg;
    }

    /**
     * Parses sysGoodsList afresh on every call; a null or empty string, or any parse exception,
     * yields a new empty list.
     */
    public List<Goods> getGoodsList(){
        if (!TextUtils.isEmpty(sysGoodsList)){
            try {
                Type type = new TypeToken<List<Goods>>(){}.getType();
                return new Gson().fromJson(sysGoodsList, type);
            }catch (Exception e){

            }
        }
        return new ArrayList<>();
    }
    /**
     * Collects goods ids in list order; the null branch only matters if Gson returns null, for
     * example for a JSON null literal.
     */
    public List<String> getGoodsIds(){
        List<Goods> goodsList = getGoodsList();
        if (goodsList != null){
            List<String> list = new ArrayList<>();
            for (Goods goods : goodsList){
                list.add(goods.sysContentGoodsId);
            }
            return list;
        }
        return null;
    }

    /**
     * Same parsing as getGoodsList but maps each element to EdlpGoods, so fields missing from the
     * JSON stay null.
     */
    public List<EdlpGoods> getEdlpGoodsList(){
        if (!TextUtils.isEmpty(sysGoodsList)){
            try {
                Type type = new TypeToken<List<EdlpGoods>>(){}.getType();
                return new Gson().fromJson(sysGoodsList, type);
            }catch (Exception e){

            }
        }
        return new ArrayList<>();
    }

}
