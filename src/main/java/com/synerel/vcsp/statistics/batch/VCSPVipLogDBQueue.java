/*
 * A database-backed log queue. Recorded objects are buffered in memory, turned into URL-encoded
 * key=value strings built from their public fields, and written to a SQLite table on a shared
 * background HandlerThread. The batch sender reads rows from the same table and marks them as
 * sending; on success it deletes them, and on failure it re-inserts them with a higher retry
 * count. Row ids are joined into an SQL IN list, so each status change is one statement over the
 * whole batch. The helper's methods are synchronized on the helper, and cache writes and terminate
 * hold that same lock, so writes from the recorder thread, the timer thread and terminate do not
 * interleave.
 */
package com.synerel.vcsp.statistics.batch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.HandlerThread;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.logger.VCSPLogConfig;
import com.synerel.vcsp.statistics.logger.VCSPLogUtils;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VCSPVipLogDBQueue implements VCSPLogQueue{

    /**
     * Owns the SQLite table and also serves as the lock for cache writes and close.
     */
    protected final LogDataHelper helper;
    private static final String RECORD = "vcsp_vip_record";
    /**
     * Holds objects waiting to be written; with MAX_MEM_SIZE at 1, each add triggers a flush.
     */
    protected List<Object> logs_memory;
    /**
     * Bound to the recorder thread's looper, so posted CacheRunners run there one after another.
     */
    private Handler handler;
    private Context context;

    /**
     * Flush threshold for logs_memory; 1 means every recordLog call posts a write.
     */
    protected int MAX_MEM_SIZE = 1;

    VCSPVipLogDBQueue(Context context){
        HandlerThread handlerThread = initRecorder();
        handler = new Handler(handlerThread.getLooper());

        helper = new LogDataHelper(context);
        this.context = context;
        logs_memory = new ArrayList<Object>();
    }

    // reuses an already running recorder thread if there is one
    private HandlerThread initRecorder(){
        // Locks on the config class, so two queues created at the same moment do not both start a
        // thread with this name.
        synchronized (VCSPLogConfig.class){
            HandlerThread handlerThread = null;
            // Scans every live thread in the process; a match needs both the name and the
            // HandlerThread type.
            Set<Thread> keySet = Thread.getAllStackTraces().keySet();

            for(Thread thread: keySet){
                if(thread instanceof HandlerThread && RECORD.equals(thread.getName())){
                    handlerThread = (HandlerThread)thread;
                    break;
                }
            }

            if (handlerThread == null) {
                handlerThread = new HandlerThread(RECORD);
                handlerThread.start();
            }
            return handlerThread;
        }
    }
    private String createLogUrlParam(Object log) throws Exception{
        StringBuilder builder = new StringBuilder();
        String logParam;
        // getFields returns only public fields, including inherited ones, and their order is not
        // fixed by reflection.
        Class c = log.getClass();
        Field[] fields = c.getFields();
        for(Field f : fields){
            String name = f.getName();

            Field field = c.getField(name);
            // A null field value becomes the text null through String.valueOf.
            logParam = String.valueOf(field.get(log));
            // URLEncoder writes spaces as +, so they are swapped for %20; a literal plus is
            // already %2B by then and is left alone. For example, field a with value x y gives
            // a=x%20y&.
            builder.append(name).append('=').append(URLEncoder.encode(logParam, "utf-8").replace("+", "%20")).append('&');

        }

        // Drops the trailing ampersand; an object with no public fields gives an empty string.
        int len = builder.length();
        if((len > 0) && builder.charAt(len - 1) == '&') {
            builder.deleteCharAt(len - 1);
        }
        return builder.toString();
    }

    /**
     * Each object maps to one VCSPLogInfo with only data and extra filled in; the database assigns
     * id, times and sending.
     */
    List<VCSPLogInfo> createLogInfoBatch(List logs) throws Exception{
        List<VCSPLogInfo> infos = new ArrayList<VCSPLogInfo>();
        for(Object o: logs){
            VCSPLogInfo info = new VCSPLogInfo();
            info.data = createLogUrlParam(o);
            info.extra = VCSPLogUtils.self().getExtraOption(o);
            infos.add(info);
        }
        return infos;
    }

    @Override
    public int deleteLogs(List<VCSPLogInfo> logs) {
        return 0;
    }

    @Override
    public long getLogCount() {
        return helper.getCount();
    }

    @Override
    public List<VCSPLogInfo> getTopNLogs(int number) {
        // Rows come back in the table's default order, since no ORDER BY is given, limited to
        // number rows.
        return helper.getBatch(number);
    }

    @Override
    public void markLogsSendingStatus(List<VCSPLogInfo> logs, int type) {
        if(logs ==null){
            return ;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (VCSPLogInfo log : logs){
            stringBuilder.append(',').append(log.id);
        }

        // An empty list leaves the builder empty, so nothing happens; a single id such as 7 gives
        // ,7 and goes on.
        if(stringBuilder.length() < 2){
            return;
        }

        // For example, ids 3 and 5 give ,3,5, which becomes (3,5), ready for an SQL IN clause.
        stringBuilder.deleteCharAt(0);
        stringBuilder.insert(0,'(').append(')');
        // Type 3 means sent and the rows are deleted; 2 means failed and they are queued for a
        // retry; 1 means being sent; any other value does nothing.
        switch (type){
            case 3:
                helper.clearUploadBatch(stringBuilder.toString());
                break;
            case 2:
                helper.markSendingFailed(stringBuilder.toString());
                break;
            case 1:
                helper.markSendingStatus(stringBuilder.toString());
                break;
        }
    }

    @Override
    public int clearOutdatedLogs() {
        return helper.cleanOutdatedLogs();
    }


    @Override
    public void recordLog(Object logs) {
        logs_memory.add(logs);

        // A real-time log forces an immediate flush even below the threshold.
        boolean realTime = VCSPLogUtils.self().isRealTime(logs);

        if((logs_memory.size() >= MAX_MEM_SIZE) || realTime){
            // CacheRunner copies the list in its constructor, so clearing the buffer right after
            // this does not affect the pending write.
            handler.post(new CacheRunner(logs_memory,realTime));
            logs_memory.clear();
        }
    }

    @Override
    public void terminate() {
        // Flushes whatever is still buffered and then closes the database under the helper lock,
        // so it waits for any cache write already in progress.
        synchronized (helper){
            cacheBatch(logs_memory);
            logs_memory.clear();

            helper.close();
        }
    }

    /**
     * Returns the table's row count after inserting, or 0 when the list is empty or conversion
     * fails. If any single object fails to convert, the whole batch is dropped.
     */
    private long cacheBatch(List<Object> logs){
        long l = 0;
        if((logs != null) && !logs.isEmpty()){
            try{
                List<VCSPLogInfo> logInfos = createLogInfoBatch(logs);
                if((logInfos != null) && (!logInfos.isEmpty())){
                    l = helper.recordBatch(logInfos);
                }
            }catch (Exception e){
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "fail to create batch Object", e);
            }
        }
        return l;
    }

    private class CacheRunner implements Runnable{
        List<Object> src_log;
        boolean force;
        public CacheRunner(List<Object> logs, boolean forceLog){

            if(logs != null){
                // Snapshot of the caller's buffer, taken on the calling thread before it is
                // cleared.
                src_log = new ArrayList<Object>(logs);
            }
            force = forceLog;
        }

        @Override
        public void run() {
            synchronized (helper){
                cacheBatch(src_log);
            }
        }
    }

    static class LogDataHelper extends SQLiteOpenHelper {

        /**
         * Row cap that cleanOutdatedLogs trims the table down to.
         */
        private static final int MAX_SIZE = 1000;
        /**
         * Raising VERSION triggers onUpgrade, which drops the table along with any unsent rows.
         */
        private static final int VERSION = 2;
        private static final String DB = "vcsp_log_batch";
        private static final String TAB = "cache_batch";
        private static final String ID = "id";
        private static final String TIMES = "times";
        private static final String SENDING = "sending";
        private static final String EXTRA = "extra";
        private static final String DATA = "data";

        public LogDataHelper(Context context) {
            super(context,DB,null,VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // times holds the retry count, sending is a 0 or 1 flag, and data holds the encoded
            // parameter string.
            String sql = new StringBuilder().append("create table if not exists ").append(TAB).append(" (")
                    .append(ID).append(" integer primary key autoincrement, ")
                    .append(TIMES).append(" integer default 0, ")
                    .append(SENDING).append(" integer default 0, ")
                    .append(EXTRA).append(" text, ")
                    .append(DATA).append(" text);")
                    .toString();
            db.execSQL(sql);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops all cached rows and recreates the same schema.
            db.execSQL("drop table if exists " + TAB);

            String sql = new StringBuilder().append("create table if not exists ").append(TAB).append(" (")
                    .append(ID).append(" integer primary key autoincrement, ")
                    .append(TIMES).append(" integer default 0, ")
                    .append(SENDING).append(" integer default 0, ")
                    .append(EXTRA).append(" text, ")
                    .append(DATA).append(" text);")
                    .toString();
            db.execSQL(sql);
        }

        public synchronized long recordBatch(List<VCSPLogInfo> logInfos){
            long logCount = 0;
            if((logInfos != null) && (!logInfos.isEmpty())){
                try{
                    // getReadableDatabase normally returns the same writable handle as
                    // getWritableDatabase; each row is inserted on its own, outside a transaction.
                    SQLiteDatabase database = getReadableDatabase();

                    for(VCSPLogInfo vcspLogInfo : logInfos){
                        ContentValues contentValues = new ContentValues();
                        // Null data or extra is stored as an empty string, not as NULL.
                        contentValues.put(DATA, vcspLogInfo.data == null ? "" : vcspLogInfo.data);
                        contentValues.put(EXTRA,vcspLogInfo.extra == null ? "" : vcspLogInfo.extra);
                        database.insert(TAB,null,contentValues);
                    }

                    SQLiteStatement stm = database.compileStatement("SELECT COUNT(*) FROM " + TAB);
                    // The count covers all rows in the table, not just the ones inserted here.
                    logCount = stm.simpleQueryForLong();
                    stm.close();
                }catch(Exception e) {
                    VCSPMyLog.error(VCSPVipLogBatch.class, "failed to insert logs");
                }
            }
            return logCount;
        }

        // keeps only the first MAX_SIZE rows, ordered by retry count and newest first
        public synchronized int cleanOutdatedLogs(){
            int flag = 0;
            try{
                SQLiteDatabase database = getReadableDatabase();

                // For example, with 1 250 rows sorted by times ascending and then newest id first,
                // the subquery skips the first 1 000 and takes up to the next 10 000. So the 250
                // rows with the most retries are deleted, the oldest first among equal counts.
                String sql = new StringBuilder().append("DELETE FROM ").append(TAB).append(" WHERE ")
                        .append(ID).append(" IN (SELECT ").append(ID).append(" FROM ").append(TAB)
                        .append(" ORDER BY ").append(TIMES).append(" ASC,").append(ID).append(" DESC")
                        .append(" LIMIT ").append(MAX_SIZE).append(",").append(10000)
                        .append(")").toString();

                database.execSQL(sql);
                // Returns 1 on success and 0 after any SQL error.
                return 1;
            }catch (Exception e){
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "failed to clean log db.");
                return flag;
            }
        }



        public synchronized long getCount() {
            long size = 0;

            try {
                SQLiteDatabase db = getReadableDatabase();
                SQLiteStatement stm = db.compileStatement("SELECT COUNT(*) FROM " + TAB);
                size = stm.simpleQueryForLong();
                stm.close();
            } catch (Exception e) {
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "fail to get log count");
            }

            return size;
        }

        public synchronized void clearUploadBatch(String ids)
        {
            try {
                SQLiteDatabase db = getReadableDatabase();
                // ids arrives already in the (a,b,c) form built by markLogsSendingStatus.
                db.execSQL("DELETE FROM " + TAB + " WHERE "+ ID + " IN " + ids);
            }catch (Exception e) {
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "fail to delete logs, ids: " + ids);
            }
        }

        public synchronized void markSendingStatus(String ids)
        {
            try {
                SQLiteDatabase db = getReadableDatabase();
                db.execSQL("UPDATE " + TAB + " SET " + SENDING + "=1" + " WHERE " + ID + " IN " + ids);
            } catch (Exception e) {
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "fail to mark sending status, ids: " + ids);
            }
        }

        // bumps the retry count and re-inserts the rows so they get new ids
        public synchronized void markSendingFailed(String ids)
        {
            SQLiteDatabase db = null;
            try {
                db = getReadableDatabase();
                db.beginTransaction();
                // All three steps run in one transaction. The first raises times and clears
                // sending. The second copies the rows under new autoincrement ids, which are
                // larger than any used before. The third deletes the originals. An error skips
                // setTransactionSuccessful, so all three roll back.
                db.execSQL("UPDATE " + TAB + " SET " + TIMES + "=" + TIMES + "+1" + "," + SENDING + "=0" + " WHERE " + ID + " IN " + ids);
                db.execSQL("INSERT INTO " + TAB + " (" + TIMES + "," + DATA + "," + EXTRA + ") SELECT " + TIMES + "," + DATA + "," + EXTRA + " FROM " + TAB + " WHERE " + ID + " IN " + ids);
                db.execSQL("DELETE FROM " + TAB + " WHERE " + ID + " IN " + ids);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "fail to mark sending failed, ids: " + ids);
            } finally {
                if (db != null) {
                    // endTransaction commits only if the transaction was marked successful;
                    // otherwise it rolls back.
                    db.endTransaction();
                }
            }
        }

        public synchronized List<VCSPLogInfo> getBatch(int count){
            Cursor cursor = null;

            List<VCSPLogInfo> logInfoList = new ArrayList<VCSPLogInfo>(10);
            try{
                SQLiteDatabase db = getReadableDatabase();
                // No selection and no order are given; the limit is passed as text, for example
                // "20".
                cursor = db.query(TAB,new String[]{ID, DATA, EXTRA, TIMES, SENDING},null,null,null,null,null,String.valueOf(count));

                if(cursor != null){
                    while(cursor.moveToNext()){
                        VCSPLogInfo logInfo = new VCSPLogInfo();
                        logInfo.id = cursor.getLong(cursor.getColumnIndex(ID));
                        logInfo.data = cursor.getString(cursor.getColumnIndex(DATA));
                        logInfo.extra = cursor.getString(cursor.getColumnIndex(EXTRA));
                        logInfo.times = cursor.getInt(cursor.getColumnIndex(TIMES));
                        logInfo.sending = cursor.getInt(cursor.getColumnIndex(SENDING));
                        logInfoList.add(logInfo);
                    }
                }
            } catch (Exception e) {
                // An error partway through returns the rows read so far, or an empty list, and
                // never null.
                VCSPMyLog.error(VCSPVipLogDBQueue.class, "fail to get batch logs, ids: ");
            }finally {
                if(cursor != null){
                    cursor.close();
                }
            }
            return logInfoList;
        }

        @Override
        public synchronized void close() {
            super.close();
        }
    }
}
