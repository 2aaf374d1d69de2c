// Backend replacement (stands in for the sale servers): brands on sale, the legacy goods list, goods detail and
// search categories, size tables and stock reminders, computed from catalogue.json, the request and the reminders
// asked for.
package com.jalsalia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers six routes on the BackendServer and builds each answer as ordered maps, which ok()
 * wraps with code 200. Each call re-reads the catalogue from server.catalogue(). filter() is
 * shared by the goods list, brands on sale and search categories: it applies the request's id,
 * category, brand, keyword, price, stock and size filters, then orders by the asked ids or sort
 * key. goodsAndColours() expands each goods into itself plus deep copies overlaid with each
 * colour's fields, so colour ids resolve in details, lookups and id-filtered lists. stockRemind()
 * records a per-user goodsId:sizeId status, and signed-out users share the "" key. goodsDetail()
 * reads that status back through remindStatus(), but only for sizes whose stock state is 3.
 */
final class SaleHandler {

    private final BackendServer server;
    /** goodsId:sizeId -> 1 (remind me) or 0, per user ("" when signed out). */
    private final Map<String, Map<String, Integer>> reminders = new ConcurrentHashMap<>();

    SaleHandler(BackendServer s) {
        server = s;
        // The legacy hosts' list, detail and category paths (api.shop.example) and the brands on sale;
        // the v2 lists, details, suggestions and recommendations are SaleViewsHandler's, the ad zones and
        // category lists AppCoreHandler's.
        s.route("/hhc/app/brand/on_sale/list/v1", req -> ok(Map.of("list", brandsOnSale(req))));
        s.route("/hhc/app/goods_list/v1", this::goodsList);
        s.route("/hhc/app/goods_detail/v1", req -> ok(goodsDetail(req.param("goodsId"), req.userId())));
        s.route("/hhc/app/search/category/v1", req -> ok(Map.of("list", goodsCategories(req))));
        s.route("/hhc/app/goods/stock_remind/subscribe/v1", this::stockRemind);
        s.route("/hhc/app/goods/sizeTableHtml/v1", this::sizeTable);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "");
        m.put("data", data);
        return m;
    }

    private JsonArray array(String name) {
        return server.catalogue().getAsJsonArray(name);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- categories

    /** The first-level id of a third-level category, or null. */
    private String parentOf(String threeId) {
        for (JsonElement e : array("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("children")) {
                for (JsonElement child : c.getAsJsonArray("children")) {
                    if (str(child.getAsJsonObject(), "id").equals(threeId)) {
                        return str(c, "id");
                    }
                }
            }
        }
        return null;
    }

    private String categoryName(String id) {
        for (JsonElement e : array("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id)) {
                return str(c, "name");
            }
            if (c.has("children")) {
                for (JsonElement child : c.getAsJsonArray("children")) {
                    if (str(child.getAsJsonObject(), "id").equals(id)) {
                        return str(child.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return null;
    }

    // ---- goods

    private JsonObject brand(String id) {
        for (JsonElement e : array("brands")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> split(String s) {
        Set<String> set = new LinkedHashSet<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    set.add(p.trim());
                }
            }
        }
        return set;
    }

    private static int stock(JsonObject g) {
        int n = 0;
        for (JsonElement s : g.getAsJsonArray("sizes")) {
            n += s.getAsJsonObject().get("stock").getAsInt();
        }
        return n;
    }

    /** The goods the request's filters let through, in catalogue order (asked by ids: in their order), then sorted as asked. */
    private List<JsonObject> filter(Req req) {
        Set<String> ids = split(req.param("goodsIds"));
        Set<String> ones = split(SaleChannelsHandler.cateOneOf(server.catalogue(), req.param("cateIdOne")));
        Set<String> threes = split(req.param("cateIdThree"));
        Set<String> brands = split(req.param("brandStoreSn"));
        Set<String> sizes = split(req.param("sizeIds"));
        String keyword = req.param("keyword");
        String priceStart = req.param("priceStart");
        String priceEnd = req.param("priceEnd");
        boolean inStock = "1".equals(req.param("filterNoStock")) || "1".equals(req.param("hasStock"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ids.isEmpty() ? array("goods") : goodsAndColours(server.catalogue())) {
            JsonObject g = e.getAsJsonObject();
            String cat = str(g, "categoryId");
            if (!ids.isEmpty() && !ids.contains(str(g, "id"))) continue;
            if (!threes.isEmpty() && !threes.contains(cat)) continue;
            if (threes.isEmpty() && !ones.isEmpty() && !ones.contains(parentOf(cat)) && !ones.contains(cat)) continue;
            if (!brands.isEmpty() && !brands.contains(str(g, "brandId"))) continue;
            if (keyword != null && !keyword.isEmpty() && !matches(g, keyword)) continue;
            double price = Double.parseDouble(str(g, "salePrice"));
            if (priceStart != null && !priceStart.isEmpty() && price < Double.parseDouble(priceStart)) continue;
            if (priceEnd != null && !priceEnd.isEmpty() && price > Double.parseDouble(priceEnd)) continue;
            if (inStock && stock(g) == 0) continue;
            if (!sizes.isEmpty() && !hasSize(g, sizes)) continue;
            list.add(g);
        }
        List<String> order = new ArrayList<>(ids);
        if (!ids.isEmpty()) list.sort(Comparator.comparingInt(g -> order.indexOf(str(g, "id"))));
        String sort = req.param("sort");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "salePrice")));
        Comparator<JsonObject> byAgio = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "salePrice")) / Double.parseDouble(str(g, "marketPrice")));
        if ("price_a".equals(sort)) list.sort(byPrice);
        else if ("price_d".equals(sort)) list.sort(byPrice.reversed());
        else if ("agio_a".equals(sort)) list.sort(byAgio);
        else if ("agio_d".equals(sort)) list.sort(byAgio.reversed());
        else if ("sale_d".equals(sort)) list.sort(Comparator.comparingInt(SaleHandler::stock).reversed());
        return list;
    }

    private static boolean hasSize(JsonObject g, Set<String> sizes) {
        for (JsonElement s : g.getAsJsonArray("sizes")) {
            if (sizes.contains(str(s.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    private boolean matches(JsonObject g, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        JsonObject b = brand(str(g, "brandId"));
        String category = categoryName(str(g, "categoryId"));
        return str(g, "name").toLowerCase(Locale.ROOT).contains(k)
                || (b != null && str(b, "name").toLowerCase(Locale.ROOT).contains(k))
                || (category != null && category.toLowerCase(Locale.ROOT).contains(k));
    }

    private static int intParam(Req req, String name, int def) {
        String v = req.param(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Object goodsList(Req req) {
        List<JsonObject> all = filter(req);
        int pageNum = Math.max(1, intParam(req, "pageNum", intParam(req, "start", 1)));
        int pageSize = intParam(req, "pageSize", intParam(req, "limit", 20));
        pageSize = pageSize > 0 ? pageSize : 20;  // the app sends 0 for its default of 20 (the browsing history)
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(listGoods(all.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("pageTotal", (all.size() + pageSize - 1) / pageSize);
        data.put("pageNum", pageNum);
        data.put("goodsList", page);
        Set<String> brands = split(req.param("brandStoreSn"));
        if (brands.size() == 1) {
            JsonObject b = brand(brands.iterator().next());
            if (b != null) {
                Map<String, Object> summary = new LinkedHashMap<>();
                summary.put("brandName", str(b, "name"));
                summary.put("brandStoreSn", str(b, "id"));
                summary.put("isFavBrand", false);
                data.put("brandSummary", summary);
            }
        }
        return ok(data);
    }

    /** The lists' label, "4.5折". */
    private static String discount(JsonObject g) {
        double d = Double.parseDouble(str(g, "salePrice")) * 10 / Double.parseDouble(str(g, "marketPrice"));
        return String.format(Locale.ROOT, "%.1f折", d);
    }

    /** The sale price's share of the market price, "0.45": the details and size pickers make the label. */
    static String ratio(JsonObject g) {
        return String.format(Locale.ROOT, "%.2f", Double.parseDouble(str(g, "salePrice")) / Double.parseDouble(str(g, "marketPrice")));
    }

    private List<Map<String, Object>> sizes(JsonObject g) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("sizes")) {
            JsonObject s = e.getAsJsonObject();
            int stock = s.get("stock").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sizeId", str(s, "id"));
            m.put("sizeName", str(s, "name"));
            m.put("buyMinNum", 1);
            m.put("buyMaxNum", Math.max(stock, 0));
            m.put("marketPrice", str(g, "marketPrice"));
            m.put("jalsaliaPrice", str(g, "salePrice"));
            m.put("discount", ratio(g));
            m.put("stockState", stockState(s));
            list.add(m);
        }
        return list;
    }

    /** 0 normal, 1 tight, 2 sold out, 3 sold out but some held in unpaid orders ("held"), so it may come back. */
    static int stockState(JsonObject size) {
        int stock = size.get("stock").getAsInt();
        return stock > 1 ? 0 : stock == 1 ? 1 : size.has("held") && size.get("held").getAsInt() > 0 ? 3 : 2;
    }

    /** A size's stock reminder for the user: 1 set, 2 offered (it may come back), 0 none. */
    int remindStatus(String userId, String goodsId, JsonObject size) {
        if (stockState(size) != 3) return 0;
        Map<String, Integer> mine = reminders.getOrDefault(userId == null ? "" : userId, Map.of());
        return mine.getOrDefault(goodsId + ":" + str(size, "id"), 0) == 1 ? 1 : 2;
    }

    private Map<String, Object> listGoods(JsonObject g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", str(g, "id"));
        m.put("goodsName", str(g, "name"));
        m.put("goodsImage", str(g, "image"));
        m.put("stockState", stock(g) > 0 ? 0 : 1);
        m.put("hasStock", stock(g) > 0);
        m.put("sizes", sizes(g));
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("minJalsaliaPrice", str(g, "salePrice"));
        price.put("maxJalsaliaPrice", str(g, "salePrice"));
        price.put("minMarketPrice", str(g, "marketPrice"));
        price.put("maxMarketPrice", str(g, "marketPrice"));
        price.put("lowDiscount", discount(g));
        price.put("highDiscount", discount(g));
        m.put("priceSummary", price);
        JsonObject b = brand(str(g, "brandId"));
        if (b != null) {
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("brandStoreSn", str(b, "id"));
            brand.put("brandName", str(b, "name"));
            brand.put("brandLogo", str(b, "logo"));
            m.put("brandInfo", brand);
        }
        return m;
    }

    private Map<String, Object> goodsDetail(String goodsId, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject g : goodsAndColours(server.catalogue())) {
            if (!str(g, "id").equals(goodsId)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> base = new LinkedHashMap<>();
            base.put("goodsId", str(g, "id"));
            base.put("goodsSn", str(g, "id"));
            base.put("goodsName", str(g, "name"));
            base.put("goodsBigImage", Arrays.asList(str(g, "image")));
            base.put("thumbnailImage", str(g, "image"));
            base.put("goodsStatus", stock(g) > 0 ? 0 : 1);
            base.put("sizeTableId", str(g, "sizeTableId"));
            d.put("baseInfo", base);
            List<Map<String, Object>> sizes = sizes(g);
            for (int i = 0; i < sizes.size(); i++) {
                JsonObject size = g.getAsJsonArray("sizes").get(i).getAsJsonObject();
                sizes.get(i).put("stockRemindStatus", remindStatus(userId, str(g, "id"), size));
            }
            d.put("sizes", sizes);
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("minJalsaliaPrice", str(g, "salePrice"));
            price.put("maxJalsaliaPrice", str(g, "salePrice"));
            price.put("minMarketPrice", str(g, "marketPrice"));
            price.put("maxMarketPrice", str(g, "marketPrice"));
            price.put("lowDiscount", ratio(g));
            price.put("highDiscount", ratio(g));
            d.put("priceSummary", price);
            d.put("extInfo", Map.of("isSupportReturn", 1, "isFavBrand", 0));
            JsonObject b = brand(str(g, "brandId"));
            if (b != null) {
                Map<String, Object> store = new LinkedHashMap<>();
                store.put("brandStoreSn", str(b, "id"));
                store.put("brandShowName", str(b, "name"));
                d.put("brandStoreInfo", store);
            }
            list.add(d);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsList", list);
        return data;
    }

    // ---- brands, search

    private List<Map<String, Object>> brandsOnSale(Req req) {
        Set<String> brandIds = new LinkedHashSet<>();
        for (JsonObject g : filter(req)) {
            brandIds.add(str(g, "brandId"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : array("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (!brandIds.contains(str(b, "id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            String name = str(b, "name");
            m.put("id", str(b, "id"));
            m.put("brandStoreSn", str(b, "id"));
            m.put("cnName", name);
            m.put("enName", name);
            m.put("logo", str(b, "logo"));
            m.put("initial", name.substring(0, 1).toUpperCase(Locale.ROOT));
            m.put("isFavBrand", false);
            list.add(m);
        }
        list.sort(Comparator.comparing(m -> (String) m.get("initial")));
        return list;
    }

    /** The third-level categories of the goods the request lets through, under their first-level ones. */
    private List<Map<String, Object>> goodsCategories(Req req) {
        Map<String, List<Map<String, Object>>> byParent = new LinkedHashMap<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject g : filter(req)) {
            String three = str(g, "categoryId");
            if (!seen.add(three)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("categoryId", three);
            m.put("name", categoryName(three));
            byParent.computeIfAbsent(parentOf(three), k -> new ArrayList<>()).add(m);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byParent.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("categoryId", e.getKey());
            m.put("name", categoryName(e.getKey()));
            m.put("subList", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** The catalogue's size table of that id, as rows of cells. */
    private Object sizeTable(Req req) {
        JsonElement rows = server.catalogue().getAsJsonObject("sizeTables").get(String.valueOf(req.param("sizeTableId")));
        if (rows == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 10001);
            m.put("msg", "no such size table");
            return m;
        }
        return ok(Map.of("sizeTableJson", rows));
    }

    /** Whether the id is one of the catalogue's goods or one of their other colours. */
    static boolean isGoods(JsonObject catalogue, String id) {
        return goods(catalogue, id) != null;
    }

    /** The goods and its other colours ("colours"), a colour as the goods it stands for: its fields over the goods'. */
    static List<JsonObject> colours(JsonObject g) {
        List<JsonObject> all = new ArrayList<>(List.of(g));
        for (JsonElement c : g.has("colours") ? g.getAsJsonArray("colours") : new JsonArray()) {
            JsonObject colour = g.deepCopy();
            colour.remove("colours");
            c.getAsJsonObject().entrySet().forEach(f -> colour.add(f.getKey(), f.getValue()));
            all.add(colour);
        }
        return all;
    }

    /** The catalogue's goods, each followed by its other colours. */
    static List<JsonObject> goodsAndColours(JsonObject catalogue) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            all.addAll(colours(e.getAsJsonObject()));
        }
        return all;
    }

    /** The goods or other colour of the id, or null. */
    static JsonObject goods(JsonObject catalogue, String id) {
        for (JsonObject g : goodsAndColours(catalogue)) {
            if (str(g, "id").equals(id)) return g;
        }
        return null;
    }

    /** {goods or other colour, size} of a size id, or null. */
    static JsonObject[] size(JsonObject catalogue, String sizeId) {
        for (JsonObject g : goodsAndColours(catalogue)) {
            for (JsonElement sz : g.getAsJsonArray("sizes")) {
                if (str(sz.getAsJsonObject(), "id").equals(sizeId)) return new JsonObject[]{g, sz.getAsJsonObject()};
            }
        }
        return null;
    }

    private Object stockRemind(Req req) {
        String goodsId = req.param("goodsId");
        if (!isGoods(server.catalogue(), goodsId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 10001);
            m.put("msg", "no such goods");
            return m;
        }
        String user = req.userId() == null ? "" : req.userId();
        reminders.computeIfAbsent(user, k -> new ConcurrentHashMap<>())
                .put(goodsId + ":" + req.param("sizeId"), intParam(req, "remindStatus", 1));
        return ok(null);
    }
}
