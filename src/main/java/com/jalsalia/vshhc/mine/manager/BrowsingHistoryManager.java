/*
 * Keeps product browsing history in a local SQLite table scoped to the current warehouse from
 * CartSupport, and talks to the server for logged-in users. addBrowsingHistory trims old and
 * expired rows, removes any earlier row for the same sn and inserts a fresh one, so each item
 * appears once with its latest view time. The query methods page through or count those rows
 * newest first. Every database method is synchronized on the class, returns an empty list or zero
 * when no connection is available, and catches query exceptions instead of passing them on.
 * syncLocalToServer uploads the newest local rows in one batch.
 */
package com.jalsalia.vshhc.mine.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.db.VSSQLiteOpenHelper;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.mine.model.model.BrowsingHistoryModel;
import com.jalsalia.vshhc.mine.model.request.HistoryGoodsAddParams;
import com.jalsalia.vshhc.mine.model.request.HistoryGoodsListParams;
import com.jalsalia.vshhc.mine.model.request.HistoryGoodsSyncParams;
import com.jalsalia.vshhc.mine.model.request.HistoryUploadReqModel;
import com.jalsalia.vshhc.mine.model.response.HistoryGoodsListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史 管理类
 */
public class BrowsingHistoryManager {

    /**
     * Cap on rows kept per warehouse by the trim in addBrowsingHistory. It is also the default
     * server page size and the limit on the local upload batch.
     */
    private static final int MAX_SIZE = 100;

    /**
     * 添加 浏览历史信息
     */
    public synchronized static void addBrowsingHistory(Context context, String goodsId, String sn, String brandStoneSn) {
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return;
        }
        // 截断当前warehouse的中的十条
        StringBuilder sb = new StringBuilder("DELETE FROM ");
        sb.append("browsinghistory_tb");
        sb.append(" WHERE ");
        sb.append("id");
        sb.append(" IN (SELECT ");
        sb.append("id");
        sb.append(" FROM ");
        sb.append("browsinghistory_tb");
        sb.append(" WHERE " + "warehourse" + " = ?");
        sb.append(" ORDER BY ");
        sb.append("date" + " DESC");
        sb.append(",");
        sb.append("id" + " DESC");
        // LIMIT 100, 10 skips the 100 newest rows and picks the next ten, ranked by date and then
        // by higher id first when dates tie. With 105 rows the five oldest are deleted and 100
        // remain; at most ten rows go per call.
        sb.append(" LIMIT " + MAX_SIZE + ", 10) AND ");
        sb.append("warehourse");
        sb.append(" = ?");

