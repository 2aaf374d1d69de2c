/*
 * Filter confirmation payload holding the chosen property filters and category filters as lists of
 * nested items, with hasData checking whether either list holds anything.
 */
package com.synerel.sdk.statisticsv2.activeparam;

import java.util.List;

/**
 * 筛选同步填充：
 */
public class ActiveFilterConfirmParam extends CpEventParam {
    public List<PropertyItem> properties;// 属性筛选结果
    public List<CategoryItem> categorys;// 分类筛选结果

    /**
     * True when at least one list is non-null and non-empty; both null or both empty gives false.
     */
    public boolean hasData() { // 是否有底层数据
        return !(properties == null || properties.isEmpty())
                || !(categorys == null || categorys.isEmpty());
    }

    /**
     * 属性筛选结果
     */
    public static class PropertyItem {
        public String propertyId;// 属性id
        public String propertyName;// 属性名称
        public List<String> propertyValueId;// 属性值id
        public List<String> propertyValue;// 属性值
    }

    /**
     * 分类筛选结果
     */
    public static class CategoryItem {
        public String categoryId;// 二级分类id
        public String categoryName;// 二级分类名称
    }
}
