package com.jalsalia.vchat2.callback;

import java.util.Map;

/**
 * The host app hears the chat's actions and page loads, for its statistics.
 */
public interface OnVchatActionListener {
    void onDoAction(String action, Map paramsMap);

    void onPageLoadAction(String action, Map paramsMap);
}
