// Backend replacement (stands in for the app's address, after-sales, coupon, points and wallet servers): keeps
// each signed-in user's address book, returns, coupons, points ledger, wallet (balance, pay password, phone,
// withdrawal card) and SMS codes in memory and computes every answer from that state and the request.
package com.jalsalia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the address, return, coupon, points and wallet endpoints: the constructor maps paths to
 * handlers, most of them through signedIn, which refuses a request without a user id with code
 * 401. Per-user address books, returns, coupons, ledgers and wallets sit in concurrent maps filled
 * on first use, and most handlers lock the per-user list or wallet while they read or change it.
 * Handlers answer with the ok or fail maps. Code-guarded steps must run in order: a send call
 * stores a six-digit code, copies it to the outbox that /backend/sms reads and may hand out a
 * token, and the confirm call consumes that code once.
 */
final class AccountHandler {
    /** Coupon codes the shop has issued: code -> {name, fav (yuan), useLimit (yuan), field, fieldName}. */
    static final String[][] ISSUED_COUPONS = {
            {"NEW10", "新人10元券", "10", "99", "1", "全场通用"},
            {"SHOE30", "鞋包30元券", "30", "299", "2", "鞋包"},
            {"ONE5", "单品5元券", "5", "50", "3", "指定商品"},
    };
    /** Red-packet codes: code -> money. */
    static final String[][] ISSUED_BONUS = {{"RED20", "20"}, {"RED50", "50"}};
    /** Areas: id, name, parent id ("" for provinces). */
    static final String[][] AREAS = {
            // Beijing is a municipality: its districts hang straight under it, as the app expects of such cities.
            {"101101", "北京市", "", "VIP_BJ"},
            {"101101101", "东城区", "101101"}, {"101101102", "朝阳区", "101101"},
            {"101101101001", "东华门街道", "101101101"}, {"101101102001", "建外街道", "101101102"},
            {"104104", "广东省", "", "VIP_NH"}, {"104104101", "广州市", "104104"}, {"104104102", "深圳市", "104104"},
            {"104104101101", "天河区", "104104101"}, {"104104101102", "越秀区", "104104101"},
            {"104104101103", "荔湾区", "104104101"}, {"944101103101", "东沙街道", "104104101103"},
            {"104104102101", "南山区", "104104102"},
            {"104104101101001", "石牌街道", "104104101101"}, {"104104101102001", "北京街道", "104104101102"},
            {"104104102101001", "粤海街道", "104104102101"},
    };
    static final Set<String> MUNICIPALITIES = Set.of("北京市", "天津市", "上海市", "重庆市");
    static final String[][] CARRIERS = {{"SF", "顺丰速运"}, {"YTO", "圆通速递"}, {"ZTO", "中通快递"}};
    static final String[][] BANKS = {{"ICBC", "工商银行"}, {"CCB", "建设银行"}, {"CMB", "招商银行"}};
    static final String[][] RETURN_REASONS = {{"1", "尺码不合适"}, {"2", "不喜欢"}, {"3", "质量问题"}};
    static final int POINTS_PER_YUAN = 100;

    private final BackendServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final AtomicLong seq = new AtomicLong(5000);
    private final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    private final Map<String, String> idcards = new ConcurrentHashMap<>();
    private final Map<String, List<ReturnRec>> returns = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> coupons = new ConcurrentHashMap<>();
    private final Map<String, List<String>> activatedBonus = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> pointLedger = new ConcurrentHashMap<>();
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    /** Sent SMS codes: key (token id or mobile) -> code. */
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    /** pid of a code the user passed -> user; the clear-personal-data call sends that pid. */
    private final Map<String, String> checkedSms = new ConcurrentHashMap<>();
    /** Mobile number the last SMS went to -> code; read by the /backend/sms outbox. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();

    static final class ReturnRec {
        String returnId;
        String orderSn;
        String status = "1";
        int goodsBackWay;
        String addressId;
        String visitTime;
        String visitHour;
        String carriersCode;
        String transportNo;
        String remark;
        long createTime;
        BigDecimal money = BigDecimal.ZERO;
        List<JsonObject> goods = new ArrayList<>();
        List<String[]> process = new ArrayList<>();
    }

    static final class Wallet {
        BigDecimal normal = BigDecimal.ZERO;
        BigDecimal freeze = BigDecimal.ZERO;
        String payPassword;
        String mobile;
        String bankCardCode;
        String bankName;
        String bankCode;
        String userName;
        final List<JsonObject> items = new ArrayList<>();
        final Map<String, String> tokens = new ConcurrentHashMap<>();
    }

    AccountHandler(BackendServer s) {
        this.server = s;
        // address book
        s.route("/hhc/app/user/address/list/v1", signedIn(this::addressList));
        s.route("/hhc/app/user/address/express_list/v1", signedIn(this::addressList));
        s.route("/hhc/app/user/address/add/v1", signedIn(this::addressAdd));
        s.route("/hhc/app/user/address/update/v1", signedIn(this::addressUpdate));
        s.route("/hhc/app/user/address/delete/v1", signedIn(this::addressDelete));
        s.route("/hhc/app/user/address/select/v1", this::areaSelect);
        s.route("/hhc/app/user/address/smart_analyze/v1", this::smartAnalyze);
        s.route("/hhc/app/user/address/verify_idcard/v1", signedIn(this::verifyIdCard));
        s.route("/hhc/app/user/idcard/v1", signedIn(this::getIdCard));
        // returns
        s.route("/hhc/app/return/goods_and_reason/v1", signedIn(this::returnGoods));
        s.route("/hhc/app/return/preview/v1", signedIn(this::returnPreview));
        s.route("/hhc/app/return/commit/v1", signedIn(this::returnApply));
        s.route("/hhc/app/return/detail/v1", signedIn(this::returnDetail));
        s.route("/hhc/app/return/cancel/v1", signedIn(this::returnCancel));
        s.route("/hhc/app/return/cancel_return_money/v1", signedIn(this::cancelRefundDetail));
        s.route("/app/order/order_return/preview/v1", signedIn(this::returnPreview));
        s.route("/app/order/order_return/create/v1", signedIn(this::returnCreate));
        s.route("/app/order/order_return/info/v1", signedIn(this::returnInfo));
        s.route("/app/order/order_return/process/v1", signedIn(this::returnProcess));
        s.route("/app/order/order_return/visit_time/v1", this::visitTime);
        s.route("/app/order/order_return/update/v1", signedIn(this::returnUpdate));
        s.route("/app/order/order_return/carriers_list/v1", r -> ok(carriers()));
        s.route("/app/order/order_return/transport_detail/v1", signedIn(this::transportDetail));
        s.route("/app/order/order_return/update_return_transport/v1", signedIn(this::updateTransport));
        // coupons and red packets
        s.route("/hhc/app/user/coupon/list/v1", signedIn(this::couponList));
        s.route("/hhc/app/user/coupon/usable_list/v1", signedIn(this::usableCoupons));
        s.route("/hhc/app/user/coupon/usable_list/v2", signedIn(this::usableCouponsV2));
        s.route("/hhc/app/user/coupon/haitao_list/v1", signedIn(this::haitaoCoupons));
        s.route("/hhc/app/user/coupon/activate/v1", signedIn(this::activateCoupon));
        s.route("/hhc/app/coupon/bind/v1", signedIn(this::bindCoupon));
        s.route("/hhc/app/coupon/list_by_goods_id/v1", this::couponsByGoods);
        s.route("/hhc/app/coupon/list_by_user/v1", signedIn(this::couponsByUser));
        s.route("/hhc/app/user/bonus/activate/v1", signedIn(this::activateBonus));
        s.route("/hhc/app/user/bonus/activated/v1", signedIn(this::activatedBonus));
        // points
        s.route("/hhc/app/user/point/summary/v1", signedIn(this::pointSummary));
        s.route("/hhc/app/user/point/detail/v1", signedIn(this::pointDetail));
        // what a test places (not the app): {"userId", "points"} adds the points to the user's ledger
        s.route("/backend/points", this::grantPoints);
        s.route("/hhc/app/user/sms_captcha/get/v1", signedIn(this::getSmsCaptcha));
        s.route("/hhc/app/user/sms_captcha/check/v1", signedIn(this::checkSmsCaptcha));
        // wallet
        s.route("/hhc/app/wallet/base_info/v1", signedIn(this::walletBase));
        s.route("/hhc/app/wallet/detail/v1", signedIn(this::walletDetail));
        s.route("/hhc/app/wallet/payment/v1", signedIn(this::walletPayment));
        s.route("/hhc/app/wallet/withdraw_status/v1", signedIn(this::withdrawStatus));
        s.route("/hhc/app/wallet/set_password_verify_code/v1", signedIn((r, user) -> sendCode(r, user, "setpwd")));
        s.route("/hhc/app/wallet/set_password/v1", signedIn(this::setPassword));
        s.route("/hhc/app/wallet/change_password_verify_code/v1", signedIn((r, user) -> sendCode(r, user, "changepwd")));
        s.route("/hhc/app/wallet/change_password/v1", signedIn(this::changePassword));
        s.route("/hhc/app/wallet/bind_phone_verify_code/v1", signedIn(this::bindPhoneCode));
        s.route("/hhc/app/wallet/bind_phone/v1", signedIn(this::bindPhone));
        s.route("/hhc/app/wallet/check_rebind_phone_verify_code/v1", signedIn(this::checkRebindCode));
        s.route("/hhc/app/wallet/check_rebind_phone/v1", signedIn(this::checkRebind));
        s.route("/hhc/app/wallet/rebind_phone_verify_code/v1", signedIn(this::rebindCode));
        s.route("/hhc/app/wallet/rebind_phone/v1", signedIn(this::rebind));
        s.route("/hhc/app/wallet/check_login_password/v1", signedIn(this::checkLoginPassword));
        s.route("/hhc/app/wallet/candidacy_phone_list/v1", signedIn(this::candidacyPhones));
        s.route("/hhc/app/user/mobile_list/v1", signedIn(this::mobileList));
        s.route("/hhc/app/wallet/candidate_user_name/v1", signedIn(this::candidateUserName));
        s.route("/hhc/app/wallet/bank_list/v1", r -> ok(pairs(BANKS, "bankCode", "bankName")));
        s.route("/hhc/app/wallet/branch_bank_list/v2", this::branchBanks);
        s.route("/hhc/app/wallet/area_list/v1", r -> ok(children("", "areaCode", "areaName")));
        s.route("/hhc/app/wallet/city_list/v1", r -> ok(children(r.param("areaCode"), "cityCode", "cityName")));
        s.route("/hhc/app/wallet/bind_card_verify_code/v1", signedIn(this::bindCardCode));
        s.route("/hhc/app/wallet/bind_bank_card/v1", signedIn(this::bindBankCard));
        s.route("/hhc/app/wallet/bank_card_info/v1", signedIn(this::bankCardInfo));
        s.route("/hhc/app/wallet/withdraw_apply/v1", signedIn(this::withdrawApply));
        // the SMS outbox: the last code sent to a mobile number (what the phone would receive)
        s.route("/backend/sms", r -> ok(outbox.get(r.param("mobile"))));
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    String newId(String prefix) {
        return prefix + seq.incrementAndGet();
    }

    String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    Wallet wallet(String user) {
        return wallets.computeIfAbsent(user, u -> new Wallet());
    }

    static JsonArray pairs(String[][] rows, String idName, String nameName) {
        JsonArray a = new JsonArray();
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty(idName, row[0]);
            o.addProperty(nameName, row[1]);
            a.add(o);
        }
        return a;
    }

    static String[] area(String id) {
        for (String[] a : AREAS) {
            if (a[0].equals(id)) return a;
        }
        return null;
    }

    static JsonArray children(String parent, String idName, String nameName) {
        JsonArray a = new JsonArray();
        for (String[] row : AREAS) {
            if (row[2].equals(parent == null ? "" : parent)) {
                JsonObject o = new JsonObject();
                o.addProperty(idName, row[0]);
                o.addProperty(nameName, row[1]);
                a.add(o);
            }
        }
        return a;
    }

    /** "广东省广州市天河区石牌街道" for the area id of any level. */
    static String areaPath(String id) {
        StringBuilder b = new StringBuilder();
        for (String[] a = area(id); a != null; a = area(a[2])) {
            if (b.indexOf(a[1]) != 0) b.insert(0, a[1]);
        }
        return b.toString();
    }

