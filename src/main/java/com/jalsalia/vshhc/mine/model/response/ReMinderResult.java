/*
 * Result wrapper whose payload is a ReMinderInfoModel lottery reminder.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.model.ReMinderInfoModel;

public class ReMinderResult extends BaseResult<ReMinderInfoModel>{
}
