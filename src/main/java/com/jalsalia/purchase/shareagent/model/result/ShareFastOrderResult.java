/*
 * Result type whose payload, through the SDK's generic base result, is a list of fast-order share
 * beans.
 */
package com.jalsalia.purchase.shareagent.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.purchase.shareagent.model.entity.ShareFastOrderBean;

import java.util.List;

public class ShareFastOrderResult extends BaseResult<List<ShareFastOrderBean>> {
}
