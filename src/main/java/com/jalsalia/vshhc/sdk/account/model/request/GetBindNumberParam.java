package com.jalsalia.vshhc.sdk.account.model.request;

import com.synerel.sdk.api.BaseParam;

/**
 * 绑定手机号码请求参数
 */
public class GetBindNumberParam extends BaseParam {

    /**
     * 账户名称
     */
    public String userName;

}
