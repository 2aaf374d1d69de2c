// Backend replacement (stands in for the app's order-fulfilment and after-sales servers): moves the orders of
// ShoppingHandler on past payment (the warehouse ships them, the courier hands them over and collects cash on
// delivery), lists the received orders, and tells the order detail what after-sales it offers from the returns of
// AccountHandler.
package com.jalsalia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AfterSaleHandler {
    /** Goods can go back this long after the order was handed over. */
    static final long RETURN_WINDOW_MS = 7L * 24 * 60 * 60 * 1000;
    /** Statuses the warehouse ships from (audited, or waiting for the audit: cash on delivery and paid orders). */
    static final List<String> SHIPPABLE = Arrays.asList("1", "10", "20", "21");

    private final ShoppingHandler shopping;
    private final AccountHandler account;
    /** Order number -> when it was shipped, when it was handed over. */
    private final Map<String, Long> shipped = new ConcurrentHashMap<>();
    private final Map<String, Long> handedOver = new ConcurrentHashMap<>();
    /** Shipped orders split into parcels, one a brand: order number -> sizeIds by brand. */
    private final Map<String, Map<String, List<String>>> parcels = new ConcurrentHashMap<>();

    AfterSaleHandler(BackendServer s, ShoppingHandler shopping, AccountHandler account) {
        this.shopping = shopping;
        this.account = account;
        s.route("/hhc/app/order/get_detail/v1", this::orderDetail);
        s.route("/hhc/app/order/list/v1", this::orderList);
        s.route("/hhc/app/order/post_list/v1", this::receivedList);
        s.route("/hhc/app/order/logistics/v1", this::logistics);
        s.route("/hhc/app/return/package/v1", this::pickupCheck);
        s.route("/hhc/app/return/package_time/v1", this::pickupTimes);
        s.route("/hhc/app/order/split_detail/v1", this::splitDetail);
        // the warehouse and the courier (not the app): {"orderSn": ...} moves the order one step on
        s.route("/backend/order/forward", this::forward);
    }

    ShoppingHandler.OrderRec find(String orderSn) {
        for (List<ShoppingHandler.OrderRec> list : shopping.orders.values()) {
            for (ShoppingHandler.OrderRec o : list) {
                if (!o.deleted && o.orderSn.equals(orderSn)) return o;
            }
        }
        return null;
    }

    /** Paid or cash-on-delivery orders are shipped, then handed over (the courier takes the cash). */
    Object forward(Req r) {
        String sn = JsonParser.parseString(r.body()).getAsJsonObject().get("orderSn").getAsString();
        ShoppingHandler.OrderRec o = find(sn);
        if (o == null) return ShoppingHandler.fail(14001, "订单不存在");
        ShoppingHandler.expire(o);
        boolean payable = "8".equals(o.payType) || "1".equals(o.payStatus);
        if (payable && SHIPPABLE.contains(o.status)) {
            o.status = "22";
            shipped.put(o.orderSn, System.currentTimeMillis());
            Map<String, List<String>> byBrand = new java.util.LinkedHashMap<>();
            for (String sizeId : o.lines.keySet()) {
                byBrand.computeIfAbsent(shopping.findSize(sizeId)[0].get("brandId").getAsString(), k -> new ArrayList<>()).add(sizeId);
            }
            if (byBrand.size() > 1) parcels.put(o.orderSn, byBrand);
        } else if ("22".equals(o.status)) {
            o.status = "25";
            o.payStatus = "1";
            handedOver.put(o.orderSn, System.currentTimeMillis());
        } else {
            return ShoppingHandler.fail(14010, "订单不能发货");
        }
        return ShoppingHandler.ok(ShoppingHandler.noData());
    }

    /** The latest return of the order that is not cancelled, or null. */
    AccountHandler.ReturnRec openReturn(String user, String orderSn) {
        List<AccountHandler.ReturnRec> list = account.returnsOf(user);
        AccountHandler.ReturnRec found = null;
        synchronized (list) {
            for (AccountHandler.ReturnRec rec : list) {
                if (orderSn.equals(rec.orderSn) && !"0".equals(rec.status)) found = rec;
            }
        }
        return found;
    }

    boolean hasReturn(String user, String orderSn) {
        return openReturn(user, orderSn) != null;
    }

    /** An order with a return shows the return's state: waiting for the goods (53), or returned and refunded (59). */
    String[] afterSaleStatus(String user, String orderSn) {
        AccountHandler.ReturnRec rec = openReturn(user, orderSn);
        if (rec == null) return null;
        return "2".equals(rec.status) ? new String[]{"59", "已退货"} : new String[]{"53", "退货未审核"};
    }

    /** ShoppingHandler's order list with the after-sales state of each order. */
    @SuppressWarnings("unchecked")
    Object orderList(Req r) {
        Object answer = shopping.orderList(r);
        Object data = ((Map<String, Object>) answer).get("data");
        if (r.userId() == null || !(data instanceof JsonArray)) return answer;
        for (com.google.gson.JsonElement e : (JsonArray) data) {
            JsonObject o = e.getAsJsonObject();
            String[] status = afterSaleStatus(r.userId(), o.get("orderSn").getAsString());
            ShoppingHandler.OrderRec rec = find(o.get("orderSn").getAsString());
            o.addProperty("hasBackOrder", status != null);
            o.addProperty("canBackOrder", canReturn(r.userId(), rec));
            if (status != null) {
                o.addProperty("status", status[0]);
                o.addProperty("statusName", status[1]);
            }
        }
        return answer;
    }

    /** Handed-over goods can go back within the return window, once per order. */
    boolean canReturn(String user, ShoppingHandler.OrderRec o) {
        return "25".equals(o.status) && System.currentTimeMillis() - handedOver.getOrDefault(o.orderSn, 0L) < RETURN_WINDOW_MS
                && !hasReturn(user, o.orderSn);
    }

    /** ShoppingHandler's detail with the after-sales the order offers and its delivery address. */
    @SuppressWarnings("unchecked")
    Object orderDetail(Req r) {
        Object answer = shopping.orderDetail(r);
        String user = r.userId();
        Object data = ((Map<String, Object>) answer).get("data");
        if (user == null || !(data instanceof JsonObject)) return answer;
        JsonObject d = ((JsonObject) data).getAsJsonArray("orderDetailList").get(0).getAsJsonObject();
        ShoppingHandler.OrderRec o = find(d.getAsJsonObject("order").get("orderSn").getAsString());
        d.getAsJsonObject("order").addProperty("isSplitOrder", parcels.containsKey(o.orderSn));
        JsonObject op = d.getAsJsonObject("orderOpStatus");
        op.addProperty("canReturn", canReturn(user, o));
        op.addProperty("canAfterSale", canReturn(user, o));
        op.addProperty("hasBackOrder", hasReturn(user, o.orderSn));
        op.addProperty("orderReturnDetailSwitch", true);
        String[] status = afterSaleStatus(user, o.orderSn);
        if (status != null) {
            d.getAsJsonObject("order").addProperty("orderStatus", status[0]);
            d.getAsJsonObject("order").addProperty("orderStatusName", status[1]);
        }
        JsonObject addr = d.getAsJsonObject("orderReceiveAddr");
        synchronized (account.book(user)) {
            for (JsonObject a : account.book(user)) {
                if (a.get("addressId").getAsString().equals(o.addressId)) {
                    for (String f : new String[]{"consignee", "mobile", "areaId", "areaName", "address", "postcode"}) {
                        if (a.has(f)) addr.add(f, a.get(f));
                    }
                }
            }
        }
        return answer;
    }

    /** ShoppingHandler's tracking with the shipment and the hand-over, newest first. */
    @SuppressWarnings("unchecked")
    Object logistics(Req r) {
        Object answer = shopping.logistics(r);
        Object data = ((Map<String, Object>) answer).get("data");
        if (!(data instanceof JsonArray)) return answer;
        JsonObject l = ((JsonArray) data).get(0).getAsJsonObject();
        JsonArray timeline = l.getAsJsonArray("timeline");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        String[][] steps = {{"您的订单已出库，快递单号T" + l.get("orderSn").getAsString(), "仓库"}, {"您的订单已签收", "快递员"}};
        Long[] times = {shipped.get(l.get("orderSn").getAsString()), handedOver.get(l.get("orderSn").getAsString())};
        for (int i = 0; i < steps.length && times[i] != null; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("time", f.format(new Date(times[i])));
            t.addProperty("remark", steps[i][0]);
            t.addProperty("user", steps[i][1]);
            JsonArray newer = new JsonArray();
            newer.add(t);
            newer.addAll(timeline);
            timeline = newer;
        }
        l.add("timeline", timeline);
        return answer;
    }

    /** The orders the user has received (handed over or complete), newest first. */
    Object receivedList(Req r) {
        String user = r.userId();
        if (user == null) return ShoppingHandler.fail(401, "请先登录");
        int page = Math.max(1, ShoppingHandler.toInt(r.param("page"), 1));
        int size = Math.max(1, ShoppingHandler.toInt(r.param("pageSize"), 10));
        List<JsonObject> hits = new ArrayList<>();
        for (ShoppingHandler.OrderRec o : shopping.orders.getOrDefault(user, new ArrayList<>())) {
            if (!o.deleted && ("25".equals(o.status) || "60".equals(o.status))) hits.add(shopping.orderJson(o));
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) out.add(hits.get(i));
        return ShoppingHandler.ok(out);
    }

    /** Door pickup: the goods must be returnable goods of the order, the address in an area the couriers serve. */
    Object pickupCheck(Req r) {
        String user = r.userId();
        if (user == null) return ShoppingHandler.fail(401, "请先登录");
        ShoppingHandler.OrderRec o = shopping.findOrder(user, r.param("orderSn"));
        if (o == null) return ShoppingHandler.fail(14001, "订单不存在");
        if (!canReturn(user, o)) return ShoppingHandler.fail(14002, "订单不能退货");
        for (String sizeId : ShoppingHandler.csv(r.param("sizeId"))) {
            if (!o.lines.containsKey(sizeId)) return ShoppingHandler.fail(1013, "部分商品不支持上门揽退");
        }
        if (r.param("areaId") == null || AccountHandler.area(r.param("areaId")) == null) {
            return ShoppingHandler.fail(1013, "该地区不支持上门揽退");
        }
        return ShoppingHandler.ok(ShoppingHandler.noData());
    }

    /** Pickup days for the address's area: the next three days, a morning and an afternoon window each. */
    Object pickupTimes(Req r) {
        if (r.userId() == null) return ShoppingHandler.fail(401, "请先登录");
        if (AccountHandler.area(r.param("lastAddressCode")) == null) return ShoppingHandler.fail(1013, "该地区不支持上门揽退");
        JsonArray days = new JsonArray();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < 3; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            JsonObject d = new JsonObject();
            d.addProperty("fetchDate", f.format(c.getTime()));
            JsonArray hours = new JsonArray();
            hours.add("09:00-12:00");
            hours.add("14:00-18:00");
            d.add("fetchTime", hours);
            days.add(d);
        }
        return ShoppingHandler.ok(days);
    }

    /** A split order's parcels, each with its goods, count and goods total. */
    Object splitDetail(Req r) {
        String user = r.userId();
        if (user == null) return ShoppingHandler.fail(401, "请先登录");
        ShoppingHandler.OrderRec o = shopping.findOrder(user, r.param("ordersn"));
        if (o == null || !parcels.containsKey(o.orderSn)) return ShoppingHandler.fail(14001, "订单不存在");
        JsonArray subs = new JsonArray();
        for (List<String> sizes : parcels.get(o.orderSn).values()) {
            JsonObject sub = new JsonObject();
            JsonArray products = new JsonArray();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            int count = 0;
            for (String sizeId : sizes) {
                JsonObject[] gs = shopping.findSize(sizeId);
                int num = o.lines.get(sizeId);
                JsonObject p = new JsonObject();
                p.addProperty("name", gs[0].get("name").getAsString());
                p.addProperty("image", gs[0].get("image").getAsString());
                p.addProperty("sizeName", gs[1].get("name").getAsString());
                p.addProperty("jalsaliaPrice", gs[0].get("salePrice").getAsString());
                p.addProperty("num", num);
                products.add(p);
                total = total.add(new java.math.BigDecimal(gs[0].get("salePrice").getAsString()).multiply(java.math.BigDecimal.valueOf(num)));
                count += num;
            }
            sub.addProperty("orderSn", o.orderSn + "-" + (subs.size() + 1));
            sub.addProperty("totalNum", count);
            sub.addProperty("realPayTotal", ShoppingHandler.money(total));
            sub.add("productInfo", products);
            subs.add(sub);
        }
        JsonObject data = new JsonObject();
        data.addProperty("parentOrderSn", o.orderSn);
        data.addProperty("parentRealPayTotal", ShoppingHandler.money(o.payTotal()));
        data.add("subOrders", subs);
        return ShoppingHandler.ok(data);
    }
}
