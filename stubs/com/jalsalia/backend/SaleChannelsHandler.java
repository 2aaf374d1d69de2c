// Backend replacement (stands in for the channel endpoints of the sale servers): the rankings (one top list per
// first-level category, its goods ranked by discount, deepest first) and today's-sale categories, computed from
// catalogue.json and the request.
package com.jalsalia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SaleChannelsHandler {
    private final BackendServer server;

    SaleChannelsHandler(BackendServer s) {
        server = s;
        String fs = "/hhc/app/";
        s.route(fs + "goods/top/get_one_list/v1", r -> ok(map("goodsTopList", tops(null, 0))));
        s.route(fs + "goods/top/get_mid/v1", this::topGoodsIds);
        s.route(fs + "goods/top/more/v1", r -> ok(map("goodsTopList", tops(r.param("topId"), 3))));
        s.route(fs + "recommend/today_sale/category/v1", r -> ok(map("categoryList", todaySaleCategories())));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "", "data", data);
    }

    private List<JsonObject> categories() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.catalogue().getAsJsonArray("categories")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static double discount(JsonObject g) {
        return g.get("salePrice").getAsDouble() / g.get("marketPrice").getAsDouble();
    }

    /** The goods of a category or of its children, deepest discount first. */
    private List<JsonObject> goodsUnder(JsonObject category) {
        List<String> ids = new ArrayList<>();
        ids.add(category.get("id").getAsString());
        if (category.has("children")) {
            for (JsonElement c : category.getAsJsonArray("children")) {
                ids.add(c.getAsJsonObject().get("id").getAsString());
            }
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : server.catalogue().getAsJsonArray("goods")) {
            if (ids.contains(e.getAsJsonObject().get("categoryId").getAsString())) {
                goods.add(e.getAsJsonObject());
            }
        }
        goods.sort(Comparator.comparingDouble(SaleChannelsHandler::discount));
        return goods;
    }

    private static String topId(JsonObject category) {
        return "top_" + category.get("id").getAsString();
    }

    /** TopInfo of each first-level category with goods, leaving out skipTopId; with goodsCount, its first goods. */
    private List<Map<String, Object>> tops(String skipTopId, int goodsCount) {
        List<Map<String, Object>> tops = new ArrayList<>();
        for (JsonObject c : categories()) {
            List<JsonObject> goods = goodsUnder(c);
            if (goods.isEmpty() || topId(c).equals(skipTopId)) {
                continue;
            }
            Map<String, Object> top = map("topId", topId(c), "topName", c.get("name").getAsString() + "热销榜", "topType", "1",
                    "topSubName", goods.size() + "件好货", "rank", tops.size() + 1);
            if (goodsCount > 0) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject g : goods.subList(0, Math.min(goodsCount, goods.size()))) {
                    list.add(map("goodsId", g.get("id").getAsString(), "goodsName", g.get("name").getAsString(),
                            "goodsImage", "https://img.shop.example" + g.get("image").getAsString()));
                }
                top.put("goodsList", list);
            }
            tops.add(top);
        }
        return tops;
    }

    /** The ranked goods ids of one top list (TopGetMidResponse), paged. */
    private Object topGoodsIds(Req r) {
        List<Map<String, Object>> ids = new ArrayList<>();
        for (JsonObject c : categories()) {
            if (topId(c).equals(r.param("topId"))) {
                for (JsonObject g : goodsUnder(c)) {
                    ids.add(map("goodsId", g.get("id").getAsString()));
                }
            }
        }
        int pageSize = r.param("pageSize") == null ? 200 : Math.max(1, Integer.parseInt(r.param("pageSize")));
        int pageNum = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
        int from = Math.min(ids.size(), (pageNum - 1) * pageSize);
        return ok(map("goodsIdList", ids.subList(from, Math.min(ids.size(), from + pageSize))));
    }

    /** One RecommendCategoryModel per second-level category with goods: its id, name and goods ids. */
    private List<Map<String, Object>> todaySaleCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : categories()) {
            if (!c.has("children")) {
                continue;
            }
            for (JsonElement e : c.getAsJsonArray("children")) {
                JsonObject child = e.getAsJsonObject();
                List<String> ids = new ArrayList<>();
                for (JsonObject g : goodsUnder(child)) {
                    ids.add(g.get("id").getAsString());
                }
                if (!ids.isEmpty()) {
                    list.add(map("cate3Id", child.get("id").getAsString(), "cate3Name", child.get("name").getAsString(),
                            "goodsIds", String.join(",", ids)));
                }
            }
        }
        return list;
    }
}