    /** The goods (or other colour) of catalogue.json behind a size id: {goods, size}, or null. */
    JsonObject[] findSize(String sizeId) {
        return SaleHandler.size(server.catalogue(), sizeId);
    }

    JsonObject findGoods(String goodsId) {
        return SaleHandler.goods(server.catalogue(), goodsId);
    }

    JsonObject orderGoods(String sizeId, int num) {
        JsonObject[] gs = findSize(sizeId);
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", gs[0].get("id").getAsString());
        g.addProperty("goodsName", gs[0].get("name").getAsString());
        g.addProperty("smallImage", gs[0].get("image").getAsString());
        g.addProperty("sizeId", sizeId);
        g.addProperty("sizeName", gs[1].get("name").getAsString());
        if (gs[0].has("color")) g.addProperty("color", gs[0].get("color").getAsString());
        g.addProperty("goodsNum", String.valueOf(num));
        g.addProperty("jalsaliaPrice", gs[0].get("salePrice").getAsString());
        return g;
    }

    /** An endpoint of a signed-in user's own data: it answers with that user's id. */
    interface UserRoute {
        Object answer(Req r, String user) throws Exception;
    }

    /** Refuses a request without a signed-in user; otherwise hands the user's id on. */
    private Route signedIn(UserRoute route) {
        return r -> {
            String user = r.userId();
            return user == null ? fail(401, "请先登录") : route.answer(r, user);
        };
    }

    // ------------------------------------------------------------------ addresses

    List<JsonObject> book(String user) {
        return addresses.computeIfAbsent(user, u -> new ArrayList<>());
    }

    Object addressList(Req r, String user) {
        JsonObject e = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (book(user)) {
            for (JsonObject a : book(user)) list.add(a);
        }
        e.add("addressList", list);
        return ok(e);
    }

    /** The fields the app sends RSA-encrypted with its key (the list shows them in the clear). */
    static final List<String> SECRET = java.util.Arrays.asList("consignee", "mobile", "telephone", "address");

    static String plain(String value) {
        try {
            return UserHandler.decryptWithAppKey(value);
        } catch (Exception notEncrypted) {
            return value;
        }
    }

    JsonObject addressFrom(Req r, JsonObject a) {
        for (String f : new String[]{"consignee", "mobile", "telephone", "address", "transportDay", "countryId",
                "areaId", "postCode", "remark", "idcard"}) {
            if (r.param(f) != null) a.addProperty(f, SECRET.contains(f) ? plain(r.param(f)) : r.param(f));
        }
        String areaId = str(a, "areaId");
        String name = r.param("areaName");
        a.addProperty("areaName", name != null && !name.isEmpty() ? name : areaPath(areaId));
        // the province, city, county and street of the chosen (lowest) area
        List<String[]> chain = new ArrayList<>();
        for (String[] x = area(areaId); x != null; x = area(x[2])) chain.add(0, x);
        String[] levels = {"province", "city", "county", "street"};
        for (int i = 0; i < levels.length; i++) {
            a.addProperty(levels[i] + "No", i < chain.size() ? chain.get(i)[0] : null);
            a.addProperty(levels[i] + "Name", i < chain.size() ? chain.get(i)[1] : null);
        }
        return a;
    }

    Object addressAdd(Req r, String user) {
        if (area(r.param("areaId")) == null) return fail(12001, "请选择所在地区");
        List<JsonObject> b = book(user);
        synchronized (b) {
            JsonObject a = addressFrom(r, new JsonObject());
            a.addProperty("addressId", newId("A"));
            boolean isDefault = b.isEmpty() || "true".equals(r.param("isDefault")) || "1".equals(r.param("isDefault"));
            if (isDefault) for (JsonObject o : b) o.addProperty("isDefault", false);
            a.addProperty("isDefault", isDefault);
            a.addProperty("status", 0);
            b.add(a);
            return ok(a);
        }
    }

