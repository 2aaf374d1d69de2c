/*
 * Stores a brand name, brand sn and notify_sale_time in the SQLite table brandsaletable_tb, and
 * reads back the brands whose time is after a given value. Both methods are synchronized on the
 * class, so an insert and a query never overlap. With a missing connection the insert does nothing
 * and the query returns an empty list.
 */
package com.jalsalia.vshhc.mine.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synerel.sdk.db.VSSQLiteOpenHelper;
import com.jalsalia.vshhc.mine.model.model.BrandSaleCacheModel;

import java.util.ArrayList;
import java.util.List;

public class BrandNotifySaleManager {
    /**
     * Static-only helper, so there are no instances.
     */
    private BrandNotifySaleManager() {
    }

    /**
     * Adds one row per call without checking for an existing brand_sn, so a brand can gain several
     * rows; the query below collapses them. Any failure is swallowed and nothing is reported.
     */
    public synchronized static void insert(Context context, BrandSaleCacheModel model) {
        SQLiteDatabase db = VSSQLiteOpenHelper.getInstance().getConnection();
        if (db == null) {
            return;
        }
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("brand_name", model.brandName);
            initialValues.put("brand_sn", model.brandSn);
            initialValues.put("notify_sale_time", model.time);
            db.insert("brandsaletable_tb", null, initialValues);
        } catch (Throwable t) {
        }
    }


    /**
     * Returns rows with notify_sale_time strictly greater than time, one per brand_sn because of
     * the GROUP BY. The list comes back empty with no connection, no match or an error before the
     * first row.
     */
    public synchronized static List<BrandSaleCacheModel> getNotifySaleBrandWithinTime(Context context, long time) {
        List<BrandSaleCacheModel> historyList = new ArrayList<>();
        SQLiteDatabase db;
        Cursor c = null;
        try {
            db = VSSQLiteOpenHelper.getInstance().getConnection();
            if (db == null) {
                return historyList;
            }
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("brandsaletable_tb");
            sb.append(" WHERE ");
            sb.append("notify_sale_time");
            sb.append(" > ? ");
            sb.append(" GROUP BY ");
            sb.append("brand_sn");
            c = db.rawQuery(sb.toString(), new String[]{String.valueOf(time)});
            if (c != null) {
                while (c.moveToNext()) {
                    BrandSaleCacheModel historyModel = new BrandSaleCacheModel();
                    historyModel.brandName = c.getString(c.getColumnIndex("brand_name"));
                    // brand_sn is read as a long and turned into its decimal string.
                    historyModel.brandSn = String.valueOf(c.getLong(c.getColumnIndex("brand_sn")));
                    historyModel.time = c.getLong(c.getColumnIndex("notify_sale_time"));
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


}
