/*
 * Collects list goods as they are shown and uploads one list-goods-exposure event per post call,
 * holding only goods IDs not uploaded before. Goods are kept in insertion order, and every
 * uploaded ID is remembered until clean(), so repeated posts after scrolling report only newly
 * added items. Optional page areas and a search keyword stored through the setters are attached to
 * each upload.
 */
package com.jalsalia.vshhc.sale.exposure;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveListGoodsExposureParam;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ListGoodsExposure {
    private volatile static ListGoodsExposure instance;

    // 已曝光的id
    Set<String> postResultMap = new HashSet<>();

    // 使用LinkedHashMap存储，保证顺序不变
    LinkedHashMap<String, V2Goods> goodsMap = new LinkedHashMap<>();

    String searchKeyword;

    CpPageV2.Area areaOne;
    CpPageV2.Area areaTwo;
    CpPageV2.Area areaThree;

    public void clean() {
        goodsMap.clear();
        postResultMap.clear();
    }

    public void add(V2Goods goods) {
        if (goods != null) {
            System.out.println("曝光埋点调试：add goodsId : " + goods.goodsId);

            // Re-adding an existing goodsId replaces the object but keeps its first position in
            // the order.
            goodsMap.put(goods.goodsId, goods);
        }
    }

    public void post(CpPageV2 cpPage) {
        post(cpPage, areaOne,areaTwo,areaThree);
    }

    /**
     * Example: after add(A), add(B) and a post, A and B are uploaded; after add(C), the next post
     * sends only C. With nothing new, the method returns before uploading.
     */
    public void post(CpPageV2 cpPage, CpPageV2.Area areaOne, CpPageV2.Area areaTwo, CpPageV2.Area areaThree) {
        ActiveListGoodsExposureParam param = new ActiveListGoodsExposureParam();

        List<String> list = new ArrayList<>();

        // 遍历需要上报的gooodsId
        for (V2Goods goods : goodsMap.values()) {
            // 历史未曝光过的列表商品，才去上报
            if (!postResultMap.contains(goods.goodsId)) {
                list.add(goods.goodsId);
                param.add(goods.goodsId);
            }
        }

        // 不需要上报，就不上报了
        if (param.isEmpty()) {
            System.out.println("曝光埋点调试：参数为空" + TextUtils.join(",", list));
            return;
        }

        // 设置了任一pageArea时才上报area
        if (areaOne != null || areaTwo != null || areaThree != null) {
            param.area = new ActiveListGoodsExposureParam.Area(areaOne, areaTwo, areaThree);
        }

        param.searchKeyword = searchKeyword;

        StatisticsV2.getInstance().uploadCpEventV2(cpPage, CpEventV2.list_goods_exposure, param);

        // IDs are marked as exposed after the upload is handed to StatisticsV2, so the next post
        // skips them.
        if(list.size() != 0) {
            // 把已经上报的id加入已曝光list中
            postResultMap.addAll(list);
        }

        System.out.println("曝光埋点调试：已曝光的postResultMap: " + TextUtils.join(",", postResultMap));
    }

    public void post(Context context) {
        // Resolves the current page for the context through StatisticsV2, then uses the stored
        // areas.
        post(StatisticsV2.getInstance().getCpPageV2(context), areaOne,areaTwo,areaThree);
    }

    public void setArea(CpPageV2.Area areaOne, CpPageV2.Area areaTwo, CpPageV2.Area areaThree) {
        this.areaOne = areaOne;
        this.areaTwo = areaTwo;
        this.areaThree = areaThree;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
