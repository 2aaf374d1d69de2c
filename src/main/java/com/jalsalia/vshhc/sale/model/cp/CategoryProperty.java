/*
 * Serializable holder of public fields for a category-page visit: a type id, a list name, a home
 * source, and category names.
 */
package com.jalsalia.vshhc.sale.model.cp;

import java.io.Serializable;

public class CategoryProperty implements Serializable{
    public int leixing_id;//1001-分类页筛选时的业态
    public String liebiaomingcheng="";//其他请传空,
    public int shouyelaiyuan;//分类二级点进去时的首页来源
    public String categoryThreeName;//分类二级点进去时的三级分类名
    public String categoryOneName;//分类二级点进去时的一级分类名
}
