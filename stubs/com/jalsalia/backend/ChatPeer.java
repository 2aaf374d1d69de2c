// Backend replacement (stands in for the customer-service chat server): the chat socket's far end, a WebSocket
// server on a loopback port (Java-WebSocket). It keeps the frames each client sent and pushes the agent's messages.
package com.jalsalia.backend;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class ChatPeer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private final List<String> frames = new ArrayList<>();
    private int opened;

    ChatPeer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
        setDaemon(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    /** host:port of the socket, as the chat config's cf_key2 gives it. */
    String address() {
        return "127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        opened++;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        frames.add(message);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    /** The frames received so far, of one type ("HEARTBEAT"...) or all when type is null. */
    synchronized List<String> frames(String type) {
        List<String> result = new ArrayList<>();
        for (String frame : frames) {
            if (type == null || type.equals(typeOf(frame))) {
                result.add(frame);
            }
        }
        return result;
    }

    synchronized int opened() {
        return opened;
    }

    /** Sends a frame to every open client; the number reached. */
    int push(String frame) {
        int n = 0;
        for (WebSocket conn : getConnections()) {
            if (conn.isOpen()) {
                conn.send(frame);
                n++;
            }
        }
        return n;
    }

    /** Drops every client's link, as a lost network would. */
    int dropAll() {
        int n = 0;
        for (WebSocket conn : getConnections()) {
            conn.closeConnection(1006, "dropped");
            n++;
        }
        return n;
    }

    private static String typeOf(String frame) {
        try {
            JsonObject o = JsonParser.parseString(frame).getAsJsonObject();
            return o.has("type") ? o.get("type").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