        Cursor cursor = null;
        try {
            // The warehouse is bound twice, once for the subquery and once for the outer WHERE.
            db.execSQL(sb.toString(), new Object[]{CartSupport.getWarehouse(context), CartSupport.getWarehouse(context)});

            // 截断指定warehouse的过期的
            long expirationDate = 1000L * 24 * 60 * 60 * 30;
            // The current time and the limit are written into the SQL text as numbers, so a row is
            // deleted when now minus its date exceeds 30 days; only the warehouse is bound.
            String sql = new StringBuffer("DELETE FROM " + "browsinghistory_tb")
                    .append(" WHERE " + "id")
                    .append(" IN (SELECT " + "id" + " FROM " + "browsinghistory_tb" + " WHERE "
                            + System.currentTimeMillis() + " - " + "date" + " > " + expirationDate + " AND "
                            + "warehourse" + " = ?" + ")").toString();
            db.execSQL(sql, new Object[]{CartSupport.getWarehouse(context)});
            StringBuilder sbCheck = new StringBuilder("SELECT ");
            sbCheck.append("id");
            sbCheck.append(" FROM ");
            sbCheck.append("browsinghistory_tb");
            sbCheck.append(" WHERE ");
            sbCheck.append("sn");
            sbCheck.append(" = ? ");
            sbCheck.append(" AND ");
            sbCheck.append("warehourse");
            sbCheck.append(" = ? ");
            cursor = db.rawQuery(sbCheck.toString(), new String[]{sn,CartSupport.getWarehouse(context)});
            // A row for this sn already exists, so every row with that sn in the warehouse is
            // deleted before the new insert, and the item then appears once as the newest.
            // removeBrowsingHistory is also synchronized on the class, which this thread already
            // holds, and the reentrant lock lets the call go through.
            if (cursor != null && cursor.moveToNext()) {
                removeBrowsingHistory(context, sn);
            }
            ContentValues initialValues = new ContentValues();
            initialValues.put("goods_id", goodsId);
            initialValues.put("sn", sn);
            initialValues.put("warehourse", CartSupport.getWarehouse(context));
            // Insert time in milliseconds; the ordering, the 30-day check and the time-window
            // query all compare against this value.
            initialValues.put("date", System.currentTimeMillis());
            initialValues.put("brand_stone_sn", brandStoneSn);
            db.insert("browsinghistory_tb", null, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 获得多少条 浏览历史的信息
     */
    public synchronized static List<String> getBrowsingHistory(Context context, int index, int size) {
        List<String> historyList = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor c = null;
        try {
            db = VSSQLiteOpenHelper.getInstance().getConnection();
            if (db == null) {
                return historyList;
            }
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("browsinghistory_tb");
            sb.append(" WHERE ");
            sb.append("warehourse");
            sb.append(" = ? ");
            sb.append("ORDER BY ");
            sb.append("date");
            sb.append(" DESC");
            sb.append(" LIMIT ?,?");
            c = db.rawQuery(sb.toString(), new String[]{CartSupport.getWarehouse(context), String.valueOf(index), String.valueOf(size)});
            if (c != null) {
                while (c.moveToNext()) {
                    String goodsId = c.getString(c.getColumnIndex("goods_id"));
                    historyList.add(goodsId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable t) {
            }
        }
        return historyList;
    }


    /**
     * 获得多少条 浏览历史的信息
     */
    public synchronized static List<String> getBrowsingHistory(Context context, String sn, int index, int size) {
        List<String> historyList = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor c = null;
        try {
            db = VSSQLiteOpenHelper.getInstance().getConnection();
            if (db == null) {
                return historyList;
            }
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("browsinghistory_tb");
            sb.append(" WHERE ");
            sb.append("warehourse");
            sb.append(" = ? AND ");
            sb.append("sn");
            sb.append(" != ? ");
            sb.append("ORDER BY ");
            sb.append("date");
            sb.append(" DESC");
            sb.append(" LIMIT ?,?");
            c = db.rawQuery(sb.toString(), new String[]{CartSupport.getWarehouse(context),sn, String.valueOf(index), String.valueOf(size)});
            if (c != null) {
                while (c.moveToNext()) {
                    String goodsId = c.getString(c.getColumnIndex("goods_id"));
                    historyList.add(goodsId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable t) {
            }
        }
        return historyList;
    }

    /**
     * Runs the same query as the sn-excluding getBrowsingHistory and returns how many rows that
     * page holds. With 25 other rows, index 20 and size 10 give 5. No connection, a null cursor or
     * an error all give 0.
     */
    public synchronized static int getBrowsingHistorySize(Context context, String sn, int index, int size) {
        Cursor c = null;
        try {
            SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
            if (db == null) {
                return 0;
            }
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("browsinghistory_tb");
            sb.append(" WHERE ");
            sb.append("warehourse");
            sb.append(" = ? AND ");
            sb.append("sn");
            sb.append(" != ? ");
            sb.append("ORDER BY ");
            sb.append("date");
            sb.append(" DESC");
            sb.append(" LIMIT ?,?");
            c = db.rawQuery(sb.toString(), new String[]{CartSupport.getWarehouse(context),sn, String.valueOf(index), String.valueOf(size)});
            if (c == null) {
                return 0;
            }
            return c.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable t) {
            }
        }
        return 0;
    }

    /**
     * 清空warehourse的所有的 浏览历史
     */
    public synchronized static int clearAllBrowsingHistory(Context context) {
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return 0;
        }
        int affected = 0;
        try {
            affected = db.delete("browsinghistory_tb", "warehourse" + " = ? ", new String[]{CartSupport.getWarehouse(context)});
        } catch (Exception e) {
        }
        return affected;
    }

    /**
     * 删除 warehourse的 浏览历史，按sn
     */
    public synchronized static int removeBrowsingHistory(Context context, String sn) {
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return 0;
        }
        int affected = 0;
        try {
            affected = db.delete("browsinghistory_tb", "warehourse" + " = ? and "
                    + "sn" + " = ? ", new String[]{CartSupport.getWarehouse(context), sn});
        } catch (Exception e) {
        }
        return affected;
    }

    /**
     * 删除 warehourse的 浏览历史，按goodsId
     */
    public synchronized static int removeBrowsingHistoryByGoodsId(Context context, String goodsId) {
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return 0;
        }
        int affected = 0;
        try {
            affected = db.delete("browsinghistory_tb", "warehourse" + " = ? and "
                    + "goods_id" + " = ? ", new String[]{CartSupport.getWarehouse(context), goodsId});
        } catch (Exception e) {
        }
        return affected;
    }

    /**
     * 查询warehourse的浏览历史行数
     */
    public synchronized static int queryBrowsingHistoryCount(Context context) {
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return 0;
        }
        int count = 0;
        StringBuilder sb = new StringBuilder("SELECT COUNT(*) FROM ");
        sb.append("browsinghistory_tb");
        sb.append(" WHERE ");
        sb.append("warehourse");
        sb.append(" = ? ");
        Cursor c = null;
        try {
            c = db.rawQuery(sb.toString(), new String[]{CartSupport.getWarehouse(context)});
            // COUNT(*) always yields one row, so moving to the first row and reading column 0
            // gives the count. Any throwable, including one from a null cursor, leaves count at 0.
            c.moveToFirst();
            count = c.getInt(0);
        } catch (Throwable t) {

        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable t) {
                }
            }
        }
        return count;
    }


    /**
     * Returns current-warehouse rows viewed after time, which is compared with the stored
     * millisecond date. The GROUP BY gives one row per brand_stone_sn.
     */
    public synchronized static List<BrowsingHistoryModel> getBrowsingHistoryWithinTime(Context context, long time) {
        List<BrowsingHistoryModel> historyList = new ArrayList<>();
        SQLiteDatabase db;
        Cursor c = null;
        try {
            db = VSSQLiteOpenHelper.getInstance().getConnection();
            if (db == null) {
                return historyList;
            }
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("browsinghistory_tb");
            sb.append(" WHERE ");
            sb.append("warehourse");
            sb.append(" = ? AND ");
            sb.append("date");
            sb.append(" > ? ");
            sb.append(" GROUP BY ");
            sb.append("brand_stone_sn");
            c = db.rawQuery(sb.toString(), new String[]{CartSupport.getWarehouse(context), String.valueOf(time)});
            if (c != null) {
                while (c.moveToNext()) {
                    BrowsingHistoryModel historyModel = new BrowsingHistoryModel();
                    historyModel.goodsId = c.getString(c.getColumnIndex("goods_id"));
                    int columnIndex = c.getColumnIndex("brand_stone_sn");
                    // getColumnIndex returns -1 when the result has no brand_stone_sn column;
                    // brandStoneSn then stays unset rather than the read throwing. Otherwise the
                    // value is read as a long and turned into its decimal string, as date is
                    // below.
                    if (columnIndex != -1) {
                        historyModel.brandStoneSn = String.valueOf(c.getLong(columnIndex));
                    }
                    historyModel.sn = c.getString(c.getColumnIndex("sn"));
                    historyModel.date = String.valueOf(c.getLong(c.getColumnIndex("date")));
                    historyModel.warehourse = c.getString(c.getColumnIndex("warehourse"));
                    historyList.add(historyModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable t) {
            }
        }
        return historyList;
    }

    /**
     * Endpoints for adding one record, listing a page and adding a batch of server-side browse
     * history.
     */
    private static final String API_HISTORY_ADD = "https://api.shop.example/neptune/user/browse_history/add/v1";
    private static final String API_HISTORY_LIST = "https://api.shop.example/neptune/user/browse_history/list/v1";
    private static final String API_HISTORY_SYNC = "https://api.shop.example/neptune/user/browse_history/batch_add/v1";
    /**
     * 商详页浏览上报的场景
     */
    private static final int SCENE_GOODS_DETAIL = 1;

    /**
     * 登录用户的一条浏览记录上报到服务端
     */
    public static void addBrowsingHistoryToServer(String goodsId, VipAPICallback callback) {
        AQueryCallbackUtil.post(API_HISTORY_ADD, new HistoryGoodsAddParams(goodsId, SCENE_GOODS_DETAIL), BaseResult.class, callback);
    }

    /**
     * 服务端保存的登录用户浏览记录（新的在前）；成功时回调 HistoryGoodsListResponse
     */
    public static void getBrowsingHistoryServerGoodsIds(VipAPICallback callback, int pageSize) {
        // pageSize goes into HistoryGoodsListParams, and the response is parsed as
        // HistoryGoodsListResult.
        AQueryCallbackUtil.get(API_HISTORY_LIST, new HistoryGoodsListParams(pageSize), HistoryGoodsListResult.class, callback);
    }

    /**
     * Uses MAX_SIZE, 100, as the page size, the same number of rows the local table keeps per
     * warehouse.
     */
    public static void getBrowsingHistoryServerGoodsIds(VipAPICallback callback) {
        getBrowsingHistoryServerGoodsIds(callback, MAX_SIZE);
    }

    /**
     * 已登录时把本地数据库中当前仓库的浏览记录批量上报，服务端按商品合并
     */
    public static void syncLocalToServer() {
        // Does nothing unless the session is logged in.
        if (!Session.isLogin()) {
            return;
        }
        // Reads local rows through the application context, since this method takes no Context.
        List<HistoryUploadReqModel> batch = getLocalHistoryForUpload(BaseApplication.getAppContext());
        // An empty batch sends no request, including one that is empty because there was no
        // connection or the read failed.
        if (batch.isEmpty()) {
            return;
        }
        // A new VipAPICallback is passed rather than one supplied by a caller, and the reply is
        // parsed only as BaseResult.
        AQueryCallbackUtil.post(API_HISTORY_SYNC, new HistoryGoodsSyncParams(batch), BaseResult.class, new VipAPICallback());
    }

    /**
     * Builds upload entries of goods id and date string, newest first, up to MAX_SIZE of them.
     * Columns are read by position, 0 for goods_id and 1 for date, matching the SELECT list, and
     * the stored long date becomes its decimal string.
     */
    private synchronized static List<HistoryUploadReqModel> getLocalHistoryForUpload(Context context) {
        List<HistoryUploadReqModel> list = new ArrayList<>();
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return list;
        }
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT goods_id, date FROM browsinghistory_tb WHERE warehourse = ? ORDER BY date DESC LIMIT ?",
                    new String[]{CartSupport.getWarehouse(context), String.valueOf(MAX_SIZE)});
            while (c.moveToNext()) {
                list.add(new HistoryUploadReqModel(c.getString(0), String.valueOf(c.getLong(1))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }
}
