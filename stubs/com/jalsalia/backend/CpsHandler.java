// Backend replacement (stands in for the promoter (CPS) endpoints): the running promotion a signed-in user applies
// to (the user's account gets a promoter id, puId), the daily check-in board (one sign-in a day, the week's days,
// the share and order tasks, the week's sign tasks), the promoted orders with their rewards, the rolling messages
// and the last-order notice. Orders made through a promoter's share reach the server outside the app; a test
// places them at /backend/cps/order {"puId", "goodsId", "count", "self", "settled"}.
package com.jalsalia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The constructor maps each path to a lambda, and most go through signedIn: it resolves the
 * request's user id to a UserHandler account and answers a 401 failure when there is none.
 * Sign-ins and share marks are per-user sets of dates, and the orders placed at /backend/cps/order
 * sit in one list, newest first. ordersOf keeps only the orders whose puId matches the account's
 * non-empty puId, so an account with an empty puId sees no orders. The board, the totals and the
 * order pages are recomputed on every call. A reward is salePrice × count × 0.10, rounded half-up
 * to cents, so 59.90 × 2 gives 11.98.
 */
final class CpsHandler {
    static final String PROMOTE_ID = "cps2026";
    /** The sign-in reward of each day of the week, Monday first (coins). */
    static final String[] DAY_REWARDS = {"1", "1", "2", "2", "3", "3", "5"};
    static final String[] DAY_TITLES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String SHARE_REWARD = "5";
    static final String ORDER_REWARD = "10";
    /** A promoted order earns this share of its goods' sale price. */
    static final BigDecimal REWARD_RATIO = new BigDecimal("0.10");

    private final BackendServer server;
    private final UserHandler users;
    /** user id -> the days the user signed in */
    private final Map<String, Set<LocalDate>> signs = new ConcurrentHashMap<>();
    /** user id -> the days the user marked the share task */
    private final Map<String, Set<LocalDate>> shares = new ConcurrentHashMap<>();
    /** the promoted orders, newest first */
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private int nextPuId = 880001;

    static final class Order {
        String puId;
        String orderSn;
        long addTime;
        boolean self;
        boolean settled;
        JsonObject goods;
        int count;
    }

    CpsHandler(BackendServer s, UserHandler users) {
        this.server = s;
        this.users = users;
        String p = "/hhc/app/promote/";
        s.route("/hhc/app/cps/apply/check", r -> {
            UserHandler.Account a = account(r);
            // anyone sees the offer; 0 not a promoter yet, 1 a promoter
            return ok(map("promoteId", PROMOTE_ID, "status", a != null && !a.puId.isEmpty() ? 1 : 0));
        });
        s.route(p + "apply", signedIn(this::apply));
        s.route(p + "sign/info/v1", signedIn((r, a) -> ok(board(a))));
        s.route(p + "sign/sign_in/v1", signedIn(this::signIn));
        s.route(p + "task/share/markers/v1", signedIn((r, a) -> {
            days(shares, a.userId).add(LocalDate.now());
            return ok(null);
        }));
        s.route(p + "task/status/v1", signedIn((r, a) -> {
            List<Order> mine = ordersOf(a);
            return ok(map("lastOrderTime", mine.isEmpty() ? null : time(mine.get(0).addTime)));
        }));
        s.route("/hhc/app/cps/user/reward/v1", signedIn(this::reward));
        s.route(p + "order/list/v1", signedIn(this::orderList));
        s.route(p + "atmosphere/list/v1", r -> ok(map("msgList", atmosphere())));
        s.route("/backend/cps/order", this::placeOrder);
    }

    interface AccountRoute {
        Object answer(Req r, UserHandler.Account a) throws Exception;
    }

    private UserHandler.Account account(Req r) {
        String id = r.userId();
        return id == null ? null : users.accounts.get(id);
    }

    private Route signedIn(AccountRoute route) {
        return r -> {
            UserHandler.Account a = account(r);
            return a == null ? ShoppingHandler.fail(401, "请先登录") : route.answer(r, a);
        };
    }

