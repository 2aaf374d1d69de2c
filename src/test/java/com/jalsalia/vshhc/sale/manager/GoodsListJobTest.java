/*
 * Drives the goods-list and goods-detail managers against a local BackendServer and checks what
 * reaches their callbacks. Before each test, setUp starts the server, puts its URL in the
 * "vshhc.backend" system property and sets up the OkHttp network layer and Session. The managers
 * report through callbacks that add results or failure statuses to the shared answers list. next()
 * idles the main looper until an answer arrives, so answers are read in the order they were
 * delivered.
 */
package com.jalsalia.vshhc.sale.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResponse;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.ManagerConfig;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.okhttp.OkHttpCallback;
import com.synerel.sdk.session.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods lists and search results: ids come 200 a page from goods_list/sort/v2, their goods 20 at a
 * time from goods_list/v2, each attached to its id in the server's order; past the last page the list
 * ends, and an empty result ends at once. Goods detail: sizes with their stock, an unknown goods fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsListJobTest {
    private BackendServer backend;
    /**
     * Holds page results and VipAPIStatus failures in delivery order; next() removes from the
     * front, so reading one more answer than a test caused fails the assertion in next().
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // The property is cleared in tearDown, so a later test in the same JVM never sees the URL
        // of a server that has stopped.
        System.setProperty("vshhc.backend", backend.baseUrl());
        // the app's network and session module, set up as its start sets them
        ManagerConfig<OkHttpCallback> config = new ManagerConfig<>();
        config.setNetApi(new OkHttpCallback());
        AQueryCallbackUtil.setConfig(config);
        Session.init();
    }

    @After
    public void tearDown() {
        System.clearProperty("vshhc.backend");
        backend.stop();
    }

    /**
     * Shared by both list tests; a page arrives as SortGoodsListResponseV2 and a failure as
     * VipAPIStatus, so each test casts next()'s result to the outcome it expects and a
     * ClassCastException marks the other one.
     */
    private final SortGoodsListDataManagerV2.OnGetDataListCallback callback = new SortGoodsListDataManagerV2.OnGetDataListCallback() {
        @Override
        public void onFailed(VipAPIStatus status) {
            answers.add(status);
        }

        @Override
        public void onSuccess(SortGoodsListResponseV2 data) {
            answers.add(data);
        }
    };

    /**
     * Tries up to 500 rounds of idling the main looper and sleeping 10 ms, so it waits at most
     * about five seconds; the idling is needed because Robolectric runs callbacks posted to the
     * main looper only when it is idled.
     */
    private Object next() throws InterruptedException {
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("an answer", !answers.isEmpty());
        return answers.remove(0);
    }

    /**
     * A search-sourced list request with the given keyword and sort "price_d"; the first test
     * expects g2 before g1 in the returned page.
     */
    private static V2ProductListParam search(String keyword) {
        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.SEARCH, null);
        param.keyword = keyword;
        param.sort = "price_d";
        return param;
    }

    @Test
    public void searchResultsComeAsIdsThenGoodsInTheServersOrder() throws Exception {
        SortGoodsListDataManagerV2 manager = new SortGoodsListDataManagerV2();
        V2ProductListParam param = search("连衣裙");
        manager.requestDataList(param, callback);

        // The first answer already has two ids, each with its goods attached: g2 first, with min
        // price "103", then g1.
        SortGoodsListResponseV2 page = (SortGoodsListResponseV2) next();
        assertEquals(2, page.dataList.size());
        assertEquals("g2", page.dataList.get(0).goodsId);
        assertNotNull(page.dataList.get(0).goods);
        assertEquals("103", page.dataList.get(0).goods.priceSummary.minJalsaliaPrice);
        assertEquals("g1", page.dataList.get(1).goods.goodsId);
        // Because the end is already known, loadMore below fetches nothing and answers with a
        // failure of code -1, not with an empty page.
        assertTrue("the next id page was empty", manager.isShowEnd());

        manager.loadMore(param, callback);
        assertEquals(-1, ((VipAPIStatus) next()).getCode());
    }

    @Test
    public void goodsDetailCarriesSizesWithTheirStock() throws Exception {
        V2GoodsDetailParam param = new V2GoodsDetailParam();
        param.goodsId = "g12";
        // requestGoodsDetailV2 takes a plain VipAPICallback, so these callbacks feed the same
        // answers list through their own anonymous classes.
        GoodsDetailManager.requestGoodsDetailV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                answers.add(result);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                answers.add(status);
            }
        });
        V2GoodsDetail detail = ((V2GoodsDetailResponse) next()).goodsList.get(0);
        assertEquals("g12", detail.baseInfo.goodsId);
        // size 38 has none left: it cannot be bought; 40 has one: tight but buyable
        assertTrue(!detail.sizes.get(0).hasStock());
        assertEquals(1, detail.sizes.get(1).stockState);
        assertTrue(detail.sizes.get(1).hasStock());
        assertEquals(0, detail.extInfo.isFavGoods);

        // The same param object is reused with only goodsId changed; this callback overrides only
        // onFailed, and the unknown id must come back as status 404.
        param.goodsId = "g404";
        GoodsDetailManager.requestGoodsDetailV2(param, new VipAPICallback() {
            @Override
            public void onFailed(VipAPIStatus status) {
                answers.add(status);
            }
        });
        assertEquals(404, ((VipAPIStatus) next()).getCode());
    }

    @Test
    public void anEmptyResultEndsTheList() throws Exception {
        // A keyword the backend matches to nothing gives one empty page, and isShowEnd is already
        // true without any call to loadMore.
        SortGoodsListDataManagerV2 manager = new SortGoodsListDataManagerV2();
        manager.requestDataList(search("没有这个商品"), callback);
        SortGoodsListResponseV2 page = (SortGoodsListResponseV2) next();
        assertTrue(page.dataList.isEmpty());
        assertTrue(manager.isShowEnd());
    }
}
