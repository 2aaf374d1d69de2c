/*
 * Extends the SDK BaseExtra with one extra string field, mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

public class BaseExtra extends com.synerel.sdk.base.BaseExtra {
    /**
     * 上一个页面的数据标识
     */
    public String mPageTag;
}
