// Backend replacement (stands in for the app's goods list, search, detail, recommendation, favourite and
// filter-size endpoints): every answer is computed from catalogue.json, the request and this handler's state
// (favourites per user, searched keywords for the hot words).
package com.jalsalia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

final class SaleViewsHandler {
    private static final String IMG = "https://img.shop.example";

    private final BackendServer server;
    /** Keeps the stock reminders. */
    private final SaleHandler sale;
    /** user id -> favourite goods ids, newest first. */
    private final Map<String, LinkedHashSet<String>> favourites = new ConcurrentHashMap<>();
    /** keyword -> times searched. */
    private final Map<String, Integer> searched = new ConcurrentHashMap<>();

    SaleViewsHandler(BackendServer s, SaleHandler sale) {
        server = s;
        this.sale = sale;
        String fs = "/hhc/app/";
        s.route(fs + "goods_list/sort/v2", this::sortList);
        s.route(fs + "goods_list/v2", this::goodsList);
        s.route(fs + "goods_list/count/v1", r -> ok(map("goodsCnt", filter(r).size())));
        s.route(fs + "goods_detail/v2", this::detail);
        s.route(fs + "recommend/goods_list/v2", this::recommend);
        s.route(fs + "search/category/v2", r -> ok(map("list", categoriesOf(filter(r)))));
        s.route(fs + "search/random/category/v1", r -> ok(map("list", categoriesOf(filter(r)))));
        s.route(fs + "search/size/v1", r -> ok(map("list", sizesOf(filter(r)))));
        s.route(fs + "goods/search/hotword/list/v2", r -> ok(map("rankList", List.of(hotWords()))));
        s.route(fs + "goods/suggest/get_keyword/v1", this::suggest);
        s.route(fs + "goods/fav/action/v1", this::favAction);
        s.route(fs + "goods/fav/list/v1", this::favList);
        s.route(fs + "goods/fav/category/list/v1", this::favCategories);
        s.route(fs + "goods/fav/delete/v1", this::favDelete);
        s.route(fs + "share/v2", this::share);
        // group goods (zuhuo) of a third-level category: its name as the heading, its brands as the recommended ones
        s.route(fs + "goods/zuhuo/info/v1", r -> ok(map("cateIdThree", r.param("cateIdThree"), "areaTips",
                categoryIndex().getOrDefault(r.param("cateIdThree"), new String[2])[1])));
        s.route(fs + "goods/zuhuo/brand/list/v1", r -> ok(map("brandList", filter(r).stream()
                .map(this::brandInfo).distinct().collect(Collectors.toList()))));
        // A stock reminder set with goodsFav=1 also favours the goods (SaleHandler keeps the reminder).
        Route remind = s.routeOf(fs + "goods/stock_remind/subscribe/v1");
        s.route(fs + "goods/stock_remind/subscribe/v1", r -> {
            Object answer = remind.answer(r);
            if (r.userId() == null || !"1".equals(r.param("goodsFav")) || "0".equals(r.param("remindStatus"))
                    || !SaleHandler.isGoods(server.catalogue(), r.param("goodsId"))) return answer;
            favourites(r.userId()).add(r.param("goodsId"));
            return ok(map("goodsFavStatus", 1));
        });
    }

    // ---- goods from the catalogue ----

    private List<JsonObject> allGoods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.catalogue().getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The goods or other colour of the id (SaleHandler.goods), or null. */
    private JsonObject goods(String id) {
        return SaleHandler.goods(server.catalogue(), id);
    }

