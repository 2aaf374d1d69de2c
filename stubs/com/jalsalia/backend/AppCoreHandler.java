// Backend replacement (stands in for the app's servers): the app-core module. The ad service (ads by zone, placed
// through /backend/appcore/ad), the category lists the ad router reads (from the catalogue), and the push service
// (device registration, the message queue a device reads, message opens). Every answer is computed from this
// handler's fields and the request.
package com.jalsalia.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class AppCoreHandler {
    private final BackendServer server;
    private final Gson gson = new Gson();
    /** The placed ads (SalesADDataItemV2 fields), in placing order. */
    private final List<JsonObject> ads = new CopyOnWriteArrayList<>();
    /** device_token -> the registration's fields */
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    /** device token -> messages waiting for it (PushModel fields) */
    private final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
    private final List<String> openedPushIds = new CopyOnWriteArrayList<>();
    /** user (or "" for a guest) -> the recommended items ("type:code") the user wants no more of */
    private final Map<String, List<String>> shielded = new ConcurrentHashMap<>();

    AppCoreHandler(BackendServer s) {
        this.server = s;
        s.route("/hhc/app/ad/batch/get_by_zoneIds/v1", this::adsByZone);
        s.route("/hhc/app/category/one/list/v1", this::categoryOne);
        s.route("/hhc/app/category/three/list/v1", this::categoryThree);
        s.route("/apns/device_reg", this::deviceReg);
        s.route("/apns/get_single_msg", this::singleMessage);
        s.route("/apns/message_open", this::messageOpen);
        s.route("/hhc/app/recommend/shield/v1", this::shield);
        s.route("/backend/appcore/ad", this::placeAd);
        s.route("/backend/appcore/devices", req -> devices);
        s.route("/backend/appcore/push", this::queueMessage);
        s.route("/backend/appcore/opened", req -> openedPushIds);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "");
        answer.put("data", data);
        return answer;
    }

    /** The ads of the asked zones that are running now (and, when one is named, for the asked warehouse). */
    private Object adsByZone(Req req) {
        String zoneIds = req.param("zoneIds");
        List<String> zones = new ArrayList<>();
        if (zoneIds != null) {
            for (String zone : zoneIds.split(",")) {
                if (!zone.trim().isEmpty()) zones.add(zone.trim());
            }
        }
        long now = System.currentTimeMillis();
        String warehouse = req.param("warehouse");
        JsonArray list = new JsonArray();
        for (JsonObject ad : ads) {
            if (!zones.contains(ad.get("zoneId").getAsString())) continue;
            if (ad.has("fromTime") && ad.get("fromTime").getAsLong() > now) continue;
            if (ad.has("toTime") && ad.get("toTime").getAsLong() < now) continue;
            JsonObject value = ad.getAsJsonObject("adValue");
            if (warehouse != null && !warehouse.isEmpty() && value != null && value.has("warehouse")
                    && !value.get("warehouse").getAsString().isEmpty()
                    && !value.get("warehouse").getAsString().equals(warehouse)) continue;
            list.add(ad);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    /** Places an ad (a JSON SalesADDataItemV2 with its zoneId); it gets an adId when it has none. */
    private Object placeAd(Req req) {
        JsonObject ad = JsonParser.parseString(req.body()).getAsJsonObject();
        if (!ad.has("zoneId")) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 400);
            answer.put("msg", "zoneId missing");
            return answer;
        }
        if (!ad.has("adId")) ad.addProperty("adId", "ad" + (ads.size() + 1));
        ads.add(ad);
        return ok(ad);
    }

    private static JsonObject category(JsonObject node) {
        JsonObject model = new JsonObject();
        model.addProperty("categoryId", node.get("id").getAsString());
        model.addProperty("name", node.get("name").getAsString());
        return model;
    }

    /** The first-level categories of the catalogue. */
    private Object categoryOne(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.catalogue().getAsJsonArray("categories")) {
            list.add(category(e.getAsJsonObject()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    /** The leaf categories under the asked first-level category. */
    private Object categoryThree(Req req) {
        String oneId = req.param("categoryOneId");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.catalogue().getAsJsonArray("categories")) {
            JsonObject one = e.getAsJsonObject();
            if (!one.get("id").getAsString().equals(oneId) || !one.has("children")) continue;
            for (JsonElement child : one.getAsJsonArray("children")) {
                list.add(category(child.getAsJsonObject()));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    /** Registers (or updates) a device for pushes: it needs a device token and the app's name. */
    private Object deviceReg(Req req) {
        String token = req.param("device_token");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (token == null || token.isEmpty() || req.param("app_name") == null) {
            answer.put("result", "fail");
            return answer;
        }
        devices.put(token, new LinkedHashMap<>(req.params()));
        answer.put("result", "ok");
        return answer;
    }

    /** Queues a message (PushModel fields) for a device token: {"devicetoken":..., "message":{...}}. */
    private Object queueMessage(Req req) {
        JsonObject body = JsonParser.parseString(req.body()).getAsJsonObject();
        String token = body.get("devicetoken").getAsString();
        JsonObject message = body.getAsJsonObject("message");
        if (!message.has("push_id")) message.addProperty("push_id", "p" + System.nanoTime());
        messages.computeIfAbsent(token, k -> new CopyOnWriteArrayList<>()).add(message);
        return ok(message);
    }

    /** The oldest waiting message of the device, as a one-element list (empty when none waits). */
    private Object singleMessage(Req req) {
        List<JsonObject> queue = messages.get(req.param("devicetoken"));
        JsonArray list = new JsonArray();
        if (queue != null && !queue.isEmpty()) {
            list.add(queue.remove(0));
        }
        return gson.toJson(list);
    }

    private Object messageOpen(Req req) {
        String pushId = req.param("push_id");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (pushId == null) {
            answer.put("result", "fail");
            return answer;
        }
        openedPushIds.add(pushId);
        answer.put("result", "ok");
        return answer;
    }

    /** Records that the user wants no more of a recommended item. */
    private Object shield(Req req) {
        String code = req.param("spScode");
        if (code == null || code.isEmpty()) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 400);
            answer.put("msg", "spScode missing");
            return answer;
        }
        String user = req.userId() == null ? "" : req.userId();
        List<String> items = shielded.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>());
        String item = req.param("spType") + ":" + code;
        if (!items.contains(item)) items.add(item);
        return ok(items);
    }
}
