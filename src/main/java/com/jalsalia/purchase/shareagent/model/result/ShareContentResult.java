package com.jalsalia.purchase.shareagent.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;

/**
 * Result wrapper whose payload is one scene's share content.
 */
public class ShareContentResult extends BaseResult<ShareBean> {
}
