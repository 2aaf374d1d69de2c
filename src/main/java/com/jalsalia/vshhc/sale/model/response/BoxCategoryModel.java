/*
 * Serializable category box grouping a category model with three child boxes, plus a title and
 * three message boxes.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

/**
 * 暂时只有3层
 */
public class BoxCategoryModel  implements Serializable {
    public CategoryModel model;
    public BoxChildModel child1;
    public BoxChildModel child2;
    public BoxChildModel child3;

    /**
     * 分组标题，以及按名称显示的三列（旧的分类盒子）
     */
    public String title;
    public BoxChildModel message1;
    public BoxChildModel message2;
    public BoxChildModel message3;
}
