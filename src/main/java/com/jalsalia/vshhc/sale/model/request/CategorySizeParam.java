/*
 * Category-size request fields on BaseParam, made Serializable so the whole parameter set can be
 * written out and restored as one object; every field is a string that starts null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.BaseParam;

import java.io.Serializable;

public class CategorySizeParam extends BaseParam implements Serializable{

    public String brandId;       // 品牌ID.
    public String brandStoreSn;
    public String hasStock;//是否有库存
    public String keyword;//搜索词
    public String cateIdThree;
    public String warehouse;
    public String exhibitionCateIdThree;
    public String cateNameTwo;
}
