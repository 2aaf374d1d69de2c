/*
 * Callback that receives the Engine type code of the channel a share went to.
 */
package com.jalsalia.vshhc.base.share;

public interface IShareListener {
    void onShare(int type);
}
