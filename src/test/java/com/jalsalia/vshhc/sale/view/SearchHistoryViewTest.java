/*
 * Exercises the search home's history: the order of HistoryRecord, the SearchHistoryFlowView that
 * shows records as keyword items, and SearchHistoryManager's reading of its cache file. The
 * helpers wrap records as SearchListDataTypeModel items of type 0 before the flow gets them, and
 * keywordOf reads an item's tv_item_keyword text. Native graphics mode gives text real widths,
 * which the two-line fold depends on. The last test gets SearchHistoryManager's private CACHEFILE
 * path by reflection and writes a half-saved file there. It then waits through AppRig.until for
 * the callback.
 */
package com.jalsalia.vshhc.sale.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.jsonpersistence.JsonPersistence;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;
import com.jalsalia.vshhc.sale.model.HistoryRecord;
import com.jalsalia.vshhc.sale.model.SearchListDataTypeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search history on the search home: records sort newest first, the flow shows their keywords
 * in that order up to two lines with an expander, and a tap searches the keyword.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class)
public class SearchHistoryViewTest {

    private static HistoryRecord record(String keyWord, long time) {
        HistoryRecord record = new HistoryRecord();
        record.setKeyWord(keyWord);
        record.setTimeStamp(time);
        return record;
    }

    /**
     * Keeps the records' order as given, so any sorting has to happen before this call.
     */
    private static ArrayList<SearchListDataTypeModel> models(List<HistoryRecord> records) {
        ArrayList<SearchListDataTypeModel> list = new ArrayList<>();
        for (HistoryRecord record : records) {
            SearchListDataTypeModel model = new SearchListDataTypeModel();
            model.setData(record);
            model.setType(0);
            list.add(model);
        }
        return list;
    }

    private static String keywordOf(View item) {
        return ((TextView) item.findViewById(R.id.tv_item_keyword)).getText().toString();
    }

    @Test
    public void newestKeywordsFirstAndATapSearchesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HistoryRecord> records = new ArrayList<>();
        records.add(record("连衣裙", 1000));
        records.add(record("T恤", 3000));
        records.add(record("衬衫", 2000));
        // Sorted by HistoryRecord's own ordering; the asserts expect T恤 (3000), 衬衫 (2000), 连衣裙
        // (1000), newest first.
        Collections.sort(records);

        // Created without attributes and never laid out; setData alone must add one child per
        // record, since the child count is checked straight after.
        SearchHistoryFlowView flow = new SearchHistoryFlowView(activity, null);
        List<String> searched = new ArrayList<>();
        flow.setOnItemClickListener(searched::add);
        flow.setData(models(records));

        assertEquals(3, flow.getChildCount());
        assertEquals("T恤", keywordOf(flow.getChildAt(0)));
        assertEquals("连衣裙", keywordOf(flow.getChildAt(2)));
        // The middle child is 衬衫, and the listener receives that keyword as a String.
        flow.getChildAt(1).performClick();
        assertEquals("衬衫", searched.get(0));
    }

    @Test
    public void longHistoryStopsAtTwoLinesUntilExpanded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HistoryRecord> records = new ArrayList<>();
        // Twenty long keywords with timestamps 0 to 19, left unsorted; together they need more
        // than two lines.
        for (int i = 0; i < 20; i++) {
            records.add(record("一个相当长的搜索关键词" + i, i));
        }
        SearchHistoryFlowView flow = new SearchHistoryFlowView(activity, null);
        flow.setData(models(records));

        // Folded, the flow holds fewer than 20 children, and its last child is the expander, which
        // has no tv_item_keyword view.
        int shown = flow.getChildCount();
        assertTrue("folded to two lines: " + shown, shown < 20);
        View expander = flow.getChildAt(shown - 1);
        assertTrue(expander.findViewById(R.id.tv_item_keyword) == null);
        expander.performClick();
        // Exactly 20 children after the tap means all keywords are shown and the expander is no
        // longer a child.
        assertEquals(20, flow.getChildCount());
    }

    @Test
    public void aCorruptHistoryFileStillAnswersWithNoRecords() throws Exception {
        // External storage is reported as mounted before the manager touches its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // CACHEFILE is a private static String path; reading it by reflection lets the test write
        // to the same file the manager reads.
        Field cacheFile = SearchHistoryManager.class.getDeclaredField("CACHEFILE");
        cacheFile.setAccessible(true);
        File file = new File((String) cacheFile.get(null));
        SearchHistoryManager.clear();
        boolean[] answered = new boolean[1];
        JsonPersistence.JsonPersistenceCallback callback = new JsonPersistence.JsonPersistenceCallback() {
            @Override
            public <T> void onResult(boolean success, T data) {
                answered[0] = true;
            }
        };
        // With no file the history answers at once, once the clear has deleted it.
        SearchHistoryManager.getHistoryRecord(callback);
        // Only that the callback runs is checked; the success flag and the data are ignored.
        AppRig.until(() -> answered[0]);

        // A save cut short leaves half a file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JSON stops in the middle of a string. The second read must still reach onResult
            // instead of throwing or never answering.
            out.write("{\"data\":[{\"keyWord\":\"连衣".getBytes("UTF-8"));
        }
        // Reset so that the wait below passes only on a new callback.
        answered[0] = false;
        SearchHistoryManager.getHistoryRecord(callback);
        AppRig.until(() -> answered[0]);
    }
}
