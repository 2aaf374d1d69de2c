/*
 * Turns a flat list of ads into the ordered rows of the home feed. ArrayUtils.convert groups the
 * ads by key, and each block below reads its keys and appends WrapperModel rows. Each row is
 * tagged with an int type and carries a whole list, a fixed-size slice or a single ad; two of the
 * types also carry a backgroundAd. Sections with too few items add no row, so the result can be
 * empty.
 */
package com.jalsalia.vshhc.sale.help;

import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainDataParser {

    private MainDataParser() {
    }

    /**
     * Returns null when the input is null or cannot be grouped; otherwise a non-null list.
     */
    public static List<WrapperModel> parseV3(List<SalesADDataItemV2> beans) {
        if (beans == null) {
            return null;
        }
        Map<String, List<SalesADDataItemV2>> map = ArrayUtils.convert(beans);
        if (map == null) {
            return null;
        }
        // The order of the blocks below is the order of the rows: 1018, 1035, 1019, 1037, 1021,
        // 1038, 1022.
        List<WrapperModel> resultList = new ArrayList();

        // 轮播图
        if (map.get("1018") != null && map.get("1018").size() != 0) {
            WrapperModel wrapperModel = new WrapperModel();
            wrapperModel.setType(0);
            wrapperModel.setData(map.get("1018"));
            resultList.add(wrapperModel);
        }
        //金刚区
        // 金刚区为1035内容图 + 1036背景图
        List<SalesADDataItemV2> goldAreaPlaceHolderAdList = new ArrayList<>();
        if (map.get("1035") != null) {
            goldAreaPlaceHolderAdList.addAll(map.get("1035"));
        }
        //金刚区为底图固定为5个，不足5个不显示金刚区
        if (goldAreaPlaceHolderAdList.size() >= 5) {
            WrapperModel wrapperModel = new WrapperModel();
            wrapperModel.setType(1);
            wrapperModel.setData(goldAreaPlaceHolderAdList);
            List<SalesADDataItemV2> backgroundList = map.get("1036");
            if (backgroundList != null && backgroundList.size() != 0) {
                wrapperModel.backgroundAd = (backgroundList.get(0));
            }
            resultList.add(wrapperModel);
        }

        //doublegrigView  1019
        if (map.get("1019") != null) {
            List<SalesADDataItemV2> itemv2s = map.get("1019");
            // Each 1019 ad becomes its own type 5 row; the same type is reused for the 1022 ads at
            // the end.
            for (int index1 = 0; index1 < itemv2s.size(); index1++) {
                WrapperModel wrapperModel = new WrapperModel();
                wrapperModel.setType(5);
                wrapperModel.setData(itemv2s.get(index1));
                resultList.add(wrapperModel);
            }
        }

        // 成长钻(2个一行)  1037
        if (map.get("1037") != null && map.get("1037").size() != 0) {
            // Integer division drops an odd last ad: 5 ads give 2 rows, ads 0-1 and 2-3, and ad 4
            // is never shown. Each row's data is a subList view of the grouped list, not a copy.
            int groupCount = map.get("1037").size() / 2;
            for (int index = 0; index < groupCount; index++) {
                WrapperModel wrapperModel = new WrapperModel();
                wrapperModel.setType(2);
                wrapperModel.setData(map.get("1037").subList(index * 2, index * 2 + 2));
                resultList.add(wrapperModel);
            }
        }
        // 超级品牌（4个为一组） 1021
        if (map.get("1021") != null && map.get("1021").size() != 0) {
            // Groups of four: 10 ads give 2 rows, ads 0-3 and 4-7, and ads 8 and 9 are dropped;
            // with fewer than 4 ads no row is added.
            int groupCount = map.get("1021").size() / 4;
            for (int index = 0; index < groupCount; index++) {
                WrapperModel wrapperModel = new WrapperModel();
                wrapperModel.setType(3);
                wrapperModel.setData(map.get("1021").subList(index * 4, index * 4 + 4));
                resultList.add(wrapperModel);
            }
        }
        //10宫格位置，1038内容图 + 1039背景图
        List<SalesADDataItemV2> podElevenGridAdList = new ArrayList<>();
        if (map.get("1038") != null) {
            podElevenGridAdList.addAll(map.get("1038"));
        }
        //10宫格不足4个不显示
        if (podElevenGridAdList.size() >= 4) {
            WrapperModel wrapperModel = new WrapperModel();
            wrapperModel.setType(4);
            wrapperModel.setData(podElevenGridAdList);
            List<SalesADDataItemV2> backgroundList = map.get("1039");
            if (backgroundList != null && backgroundList.size() != 0) {
                wrapperModel.backgroundAd = (backgroundList.get(0));
            }
            resultList.add(wrapperModel);
        }

        //doublegrigView  1022
        if (map.get("1022") != null) {
            for (SalesADDataItemV2 dataItemV2 : map.get("1022")) {
                WrapperModel wrapperModel = new WrapperModel();
                wrapperModel.setType(5);
                wrapperModel.setData(dataItemV2);
                resultList.add(wrapperModel);
            }
        }
        return resultList;
    }
}
