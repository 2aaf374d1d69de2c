/*
 * Checks the SDK's request path end to end: params go through AQueryCallbackUtil.get and the
 * OkHttp net API to the backend replacement. ApiCall.run waits for onSuccess or onFailed. The
 * startup answer is then stored in StartUpInfoConfiguration, which drives AB-test checks, fees,
 * the white list and the values read back later. Failure cases cover an unknown path and a stopped
 * server. The VCSP plugin is checked separately for its per-request timeout.
 */
package com.synerel.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.plugin.network.VCSPDefaultNetworkPluginImp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** Requests built from a *Param go through AQueryCallbackUtil and the OkHttp net API to the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpClientTest {
    /**
     * Binds the generic result to VersionResp, so onSuccess receives the parsed startup answer as
     * a VersionResp.
     */
    public static class StartupResult extends BaseResult<VersionResp> {
    }

    private BackendServer server;

    @Before
    public void start() throws Exception {
        // startBackend also sets the vshhc.backend property and installs the OkHttp net API on
        // this bare BaseApplication; stop clears the property again.
        server = ApiCall.startBackend();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vshhc.backend");
    }

    @Test
    public void startupConfigIsParsedStoredAndDecidesAbTests() throws Exception {
        BaseParam param = new BaseParam();
        param.marsCid = "device-1";
        param.deliveryAreaId = "440106";
        // ApiCall.run idles the main looper, up to 10 s, until one of the callbacks has run, and
        // returns the call with data or failure filled in.
        ApiCall call = ApiCall.run(cb -> AQueryCallbackUtil.get("https://api.shop.example/neptune/startup/v1", param, StartupResult.class, cb));
        VersionResp resp = (VersionResp) call.data;
        assertNotNull(resp);
        assertEquals("VIP_NH", resp.warehouse);

        StartUpInfoConfiguration config = StartUpInfoConfiguration.getInstance();
        // Storing the answer is what makes hasInit true and feeds the AB-test, return-fee and
        // white-list getters below.
        config.setVersionResp(resp);
        assertTrue(config.hasInit());
        assertTrue(config.abTestCheck("ABT-3"));   // every user is in the tested group
        assertFalse(config.abTestCheck("ABT-32")); // no user is
        assertFalse(config.abTestCheck("ABT-99")); // a test the user takes no part in
        assertEquals("10", config.getReturnFee());
        assertTrue(config.getWhiteList().contains("shop.example"));
    }

    @Test
    public void storedStartupConfigIsReadBeforeTheNewOneComes() throws Exception {
        ApiCall call = ApiCall.run(cb -> AQueryCallbackUtil.get("https://api.shop.example/neptune/startup/v1", new BaseParam(), StartupResult.class, cb));
        StartUpInfoConfiguration.getInstance().setVersionResp((VersionResp) call.data);

        // The anonymous subclass gives a second instance beside the singleton, so the two values
        // below can only come from what setVersionResp stored and initStoreData reads.
        StartUpInfoConfiguration fresh = new StartUpInfoConfiguration() { };
        assertFalse(fresh.hasInit());
        fresh.initStoreData(BaseApplication.getAppContext());
        assertTrue(fresh.isShowVipPoint());
        assertEquals(60, fresh.getCartClearTimeAfterExitBackend());
    }

    @Test
    public void failedRequestReachesOnFailedWithItsStatus() throws Exception {
        ApiCall call = ApiCall.run(cb -> AQueryCallbackUtil.get("https://api.shop.example/neptune/no_such/v1", new BaseParam(), StartupResult.class, cb));
        assertNull(call.data);
        // An unknown path reaches onFailed with the HTTP status as its code and the requested URL,
        // while data stays null.
        assertEquals(404, call.failure.getCode());
        assertEquals("https://api.shop.example/neptune/no_such/v1", call.failure.getUrl());
    }

    @Test
    public void unreachableServerGivesTheNetworkErrorStatus() throws Exception {
        // Stopping the server first makes the request fail to connect. The SDK reports this as
        // code -101 with its network error message, not as an HTTP status.
        server.stop();
        ApiCall call = ApiCall.run(cb -> AQueryCallbackUtil.get("https://api.shop.example/neptune/startup/v1", new BaseParam(), StartupResult.class, cb));
        assertEquals(-101, call.failure.getCode());
        assertEquals("网络异常！", call.failure.getMessage());
    }

    @Test
    public void whiteListAdmitsOnlyListedHostsOverWebSchemes() throws Exception {
        VersionResp resp = new VersionResp();
        // White-list entries are held encrypted with the native white-list key; in tests that key
        // is the value ShadowSoConstants returns.
        resp.h5ShareWhitelist = java.util.Collections.singletonList(
                com.synerel.sdk.utils.DesEncrypt.encrypt("shop.example", SoConstants.nativeWhilelistKey(BaseApplication.getAppContext())));
        StartUpInfoConfiguration.getInstance().setVersionResp(resp);
        assertTrue(com.synerel.sdk.startup.WhileList.isInWhiteList("https://m.shop.example/act?id=1"));
        // A subdomain of a listed host passes. A host that merely begins with the listed name does
        // not pass, and neither does a non-web scheme.
        assertFalse(com.synerel.sdk.startup.WhileList.isInWhiteList("https://shop.example.evil.example/"));
        assertFalse(com.synerel.sdk.startup.WhileList.isInWhiteList("javascript://m.shop.example/"));
    }

    @Test
    public void whiteListAdmitsAListedPageWhoseQueryHoldsAnEncodedSpace() throws Exception {
        VersionResp resp = new VersionResp();
        resp.h5ShareWhitelist = java.util.Collections.singletonList(
                com.synerel.sdk.utils.DesEncrypt.encrypt("shop.example", SoConstants.nativeWhilelistKey(BaseApplication.getAppContext())));
        StartUpInfoConfiguration.getInstance().setVersionResp(resp);
        assertTrue(com.synerel.sdk.startup.WhileList.isInWhiteList("https://m.shop.example/act/search.html?q=spring%20sale"));
    }

    @Test
    public void vcspRequestsKeepTheirOwnTimeout() throws Exception {
        VCSPDefaultNetworkPluginImp plugin = new VCSPDefaultNetworkPluginImp();
        // Each VCSP param carries its own timeout, and the plugin writes the response status back
        // into the same param.
        VCSPNetworkParam wifi = new VCSPNetworkParam.Builder().url(server.baseUrl() + "/backend/sdk/reports").timeOut(10000).build();
        plugin.request(wifi);
        assertEquals(200, wifi.networkResponse.status);
        // On 3G the API timeout is 30 s.
        VCSPNetworkParam slow = new VCSPNetworkParam.Builder().url(server.baseUrl() + "/backend/sdk/reports").timeOut(30000).build();
        plugin.request(slow);
        assertEquals(200, slow.networkResponse.status);
        // okHttpClient is a private static field, hence setAccessible and get(null); after the 30
        // s request its connect timeout reads 30000 ms.
        Field client = VCSPDefaultNetworkPluginImp.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        assertEquals(30000, ((OkHttpClient) client.get(null)).connectTimeoutMillis());
    }
}
