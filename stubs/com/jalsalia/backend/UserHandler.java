// Backend replacement (stands in for the app's servers): users and sessions. Accounts, passwords, tokens,
// captcha flows, SMS codes, passports, settings, feedback, followed brands and browsing history live in this
// handler's fields; every answer is computed from them and the request. Phones and passwords arrive RSA-encrypted
// with the app's public key (res/values/strings_user.xml "publicKey"); this server holds the matching private key.
// What the app would show a person (an SMS code, the text of a captcha picture) goes to the outbox, which a test
// reads at /backend/user/outbox?to=<mobile or captchaId>.
package com.jalsalia.backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class UserHandler {
    /** Codes the app's screens know: 200 success, 10036 captcha needed, 90003 token error. */
    static final int OK = 200;
    static final int WRONG_PASSWORD = 10002;
    static final int CAPTCHA_NEEDED = 10036;
    static final int WRONG_CODE = 10040;
    static final int BAD_FLOW = 10041;
    static final int NOT_BOUND = 10050;
    static final int USER_EXISTS = 10060;
    static final int MULTI_ACCOUNT = 33001;
    static final int TOKEN_ERROR = 90003;
    /** The number an up-SMS goes to. */
    static final String UP_CHANNEL = "10690000";

    private static final String PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDTZ6YiimSIrrKYcEVHcFVW7w6DfadIf+3Pnc6XvE+lYTf0wUHY"
            + "c9SYnhcVqdZX+vWQD/FFeRt9fnx34x6EMfwbdin9ZkAAa62Je2IVRWPAKpGZFsQgB6JPTeI1NY6fM7pLA2I0oSF/7jtmjx1j+z6o"
            + "EhSxSx+Mfip4Z1a5tLPP94B/Og883Q1iAWlZxtIeRVEAwXT0fRLHJfounKHbgI9AA27No6F7WgSxpWPqGgY14g6e3QIDarsaLKJv"
            + "sSd9LRcH3IsLwXpGr1J7oJkdCFXxw6/6eqnl+gYF6QCxW2my8R7HXEvl12aiG66fpNWbBP8b67gyIkBRLETdJQDBzpRFAgMBAAEC"
            + "ggEAO9mqRTkdAT1EPrf6RSFeZ8BCQaO/Sl09fHvW00py2gVODDLya09Pru2C55Uvo7Te9KwuyFZjHAJFRsO8Df0AvN2VQbJDCFtz"
            + "w+p0eEUu2may1b6GQ/MlVoJcOmgxOo0wfrA0i2Xa0BcoJf76eSXWNUr5JMB57BKD/5ZyDR1FkuihW6ejEO0r9jpxPd4bYj8Rdq/V"
            + "K7qknUAL9dc+hqsGPQ5EI+5akinV4oEtoTNah3YCirihFgbSu1Bm0u3S8Cs1ibiXywDKaYGbXgl+JXGZ2fjDr+VFCxq+tM+dkoqL"
            + "QHWclc4v5egVW/Y8EWUvXJLG6RlCdaZ0IWSudDI3VSUzuQKBgQDx1oibz2l3sfQdELNju97A2q4HBMvUPlfkkszeaFG3nmfpYYu5"
            + "oybsYKhf5CghUHUXCrl+fEhBeKe/qYZgTBy0I05K4vWlb0fzgY7fQkTY/SqMJuf1KuWI4z6Dpyg+ivqt/EGKK6iMsTsA9QdtZFAZ"
            + "PZ1vJAIhM7hX9qZDnsD1mwKBgQDfyOIJNMSQbOE8Yun3TniBAJyGJK11gV9wV8zxlxcnNurzeAkGYpxz2D63xczdfU1CoJh273kd"
            + "BRERMsXIIUcOaUlTH270S7eM5mjebsmRmj5GHjt2/s0oc7xrg8hLpjneYbVEFdqyQi2yK2lhPEdoVwEpv++VsYRfy1wdCe8rnwKB"
            + "gQDfOaQ9FdWHO4ZVsc20GHzDTNbn+aBfV/BvNqXOAUK0l43Y2UZM4vERrSKd6I62OXrq+uY/f15+uG02t7cmefrgt9oTu6z8uFwU"
            + "w5jqMVQ1anH0jhD7t03J7eANS6UVHdnH8RlZ/XSF8S3Cc2oYqkhZFAuWxAkHNqNI5o2PyyDXUwKBgBEjVkQ0OVWCMSGpxZc9+DaQ"
            + "8GvJhUs5dDCrWLOryYckSowIxlAp3yd0CSGT0WOpA/C1UdfR8SmKyMrTY5g3DDULVSU7hAjLf6wXvTJDs8Yl1N0T1aQAUX/mlSh6"
            + "uC0q9sWUIAitz8jVDqDVeEWNEz7nYtxqqZOCO8wGS/ChYSKrAoGBAMm2eM0JHLbn3va2BznkBx2pE4l21dnGHTZ4iYI0BoRzdTE5"
            + "PxA7lzVIRFJ7OTp4cfm0UHPZQ9HyEMroOL3OJPE2m1Gby0XQ3V+knsH5TgG4EU1BI7g4cEX1/CvScQHWRH+CJT0KyZGILWj1iMLi"
            + "HTGCaKbO/++GVUSeiU9jZlon";

    static final class Account {
        String userId;
        String userName;
        String mobile;
        String passwordMd5;
        String nickName = "";
        String avatar = "";
        String puId = "";
        int goodsPushSwitch = 1;
        long createTime = System.currentTimeMillis();
        final Set<String> brands = new LinkedHashSet<>();
        final LinkedHashMap<String, String> history = new LinkedHashMap<>();
        final List<Map<String, Object>> feedbacks = new ArrayList<>();
    }

    static final class Flow {
        String captchaId;
        String sid;
        int scene;
        int type;
        String code;
        boolean passed;
    }

    static final class Passport {
        String pid;
        String mobile;
        int scene;
        String captchaId;
        int captchaType;
        String code;
        String smsTicket;
        boolean verified;
    }

    private final BackendServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final PrivateKey privateKey;

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Flow> flows = new ConcurrentHashMap<>();
    private final Map<String, Flow> flowsBySid = new ConcurrentHashMap<>();
    private final Map<String, Passport> passports = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    /** Register passports asked per mobile: the 1st gets an SMS code, the 2nd a voice call, later ones an up-SMS. */
    private final Map<String, Integer> registerAsks = new ConcurrentHashMap<>();
    /** Up-SMS received: mobile -> "channel:text". */
    private final Map<String, String> inbox = new ConcurrentHashMap<>();
    private int nextUser = 1000;
    private int nextFeedback = 1;

    UserHandler(BackendServer s) {
        this.server = s;
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }

        s.route("/backend/user/outbox", req -> {
            String message = outbox.get(req.param("to"));
            return message == null ? fail(404, "nothing sent to " + req.param("to")) : ok(message);
        });
        s.route("/backend/user/sms_up", req -> ok(inbox.put(req.param("from"), req.param("to") + ":" + req.param("text"))));
        s.route("/backend/user/add", req -> {
            Account a = addAccount(req.param("userName"), req.param("mobile"), md5(req.param("password")));
            return ok(a.userId);
        });

        // Session SDK: password login, third-party login, multi-account choice, logout.
        s.route("/app/user/login/v1", this::login);
        s.route("/app/user/third/login/v1", req -> fail(NOT_BOUND, "该第三方账号未登录或未绑定"));
        s.route("/app/user/challenge/choose_user/v1", this::chooseUser);
        s.route("/app/user/login/challenge/v1", this::challengeLogin);
        s.route("/app/user/revoke_token/v1", req -> {
            String token = req.param("token");
            boolean revoked = token != null && server.users().remove(token) != null;
            secrets.remove(token == null ? "" : token);
            return ok(revoked);
        });

        // App account: captcha flow, passport, SMS code, ticket, quick login, register.
        s.route("/app/user/create_captcha_flow/v1", this::createCaptchaFlow);
        s.route("/app/user/get_captcha/v1", this::getCaptcha);
        s.route("/app/user/captcha/image", req -> {
            Flow flow = flows.get(req.param("captchaId"));
            return flow == null ? fail(BAD_FLOW, "验证码已失效") : png(flow.code);
        });
        s.route("/app/user/get_passport_info/v1", this::passportInfo);
        s.route("/app/user/check_captcha/v1", this::checkCaptcha);
        s.route("/app/user/valid_sms_ticket/v1", this::validSmsTicket);
        s.route("/app/user/check_challenge/v1", req -> {
            Passport p = passports.get(String.valueOf(req.param("pid")));
            String expected = challenges.get(String.valueOf(req.param("challengeId")));
            if (p == null || expected == null || !expected.equals(req.param("challengeToken"))) {
                return fail(BAD_FLOW, "验证失败，请重新登录");
            }
            p.verified = true;
            return ok(new JsonObject());
        });
        s.route("/app/user/quick_login/v1", this::quickLogin);
        s.route("/app/user/register/v1", this::register);

        // Mine: personal info, avatar, settings, clear data.
        s.route("/hhc/app/user/personal_info/v1", this::personalInfo);
        s.route("/neptune/user/personal_info/v1", this::personalInfo);
        s.route("/neptune/user/oa_bind_info/v1", req -> {
            if (req.userId() == null) return tokenError();  // any signed-in token: it reads no account data
            // No account here is a staff (OA) account, so no staff-purchase ad follows.
            JsonObject o = new JsonObject();
            o.addProperty("isBindOa", 0);
            return ok(o);
        });
        s.route("/hhc/app/user/upload_avatar/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            if (req.param("avatar") == null) return fail(10001, "请选择头像");
            // The picture is kept as this user's avatar, which the personal info then shows.
            a.avatar = "https://img.shop.example/avatar/" + a.userId + "/" + req.param("avatar");
            return ok(null);
        });
        s.route("/neptune/user/get_user_setting/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            JsonObject o = new JsonObject();
            o.addProperty("goodsPushSwitch", a.goodsPushSwitch);
            return ok(o);
        });
        s.route("/neptune/user/update_user_setting/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            a.goodsPushSwitch = Integer.parseInt(req.param("goodsPushSwitch"));
            return ok(null);
        });
        s.route("/neptune/user/clear_user_data/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            // the pid of the SMS code the user passed (sms_captcha get/check, in AccountHandler)
            if (!server.account.smsChecked(req.param("pid"), a.userId)) return fail(WRONG_CODE, "请先获取并填写验证码");
            a.history.clear();
            a.feedbacks.clear();
            a.brands.clear();
            a.nickName = "";
            a.avatar = "";
            return ok(null);
        });

        // Feedback.
        s.route("/neptune/user/get_feedback_classify/v1", req -> ok(FEEDBACK_KINDS));
        s.route("/neptune/user/add_feedback/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return fail(400, "请输入反馈内容");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", String.valueOf(nextFeedback++));
            f.put("title", kindName(req.param("kind"), req.param("childKind")));
            f.put("content", content);
            f.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            f.put("userName", a.userName);
            f.put("replyList", new ArrayList<>());
            a.feedbacks.add(0, f);
            return ok(null);
        });
        s.route("/neptune/user/get_all_feedbacks/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            Map<String, Object> list = new LinkedHashMap<>();
            int replied = 0;
            for (Map<String, Object> f : a.feedbacks) {
                if (!((List<?>) f.get("replyList")).isEmpty()) replied++;
            }
            list.put("responseNum", replied);
            list.put("feedBacks", a.feedbacks);
            return ok(list);
        });

        // Followed brands.
        s.route("/hhc/app/brand/can_follow_list/v1", req -> {
            Account a = signedIn(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.catalogue().getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                String sn = b.get("id").getAsString();
                if (a != null && a.brands.contains(sn)) continue;
                String name = b.get("name").getAsString();
                JsonObject m = new JsonObject();
                m.addProperty("id", sn);
                m.addProperty("brandStoreSn", sn);
                m.addProperty("enName", name);
                m.addProperty("cnName", name);
                m.addProperty("namePinyin", name.toLowerCase());
                m.addProperty("initial", name.substring(0, 1).toUpperCase());
                // Which name the app shows: 1 the Chinese one, 2 the English one (a Latin-letter name).
                m.addProperty("showTypeName", name.chars().allMatch(c -> c < 128) ? "2" : "1");
                list.add(m);
            }
            return ok(listOf(list));
        });
        s.route("/hhc/app/brand/fav/add/v1", req -> followChange(req, true));
        s.route("/hhc/app/brand/fav/cancel/v1", req -> followChange(req, false));
        s.route("/hhc/app/brand/fav/list/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            JsonArray list = new JsonArray();
            for (String sn : a.brands) {
                JsonObject b = brand(sn);
                if (b == null) continue;
                JsonObject m = new JsonObject();
                m.addProperty("brandStoreSn", sn);
                m.addProperty("enName", b.get("name").getAsString());
                m.addProperty("cnName", b.get("name").getAsString());
                m.addProperty("logo", b.get("logo").getAsString());
                m.addProperty("isOnSale", onSale(sn) ? 1 : 0);
                list.add(m);
            }
            return ok(listOf(list));
        });

        // Browsing history of signed-in users.
        s.route("/neptune/user/browse_history/add/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            addHistory(a, req.param("goodsId"), String.valueOf(System.currentTimeMillis()));
            return ok(null);
        });
        s.route("/neptune/user/browse_history/batch_add/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            for (JsonElement e : JsonParser.parseString(req.param("batchGoodsJson")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String id = o.get("goodsId").getAsString();
                String time = o.get("addTime").getAsString();
                String known = a.history.get(id);
                if (known == null || Long.parseLong(known) < Long.parseLong(time)) addHistory(a, id, time);
            }
            return ok(null);
        });
        s.route("/neptune/user/browse_history/list/v1", req -> {
            Account a = signedIn(req);
            if (a == null) return tokenError();
            int size = req.param("pageSize") == null ? 20 : Integer.parseInt(req.param("pageSize"));
            int page = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
            List<Map.Entry<String, String>> entries = new ArrayList<>(a.history.entrySet());
            entries.sort((x, y) -> Long.compare(Long.parseLong(y.getValue()), Long.parseLong(x.getValue())));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(entries.size(), page * size); i++) {
                JsonObject m = new JsonObject();
                m.addProperty("goodsId", entries.get(i).getKey());
                m.addProperty("addTime", entries.get(i).getValue());
                list.add(m);
            }
            return ok(listOf(list));
        });

        // Help centre.
        s.route("/app/help/question_cates/v1", req -> ok(HELP.get("cates")));
        s.route("/app/help/question_list/v1", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : HELP.getAsJsonArray("questions")) {
                if (e.getAsJsonObject().get("pid").getAsString().equals(req.param("cateId"))) list.add(e);
            }
            return ok(list);
        });
    }

    private Object personalInfo(Req req) {
        Account a = signedIn(req);
        if (a == null) return tokenError();
        JsonObject info = new JsonObject();
        JsonObject avatar = new JsonObject();
        avatar.addProperty("imageUrl", a.avatar);
        avatar.addProperty("nickname", a.nickName);
        info.add("avatar", avatar);
        JsonObject nick = new JsonObject();
        nick.addProperty("nickname", a.nickName);
        info.add("nickName", nick);
        info.addProperty("puId", a.puId);
        return ok(info);
    }

    // ---- session ----

    private Object login(Req req) throws Exception {
        String userName = decrypt(req.param("userName"));
        String passwordMd5 = decrypt(req.param("password"));
        List<Account> found = byNameOrMobile(userName);
        if (captchaRequired(userName) && !passedFlow(req.param("sid"), 5)) {
            return fail(CAPTCHA_NEEDED, "请先完成图片验证");
        }
        Account match = null;
        for (Account a : found) {
            if (a.passwordMd5.equals(passwordMd5)) match = a;
        }
        if (match == null) {
            failures.merge(userName, 1, Integer::sum);
            return fail(WRONG_PASSWORD, "用户名或密码错误");
        }
        failures.remove(userName);
        if (found.size() > 1) {
            // Several accounts share this phone: the app asks which one to sign in.
            String pid = UUID.randomUUID().toString();
            Passport p = new Passport();
            p.pid = pid;
            p.mobile = userName;
            p.verified = true;
            passports.put(pid, p);
            JsonObject data = new JsonObject();
            data.addProperty("pid", pid);
            JsonArray list = new JsonArray();
            for (Account a : found) {
                JsonObject u = new JsonObject();
                u.addProperty("userId", a.userId);
                u.addProperty("userName", a.userName);
                u.addProperty("userNameView", a.userName);
                list.add(u);
            }
            data.add("userList", list);
            return ok(data);
        }
        return ok(session(match));
    }

    private Object chooseUser(Req req) throws Exception {
        Passport p = passports.get(String.valueOf(req.param("pid")));
        Account a = accounts.get(String.valueOf(req.param("userId")));
        if (p == null || !p.verified || a == null || !(p.mobile.equals(a.mobile) || p.mobile.equals(a.userName))
                || !a.userName.equals(decrypt(req.param("userName")))) {
            return fail(BAD_FLOW, "账号选择失败，请重新登录");
        }
        passports.remove(p.pid);
        JsonObject s = session(a);
        JsonObject m = new JsonObject();
        m.addProperty("userId", a.userId);
        m.addProperty("userName", a.userName);
        m.add("userToken", s.get("userToken"));
        m.add("userSecret", s.get("userSecret"));
        m.add("user", s.get("user"));
        return ok(m);
    }

    private Object challengeLogin(Req req) throws Exception {
        Passport p = passports.get(String.valueOf(req.param("pid")));
        String expected = challenges.get(String.valueOf(req.param("challengeId")));
        Account a = accounts.get(String.valueOf(req.param("userId")));
        if (p == null || a == null || expected == null || !expected.equals(req.param("challengeToken"))) {
            return fail(BAD_FLOW, "验证失败，请重新登录");
        }
        return ok(session(a));
    }

    /** A new token for the account, kept in the server's shared token -> user map. */
    private JsonObject session(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        server.users().put(token, a.userId);
        secrets.put(token, secret);
        JsonObject o = new JsonObject();
        o.addProperty("userToken", token);
        o.addProperty("userSecret", secret);
        o.addProperty("pid", "");
        JsonObject user = new JsonObject();
        user.addProperty("userId", a.userId);
        user.addProperty("userName", a.userName);
        user.addProperty("nickName", a.nickName);
        user.addProperty("headImageUrl", a.avatar);
        user.addProperty("createTime", a.createTime);
        user.addProperty("updateTime", a.createTime);
        o.add("user", user);
        return o;
    }

    // ---- captcha flow, passport, SMS ----

    private Object createCaptchaFlow(Req req) {
        int scene = Integer.parseInt(req.param("scene"));
        String mobile = bizMobile(req.param("bizData"));
        Flow f = new Flow();
        f.captchaId = UUID.randomUUID().toString();
        f.sid = UUID.randomUUID().toString();
        f.scene = scene;
        // An image captcha once a password was wrong for this name; none otherwise.
        f.type = mobile != null && captchaRequired(mobile) ? 1 : 0;
        f.passed = f.type == 0;
        f.code = String.format("%04d", random.nextInt(10000));
        flows.put(f.captchaId, f);
        flowsBySid.put(f.sid, f);
        JsonObject o = new JsonObject();
        o.addProperty("captchaId", f.captchaId);
        o.addProperty("captchaType", f.type);
        o.addProperty("sid", f.sid);
        o.addProperty("extend", "{}");
        return ok(o);
    }

    private Object getCaptcha(Req req) {
        String captchaId = req.param("captchaId");
        Flow f = flows.get(String.valueOf(captchaId));
        if (f != null) {
            f.code = String.format("%04d", random.nextInt(10000));
            outbox.put(captchaId, f.code);
            JsonObject data = new JsonObject();
            data.addProperty("pic", "https://app-api.shop.example/app/user/captcha/image?captchaId=" + captchaId + "&t=" + System.nanoTime());
            JsonObject o = new JsonObject();
            o.addProperty("captchaData", gson.toJson(data));
            return ok(o);
        }
        Passport p = passportByCaptcha(captchaId);
        if (p == null) return fail(BAD_FLOW, "验证码已失效，请重新获取");
        p.code = String.format("%06d", random.nextInt(1000000));
        outbox.put(p.mobile, p.code);
        JsonObject o = new JsonObject();
        o.addProperty("channelCode", p.captchaType == 9 ? UP_CHANNEL : "sms");
        JsonObject data = new JsonObject();
        data.addProperty("captcha_text", p.captchaType == 9 ? "发送 " + p.code + " 到 " + UP_CHANNEL : "");
        o.addProperty("captchaData", gson.toJson(data));
        o.addProperty("captchaText", p.captchaType == 9 ? p.code : "");
        return ok(o);
    }

    private Object passportInfo(Req req) throws Exception {
        String mobile = decrypt(req.param("mobile"));
        int scene = Integer.parseInt(req.param("scene"));
        Flow f = flowsBySid.get(String.valueOf(req.param("sid")));
        if (f == null || !f.passed) return fail(CAPTCHA_NEEDED, "请先完成图片验证");
        boolean registered = !byNameOrMobile(mobile).isEmpty();
        if (scene == 0 && registered) return fail(USER_EXISTS, "该手机号已注册，请直接登录");
        Passport p = new Passport();
        p.pid = UUID.randomUUID().toString();
        p.mobile = mobile;
        p.scene = scene;
        p.captchaId = UUID.randomUUID().toString();
        int asks = scene == 0 ? registerAsks.merge(mobile, 1, Integer::sum) : 1;
        p.captchaType = asks == 1 ? 2 : asks == 2 ? 3 : 9;
        passports.put(p.pid, p);
        JsonObject o = new JsonObject();
        o.addProperty("pid", p.pid);
        o.addProperty("captchaId", p.captchaId);
        o.addProperty("captchaType", p.captchaType);
        JsonObject extend = new JsonObject();
        extend.addProperty("contact_phone_mask", mobile.substring(0, 3) + "****" + mobile.substring(7));
        o.addProperty("extend", gson.toJson(extend));
        return ok(o);
    }

    private Object checkCaptcha(Req req) throws Exception {
        String captchaId = String.valueOf(req.param("captchaId"));
        JsonObject biz = JsonParser.parseString(req.param("bizData")).getAsJsonObject();
        String code = biz.has("captchaCode") ? biz.get("captchaCode").getAsString() : "";
        Flow f = flows.get(captchaId);
        if (f != null) {
            if (!f.code.equals(code)) return fail(WRONG_CODE, "验证码错误");
            f.passed = true;
            return ok(new JsonObject());
        }
        Passport p = passportByCaptcha(captchaId);
        if (p == null) return fail(BAD_FLOW, "验证码已失效，请重新获取");
        JsonObject o = new JsonObject();
        if (p.captchaType == 9) {
            // Up-SMS: pending (300112) until the phone has sent the code to the channel.
            o.addProperty("resultCode", 300112);
            if (!(UP_CHANNEL + ":" + p.code).equals(inbox.get(p.mobile))) return ok(o);
        } else if (p.code == null || !p.code.equals(code)) return fail(WRONG_CODE, "验证码错误");
        p.smsTicket = UUID.randomUUID().toString();
        o.addProperty("resultCode", 0);
        o.addProperty("smsTicket", p.smsTicket);
        return ok(o);
    }

    private Object validSmsTicket(Req req) {
        Passport p = passports.get(String.valueOf(req.param("pid")));
        if (p == null || p.smsTicket == null || !p.smsTicket.equals(req.param("smsTicket"))) {
            return fail(BAD_FLOW, "短信验证已失效，请重新获取");
        }
        p.verified = true;
        JsonObject o = new JsonObject();
        o.addProperty("pid", p.pid);
        return ok(o);
    }

    private Object quickLogin(Req req) {
        Passport p = passports.get(String.valueOf(req.param("pid")));
        if (p == null || !p.verified) return fail(BAD_FLOW, "请先完成短信验证");
        passports.remove(p.pid);
        List<Account> found = byNameOrMobile(p.mobile);
        // A new phone number signs up by signing in.
        Account a = found.isEmpty() ? addAccount(p.mobile, p.mobile, "") : found.get(0);
        return ok(session(a));
    }

    private Object register(Req req) throws Exception {
        Passport p = passports.get(String.valueOf(req.param("pid")));
        String mobile = decrypt(req.param("mobile"));
        if (p == null || !p.verified || !p.mobile.equals(mobile)) return fail(BAD_FLOW, "请先完成短信验证");
        if (!byNameOrMobile(mobile).isEmpty()) return fail(USER_EXISTS, "该手机号已注册，请直接登录");
        passports.remove(p.pid);
        Account a = addAccount(mobile, mobile, decrypt(req.param("password")));
        return ok(session(a));
    }

    // ---- brands, history ----

    private Object followChange(Req req, boolean add) {
        Account a = signedIn(req);
        if (a == null) return tokenError();
        JsonArray changed = new JsonArray();
        for (String sn : String.valueOf(req.param("brandStoreSns")).split(",")) {
            if (sn.isEmpty() || brand(sn) == null) continue;
            if (add ? a.brands.add(sn) : a.brands.remove(sn)) changed.add(sn);
        }
        return ok(listOf(changed));
    }

    private void addHistory(Account a, String goodsId, String time) {
        a.history.remove(goodsId);
        a.history.put(goodsId, time);
    }

    private JsonObject brand(String sn) {
        for (JsonElement e : server.catalogue().getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sn)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean onSale(String brandId) {
        for (JsonElement e : server.catalogue().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("brandId").getAsString().equals(brandId)) continue;
            for (JsonElement size : g.getAsJsonArray("sizes")) {
                if (size.getAsJsonObject().get("stock").getAsInt() > 0) return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    Account addAccount(String userName, String mobile, String passwordMd5) {
        Account a = new Account();
        synchronized (this) {
            a.userId = String.valueOf(nextUser++);
        }
        a.userName = userName;
        a.mobile = mobile;
        a.passwordMd5 = passwordMd5;
        accounts.put(a.userId, a);
        return a;
    }

    private List<Account> byNameOrMobile(String name) {
        List<Account> found = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.userName.equals(name) || (a.mobile != null && a.mobile.equals(name))) found.add(a);
        }
        found.sort((x, y) -> x.userId.compareTo(y.userId));
        return found;
    }

    private boolean captchaRequired(String name) {
        return failures.getOrDefault(name, 0) > 0;
    }

    private boolean passedFlow(String sid, int scene) {
        Flow f = sid == null ? null : flowsBySid.get(sid);
        return f != null && f.passed && f.scene == scene;
    }

    private Passport passportByCaptcha(String captchaId) {
        for (Passport p : passports.values()) {
            if (p.captchaId.equals(captchaId)) return p;
        }
        return null;
    }

    private String bizMobile(String bizData) {
        if (bizData == null) return null;
        JsonObject biz = JsonParser.parseString(bizData).getAsJsonObject();
        try {
            return biz.has("contact_phone") ? decrypt(biz.get("contact_phone").getAsString()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Account signedIn(Req req) {
        String id = req.userId();
        return id == null ? null : accounts.get(id);
    }

    private String decrypt(String base64) throws Exception {
        if (base64 == null) return null;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** Decrypts what the app RSA-encrypted with its public key (other handlers' fields use the same key). */
    static String decryptWithAppKey(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private byte[] png(String text) throws Exception {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(40, 60, 160));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(text, 18, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static String kindName(String kind, String childKind) {
        for (JsonElement e : FEEDBACK_KINDS) {
            JsonObject k = e.getAsJsonObject();
            if (!k.get("code").getAsString().equals(kind)) continue;
            for (JsonElement c : k.getAsJsonArray("childKinds")) {
                if (c.getAsJsonObject().get("code").getAsString().equals(childKind)) {
                    return k.get("name").getAsString() + "-" + c.getAsJsonObject().get("name").getAsString();
                }
            }
            return k.get("name").getAsString();
        }
        return "其他";
    }

    private Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    private Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private Map<String, Object> tokenError() {
        return fail(TOKEN_ERROR, "登录已失效，请重新登录");
    }

    /** The feedback classes the server offers. */
    private static final JsonArray FEEDBACK_KINDS = JsonParser.parseString(
            "[{\"code\":\"1\",\"name\":\"功能建议\",\"childKinds\":[{\"code\":\"11\",\"name\":\"购物流程\"},{\"code\":\"12\",\"name\":\"页面设计\"}]},"
            + "{\"code\":\"2\",\"name\":\"商品问题\",\"childKinds\":[{\"code\":\"21\",\"name\":\"质量\"},{\"code\":\"22\",\"name\":\"尺码\"}]},"
            + "{\"code\":\"3\",\"name\":\"其他\",\"childKinds\":[]}]").getAsJsonArray();

    /** The help centre's questions, by category and sub-category. */
    private static final JsonObject HELP = JsonParser.parseString(
            "{\"cates\":[{\"id\":\"1\",\"content\":\"订单问题\",\"subLevel\":[{\"id\":\"11\",\"pid\":\"1\",\"content\":\"如何取消订单\"},{\"id\":\"12\",\"pid\":\"1\",\"content\":\"配送时间\"}]},"
            + "{\"id\":\"2\",\"content\":\"退换货\",\"subLevel\":[{\"id\":\"21\",\"pid\":\"2\",\"content\":\"退货流程\"}]}],"
            + "\"questions\":["
            + "{\"id\":\"101\",\"pid\":\"11\",\"content\":\"未付款的订单怎么取消？\",\"answer\":\"在订单详情点击取消订单即可。\",\"serviceStyle\":\"2\",\"dhFlag\":\"1\"},"
            + "{\"id\":\"102\",\"pid\":\"11\",\"content\":\"已付款的订单能取消吗？\",\"answer\":\"发货前可申请取消，款项原路退回。\",\"serviceStyle\":\"1\",\"zxFlag\":\"1\"},"
            + "{\"id\":\"103\",\"pid\":\"12\",\"content\":\"下单后多久发货？\",\"answer\":\"一般48小时内发货。\"},"
            + "{\"id\":\"201\",\"pid\":\"21\",\"content\":\"怎样申请退货？\",\"answer\":\"在订单详情点击申请退货，按提示寄回商品。\",\"dhFlag\":\"1\"}]}").getAsJsonObject();
}
