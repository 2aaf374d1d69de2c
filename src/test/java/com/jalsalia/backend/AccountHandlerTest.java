package com.jalsalia.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The address, after-sales, coupon and wallet rules of the backend replacement, asked over HTTP as the app asks. */
public class AccountHandlerTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        server.users().put("tk", "u1");
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject ask(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder("user_token=tk");
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private String smsTo(String mobile) throws Exception {
        return ask("/backend/sms", "mobile", mobile).get("data").getAsString();
    }

    @Test
    public void pastedAddressIsSplitIntoNamePhoneAreasAndStreet() throws Exception {
        JsonObject info = ask("/hhc/app/user/address/smart_analyze/v1",
                "addressValue", "王五 13912345678 广东省深圳市南山区粤海街道 科技园8栋").getAsJsonObject("data");
        assertEquals("王五", info.get("name").getAsString());
        assertEquals("13912345678", info.get("mobile").getAsString());
        JsonObject a = info.getAsJsonObject("addressInfo");
        assertEquals("104104102", a.get("cityCode").getAsString());
        assertEquals("104104102101001", a.get("townCode").getAsString());
        assertEquals("科技园8栋", a.get("addressDetail").getAsString());
    }

    @Test
    public void deletingTheDefaultAddressMakesTheNextOneDefault() throws Exception {
        String first = ask("/hhc/app/user/address/add/v1", "consignee", "张三", "mobile", "13800138000",
                "address", "1号", "areaId", "101101101001").getAsJsonObject("data").get("addressId").getAsString();
        ask("/hhc/app/user/address/add/v1", "consignee", "李四", "mobile", "13800138001", "address", "2号",
                "areaId", "104104101102001");
        assertEquals(12001, code(ask("/hhc/app/user/address/add/v1", "consignee", "赵六", "areaId", "999")));
        assertEquals(200, code(ask("/hhc/app/user/address/delete/v1", "addressId", first)));
        JsonObject left = ask("/hhc/app/user/address/list/v1").getAsJsonObject("data")
                .getAsJsonArray("addressList").get(0).getAsJsonObject();
        assertEquals("李四", left.get("consignee").getAsString());
        assertTrue(left.get("isDefault").getAsBoolean());
        assertEquals("广东省广州市越秀区北京街道", left.get("areaName").getAsString());
    }

    @Test
    public void idCardWithAWrongCheckDigitIsRefused() throws Exception {
        assertEquals(13002, code(ask("/hhc/app/user/address/verify_idcard/v1", "name", "张三", "idcard", "11010519491231002Y")));
        assertEquals(13002, code(ask("/hhc/app/user/address/verify_idcard/v1", "name", "张三", "idcard", "110105194912310020")));
        assertEquals(200, code(ask("/hhc/app/user/address/verify_idcard/v1", "name", "张三", "idcard", "11010519491231002X")));
        assertEquals("11010519491231002X", ask("/hhc/app/user/idcard/v1", "name", "张三").get("data").getAsString());
    }

    @Test
    public void shippedReturnIsRefundedToTheWalletOnce() throws Exception {
        ask("/hhc/app/return/commit/v1", "ordersn", "O1", "returnGoodsList", "c11_g1_s11_1|");
        // the same goods cannot go back twice
        assertEquals(14002, code(ask("/hhc/app/return/commit/v1", "ordersn", "O1", "returnGoodsList", "c11_g1_s11_1|")));
        String returnId = ask("/hhc/app/return/detail/v1", "ordersn", "O1").getAsJsonObject("data").get("returnId").getAsString();
        assertEquals(14009, code(ask("/app/order/order_return/update_return_transport/v1", "returnId", returnId,
                "carriersCode", "SF", "transportNo", "x")));
        ask("/app/order/order_return/update_return_transport/v1", "returnId", returnId, "carriersCode", "SF", "transportNo", "SF123456789");
        ask("/app/order/order_return/update_return_transport/v1", "returnId", returnId, "carriersCode", "SF", "transportNo", "SF123456789");
        JsonObject detail = ask("/hhc/app/return/detail/v1", "ordersn", "O1").getAsJsonObject("data");
        assertEquals("2", detail.get("status").getAsString());
        assertFalse(detail.get("canCancel").getAsBoolean());
        String price = detail.getAsJsonObject("returnAmount").get("returnMoney").getAsString();
        assertEquals(price, ask("/hhc/app/wallet/base_info/v1").getAsJsonObject("data").get("normalMoney").getAsString());
        assertEquals(14004, code(ask("/hhc/app/return/cancel/v1", "ordersn", "O1")));
    }

    @Test
    public void couponsOnlyCountAsUsableFromTheirThreshold() throws Exception {
        assertEquals(17001, code(ask("/hhc/app/user/coupon/activate/v1", "couponSn", "NOPE")));
        ask("/hhc/app/user/coupon/activate/v1", "couponSn", "NEW10");
        assertEquals(17050, code(ask("/hhc/app/user/coupon/activate/v1", "couponSn", "new10")));
        JsonObject below = ask("/hhc/app/user/coupon/usable_list/v2", "goodsTotal", "98.99").getAsJsonObject("data");
        assertEquals(0, below.getAsJsonArray("usable").size());
        assertEquals(1, below.getAsJsonArray("unUsable").size());
        assertEquals(1, ask("/hhc/app/user/coupon/usable_list/v1", "goodsTotal", "99").getAsJsonArray("data").size());
    }

    @Test
    public void withdrawalNeedsPhoneCardPasswordAndBalance() throws Exception {
        ask("/hhc/app/user/bonus/activate/v1", "codeBonus", "RED50");
        assertEquals(18050, code(ask("/hhc/app/user/bonus/activate/v1", "codeBonus", "red50")));
        String token = ask("/hhc/app/wallet/bind_phone_verify_code/v1", "mobile", "13700000000")
                .getAsJsonObject("data").get("bindMobileToken").getAsString();
        assertEquals(19004, code(ask("/hhc/app/wallet/bind_phone/v1", "bindMobileToken", token, "verify", "000000x")));
        ask("/hhc/app/wallet/bind_phone/v1", "bindMobileToken", token, "verify", smsTo("13700000000"));
        ask("/hhc/app/wallet/set_password_verify_code/v1");
        ask("/hhc/app/wallet/set_password/v1", "password", "md5pw", "verifyCode", smsTo("13700000000"));
        assertEquals(19018, code(ask("/hhc/app/wallet/withdraw_apply/v1", "money", "10", "password", "md5pw")));
        String cardToken = ask("/hhc/app/wallet/bind_card_verify_code/v1").getAsJsonObject("data").get("checkMobileToken").getAsString();
        ask("/hhc/app/wallet/bind_bank_card/v1", "verifyToken", cardToken, "verifyCode", smsTo("13700000000"),
                "cardNum", "6222001234567890", "userName", "张三", "bankCode", "ICBC", "bankName", "工商银行");
        assertEquals(19019, code(ask("/hhc/app/wallet/withdraw_apply/v1", "money", "10", "password", "wrong")));
        assertEquals(19021, code(ask("/hhc/app/wallet/withdraw_apply/v1", "money", "50.01", "password", "md5pw")));
        assertEquals(200, code(ask("/hhc/app/wallet/withdraw_apply/v1", "money", "20", "password", "md5pw")));
        JsonObject base = ask("/hhc/app/wallet/base_info/v1").getAsJsonObject("data");
        assertEquals("30.00", base.get("normalMoney").getAsString());
        assertEquals("20.00", base.get("freezeMoney").getAsString());
        assertEquals("50.00", base.get("totalMoney").getAsString());
    }
}
