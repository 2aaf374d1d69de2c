package com.jalsalia.vshhc.sale.manager;

import android.os.Environment;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.jsonpersistence.JsonPersistence;
import com.jalsalia.vshhc.sale.model.HistoryRecord;
import com.jalsalia.vshhc.sale.model.response.HitoryRecordResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索历史记录管理器
 */
public class SearchHistoryManager {
    /**
     * Resolved once when the class loads, so the application context must already exist. The path
     * is the app's cache folder on external storage.
     */
    private static String CACHEFILE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/" + BaseApplication.getAppContext().getPackageName()
            + "/cache/searchHistory";
    /**
     * Kept newest first after adds, with at most MAX_RECORD entries.
     */
    private static List<HistoryRecord> mRecords = new ArrayList<HistoryRecord>();
    private final static int MAX_RECORD = 20;
    /**
     * Set once the cache file has been read (or found missing); until then a save would overwrite
     * the saved history with only the records added since start. Without mounted storage there is
     * nothing to read or save.
     */
    private static boolean sLoaded;

    /**
     * 添加搜索记录,如果搜索记录已存在，更新时间，不存在则添加新纪录，更新时间
     */
    public static void addRecord(String keyWord) {
        // An existing keyword gets a new timestamp and moves to the front.
        HistoryRecord record = findRecord(keyWord);
        if (record != null) {
            record.setTimeStamp(System.currentTimeMillis());
            mRecords.remove(record);
            mRecords.add(0, record);
        } else {
            record = new HistoryRecord();
            record.setTimeStamp(System.currentTimeMillis());
            record.setKeyWord(keyWord);
            record.setTimeStamp(System.currentTimeMillis());
            // A new record goes to the front. When the size reaches 21, the entry at index 20 (the
            // oldest) is dropped.
            mRecords.add(0, record);

            if (mRecords.size() > MAX_RECORD) {
                mRecords.remove(MAX_RECORD);
            }
        }
        // The whole list is rewritten asynchronously on every add; before the file has been read,
        // only after it has been read and merged in.
        if (sLoaded || !JsonPersistence.isSDCardExist()) {
            JsonPersistence.saveJsonAsync(mRecords, mRecords.getClass(), CACHEFILE);
        } else {
            getHistoryRecord(new JsonPersistence.JsonPersistenceCallback() {
                @Override
                public <T> void onResult(boolean success, T data) {
                    JsonPersistence.saveJsonAsync(mRecords, mRecords.getClass(), CACHEFILE);
                }
            });
        }
    }

    /**
     * 获取搜索记录的副本
     */
    public static void getHistoryRecord(final JsonPersistence.JsonPersistenceCallback callback) {
        // The file is read while it has not been read yet (on mounted storage) or the in-memory
        // list is empty. The callback always gets success true and a copy of the list.
        if ((!sLoaded && JsonPersistence.isSDCardExist()) || mRecords == null || mRecords.isEmpty()) {
            //如果为空，从缓存中加载
            JsonPersistence.getDataAsync(HitoryRecordResult.class, CACHEFILE, new JsonPersistence.JsonPersistenceCallback() {
                @Override
                public <T> void onResult(boolean success, T data) {
                    sLoaded = true;
                    if (data != null) {
                        HitoryRecordResult dataResult = (HitoryRecordResult) data;
                        if (dataResult.data != null) {
                            // Records added before the read stay; a saved one with the same
                            // keyword is older and is dropped.
                            for (HistoryRecord record : dataResult.data) {
                                if (record != null && findRecord(record.getKeyWord()) == null) {
                                    mRecords.add(record);
                                }
                            }
                        }
                        if (mRecords != null) {
                            Collections.sort(mRecords);
                            while (mRecords.size() > MAX_RECORD) {
                                mRecords.remove(MAX_RECORD);
                            }
                        }
                    }
                    if (callback != null) {
                        ArrayList<HistoryRecord> records = null;
                        if (mRecords != null) {
                            records = new ArrayList<>(mRecords);
                        }
                        callback.onResult(true, records);
                    }
                }
            });
        } else {
            Collections.sort(mRecords);
            // This branch calls callback without a null check. Callers get a copy, so changing it
            // leaves the cached list alone.
            callback.onResult(true, new ArrayList<>(mRecords));
        }
    }

    /**
     * 更新持久化缓存
     */
    public static void updateRecord(HistoryRecord record) {
        // Saves before sorting, so the file keeps the previous order.
        JsonPersistence.saveJsonAsync(mRecords, mRecords.getClass(), CACHEFILE);
        Collections.sort(mRecords);
    }


    /**
     * 查找类中是否已存在
     */
    private static HistoryRecord findRecord(String keyWord) {
        for (HistoryRecord record : mRecords) {
            // Null entries are skipped, and the keyword match is case-sensitive.
            if (record != null && record.getKeyWord().equals(keyWord)) {
                return record;
            }
        }
        return null;
    }

    public static void clear() {
        // Clears both the in-memory list and the cache file.
        mRecords.clear();
        JsonPersistence.deleteCache(CACHEFILE);
    }
}
