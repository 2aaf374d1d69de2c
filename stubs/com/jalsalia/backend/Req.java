// Backend replacement (stands in for the app's servers): one request as a handler sees it.
package com.jalsalia.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * Wraps one HttpExchange and reads its method, path, host and whole body as UTF-8. The host comes
 * from BackendServer.HOST_HEADER, or from Host if that header is absent. Query pairs, then
 * URL-encoded or multipart body fields, go into one ordered map, so a body field replaces a
 * same-named query one. token() tries user_token, userToken, then the user_token header, with
 * empty counting as null, and userId() looks the token up in server.users().
 */
public final class Req {
    private final String method;
    private final String path;
    private final String host;
    private final String body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final HttpExchange exchange;
    private final BackendServer server;

    Req(BackendServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        String original = exchange.getRequestHeaders().getFirst(BackendServer.HOST_HEADER);
        this.host = original != null ? original : exchange.getRequestHeaders().getFirst("Host");
        this.body = read(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseParts(type.substring(type.indexOf("boundary=") + 9));
        }
    }

    /** The fields of a multipart form; a file part stands under its field name as its file name. */
    private void parseParts(String boundary) {
        for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < head ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(head + 4, Math.max(head + 4, part.lastIndexOf("\r\n")));
            params.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    public String method() { return method; }

    public String path() { return path; }

    /** The host the app meant to reach before its request was pointed here. */
    public String host() { return host; }

    public String body() { return body; }

    public String param(String name) { return params.get(name); }

    public Map<String, String> params() { return params; }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** The user token this request carries, or null (a signed-out app may send an empty one). */
    public String token() {
        String token = param("user_token");
        if (token == null) token = param("userToken");
        if (token == null) token = header("user_token");
        return token == null || token.isEmpty() ? null : token;
    }

    /** The signed-in user behind this request's token, or null. */
    public String userId() {
        String token = token();
        return token == null ? null : server.users().get(token);
    }
}
