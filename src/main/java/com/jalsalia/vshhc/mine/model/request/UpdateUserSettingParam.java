/*
 * Request parameters carrying one integer goodsPushSwitch setting value.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.synerel.sdk.api.NewApiParam;

public class UpdateUserSettingParam  extends NewApiParam {
    public int goodsPushSwitch;
}
