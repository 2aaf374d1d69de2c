package com.jalsalia.purchase.shareagent.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.purchase.shareagent.model.entity.ShareSceneBean;

import java.util.List;

/**
 * Result wrapper whose payload is the list of share scenes.
 */
public class ShareSceneResult extends BaseResult<List<ShareSceneBean>> {
}
