/*
 * Result wrapper whose payload is a UserInfoModel with avatar and nickname.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.model.UserInfoModel;

public class UserPersonalInfoResult extends BaseResult<UserInfoModel> {
}
