package com.synerel.sdk.acs.model.entity;

import java.io.Serializable;

/**
 * 常见问题的子类（问题列表的标题）
 */
public class AcsQuestionSubCateInfo implements Serializable {
    /**
     * 子类的ID
     */
    public String id;
    /**
     * 父级大类目的ID
     */
    public String pid;
    /**
     * 子类名称
     */
    public String content;
    /**
     * 所属的大类目（进入问题列表时设置）
     */
    public AcsQuestionCateInfo parentCate;
}
