package com.synerel.sdk.api;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.synerel.sdk.okhttp.OkHttpCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Test help for the SDK's requests: starts the backend replacement, points the app at it, installs the OkHttp net API
 * as the Application does where the test runs on the SDK's bare Application, and waits for a callback while running
 * the main looper.
 */
public final class ApiCall extends VipAPICallback {
    public Object data;
    public VipAPIStatus failure;
    private boolean done;

    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("vshhc.backend", server.baseUrl());
        if (!(RuntimeEnvironment.getApplication() instanceof FlowerApplication)) {  // the app's own installs it with its error handles
            ManagerConfig<OkHttpCallback> config = new ManagerConfig<>();
            config.setNetApi(new OkHttpCallback());
            AQueryCallbackUtil.setConfig(config);
        }
        return server;
    }

    /** Text the backend replacement serves at the path (what it stored). */
    public static String read(BackendServer server, String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static ApiCall run(Consumer<VipAPICallback> request) throws InterruptedException {
        ApiCall call = new ApiCall();
        request.accept(call);
        return call.await();
    }

    public ApiCall await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return this;
    }

    @Override
    public void onSuccess(Object response) {
        data = response;
        done = true;
    }

    @Override
    public void onFailed(VipAPIStatus status) {
        failure = status;
        done = true;
    }
}