    private synchronized Object apply(Req r, UserHandler.Account a) {
        if (!PROMOTE_ID.equals(r.param("promoteId"))) {
            return ShoppingHandler.fail(404, "活动不存在");
        }
        if (!a.puId.isEmpty()) {
            return ok(map("result", 1));
        }
        a.puId = String.valueOf(nextPuId++);
        return ok(map("result", 0));
    }

    private static Set<LocalDate> days(Map<String, Set<LocalDate>> of, String userId) {
        return of.computeIfAbsent(userId, u -> ConcurrentHashMap.newKeySet());
    }

    private Object signIn(Req r, UserHandler.Account a) {
        LocalDate today = LocalDate.now();
        if (!days(signs, a.userId).add(today)) {
            return ShoppingHandler.fail(1, "今天已经签到过了，明天再来吧");
        }
        return ok(map("signReward", DAY_REWARDS[today.getDayOfWeek().getValue() - 1]));
    }

    /** CpsSignInfo: this week's days, today's tasks and the week's sign tasks, from the user's records. */
    private Map<String, Object> board(UserHandler.Account a) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        Set<LocalDate> signed = days(signs, a.userId);
        List<Map<String, Object>> week = new ArrayList<>();
        int signedThisWeek = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            boolean on = signed.contains(day);
            signedThisWeek += on ? 1 : 0;
            week.add(map("title", DAY_TITLES[i], "reward", DAY_REWARDS[i], "status", on ? 1 : day.isBefore(today) ? 2 : 0));
        }
        boolean signedToday = signed.contains(today);
        boolean shared = days(shares, a.userId).contains(today);
        boolean ordered = false;
        for (Order o : ordersOf(a)) {
            ordered |= !o.self && Instant.ofEpochMilli(o.addTime).atZone(ZoneId.systemDefault()).toLocalDate().equals(today);
        }
        int earned = (signedToday ? Integer.parseInt(DAY_REWARDS[today.getDayOfWeek().getValue() - 1]) : 0)
                + (shared ? Integer.parseInt(SHARE_REWARD) : 0) + (ordered ? Integer.parseInt(ORDER_REWARD) : 0);
        List<Map<String, Object>> signTasks = new ArrayList<>();
        for (int[] t : new int[][]{{3, 10}, {7, 30}}) {
            signTasks.add(map("title", "本周签到满" + t[0] + "天", "reward", String.valueOf(t[1]),
                    "status", signedThisWeek >= t[0] ? 2 : 0, "completedCnt", Math.min(signedThisWeek, t[0]), "totalCnt", t[0]));
        }
        // signStatus/taskStatus 1: the sign-in and the day tasks run (the page shows their panels)
        return map("canSign", signedToday ? 0 : 1, "signStatus", 1, "taskStatus", 1,
                "todayReward", String.valueOf(earned), "daySignList", week,
                "dayTaskList", List.of(map("taskId", 3, "title", "分享商品给好友", "reward", SHARE_REWARD, "status", shared ? 2 : 0),
                        map("taskId", 4, "title", "好友通过分享下单", "reward", ORDER_REWARD, "status", ordered ? 2 : 0)),
                "signTaskList", signTasks);
    }

    private List<Order> ordersOf(UserHandler.Account a) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (!a.puId.isEmpty() && a.puId.equals(o.puId)) mine.add(o);
        }
        return mine;
    }

    private static BigDecimal reward(Order o) {
        return new BigDecimal(o.goods.get("salePrice").getAsString()).multiply(BigDecimal.valueOf(o.count))
                .multiply(REWARD_RATIO).setScale(2, RoundingMode.HALF_UP);
    }

    /** What a promoter earns when a goods sells through the share (RewardSummary of the goods lists and details). */
    static Map<String, Object> rewardSummary(JsonObject g) {
        return map("rewardRatio", plain(REWARD_RATIO.movePointRight(2)), "expectedRewardMoney",
                plain(new BigDecimal(g.get("salePrice").getAsString()).multiply(REWARD_RATIO).setScale(2, RoundingMode.HALF_UP)));
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    /** Accumulated: all rewards of the user's promoted orders; in transit: those not settled yet. */
    private Object reward(Req r, UserHandler.Account a) {
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal open = BigDecimal.ZERO;
        for (Order o : ordersOf(a)) {
            all = all.add(reward(o));
            open = o.settled ? open : open.add(reward(o));
        }
        return ok(map("accumulatedReward", plain(all), "inTransitReward", plain(open)));
    }

    /** One page of the user's promoted orders; cpsRewardGrantStatus 1 keeps the estimated, 2 the settled ones. */
    private Object orderList(Req r, UserHandler.Account a) {
        String grant = r.param("cpsRewardGrantStatus");
        List<Order> list = new ArrayList<>();
        for (Order o : ordersOf(a)) {
            if ("1".equals(grant) && o.settled || "2".equals(grant) && !o.settled) continue;
            list.add(o);
        }
        int pageSize = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "20" : r.param("pageSize")));
        int pageNum = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Order o : list.subList(Math.min(list.size(), (pageNum - 1) * pageSize), Math.min(list.size(), pageNum * pageSize))) {
            JsonObject g = o.goods;
            JsonObject size = g.getAsJsonArray("sizes").get(0).getAsJsonObject();
            BigDecimal total = new BigDecimal(g.get("salePrice").getAsString()).multiply(BigDecimal.valueOf(o.count));
            page.add(map("order", map("orderSn", o.orderSn, "orderAddTime", String.valueOf(o.addTime / 1000),
                            "orderStatus", o.settled ? "25" : "1", "orderStatusName", o.settled ? "已签收" : "已支付"),
                    "amounts", map("goodsTotalAmount", plain(total), "payTotal", plain(total)),
                    "orderGoodsList", List.of(map("goodsId", g.get("id").getAsString(), "goodsName", g.get("name").getAsString(),
                            "smallImage", "https://img.shop.example" + g.get("image").getAsString(), "color", "默认",
                            "sizeName", size.get("name").getAsString(), "goodsNum", String.valueOf(o.count),
                            "jalsaliaPrice", g.get("salePrice").getAsString(), "goodsReward", plain(reward(o)))),
                    "goodsSum", o.count, "isSelf", o.self, "orderReward", plain(reward(o)),
                    "cpsRewardGrantStatus", o.settled ? 2 : 1, "cpsRewardGrantStatusName", o.settled ? "已结算" : "待结算"));
        }
        return ok(map("pageTotal", (list.size() + pageSize - 1) / pageSize, "total", list.size(), "promoteOrderList", page));
    }

    /** The latest promoted orders and today's sign-ins, as "someone earned ..." lines with masked ids. */
    private List<Map<String, Object>> atmosphere() {
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Order o : orders) {
            if (msgs.size() < 10) msgs.add(map("msg", "分享官" + o.puId.substring(0, 2) + "****推广获得" + plain(reward(o)) + "个花生米"));
        }
        for (Map.Entry<String, Set<LocalDate>> e : signs.entrySet()) {
            if (msgs.size() < 10 && e.getValue().contains(LocalDate.now())) {
                msgs.add(map("msg", "用户" + e.getKey().substring(0, Math.min(2, e.getKey().length())) + "****今日签到成功"));
            }
        }
        return msgs;
    }

    private synchronized Object placeOrder(Req r) {
        JsonObject body = JsonParser.parseString(r.body()).getAsJsonObject();
        Order o = new Order();
        o.puId = body.get("puId").getAsString();
        for (JsonElement e : server.catalogue().getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(body.get("goodsId").getAsString())) o.goods = e.getAsJsonObject();
        }
        if (o.goods == null) return ShoppingHandler.fail(404, "商品不存在");
        o.count = body.has("count") ? body.get("count").getAsInt() : 1;
        o.self = body.has("self") && body.get("self").getAsBoolean();
        o.settled = body.has("settled") && body.get("settled").getAsBoolean();
        o.addTime = System.currentTimeMillis();
        o.orderSn = "CPS" + o.addTime % 100000000L + orders.size();
        orders.add(0, o);
        return ok(map("orderSn", o.orderSn));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return ShoppingHandler.ok(data);
    }
}
