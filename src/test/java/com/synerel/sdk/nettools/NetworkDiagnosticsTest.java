/*
 * With route statistics switched on, a failed call must show up in the reports the backend
 * replacement stores, with the right status, domain and URL. A NetworkMgr must pass a connectivity
 * broadcast on to a listener added after it began listening.
 */
package com.synerel.sdk.nettools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** With route statistics on, a failed API call is logged with its status; connectivity changes reach listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetworkDiagnosticsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ApiCall.startBackend();
        // Route statistics are switched on before each test, in the config that startBackend has
        // just installed.
        AQueryCallbackUtil.getConfig().enableRouteStatistics(true);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vshhc.backend");
    }

    @Test
    public void failedCallIsLoggedWithItsStatusAndHost() throws Exception {
        ApiCall.run(cb -> AQueryCallbackUtil.get("https://api.shop.example/neptune/missing/v1", new BaseParam(), BaseResult.class, cb));
        JsonObject log = null;
        // Reports reach the backend without waiting for the call, so the test polls up to 1000
        // times, 10 ms apart (about ten seconds), and rereads every stored report each time.
        for (int i = 0; i < 1000 && log == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            for (JsonElement e : JsonParser.parseString(ApiCall.read(server, "/backend/sdk/reports")).getAsJsonArray()) {
                if ("mobile.api.auto.logger".equals(e.getAsJsonObject().get("buryPointName").getAsString())) {
                    // The extend field is itself a JSON string and is parsed a second time; only
                    // auto-logger entries for this exact path match.
                    JsonObject data = JsonParser.parseString(e.getAsJsonObject().get("extend").getAsString()).getAsJsonObject();
                    if (data.get("request_url").getAsString().endsWith("/neptune/missing/v1")) {
                        log = data;
                    }
                }
            }
        }
        // The status is logged as a string, and the domain is the host part of the requested URL.
        assertEquals("404", log.get("status").getAsString());
        assertEquals("api.shop.example", log.get("domain").getAsString());
        assertEquals("https://api.shop.example/neptune/missing/v1", log.get("request_url").getAsString());
    }

    @Test
    public void connectivityChangeReachesListeners() {
        List<Boolean> seen = new ArrayList<>();
        NetworkMgr mgr = new NetworkMgr(BaseApplication.getAppContext());
        // Delayed notification is off, so one idle of the main looper is enough to deliver the
        // change.
        mgr.setDelayNotify(false);
        mgr.startListen();
        // The listener gets the connected flag, which must equal isConnected when checked, and it
        // is called exactly once.
        mgr.addNetworkListener((connected, info) -> seen.add(connected));
        BaseApplication.getAppContext().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, seen.size());
        assertEquals(mgr.isConnected(), seen.get(0));
        assertTrue(mgr.isListening());
    }
}
