/*
 * Enters CpPage records and triggers CpEvent records, then reads every report the backend
 * replacement has stored at /backend/sdk/reports. Each report's extend field is a JSON string, and
 * page_id inside it ties a report to one page. This lets a test ignore reports that other tests'
 * screens queued. Records are queued and posted later, so reports() polls with the main looper
 * idled between reads. One test checks a page report followed by an event report that names the
 * page; the other checks that a page built with true stays unreported until its property is set.
 */
package com.synerel.sdk.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.statistics.config.CpConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Page and event records are queued and posted to the report endpoint, which keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StatisticsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // A new backend is started for every test and stopped after it.
        server = ApiCall.startBackend();
    }

    @After
    public void stop() {
        server.stop();
        // The same property is cleared in UserRig.stop, so the next test starts without it.
        System.clearProperty("vshhc.backend");
    }

    /**
     * The reports of the page with this id (the page's own and its events'), waited for until there are count of them.
     * Records that a screen of an earlier test queued may reach this test's backend late; they carry other page ids.
     */
    private JsonArray reports(String pageId, int count) throws Exception {
        // Polls at most 500 rounds of about 10 ms each. i == 0 forces one read even when count is
        // 0, which is how the other test checks that nothing arrived. If time runs out, it returns
        // whatever matched, so callers assert the size themselves.
        JsonArray reports = new JsonArray();
        for (int i = 0; i < 500 && (i == 0 || reports.size() < count); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            // The endpoint returns the full list on every read, so the matches are rebuilt from
            // scratch each round.
            reports = new JsonArray();
            for (JsonElement report : JsonParser.parseString(ApiCall.read(server, "/backend/sdk/reports")).getAsJsonArray()) {
                JsonElement extend = report.getAsJsonObject().get("extend");
                // Only an extend that is a string primitive is parsed as JSON; a missing or
                // non-string extend is skipped.
                JsonElement data = extend != null && extend.isJsonPrimitive() ? JsonParser.parseString(extend.getAsString()) : null;
                JsonElement id = data != null && data.isJsonObject() ? data.getAsJsonObject().get("page_id") : null;
                // Reports with no page_id, or with another page's id, are dropped.
                if (id != null && pageId.equals(id.getAsString())) {
                    reports.add(report);
                }
            }
        }
        return reports;
    }

    @Test
    public void pageThenEventArePostedAndTheEventCarriesThePage() throws Exception {
        // vipruid is static config and is set before entering, so the page record carries it.
        CpConfig.vipruid = "u1";
        CpPage page = new CpPage(CpConfig.page_prefix + "cart");
        CpPage.enter(page);
        // Waiting for the page's report before triggering the event lets the test read index 0 as
        // the page and index 1 as the event.
        reports(page.page_id, 1);
        CpEvent.trig(CpConfig.event_prefix + "checkout", "{\"n\":1}");

        JsonArray reports = reports(page.page_id, 2);
        assertEquals(2, reports.size());
        JsonObject pageReport = reports.get(0).getAsJsonObject();
        assertEquals("mobile.page.logger", pageReport.get("buryPointName").getAsString());
        JsonObject pageData = JsonParser.parseString(pageReport.get("extend").getAsString()).getAsJsonObject();
        assertEquals(CpConfig.page_prefix + "cart", pageData.get("page").getAsString());
        assertEquals("u1", pageData.get("vipruid").getAsString());

        JsonObject event = JsonParser.parseString(reports.get(1).getAsJsonObject().get("extend").getAsString()).getAsJsonObject();
        assertEquals(CpConfig.event_prefix + "checkout", event.get("activity").getAsString());
        assertEquals(page.page_id, event.get("page_id").getAsString());
        // The event's property JSON is carried as a string that still contains the "n" key.
        assertTrue(event.get("activity_propety").getAsString().contains("\"n\""));
    }

    @Test
    public void pageWaitingForItsPropertyIsRecordedOnlyWhenItIsSet() throws Exception {
        // The second argument makes this page wait for its property before it is recorded.
        CpPage page = new CpPage("page_detail", true);
        CpPage.enter(page);
        Thread.sleep(200);
        // After 200 ms and one read with count 0, no report for this page may exist.
        assertEquals(0, reports(page.page_id, 0).size());
        CpPage.property(page, "{\"goods\":\"g1\"}");
        JsonObject data = JsonParser.parseString(reports(page.page_id, 1).get(0).getAsJsonObject().get("extend").getAsString()).getAsJsonObject();
        // The page property set above comes back as the same string.
        assertEquals("{\"goods\":\"g1\"}", data.get("page_propety").getAsString());
    }
}