    Object addressUpdate(Req r, String user) {
        List<JsonObject> b = book(user);
        synchronized (b) {
            for (JsonObject a : b) {
                if (a.get("addressId").getAsString().equals(r.param("addressId"))) {
                    if (r.param("areaId") != null && area(r.param("areaId")) == null) return fail(12001, "请选择所在地区");
                    addressFrom(r, a);
                    if ("true".equals(r.param("isDefault")) || "1".equals(r.param("isDefault"))) {
                        for (JsonObject o : b) o.addProperty("isDefault", o == a);
                    }
                    return ok(a);
                }
            }
        }
        return fail(12002, "地址不存在");
    }

    Object addressDelete(Req r, String user) {
        List<JsonObject> b = book(user);
        synchronized (b) {
            for (JsonObject a : b) {
                if (a.get("addressId").getAsString().equals(r.param("addressId"))) {
                    b.remove(a);
                    if (a.get("isDefault").getAsBoolean() && !b.isEmpty()) b.get(0).addProperty("isDefault", true);
                    return ok(null);
                }
            }
        }
        return fail(12002, "地址不存在");
    }

    /** The children of an area (the provinces for none), with the chosen area's own details. */
    Object areaSelect(Req r) {
        String code = r.param("areaCode");
        if (code == null || code.isEmpty() || "0".equals(code)) code = "";
        else if (area(code) == null) return fail(12003, "地区不存在");
        JsonObject e = new JsonObject();
        JsonArray list = children(code, "id", "name");
        e.add("childList", list);
        JsonObject info = new JsonObject();
        info.addProperty("code", code.isEmpty() ? "0" : code);
        // "0": the area is a leaf (the pickers close on it)
        info.addProperty("hasChildren", list.size() == 0 ? "0" : "1");
        info.addProperty("name", code.isEmpty() ? "" : area(code)[1]);
        info.addProperty("fullName", code.isEmpty() ? "" : areaPath(code));
        // the warehouse that serves the area: its province's (the top level names none)
        String[] top = code.isEmpty() ? null : area(code);
        while (top != null && !top[2].isEmpty()) top = area(top[2]);
        info.addProperty("warehouse", top == null ? "" : top[3]);
        e.add("info", info);
        return ok(e);
    }

    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** Picks the mobile number, the areas it names and the name out of one pasted line. */
    Object smartAnalyze(Req r) {
        String text = r.param("addressValue");
        if (text == null || text.trim().isEmpty()) return fail(12004, "请输入地址信息");
        String rest = text.trim();
        String mobile = null;
        Matcher m = MOBILE.matcher(rest);
        if (m.find()) {
            mobile = m.group();
            rest = (rest.substring(0, m.start()) + " " + rest.substring(m.end())).trim();
        }
        String[] levels = new String[4];
        String parent = "";
        for (int level = 0; level < 4; level++) {
            if (level == 1 && MUNICIPALITIES.contains(area(parent)[1])) {
                levels[level] = parent;  // a municipality is its own city, as the app's area picker shows it
                continue;
            }
            String[] hit = null;
            for (String[] a : AREAS) {
                if (a[2].equals(parent) && rest.contains(a[1])) {
                    hit = a;
                    break;
                }
            }
            if (hit == null) break;
            int at = rest.indexOf(hit[1]);
            rest = (rest.substring(0, at) + rest.substring(at + hit[1].length())).trim();
            levels[level] = hit[0];
            parent = hit[0];
        }
        String name = null;
        String detail = rest;
        String[] parts = rest.split("[\\s,，]+");
        if (parts.length > 1) {
            // the shortest piece is the name, the rest the street address
            String shortest = parts[0];
            for (String p : parts) if (!p.isEmpty() && p.length() < shortest.length()) shortest = p;
            name = shortest;
            StringBuilder b = new StringBuilder();
            for (String p : parts) if (!p.equals(shortest)) b.append(p);
            detail = b.toString();
        }
        JsonObject info = new JsonObject();
        JsonObject addr = new JsonObject();
        addr.addProperty("provinceCode", levels[0]);
        addr.addProperty("provinceName", levels[0] == null ? null : area(levels[0])[1]);
        addr.addProperty("cityCode", levels[1]);
        addr.addProperty("cityName", levels[1] == null ? null : area(levels[1])[1]);
        addr.addProperty("areaCode", levels[2]);
        addr.addProperty("areaName", levels[2] == null ? null : area(levels[2])[1]);
        addr.addProperty("townCode", levels[3]);
        addr.addProperty("townName", levels[3] == null ? null : area(levels[3])[1]);
        addr.addProperty("addressDetail", detail);
        addr.addProperty("fourAddressIsBlank", levels[0] == null ? "1" : "0");
        info.add("addressInfo", addr);
        info.addProperty("name", name);
        info.addProperty("mobile", mobile);
        return ok(info);
    }

    static final Pattern IDCARD = Pattern.compile("\\d{17}[\\dXx]");

    Object verifyIdCard(Req r, String user) {
        String id = r.param("idcard");
        if (r.param("name") == null || r.param("name").isEmpty()) return fail(13001, "请输入姓名");
        if (id == null || !IDCARD.matcher(id).matches() || !idCardCheckDigit(id)) return fail(13002, "身份证号码有误");
        idcards.put(user + "/" + r.param("name"), id.toUpperCase(Locale.ROOT));
        return ok(null);
    }

    /** The ISO 7064 check digit of the 18-digit resident id. */
    static boolean idCardCheckDigit(String id) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    Object getIdCard(Req r, String user) {
        return ok(idcards.get(user + "/" + r.param("name")));
    }

    // ------------------------------------------------------------------ returns

    List<ReturnRec> returnsOf(String user) {
        return returns.computeIfAbsent(user, u -> new ArrayList<>());
    }

