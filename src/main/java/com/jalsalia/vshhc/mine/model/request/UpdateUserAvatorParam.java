/*
 * Request parameters with public nickName and avatorBase64 string fields, on top of NewApiParam.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.synerel.sdk.api.NewApiParam;

public class UpdateUserAvatorParam extends NewApiParam {
    public String nickName;
    public String avatorBase64;
}
