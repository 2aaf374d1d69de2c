/*
 * Routes the chat entry to Chat2ActivityV2 when checkNewVersion returns true, otherwise to
 * Chat2ActivityV1, forwarding the launching intent's extras.
 */
package com.jalsalia.vchat2.app;

import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vchat2.app.v1.Chat2ActivityV1;
import com.jalsalia.vchat2.app.v2.Chat2ActivityV2;

public class Chat2Activity extends BaseControlActivity {
    private static final String TAG = "Chat2Activity";

    @Override
    protected Class<? extends FragmentActivity> switchTargetActivity() {
        return checkNewVersion() ? Chat2ActivityV2.class : Chat2ActivityV1.class;
    }
}
