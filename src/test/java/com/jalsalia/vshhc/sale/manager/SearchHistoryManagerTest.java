package com.jalsalia.vshhc.sale.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalia.vshhc.sale.model.HistoryRecord;
import com.synerel.sdk.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The search history: kept newest first in its file, at most 20 keywords, a repeated keyword moves
 * up instead of standing twice, and clearing empties list and file.
 */
@RunWith(RobolectricTestRunner.class)
// its own sandbox: the manager fixes its file path in a static field when first loaded
@Config(application = BaseApplication.class, instrumentedPackages = "com.jalsalia.vshhc.sale.manager")
public class SearchHistoryManagerTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The manager's own file: its path is fixed when the class first loads, which may be in an earlier test. */
    private static File historyFile() {
        try {
            java.lang.reflect.Field file = SearchHistoryManager.class.getDeclaredField("CACHEFILE");
            file.setAccessible(true);
            return new File((String) file.get(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int keywordsInFile() {
        try {
            JsonObject saved = JsonParser.parseString(new String(Files.readAllBytes(historyFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            return saved.getAsJsonArray("data").size();
        } catch (Exception e) {
            return -1;
        }
    }

    private static List<HistoryRecord> history() throws InterruptedException {
        AtomicReference<List<HistoryRecord>> result = new AtomicReference<>();
        boolean[] answered = {false};
        SearchHistoryManager.getHistoryRecord(new com.synerel.sdk.base.utils.jsonpersistence.JsonPersistence.JsonPersistenceCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> void onResult(boolean success, T data) {
                result.set((List<HistoryRecord>) data);
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
        return result.get();
    }

    @Test
    public void keepsTheNewestTwentyInItsFile() throws Exception {
        // a device with its storage mounted (the history lives in the app's cache folder there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // starts from an empty history, whatever an earlier test left in the manager
        SearchHistoryManager.clear();
        waitFor(() -> !historyFile().exists());
        // one search at a time, as the search box adds them; each add rewrites the file
        for (int i = 0; i < 25; i++) {
            SearchHistoryManager.addRecord("词" + i);
            int expected = Math.min(i + 1, 20);
            waitFor(() -> keywordsInFile() == expected);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2)); // the clock the timestamps read
        }
        List<HistoryRecord> records = history();
        assertEquals(20, records.size());
        assertEquals("词24", records.get(0).getKeyWord());
        assertEquals("词5", records.get(19).getKeyWord());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
        SearchHistoryManager.addRecord("词10");
        records = history();
        assertEquals(20, records.size());
        assertEquals("词10", records.get(0).getKeyWord());

        SearchHistoryManager.clear();
        waitFor(() -> !historyFile().exists());
        List<HistoryRecord> cleared = history();
        assertTrue(cleared == null || cleared.isEmpty());
        assertFalse(historyFile().exists());
    }
}
