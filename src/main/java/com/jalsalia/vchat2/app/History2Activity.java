/*
 * Routes the history entry to History2ActivityV2 when checkNewVersion returns true and to
 * History2ActivityV1 otherwise, forwarding the launching intent's extras.
 */
package com.jalsalia.vchat2.app;

import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vchat2.app.v1.History2ActivityV1;
import com.jalsalia.vchat2.app.v2.History2ActivityV2;

public class History2Activity extends BaseControlActivity {
    private static final String TAG = "History2Activity";

    @Override
    protected Class<? extends FragmentActivity> switchTargetActivity() {
        return checkNewVersion() ? History2ActivityV2.class : History2ActivityV1.class;
    }
}
