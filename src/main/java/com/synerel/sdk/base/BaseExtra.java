/*
 * Serializable so it can travel as an intent or bundle extra.
 */
package com.synerel.sdk.base;

import java.io.Serializable;

public class BaseExtra implements Serializable {

    /**
     * 源页面标记，用于页面间跳转时携带上源页面数据
     */
    public String mOriginPage;
}
