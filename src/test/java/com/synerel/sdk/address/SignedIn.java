package com.synerel.sdk.address;

import android.content.Context;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.SessionInterface;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * For the account services tests: the backend replacement with one signed-in user (the test's own session:
 * signed in with the token the backend knows), and waiting for the app's answers.
 */
public final class SignedIn {
    public static final String TOKEN = "tk-account";
    private static SessionInterface previous;

    private SignedIn() {
    }

    /** Starts the backend with the app's net API pointed at it (as the Application does) and a session signed in with TOKEN. */
    public static BackendServer start() throws Exception {
        BackendServer server = ApiCall.startBackend();
        server.users().put(TOKEN, "account-user");
        previous = InternalModuleRegister.getSession();
        UserEntity user = new UserEntity();
        user.userToken = TOKEN;
        user.userSecret = "secret";
        InternalModuleRegister.registerSession(new SessionInterface() {
            @Override public void startNormalLogin(Context context, SessionCallback callback) { callback.callback(user); }
            @Override public void startWeiXinLogin(Context context, SessionCallback callback) { callback.callback(user); }
            @Override public void startWeiBoLogin(Context context, SessionCallback callback) { callback.callback(user); }
            @Override public void startRegister(Context context, SessionCallback callback) { callback.callback(user); }
            @Override public boolean checkLogin(Context context) { return true; }
            @Override public UserEntity getUserEntity() { return user; }
            @Override public void logout() { }
            @Override public void logout(Context context, VipAPICallback callBack) { }
            @Override public boolean isLogin() { return true; }
            @Override public boolean isTemp() { return false; }
            @Override public void startTempLogin() { }
        });
        return server;
    }

    /** Stops the backend and gives the app back the session it had before start(). */
    public static void stop(BackendServer server) {
        server.stop();
        System.clearProperty("vshhc.backend");
        InternalModuleRegister.registerSession(previous);
        previous = null;
    }

    /** What the app's callback got: the success data, or the failure status. */
    public static final class Answer {
        public Object data;
        public VipAPIStatus failure;
        boolean done;
    }

    /** Runs one of the app's requests and idles the main looper until its callback has run. */
    public static Answer await(Consumer<VipAPICallback> request) throws InterruptedException {
        Answer answer = new Answer();
        request.accept(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                answer.data = data;
                answer.done = true;
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                answer.failure = status;
                answer.done = true;
            }
        });
        for (long end = System.currentTimeMillis() + 15000; !answer.done && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        if (!answer.done) {
            throw new AssertionError("no answer from the app's request");
        }
        return answer;
    }

    /** The last SMS code the backend sent to a number (what the phone would show). */
    public static String smsTo(BackendServer server, String mobile) {
        try (InputStream in = new URL(server.baseUrl() + "/backend/sms?mobile=" + mobile).openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("data").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
