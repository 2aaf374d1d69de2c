/*
 * Serializable holder of the ad place, ad, channel and page ids that led to a product list, with a
 * fixed serialVersionUID.
 */
package com.jalsalia.vshhc.sale.model.cp;

import java.io.Serializable;

public class CommodityListOrigin implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ad_place_id; // 上级广告位ID
    public String ad_id;  // 广告ID
    public String frame_id; // 上级频道ID
    public int origin_id;  // 上级页面的id
}
