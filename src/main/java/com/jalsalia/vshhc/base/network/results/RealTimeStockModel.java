/*
 * Serializable stock snapshot for one goods id with totals, shelf type, buy limits and a per-size
 * breakdown held in the nested Size type.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;
import java.util.ArrayList;

public class RealTimeStockModel implements Serializable {

    public String goodsId;
    public int type; // 商品类型
    public int stock;
    public int saled;
    public int ptype; // 上下架类型
    public ArrayList<Size> sizes; // 尺码
    /**
     * The buy limits are ints that default to 0 when the server leaves them out.
     */
    public int buyNumMin;
    public int buyNumMax;

    /**
     * Static nested type, so a Size can be built and serialized without an enclosing
     * RealTimeStockModel.
     */
    public static class Size implements Serializable {

        public String sn;
        public int type; // 商品类型
        public int stock;
        public int saled;
        public int ptype; // 上下架类型
        public String sizeId;
        public String name;
    }
}
