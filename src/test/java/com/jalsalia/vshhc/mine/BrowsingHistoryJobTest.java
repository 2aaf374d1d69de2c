/*
 * Checks that browsing history is kept locally, pushed to the server after sign-in, and capped, by
 * driving the history manager under Robolectric against a user rig. Locally, a repeated view
 * updates its entry rather than adding one. After sign-in the synced list and the server-side adds
 * are read back through serverHistory, which the first test polls until the expected count
 * appears. Each test starts the rig itself and tearDown stops it. The second test also empties the
 * local database in a finally block, since that store outlives the test.
 */
package com.jalsalia.vshhc.mine;

import android.content.Context;

import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.mine.model.request.HistoryUploadReqModel;
import com.jalsalia.vshhc.mine.model.response.HistoryGoodsListResponse;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BrowsingHistoryJobTest {

    /**
     * Fetches the server's history through the asynchronous callback API and blocks until
     * onSuccess has stored an answer; the AtomicReference carries the response from the callback
     * to this thread. Returns the goods ids in the list's own order, which is what the assertions
     * compare.
     */
    private static List<String> serverHistory() throws Exception {
        AtomicReference<HistoryGoodsListResponse> answer = new AtomicReference<>();
        BrowsingHistoryManager.getBrowsingHistoryServerGoodsIds(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                answer.set((HistoryGoodsListResponse) data);
            }
        });
        UserRig.waitFor(() -> answer.get() != null);
        List<String> ids = new ArrayList<>();
        for (HistoryUploadReqModel m : answer.get().list) {
            ids.add(m.goodsId);
        }
        return ids;
    }

    @After
    public void tearDown() {
        UserRig.stop();
    }

    @Test
    public void historyKeptLocallyIsSyncedAfterSignInAndNewViewsAreAdded() throws Exception {
        UserRig.start();
        Context context = RuntimeEnvironment.getApplication();
        BrowsingHistoryManager.addBrowsingHistory(context, "g1", "sn1", "1");
        // The pauses keep the adds apart in time, so the second add of g1 is the latest of the
        // three.
        Thread.sleep(5);
        BrowsingHistoryManager.addBrowsingHistory(context, "g2", "sn2", "2");
        Thread.sleep(5);
        // Seeing g1 again moves it to the front.
        BrowsingHistoryManager.addBrowsingHistory(context, "g1", "sn1", "1");
        // Adding g1 again updates its entry instead of making a second one, so three adds leave
        // two entries.
        assertEquals(2, BrowsingHistoryManager.queryBrowsingHistoryCount(context));

        UserRig.signIn();
        BrowsingHistoryManager.syncLocalToServer();
        // serverHistory may throw while the sync is still in flight; that counts as not yet
        // synced, and polling goes on.
        UserRig.waitFor(() -> {
            try {
                return serverHistory().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        // g1 comes first because it was the most recently seen locally.
        assertEquals("[g1, g2]", serverHistory().toString());

        BrowsingHistoryManager.addBrowsingHistoryToServer("g3", new VipAPICallback());
        UserRig.waitFor(() -> {
            try {
                return serverHistory().size() == 3;
            } catch (Exception e) {
                return false;
            }
        });
        // A view sent straight to the server goes to the front, ahead of the synced g1 and g2.
        assertEquals("g3", serverHistory().get(0));
    }

    @Test
    public void aFullHistoryDropsItsOldestViewsNotItsNewest() throws Exception {
        UserRig.start();
        Context context = RuntimeEnvironment.getApplication();
        try {
            // 105 adds give g0 to g104; with 101 kept, the four oldest (g0 to g3) are dropped and
            // g4 to g104 remain.
            for (int i = 0; i < 105; i++) {
                BrowsingHistoryManager.addBrowsingHistory(context, "g" + i, "sn" + i, "1");
            }
            // A page size of 200 exceeds any count the store can hold here, so the whole history
            // is read.
            List<String> kept = BrowsingHistoryManager.getBrowsingHistory(context, 0, 200);
            assertEquals(101, kept.size());
            assertTrue(kept.contains("g101"));
            assertTrue(kept.contains("g104"));
            assertFalse(kept.contains("g0"));
        } finally {
            // The database outlives the test in the shared sandbox.
            BrowsingHistoryManager.clearAllBrowsingHistory(context);
        }
    }
}
