/*
 * A single no-argument show contract for share dialogs.
 */
package com.jalsalia.vshhc.base.share;

public interface ISDKShareDialog {
    void show();
}
