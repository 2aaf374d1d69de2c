package com.jalsalia.purchase.shareagent.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * The common fields of every share request, made as the signed-in user.
 */
public class ShareBaseParam extends VipBaseSecretParam {
}
