package com.jalsalia.vshhc.sale.model.cp;

/**
 * All three fields are strings and stay null until assigned.
 */
public class BannerPropety {
    public String baoguang_id;//是否包含自然时段 1：包含 0：不包含
    public String baoguang_id1;//包含的自然时段
    public String  leixing_id;
}
