// Backend replacement (stands in for the app's servers): a small in-memory HTTP server on a loopback port. Each
// module's handler registers its paths here and keeps its own state; the goods come from catalogue.json.
package com.jalsalia.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {
    /** The header that carries the host the app's request was meant for. */
    public static final String HOST_HEADER = "X-Backend-Host";

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final JsonObject catalogue;
    private final Gson gson = new Gson();
    /** The points ledger and coupons, which the checkout and orders also spend. */
    AccountHandler account;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        registerHandlers();
        http.start();
    }

    private void registerHandlers() {
        // One handler per module; each registers its own paths.
        ShoppingHandler shopping = new ShoppingHandler(this);
        UserHandler users = new UserHandler(this);
        new CpsHandler(this, users);
        new SdkCoreHandler(this);
        new AppCoreHandler(this);
        new SaleViewsHandler(this, new SaleHandler(this));
        new SaleChannelsHandler(this);
        account = new AccountHandler(this);
        new AfterSaleHandler(this, shopping, account);
        new WebHandler(this);
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    /** Starts a server on 127.0.0.1 with the given port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered for a path (one handler may add to another's answer). */
    Route routeOf(String path) {
        return routes.get(path);
    }

    public JsonObject catalogue() {
        return catalogue;
    }

    /** Token -> user id of the signed-in users. */
    public Map<String, String> users() {
        return users;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                bytes = ("{\"code\":404,\"msg\":\"no such path\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                Req req = new Req(this, exchange);
                Object answer = route.answer(req);
                // A handler's "sign in first" (401) to a token that is no session's (revoked or unknown): the token
                // error the app knows, as the user module answers it; a request with no token keeps the 401.
                if (answer instanceof Map && Integer.valueOf(401).equals(((Map<?, ?>) answer).get("code")) && req.token() != null) {
                    answer = Map.of("code", UserHandler.TOKEN_ERROR, "msg", "登录已失效，请重新登录");
                }
                if (answer instanceof byte[]) {
                    bytes = (byte[]) answer;
                    type = "application/octet-stream";
                } else if (answer instanceof String) {
                    bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            bytes = gson.toJson(Map.of("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
