package com.synerel.sdk.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.model.entity.UserEntity;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the shopping tests share: the backend replacement, a signed-in buyer, waiting for answers. */
public final class ShopTests {
    /** One server for the test JVM: the app reads its address when it starts. */
    public static final BackendServer SERVER;

    static {
        try {
            SERVER = BackendServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("vshhc.backend", SERVER.baseUrl());
    }

    private static int users;

    private ShopTests() {
    }

    /** Signs a new buyer in, on the server and in the app's session; answers the buyer's token. */
    public static String signIn() {
        String token = "shop-token-" + (++users);
        SERVER.users().put(token, "buyer" + users);
        UserEntity entity = new UserEntity();
        entity.setUserToken(token);
        entity.setUserSecret("secret-" + users);
        entity.setUserId("buyer" + users);
        entity.setUserName("buyer" + users);
        entity.setType(1);
        UserEntityKeeper.writeAccessToken(entity);
        return token;
    }

    /** Asks the backend replacement directly (setting up a buyer's state as another device would). */
    public static String ask(String token, String pathAndQuery) throws Exception {
        URL url = new URL(SERVER.baseUrl() + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "user_token=" + token);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of a view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
