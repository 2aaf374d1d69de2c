/*
 * Request parameter object extending NewApiParam with one public pid field.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.synerel.sdk.api.NewApiParam;

public class ClearUserInfoParam extends NewApiParam {
    public String pid;
}
