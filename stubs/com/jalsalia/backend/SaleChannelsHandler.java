// Backend replacement (stands in for the channel endpoints of the sale servers): the rankings (one top list per
// first-level category and the app's total list, their goods ranked by discount, deepest first), today's-sale
// and daily-low-price categories, computed from catalogue.json and the request; the allowance-draw lottery (one
// running promotion, a few draws per signed-in user, each picking one of the configured prizes) and the newcomer
// allowance each user may accept once.
package com.jalsalia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class SaleChannelsHandler {
    private final BackendServer server;

    SaleChannelsHandler(BackendServer s) {
        server = s;
        String fs = "/hhc/app/";
        s.route(fs + "goods/top/get_one_list/v1", r -> ok(map("goodsTopList", tops(null, 0))));
        s.route(fs + "goods/top/get_mid/v1", this::topGoodsIds);
        s.route(fs + "goods/top/more/v1", r -> ok(map("goodsTopList", tops(r.param("topId"), 3))));
        s.route(fs + "goods/top/recommend/v1", this::recommendTops);
        s.route(fs + "goods/day_low_price/category/v1", r -> ok(map("categoryList", dayLowPriceCategories())));
        s.route(fs + "recommend/today_sale/category/v1", r -> ok(map("categoryList", todaySaleCategories())));
        s.route(fs + "promote/lottery/tips/v1", this::lotteryTips);
        s.route(fs + "promote/lottery/default/v1", signedIn(this::lotteryDefault));
        s.route(fs + "promote/lottery/start/v1", signedIn(this::lotteryStart));
        s.route(fs + "promote/allowance/info/v1", this::allowanceInfo);
        s.route(fs + "promote/allowance/accept/v1", signedIn(this::allowanceAccept));
    }

    // ------------------------------------------------------------------ lottery

    /** The running promotion: its id, name, days, draws per user and prizes (type 1: a red packet of value yuan). */
    static final int PROMOTE_ID = 1;
    static final String PROMOTE_NAME = "下单抽津贴";
    static final int DRAWS_PER_USER = 3;
    /** Draws a friend joining through the user's share would add (shown on the share button; no friend joins here). */
    static final int INVITE_DRAWS = 1;
    static final long PROMOTE_DAYS = 7;
    static final String[] PRIZES = {"0.5", "1", "1.5", "2", "3", "5", "8", "10"};
    private final long promoteBegin = System.currentTimeMillis() / 1000;
    private final Random random = new Random();
    /** User id -> the prizes (itemIds) drawn so far. */
    private final Map<String, List<Integer>> draws = new ConcurrentHashMap<>();

    interface UserRoute {
        Object answer(Req r, String user) throws Exception;
    }

    private static Route signedIn(UserRoute route) {
        return r -> {
            String user = r.userId();
            return user == null ? ShoppingHandler.fail(401, "请先登录") : route.answer(r, user);
        };
    }

    private List<Integer> drawsOf(String user) {
        return draws.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private List<Map<String, Object>> prizes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < PRIZES.length; i++) {
            list.add(map("itemId", i + 1, "type", 1, "value", PRIZES[i]));
        }
        return list;
    }

    /** The sum of the red packets a user has drawn, as plain text ("0" before any draw). */
    private String rewardSum(List<Integer> itemIds) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int id : itemIds) {
            sum = sum.add(new BigDecimal(PRIZES[id - 1]));
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    private long secondsLeft() {
        return Math.max(0, promoteBegin + PROMOTE_DAYS * 86400 - System.currentTimeMillis() / 1000);
    }

    private Object lotteryTips(Req r) {
        String user = r.userId();
        List<Integer> mine = user == null ? new ArrayList<>() : drawsOf(user);
        synchronized (mine) {
            return ok(map("status", secondsLeft() > 0 ? 1 : 2, "promoteId", PROMOTE_ID, "statusDesc", PROMOTE_NAME,
                    "lotteryInfo", map("rewardSum", rewardSum(mine), "promoteLiveTime", secondsLeft(),
                            "isAccept", !mine.isEmpty())));
        }
    }

    private Object lotteryDefault(Req r, String user) {
        if (!String.valueOf(PROMOTE_ID).equals(r.param("promoteId"))) {
            return ShoppingHandler.fail(404, "活动不存在");
        }
        List<Integer> mine = drawsOf(user);
        synchronized (mine) {
            boolean running = secondsLeft() > 0;
            return ok(map("promoteId", String.valueOf(PROMOTE_ID), "promoteName", PROMOTE_NAME,
                    "rewardSum", rewardSum(mine), "promoteLiveTime", mine.isEmpty() ? 0 : secondsLeft(),
                    "lotteryType", 1, "lotteryLiveCnt", running ? DRAWS_PER_USER - mine.size() : 0,
                    "inviteDefaultCnt", INVITE_DRAWS, "inviteLiveCnt", running ? INVITE_DRAWS : 0,
                    "promoteStatus", running ? 1 : 2, "promoteStatusDesc", running ? "进行中" : "已结束",
                    "promoteStatusTips", running ? "" : "活动已结束",
                    "promoteBeginTime", promoteBegin, "promoteEndTime", promoteBegin + PROMOTE_DAYS * 86400,
                    "lotteryItems", prizes()));
        }
    }

    /** Draws one of the prizes at random for the user while draws remain, and records it. */
    private Object lotteryStart(Req r, String user) {
        if (!String.valueOf(PROMOTE_ID).equals(r.param("promoteId"))) {
            return ShoppingHandler.fail(404, "活动不存在");
        }
        List<Integer> mine = drawsOf(user);
        synchronized (mine) {
            if (secondsLeft() <= 0) {
                return ShoppingHandler.fail(1, "活动已结束");
            }
            if (mine.size() >= DRAWS_PER_USER) {
                return ShoppingHandler.fail(1, "抽奖次数已用完");
            }
            int itemId = random.nextInt(PRIZES.length) + 1;
            mine.add(itemId);
            return ok(map("lotteryItem", prizes().get(itemId - 1)));
        }
    }

    // ------------------------------------------------------------------ allowance

    static final String ALLOWANCE_AMOUNT = "20";
    static final long ALLOWANCE_DAYS = 3;
    /** User id -> when (s) the user accepted the allowance. */
    private final Map<String, Long> accepted = new ConcurrentHashMap<>();

    /** Anyone sees the allowance; a signed-in user who accepted it sees it accepted, with the seconds left to use it. */
    private Object allowanceInfo(Req r) {
        String user = r.userId();
        Long at = user == null ? null : accepted.get(user);
        long left = at == null ? 0 : Math.max(0, at + ALLOWANCE_DAYS * 86400 - System.currentTimeMillis() / 1000);
        return ok(map("status", 0, "statusMsg", "",
                "allowanceInfo", map("amount", ALLOWANCE_AMOUNT, "isAccept", at != null, "remainTime", left)));
    }

    private Object allowanceAccept(Req r, String user) {
        if (accepted.putIfAbsent(user, System.currentTimeMillis() / 1000) != null) {
            return ShoppingHandler.fail(1, "已领取过津贴");
        }
        return ok(null);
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

    private static List<JsonObject> categories(JsonObject catalogue) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static double discount(JsonObject g) {
        return g.get("salePrice").getAsDouble() / g.get("marketPrice").getAsDouble();
    }

    /** The goods of a category or of its children, deepest discount first. */
    private static List<JsonObject> goodsUnder(JsonObject catalogue, JsonObject category) {
        List<String> ids = new ArrayList<>();
        ids.add(category.get("id").getAsString());
        if (category.has("children")) {
            for (JsonElement c : category.getAsJsonArray("children")) {
                ids.add(c.getAsJsonObject().get("id").getAsString());
            }
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            if (ids.contains(e.getAsJsonObject().get("categoryId").getAsString())) {
                goods.add(e.getAsJsonObject());
            }
        }
        goods.sort(Comparator.comparingDouble(SaleChannelsHandler::discount));
        return goods;
    }

    /** The app's total list (TopInfo.DEFAULT_TOP_ID): every goods. */
    static final String TOTAL_TOP_ID = "topId_0_0";

    private static String topId(JsonObject category) {
        return "top_" + category.get("id").getAsString();
    }

    /** TopInfo of each first-level category with goods, leaving out skipTopId; with goodsCount, its first goods. */
    private List<Map<String, Object>> tops(String skipTopId, int goodsCount) {
        List<Map<String, Object>> tops = new ArrayList<>();
        for (JsonObject c : categories(server.catalogue())) {
            List<JsonObject> goods = goodsUnder(server.catalogue(), c);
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
        List<String> top = topGoodsIds(server.catalogue(), r.param("topId"));
        for (String id : top == null ? new ArrayList<String>() : top) {
            ids.add(map("goodsId", id));
        }
        int pageSize = r.param("pageSize") == null ? 200 : Math.max(1, Integer.parseInt(r.param("pageSize")));
        int pageNum = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
        int from = Math.min(ids.size(), (pageNum - 1) * pageSize);
        return ok(map("goodsIdList", ids.subList(from, Math.min(ids.size(), from + pageSize))));
    }

    /** One RecommendCategoryModel per second-level category with goods: its id, name and goods ids. */
    private List<Map<String, Object>> todaySaleCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : categories(server.catalogue())) {
            if (!c.has("children")) {
                continue;
            }
            for (JsonElement e : c.getAsJsonArray("children")) {
                JsonObject child = e.getAsJsonObject();
                List<String> ids = new ArrayList<>();
                for (JsonObject g : goodsUnder(server.catalogue(), child)) {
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

    /** The top lists with their first three goods (TopMoreResponse), paged: the rankings home's recommendations. */
    private Object recommendTops(Req r) {
        List<Map<String, Object>> tops = tops(null, 3);
        int pageSize = r.param("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(r.param("pageSize")));
        int pageNum = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
        int from = Math.min(tops.size(), (pageNum - 1) * pageSize);
        return ok(map("goodsTopList", tops.subList(from, Math.min(tops.size(), from + pageSize))));
    }

    /** The first-level categories with goods, numbered in catalogue order (the daily-low-price categories take numbers). */
    private List<Map<String, Object>> dayLowPriceCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<JsonObject> all = categories(server.catalogue());
        for (int i = 0; i < all.size(); i++) {
            if (!goodsUnder(server.catalogue(), all.get(i)).isEmpty()) {
                list.add(map("cate1Id", i + 1, "cate1Name", all.get(i).get("name").getAsString()));
            }
        }
        return list;
    }

    /** A goods list request's first-level category: a daily-low-price number stands for its catalogue id. */
    static String cateOneOf(JsonObject catalogue, String cateIdOne) {
        List<JsonObject> all = categories(catalogue);
        int n = cateIdOne != null && cateIdOne.matches("\\d{1,3}") ? Integer.parseInt(cateIdOne) : 0;
        if (n >= 1 && n <= all.size()) {
            return all.get(n - 1).get("id").getAsString();
        }
        return cateIdOne;
    }

    /** The goods ids of a top list in rank order (a first-level category's, or all for the total list); null without a topId. */
    static List<String> topGoodsIds(JsonObject catalogue, String topId) {
        if (topId == null) {
            return null;
        }
        List<JsonObject> goods = new ArrayList<>();
        if (TOTAL_TOP_ID.equals(topId)) {
            for (JsonElement e : catalogue.getAsJsonArray("goods")) {
                goods.add(e.getAsJsonObject());
            }
            goods.sort(Comparator.comparingDouble(SaleChannelsHandler::discount));
        }
        for (JsonObject c : categories(catalogue)) {
            if (topId(c).equals(topId)) {
                goods = goodsUnder(catalogue, c);
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject g : goods) {
            ids.add(g.get("id").getAsString());
        }
        return ids;
    }

    /** The top list a goods ranks on among the first three (its first-level category's), as goods lists tag it; else null. */
    static Map<String, Object> goodsTopInfo(JsonObject catalogue, JsonObject goods) {
        for (JsonObject c : categories(catalogue)) {
            int rank = topGoodsIds(catalogue, topId(c)).indexOf(goods.get("id").getAsString()) + 1;
            if (rank > 0 && rank <= 3) {
                String name = c.get("name").getAsString() + "热销榜";
                return map("topId", topId(c), "topName", name, "topType", "1", "topSubName", name, "rank", rank);
            }
        }
        return null;
    }

    /** A top list's TopInfo heading its goods list (V2GoodsListResponse.baseTopInfo); null for no or an unknown topId. */
    static Map<String, Object> baseTopInfo(JsonObject catalogue, String topId) {
        if (TOTAL_TOP_ID.equals(topId)) {
            return map("topId", topId, "topName", "热销总榜", "topType", "0", "topSubName", "全部好货");
        }
        for (JsonObject c : categories(catalogue)) {
            if (topId(c).equals(topId)) {
                return map("topId", topId, "topName", c.get("name").getAsString() + "热销榜", "topType", "1",
                        "topSubName", goodsUnder(catalogue, c).size() + "件好货");
            }
        }
        return null;
    }
}
