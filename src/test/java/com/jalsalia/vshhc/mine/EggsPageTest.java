/*
 * Drives the hidden diagnostics page end to end against a backend server started for each test.
 * The path runs boot, the Mine tab, eight header taps, then the page's upload button, and ends by
 * reading the backend's api log for the uploaded entry. start brings up the server and marks the
 * app as a returning user before any activity is built; stop shuts the server down.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.HHCEggsActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.api.ApiCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The hidden diagnostics page: eight taps on the Mine header open it; its button uploads the diagnostics log. */
@RunWith(RobolectricTestRunner.class)
public class EggsPageTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        AppRig.returningUser(app);
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    @Test
    public void eightHeaderTapsOpenItAndItsLogIsUploaded() throws Exception {
        Robolectric.buildActivity(BootActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRig.nextStarted(MainActivity.class)).setup().get();
        main.switchFragment("MineTag");
        AppRig.until(() -> main.findViewById(R.id.mine_layout) != null);
        View header = main.findViewById(R.id.mine_layout);
        // Cleared so the null check after seven taps sees only activities that the taps themselves
        // started.
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < 7; i++) {
            header.performClick();
        }
        assertNull(shadowOf(app).getNextStartedActivity());  // seven taps are not enough
        header.performClick();

        // The eighth tap started the page; it is built from the intent that tap produced.
        HHCEggsActivity eggs = Robolectric.buildActivity(HHCEggsActivity.class, AppRig.nextStarted(HHCEggsActivity.class)).setup().get();
        assertEquals("所在分仓: VIP_BJ", ((TextView) eggs.findViewById(R.id.warehouse)).getText().toString());
        assertEquals("版本:1.1.0", ((TextView) eggs.findViewById(R.id.version)).getText().toString());  // the manifest's versionName
        eggs.findViewById(R.id.send_userlog).performClick();
        JsonObject[] logs = {null};
        AppRig.until(() -> {  // the egg's log; a call an earlier test left running may log its failure here too
            try {
                for (JsonElement e : JsonParser.parseString(ApiCall.read(server, "/backend/sdk/apilogs")).getAsJsonArray()) {
                    // The upload is recognised by its error code among all logged calls; if
                    // several match, the loop keeps the last one.
                    if ("-10241024".equals(e.getAsJsonObject().get("errorCode").getAsString())) {
                        logs[0] = e.getAsJsonObject();
                    }
                }
            } catch (Exception e) {
                // A failed read or parse fails the test at once instead of being retried as "not
                // yet".
                throw new AssertionError(e);
            }
            return logs[0] != null;
        });
        JsonObject log = logs[0];
        assertEquals("VIP_BJ", log.get("warehouse").getAsString());  // the start-up answer keeps the chosen area's warehouse
        // Runs whatever the click left queued on the main looper before the server is stopped.
        ShadowLooper.idleMainLooper();
    }
}
