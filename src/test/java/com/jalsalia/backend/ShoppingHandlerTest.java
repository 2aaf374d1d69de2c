package com.jalsalia.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The cart, checkout and order rules of the backend replacement, asked over HTTP as the app asks. */
public class ShoppingHandlerTest {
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

    private JsonObject ask(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery + "&user_token=tk").openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    @Test
    public void cartCountsAreKeptWithinStock() throws Exception {
        assertEquals(200, code(ask("/app/cart/add/v1?sizeId=s11&sizeNum=1")));
        assertEquals(200, code(ask("/app/cart/add/v1?sizeId=s11&sizeNum=1")));
        // s11 has 2 in stock: a third piece is refused, by add and by update alike
        assertEquals(11001, code(ask("/app/cart/add/v1?sizeId=s11&sizeNum=1")));
        assertEquals(11001, code(ask("/app/cart/update/v1?sizeId=s11&sizeNum=3")));
        JsonObject cart = ask("/app/cart/get_cart/v1?x=1").getAsJsonObject("data").getAsJsonObject("cartInfo");
        assertEquals("2", cart.get("total").getAsString());
        assertEquals("178.00", cart.getAsJsonObject("amounts").get("payTotal").getAsString());
    }

    @Test
    public void shippingIsChargedBelowTheFreeShippingTotal() throws Exception {
        ask("/app/cart/add/v1?sizeId=s11&sizeNum=1");
        JsonObject amount = ask("/hhc/app/checkout/calc_amount/v1?x=1").getAsJsonObject("data");
        assertEquals("10.00", amount.get("shippingFee").getAsString());
        assertEquals("99.00", amount.get("payTotal").getAsString());
        ask("/app/cart/update/v1?sizeId=s11&sizeNum=2");
        assertEquals("0.00", ask("/hhc/app/checkout/calc_amount/v1?x=1").getAsJsonObject("data").get("shippingFee").getAsString());
    }

    @Test
    public void anOrderTakesTheCheckedGoodsAndCancelsOnlyWithAReason() throws Exception {
        ask("/app/cart/add/v1?sizeId=s11&sizeNum=2");
        ask("/app/cart/add/v1?sizeId=s10&sizeNum=1");
        ask("/app/cart/select/v1?sizeIds=s10&operationType=uncheck");
        String sn = ask("/hhc/app/order/create/v1?addressId=a1&payType=137").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderSn").getAsString();
        // the unchecked goods stay in the cart
        assertEquals("1", ask("/app/cart/get_cart/v1?x=1").getAsJsonObject("data").getAsJsonObject("cartInfo").get("total").getAsString());
        assertEquals(1, ask("/hhc/app/order/list/v1?payStatus=0").getAsJsonArray("data").size());
        assertEquals(14004, code(ask("/hhc/app/order/delete/v1?ordersn=" + sn)));
        assertEquals(14003, code(ask("/hhc/app/order/cancel/v1?orderSn=" + sn + "&reasonChoice=x")));
        assertEquals(200, code(ask("/hhc/app/order/cancel/v1?orderSn=" + sn + "&reasonChoice=1")));
        assertEquals(0, ask("/hhc/app/order/list/v1?payStatus=0&statusNotIn=97").getAsJsonArray("data").size());
        assertEquals(200, code(ask("/hhc/app/order/delete/v1?ordersn=" + sn)));
    }

    @Test
    public void requestsWithoutASignedInUserAreRefused() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/cart/get_cart/v1?user_token=nobody").openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(401, code(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()));
        }
    }
}
