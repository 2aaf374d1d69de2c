/*
 * Serializable stock result for one product: total stock, per-size entries and purchase limits,
 * with limits and the sold count kept as Strings.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 产品几个尺寸查询对象
 */
public class GoodStock implements Serializable {
    private static final long serialVersionUID = 1L;
    public String vSpuId;
    public String goodsId;
    public String gid;//产品id
    public int stock;
    public int obtainingMaxVipPoint;
    /**
     * Per-size data; null until assigned.
     */
    public ArrayList<SizeModel> sizes;
    public String ptype;//平台类型，0普通，1 JIT ， 2保税 ， 3国内直邮
    public String type;
    public String saled;//产品成交数
    public String buyNumMax;
    public String buyNumMin;
}
