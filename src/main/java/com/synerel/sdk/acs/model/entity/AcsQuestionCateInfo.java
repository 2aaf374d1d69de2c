package com.synerel.sdk.acs.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 常见问题的大类目
 */
public class AcsQuestionCateInfo implements Serializable {
    /**
     * 大类目的ID
     */
    public String id;
    /**
     * 大类目名称
     */
    public String content;
    /**
     * 大类目下的子类
     */
    public List<AcsQuestionSubCateInfo> subLevel;
}
