/*
 * Extends the token-and-secret base parameters, adding a warehouse and a source.
 */
package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class GetActivatedBonusParam extends VipBaseSecretParam {

    /**
     * 仓库
     */
    public String warehouse;

    /**
     * 来源
     */
    public String source;
}
