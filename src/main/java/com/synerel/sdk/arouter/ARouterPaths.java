package com.synerel.sdk.arouter;

/**
 * ARouter路由表
 */
public class ARouterPaths {

    /**
     * ARouter路由路径前缀
     */
    public static final String AROUTER_PREFIX = "/app/";

}
