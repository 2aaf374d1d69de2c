package com.synerel.sdk.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.utils.RSA2048Utils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the user part's tests share: the backend replacement with the app's net API pointed at it and the session
 * module started (as the Application does), waiting for answers, and the replacement's outbox (what a person would
 * read on the phone: SMS codes, captcha texts).
 */
public final class UserRig {
    private static int nextUser;
    public static BackendServer server;

    private UserRig() {
    }

    public static BackendServer start() throws Exception {
        server = ApiCall.startBackend();
        Session.init();
        // The session keeper caches the user in a static field, which outlives a test; each test starts signed out.
        UserEntityKeeper.clear();
        return server;
    }

    public static void stop() {
        // each test ends signed out: the kept user outlives the test in the shared sandbox
        UserEntityKeeper.clear();
        server.stop();
        System.clearProperty("vshhc.backend");
    }

    /** A unique name for this test's account. */
    public static synchronized String uniqueName(String prefix) {
        return prefix + (System.nanoTime() % 100000) + (nextUser++);
    }

    /** A unique 11-digit phone number. */
    public static synchronized String uniqueMobile() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + nextUser++) % 100000000L);
    }

    /** Adds an account on the backend replacement; returns its user id. */
    public static String addAccount(String userName, String mobile, String password) throws Exception {
        return data(ApiCall.read(server, "/backend/user/add?userName=" + enc(userName) + "&mobile=" + enc(mobile)
                + "&password=" + enc(password)));
    }

    /** The last message the backend replacement sent to a phone number or for a captcha id. */
    public static String outbox(String to) throws Exception {
        return data(ApiCall.read(server, "/backend/user/outbox?to=" + enc(to)));
    }

    private static String data(String json) throws Exception {
        return new JSONObject(json).optString("data", null);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Runs the main looper until the condition holds (answers arrive from the backend on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The next activity the app started, created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Signs a new account in through the session controller, as the login screen does; returns its user name. */
    public static String signIn() throws Exception {
        String name = uniqueName("user");
        addAccount(name, uniqueMobile(), "pass1234");
        signIn(name);
        return name;
    }

    /** Signs an existing account (password pass1234) in, as the login screen does. */
    public static void signIn(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final boolean[] done = new boolean[1];
        SessionCreator.getSessionController().login(RSA2048Utils.encrypt(context, name),
                RSA2048Utils.encrypt(context, Md5Util.makeMd5Sum("pass1234".getBytes())), "", new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        UserEntity user = (UserEntity) data;
                        user.setAuto(true);
                        user.setType(SessionFlag.VIP);
                        user.setSaveTime(System.currentTimeMillis());
                        UserEntityKeeper.writeAccessToken(user);
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
    }
}
