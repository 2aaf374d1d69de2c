// Backend replacement (stands in for the app's servers): web pages, customer-service chat and sharing. The chat
// gray switch, chat configs and app-config flags, the chat pages, the chat socket (a ChatPeer on its own loopback
// port, named by config "999"), the HTTP heartbeat, the login cookies of the web views and the share scenes are
// kept in this handler's fields; every answer is computed from them and the request. Tests steer the chat's far
// end through /backend/chat/{push,frames,drop,opened}.
package com.jalsalia.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class WebHandler {
    private final BackendServer server;
    private final ChatPeer peer = new ChatPeer();
    /** Container codes that get the new (v3) chat container. */
    private final Set<String> grayCodes = new LinkedHashSet<>();
    /** Chat config entries by cid. */
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    /** App-config switches by avcCode: "1" on. */
    private final Map<String, String> appConfig = new ConcurrentHashMap<>();
    /** Agent messages that found no open socket, handed out by the next HTTP heartbeat. */
    private final List<String> pending = new ArrayList<>();
    /** Share scenes by sceneSession; share reports received. */
    private final Map<String, JsonObject> scenes = new LinkedHashMap<>();
    private final List<JsonObject> shareReports = new ArrayList<>();

    WebHandler(BackendServer s) {
        this.server = s;
        try {
            peer.startAndWait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        grayCodes.add("AND_WEBVIEW_V3");
        JsonObject socket = new JsonObject();
        socket.addProperty("cf_id", "999");
        socket.addProperty("cf_flag", "1");
        socket.addProperty("cf_key2", peer.address());
        configs.put("999", socket);
        appConfig.put("3", "0");
        addScene("goods", "商品分享", "https://www.shop.example/");

        s.route("/cordovaSDKGray", this::gray);
        s.route("/config/getConfigByCid.do", this::config);
        s.route("/WebChat/appVersionCfg/query", this::appConfig);
        for (String page : new String[]{"/WebChat/chat/h5/sdk/index.page", "/WebChat/chat-h5/agent.html",
                "/WebChat/chat/h5/sdk/history.page", "/WebChat/chat-h5/sdkIndex.page",
                "/WebChat/chat/chat_history_detail.html"}) {
            s.route(page, this::page);
        }
        s.route("/memberBeat.do", this::memberBeat);
        s.route("/backend/chat/push", this::push);
        s.route("/backend/chat/frames", r -> peer.frames(r.param("type")));
        s.route("/backend/chat/drop", r -> Map.of("dropped", peer.dropAll()));
        s.route("/backend/chat/opened", r -> Map.of("opened", peer.opened()));
        s.route("/neptune/user/cookies/v1", this::cookies);
        s.route("/hhc/app/share/get_scene/v1", this::shareScenes);
        s.route("/hhc/app/share/get_scene_content/v1", this::shareContent);
        s.route("/hhc/app/share/inform_share_status/v1", this::shareStatus);
        s.route("/backend/share/reports", r -> shareReports);
    }

    private Object gray(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("data", grayCodes.contains(r.param("code")) ? 1 : 0);
        return o;
    }

    private Object config(Req r) {
        JsonObject config = configs.get(String.valueOf(r.param("cid")));
        JsonObject o = new JsonObject();
        if (config == null) {
            o.addProperty("code", "404");
            return o;
        }
        o.addProperty("code", "200");
        o.add("config", config);
        return o;
    }

    private Object appConfig(Req r) {
        String code = r.param("avcCode");
        JsonObject data = new JsonObject();
        data.addProperty("avc_code", code);
        data.addProperty("avc_value", appConfig.getOrDefault(String.valueOf(code), "0"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        return o;
    }

    private Object page(Req r) {
        String title = r.path().contains("history") ? "聊天记录" : "在线客服";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<script src=\"cordova.js\"></script></head><body><h1>" + title + "</h1></body></html>";
    }

    /** The heartbeat sent over HTTP while the socket is down: it answers the messages waiting for the client. */
    private Object memberBeat(Req r) {
        JsonObject beat = new JsonObject();
        beat.addProperty("type", "HEARTBEAT_HTTP");
        beat.addProperty("senderId", r.param("senderId"));
        peer.onMessage(null, beat.toString());
        JsonArray answer = new JsonArray();
        synchronized (pending) {
            for (String frame : pending) {
                answer.add(JsonParser.parseString(frame));
            }
            pending.clear();
        }
        return answer.toString();
    }

    private Object push(Req r) {
        String frame = r.param("frame") != null ? r.param("frame") : r.body();
        int sent = peer.push(frame);
        if (sent == 0) {
            synchronized (pending) {
                pending.add(frame);
            }
        }
        return Map.of("sent", sent);
    }

    /** The signed-in user's login cookies for the shop's domain, valid one hour. */
    private Object cookies(Req r) {
        String token = r.param("userToken");
        JsonObject o = new JsonObject();
        if (token == null || server.users().get(token) == null) {
            o.addProperty("code", 401);
            o.addProperty("msg", "not signed in");
            return o;
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray cookies = new JsonArray();
        cookies.add(cookie("user_token", token));
        cookies.add(cookie("user_id", server.users().get(token)));
        JsonObject domain = new JsonObject();
        domain.add("cookies", cookies);
        domain.addProperty("expireIn", 3600);
        domain.addProperty("expireTime", now + 3600);
        JsonArray domains = new JsonArray();
        domains.add(domain);
        JsonObject data = new JsonObject();
        data.add("domainCookies", domains);
        o.addProperty("code", 200);
        o.add("data", data);
        return o;
    }

    private static JsonObject cookie(String name, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("value", value);
        c.addProperty("path", "/");
        c.addProperty("domain", "shop.example");
        return c;
    }

    private void addScene(String id, String title, String link) {
        JsonObject scene = new JsonObject();
        scene.addProperty("sceneSession", UUID.randomUUID().toString());
        scene.addProperty("sceneId", id);
        scene.addProperty("title", title);
        scene.addProperty("imageURL", "https://img.shop.example/share/" + id + ".png");
        scene.addProperty("shareURL", link);
        JsonArray types = new JsonArray();
        types.add("wxfriend");
        types.add("wxquan");
        scene.add("shareTypes", types);
        scene.addProperty("successTips", "分享成功");
        scene.addProperty("failureTips", "分享失败");
        scene.addProperty("uninstalledTips", "未安装微信");
        scenes.put(scene.get("sceneSession").getAsString(), scene);
    }

    private Object shareScenes(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject scene : scenes.values()) {
            list.add(scene);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", list);
        return o;
    }

    /** The content of a scene for one channel: its title, text and link, with the ticket of this share. */
    private Object shareContent(Req r) {
        JsonObject scene = scenes.get(String.valueOf(r.param("sceneSession")));
        JsonObject o = new JsonObject();
        if (scene == null) {
            o.addProperty("code", 404);
            o.addProperty("msg", "no such scene");
            return o;
        }
        JsonObject content = new JsonObject();
        content.addProperty("sceneSession", scene.get("sceneSession").getAsString());
        content.addProperty("shareType", r.param("shareType"));
        content.addProperty("title", scene.get("title").getAsString());
        String text = scene.get("title").getAsString() + (r.param("extendsInfo") != null ? " " + r.param("extendsInfo") : "");
        content.addProperty("composedText", text);
        content.addProperty("desc", text);
        content.addProperty("shareURL", " " + scene.get("shareURL").getAsString() + " ");
        content.addProperty("ticket", UUID.randomUUID().toString());
        content.addProperty("picType", 1);
        o.addProperty("code", 200);
        o.add("data", content);
        return o;
    }

    private Object shareStatus(Req r) {
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> p : r.params().entrySet()) {
            report.addProperty(p.getKey(), p.getValue());
        }
        synchronized (shareReports) {
            shareReports.add(report);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        return o;
    }
}
