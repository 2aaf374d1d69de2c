/*
 * Response payload holding the integer goodsPushSwitch value returned for user settings.
 */
package com.jalsalia.vshhc.mine.model.response;

public class GetUserSettingResponse {
    public int goodsPushSwitch;

}
