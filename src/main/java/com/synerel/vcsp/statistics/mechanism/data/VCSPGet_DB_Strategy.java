/*
 * Database-backed log queue. Each recorded log is serialised to JSON and written to a SQLite table
 * on a shared HandlerThread. In the main process it is also mirrored into an in-memory list of up
 * to 500 entries, which send() drains head first, while each insert trims the table to about 1000
 * rows. send() uploads the list head and removes it from list and table on success. On failure it
 * rotates the head to the tail, drops it after 15 failures, and counts consecutive failures for
 * the pause in VCSPDataStrategy. empty() falls back to the table when the list is empty and
 * reloads rows from it.
 */
package com.synerel.vcsp.statistics.mechanism.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;
import com.synerel.vcsp.statistics.logger.VCSPFunction;
import com.synerel.vcsp.statistics.logger.VCSPLogConfig;
import com.synerel.vcsp.statistics.logger.VCSPLogUtils;
import com.synerel.vcsp.statistics.mechanism.VCSPDataStrategy;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class VCSPGet_DB_Strategy implements VCSPDataStrategy.DataStrategyImpl {

    private static final String RECORD = "vcsp_vip_record";
    private static final int MAX_M_CACHE_SIZE = 500;
    /**
     * Synchronized list shared by the recorder thread, which adds, and the sender thread, which
     * reads and removes. It is filled only when mIsMainProcess is true.
     */
    public List<LogDatas> mLogCacheList = Collections.synchronizedList(new ArrayList<LogDatas>());
    public LogDatas mNowLogDatas;
    public static boolean mIsNoNullLog = false;
    public static boolean mIsFirstSendLog = true;
    private VCSPFunction.IUploader uploader;
    private HandlerThread record_th;
    private Handler handler;
    private LogDataHelper helper;
    /**
     * Consecutive failed uploads. It is reset to 0 by any success and compared against 5 by
     * isMetContinuousErrors.
     */
    private AtomicInteger continuousErrorCount;
    private boolean mIsMainProcess;
    private static VCSPStatisticsServiceConfig statisticsServiceConfig;

    public static int mTestSendCount = 0;
    public static int mTestSendNewSucCount = 0;

    public static int mTestSendOldSucCount = 0;

    public VCSPGet_DB_Strategy(Context context, VCSPStatisticsServiceConfig statisticsServiceConfig, boolean isMainProcess) {
        // Uses the default uploader. The config goes into a static field, so the most recently
        // constructed instance sets it for all.
        this(context, new VCSPFunction.AqueryGet(context,statisticsServiceConfig), isMainProcess);
        VCSPGet_DB_Strategy.statisticsServiceConfig = statisticsServiceConfig;
    }

    public VCSPGet_DB_Strategy(Context context, VCSPFunction.IUploader uploader, boolean isMainProcess) {
        this.mIsMainProcess = isMainProcess;
        this.uploader = uploader;
        // The Handler needs the thread's looper, so the thread must already be running;
        // initRecorder returns a started thread.
        this.record_th = initRecorder();
        handler = new Handler(record_th.getLooper());
        helper = new LogDataHelper(context);
        continuousErrorCount = new AtomicInteger(0);
        // Only the main process preloads rows left in the table, so they are uploaded too.
        if (mIsMainProcess) {
            initLogCacheList();
        }
        VCSPFunction.setNetDetector(new VCSPFunction.DetectConnection());
    }

    private void initLogCacheList() {
        ArrayList<LogDatas> allData = helper.getALl();
        mLogCacheList.addAll(allData);
    }

    /**
     * Reuses a live HandlerThread named RECORD, found among all threads, so that instances share
     * one writer thread. The lock on VCSPLogConfig.class stops two constructors from both creating
     * one.
     */
    private HandlerThread initRecorder() {
        HandlerThread recorder = null;
        synchronized (VCSPLogConfig.class) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof HandlerThread && RECORD.equals(thread.getName())) {
                    recorder = (HandlerThread) thread;
                    break;
                }
            }
            if (recorder == null) {
                recorder = new HandlerThread(RECORD);
                recorder.start();
            }
        }
        return recorder;
    }

    @Override
    public void cache(Object l) {
        CacheRunner cacheRunner = new CacheRunner(helper, l, uploader);
        // Serialisation and the database write happen off the caller's thread, in post order on
        // the recorder thread.
        handler.post(cacheRunner);
    }

    @Override
    public void cacheOnlyDatabase(Object l) {
    }

    @Override
    public void save() {}

    @Override
    public void send() {
        boolean status = false;
        // get() returns the list head without removing it and stores it in mNowLogDatas. The item
        // is removed below only once the upload outcome is known.
        LogDatas info = helper.get();
        if (info != null && info.data != null) {
            mIsNoNullLog = true;
            try {
                String result = (String) uploader.upload(info);
                status = uploader.status(result);
            } catch (Exception e) {
                status = false;
                VCSPMyLog.error(VCSPGet_DB_Strategy.class,"upload Exception");
            }
            VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest send success " + status);

            if (!status) {
                VCSPMyLog.error(VCSPGet_DB_Strategy.class,"upload fail");
            }
            if (!status) {
                // times counts failures on the in-memory item only; the table's times column stays
                // 0. Starting from 0, failures 1 to 14 move the item to the tail so others get a
                // turn, and the 15th deletes it from list and table.
                if (++info.times < 15) {
                    if (mLogCacheList.size()>0){
                        if (mNowLogDatas != null) {
                            mLogCacheList.remove(mNowLogDatas);
                            mLogCacheList.add(mNowLogDatas);
                        }
                    }
                } else {
                    if (mLogCacheList.size()>0){
                        if (mNowLogDatas != null) {
                            mLogCacheList.remove(mNowLogDatas);
                            VCSPMyLog.info(VCSPGet_DB_Strategy.class," LogTest send success m remove done ");
                            int row = helper.delLogByID(mNowLogDatas.id);
                            VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest send success sql remove row " + row);
                        }
                    }
                }
                // Both a retry and a discard count toward the consecutive-failure total.
                continuousErrorCount.incrementAndGet();
            } else {
                continuousErrorCount.set(0);
                if (mLogCacheList.size()>0){
                    if (mNowLogDatas != null) {
                        mLogCacheList.remove(mNowLogDatas);
                        ++mTestSendNewSucCount;
                        VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest send success m remove done " + mTestSendCount+ "  " + mTestSendNewSucCount + "  " + mNowLogDatas.data);
                        int row = helper.delLogByID(mNowLogDatas.id);
                        VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest send success sql remove row " + row);
                    }
                }
            }
        } else {
            if (mLogCacheList.size()>0){
                mLogCacheList.remove(mNowLogDatas);
            }
        }
    }

    @Override
    public boolean empty() {
        return helper.empty();
    }

    @Override
    public boolean isMetContinuousErrors() {
        // True from the sixth consecutive failure on; for example, a count of 6 is greater than 5.
        return continuousErrorCount.get() > 5;
    }

    /**
     * Runs on the recorder thread and holds the helper's monitor, so it does not interleave with
     * the helper's synchronized methods such as get and empty.
     */
    private class CacheRunner implements Runnable {

        private LogDataHelper helper;
        private VCSPFunction.IUploader uploader;
        private Object log;

        /**
         * When true, only the database row is written. cache() uses the three-argument
         * constructor, which sets false.
         */
        private boolean isOnlySaveDataBase = false;

        public CacheRunner(LogDataHelper helper, Object log, VCSPFunction.IUploader uploader) {
            this.log = log;
            this.helper = helper;
            this.uploader = uploader;
            this.isOnlySaveDataBase = false;
        }

        public CacheRunner(LogDataHelper helper, Object log, VCSPFunction.IUploader uploader, boolean isOnlySaveDataBase) {
            this.log = log;
            this.helper = helper;
            this.uploader = uploader;
            this.isOnlySaveDataBase = isOnlySaveDataBase;
        }

        @Override
        public void run() {
            synchronized (helper) {
                try {
                    String logStr = getLogJson(log);
                    String extraStr = VCSPLogUtils.self().getExtraOption(log);
                    ++mTestSendCount;
                    VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest saveLog mTestSendCount " + mTestSendCount);
                    // id stays -1 if the insert throws. The list item is still added, and a later
                    // delete by id -1 matches no row.
                    long id = -1;
                    try {
                        id = helper.record(logStr, 0, extraStr);
                        VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest saveLog to sql id " + id);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        VCSPMyLog.info(VCSPGet_DB_Strategy.class," CacheRunner save " + message);
                    }
                    if (!isOnlySaveDataBase) {
                        // The 500 cap applies only to the list. Rows beyond it stay in the table,
                        // and empty() reloads them once the list drains.
                        if (mIsMainProcess && mLogCacheList.size() < MAX_M_CACHE_SIZE) {
                            LogDatas infoRecorder = new LogDatas();
                            infoRecorder.data = logStr;
                            infoRecorder.extra = extraStr;
                            infoRecorder.times = 0;
                            infoRecorder.id = id;
                            mLogCacheList.add(infoRecorder);
                        }

                        if (uploader != null) {
                            // The uploader also receives the raw log object for its statistics
                            // hook.
                            uploader.statistics(log);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * Same reflective serialisation as VCSPSoonLogSend.getLogJson: public fields, numbers kept
         * numeric, null as JSON null, other values as strings.
         */
        private String getLogJson(Object log) throws Exception {
            JSONObject json = new JSONObject();
            Class logClass = log.getClass();
            Field[] fields = logClass.getFields();

            for (Field field : fields) {
                String name = field.getName();

                Object object = logClass.getField(name).get(log);
                if (object == null) {
                    json.put(name, JSONObject.NULL);
                } else if (object instanceof Integer) {
                    json.put(name, Integer.parseInt(object.toString()));
                } else if (object instanceof String) {
                    json.put(name, (String) object);
                } else if (object instanceof Long) {
                    json.put(name, Long.parseLong(object.toString()));
                } else {
                    json.put(name, String.valueOf(object));
                }
            }
            return json.toString();
        }
    }

    /**
     * One queued log: data is the JSON body, extra the option string, times the in-memory failure
     * count, and id the table row id or -1.
     */
    public static class LogDatas {
        public String data;
        public String extra;
        public int times;
        public long id;
    }

    /**
     * Non-static inner class, so it can read mLogCacheList and mIsMainProcess and call
     * initLogCacheList on the outer strategy.
     */
    private class LogDataHelper extends SQLiteOpenHelper {

        private Context context;
        private static final String DB = "vcsplogcache";
        private static final String TAB = "cache";
        private static final String TIMES = "times";
        private static final String ID = "id";
        private static final String DATA = "data";
        private static final String EXTRA = "extra";
        /**
         * Prefix of a file path that is deleted when the table is first created.
         */
        private static final String OLDER_PATH = "/vcsp_vip_log_";
        private static final int VERSION = 3;
        private static final int MAX_SIZE = 1000;
        private int mEmptyCount;
        private boolean mNoNeedDoCheckEmpty;

        public LogDataHelper(Context context) {
            super(context, DB, null, VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String SQL = "create table if not exists " + TAB + " (" + ID + " integer primary key autoincrement, " + TIMES + " integer, " + EXTRA + " text, " + DATA + " text);";
            db.execSQL(SQL);
            File oldFile = new File(context.getFilesDir().getAbsolutePath() + OLDER_PATH + context.getPackageName());
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table, so queued rows are lost; the new schema gives
            // times a default of 0.
            db.execSQL("drop table if exists " + TAB);
            String SQL = "create table if not exists " + TAB + " (" + ID + " integer primary key autoincrement, " + TIMES + " integer default 0, " + EXTRA + " text, " + DATA + " text);";
            db.execSQL(SQL);
        }

        public synchronized long record(String log, int times,String extra) {
            try {
                SQLiteDatabase db = this.getReadableDatabase();
                // Ordering by times ascending then id descending, and skipping MAX_SIZE rows,
                // selects up to 10 rows past the first 1000. With 1005 rows, all at times 0, the 5
                // oldest ids are deleted, and the insert leaves 1001.
                String deleteSQL = "DELETE FROM " + TAB + " WHERE " + ID + " IN (SELECT " + ID + " FROM " + TAB + " ORDER BY " + TIMES + " ASC," + ID + " DESC LIMIT " + MAX_SIZE + ",10)";
                db.execSQL(deleteSQL);
                ContentValues values = new ContentValues();

                // Nulls are stored as empty strings.
                values.put(DATA, log == null ? "" : log);
                values.put(EXTRA, extra == null ? "" : extra);
                values.put(TIMES, Integer.valueOf(times));
                // insert returns the new row id, or -1 on failure; caught exceptions also map to
                // -1.
                return db.insert(TAB, null, values);
            } catch (Exception e) {
                return -1;
            }
        }


        /**
         * Limits database queries while the list is empty. The first call queries, the next two
         * return true without querying, and every third call after that queries again. A non-empty
         * list clears the shortcut.
         */
        public synchronized boolean empty() {
            boolean result;
            int size = mLogCacheList.size();
            if (size > 0) {
                result = false;
                mNoNeedDoCheckEmpty = false;
            } else {
                ++mEmptyCount;
                if (mNoNeedDoCheckEmpty && mEmptyCount < 3) {
                    result = true;
                } else {
                    mEmptyCount = 0;
                    Cursor cursor = null;
                    boolean isEmpty = true;
                    try {
                        cursor = this.getReadableDatabase().query(TAB, new String[]{ID}, null, null, null, null, null, "1");
                        if (cursor != null && cursor.moveToFirst()) {
                            isEmpty = false;
                        }
                    } catch (Exception e) {
                        String message = e.getMessage();
                        VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest empty Exception " + message);
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Rows found are reloaded into the list only in the main process. Elsewhere
                    // the list is never filled, so empty() reports true even when rows exist.
                    if (!isEmpty && mIsMainProcess) {
                        result = false;
                        VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest check empty() initLogCacheList from DB ");
                        initLogCacheList();
                    } else {
                        result = true;
                    }
                }

                mNoNeedDoCheckEmpty = true;
            }

            return result;
        }

        /**
         * Returns the list head without removing it and records it in mNowLogDatas for send(); it
         * returns null when the list is empty.
         */
        public synchronized LogDatas get() {

            LogDatas info = null;
            if (mLogCacheList.size()>0){
                info = mLogCacheList.get(0);
                mNowLogDatas = info;
            }

            return info;
        }

        /**
         * Reads every row in id order into LogDatas items. A failure partway yields an empty or
         * partial list.
         */
        public ArrayList<LogDatas> getALl() {
            ArrayList<LogDatas> list = new ArrayList<>();
            Cursor cursor = null;
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = getReadableDatabase();
                cursor = sqLiteDatabase.rawQuery("select * from " + TAB + " order by id asc", null);
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest top_log id " + id);
                    int times = cursor.getInt(cursor.getColumnIndex("times"));
                    VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest top_log times " + times);
                    String logStr = cursor.getString(cursor.getColumnIndex("data"));
                    VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest top_log logStr " + logStr);
                    String extraStr = cursor.getString(cursor.getColumnIndex("extra"));
                    VCSPMyLog.info(VCSPGet_DB_Strategy.class,"LogTest top_log extraStr " + extraStr);
                    LogDatas logDatas = new LogDatas();
                    logDatas.id = id;
                    logDatas.times = times;
                    logDatas.data = logStr;
                    logDatas.extra = extraStr;
                    list.add(logDatas);
                }
            } catch (Exception e) {
            } finally {
                try{
                    if (sqLiteDatabase != null) {
                        sqLiteDatabase.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }catch (Exception ex){
                }
            }

            return list;
        }

        public synchronized int delLogByID(long id) {
            int delRow = -1;
            SQLiteDatabase db = null;
            try {
                db = this.getWritableDatabase();
                // Returns the number of rows removed: 0 when none match, and -1 if an exception
                // occurs.
                delRow = db.delete(TAB, "id = ?", new String[]{String.valueOf(id)});
                db.close();
            } catch (Exception e) {
            } finally {
                try{
                    if (db != null) {
                        db.close();
                    }
                }catch (Exception ex){}
            }
            return delRow;
        }

        @Override
        public synchronized void close() {
            super.close();
        }
    }

}
