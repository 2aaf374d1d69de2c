package com.jalsalia.purchase.shareagent.control.flow;

import android.content.Context;

/**
 * Opens the share sheet.
 */
public interface IShareAgentFlow {
    void startShare(Context context);
}
