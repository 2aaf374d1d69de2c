/*
 * Exposure payload for goods seen in a list: goods ids accumulate through add in call order,
 * isEmpty reports whether any id was added, and area wraps three page areas.
 */
package com.synerel.sdk.statisticsv2.activeparam;

import com.synerel.sdk.statisticsv2.CpPageV2;

import java.util.ArrayList;
import java.util.List;

public class ActiveListGoodsExposureParam extends CpEventParam {
    /**
     * Created with the object, so add and isEmpty find a list unless this public field is
     * reassigned.
     */
    public List<String> read_goods_path = new ArrayList<>();  // 商品id的路径列表（商品id1/商品id2/商品id3/商品id4/商品id5）
    public Area area;   // 读商品的区域（搜索虚位词）
    public String searchKeyword;    // 搜索关键词

    public void add(String goods) {
        read_goods_path.add(goods);
    }

    public boolean isEmpty() {
        return read_goods_path.isEmpty();
    }

    /**
     * 搜索虚位词
     */
    public static class Area {
        public CpPageV2.Area area_one;
        public CpPageV2.Area area_two;
        public CpPageV2.Area area_three;

        public Area(CpPageV2.Area areaOne, CpPageV2.Area areaTwo, CpPageV2.Area areaThree) {
            this.area_one = areaOne;
            this.area_two = areaTwo;
            this.area_three = areaThree;
        }
    }

}
