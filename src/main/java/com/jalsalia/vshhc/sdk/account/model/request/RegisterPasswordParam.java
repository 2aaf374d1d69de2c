/*
 * Request body pairing a user name with a password, built on BaseRequest like the other params
 * here.
 */
package com.jalsalia.vshhc.sdk.account.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class RegisterPasswordParam extends BaseRequest {

    /**
     * 用户名
     */
    public String userName;

    /**
     * 密码
     */
    public String password;

}