    private JsonObject brand(String id) {
        for (JsonElement e : server.catalogue().getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** child category id -> [parent id, child name]. */
    private Map<String, String[]> categoryIndex() {
        Map<String, String[]> index = new LinkedHashMap<>();
        for (JsonElement e : server.catalogue().getAsJsonArray("categories")) {
            JsonObject parent = e.getAsJsonObject();
            for (JsonElement c : parent.getAsJsonArray("children")) {
                JsonObject child = c.getAsJsonObject();
                index.put(child.get("id").getAsString(),
                        new String[]{parent.get("id").getAsString(), child.get("name").getAsString()});
            }
        }
        return index;
    }

    private static double price(JsonObject g, String field) {
        return Double.parseDouble(g.get(field).getAsString());
    }

    private static int stockOf(JsonObject g) {
        int stock = 0;
        for (JsonElement s : g.getAsJsonArray("sizes")) {
            stock += s.getAsJsonObject().get("stock").getAsInt();
        }
        return stock;
    }

    private static Set<String> split(String value) {
        if (value == null || value.isEmpty()) {
            return Collections.emptySet();
        }
        return new LinkedHashSet<>(Arrays.asList(value.split(",")));
    }

    /** The goods the request's filters keep, in the order its sort asks for. */
    private List<JsonObject> filter(Req r) {
        String keyword = r.param("keyword");
        Set<String> ids = split(r.param("goodsIds"));
        Set<String> cateThree = split(r.param("cateIdThree"));
        String cateOne = SaleChannelsHandler.cateOneOf(server.catalogue(), r.param("cateIdOne"));
        List<String> top = SaleChannelsHandler.topGoodsIds(server.catalogue(), r.param("topId"));
        Set<String> brands = split(r.param("brandStoreSn"));
        Set<String> sizes = split(r.param("sizeIds"));
        String start = r.param("priceStart");
        String end = r.param("priceEnd");
        boolean inStockOnly = "1".equals(r.param("filterNoStock"));
        Map<String, String[]> categories = categoryIndex();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : ids.isEmpty() ? allGoods() : SaleHandler.goodsAndColours(server.catalogue())) {
            String cate = g.get("categoryId").getAsString();
            String[] c = categories.get(cate);
            JsonObject b = brand(g.get("brandId").getAsString());
            if (!ids.isEmpty() && !ids.contains(g.get("id").getAsString())) continue;
            if (top != null && !top.contains(g.get("id").getAsString())) continue;
            if (keyword != null && !keyword.isEmpty() && !g.get("name").getAsString().contains(keyword)
                    && !(c != null && c[1].contains(keyword))
                    && !(b != null && b.get("name").getAsString().equalsIgnoreCase(keyword))) continue;
            if (!cateThree.isEmpty() && !cateThree.contains(cate)) continue;
            if (cateOne != null && !cateOne.isEmpty() && (c == null || !c[0].equals(cateOne))) continue;
            if (!brands.isEmpty() && !brands.contains(g.get("brandId").getAsString())) continue;
            if (start != null && !start.isEmpty() && price(g, "salePrice") < Double.parseDouble(start)) continue;
            if (end != null && !end.isEmpty() && price(g, "salePrice") > Double.parseDouble(end)) continue;
            if (!sizes.isEmpty() && !hasSize(g, sizes)) continue;
            if (inStockOnly && stockOf(g) == 0) continue;
            out.add(g);
        }
        if (!ids.isEmpty() || top != null) {
            List<String> order = top != null ? top : new ArrayList<>(ids);
            out.sort(Comparator.comparingInt(g -> order.indexOf(g.get("id").getAsString())));
            return out;
        }
        String sort = r.param("sort");
        if ("price_a".equals(sort)) out.sort(Comparator.comparingDouble(g -> price(g, "salePrice")));
        if ("price_d".equals(sort)) out.sort(Comparator.comparingDouble((JsonObject g) -> price(g, "salePrice")).reversed());
        if ("agio_a".equals(sort)) out.sort(Comparator.comparingDouble(g -> price(g, "salePrice") / price(g, "marketPrice")));
        if ("agio_d".equals(sort)) out.sort(Comparator.comparingDouble((JsonObject g) -> price(g, "salePrice") / price(g, "marketPrice")).reversed());
        if ("sale_d".equals(sort)) out.sort(Comparator.comparingInt(SaleViewsHandler::stockOf).reversed());
        return out;
    }

    private static boolean hasSize(JsonObject g, Set<String> sizeNames) {
        for (JsonElement s : g.getAsJsonArray("sizes")) {
            if (sizeNames.contains(s.getAsJsonObject().get("name").getAsString())) return true;
        }
        return false;
    }

    private static int page(Req r, String name, int def) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static <T> List<T> slice(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    // ---- the app's result shapes ----

    /** The lists' label, "4.5折". */
    private static String discount(JsonObject g) {
        return String.format("%.1f折", price(g, "salePrice") * 10 / price(g, "marketPrice"));
    }

    private List<Map<String, Object>> sizeList(JsonObject g, String userId) {
        List<Map<String, Object>> sizes = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("sizes")) {
            JsonObject s = e.getAsJsonObject();
            int stock = s.get("stock").getAsInt();
            Map<String, Object> m = map("sizeId", s.get("id").getAsString(), "sizeName", s.get("name").getAsString(),
                    "marketPrice", g.get("marketPrice").getAsString(), "jalsaliaPrice", g.get("salePrice").getAsString(),
                    "discount", SaleHandler.ratio(g), "buyMinNum", 1, "buyMaxNum", Math.max(stock, 1),
                    "stockState", SaleHandler.stockState(s), "stockRemindStatus", sale.remindStatus(userId, g.get("id").getAsString(), s));
            sizes.add(m);
        }
        return sizes;
    }

    private Map<String, Object> priceSummary(JsonObject g, String discount) {
        return map("minJalsaliaPrice", g.get("salePrice").getAsString(), "maxJalsaliaPrice", g.get("salePrice").getAsString(),
                "minMarketPrice", g.get("marketPrice").getAsString(), "maxMarketPrice", g.get("marketPrice").getAsString(),
                "lowDiscount", discount, "highDiscount", discount, "discount", discount);
    }

    private Map<String, Object> brandInfo(JsonObject g) {
        JsonObject b = brand(g.get("brandId").getAsString());
        if (b == null) return null;
        return map("brandId", b.get("id").getAsString(), "brandStoreSn", b.get("id").getAsString(),
                "brandLogo", IMG + b.get("logo").getAsString(), "brandShowName", b.get("name").getAsString(),
                "brandEnName", b.get("name").getAsString());
    }

    /** One V2Goods. */
    private Map<String, Object> listGoods(JsonObject g) {
        int stock = stockOf(g);
        return map("goodsId", g.get("id").getAsString(), "goodsName", g.get("name").getAsString(),
                "goodsImage", IMG + g.get("image").getAsString(), "stockState", stock == 0 ? 1 : 0,
                "hasStock", stock > 0, "sizes", sizeList(g, null), "priceSummary", priceSummary(g, discount(g)), "brandInfo", brandInfo(g),
                "rewardSummary", CpsHandler.rewardSummary(g), "goodsTopInfo", SaleChannelsHandler.goodsTopInfo(server.catalogue(), g));
    }

    /** One V2GoodsDetail. */
    private Map<String, Object> detailGoods(JsonObject g, String userId) {
        int stock = stockOf(g);
        String id = g.get("id").getAsString();
        JsonObject b = brand(g.get("brandId").getAsString());
        Map<String, Object> base = map("goodsId", id, "goodsSn", id, "goodsName", g.get("name").getAsString(),
                "color", g.has("color") ? g.get("color").getAsString() : "默认", "goodsBigImage", List.of(IMG + g.get("image").getAsString()),
                "thumbnailImage", IMG + g.get("image").getAsString(), "catIdThree", g.get("categoryId").getAsString(),
                "stockState", stock == 0 ? 2 : 0, "goodsStatus", 0,
                "sizeTableId", g.has("sizeTableId") ? g.get("sizeTableId").getAsString() : null);
        Map<String, Object> brandStore = b == null ? null : map("brandStoreSn", b.get("id").getAsString(),
                "brandShowName", b.get("name").getAsString(), "brandLogo", IMG + b.get("logo").getAsString());
        Map<String, Object> ext = map("isSupportReturn", 1, "isFavGoods", userId != null && favourites(userId).contains(id) ? 1 : 0,
                "videoInfoList", List.of());
        // The goods' sale is its brand's special, which may be shared.
        Map<String, Object> ad = b == null ? null : map("adId", b.get("id").getAsString(), "brandName", b.get("name").getAsString(), "isAllowShare", true);
        return map("baseInfo", base, "sizes", sizeList(g, userId), "priceSummary", priceSummary(g, SaleHandler.ratio(g)), "brandStoreInfo", brandStore, "extInfo", ext, "adInfo", ad,
                "rewardSummary", CpsHandler.rewardSummary(g), "pmsInfo", map("couponList", server.account.goodsCoupons(g, userId)));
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

    private static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    // ---- routes ----

    /** The ids of the matching goods, 200 a page (SortGoodsListResponseV2). */
    private Object sortList(Req r) {
        String keyword = r.param("keyword");
        int pageNum = page(r, "pageNum", 1);
        if (keyword != null && !keyword.isEmpty() && pageNum == 1) {
            searched.merge(keyword, 1, Integer::sum);
        }
        List<JsonObject> all = filter(r);
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (JsonObject g : slice(all, pageNum, page(r, "pageSize", 200))) {
            dataList.add(map("type", 1, "goodsId", g.get("id").getAsString()));
        }
        Map<String, Object> data = map("dataList", dataList, "total", all.size(), "pageNum", pageNum, "resultType", all.isEmpty() ? 1 : 0);
        // One brand asked: its summary, and its special (which may be shared) as on the goods detail.
        Set<String> brands = split(r.param("brandStoreSn"));
        JsonObject b = brands.size() == 1 ? brand(brands.iterator().next()) : null;
        if (b != null) {
            data.put("brandSummary", map("brandName", b.get("name").getAsString(), "brandStoreSn", b.get("id").getAsString(),
                    "brandLogo", IMG + b.get("logo").getAsString(), "isFavBrand", false));
            data.put("brandAdInfo", map("adId", b.get("id").getAsString(), "isAllowShare", true));
        }
        return ok(data);
    }

    /** A page of goods (V2GoodsListResponse); with goodsIds, those goods in that order. */
    private Object goodsList(Req r) {
        List<JsonObject> all = filter(r);
        int pageSize = page(r, "pageSize", 20);
        if (pageSize <= 0) {
            pageSize = Math.max(all.size(), 1);  // asked by ids without a page size (favourites): all of them
        }
        int pageNum = page(r, "pageNum", 1);
        List<Map<String, Object>> goods = slice(all, pageNum, pageSize).stream().map(this::listGoods).collect(Collectors.toList());
        return ok(map("goodsList", goods, "total", all.size(), "pageNum", pageNum,
                "pageTotal", (all.size() + pageSize - 1) / pageSize,
                "baseTopInfo", SaleChannelsHandler.baseTopInfo(server.catalogue(), r.param("topId"))));
    }

    private Object detail(Req r) {
        // The goods and each of its other colours (SaleHandler.colours) is one detail, whichever of them is asked for.
        List<Object> colours = new ArrayList<>();
        for (JsonElement e : server.catalogue().getAsJsonArray("goods")) {
            List<JsonObject> family = SaleHandler.colours(e.getAsJsonObject());
            if (family.stream().anyMatch(g -> g.get("id").getAsString().equals(r.param("goodsId")))) {
                family.forEach(g -> colours.add(detailGoods(g, r.userId())));
            }
        }
        if (colours.isEmpty()) {
            return fail(404, "商品不存在");
        }
        return ok(map("areaName", "", "goodsList", colours));
    }

    /**
     * Goods of the same categories as goodsIdList first, then the rest; filterGoodsIds left out. Find similar (scence
     * 16) gives only the goods sharing a category or brand with the goods matched, of filterByBrandSn's brand if sent.
     */
    private Object recommend(Req r) {
        Set<String> near = split(r.param("goodsIdList"));
        Set<String> skip = new LinkedHashSet<>(split(r.param("filterGoodsIds")));
        // "same category": the goods of the seeds' categories, the seeds among them
        boolean sameCategory = "1".equals(r.param("isSameCategory"));
        if (!sameCategory) skip.addAll(near);
        boolean similar = "16".equals(r.param("scence"));
        String brandSn = r.param("filterByBrandSn");
        Set<String> cates = new LinkedHashSet<>();
        Set<String> brands = new LinkedHashSet<>();
        for (String id : similar ? skip : near) {
            JsonObject g = goods(id);
            if (g != null) cates.add(g.get("categoryId").getAsString());
            if (g != null) brands.add(g.get("brandId").getAsString());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if (skip.contains(g.get("id").getAsString())) continue;
            if (sameCategory && !cates.contains(g.get("categoryId").getAsString())) continue;
            if (similar && !cates.contains(g.get("categoryId").getAsString()) && !brands.contains(g.get("brandId").getAsString())) continue;
            if (similar && brandSn != null && !brandSn.isEmpty() && !brandSn.equals(g.get("brandId").getAsString())) continue;
            list.add(g);
        }
        list.sort(Comparator.comparingInt(g -> cates.contains(g.get("categoryId").getAsString()) ? 0 : 1));
        int pageSize = page(r, "pageSize", 20);
        pageSize = pageSize > 0 ? pageSize : 20;  // the app sends 0 for its default of 20
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (JsonObject g : list.subList(0, Math.min(pageSize, list.size()))) {
            dataList.add(map("type", 1, "goodsId", g.get("id").getAsString()));
        }
        return ok(map("dataList", dataList));
    }

    private List<Map<String, Object>> categoriesOf(List<JsonObject> goods) {
        Map<String, String[]> index = categoryIndex();
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            String id = g.get("categoryId").getAsString();
            String[] c = index.get(id);
            out.putIfAbsent(id, map("categoryId", id, "name", c == null ? id : c[1]));
        }
        return new ArrayList<>(out.values());
    }

    /** The size names of the goods, each once (V2CategorySize: the name is its id). */
    private List<Map<String, Object>> sizesOf(List<JsonObject> goods) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            for (JsonElement e : g.getAsJsonArray("sizes")) {
                String name = e.getAsJsonObject().get("name").getAsString();
                out.putIfAbsent(name, map("name", name, "sizeId", name));
            }
        }
        return new ArrayList<>(out.values());
    }

    /** Most searched keywords first, then the category names. */
    private Map<String, Object> hotWords() {
        List<String> words = searched.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
        for (String[] c : categoryIndex().values()) {
            if (!words.contains(c[1])) words.add(c[1]);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < words.size() && i < 10; i++) {
            items.add(map("showName", words.get(i), "keyword", words.get(i), "rankStatus", 0,
                    "tagType", i < 3 ? 1 : 0, "topType", 0, "jumpType", 0));
        }
        return map("topName", "热搜榜", "topType", 0, "topList", items);
    }

    private Object suggest(Req r) {
        String keyword = r.param("keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        if (keyword != null && !keyword.isEmpty()) {
            for (JsonElement e : server.catalogue().getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                    list.add(map("type", 1, "keyword", b.get("name").getAsString(), "brandInfo",
                            map("brandId", b.get("id").getAsString(), "brandStoreSn", b.get("id").getAsString(),
                                    "brandShowName", b.get("name").getAsString(), "brandLogo", IMG + b.get("logo").getAsString())));
                }
            }
            Set<String> words = new LinkedHashSet<>();
            for (String[] c : categoryIndex().values()) {
                if (c[1].contains(keyword)) words.add(c[1]);
            }
            for (JsonObject g : allGoods()) {
                if (g.get("name").getAsString().contains(keyword)) words.add(g.get("name").getAsString());
            }
            for (String w : words) list.add(map("type", 0, "keyword", w));
        }
        return ok(map("suggestKeywordList", list));
    }

    // ---- share ----

    /**
     * The mini-program page of what is shared (by scene and ids), its web address and the page's
     * code as a Base64 PNG for the posters.
     */
    private Object share(Req r) throws Exception {
        Map<String, String> ids = new LinkedHashMap<>();
        for (String key : new String[]{"goodsIds", "brandStoreSn", "cateIdOne", "cateIdThree", "adId", "topId", "promoteId"}) {
            String v = r.param(key);
            if (v != null && !v.isEmpty()) ids.put(key, v);
        }
        if ("3".equals(r.param("scene")) && goods(ids.get("goodsIds")) == null) {
            return fail(404, "商品不存在");
        }
        StringBuilder path = new StringBuilder("pages/share/index?scene=").append(r.param("scene"));
        for (Map.Entry<String, String> e : ids.entrySet()) {
            path.append('&').append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        String url = "https://m.shop.example/" + path;
        return ok(map("miniSharePath", path.toString(), "miniShareUrl", url, "miniEnv", "release",
                "miniCodeImage", qrPng(url)));
    }

    /** At level M the code stays readable on the posters (cut to a circle, saved as JPEG). */
    private static String qrPng(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE,
                160, 160, Map.of(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- favourites ----

    private LinkedHashSet<String> favourites(String userId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** scene 0 adds the goods, 1 cancels it. */
    private Object favAction(Req r) {
        String user = r.userId();
        if (user == null) return fail(401, "请先登录");
        String goodsId = r.param("goodsId");
        if (goods(goodsId) == null) return fail(404, "商品不存在");
        LinkedHashSet<String> fav = favourites(user);
        synchronized (fav) {
            if ("1".equals(r.param("scene"))) {
                fav.remove(goodsId);
            } else {
                LinkedHashSet<String> newest = new LinkedHashSet<>();
                newest.add(goodsId);
                newest.addAll(fav);
                fav.clear();
                fav.addAll(newest);
            }
        }
        return ok(null);
    }

    private Object favList(Req r) {
        String user = r.userId();
        if (user == null) return fail(401, "请先登录");
        String cate = r.param("catIdThree");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : new ArrayList<>(favourites(user))) {
            JsonObject g = goods(id);
            if (g != null && (cate == null || cate.isEmpty() || cate.equals(g.get("categoryId").getAsString()))) {
                list.add(map("goodsId", id));
            }
        }
        return ok(map("list", list, "totalCount", list.size(), "loadedTips", list.isEmpty() ? "" : "已加载全部收藏"));
    }

    private Object favCategories(Req r) {
        String user = r.userId();
        if (user == null) return fail(401, "请先登录");
        Map<String, String[]> index = categoryIndex();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String id : new ArrayList<>(favourites(user))) {
            JsonObject g = goods(id);
            if (g != null) counts.merge(g.get("categoryId").getAsString(), 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String[] c = index.get(e.getKey());
            list.add(map("categoryId", e.getKey(), "categoryName", c == null ? e.getKey() : c[1], "goodsCount", e.getValue()));
        }
        return ok(map("list", list));
    }

    private Object favDelete(Req r) {
        String user = r.userId();
        if (user == null) return fail(401, "请先登录");
        LinkedHashSet<String> fav = favourites(user);
        synchronized (fav) {
            fav.removeAll(split(r.param("ids")));
        }
        return ok(null);
    }
}
