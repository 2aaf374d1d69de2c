/*
 * Request body carrying the user name whose existence requestCheckUsername checks.
 */
package com.jalsalia.vshhc.sdk.account.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class CheckUsernameParam extends BaseRequest {

    /**
     * 校验用户名
     */
    public String userName;

}
