/*
 * BaseResult specialised to carry a UserInfo as its payload.
 */
package com.synerel.sdk.checkout.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.checkout.model.UserInfo;

public class UserInfoResult extends BaseResult<UserInfo>{

}
