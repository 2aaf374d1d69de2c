package com.jalsalia.vchat2.app.v1;

import com.jalsalia.vchat2.app.v2.ChatSwitcher2ActivityV2;

/**
 * The screen the gray check picks when the new container is not granted. The first container is
 * not in this SDK any more, so the page opens in the current one.
 */
public class ChatSwitcher2ActivityV1 extends ChatSwitcher2ActivityV2 {
}
