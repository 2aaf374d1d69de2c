/*
 * A page extra holding username and ssid strings, plus mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

public class CheckRegisterExtra extends BaseExtra {

    /**
     * 注册用的字段
     */
    public String username;
    public String ssid;
}
