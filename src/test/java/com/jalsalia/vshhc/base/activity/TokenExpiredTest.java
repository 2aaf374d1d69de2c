/*
 * Runs the token-expired path end to end against a local backend. The home is opened, a user signs
 * in, and a local receiver counts logout broadcasts. After the server revokes the token, a tap on
 * the cart tab must start the token-invalidate activity. Back must leave it open. Its cancel
 * button must finish it and start the home. The test then waits until exactly one logout has been
 * broadcast and the session reports no login.
 */
package com.jalsalia.vshhc.base.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A session the server has ended (the token revoked): the cart tab's request answers 90003, the token-expired screen
 * opens; back does nothing; closing it goes home and signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiredTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig signs in against this backend, so the field is set before the test calls signIn.
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void revokedTokenOpensTheScreenThatSignsOut() throws Exception {
        MainActivity main = AppRig.home();
        UserRig.signIn();
        // A one-element array lets the anonymous receiver change the count, since a captured local
        // must be effectively final.
        int[] logouts = {0};
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logouts[0]++;
            }
        }, SessionActionConstants.SESSION_LOGOUT);

        // The server ends the session (as signing out on another device does); the cart tab still sends the token.
        ApiCall.read(server, "/app/user/revoke_token/v1?token=" + Session.getUserEntity().getUserToken());
        main.findViewById(R.id.main_tab_cart).performClick();
        // The click only queues the screen's intent; building the activity from that intent lets
        // the test press its buttons.
        ActivityController<TokenInvalidateActivity> screen = Robolectric.buildActivity(TokenInvalidateActivity.class,
                AppRig.nextStarted(TokenInvalidateActivity.class)).setup();
        screen.get().onBackPressed();
        // Back must not finish the screen, so its button is the only way out.
        assertFalse(screen.get().isFinishing());

        screen.get().findViewById(R.id.token_invalidate_btn_cancel).performClick();
        assertTrue(screen.get().isFinishing());
        // The screen goes through its full teardown before the test looks for the home and the
        // logout.
        screen.pause().stop().destroy();
        AppRig.nextStarted(V2MainActivity.class);
        // A count other than exactly one never satisfies this wait, so a repeated logout broadcast
        // fails it as surely as a missing one.
        AppRig.until(() -> logouts[0] == 1 && !Session.isLogin());
    }
}
