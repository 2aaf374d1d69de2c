package com.jalsalia.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The goods list, search and favourite rules of the backend replacement, asked over HTTP as the app asks. */
public class SaleViewsHandlerTest {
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

    private JsonObject ask(String path, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?" + query).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void idPagesFollowFiltersAndSortAndDetailsComeInTheAskedOrder() throws Exception {
        JsonArray ids = ask("/hhc/app/goods_list/sort/v2", "keyword=" + enc("连衣裙") + "&sort=price_d&pageNum=1&pageSize=200")
                .getAsJsonObject("data").getAsJsonArray("dataList");
        assertEquals(2, ids.size());
        assertEquals("g2", ids.get(0).getAsJsonObject().get("goodsId").getAsString());
        // past the last page: an empty page ends the list
        assertEquals(0, ask("/hhc/app/goods_list/sort/v2", "keyword=" + enc("连衣裙") + "&pageNum=2&pageSize=200")
                .getAsJsonObject("data").getAsJsonArray("dataList").size());

        JsonArray goods = ask("/hhc/app/goods_list/v2", "goodsIds=g3,g1&pageNum=1&pageSize=20")
                .getAsJsonObject("data").getAsJsonArray("goodsList");
        assertEquals("g3", goods.get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals("g1", goods.get(1).getAsJsonObject().get("goodsId").getAsString());

        // the sizes of the box are the size names of the category's goods, each once
        assertEquals(3, ask("/hhc/app/search/size/v1", "cateIdThree=c11").getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(1, ask("/hhc/app/goods_list/count/v1", "cateIdThree=c11&sizeIds=S&priceEnd=95")
                .getAsJsonObject("data").get("goodsCnt").getAsInt());
    }

    @Test
    public void favouritesBelongToTheSignedInUser() throws Exception {
        assertEquals(401, ask("/hhc/app/goods/fav/action/v1", "goodsId=g1&scene=0").get("code").getAsInt());
        ask("/hhc/app/goods/fav/action/v1", "goodsId=g1&scene=0&user_token=tk");
        ask("/hhc/app/goods/fav/action/v1", "goodsId=g5&scene=0&user_token=tk");
        JsonArray list = ask("/hhc/app/goods/fav/list/v1", "user_token=tk").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("g5", list.get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(1, ask("/hhc/app/goods_detail/v2", "goodsId=g1&user_token=tk").getAsJsonObject("data")
                .getAsJsonArray("goodsList").get(0).getAsJsonObject().getAsJsonObject("extInfo").get("isFavGoods").getAsInt());
        ask("/hhc/app/goods/fav/action/v1", "goodsId=g1&scene=1&user_token=tk");
        ask("/hhc/app/goods/fav/delete/v1", "ids=g5&user_token=tk");
        assertEquals(0, ask("/hhc/app/goods/fav/list/v1", "user_token=tk").getAsJsonObject("data").get("totalCount").getAsInt());
    }
}
