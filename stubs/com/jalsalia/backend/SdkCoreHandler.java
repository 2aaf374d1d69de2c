// Backend replacement (stands in for the app's servers): the SDK core's endpoints. The start-up
// configuration (switches, H5 white list, price tags), the A/B tests with the share of users each
// puts in its tested group, and the provinces with their warehouses come from sdkcore.json; the
// statistics reports and API logs the app posts are kept in this handler's lists. Tests read
// what was stored at /backend/sdk/reports and /backend/sdk/apilogs. A newer app version placed at
// /backend/sdk/version (VersionUpdateInfo fields) is offered by the start-up answer; its package
// is served at /backend/sdk/version/apk.
package com.jalsalia.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class SdkCoreHandler {
    private final JsonObject startup;
    private final JsonObject abTests;
    private final JsonArray provinces;
    private final String defaultWarehouse;
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> apiLogs = new ArrayList<>();
    /** The newer version offered to the app, or null. */
    private volatile JsonObject offeredVersion;

    SdkCoreHandler(BackendServer s) {
        JsonObject data;
        try (InputStream in = SdkCoreHandler.class.getResourceAsStream("sdkcore.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        startup = data.getAsJsonObject("startup");
        abTests = data.getAsJsonObject("abTests");
        provinces = data.getAsJsonArray("provinces");
        defaultWarehouse = data.get("defaultWarehouse").getAsString();
        s.route("/neptune/startup/v1", this::startup);
        s.route("/neptune/common/now_time/v1", r -> ok(System.currentTimeMillis()));
        s.route("/neptune/common/area_warehouse/v1", r -> provinces.toString());
        s.route("/app/data/report", r -> ok(store(reports, r)));
        s.route("/hhc/app/log/net_api_log/v1", r -> ok(store(apiLogs, r)));
        s.route("/backend/sdk/reports", r -> list(reports));
        s.route("/backend/sdk/apilogs", r -> list(apiLogs));
        // The H5 white list's entries are encrypted with the app's native key: a test places its own.
        s.route("/backend/sdk/whitelist", r -> {
            startup.add("h5ShareWhitelist", JsonParser.parseString(r.body()).getAsJsonArray());
            return ok(startup.getAsJsonArray("h5ShareWhitelist").size());
        });
        // A test switches start-up flags (the share's mini-program version) the way the servers' console would.
        s.route("/backend/sdk/startup", r -> {
            JsonParser.parseString(r.body()).getAsJsonObject().entrySet().forEach(e -> startup.add(e.getKey(), e.getValue()));
            return ok(startup.size());
        });
        s.route("/backend/sdk/version", r -> {
            offeredVersion = JsonParser.parseString(r.body()).getAsJsonObject();
            return ok(offeredVersion);
        });
        s.route("/backend/sdk/version/apk", r -> ("package " + offeredVersion.get("versionCode").getAsString())
                .getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    /** The switches, the user's A/B groups and the warehouse of the request's delivery area. */
    private Object startup(Req r) {
        JsonObject data = startup.deepCopy();
        String mid = first(r.param("marsCid"), r.param("mid"), r.param("did"), r.userId(), "");
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonElement> test : abTests.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("abTestCode", test.getKey());
            group.addProperty("isHit", Math.floorMod((mid + "/" + test.getKey()).hashCode(), 100) < test.getValue().getAsInt());
            groups.add(group);
        }
        data.add("abTestCfg", groups);
        data.addProperty("warehouse", warehouseOf(r.param("deliveryAreaId")));
        // The update offer goes only to an app older than the offered version.
        JsonObject latest = offeredVersion;
        if (latest != null && r.param("appVersion") != null
                && newer(latest.get("versionCode").getAsString(), r.param("appVersion"))) {
            data.add("versionUpdateInfo", latest);
        }
        return ok(data);
    }

    /** Whether version a is after b, number by number ("1.10.0" is after "1.9.0"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    /** The i-th number of a version; a missing one (or an unknown version, "") counts as 0. */
    private static int part(String[] numbers, int i) {
        return i < numbers.length && !numbers[i].isEmpty() ? Integer.parseInt(numbers[i]) : 0;
    }

    private String warehouseOf(String areaId) {
        if (areaId == null || areaId.isEmpty()) {
            return "";  // no delivery area asked about (the version check sends none): the app keeps its warehouse
        }
        // an area of the delivery-area tree the picker lists is served by its province's warehouse
        for (String id = areaId; id != null && !id.isEmpty(); ) {
            String[] area = null;
            for (String[] a : AccountHandler.AREAS) {
                if (a[0].equals(id)) area = a;
            }
            if (area == null) break;
            if (area[2].isEmpty()) return area[3];
            id = area[2];
        }
        for (JsonElement p : provinces) {
            String id = p.getAsJsonObject().get("province_id").getAsString();
            if (areaId != null && areaId.length() >= 2 && id.startsWith(areaId.substring(0, 2))) {
                return p.getAsJsonObject().get("warehouse").getAsString();
            }
        }
        return defaultWarehouse;
    }

    private static int store(List<Map<String, String>> list, Req r) {
        synchronized (list) {
            list.add(new LinkedHashMap<>(r.params()));
            return list.size();
        }
    }

    private static String list(List<Map<String, String>> list) {
        synchronized (list) {
            return new com.google.gson.Gson().toJson(list);
        }
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }
}
