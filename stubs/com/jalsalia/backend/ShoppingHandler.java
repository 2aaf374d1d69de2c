// Backend replacement (stands in for the app's cart, checkout, order, pay-type, payer and logistics servers):
// keeps each signed-in user's cart, cart history, orders and payers in memory and computes every answer from
// that state and the goods of catalogue.json.
package com.jalsalia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class ShoppingHandler {
    /** A cart keeps its goods this long after the last change (the app's 20-minute default). */
    static final long CART_LIFETIME_MS = 20 * 60 * 1000L;
    /** An unpaid order waits this long for its payment. */
    static final long PAY_WAIT_MS = 30 * 60 * 1000L;
    /** Orders under this total pay a shipping fee. */
    static final BigDecimal FREE_SHIPPING_FROM = new BigDecimal("99");
    static final BigDecimal SHIPPING_FEE = new BigDecimal("10");
    /** 100 points are worth 1 yuan. */
    static final int POINTS_PER_YUAN = 100;

    static final String[][] CANCEL_REASONS = {
            {"1", "我不想买了"}, {"2", "信息填写错误，重新下单"}, {"3", "商品降价了"}, {"4", "其他原因"}};

    private final BackendServer server;
    private final Map<String, Cart> carts = new ConcurrentHashMap<>();
    private final Map<String, LinkedHashSet<String>> histories = new ConcurrentHashMap<>();
    final Map<String, List<OrderRec>> orders = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> payers = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);

    static final class Cart {
        final LinkedHashMap<String, Integer> lines = new LinkedHashMap<>();
        /** Goods the user took out of the checkout (all goods are checked when added). */
        final Set<String> unchecked = new HashSet<>();
        long expiresAt;

        LinkedHashMap<String, Integer> checkedLines() {
            LinkedHashMap<String, Integer> m = new LinkedHashMap<>(lines);
            m.keySet().removeAll(unchecked);
            return m;
        }
    }

    static final class OrderRec {
        String orderSn;
        String orderId;
        long addTime;
        String status = "0";
        String payStatus = "0";
        String payType;
        String payId;
        String addressId;
        String payerUniqueCode;
        /** The payer as the order was given it (name and masked id card). */
        JsonObject payer;
        boolean deleted;
        BigDecimal goodsTotal;
        BigDecimal shippingFee;
        BigDecimal pointsMoney;
        int pointsUsed;
        BigDecimal couponMoney = BigDecimal.ZERO;
        Set<String> couponSns = new HashSet<>();
        LinkedHashMap<String, Integer> lines = new LinkedHashMap<>();

        BigDecimal payTotal() {
            return goodsTotal.add(shippingFee).subtract(couponMoney).subtract(pointsMoney);
        }
    }

    ShoppingHandler(BackendServer s) {
        this.server = s;
        // cart
        s.route("/app/cart/get_cart/v1", this::getCart);
        s.route("/app/cart/add/v1", this::addToCart);
        s.route("/app/cart/update/v1", this::updateCart);
        s.route("/app/cart/delete/v1", this::deleteFromCart);
        s.route("/app/cart/get_history/v1", this::getHistory);
        s.route("/app/cart/delete_history/v1", this::deleteHistory);
        s.route("/hhc/app/cart/extend_cart_time/v1", this::extendCartTime);
        s.route("/app/cart/select/v1", this::selectCartItems);
        s.route("/app/cart/update_size/v1", this::updateSize);
        // checkout
        s.route("/hhc/app/checkout/calc_amount/v1", this::calcAmount);
        // orders
        s.route("/hhc/app/order/create/v1", this::createOrder);
        s.route("/hhc/app/order/get_detail/v1", this::orderDetail);
        s.route("/hhc/app/order/list_cancel_reason/v1", r -> ok(cancelReasons()));
        s.route("/hhc/app/order/cancel/v1", this::cancelOrder);
        s.route("/hhc/app/order/list/v1", this::orderList);
        s.route("/hhc/app/order/list_count/v1", this::orderListCount);
        s.route("/hhc/app/order/delete/v1", this::deleteOrder);
        s.route("/hhc/app/order/logistics/v1", this::logistics);
        s.route("/hhc/app/order/edit_payment/v1", this::editPayment);
        // pay
        s.route("/neptune/pay/get_payment_type/v2", this::payTypes);
        s.route("/neptune/pay/get_bank_list/v1", r -> {
            JsonObject o = new JsonObject();
            o.add("credit", new JsonArray());
            o.add("debit", new JsonArray());
            return ok(o);
        });
        s.route("/app/pay/redirect_to_payment/v1", this::payParams);
        // payer ids
        s.route("/app/user/pay_idcard/list/v1", this::payerList);
        s.route("/app/user/pay_idcard/add/v1", this::payerAdd);
        s.route("/app/user/pay_idcard/delete/v1", this::payerDelete);
        s.route("/app/order/modify_orderpayer/v1", this::modifyOrderPayer);
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "");
        m.put("data", data);
        return m;
    }

    /** Whether any of the sizes belongs to cross-border (haitao) goods, which need a payer's id card. */
    boolean haitao(Set<String> sizeIds) {
        for (String sizeId : sizeIds) {
            JsonObject[] gs = findSize(sizeId);
            if (gs != null && gs[0].has("haitao") && gs[0].get("haitao").getAsBoolean()) return true;
        }
        return false;
    }

    /** The user's payer with this code, or null. */
    JsonObject payer(String user, String code) {
        for (JsonObject p : payers.getOrDefault(user, new ArrayList<>())) {
            if (p.get("payerUniqueCode").getAsString().equals(code)) return p;
        }
        return null;
    }

    boolean knownPayer(String user, String code) {
        return payer(user, code) != null;
    }

    /** A cross-border order's payer may be changed while it waits for the audit (paid or cash on delivery): the
     *  to-receive detail shows it then and takes the chosen payer; the unpaid detail doesn't. */
    boolean canModifyPayer(OrderRec o) {
        return o.payerUniqueCode != null && "1".equals(o.status);
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static JsonObject noData() {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return o;
    }

    /** The signed-in user behind the request, or null. */
    static String user(Req r) {
        return r.userId();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** goods (or other colour) and size of a catalogue size id, or null. */
    JsonObject[] findSize(String sizeId) {
        return SaleHandler.size(server.catalogue(), sizeId);
    }

    BigDecimal price(String sizeId) {
        JsonObject[] gs = findSize(sizeId);
        return gs == null ? BigDecimal.ZERO : new BigDecimal(gs[0].get("salePrice").getAsString());
    }

    BigDecimal marketPrice(String sizeId) {
        JsonObject[] gs = findSize(sizeId);
        return gs == null ? BigDecimal.ZERO : new BigDecimal(gs[0].get("marketPrice").getAsString());
    }

    BigDecimal goodsTotal(Map<String, Integer> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            t = t.add(price(e.getKey()).multiply(BigDecimal.valueOf(e.getValue())));
        }
        return t;
    }

    BigDecimal marketTotal(Map<String, Integer> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            t = t.add(marketPrice(e.getKey()).multiply(BigDecimal.valueOf(e.getValue())));
        }
        return t;
    }

    static BigDecimal shipping(BigDecimal goodsTotal) {
        return goodsTotal.signum() == 0 || goodsTotal.compareTo(FREE_SHIPPING_FROM) >= 0 ? BigDecimal.ZERO : SHIPPING_FEE;
    }

    /** The user's cart; an expired cart gives its goods back to stock and to the cart history. */
    Cart cart(String user) {
        Cart c = carts.computeIfAbsent(user, k -> new Cart());
        synchronized (c) {
            if (!c.lines.isEmpty() && System.currentTimeMillis() >= c.expiresAt) {
                histories.computeIfAbsent(user, k -> new LinkedHashSet<>()).addAll(c.lines.keySet());
                c.lines.clear();
            }
        }
        return c;
    }

    int stock(String sizeId) {
        JsonObject[] gs = findSize(sizeId);
        return gs == null ? 0 : gs[1].get("stock").getAsInt();
    }

    // ------------------------------------------------------------------ cart

    Object getCart(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        Cart c = cart(user);
        synchronized (c) {
            return ok(cartInfo(user, c));
        }
    }

    JsonObject goodsModel(String sizeId, int num) {
        JsonObject[] gs = findSize(sizeId);
        JsonObject g = gs[0], sz = gs[1];
        JsonObject m = new JsonObject();
        m.addProperty("sizeId", sizeId);
        m.addProperty("goodsId", g.get("id").getAsString());
        m.addProperty("goodsName", g.get("name").getAsString());
        m.addProperty("sizeName", sz.get("name").getAsString());
        if (g.has("color")) m.addProperty("color", g.get("color").getAsString());
        m.addProperty("available", sz.get("stock").getAsInt() > 0 ? "1" : "0");
        m.addProperty("squareImages", g.get("image").getAsString());
        m.addProperty("litterImage", g.get("image").getAsString());
        m.addProperty("num", String.valueOf(num));
        m.addProperty("jalsaliaPrice", g.get("salePrice").getAsString());
        m.addProperty("afterActiveFavFee", g.get("salePrice").getAsString());
        m.addProperty("marketPrice", g.get("marketPrice").getAsString());
        m.addProperty("buyNumMin", "1");
        m.addProperty("buyNumMax", String.valueOf(sz.get("stock").getAsInt()));
        m.addProperty("warehouse", "VIP_NH");
        m.addProperty("stockState", sz.get("stock").getAsInt() > 0 ? 0 : 1);
        return m;
    }

    /** The coupon the goods take (see AccountHandler.bestCoupon), or null. */
    JsonObject coupon(String user, Map<String, Integer> lines) {
        LinkedHashMap<String, Integer> shoeBag = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            JsonObject[] gs = findSize(e.getKey());
            if (gs != null && gs[0].get("categoryId").getAsString().startsWith("c3")) shoeBag.put(e.getKey(), e.getValue());
        }
        return server.account.bestCoupon(user, goodsTotal(lines), goodsTotal(shoeBag));
    }

    static BigDecimal fav(JsonObject coupon) {
        return coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("fav").getAsString());
    }

    static JsonArray couponList(JsonObject coupon) {
        JsonArray a = new JsonArray();
        if (coupon != null) a.add(coupon);
        return a;
    }

    JsonObject amounts(Map<String, Integer> lines, BigDecimal couponMoney, BigDecimal pointsMoney) {
        BigDecimal goods = goodsTotal(lines);
        BigDecimal ship = shipping(goods);
        BigDecimal saving = marketTotal(lines).subtract(goods);
        JsonObject a = new JsonObject();
        a.addProperty("goodsTotal", money(goods));
        a.addProperty("shippingFee", money(ship));
        a.addProperty("activeFavTotal", "0.00");
        a.addProperty("savingGoodsTotal", money(saving));
        a.addProperty("virtualMoney", money(pointsMoney));
        a.addProperty("couponFavTotal", money(couponMoney));
        a.addProperty("orderTotal", money(goods.add(ship)));
        a.addProperty("payTotal", money(goods.add(ship).subtract(couponMoney).subtract(pointsMoney)));
        a.addProperty("realPayTotal", money(goods.add(ship).subtract(couponMoney).subtract(pointsMoney)));
        return a;
    }

    JsonObject cartInfo(String user, Cart c) {
        JsonObject info = new JsonObject();
        JsonArray suppliers = new JsonArray();
        info.add("supplierList", suppliers);
        info.add("specialProductCountDownTime", new JsonArray());
        info.add("delSizeIds", new JsonArray());
        if (c.lines.isEmpty()) {
            return info;
        }
        int pieces = 0;
        JsonArray goods = new JsonArray();
        JsonObject goodsById = new JsonObject();
        JsonArray sizeIds = new JsonArray();
        for (Map.Entry<String, Integer> e : c.lines.entrySet()) {
            JsonObject m = goodsModel(e.getKey(), e.getValue());
            m.addProperty("isChecked", !c.unchecked.contains(e.getKey()));
            goods.add(m);
            goodsById.add(e.getKey(), m);
            sizeIds.add(e.getKey());
            pieces += e.getValue();
        }
        long remaining = Math.max(0, c.expiresAt - System.currentTimeMillis());
        JsonObject detail = new JsonObject();
        detail.addProperty("cartId", "cart" + Integer.toHexString(c.hashCode()));
        detail.addProperty("count", String.valueOf(c.lines.size()));
        detail.addProperty("skuCount", String.valueOf(c.lines.size()));
        detail.addProperty("total", String.valueOf(pieces));
        detail.addProperty("num", String.valueOf(pieces));
        detail.addProperty("aliveTime", String.valueOf(remaining / 1000));
        detail.addProperty("lifetime", String.valueOf(remaining));
        detail.addProperty("expireTime", String.valueOf(c.expiresAt / 1000));
        JsonObject coupon = coupon(user, c.checkedLines());
        detail.add("amounts", amounts(c.checkedLines(), fav(coupon), BigDecimal.ZERO));
        detail.add("couponList", couponList(coupon));
        info.add("cartInfo", detail);
        info.add("goodsList", goodsById);
        JsonObject pms = new JsonObject();
        pms.addProperty("supplierId", "0");
        pms.add("sizeIds", sizeIds);
        JsonArray pmsGroup = new JsonArray();
        pmsGroup.add(pms);
        info.add("pmsGroup", pmsGroup);
        info.add("otherGroup", new JsonArray());

        JsonObject supplier = new JsonObject();
        supplier.addProperty("supplierId", "0");
        supplier.addProperty("supplierName", "自营");
        supplier.addProperty("skuNumTotal", String.valueOf(pieces));
        JsonObject wrapper = new JsonObject();
        wrapper.add("goodsList", goods);
        JsonArray actives = new JsonArray();
        actives.add(wrapper);
        supplier.add("activeInfos", actives);
        supplier.add("sizeIds", sizeIds);
        JsonObject a = amounts(c.checkedLines(), fav(coupon), BigDecimal.ZERO);
        a.addProperty("marketTotal", money(marketTotal(c.checkedLines())));
        BigDecimal toFree = FREE_SHIPPING_FROM.subtract(goodsTotal(c.checkedLines()));
        a.addProperty("remainingMoneyToFreeFee", money(toFree.signum() > 0 ? toFree : BigDecimal.ZERO));
        supplier.add("supplierAmounts", a);
        suppliers.add(supplier);
        JsonObject supplierGroup = new JsonObject();
        supplierGroup.add("0", supplier);
        info.add("supplierGroup", supplierGroup);
        return info;
    }

    Object addToCart(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String sizeId = r.param("sizeId");
        int num = toInt(r.param("sizeNum"), 1);
        if (findSize(sizeId) == null) return fail(11002, "商品不存在");
        Cart c = cart(user);
        synchronized (c) {
            int want = c.lines.getOrDefault(sizeId, 0) + num;
            if (num <= 0 || want > stock(sizeId)) return fail(11001, "库存不足");
            c.lines.put(sizeId, want);
            c.expiresAt = System.currentTimeMillis() + CART_LIFETIME_MS;
        }
        histories.computeIfAbsent(user, k -> new LinkedHashSet<>()).remove(sizeId);
        return ok(noData());
    }

    Object updateCart(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String sizeId = r.param("sizeId");
        int num = toInt(r.param("sizeNum"), -1);
        Cart c = cart(user);
        synchronized (c) {
            if (!c.lines.containsKey(sizeId)) return fail(11003, "购物车中没有该商品");
            if (num <= 0 || num > stock(sizeId)) return fail(11001, "库存不足");
            c.lines.put(sizeId, num);
            c.expiresAt = System.currentTimeMillis() + CART_LIFETIME_MS;
        }
        return ok(noData());
    }

    Object deleteFromCart(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String ids = r.param("sizeIds");
        if (ids == null || ids.isEmpty()) return fail(11004, "请选择要删除的商品");
        Cart c = cart(user);
        LinkedHashSet<String> history = histories.computeIfAbsent(user, k -> new LinkedHashSet<>());
        synchronized (c) {
            for (String id : ids.split(",")) {
                if (c.lines.remove(id.trim()) != null) history.add(id.trim());
                c.unchecked.remove(id.trim());
            }
        }
        return ok(noData());
    }

    Object extendCartTime(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        Cart c = cart(user);
        synchronized (c) {
            if (c.lines.isEmpty()) return fail(11005, "购物车已清空");
            c.expiresAt = System.currentTimeMillis() + CART_LIFETIME_MS;
        }
        return ok(noData());
    }

    Object selectCartItems(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        Set<String> ids = csv(r.param("sizeIds"));
        if (ids.isEmpty()) return fail(11004, "请选择商品");
        boolean check = "checked".equals(r.param("operationType"));
        Cart c = cart(user);
        synchronized (c) {
            if (!c.lines.keySet().containsAll(ids)) return fail(11003, "购物车中没有该商品");
            if (check) c.unchecked.removeAll(ids); else c.unchecked.addAll(ids);
        }
        return ok(noData());
    }

    /** Moves a cart line to another size of the same goods, keeping its count. */
    Object updateSize(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String from = r.param("sourceSizeId"), to = r.param("targetSizeId");
        JsonObject[] a = findSize(from), b = findSize(to);
        if (a == null || b == null || !a[0].get("id").equals(b[0].get("id"))) return fail(11006, "尺码不存在");
        Cart c = cart(user);
        synchronized (c) {
            Integer num = c.lines.get(from);
            if (num == null) return fail(11003, "购物车中没有该商品");
            int want = num + c.lines.getOrDefault(to, 0);
            if (want > stock(to)) return fail(11001, "库存不足");
            LinkedHashMap<String, Integer> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> e : c.lines.entrySet()) {
                if (e.getKey().equals(from)) copy.put(to, want);
                else if (!e.getKey().equals(to)) copy.put(e.getKey(), e.getValue());
            }
            c.lines.clear();
            c.lines.putAll(copy);
            if (c.unchecked.remove(from)) c.unchecked.add(to);
            c.expiresAt = System.currentTimeMillis() + CART_LIFETIME_MS;
        }
        return ok(noData());
    }

    /** The goods once in the cart (deleted or expired), as a goods list page. */
    Object getHistory(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        JsonArray list = new JsonArray();
        Set<String> seenGoods = new HashSet<>();
        List<String> ids = new ArrayList<>(histories.getOrDefault(user, new LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        for (String sizeId : ids) {
            JsonObject[] gs = findSize(sizeId);
            if (gs == null || !seenGoods.add(gs[0].get("id").getAsString())) continue;
            JsonObject g = gs[0];
            JsonObject v = new JsonObject();
            v.addProperty("goodsId", g.get("id").getAsString());
            v.addProperty("goodsName", g.get("name").getAsString());
            v.addProperty("goodsImage", g.get("image").getAsString());
            // the size once in the cart is the one "buy again" adds
            int stock = gs[1].get("stock").getAsInt();
            v.addProperty("hasStock", stock > 0);
            v.addProperty("stockState", stock > 0 ? 0 : 1);
            JsonObject size = new JsonObject();
            size.addProperty("sizeId", sizeId);
            size.addProperty("sizeName", gs[1].get("name").getAsString());
            size.addProperty("buyMinNum", 1);
            size.addProperty("buyMaxNum", stock);
            size.addProperty("stockState", stock > 0 ? 0 : 2);
            JsonArray sizes = new JsonArray();
            sizes.add(size);
            v.add("sizes", sizes);
            JsonObject price = new JsonObject();
            price.addProperty("minJalsaliaPrice", g.get("salePrice").getAsString());
            price.addProperty("maxJalsaliaPrice", g.get("salePrice").getAsString());
            price.addProperty("minMarketPrice", g.get("marketPrice").getAsString());
            price.addProperty("maxMarketPrice", g.get("marketPrice").getAsString());
            v.add("priceSummary", price);
            list.add(v);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("pageTotal", 1);
        page.addProperty("pageNum", 1);
        page.add("goodsList", list);
        return ok(page);
    }

    Object deleteHistory(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String ids = r.param("sizeIds");
        LinkedHashSet<String> history = histories.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (ids == null || ids.isEmpty()) {
            history.clear();
        } else {
            history.removeAll(Arrays.asList(ids.split(",")));
        }
        return ok(noData());
    }

    // ------------------------------------------------------------------ checkout

    /** The goods a checkout or order is about: the one given (buy now) or the whole cart. */
    LinkedHashMap<String, Integer> checkoutLines(Req r, String user) {
        LinkedHashMap<String, Integer> lines = new LinkedHashMap<>();
        String goods = r.param("goods");
        if (goods != null && !goods.isEmpty()) {
            lines.put(goods, Math.max(1, toInt(r.param("goodsNum"), 1)));
            return lines;
        }
        Cart c = cart(user);
        synchronized (c) {
            lines.putAll(c.checkedLines());
        }
        return lines;
    }

    /** The points a user may spend on an order of this size (never more than the goods are worth). */
    int usablePoints(String user, BigDecimal goods) {
        int have = Math.max(0, server.account.pointBalance(user));
        int max = goods.multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).intValue();
        return Math.min(have, max);
    }

    Object calcAmount(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        LinkedHashMap<String, Integer> lines = checkoutLines(r, user);
        if (lines.isEmpty()) return fail(12001, "购物车中没有商品");
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            if (findSize(e.getKey()) == null) return fail(11002, "商品不存在");
            if (e.getValue() > stock(e.getKey())) return fail(11001, "库存不足");
        }
        JsonObject coupon = coupon(user, lines);
        int usable = usablePoints(user, goodsTotal(lines).subtract(fav(coupon)));
        boolean usePoints = toInt(r.param("vmoney"), 0) == 1;
        BigDecimal pointsMoney = usePoints ? BigDecimal.valueOf(usable).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, RoundingMode.DOWN) : BigDecimal.ZERO;
        JsonObject a = amounts(lines, fav(coupon), pointsMoney);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"goodsTotal", "shippingFee", "payTotal", "orderTotal", "savingGoodsTotal", "activeFavTotal", "virtualMoney", "couponFavTotal"}) {
            info.add(k, a.get(k));
        }
        info.addProperty("virtualTotalMoney", money(BigDecimal.valueOf(usable).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, RoundingMode.DOWN)));
        info.addProperty("virtualMoneyToPoints", usePoints ? usable : 0);
        info.addProperty("virtualTotalMoneyToPoints", String.valueOf(usable));
        info.addProperty("canInvoice", true);
        info.addProperty("hasHaitaoGoods", haitao(lines.keySet()));
        JsonObject supplierAmount = new JsonObject();
        supplierAmount.addProperty("supplierId", "0");
        supplierAmount.addProperty("supplierName", "自营");
        for (String k : new String[]{"goodsTotal", "shippingFee", "payTotal", "activeFavTotal", "virtualMoney"}) {
            supplierAmount.add(k, a.get(k));
        }
        JsonArray list = new JsonArray();
        list.add(supplierAmount);
        info.add("amountList", list);
        info.add("amount", a);
        info.add("couponList", couponList(coupon));
        JsonObject goodsById = new JsonObject();
        JsonArray sizeIds = new JsonArray();
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            goodsById.add(e.getKey(), goodsModel(e.getKey(), e.getValue()));
            sizeIds.add(e.getKey());
        }
        info.add("goodsList", goodsById);
        JsonObject supplier = new JsonObject();
        supplier.addProperty("supplierId", "0");
        supplier.addProperty("supplierName", "自营");
        supplier.add("sizeIds", sizeIds);
        JsonArray supplierGroup = new JsonArray();
        supplierGroup.add(supplier);
        info.add("supplierGroup", supplierGroup);
        return ok(info);
    }

    // ------------------------------------------------------------------ orders

    Object createOrder(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String addressId = r.param("addressId");
        if (addressId == null || addressId.isEmpty()) return fail(13001, "请选择收货地址");
        String payType = r.param("payType");
        if (payType == null || payType.isEmpty()) return fail(13002, "请选择支付方式");
        LinkedHashMap<String, Integer> lines = checkoutLines(r, user);
        if (lines.isEmpty()) return fail(12001, "购物车中没有商品");
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            if (findSize(e.getKey()) == null || e.getValue() > stock(e.getKey())) return fail(11001, "库存不足");
        }
        if (haitao(lines.keySet()) && !knownPayer(user, r.param("payerUniqueCode"))) return fail(16006, "请填写支付人信息");
        OrderRec o = new OrderRec();
        long n = seq.incrementAndGet();
        o.orderId = String.valueOf(n);
        o.orderSn = new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date()) + n;
        o.addTime = System.currentTimeMillis();
        o.lines = lines;
        o.payType = payType;
        o.payId = r.param("payId");
        o.addressId = addressId;
        o.payerUniqueCode = r.param("payerUniqueCode");
        o.payer = payer(user, o.payerUniqueCode) == null ? null : shown(payer(user, o.payerUniqueCode));
        o.goodsTotal = goodsTotal(lines);
        o.shippingFee = shipping(o.goodsTotal);
        JsonObject coupon = coupon(user, lines);
        o.couponSns = csv(r.param("couponSns"));
        // the coupons sent must be the one the checkout offered
        if (!o.couponSns.isEmpty() && (coupon == null || !o.couponSns.equals(csv(coupon.get("couponSn").getAsString())))) {
            return fail(17060, "优惠券不可用");
        }
        o.couponMoney = o.couponSns.isEmpty() ? BigDecimal.ZERO : fav(coupon);
        boolean usePoints = "1".equals(r.param("usePoint")) || toInt(r.param("vmoney"), 0) == 1;
        o.pointsUsed = usePoints ? usablePoints(user, o.goodsTotal.subtract(o.couponMoney)) : 0;
        if (!server.account.pointsPasswordOk(user, o.pointsUsed, r.param("password"))) return fail(19019, "支付密码错误");
        server.account.useCoupons(user, o.couponSns, true);
        o.pointsMoney = BigDecimal.valueOf(o.pointsUsed).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, RoundingMode.DOWN);
        server.account.orderPoints(user, -o.pointsUsed, o.orderSn);
        if ("8".equals(payType)) {
            // cash on delivery: waits for the audit, nothing to pay now
            o.status = "1";
        } else if (o.payTotal().signum() <= 0) {
            o.status = "1";
            o.payStatus = "1";
        }
        orders.computeIfAbsent(user, k -> new ArrayList<>()).add(0, o);
        if (r.param("goods") == null || r.param("goods").isEmpty()) {
            Cart c = cart(user);
            synchronized (c) {
                c.lines.keySet().removeAll(lines.keySet());
            }
        }
        JsonObject entity = new JsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("addressId", addressId);
        entity.add("address", address);
        JsonArray list = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("orderId", o.orderId);
        e.addProperty("orderSn", o.orderSn);
        list.add(e);
        entity.add("list", list);
        return ok(entity);
    }

    OrderRec findOrder(String user, String orderSn) {
        for (OrderRec o : orders.getOrDefault(user, new ArrayList<>())) {
            if (!o.deleted && o.orderSn.equals(orderSn)) return o;
        }
        return null;
    }

    /** An unpaid order whose payment time ran out is cancelled. */
    static void expire(OrderRec o) {
        if ("0".equals(o.status) && "0".equals(o.payStatus) && System.currentTimeMillis() - o.addTime >= PAY_WAIT_MS) {
            o.status = "97";
        }
    }

    static String statusName(OrderRec o) {
        switch (o.status) {
            case "0": return "未支付订单";
            case "1": return "待审核订单";
            case "10": return "订单已审核";
            case "22": return "已发货";
            case "25": return "已签收";
            case "97": return "订单已取消";
            default: return o.status;
        }
    }

    static String payTypeName(String payType) {
        if (payType == null) return "";
        switch (payType) {
            case "8": return "货到付款";
            case "137": return "微信支付";
            case "33":
            case "108": return "支付宝";
            case "-2": return "银行卡";
            default: return "在线支付";
        }
    }

    JsonArray productList(OrderRec o) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : o.lines.entrySet()) {
            JsonObject[] gs = findSize(e.getKey());
            JsonObject p = new JsonObject();
            p.addProperty("id", e.getKey());
            p.addProperty("productId", gs[0].get("id").getAsString());
            p.addProperty("brandId", gs[0].get("brandId").getAsString());
            p.addProperty("size", e.getKey());
            p.addProperty("num", String.valueOf(e.getValue()));
            JsonObject info = new JsonObject();
            info.addProperty("id", gs[0].get("id").getAsString());
            info.addProperty("sizeId", e.getKey());
            info.addProperty("name", gs[0].get("name").getAsString());
            info.addProperty("sizeName", gs[1].get("name").getAsString());
            if (gs[0].has("color")) info.addProperty("color", gs[0].get("color").getAsString());
            info.addProperty("brandId", gs[0].get("brandId").getAsString());
            info.addProperty("smallImage", gs[0].get("image").getAsString());
            info.addProperty("image", gs[0].get("image").getAsString());
            info.addProperty("jalsaliaPrice", gs[0].get("salePrice").getAsString());
            info.addProperty("marketPrice", gs[0].get("marketPrice").getAsString());
            p.add("productInfo", info);
            list.add(p);
        }
        return list;
    }

    JsonObject orderJson(OrderRec o) {
        expire(o);
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("orderSn", o.orderSn);
        j.addProperty("addTime", String.valueOf(o.addTime / 1000));
        j.addProperty("hourglass", String.valueOf(Math.max(0, PAY_WAIT_MS - (System.currentTimeMillis() - o.addTime))));
        j.addProperty("status", o.status);
        j.addProperty("statusName", statusName(o));
        j.addProperty("payStatus", o.payStatus);
        j.addProperty("payStatusName", "1".equals(o.payStatus) ? "已支付" : "未支付");
        j.addProperty("payType", o.payType);
        j.addProperty("payId", o.payId);
        j.addProperty("payTypeName", payTypeName(o.payType));
        j.addProperty("supplierId", "0");
        j.addProperty("isHaitaoOrder", haitao(o.lines.keySet()) ? "1" : "0");
        j.addProperty("eligibleToCancelFlag", "0".equals(o.status) || "1".equals(o.status));
        j.addProperty("canceledOrderFlag", "97".equals(o.status));
        j.addProperty("isSplitOrder", false);
        j.addProperty("payer", o.payer == null ? null : o.payer.get("name").getAsString());
        j.addProperty("idCard", o.payer == null ? null : o.payer.get("idcard").getAsString());
        j.addProperty("canModifyPayer", canModifyPayer(o));
        j.add("amounts", amounts(o.lines, o.couponMoney, o.pointsMoney));
        j.add("productList", productList(o));
        return j;
    }

    static Set<String> csv(String s) {
        Set<String> set = new HashSet<>();
        if (s != null) for (String p : s.split(",")) if (!p.trim().isEmpty()) set.add(p.trim());
        return set;
    }

    Object orderList(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        Set<String> statusIn = csv(r.param("statusList"));
        Set<String> statusNotIn = csv(r.param("statusNotIn"));
        Set<String> snIn = csv(r.param("ordersnList"));
        String payStatus = r.param("payStatus");
        String payType = r.param("payType");
        String key = r.param("queryKey");
        int page = Math.max(1, toInt(r.param("page"), 1));
        int size = Math.max(1, toInt(r.param("pageSize"), 10));
        List<JsonObject> hits = new ArrayList<>();
        for (OrderRec o : orders.getOrDefault(user, new ArrayList<>())) {
            if (o.deleted) continue;
            expire(o);
            if (!statusIn.isEmpty() && !statusIn.contains(o.status)) continue;
            if (statusNotIn.contains(o.status)) continue;
            if (!snIn.isEmpty() && !snIn.contains(o.orderSn)) continue;
            if (payStatus != null && !payStatus.isEmpty() && !payStatus.equals(o.payStatus)) continue;
            if ("0".equals(payStatus) && "8".equals(o.payType)) continue;
            if (payType != null && payType.startsWith("nq~") && payType.substring(3).equals(o.payType)) continue;
            if (payType != null && !payType.isEmpty() && !payType.startsWith("nq~") && !payType.equals(o.payType)) continue;
            if (key != null && !key.isEmpty() && !matches(o, key)) continue;
            hits.add(orderJson(o));
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) out.add(hits.get(i));
        return ok(out);
    }

    /** The Mine badges: all orders, the unpaid ones and the paid ones on their way (as the order lists select them). */
    Object orderListCount(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        int all = 0, unpaid = 0, shipping = 0;
        for (OrderRec o : orders.getOrDefault(user, new ArrayList<>())) {
            if (o.deleted) continue;
            expire(o);
            all++;
            if ("0".equals(o.payStatus) && ("0".equals(o.status) || "1".equals(o.status)) && !"8".equals(o.payType)) unpaid++;
            if ("1".equals(o.payStatus) && csv("1,10,15,20,21,22").contains(o.status)) shipping++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("allCount", all);
        c.addProperty("pendingPayCount", unpaid);
        c.addProperty("shippingCount", shipping);
        return ok(c);
    }

    boolean matches(OrderRec o, String key) {
        if (o.orderSn.contains(key)) return true;
        for (String sizeId : o.lines.keySet()) {
            JsonObject[] gs = findSize(sizeId);
            if (gs != null && gs[0].get("name").getAsString().contains(key)) return true;
        }
        return false;
    }

    Object orderDetail(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String sn = r.param("orderSn") != null ? r.param("orderSn") : r.param("ordersn");
        OrderRec o = findOrder(user, sn);
        if (o == null) return fail(14001, "订单不存在");
        expire(o);
        JsonObject d = new JsonObject();
        JsonObject ord = new JsonObject();
        ord.addProperty("orderId", o.orderId);
        ord.addProperty("orderSn", o.orderSn);
        ord.addProperty("userId", user);
        ord.addProperty("orderAddTime", String.valueOf(o.addTime / 1000));
        ord.addProperty("orderStatus", o.status);
        ord.addProperty("orderStatusName", statusName(o));
        ord.addProperty("hourglass", String.valueOf(Math.max(0, PAY_WAIT_MS - (System.currentTimeMillis() - o.addTime))));
        ord.addProperty("payId", o.payId);
        ord.addProperty("payType", o.payType);
        ord.addProperty("payTypeName", payTypeName(o.payType));
        ord.addProperty("payStatus", o.payStatus);
        ord.addProperty("payStatusName", "1".equals(o.payStatus) ? "已支付" : "未支付");
        ord.addProperty("canceledOrderFlag", "97".equals(o.status));
        ord.addProperty("isHaitaoOrder", haitao(o.lines.keySet()) ? 1 : 0);
        ord.addProperty("isSplitOrder", false);
        ord.addProperty("warehouse", "VIP_NH");
        ord.addProperty("payer", o.payer == null ? null : o.payer.get("name").getAsString());
        ord.addProperty("idcard", o.payer == null ? null : o.payer.get("idcard").getAsString());
        d.add("order", ord);
        JsonObject amounts = new JsonObject();
        amounts.addProperty("goodsTotalAmount", money(o.goodsTotal));
        amounts.addProperty("carriage", money(o.shippingFee));
        amounts.addProperty("virtualMoney", money(o.pointsMoney));
        amounts.addProperty("exFavMoney", money(o.couponMoney));
        amounts.addProperty("payTotal", money(o.payTotal()));
        d.add("amounts", amounts);
        JsonObject op = new JsonObject();
        op.addProperty("canCancel", "0".equals(o.status) || "1".equals(o.status));
        op.addProperty("canceledOrderFlag", "97".equals(o.status));
        op.addProperty("canReturn", false);
        op.addProperty("canAfterSale", false);
        op.addProperty("canConfirmSign", "22".equals(o.status));
        op.addProperty("canModifyPayer", canModifyPayer(o));
        d.add("orderOpStatus", op);
        JsonObject addr = new JsonObject();
        addr.addProperty("addressId", o.addressId);
        d.add("orderReceiveAddr", addr);
        JsonArray goods = new JsonArray();
        for (Map.Entry<String, Integer> e : o.lines.entrySet()) {
            JsonObject[] gs = findSize(e.getKey());
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", gs[0].get("id").getAsString());
            g.addProperty("goodsName", gs[0].get("name").getAsString());
            g.addProperty("brandId", gs[0].get("brandId").getAsString());
            g.addProperty("smallImage", gs[0].get("image").getAsString());
            g.addProperty("sizeId", e.getKey());
            g.addProperty("sizeName", gs[1].get("name").getAsString());
            if (gs[0].has("color")) g.addProperty("color", gs[0].get("color").getAsString());
            g.addProperty("goodsNum", String.valueOf(e.getValue()));
            g.addProperty("jalsaliaPrice", gs[0].get("salePrice").getAsString());
            g.addProperty("marketPrice", gs[0].get("marketPrice").getAsString());
            goods.add(g);
        }
        d.add("orderGoodsList", goods);
        JsonObject entity = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(d);
        entity.add("orderDetailList", list);
        return ok(entity);
    }

    static JsonObject cancelReasons() {
        JsonArray list = new JsonArray();
        for (String[] r : CANCEL_REASONS) {
            JsonObject o = new JsonObject();
            o.addProperty("reasonCode", r[0]);
            o.addProperty("reasonDesc", r[1]);
            list.add(o);
        }
        JsonObject e = new JsonObject();
        e.add("orderCancelReasonVoList", list);
        return e;
    }

    Object cancelOrder(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String sn = r.param("orderSn") != null ? r.param("orderSn") : r.param("ordersn");
        OrderRec o = findOrder(user, sn);
        if (o == null) return fail(14001, "订单不存在");
        expire(o);
        if (!("0".equals(o.status) || "1".equals(o.status))) return fail(14002, "该订单不能取消");
        boolean known = false;
        for (String[] reason : CANCEL_REASONS) known |= reason[0].equals(r.param("reasonChoice"));
        if (!known) return fail(14003, "请选择取消原因");
        o.status = "97";
        server.account.orderPoints(user, o.pointsUsed, o.orderSn);
        server.account.useCoupons(user, o.couponSns, false);
        return ok(noData());
    }

    Object deleteOrder(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        OrderRec o = findOrder(user, r.param("ordersn"));
        if (o == null) return fail(14001, "订单不存在");
        expire(o);
        if (!"97".equals(o.status) && !"60".equals(o.status) && !"49".equals(o.status)) return fail(14004, "该订单不能删除");
        o.deleted = true;
        return ok(noData());
    }

    /** Another pay type for an unpaid order; cash on delivery sends it on to the audit. */
    Object editPayment(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String sn = r.param("orderSn") != null ? r.param("orderSn") : r.param("ordersn");
        OrderRec o = findOrder(user, sn);
        if (o == null) return fail(14001, "订单不存在");
        expire(o);
        if (!"0".equals(o.status) || !"0".equals(o.payStatus)) return fail(15002, "订单不能修改支付方式");
        String payType = r.param("payType");
        if (payType == null || payType.isEmpty()) return fail(13002, "请选择支付方式");
        o.payType = payType;
        o.payId = r.param("payId");
        if ("8".equals(payType)) o.status = "1";
        return ok(noData());
    }

    Object logistics(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        OrderRec o = findOrder(user, r.param("ordersn"));
        if (o == null) return fail(14001, "订单不存在");
        expire(o);
        JsonObject l = new JsonObject();
        l.addProperty("orderSn", o.orderSn);
        l.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(o.addTime)));
        JsonArray timeline = new JsonArray();
        boolean shipped = "22".equals(o.status) || "25".equals(o.status);
        if (shipped) {
            l.addProperty("transport", "快递");
            l.addProperty("trackId", "T" + o.orderSn);
        }
        JsonObject t = new JsonObject();
        t.addProperty("time", l.get("addTime").getAsString());
        t.addProperty("remark", "97".equals(o.status) ? "订单已取消" : "您的订单已提交，等待仓库处理");
        t.addProperty("user", "系统");
        timeline.add(t);
        l.add("timeline", timeline);
        JsonArray list = new JsonArray();
        list.add(l);
        return ok(list);
    }

    // ------------------------------------------------------------------ pay

    Object payTypes(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        JsonArray list = new JsonArray();
        String[][] types = {{"137", "1", "微信支付", null}, {"108", "2", "支付宝", null}, {"8", "3", "货到付款", "0"}};
        boolean noCod = "true".equals(r.param("filterCashOnDelivery")) || "1".equals(r.param("filterCashOnDelivery"));
        for (String[] t : types) {
            if (noCod && "8".equals(t[0])) continue;
            JsonObject p = new JsonObject();
            p.addProperty("payType", t[0]);
            p.addProperty("payId", t[1]);
            p.addProperty("payName", t[2]);
            if (t[3] != null) p.addProperty("isPos", t[3]);
            list.add(p);
        }
        JsonObject res = new JsonObject();
        res.add("payTypes", list);
        return ok(res);
    }

    /** The third-party pay parameters of the user's unpaid orders (the merchant side of a payment). */
    Object payParams(Req r) throws Exception {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String sns = r.param("orderSn");
        if (sns == null || sns.isEmpty()) return fail(15001, "没有要支付的订单");
        BigDecimal total = BigDecimal.ZERO;
        for (String sn : sns.split(",")) {
            OrderRec o = findOrder(user, sn.trim());
            if (o == null) return fail(14001, "订单不存在");
            expire(o);
            if (!"0".equals(o.payStatus) || "97".equals(o.status)) return fail(15002, "订单不能支付");
            total = total.add(o.payTotal());
        }
        String payType = r.param("payType");
        JsonObject content = new JsonObject();
        JsonObject root = new JsonObject();
        // WeChat Pay-style fields follow. In this stub the appid comes from the server object's
        // hash, and the prepayid is built from the order numbers. With the real service, the
        // prepay id is issued by WeChat Pay's order API, and the app id is the one registered
        // there. So the WeChat SDK would reject these values; they only give the app a parameter
        // set of the expected shape.
        if ("137".equals(payType)) {
            content.addProperty("appid", "app" + Integer.toHexString(server.hashCode()));
            content.addProperty("partnerid", "merchant");
            content.addProperty("prepayid", "prepay" + sns.replace(",", ""));
            content.addProperty("noncestr", Long.toHexString(seq.incrementAndGet()));
            content.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            content.addProperty("package", "Sign=WXPay");
            root.addProperty("status", "1");
        } else {
            content.addProperty("service", "mobile.securitypay.pay");
            content.addProperty("partner", "merchant");
            content.addProperty("seller_id", "merchant");
            content.addProperty("out_trade_no", sns);
            content.addProperty("subject", "订单" + sns);
            content.addProperty("body", "订单" + sns);
            content.addProperty("total_fee", money(total));
            content.addProperty("notify_url", "https://api.shop.example/app/pay/notify");
        }
        // This sign is an unkeyed SHA-256 of the content's JSON text, and it is added to that
        // content afterwards. WeChat Pay and Alipay instead sign their payment parameters with the
        // merchant's key (a keyed MD5/HMAC-SHA256 or an RSA signature over the parameters), so
        // neither service could verify this sign.
        String sign = sha256(content.toString());
        content.addProperty("sign", sign);
        root.add("content", content);
        root.addProperty("sign", sign);
        JsonObject res = new JsonObject();
        res.addProperty("payType", payType);
        res.addProperty("paySn", "P" + sns.replace(",", ""));
        res.addProperty("amount", money(total));
        res.addProperty("jsonResult", root.toString());
        return ok(res);
    }

    static String sha256(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ------------------------------------------------------------------ payer ids

    Object payerList(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        JsonArray list = new JsonArray();
        for (JsonObject p : payers.getOrDefault(user, new ArrayList<>())) list.add(shown(p));
        JsonObject e = new JsonObject();
        e.add("payIdcardList", list);
        return ok(e);
    }

    /** The payer's name and id card number arrive RSA-encrypted with the app's key. */
    Object payerAdd(Req r) throws Exception {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String name = r.param("name"), idcard = r.param("idcard");
        if (name == null || name.isEmpty() || idcard == null || idcard.isEmpty()) return fail(16001, "请填写姓名和身份证号");
        name = UserHandler.decryptWithAppKey(name);
        idcard = UserHandler.decryptWithAppKey(idcard);
        if (!idcard.matches("\\d{17}[\\dXx]")) return fail(16004, "身份证号格式不正确");
        List<JsonObject> list = payers.computeIfAbsent(user, k -> new ArrayList<>());
        for (JsonObject p : list) {
            if (p.get("idcardFull").getAsString().equalsIgnoreCase(idcard)) return fail(16002, "该身份证已添加");
        }
        JsonObject p = new JsonObject();
        p.addProperty("payerUniqueCode", "PY" + seq.incrementAndGet());
        p.addProperty("name", name);
        p.addProperty("idcard", idcard.substring(0, 6) + "********" + idcard.substring(14));
        p.addProperty("aesStatus", 0);
        p.addProperty("idcardFull", idcard);
        list.add(p);
        return ok(shown(p));
    }

    /** A payer as the app sees it (the full id card number stays here). */
    static JsonObject shown(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.remove("idcardFull");
        return copy;
    }

    /** The name comes as RSA(MD5(name)) and must match the payer's. */
    Object payerDelete(Req r) throws Exception {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        String code = r.param("payerUniqueCode");
        List<JsonObject> list = payers.getOrDefault(user, new ArrayList<>());
        for (JsonObject p : list) {
            if (p.get("payerUniqueCode").getAsString().equals(code)) {
                String nameMd5 = r.param("name") == null ? "" : UserHandler.decryptWithAppKey(r.param("name"));
                if (!UserHandler.md5(p.get("name").getAsString()).equalsIgnoreCase(nameMd5)) return fail(16005, "支付人信息不符");
                list.remove(p);
                return ok(shown(p));
            }
        }
        return fail(16003, "支付人不存在");
    }

    Object modifyOrderPayer(Req r) {
        String user = user(r);
        if (user == null) return fail(401, "请先登录");
        OrderRec o = findOrder(user, r.param("ordersn"));
        if (o == null) return fail(14001, "订单不存在");
        if (!knownPayer(user, r.param("payerUniqueCode"))) return fail(16003, "支付人不存在");
        if (!canModifyPayer(o)) return fail(16007, "该订单不能修改支付人");
        o.payerUniqueCode = r.param("payerUniqueCode");
        o.payer = shown(payer(user, o.payerUniqueCode));
        return ok(noData());
    }
}
