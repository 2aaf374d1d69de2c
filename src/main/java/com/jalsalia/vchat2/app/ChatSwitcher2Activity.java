/*
 * Routes the chat-switcher entry to ChatSwitcher2ActivityV2 when checkNewVersion returns true,
 * otherwise to ChatSwitcher2ActivityV1. The check runs off the main thread, and the intent extras
 * go along.
 */
package com.jalsalia.vchat2.app;

import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vchat2.app.v1.ChatSwitcher2ActivityV1;
import com.jalsalia.vchat2.app.v2.ChatSwitcher2ActivityV2;

public class ChatSwitcher2Activity extends BaseControlActivity {

    private static final String TAG = "ChatSwitcher2Activity";

    @Override
    protected Class<? extends FragmentActivity> switchTargetActivity() {
        /*判断升级版的SDK具体情况*/
        if(checkNewVersion()){
            return ChatSwitcher2ActivityV2.class;
        }else {
            return ChatSwitcher2ActivityV1.class;
        }
    }
}
