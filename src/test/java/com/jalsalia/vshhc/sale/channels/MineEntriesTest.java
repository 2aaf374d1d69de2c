/*
 * Robolectric tests of the mine tab's favourites and browsing-history screens for a signed-in
 * user, run against a local backend. A favourite is added through
 * GoodsListManager.requestGoodsCollect, and the test waits for its success callback. A history
 * entry is recorded by opening a goods detail from the home feed, with the local store cleared
 * first. Both tests switch MainActivity to "MineTag" and wait for the entry button to exist before
 * clicking it.
 */
package com.jalsalia.vshhc.sale.channels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsFavActivity;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.request.V2GoodsCollectParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's entries of this part: favourite goods and browsing history, each with the signed-in user's goods. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        UserRig.server = server;
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    private static void favourite(String goodsId) throws InterruptedException {
        // The one-element array lets the anonymous callback set a flag that the until lambda
        // reads, which a plain local boolean could not allow.
        boolean[] done = new boolean[1];
        V2GoodsCollectParam param = new V2GoodsCollectParam();
        param.goodsId = goodsId;
        param.scene = 0;  // add, as the detail screen sends it for a goods not yet favoured
        GoodsListManager.requestGoodsCollect(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                done[0] = true;
            }
        });
        // Only onSuccess sets the flag, so the test goes on only after the backend has accepted
        // the favourite.
        AppRig.until(() -> done[0]);
    }

    @Test
    public void favouriteGoodsFromTheMineTab() throws Exception {
        MainActivity main = ChannelRig.home();
        // Signing in after the home is up is enough, because the favourite request and the mine
        // tab both come afterwards.
        UserRig.signIn();
        favourite("g2");
        main.switchFragment("MineTag");
        // The mine fragment's views exist only once the switch has been processed, hence this wait
        // for the button.
        AppRig.until(() -> main.findViewById(R.id.mine_btn_collection_goods) != null);
        main.findViewById(R.id.mine_btn_collection_goods).performClick();
        V2GoodsFavActivity fav = ChannelRig.open(V2GoodsFavActivity.class);
        AppRig.until(() -> ChannelRig.texts(fav).contains("印花连衣裙"));
        String shown = ChannelRig.texts(fav);
        assertTrue(shown, shown.contains("Birch 印花连衣裙 2"));
        // Only g2 was favoured, so g1's dress must be absent from the list.
        assertFalse(shown, shown.contains("Alder 印花连衣裙 1"));
    }

    @Test
    public void browsingHistoryFromTheMineTab() throws Exception {
        View goods = AppRig.firstRecommendedGoods();
        // The feed's goods view belongs to the MainActivity that hosts it, which is used here as
        // the context for the history store.
        MainActivity main = (MainActivity) goods.getContext();
        UserRig.signIn();
        BrowsingHistoryManager.clearAllBrowsingHistory(main);  // the local store outlives earlier tests in this JVM
        // the goods detail keeps each goods seen in the local history
        goods.performClick();
        ChannelRig.open(V2GoodsDetailActivity.class);
        // The store was just cleared, so a count of 1 means the detail page recorded exactly this
        // goods.
        AppRig.until(() -> BrowsingHistoryManager.queryBrowsingHistoryCount(main) == 1);
        main.switchFragment("MineTag");
        AppRig.until(() -> main.findViewById(R.id.mine_btn_history) != null);
        main.findViewById(R.id.mine_btn_history).performClick();
        BrowsingHistoryActivity history = ChannelRig.open(BrowsingHistoryActivity.class);
        AppRig.until(() -> ChannelRig.texts(history).contains("连衣裙"));
        assertTrue(ChannelRig.texts(history).contains("Alder 印花连衣裙 1"));
    }
}
