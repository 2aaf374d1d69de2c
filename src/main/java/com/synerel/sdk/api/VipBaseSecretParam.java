package com.synerel.sdk.api;

import com.synerel.sdk.base.utils.VipAPISecret;

/**
 * A BaseParam for calls made as the signed-in user: the token is sent, the secret signs.
 */
public class VipBaseSecretParam extends BaseParam {

    @VipAPISecret
    public String userSecret;

}
