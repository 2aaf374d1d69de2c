/*
 * Holds router path strings for the two category box activity versions.
 */
package com.jalsalia.vshhc.sdk.arouter;

public class ARouterCustomPaths {
    /**
     * 分类盒子V1 路径
     */
    public static final String PATH_CATEGORY_BOX = "/app/activity/category_box";
    /**
     * 分类盒子V2 路径
     */
    public static final String PATH_CATEGORY_BOX_V2 = "/app/activity/category_box_v2";
}
