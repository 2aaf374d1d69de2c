/*
 * A feedback category node with a code and a display name; childKinds nests subcategories into a
 * tree.
 */
package com.jalsalia.vshhc.mine.feedback.result;

import java.util.ArrayList;

public class FeedbackKind {

    /**
     * 分类编码
     */
    public String code;

    /**
     * 分类名字
     */
    public String name;

    /**
     * 子分类
     */
    public ArrayList<FeedbackKind> childKinds;

}
