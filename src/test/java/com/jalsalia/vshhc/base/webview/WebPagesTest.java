/*
 * Drives the app under Robolectric against a local backend stub to check the web pages reached
 * from the home screen: the web tab's Cordova fragment, the common web screen a feed ad opens, the
 * share sheet a page opens, and a toast helper. Setup starts the backend, marks the user as
 * returning and puts one encrypted white-list entry both in the saved start-up answer and on the
 * backend's white-list route; teardown clears the kept user and stops the server. Each test posts
 * its ad, builds the boot and home activities, then finds the page's WebView by walking the view
 * tree. Bridge calls go straight into the page's JavaScript interface or chrome client, and
 * answers are read back from the last script the shadow web view evaluated or loaded.
 */
package com.jalsalia.vshhc.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.purchase.shareagent.ui.activity.ShareAgentActivity;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;
import com.synerel.sdk.utils.DesEncrypt;
import com.synerel.vcsp.common.ui.VCSPToastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * The web pages the home reaches: the web tab (an active ad's page in the Cordova fragment) and the
 * Cordova bridge its page calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Backend stub started before each test and stopped after it; its base URL also serves the
     * share scene that sceneSession reads.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        AppRig.returningUser(app);
        // The white list's entries are encrypted with the native key; the test supplies its own.
        String entry = DesEncrypt.encrypt("shop.example", SoConstants.nativeWhilelistKey(app));
        // The same encrypted host goes into the cached start-up answer and onto the backend's
        // white-list route, so both sources the app may read name the same host.
        VersionResp saved = new VersionResp();
        saved.h5ShareWhitelist = Collections.singletonList(entry);
        StartUpInfoConfiguration.getInstance().setVersionResp(saved);
        AppRig.post(server, "/backend/sdk/whitelist", "[\"" + entry + "\"]");
    }

    @After
    public void stop() {
        // Clears the kept user entity before stopping the server, so a sign-in in one test cannot
        // carry over into the next.
        UserEntityKeeper.clear();
        AppRig.stop(server);
    }

    /** Signs a new account in through the session controller, as the login screen does. */
    private void signIn() throws Exception {
        // UserRig signs in against whatever server its static field holds, so it has to point at
        // this test's server before signIn runs.
        UserRig.server = server;
        UserRig.signIn();
    }

    /** Clicks the first row of the home feed (the backend's full-width ad). */
    private static void clickFirstFeedAd(MainActivity main) throws Exception {
        RecyclerView feed = main.findViewById(R.id.sale_main_lv);
        // The feed fills only after the backend's ad answer arrives, so the test waits for at
        // least one adapter row.
        AppRig.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 720 by 2000 so the RecyclerView creates its
        // first row view; without that pass getChildAt(0) has nothing to click.
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 2000);
        feed.getChildAt(0).findViewById(R.id.image).performClick();
    }

    /** The page's prompt(message, event), as the old bridge's script makes it; gives the answer it gets back. */
    private static String prompt(WebView page, String event, String message) throws Exception {
        // Builds a JsPromptResult through its hidden constructor, whose only argument is a
        // JsResult$ResultReceiver; the receiver is a dynamic proxy that returns null for every
        // call, so confirming or cancelling the result notifies nothing.
        WebChromeClient client = shadowOf(page).getWebChromeClient();
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType}, (p, m, a) -> null);
        Constructor<JsPromptResult> constructor = JsPromptResult.class.getDeclaredConstructor(receiverType);
        constructor.setAccessible(true);
        JsPromptResult result = constructor.newInstance(receiver);
        // onJsPrompt takes (view, url, message, defaultValue, result), so the event name travels
        // in the default-value slot, as the bridge script sends it.
        client.onJsPrompt(page, page.getUrl(), message, event, result);
        // getStringResult is read reflectively and gives the string the client confirmed with, or
        // null when the client never confirmed, which is what the off-list gap: call expects.
        return (String) JsPromptResult.class.getMethod("getStringResult").invoke(result);
    }

    private static String lastScript(WebView page) {
        // String.valueOf turns a null last-loaded URL into "null", so the startsWith and equals
        // checks inside until() never throw while waiting.
        return String.valueOf(shadowOf(page).getLastLoadedUrl());
    }

    private MainActivity home() throws Exception {
        Robolectric.buildActivity(BootActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, AppRig.nextStarted(MainActivity.class)).setup().get();
    }

    /**
     * Depth-first search that checks the root itself first, then each child in order, and returns
     * the first view of the type, or null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void exec(WebView page, String service, String action, String callbackId, String args) throws Exception {
        // Cordova registers its bridge object under "_cordovaNative"; exec is looked up on that
        // object's own class and invoked with service, action, callback id and JSON arguments, as
        // cordova.js would call it.
        Object bridge = shadowOf(page).getJavascriptInterface("_cordovaNative");
        bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(bridge, service, action, callbackId, args);
    }

    @Test
    public void webTabOpensTheActiveAdPageAndItsPluginsAnswer() throws Exception {
        // A zone 1045 ad of type 2 carries the page URL; the test then waits for the home's center
        // tab to become visible before clicking it.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1045\",\"adName\":\"超值\","
                + "\"adValue\":{\"adType\":2,\"adInfo\":\"https://m.shop.example/act/deal.html?wapid=77\"}}");
        MainActivity main = home();
        View tab = main.findViewById(R.id.main_tab_center);
        AppRig.until(() -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();

        // The fragment must be added and its view created before the WebView can be searched for
        // inside it.
        AppRig.until(() -> main.getSupportFragmentManager().findFragmentByTag(HHCCordovaWebViewFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(HHCCordovaWebViewFragment.TAG).getView() != null);
        View root = main.getSupportFragmentManager().findFragmentByTag(HHCCordovaWebViewFragment.TAG).getView();
        WebView page = find(root.findViewById(R.id.cordova_webview_root), WebView.class);
        assertNotNull(page);
        String url = shadowOf(page).getLastLoadedUrl();
        assertNotNull(url);
        // A prefix check, because the loaded URL may carry parameters appended after the ad's own
        // query.
        assertTrue(url, url.startsWith("https://m.shop.example/act/deal.html?wapid=77"));

        // The page asks which payment apps it may offer (payment plugin), through cordova.js's bridge.
        exec(page, "payment", "checkPaymentApps", "payment1", "[{\"payType\":[\"108\"]}]");
        // The plugin answers asynchronously, so the test waits until the last evaluated script
        // mentions this call's id.
        AppRig.until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("payment1"));
        // callbackFromNative's arguments are the callback id, success true, status 1 (Cordova's
        // OK), the message array and keepCallback false; here payType 108 is reported with the
        // value "1".
        assertEquals("cordova.callbackFromNative('payment1',true,1,[{\"code\":1,\"data\":{\"108\":\"1\"}}],false);",
                shadowOf(page).getLastEvaluatedJavascript());

        // The page routes to another nova page (base plugin, routeTo): it opens in the Cordova web screen.
        exec(page, "base", "routeTo", "base1",
                "[{\"params\":\"{\\\"adType\\\":\\\"2\\\",\\\"adInfo\\\":\\\"https://m.shop.example/act/next.html?nova=1\\\"}\"}]");
        AppRig.until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("base1"));
        assertEquals("cordova.callbackFromNative('base1',true,1,[{\"code\":1,\"data\":{\"value\":\"success\"}}],false);",
                shadowOf(page).getLastEvaluatedJavascript());
        // routeTo starts an activity; nextStarted yields its intent, and the Cordova screen is
        // built from that intent to check which page it loads.
        HHCCordovaWebViewActivity next = Robolectric.buildActivity(HHCCordovaWebViewActivity.class,
                AppRig.nextStarted(HHCCordovaWebViewActivity.class)).setup().get();
        WebView nextPage = find(next.getWindow().getDecorView(), WebView.class);
        AppRig.until(() -> shadowOf(nextPage).getLastLoadedUrl() != null);
        // The routed URL keeps nova=1 and gains further parameters after an "&".
        assertTrue(shadowOf(nextPage).getLastLoadedUrl(),
                shadowOf(nextPage).getLastLoadedUrl().startsWith("https://m.shop.example/act/next.html?nova=1&"));
    }

    @Test
    public void feedAdOpensTheCommonWebPageWithLoginCookiesAndItsBridgeAnswers() throws Exception {
        // A zone 1019 ad with an image becomes the feed's first row, which clickFirstFeedAd clicks
        // to open the common web screen.
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1019\",\"adName\":\"帮助\","
                + "\"adImage\":{\"imageUrl\":\"https://img.example/help.png\"},"
                + "\"adValue\":{\"adType\":2,\"adInfo\":\"https://service.shop.example/help/faq.html\"}}");
        MainActivity main = home();
        signIn();
        // The token is kept to compare with both the cookie store and app:info's answer.
        String token = Session.getUserEntity().getUserToken();
        clickFirstFeedAd(main);
        HHCCommonWebActivity screen = Robolectric.buildActivity(HHCCommonWebActivity.class,
                AppRig.nextStarted(HHCCommonWebActivity.class)).setup().get();
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);
        assertNotNull(page);
        // The page opens once the login cookies are in the web view's cookie store.
        AppRig.until(() -> page.getUrl() != null && page.getUrl().startsWith("https:"));
        String url = page.getUrl();
        assertTrue(url, url.startsWith("https://service.shop.example/help/faq.html?"));
        // The cookie string holds user_token then user_id, in that order, for the page's URL.
        assertEquals("user_token=" + token + "; user_id=" + Session.getUserEntity().getUserId(),
                CookieManager.getInstance().getCookie(url));

        // The page's bridge calls (prompt(message, event)): app:info answers at once with the signed-in token.
        String info = prompt(page, "app:info", "{}");
        // app:info answers synchronously: the prompt's return value already holds code 1 and the
        // signed-in token.
        assertTrue(info, info.startsWith("{\"code\":1,") && info.contains("\"usertoken\":\"" + token + "\""));
        // api:service answers later, with the backend's answer to the named service.
        assertEquals("{\"code\":-1}", prompt(page, "api:service",
                "{\"service\":\"/neptune/common/now_time/v1\",\"type\":\"GET\",\"data\":{}}"));
        // "{\"code\":-1}" above means the answer is pending; the real answer arrives as a
        // javascript: URL loaded into the page, so it is read through lastScript rather than the
        // evaluated script.
        AppRig.until(() -> lastScript(page).startsWith("javascript:hybrid.nativeCallback('api:service',{code:1,data:{\"code\":200,"));
        assertTrue(lastScript(page), lastScript(page).endsWith("service:\"/neptune/common/now_time/v1\"});"));
        // app:call login: already signed in, so it answers OK without the login screen.
        assertEquals("{\"code\":-1}", prompt(page, "app:call", "{\"name\":\"login\"}"));
        // With a user already signed in, app:call login answers code 1 through the same
        // loaded-script callback, and no login screen is needed.
        AppRig.until(() -> lastScript(page).equals("javascript:hybrid.nativeCallback('app:call',{\"code\":1});"));
        // dialog:tip shows the page's message; statics:page records the page view.
        assertEquals("{\"code\":1}", prompt(page, "dialog:tip", "{\"msg\":\"已复制\"}"));
        // dialog:tip answers code 1 at once and shows the message as a toast.
        AppRig.until(() -> "已复制".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("{\"code\":1}", prompt(page, "statics:page", "{\"key\":\"page_help_faq\"}"));
        // A page off the white list gets the app info without the user's token.
        page.loadUrl("https://other.example/x.html");
        // After the page moves to a host off the white list, app:info still answers code 1 but the
        // token no longer appears in it.
        info = prompt(page, "app:info", "{}");
        assertTrue(info, info.startsWith("{\"code\":1,") && !info.contains(token));
    }

    /** The share scene the backend keeps (the page's own server hands it the scene's session as the share's sign). */
    private String sceneSession() throws Exception {
        // Reads the backend's share scene outside the app with a plain HttpURLConnection; the
        // "\\A" delimiter makes Scanner return the whole body as one token, from which
        // data[0].sceneSession is taken.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/hhc/app/share/get_scene/v1").openConnection();
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(in.next()).getJSONArray("data").getJSONObject(0).getString("sceneSession");
        }
    }

    private static String shareMessage(String session) {
        // The scene session is used twice, as the share's sign and as params.a, beside a fixed
        // image and page URL.
        return "{\"img\":\"https://img.example/share.png\",\"url\":\"https://m.shop.example/p/1.html\",\"sign\":\""
                + session + "\",\"params\":{\"a\":\"" + session + "\",\"b\":\"p1\"}}";
    }

    @Test
    public void pageShareOpensTheShareSheetWhichOffersTheLinkAndClosesOnTheFinishBroadcast() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1019\",\"adName\":\"活动\","
                + "\"adImage\":{\"imageUrl\":\"https://img.example/act.png\"},"
                + "\"adValue\":{\"adType\":2,\"adInfo\":\"https://m.shop.example/act/spring.html\"}}");
        clickFirstFeedAd(home());
        HHCCommonWebActivity screen = Robolectric.buildActivity(HHCCommonWebActivity.class,
                AppRig.nextStarted(HHCCommonWebActivity.class)).setup().get();
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);

        // Signed out, a service that needs the user is refused (status 5) without asking the backend.
        prompt(page, "api:service", "{\"service\":\"/neptune/user/cookies/v1\",\"authorize\":true,\"data\":{}}");
        // A service marked authorize, called while signed out, gets status 5 as its callback.
        AppRig.until(() -> lastScript(page).equals("javascript:hybrid.nativeCallback('api:service',{\"code\":5});"));

        // The page shares (share:share with the scene's sign): the share sheet opens.
        String session = sceneSession();
        // share:share gives "-1" as its immediate prompt answer and starts the share sheet
        // activity, which is built from the started intent.
        assertEquals("-1", prompt(page, "share:share", shareMessage(session)));
        ActivityController<ShareAgentActivity> sheet = Robolectric.buildActivity(ShareAgentActivity.class,
                AppRig.nextStarted(ShareAgentActivity.class)).setup();
        GridView channels = sheet.get().findViewById(com.jalsalia.purchase.shareagent.R.id.share_gridview);
        // With the scene from the backend the channels are listed; WeChat is not installed here, so
        // only the link is offered.
        AppRig.until(() -> channels.getAdapter() != null && channels.getAdapter().getCount() > 0);
        // Exactly one channel is listed, the copy-link entry.
        assertEquals(1, channels.getAdapter().getCount());
        // The preview takes the scene's picture.
        assertEquals("https://img.shop.example/share/goods.png", sheet.get().findViewById(
                com.jalsalia.purchase.shareagent.R.id.preview_img).getTag(com.androidquery.util.Constants.TAG_URL));
        // The click passes the adapter's own row view for position 0 with id 0, as a real tap on
        // the first grid cell would.
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        AppRig.until(() -> sheet.get().isFinishing());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Choosing the link channel puts the backend's link on the clipboard and finishes the
        // sheet.
        assertEquals("https://www.shop.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A second share; a finished share's broadcast closes the sheet.
        Thread.sleep(700);
        prompt(page, "share:share", shareMessage(session));
        ActivityController<ShareAgentActivity> again = Robolectric.buildActivity(ShareAgentActivity.class,
                AppRig.nextStarted(ShareAgentActivity.class)).setup();
        // The second sheet must still be open before the broadcast, so the finish below comes from
        // the broadcast alone.
        assertTrue(!again.get().isFinishing());
        // A local broadcast with this action is what the open sheet listens for to close itself.
        LocalBroadcasts.sendLocalBroadcast("com.synerel.shop.action_SHARE_FINISH");
        AppRig.until(() -> again.get().isFinishing());
    }

    @Test
    public void bridgeRefusesUnknownPluginsAndActionsAndRoutesOnlyToListedPages() throws Exception {
        AppRig.post(server, "/backend/appcore/ad", "{\"zoneId\":\"1045\",\"adName\":\"超值\","
                + "\"adValue\":{\"adType\":2,\"adInfo\":\"https://m.shop.example/act/deal.html?wapid=78\"}}");
        MainActivity main = home();
        View tab = main.findViewById(R.id.main_tab_center);
        AppRig.until(() -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        AppRig.until(() -> main.getSupportFragmentManager().findFragmentByTag(HHCCordovaWebViewFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(HHCCordovaWebViewFragment.TAG).getView() != null);
        WebView page = find(main.getSupportFragmentManager().findFragmentByTag(HHCCordovaWebViewFragment.TAG).getView(), WebView.class);

        // A plugin config.xml doesn't name (Cordova's CLASS_NOT_FOUND_EXCEPTION, 2) and an action a plugin lacks (INVALID_ACTION, 7).
        exec(page, "camera", "open", "cam1", "[]");
        // A service not named in config.xml fails with status 2 and "Class not found".
        AppRig.until(() -> "cordova.callbackFromNative('cam1',false,2,[\"Class not found\"],false);"
                .equals(shadowOf(page).getLastEvaluatedJavascript()));
        exec(page, "payment", "refund", "pay2", "[]");
        // A known plugin given an action it lacks fails with status 7 and "Invalid action".
        AppRig.until(() -> "cordova.callbackFromNative('pay2',false,7,[\"Invalid action\"],false);"
                .equals(shadowOf(page).getLastEvaluatedJavascript()));
        // routeTo a page off the white list: the action is done, but no web screen opens.
        exec(page, "base", "routeTo", "base2",
                "[{\"params\":\"{\\\"adType\\\":\\\"2\\\",\\\"adInfo\\\":\\\"https://evil.example/x.html?nova=1\\\"}\"}]");
        AppRig.until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("base2"));
        // The routeTo callback still arrives, but no activity intent is queued, because the target
        // host is off the white list.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Once the page has moved to a host off the white list, neither of its bridges runs a plugin.
        page.loadUrl("https://other.example/x.html");
        exec(page, "payment", "checkPaymentApps", "pay3", "[]");
        // The prompt-based bridge gets no confirmed answer, so the result stays null.
        assertEquals(null, prompt(page, "gap:[\"payment\",\"checkPaymentApps\",\"pay4\"]", "[]"));
        // Idling the main looper runs any queued callback first, so a missing pay3 or pay4 script
        // really means the plugin never ran.
        ShadowLooper.idleMainLooper();
        String js = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(js, !js.contains("pay3") && !js.contains("pay4"));
    }

    @Test
    public void commonsToastShowsItsIconForItsDuration() throws Exception {
        // With the flag set to true and LENGTH_LONG, the asserts check that the toast keeps that
        // duration and shows its icon view with a drawable.
        VCSPToastManager.show(app, true, "已保存", Toast.LENGTH_LONG);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        ImageView icon = toast.getView().findViewById(R.id.icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
    }
}
