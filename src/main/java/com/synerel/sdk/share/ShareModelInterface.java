/*
 * Implemented by anything that can hand out a ShareModel describing what to share.
 */
package com.synerel.sdk.share;

import com.synerel.sdk.share.model.ShareModel;

public interface ShareModelInterface {

    public ShareModel getShareModel();

}