    ReturnRec findReturn(String user, String orderSn, String returnId) {
        List<ReturnRec> list = returnsOf(user);
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ReturnRec rec = list.get(i);
                if ((returnId != null && returnId.equals(rec.returnId))
                        || (returnId == null && orderSn != null && orderSn.equals(rec.orderSn))) {
                    return rec;
                }
            }
        }
        return null;
    }

    boolean returned(String user, String orderSn, String goodsId) {
        List<ReturnRec> list = returnsOf(user);
        synchronized (list) {
            for (ReturnRec rec : list) {
                if (!"0".equals(rec.status) && (orderSn == null || orderSn.equals(rec.orderSn))) {
                    for (JsonObject g : rec.goods) if (goodsId.equals(str(g, "goodsId"))) return true;
                }
            }
        }
        return false;
    }

    static JsonArray reasons() {
        return pairs(RETURN_REASONS, "reasonId", "reasonInfo");
    }

    /** The goods of an order (by goods id) that can still go back, with the reasons to choose from. */
    Object returnGoods(Req r, String user) {
        String ids = r.param("goodsIdList");
        JsonObject e = new JsonObject();
        JsonArray back = new JsonArray();
        if (ids != null) {
            for (String id : ids.split("[,|]")) {
                if (id.trim().isEmpty()) continue;
                JsonObject g = new JsonObject();
                g.addProperty("goodsId", id.trim());
                g.addProperty("canBackGoods", findGoods(id.trim()) != null && !returned(user, r.param("ordersn"), id.trim()));
                back.add(g);
            }
        }
        e.add("backGoodsList", back);
        JsonArray cates = new JsonArray();
        JsonObject cate = new JsonObject();
        cate.addProperty("cateId", "0");
        cate.add("reasonList", reasons());
        cates.add(cate);
        e.add("commonCateBackReasonList", cates);
        return ok(e);
    }

    /**
     * The goods a return names: "sizeInfo" JSON [{sizeId, sizeNum|goodsNum|num}], "goodsList" JSON
     * [{sizeId, goodsNum, returnReasonId}], returnGoodsList JSON [{goodsSizeId, goodsNum, reasonId}]
     * or returnGoodsList "cat_goods_size_num|..." text.
     */
    List<JsonObject> returnLines(Req r) {
        List<JsonObject> lines = new ArrayList<>();
        String json = r.param("sizeInfo") != null ? r.param("sizeInfo")
                : r.param("goodsList") != null ? r.param("goodsList") : r.param("returnGoodsList");
        if (json != null && json.trim().startsWith("[")) {
            for (JsonElement el : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                String sizeId = str(o, o.has("goodsSizeId") ? "goodsSizeId" : "sizeId");
                int num = toInt(str(o, o.has("sizeNum") ? "sizeNum" : o.has("goodsNum") ? "goodsNum" : "num"), 1);
                if (sizeId != null && findSize(sizeId) != null) lines.add(orderGoods(sizeId, num));
            }
        } else if (r.param("returnGoodsList") != null) {
            for (String item : r.param("returnGoodsList").split("\\|")) {
                String[] p = item.split("_");
                if (p.length >= 4 && findSize(p[2]) != null) lines.add(orderGoods(p[2], toInt(p[3], 1)));
            }
        }
        return lines;
    }

    static BigDecimal total(List<JsonObject> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject g : lines) t = t.add(dec(str(g, "jalsaliaPrice")).multiply(dec(str(g, "goodsNum"))));
        return t;
    }

    /** Return carriage: a door pickup (way 2 or 12) costs 10, posting it back is free. */
    static BigDecimal carriage(int way) {
        return way == 2 || way == 12 ? BigDecimal.TEN : BigDecimal.ZERO;
    }

    Object returnPreview(Req r, String user) {
        List<JsonObject> lines = returnLines(r);
        if (lines.isEmpty()) return fail(14001, "请选择退货商品");
        BigDecimal goods = total(lines);
        BigDecimal carriage = carriage(toInt(r.param("goodsBackWay"), 0));
        JsonObject p = new JsonObject();
        p.addProperty("payAmount", money(goods));
        p.addProperty("returnCarriage", money(carriage));
        p.addProperty("fee", money(carriage));
        p.addProperty("returnFee", "0");
        p.addProperty("totalFavMoney", "0.00");
        p.addProperty("virtualMoney", "0.00");
        p.addProperty("returnMoney", money(goods.subtract(carriage).max(BigDecimal.ZERO)));
        return ok(p);
    }

    ReturnRec newReturn(String user, String orderSn, List<JsonObject> lines, int way) {
        ReturnRec rec = new ReturnRec();
        rec.returnId = newId("R");
        rec.orderSn = orderSn;
        rec.goods = lines;
        rec.goodsBackWay = way;
        rec.createTime = System.currentTimeMillis();
        rec.money = total(lines).subtract(carriage(way)).max(BigDecimal.ZERO);
        rec.process.add(new String[]{now(), "退货申请已提交"});
        List<ReturnRec> list = returnsOf(user);
        synchronized (list) {
            list.add(rec);
        }
        return rec;
    }

    Object returnApply(Req r, String user) {
        List<JsonObject> lines = returnLines(r);
        if (lines.isEmpty()) return fail(14001, "请选择退货商品");
        for (JsonObject g : lines) {
            if (returned(user, r.param("ordersn"), str(g, "goodsId"))) return fail(14002, "商品已申请退货");
        }
        int way = toInt(r.param("returnsWay"), 3);
        ReturnRec rec = newReturn(user, r.param("ordersn"), lines, way);
        rec.visitTime = r.param("pickupTime");
        JsonObject m = new JsonObject();
        for (String f : new String[]{"returnsBuyer", "returnsTel", "returnsMobile", "returnsAreaId", "returnsAreaName",
                "returnsAddress", "returnsPostcode"}) {
            m.addProperty(f, r.param(f));
        }
        m.addProperty("returnsWay", way);
        return ok(m);
    }

    static String statusName(String status) {
        switch (status) {
            case "0": return "已取消";
            case "2": return "已退款";
            default: return "待寄回";
        }
    }

    JsonObject detailOf(ReturnRec rec) {
        JsonObject d = new JsonObject();
        d.addProperty("ordersn", rec.orderSn);
        d.addProperty("returnId", rec.returnId);
        d.addProperty("status", rec.status);
        d.addProperty("statusName", statusName(rec.status));
        d.addProperty("canCancel", "1".equals(rec.status));
        // the waybill of a parcel posted back: 3 still to enter, 1 entered (shown only); a door pickup has none
        boolean posted = rec.goodsBackWay != 2 && rec.goodsBackWay != 12;
        d.addProperty("returnTrackNoStatus", rec.transportNo != null ? 1 : posted && "1".equals(rec.status) ? 3 : 0);
        JsonArray products = new JsonArray();
        for (JsonObject g : rec.goods) {
            JsonObject p = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("goodsId", str(g, "goodsId"));
            info.addProperty("sizeId", str(g, "sizeId"));
            info.addProperty("goodsName", str(g, "goodsName"));
            info.addProperty("sizeName", str(g, "sizeName"));
            if (g.has("color")) info.add("color", g.get("color"));
            info.addProperty("squareImages", str(g, "smallImage"));
            info.addProperty("litterImage", str(g, "smallImage"));
            info.addProperty("jalsaliaPrice", str(g, "jalsaliaPrice"));
            p.add("productInfo", info);
            p.addProperty("num", toInt(str(g, "goodsNum"), 1));
            products.add(p);
        }
        d.add("productList", products);
        JsonObject amount = new JsonObject();
        amount.addProperty("totalGoodsMoney", money(total(rec.goods)));
        amount.addProperty("returnCarriage", money(carriage(rec.goodsBackWay)));
        amount.addProperty("returnMoney", money(rec.money));
        amount.addProperty("totalMoney", money(rec.money));
        amount.addProperty("returnSurplus", money(rec.money));
        // the whole refund goes to the wallet: no points come back, for the goods or for the carriage
        amount.addProperty("returnVirtualMoneyForCarriage", money(BigDecimal.ZERO));
        d.add("returnAmount", amount);
        d.addProperty("payMoney", money(total(rec.goods)));
        d.addProperty("saveMoney", "0.00");
        JsonObject addr = new JsonObject();
        addr.addProperty("consignee", "售后服务中心");
        addr.addProperty("address", "广东省广州市天河区石牌街道1号仓");
        addr.addProperty("returnWay", rec.goodsBackWay);
        d.add("returnAddress", addr);
        if (rec.transportNo != null) {
            JsonObject t = new JsonObject();
            t.addProperty("transportNo", rec.transportNo);
            t.addProperty("carriersCode", rec.carriersCode);
            t.addProperty("carriersName", carrierName(rec.carriersCode));
            t.addProperty("remark", rec.remark);
            d.add("orderReturnTransportInfo", t);
        }
        return d;
    }

    Object returnDetail(Req r, String user) {
        ReturnRec rec = findReturn(user, r.param("ordersn"), r.param("returnId"));
        return rec == null ? fail(14003, "没有退货记录") : ok(detailOf(rec));
    }

    /** Cancelling a return before the goods arrive. */
    Object returnCancel(Req r, String user) {
        ReturnRec rec = findReturn(user, r.param("ordersn"), r.param("returnId"));
        if (rec == null) return fail(14003, "没有退货记录");
        if (!"1".equals(rec.status)) return fail(14004, "退货单不能取消");
        rec.status = "0";
        rec.process.add(new String[]{now(), "退货申请已取消"});
        return ok(null);
    }

    /** The refund of a cancelled paid order: what the wallet got back for it. */
    Object cancelRefundDetail(Req r, String user) {
        String orderSn = r.param("ordersn");
        Wallet w = wallet(user);
        synchronized (w) {
            for (JsonObject item : w.items) {
                if ("return".equals(str(item, "type")) && orderSn != null && orderSn.equals(str(item, "target"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("ordersn", orderSn);
                    d.addProperty("status", "2");
                    d.addProperty("statusName", statusName("2"));
                    d.addProperty("payType", "wallet");
                    d.addProperty("payTypeTips", "退回钱包");
                    JsonObject amount = new JsonObject();
                    amount.addProperty("returnMoney", str(item, "money"));
                    amount.addProperty("returnSurplus", str(item, "money"));
                    d.add("returnAmount", amount);
                    return ok(d);
                }
            }
        }
        return fail(14005, "没有退款记录");
    }

    Object returnCreate(Req r, String user) {
        List<JsonObject> lines = returnLines(r);
        if (lines.isEmpty()) return fail(14001, "请选择退货商品");
        int way = toInt(r.param("goodsBackWay"), 0);
        if (way == 12 || way == 2) {
            if (r.param("returnsVisitTime") == null || r.param("returnsVisitHour") == null) return fail(14006, "请选择取件时间");
        }
        ReturnRec rec = newReturn(user, r.param("orderSn"), lines, way);
        rec.addressId = r.param("addressId");
        rec.visitTime = r.param("returnsVisitTime");
        rec.visitHour = r.param("returnsVisitHour");
        if (rec.visitTime != null) rec.process.add(new String[]{now(), "已预约上门取件 " + rec.visitTime + " " + rec.visitHour});
        JsonObject o = new JsonObject();
        o.addProperty("returnId", rec.returnId);
        return ok(o);
    }

    Object returnInfo(Req r, String user) {
        ReturnRec rec = findReturn(user, r.param("orderSn"), r.param("returnId"));
        if (rec == null) return fail(14003, "没有退货记录");
        JsonObject o = new JsonObject();
        o.addProperty("returnId", rec.returnId);
        o.addProperty("status", toInt(rec.status, 1));
        o.addProperty("statusName", statusName(rec.status));
        o.addProperty("progressContent", rec.process.get(rec.process.size() - 1)[1]);
        o.addProperty("returnsVisitTime", rec.visitTime);
        o.addProperty("returnsVisitTimeName", rec.visitTime);
        o.addProperty("returnsVisitHour", rec.visitHour);
        o.addProperty("totalMoney", money(rec.money));
        o.addProperty("payAmount", money(total(rec.goods)));
        o.addProperty("returnCarriage", money(carriage(rec.goodsBackWay)));
        o.addProperty("virtualMoney", "0.00");
        o.addProperty("totalFavMoney", "0.00");
        JsonObject a = null;
        synchronized (book(user)) {
            for (JsonObject x : book(user)) if (x.get("addressId").getAsString().equals(rec.addressId)) a = x;
        }
        if (a != null) {
            o.addProperty("address", str(a, "areaName") + str(a, "address"));
            o.addProperty("addrAreaId", str(a, "areaId"));
            String name = str(a, "consignee");
            o.addProperty("consigneeMask", name == null || name.isEmpty() ? "" : name.charAt(0) + "**");
            String mobile = str(a, "mobile");
            o.addProperty("mobileMask", mobile == null || mobile.length() < 7 ? mobile
                    : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        }
        JsonArray goods = new JsonArray();
        for (JsonObject g : rec.goods) goods.add(g);
        o.add("goodsList", goods);
        boolean open = "1".equals(rec.status);
        o.addProperty("canCancel", open);
        o.addProperty("canUpdateTime", open && rec.visitTime != null);
        o.addProperty("canUpdateAddr", open && rec.visitTime != null);
        return ok(o);
    }

    Object returnProcess(Req r, String user) {
        ReturnRec rec = findReturn(user, null, r.param("returnId"));
        if (rec == null) return fail(14003, "没有退货记录");
        JsonArray a = new JsonArray();
        for (int i = rec.process.size() - 1; i >= 0; i--) {
            JsonObject p = new JsonObject();
            p.addProperty("createTime", rec.process.get(i)[0]);
            p.addProperty("content", rec.process.get(i)[1]);
            p.addProperty("groupId", rec.returnId);
            p.addProperty("groupName", statusName(rec.status));
            a.add(p);
        }
        return ok(a);
    }

    /** Pickup days: the next three days, each with a morning and an afternoon window. */
    Object visitTime(Req r) {
        if (r.userId() == null) return fail(401, "请先登录");
        if (r.param("addressId") == null && r.param("addrAreaId") == null) return fail(14007, "请选择取件地址");
        JsonArray days = new JsonArray();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat n = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = 1; i <= 3; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            JsonObject d = new JsonObject();
            d.addProperty("dateStr", f.format(c.getTime()));
            d.addProperty("dateName", n.format(c.getTime()));
            JsonArray hours = new JsonArray();
            for (String h : new String[]{"09:00-12:00", "14:00-18:00"}) {
                JsonObject o = new JsonObject();
                o.addProperty("timeStr", h);
                o.addProperty("status", 1);
                hours.add(o);
            }
            d.add("hourOptionList", hours);
            days.add(d);
        }
        return ok(days);
    }

    Object returnUpdate(Req r, String user) {
        ReturnRec rec = findReturn(user, r.param("orderSn"), r.param("returnId"));
        if (rec == null) return fail(14003, "没有退货记录");
        if (!"1".equals(rec.status)) return fail(14004, "退货单不能修改");
        int way = toInt(r.param("goodsBackWay"), rec.goodsBackWay);
        if (way == 12 && (r.param("returnsVisitTime") == null || r.param("returnsVisitHour") == null)) {
            return fail(14006, "请选择取件时间");
        }
        rec.goodsBackWay = way;
        if (r.param("addressId") != null) rec.addressId = r.param("addressId");
        if (r.param("returnsVisitTime") != null) rec.visitTime = r.param("returnsVisitTime");
        if (r.param("returnsVisitHour") != null) rec.visitHour = r.param("returnsVisitHour");
        rec.process.add(new String[]{now(), "取件信息已修改"});
        return ok(null);
    }

    static JsonObject carriers() {
        JsonObject o = new JsonObject();
        o.add("carriers", pairs(CARRIERS, "custNo", "custName"));
        for (JsonElement e : o.getAsJsonArray("carriers")) {
            e.getAsJsonObject().addProperty("custCnname", e.getAsJsonObject().get("custName").getAsString());
        }
        return o;
    }

    static String carrierName(String code) {
        for (String[] c : CARRIERS) if (c[0].equals(code)) return c[1];
        return null;
    }

    Object transportDetail(Req r, String user) {
        ReturnRec rec = findReturn(user, null, r.param("returnId"));
        if (rec == null) return fail(14003, "没有退货记录");
        JsonObject o = new JsonObject();
        o.addProperty("carriersName", carrierName(rec.carriersCode));
        o.addProperty("transportNo", rec.transportNo);
        o.addProperty("remark", rec.remark);
        return ok(o);
    }

    Object updateTransport(Req r, String user) {
        ReturnRec rec = findReturn(user, null, r.param("returnId"));
        if (rec == null) return fail(14003, "没有退货记录");
        if (carrierName(r.param("carriersCode")) == null) return fail(14008, "请选择物流公司");
        String no = r.param("transportNo");
        if (no == null || !no.matches("[A-Za-z0-9]{6,30}")) return fail(14009, "请输入正确的运单号");
        rec.carriersCode = r.param("carriersCode");
        rec.transportNo = no;
        rec.remark = r.param("remark");
        rec.process.add(new String[]{now(), "已寄回：" + carrierName(rec.carriersCode) + " " + no});
        // the warehouse takes the parcel in and refunds the return to the wallet
        if ("1".equals(rec.status)) {
            rec.status = "2";
            credit(user, rec.money, "return", rec.orderSn, "退货退款");
            rec.process.add(new String[]{now(), "退款¥" + money(rec.money) + "已退回钱包"});
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ coupons

    List<JsonObject> couponsOf(String user) {
        return coupons.computeIfAbsent(user, u -> new ArrayList<>());
    }

    static String[] issued(String code) {
        for (String[] c : ISSUED_COUPONS) if (c[0].equalsIgnoreCase(code)) return c;
        return null;
    }

    JsonObject newCoupon(String[] def) {
        JsonObject c = new JsonObject();
        String sn = def[0] + seq.incrementAndGet();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        c.addProperty("couponSn", sn);
        c.addProperty("couponId", def[0]);
        c.addProperty("couponName", def[1]);
        c.addProperty("couponFav", def[2]);
        c.addProperty("couponFavDesc", "¥" + def[2]);
        c.addProperty("useLimit", def[3]);
        c.addProperty("couponField", def[4]);
        c.addProperty("couponFieldName", def[5]);
        c.addProperty("couponType", "1");
        c.addProperty("pmsCouponType", "1");
        c.addProperty("couponTypeName", "优惠券");
        c.addProperty("status", "1");
        c.addProperty("statusDesc", "可使用");
        c.addProperty("beginTime", now());
        c.addProperty("endTime", f.format(end.getTime()));
        c.addProperty("betweenDays", 30);
        c.addProperty("brandId", "0");
        c.addProperty("usable", true);
        return c;
    }

    /**
     * The coupon an order of these goods takes: the user's usable one with the largest saving whose threshold
     * the goods reach (shoe/bag coupons count the shoe/bag goods only), as the app's V2 coupon; null when none.
     */
    JsonObject bestCoupon(String user, BigDecimal goodsTotal, BigDecimal shoeBagTotal) {
        JsonObject best = null;
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) {
                BigDecimal base = "2".equals(str(c, "couponField")) ? shoeBagTotal : goodsTotal;
                if ("1".equals(str(c, "status")) && base.compareTo(dec(str(c, "useLimit"))) >= 0
                        && (best == null || dec(str(c, "couponFav")).compareTo(dec(str(best, "couponFav"))) > 0)) best = c;
            }
        }
        return best == null ? null : v2Coupon(issued(str(best, "couponId")), best);
    }

    /** Marks the coupons an order used ("2"), or gives them back ("1") when the order is cancelled. */
    void useCoupons(String user, Set<String> couponSns, boolean used) {
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) {
                if (!couponSns.contains(str(c, "couponSn"))) continue;
                c.addProperty("status", used ? "2" : "1");
                c.addProperty("statusDesc", used ? "已使用" : "可使用");
            }
        }
    }

    Object couponList(Req r, String user) {
        JsonArray a = new JsonArray();
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) a.add(c);
        }
        return ok(a);
    }

    /** The user's coupons whose threshold the supplier's goods total reaches (all when none is given). */
    List<JsonObject> usable(String user, Req r, boolean wantUsable) {
        BigDecimal goodsTotal = r.param("goodsTotal") == null ? null : dec(r.param("goodsTotal"));
        List<JsonObject> out = new ArrayList<>();
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) {
                boolean ok = "1".equals(str(c, "status"))
                        && (goodsTotal == null || goodsTotal.compareTo(dec(str(c, "useLimit"))) >= 0);
                if (ok == wantUsable) out.add(c);
            }
        }
        return out;
    }

    Object usableCoupons(Req r, String user) {
        return ok(usable(user, r, true));
    }

    Object usableCouponsV2(Req r, String user) {
        JsonObject o = new JsonObject();
        o.add("usable", gson.toJsonTree(usable(user, r, true)));
        o.add("unUsable", gson.toJsonTree(usable(user, r, false)));
        return ok(o);
    }

    Object haitaoCoupons(Req r, String user) {
        JsonObject[] gs = findSize(r.param("sizeId"));
        if (gs == null) return fail(15001, "商品不存在");
        BigDecimal total = dec(gs[0].get("salePrice").getAsString()).multiply(BigDecimal.valueOf(toInt(r.param("goodsNum"), 1)));
        JsonArray yes = new JsonArray(), no = new JsonArray();
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) {
                if (!"1".equals(str(c, "status"))) continue;
                (total.compareTo(dec(str(c, "useLimit"))) >= 0 ? yes : no).add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("usableCouponList", yes);
        o.add("unusableCouponList", no);
        return ok(o);
    }

    /** Activating an issued code puts one coupon of it into the user's list (once per code). */
    Object activateCoupon(Req r, String user) {
        String[] def = issued(r.param("couponSn"));
        if (def == null) return fail(17001, "无效的优惠券");
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) {
                if (def[0].equals(str(c, "couponId"))) return fail(17050, "优惠券已激活");
            }
            JsonObject c = newCoupon(def);
            couponsOf(user).add(c);
            return ok(c);
        }
    }

    Object bindCoupon(Req r, String user) {
        String nos = r.param("couponNos");
        if (nos == null || nos.isEmpty()) return fail(17001, "无效的优惠券");
        int bound = 0;
        synchronized (couponsOf(user)) {
            for (String no : nos.split(",")) {
                String[] def = issued(no.trim());
                if (def == null) continue;
                boolean had = false;
                for (JsonObject c : couponsOf(user)) had |= def[0].equals(str(c, "couponId"));
                if (!had) {
                    couponsOf(user).add(newCoupon(def));
                    bound++;
                }
            }
        }
        return bound == 0 ? fail(17050, "优惠券已领取") : ok(null);
    }

    JsonObject v2Coupon(String[] def, JsonObject mine) {
        JsonObject o = new JsonObject();
        o.addProperty("couponNo", def[0]);
        o.addProperty("couponName", def[1]);
        o.addProperty("fav", def[2]);
        o.addProperty("couponDesc", "满" + def[3] + "减" + def[2] + "，" + def[5]);
        o.addProperty("couponSn", mine == null ? null : str(mine, "couponSn"));
        o.addProperty("couponGetStatus", mine == null ? 0 : 1);  // the goods coupon list shows 1 as received
        o.addProperty("couponUseStatus", mine != null && "1".equals(str(mine, "status")) ? 0 : 1);
        o.addProperty("useBeginTime", mine == null ? null : str(mine, "beginTime"));
        o.addProperty("useEndTime", mine == null ? null : str(mine, "endTime"));
        return o;
    }

    JsonObject mineOf(String user, String couponId) {
        if (user == null) return null;
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) if (couponId.equals(str(c, "couponId"))) return c;
        }
        return null;
    }

    /** The coupons a goods can take: all-shop ones, the shoe/bag ones for that category, single-goods ones. */
    Object couponsByGoods(Req r) {
        JsonObject g = findGoods(r.param("goodsId"));
        if (g == null) return fail(15001, "商品不存在");
        JsonObject o = new JsonObject();
        o.add("list", goodsCoupons(g, r.userId()));
        return ok(o);
    }

    /** The coupons of a goods (also the detail's coupon row), marked received where the user has them. */
    JsonArray goodsCoupons(JsonObject g, String user) {
        String cat = g.has("categoryId") ? g.get("categoryId").getAsString() : "";
        JsonArray list = new JsonArray();
        for (String[] def : ISSUED_COUPONS) {
            if ("2".equals(def[4]) && !cat.startsWith("c3")) continue;
            list.add(v2Coupon(def, mineOf(user, def[0])));
        }
        return list;
    }

    Object couponsByUser(Req r, String user) {
        boolean wantUsable = toInt(r.param("status"), 0) == 1;
        int page = Math.max(1, toInt(r.param("pageNum"), 1));
        int size = Math.max(1, toInt(r.param("pageSize"), 20));
        List<JsonObject> all = new ArrayList<>();
        synchronized (couponsOf(user)) {
            for (JsonObject c : couponsOf(user)) {
                if ("1".equals(str(c, "status")) == wantUsable) all.add(v2Coupon(issued(str(c, "couponId")), c));
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("couponList", list);
        return ok(o);
    }

    /** A red-packet code adds its money to the wallet, once per user. */
    Object activateBonus(Req r, String user) {
        String code = r.param("codeBonus");
        String amount = null;
        for (String[] b : ISSUED_BONUS) if (b[0].equalsIgnoreCase(code == null ? "" : code)) amount = b[1];
        JsonObject bonus = new JsonObject();
        bonus.addProperty("codeBonus", code);
        bonus.addProperty("userId", user);
        List<String> done = activatedBonus.computeIfAbsent(user, u -> new ArrayList<>());
        synchronized (done) {
            if (amount == null) {
                bonus.addProperty("code", 18001);
                bonus.addProperty("codeMsg", "无效的红包");
                return fail(18001, "无效的红包");
            }
            if (done.contains(code.toUpperCase(Locale.ROOT))) return fail(18050, "红包已激活");
            done.add(code.toUpperCase(Locale.ROOT));
        }
        credit(user, dec(amount), "recharge", "红包" + code.toUpperCase(Locale.ROOT), "红包充值");
        bonus.addProperty("code", 200);
        bonus.addProperty("codeMsg", "激活成功，¥" + amount + "已存入钱包");
        bonus.addProperty("satisfy", true);
        return ok(bonus);
    }

    Object activatedBonus(Req r, String user) {
        List<String> done = activatedBonus.getOrDefault(user, new ArrayList<>());
        JsonObject bonus = new JsonObject();
        bonus.addProperty("userId", user);
        bonus.addProperty("codeBonus", done.isEmpty() ? null : done.get(done.size() - 1));
        bonus.addProperty("satisfy", !done.isEmpty());
        return ok(bonus);
    }

    // ------------------------------------------------------------------ points

    List<JsonObject> ledger(String user) {
        return pointLedger.computeIfAbsent(user, u -> {
            List<JsonObject> l = new ArrayList<>();
            l.add(pointEntry("1003", "注册赠送", 100, null));
            return l;
        });
    }

    /** An entry; gifts take a source the app knows as one without an order (1003, 1008, 1999, 6002, 6003, 6999). */
    static JsonObject pointEntry(String source, String name, int points, String orderSn) {
        JsonObject e = new JsonObject();
        e.addProperty("source", source);
        e.addProperty("sourceName", name);
        e.addProperty("point", (points >= 0 ? "+" : "") + points);
        e.addProperty("createTime", now());
        e.addProperty("orderSn", orderSn);
        e.addProperty("orderStatus", orderSn == null ? -1 : 0);
        e.addProperty("remark", "");
        return e;
    }

    /** The points the user holds now. */
    int pointBalance(String user) {
        int sum = 0;
        synchronized (ledger(user)) {
            for (JsonObject e : ledger(user)) sum += toInt(str(e, "point").replace("+", ""), 0);
        }
        return sum;
    }

    /** Points spent on an order (negative; the app shows sources "6..." as deductions) or given back when it is cancelled (positive). */
    void orderPoints(String user, int points, String orderSn) {
        if (points == 0) return;
        synchronized (ledger(user)) {
            ledger(user).add(pointEntry(points < 0 ? "6001" : "3", points < 0 ? "订单抵扣" : "订单取消退回", points, orderSn));
        }
    }

    Object grantPoints(Req r) {
        JsonObject body = JsonParser.parseString(r.body()).getAsJsonObject();
        List<JsonObject> l = ledger(body.get("userId").getAsString());
        synchronized (l) {
            l.add(pointEntry("1999", "活动赠送", body.get("points").getAsInt(), null));
        }
        return ok(null);
    }

    /** Points from the quick-pay limit (2000) up are spent only with the wallet's pay password (MD5, sent RSA-encrypted). */
    boolean pointsPasswordOk(String user, int points, String password) {
        if (points < 2000) return true;
        String pay = wallet(user).payPassword;
        try {
            return pay != null && password != null && pay.equals(UserHandler.decryptWithAppKey(password));
        } catch (Exception e) {
            return false;
        }
    }

    Object pointSummary(Req r, String user) {
        int total = 0, used = 0;
        synchronized (ledger(user)) {
            for (JsonObject e : ledger(user)) {
                int p = toInt(str(e, "point").replace("+", ""), 0);
                if (p >= 0) total += p;
                else used -= p;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("total", String.valueOf(total));
        s.addProperty("usable", String.valueOf(total - used));
        s.addProperty("freeze", "0");
        s.addProperty("expire", "0");
        s.addProperty("used", String.valueOf(used));
        return ok(s);
    }

    Object pointDetail(Req r, String user) {
        int page = Math.max(1, toInt(r.param("page"), 1));
        int size = Math.max(1, toInt(r.param("pageSize"), 20));
        List<JsonObject> all = new ArrayList<>(ledger(user));
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", list);
        return ok(o);
    }

    /** Sends a code to the wallet's phone (or the user's first address's mobile) and answers its pid. */
    Object getSmsCaptcha(Req r, String user) {
        String mobile = phoneOf(user);
        if (mobile == null) return fail(16001, "请先绑定手机");
        String pid = newId("P");
        String code = code();
        sms.put(pid, user + "/" + code);
        outbox.put(mobile, code);
        JsonObject o = new JsonObject();
        o.addProperty("pid", pid);
        return ok(o);
    }

    Object checkSmsCaptcha(Req r, String user) {
        String sent = r.param("pid") == null ? null : sms.get(r.param("pid"));
        if (sent == null || !sent.equals(user + "/" + r.param("smsCode"))) return fail(16002, "验证码错误");
        sms.remove(r.param("pid"));
        checkedSms.put(r.param("pid"), user);
        return ok(null);
    }

    /** Whether this user passed the code of this pid (once). */
    boolean smsChecked(String pid, String user) {
        return pid != null && user.equals(checkedSms.remove(pid));
    }

    String phoneOf(String user) {
        Wallet w = wallet(user);
        if (w.mobile != null) return w.mobile;
        synchronized (book(user)) {
            for (JsonObject a : book(user)) if (str(a, "mobile") != null && MOBILE.matcher(str(a, "mobile")).matches()) return str(a, "mobile");
        }
        return null;
    }

    // ------------------------------------------------------------------ wallet

    void credit(String user, BigDecimal amount, String type, String target, String typeName) {
        Wallet w = wallet(user);
        synchronized (w) {
            w.normal = w.normal.add(amount);
            JsonObject item = new JsonObject();
            item.addProperty("id", newId("W"));
            item.addProperty("type", type);
            item.addProperty("typeName", typeName);
            // the amount without a sign: the type (recharge, return / withdraw, buy) tells the direction
            item.addProperty("money", money(amount.abs()));
            item.addProperty("addTime", System.currentTimeMillis() / 1000);
            item.addProperty("target", target);
            item.addProperty("status", 1);
            item.addProperty("statusName", "成功");
            w.items.add(item);
        }
    }

    Object walletBase(Req r, String user) {
        Wallet w = wallet(user);
        synchronized (w) {
            JsonObject o = new JsonObject();
            o.addProperty("totalMoney", money(w.normal.add(w.freeze)));
            o.addProperty("normalMoney", money(w.normal));
            o.addProperty("freezeMoney", money(w.freeze));
            o.addProperty("mobile", w.mobile);
            o.addProperty("isSetPayPass", w.payPassword != null);
            o.addProperty("bankName", w.bankName);
            o.addProperty("bankCardCode", w.bankCardCode);
            return ok(o);
        }
    }

    Object walletDetail(Req r, String user) {
        String type = r.param("walletType");
        int page = Math.max(1, toInt(r.param("pageNo"), 1));
        int size = Math.max(1, toInt(r.param("pageSize"), 20));
        Wallet w = wallet(user);
        List<JsonObject> all = new ArrayList<>();
        synchronized (w) {
            for (int i = w.items.size() - 1; i >= 0; i--) {
                JsonObject it = w.items.get(i);
                if (type == null || type.isEmpty() || type.equals(str(it, "type"))) all.add(it);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("userWalletList", list);
        return ok(o);
    }

    Object walletPayment(Req r, String user) {
        Wallet w = wallet(user);
        synchronized (w) {
            JsonObject o = new JsonObject();
            o.addProperty("available", w.normal.signum() > 0);
            o.addProperty("totalMoney", money(w.normal.add(w.freeze)));
            o.addProperty("normalMoney", money(w.normal));
            o.addProperty("isSetPayPass", w.payPassword != null);
            o.addProperty("isTrdLogin", false);
            o.addProperty("binMobile", w.mobile != null);
            o.addProperty("mobile", phoneOf(user));
            return ok(o);
        }
    }

    Object withdrawStatus(Req r, String user) {
        Wallet w = wallet(user);
        synchronized (w) {
            for (JsonObject it : w.items) {
                if (it.get("id").getAsString().equals(r.param("id")) && "withdraw".equals(str(it, "type"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("orderStatus", String.valueOf(it.get("status").getAsInt()));
                    o.addProperty("stepOneTime", str(it, "applyTime"));
                    o.addProperty("stepTwoTime", str(it, "applyTime"));
                    return ok(o);
                }
            }
        }
        return fail(19001, "提现记录不存在");
    }

    /** Sends a code to the wallet's bound phone; purpose tells the codes apart. */
    Object sendCode(Req r, String user, String purpose) {
        Wallet w = wallet(user);
        if (w.mobile == null) return fail(19002, "请先绑定手机");
        String code = code();
        sms.put(user + "/" + purpose, code);
        outbox.put(w.mobile, code);
        return ok(null);
    }

    boolean takeCode(String user, String purpose, String code) {
        String sent = sms.get(user + "/" + purpose);
        if (sent == null || !sent.equals(code)) return false;
        sms.remove(user + "/" + purpose);
        return true;
    }

    Object setPassword(Req r, String user) {
        Wallet w = wallet(user);
        if (w.payPassword != null) return fail(19003, "已设置过支付密码");
        if (!takeCode(user, "setpwd", r.param("verifyCode"))) return fail(19004, "验证码错误");
        if (r.param("password") == null || r.param("password").isEmpty()) return fail(19005, "请输入支付密码");
        w.payPassword = r.param("password");
        return ok(null);
    }

    Object changePassword(Req r, String user) {
        Wallet w = wallet(user);
        if (w.payPassword == null) return fail(19006, "未设置支付密码");
        if (!w.payPassword.equals(r.param("oldPassword"))) return fail(19007, "原支付密码错误");
        if (!takeCode(user, "changepwd", r.param("verifyCode"))) return fail(19004, "验证码错误");
        w.payPassword = r.param("newPassword");
        return ok(null);
    }

    Object bindPhoneCode(Req r, String user) {
        String mobile = r.param("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return fail(19008, "手机号码有误");
        Wallet w = wallet(user);
        if (w.mobile != null) return fail(19009, "已绑定手机");
        String token = newId("B");
        String code = code();
        w.tokens.put(token, mobile);
        sms.put(user + "/bind/" + token, code);
        outbox.put(mobile, code);
        JsonObject o = new JsonObject();
        o.addProperty("bindMobileToken", token);
        return ok(o);
    }

    Object bindPhone(Req r, String user) {
        Wallet w = wallet(user);
        String token = r.param("bindMobileToken");
        String mobile = token == null ? null : w.tokens.get(token);
        if (mobile == null) return fail(19010, "请先获取验证码");
        if (!takeCode(user, "bind/" + token, r.param("verify"))) return fail(19004, "验证码错误");
        w.tokens.remove(token);
        w.mobile = mobile;
        return ok(null);
    }

    Object checkRebindCode(Req r, String user) {
        Wallet w = wallet(user);
        if (w.mobile == null) return fail(19002, "请先绑定手机");
        String token = newId("C");
        String code = code();
        w.tokens.put(token, "check");
        sms.put(user + "/check/" + token, code);
        outbox.put(w.mobile, code);
        JsonObject o = new JsonObject();
        o.addProperty("checkMobileToken", token);
        return ok(o);
    }

    Object checkRebind(Req r, String user) {
        Wallet w = wallet(user);
        String token = r.param("checkMobileToken");
        if (token == null || !"check".equals(w.tokens.get(token))) return fail(19010, "请先获取验证码");
        if (!takeCode(user, "check/" + token, r.param("verify"))) return fail(19004, "验证码错误");
        w.tokens.put(token, "checked");
        return ok(null);
    }

    Object rebindCode(Req r, String user) {
        Wallet w = wallet(user);
        if (!w.tokens.containsValue("checked")) return fail(19011, "请先验证当前手机");
        String mobile = r.param("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return fail(19008, "手机号码有误");
        if (mobile.equals(w.mobile)) return fail(19012, "新手机号与当前手机号相同");
        String token = newId("N");
        String code = code();
        w.tokens.put(token, mobile);
        sms.put(user + "/rebind/" + token, code);
        outbox.put(mobile, code);
        JsonObject o = new JsonObject();
        o.addProperty("rebindMobileToken", token);
        return ok(o);
    }

    Object rebind(Req r, String user) {
        Wallet w = wallet(user);
        String token = r.param("rebindMobileToken");
        String mobile = token == null ? null : w.tokens.get(token);
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return fail(19010, "请先获取验证码");
        if (!takeCode(user, "rebind/" + token, r.param("verify"))) return fail(19004, "验证码错误");
        w.tokens.clear();
        w.mobile = mobile;
        return ok(null);
    }

    /** The login password is the user part's; here any non-empty (already hashed) value of the signed-in user passes. */
    Object checkLoginPassword(Req r, String user) {
        String pwd = r.param("password");
        return pwd == null || pwd.isEmpty() ? fail(19013, "请输入登录密码") : ok(null);
    }

    /** Phones to choose from when binding: the mobiles of the user's addresses, with their consignees. */
    Object candidacyPhones(Req r, String user) {
        JsonArray a = new JsonArray();
        synchronized (book(user)) {
            for (JsonObject x : book(user)) {
                String m = str(x, "mobile");
                if (m == null || !MOBILE.matcher(m).matches()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", str(x, "consignee"));
                o.addProperty("mobile", m);
                a.add(o);
            }
        }
        return ok(a);
    }

    Object mobileList(Req r, String user) {
        JsonArray a = new JsonArray();
        if (wallet(user).mobile != null) a.add(wallet(user).mobile);
        return ok(a);
    }

    Object candidateUserName(Req r, String user) {
        JsonArray names = new JsonArray();
        synchronized (book(user)) {
            for (JsonObject x : book(user)) {
                String n = str(x, "consignee");
                if (n != null && !n.isEmpty() && !names.contains(new com.google.gson.JsonPrimitive(n))) names.add(n);
            }
        }
        JsonObject o = new JsonObject();
        o.add("users", names);
        // the card of the wallet goes to its owner: the consignee of the default address
        synchronized (book(user)) {
            for (JsonObject x : book(user)) if (x.get("isDefault").getAsBoolean()) o.addProperty("defaultUser", str(x, "consignee"));
        }
        return ok(o);
    }

    /** One branch per bank in each district of the city. */
    Object branchBanks(Req r) {
        String bank = null;
        for (String[] b : BANKS) if (b[0].equals(r.param("bankCode"))) bank = b[1];
        if (bank == null) return fail(19014, "请选择银行");
        String city = r.param("cityCode");
        if (area(city) == null) return fail(19015, "请选择城市");
        JsonArray a = new JsonArray();
        for (String[] d : AREAS) {
            if (!d[2].equals(city)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("branchName", bank + area(city)[1] + d[1] + "支行");
            o.addProperty("branchCode", r.param("bankCode") + d[0]);
            a.add(o);
        }
        return ok(a);
    }

    Object bindCardCode(Req r, String user) {
        Wallet w = wallet(user);
        if (w.mobile == null) return fail(19002, "请先绑定手机");
        String token = newId("K");
        String code = code();
        w.tokens.put(token, "card");
        sms.put(user + "/card/" + token, code);
        outbox.put(w.mobile, code);
        JsonObject o = new JsonObject();
        o.addProperty("checkMobileToken", token);
        return ok(o);
    }

    Object bindBankCard(Req r, String user) {
        Wallet w = wallet(user);
        String token = r.param("verifyToken");
        if (token == null || !"card".equals(w.tokens.get(token))) return fail(19010, "请先获取验证码");
        if (!takeCode(user, "card/" + token, r.param("verifyCode"))) return fail(19004, "验证码错误");
        String card = r.param("cardNum");
        if (card == null || !card.matches("\\d{12,19}")) return fail(19016, "银行卡号有误");
        if (r.param("userName") == null || r.param("userName").isEmpty()) return fail(19017, "请输入持卡人");
        w.tokens.remove(token);
        w.bankCardCode = card;
        w.bankCode = r.param("bankCode");
        w.bankName = r.param("bankName");
        w.userName = r.param("userName");
        return ok(null);
    }

    Object bankCardInfo(Req r, String user) {
        Wallet w = wallet(user);
        if (w.bankCardCode == null) return fail(19018, "未绑定银行卡");
        JsonObject o = new JsonObject();
        o.addProperty("bankCode", w.bankCode);
        o.addProperty("bankCardCode", w.bankCardCode);
        o.addProperty("bankName", w.bankName);
        o.addProperty("userName", w.userName);
        o.addProperty("maxMoney", 1800);
        return ok(o);
    }

    /** Moves the money from usable to frozen until the bank pays it out. */
    Object withdrawApply(Req r, String user) {
        Wallet w = wallet(user);
        synchronized (w) {
            if (w.bankCardCode == null) return fail(19018, "未绑定银行卡");
            if (w.payPassword == null) return fail(19006, "未设置支付密码");
            if (!w.payPassword.equals(r.param("password"))) return fail(19019, "支付密码错误");
            BigDecimal amount = dec(r.param("money"));
            if (amount.signum() <= 0) return fail(19020, "请输入提现金额");
            if (amount.compareTo(w.normal) > 0) return fail(19021, "可用余额不足");
            w.normal = w.normal.subtract(amount);
            w.freeze = w.freeze.add(amount);
            JsonObject item = new JsonObject();
            item.addProperty("id", newId("W"));
            item.addProperty("type", "withdraw");
            item.addProperty("typeName", "提现");
            item.addProperty("money", money(amount));
            item.addProperty("addTime", System.currentTimeMillis() / 1000);
            item.addProperty("applyTime", now());
            item.addProperty("target", w.bankName);
            item.addProperty("status", 0);
            item.addProperty("statusName", "处理中");
            w.items.add(item);
            return ok(null);
        }
    }
}
