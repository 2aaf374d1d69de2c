/*
 * Drives the customer-service chat screens against a local BackendServer, started for each test,
 * whose address reaches the app through the vshhc.backend system property. setUp hands each chat
 * service's in-process binder to Robolectric, and tearDown destroys the screen that open stored.
 * Each test opens a switcher with the help centre's extras, builds the chat screen its gray check
 * starts, then plays the page's side by calling the Cordova bridge through exec. The socket side
 * is watched and steered through the backend's /backend/chat paths (opened count, recorded frames,
 * push, drop), polled with waitFor and call.
 */
package com.jalsalia.vchat2;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vchat2.app.ChatSwitcher2Activity;
import com.jalsalia.vchat2.app.History2Activity;
import com.jalsalia.vchat2.app.v2.BaseWebViewActivityV2;
import com.jalsalia.vchat2.app.v2.ChatSwitcher2ActivityV2;
import com.jalsalia.vchat2.app.v2.History2ActivityV2;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.service.VchatService;
import com.jalsalia.vshhc.AppRig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service chat: the help centre's intent, the gray check, the chat screen binding the
 * chat link, the page's connect2Chat, the socket to the chat peer, heartbeats, messages to the page,
 * reconnecting; and the history screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Chat2Test {
    /**
     * A fresh server for each test; its baseUrl is what the system property points at, and
     * tearDown stops it.
     */
    private BackendServer backend;
    /**
     * Set by open before it waits for the page, so tearDown still destroys the screen if that wait
     * times out; stays null in a test that builds no chat screen itself.
     */
    private ActivityController<? extends BaseWebViewActivityV2> screenController;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Must be set before any screen is built: the gray-check test swaps this property for its
        // own server and sees the switcher's request arrive there.
        System.setProperty("vshhc.backend", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Clears FileProvider's static cache of roots, so the content URI checked in the photo
        // test is built for this test's data folder.
        AppRig.forgetFileProviderRoots();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The chat services run in the app's process: a bound screen gets each one's own binder.
        bind(shadowApp, VchatService.class, Robolectric.buildService(VchatService.class).create().get().onBind(null));
        bind(shadowApp, Chat2Service.class, Robolectric.buildService(Chat2Service.class).create().get().onBind(null));
    }

    @After
    public void tearDown() {
        // Leaving the chat screen ends its link (the screen's onDestroy disconnects the chat).
        if (screenController != null) {
            screenController.pause().stop().destroy();
        }
        // Cleared before the backend stops, so nothing started afterwards reaches a closed server
        // through a stale address.
        System.clearProperty("vshhc.backend");
        backend.stop();
    }

    /**
     * Registers the binder Robolectric returns when the app binds with an intent naming this
     * service class.
     */
    private void bind(ShadowApplication shadowApp, Class<?> service, IBinder binder) {
        Intent intent = new Intent(app, service);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service), binder);
    }

    /** The extras the help centre's question page gives the chat (HHCAcsQuestionDetailFragment.startNewAcs). */
    private Intent helpCentreIntent(Class<?> screen) {
        // Later checks rely on these fields: cih_acs_qs_flag=14 must appear in the chat URL, and
        // mid=m-1 but not cih_client_b2cuserid in the history URL.
        Intent intent = new Intent(app, screen);
        intent.putExtra("vchat_params", "{\"cih_client_name\":\"ann\",\"cih_client_b2cuserid\":\"u1\","
                + "\"cih_source_page\":\"3\",\"cih_acs_qs_flag\":\"14\",\"mid\":\"m-1\",\"cih_app_version\":\"1.0\"}");
        return intent;
    }

    /**
     * Polls every 50 ms and idles the main looper on each round, so callbacks posted from
     * background work run; with millis 15000 that is about 300 rounds before the AssertionError
     * naming what.
     */
    private static void waitFor(String what, BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The \A delimiter makes the scanner's single token the whole body, so an empty body answers
     * ""; an error status makes getInputStream throw instead.
     */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Opens the chat screen the gray check picks and waits until it has loaded its page. */
    private <T extends BaseWebViewActivityV2> T open(Class<? extends android.app.Activity> switcher, Class<T> expected) throws Exception {
        // Only created: the switcher's gray check starts the chat screen on its own, which the
        // next wait picks up.
        Robolectric.buildActivity(switcher, helpCentreIntent(switcher)).create();
        // peek leaves the intent in place; the following getNextStartedActivity then takes it out
        // of the queue.
        waitFor("the gray check", () -> shadowOf(app).peekNextStartedActivity() != null, 15000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the gray check starts a chat screen", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup runs the screen through create, start and resume with the intent the switcher
        // built, so it sees the same extras.
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        screenController = controller;
        T screen = controller.get();
        // A non-null last loaded URL means the screen has asked its WebView to load the chat page.
        waitFor("the page to load", () -> screen.getWebView() != null
                && shadowOf((WebView) screen.getWebView().getView()).getLastLoadedUrl() != null, 10000);
        return screen;
    }

    /** The page calls the chat's native plugin through the Cordova bridge. */
    private static void exec(BaseWebViewActivityV2 screen, String action, String args) throws Exception {
        // The object the screen registered under _cordovaNative; its exec takes service, action,
        // callback id and a JSON array of arguments, the way cordova.js calls it.
        Object bridge = page(screen).getJavascriptInterface("_cordovaNative");
        bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(bridge, "VCHATNATIVE", action, "cb1", args);
    }

    private static ShadowWebView page(BaseWebViewActivityV2 screen) {
        return shadowOf((WebView) screen.getWebView().getView());
    }

    @Test
    public void chatConnectsHeartbeatsRelaysAndReconnects() throws Exception {
        ChatSwitcher2ActivityV2 screen = open(ChatSwitcher2Activity.class, ChatSwitcher2ActivityV2.class);
        String url = page(screen).getLastLoadedUrl();
        // The chat page's address carries the help centre's parameters and the container version
        // in its query.
        assertTrue(url, url.startsWith("https://cs.shop.example/WebChat/chat/h5/sdk/index.page?1=1"));
        assertTrue(url, url.contains("cih_acs_qs_flag=14") && url.contains("containerVersion=3.0"));

        // The page connects the chat through its bridge, as cordova.js does.
        exec(screen, "connect2Chat", "[\"sender-1\",\"token-1\"]");
        // The backend counts socket connections; 1 means connect2Chat opened exactly one.
        waitFor("the socket", () -> call("/backend/chat/opened").contains("\"opened\":1"), 10000);
        waitFor("a heartbeat", () -> call("/backend/chat/frames?type=HEARTBEAT").contains("sender-1"), 8000);
        // The frames come back as JSON strings inside JSON, hence the escaped quotes around the
        // dev field.
        assertTrue(call("/backend/chat/frames?type=HEARTBEAT").contains("\\\"dev\\\":\\\"mb\\\""));

        String frame = "{\"type\":\"MSG\",\"content\":\"hello from agent\"}";
        // The backend writes the frame to the open socket; "sent":1 means one connection took it.
        assertTrue(get("/backend/chat/push?frame=" + URLEncoder.encode(frame, "UTF-8")).contains("\"sent\":1"));
        // A frame from the peer should reach the page as evaluated JavaScript calling vchatMessage
        // with its content.
        waitFor("the message on the page", () -> {
            String js = page(screen).getLastEvaluatedJavascript();
            return js != null && js.contains("vchatMessage") && js.contains("hello from agent");
        }, 5000);

        // While the link is down the heartbeat goes over HTTP; then the link comes back by itself.
        get("/backend/chat/drop");
        // The HTTP heartbeat is recorded under its own type, HEARTBEAT_HTTP, apart from the
        // socket's heartbeats.
        waitFor("a heartbeat over HTTP", () -> call("/backend/chat/frames?type=HEARTBEAT_HTTP").contains("sender-1"), 8000);
        // A count of 2 means the screen opened a second socket after the drop without any call
        // from the page.
        waitFor("the reconnect", () -> call("/backend/chat/opened").contains("\"opened\":2"), 15000);
    }

    @Test
    public void offNowEndsTheLink() throws Exception {
        ChatSwitcher2ActivityV2 screen = open(ChatSwitcher2Activity.class, ChatSwitcher2ActivityV2.class);
        exec(screen, "connect2Chat", "[\"sender-2\",\"token-2\"]");
        waitFor("the socket", () -> call("/backend/chat/opened").contains("\"opened\":1"), 10000);
        get("/backend/chat/push?frame=" + URLEncoder.encode("{\"type\":\"OFFNOW\"}", "UTF-8"));
        waitFor("the page told of the end", () -> {
            String js = page(screen).getLastEvaluatedJavascript();
            return js != null && js.contains("vchatConnectError");
        }, 8000);
        // An empty list: unlike a drop, the end is not followed by heartbeats over HTTP.
        assertEquals("[]", get("/backend/chat/frames?type=HEARTBEAT_HTTP"));
    }

    @Test
    public void historyScreenOpensTheHistoryPage() throws Exception {
        History2ActivityV2 screen = open(History2Activity.class, History2ActivityV2.class);
        String url = page(screen).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://cs.shop.example/WebChat/chat/h5/sdk/history.page?1=1"));
        // The history page gets the mid but not the user id from the same extras.
        assertTrue(url, url.contains("mid=m-1") && !url.contains("cih_client_b2cuserid"));
        // A page off the chat host may not call the chat's plugins.
        screen.getWebView().loadUrl("https://other.example/x.html");
        // Had the plugin run, it would have asked for a permission; none recorded shows the call
        // was refused.
        exec(screen, "openPictureAlbum", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void anInterruptedPermissionRequestOpensNoPicker() throws Exception {
        ChatSwitcher2ActivityV2 screen = open(ChatSwitcher2Activity.class, ChatSwitcher2ActivityV2.class);
        // Opening the album first asks for a storage permission.
        exec(screen, "openPictureAlbum", "[]");
        waitFor("the storage request", () -> shadowOf(screen).getLastRequestedPermission() != null, 5000);
        // Taken off the queue so the final check sees only activities started after the answer.
        shadowOf(screen).getNextStartedActivity();  // the system's permission dialog
        // The request is interrupted: the system answers with empty arrays, which grant nothing.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void takingAPhotoHandsTheCameraAContentUri() throws Exception {
        ChatSwitcher2ActivityV2 screen = open(ChatSwitcher2Activity.class, ChatSwitcher2ActivityV2.class);
        // Camera only: from Android 13 a request for the storage write permission is denied unasked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted, takePhoto starts the capture intent.
        exec(screen, "takePhoto", "[]");
        waitFor("the camera", () -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // From Android 7 a file: URI handed to another app throws FileUriExposedException.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void theGrayCheckLeavesTheMainThreadFree() throws Exception {
        // Holds every gray answer until released, so the switcher is observed while its request is
        // still pending.
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/cordovaSDKGray", exchange -> {
            try {
                // Waits at most 20 s, so a test that fails before countDown does not hold the
                // handler forever.
                answer.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = "{\"code\":200,\"data\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.incrementAndGet();
        });
        slow.start();
        System.setProperty("vshhc.backend", "http://127.0.0.1:" + slow.getAddress().getPort());
        try {
            // The switcher is up while the gray answer is still on its way, and is turned meanwhile;
            // the chat follows the answer, once.
            Robolectric.buildActivity(ChatSwitcher2Activity.class, helpCentreIntent(ChatSwitcher2Activity.class)).create().recreate();
            // create and recreate returned while both answers were held, so the check does not
            // block the main thread; nothing is started yet.
            assertNull(shadowOf(app).getNextStartedActivity());
            answer.countDown();
            waitFor("both gray answers", () -> answered.get() == 2, 10000);
            waitFor("the chat screen", () -> shadowOf(app).peekNextStartedActivity() != null, 10000);
            assertEquals(ChatSwitcher2ActivityV2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // Gives the second answer time to arrive and its callbacks a looper pass: still only
            // one chat screen may follow.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Released again in case the test failed earlier; the property goes back to the shared
            // backend before the slow server stops at once.
            answer.countDown();
            System.setProperty("vshhc.backend", backend.baseUrl());
            slow.stop(0);
        }
    }

    /**
     * Any failure answers "", so a waitFor condition built on contains is simply false and polling
     * goes on.
     */
    private String call(String path) {
        try {
            return get(path);
        } catch (Exception e) {
            return "";
        }
    }
}
