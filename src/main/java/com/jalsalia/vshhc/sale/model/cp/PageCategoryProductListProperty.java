/*
 * Plain holder of first- and third-level category ids and a display mode.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class PageCategoryProductListProperty {
    public String fenlei_id;//一级分类id
    public String fenlei3_id;//三级分类id
    public String weizhi_id;//1:专门展示一、二、三级分类列表  2:展示品牌列表
}
