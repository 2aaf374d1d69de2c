package com.jalsalia.vshhc.sale.model.cp;

/**
 * Both ids are strings, so "0000" must be set as text.
 */
public class TabPropety{
    //专享tab页
    public String tab_id;//一级分类Id0000 代表全部
    public String tab1_id;//二级级分类Id0000 代表全部
}
