/*
 * Request parameters for activating a bonus code, built on the token-and-secret base;
 * ActivateBonusActivity fills in the code and warehouse, and leaves source, couponType and
 * favourableId unset.
 */
package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class PostActivateBonusParam extends VipBaseSecretParam
{
    /**
     * 红包码
     */
    public String codeBonus;

    /**
     * 仓库
     */
    public String warehouse;

    /**
     * 来源
     */
    public String source;

    /**
     * 优惠券类型
     */
    public String couponType;

    /**
     * 码包优惠信息的ID
     */
    public String favourableId;

}
