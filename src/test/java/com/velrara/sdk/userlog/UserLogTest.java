/*
 * Checks which API statuses UserLogManager.postApiLog sends to the backend's API-log endpoint. A
 * 200 status must not appear there, while status -10241024 must arrive exactly once, carrying its
 * warehouse and, inside its message text, the province. Each test gets a backend and a fresh
 * Session; teardown stops the backend, clears vshhc.backend and passes null to registerSession.
 * Uploads are asynchronous, so the logs helper polls the endpoint and keeps only entries whose url
 * contains "userlog_test".
 */
package com.velrara.sdk.userlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.session.Session;
import com.velrara.sdk.userlog.manager.UserLogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The diagnostics page's log: a failed call (or the page's test entry) is uploaded to the API-log endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserLogTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ApiCall.startBackend();
        Session.init();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vshhc.backend");
        com.synerel.sdk.module.InternalModuleRegister.registerSession(null);
    }

    /**
     * The uploaded logs of this test's calls (their paths hold "userlog_test"), waited for until there are count of them.
     * A call that an earlier test's screen left running may log its failure to this test's backend late.
     */
    private JsonArray logs(int count) throws Exception {
        JsonArray logs = new JsonArray();
        // At most 500 rounds of about 10 ms, so roughly 5 s. If count is never reached, what was
        // found is returned and the caller's assertion fails.
        for (int i = 0; i < 500 && logs.size() < count; i++) {
            // Runs work posted to the main looper so uploads queued there can go out.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            // Rebuilt from the endpoint's full list each round, so no entry is counted twice.
            logs = new JsonArray();
            for (JsonElement log : JsonParser.parseString(ApiCall.read(server, "/backend/sdk/apilogs")).getAsJsonArray()) {
                // Entries without a url are skipped.
                if (log.getAsJsonObject().has("url") && log.getAsJsonObject().get("url").getAsString().contains("userlog_test")) {
                    logs.add(log);
                }
            }
        }
        return logs;
    }

    @Test
    public void eggsLogAndFailedCallsAreUploadedButSuccessesStayLocal() throws Exception {
        VipAPIStatus ok = new VipAPIStatus(200, "ok");
        ok.url("https://api.shop.example/neptune/userlog_test/v1");
        UserLogManager.postApiLog("广东省", "VIP_NH", ok);

        VipAPIStatus egg = new VipAPIStatus(-10241024, "这是彩蛋日志");
        egg.url("api.example/app/userlog_test/v1");
        UserLogManager.postApiLog("广东省", "VIP_NH", egg);

        JsonArray logs = logs(1);
        // Waits 200 ms after the first upload, then counts again. A late upload of the 200 status
        // would make this 2.
        Thread.sleep(200);
        assertEquals(1, logs(1).size());
        JsonObject log = logs.get(0).getAsJsonObject();
        // Gson's getAsString accepts a JSON number as well as a string, so this holds either way.
        assertEquals("-10241024", log.get("errorCode").getAsString());
        assertEquals("VIP_NH", log.get("warehouse").getAsString());
        // The province is not a field of its own. It is checked as JSON text inside the message.
        assertTrue(log.get("message").getAsString().contains("\"province\":\"广东省\""));
    }
}
