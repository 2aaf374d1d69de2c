/*
 * Owns the SQLite database hhc_data_db at schema version 4, reached through a lazily built shared
 * instance from getInstance. onCreate builds all four tables, and onUpgrade re-runs create steps
 * plus one column addition. Every statement goes through execSQL, which discards errors, so each
 * step runs whether or not earlier ones failed. Callers get the database from getConnection, which
 * reopens it when the cached handle is missing or closed.
 */
package com.synerel.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synerel.sdk.base.BaseApplication;

import java.io.File;

public class VSSQLiteOpenHelper extends SQLiteOpenHelper{
	private static final String DB_NAME = "hhc_data_db";
	private static final int VERSION = 4;
	private static final String OLDER_PATH = "/vip_statistics_log_";

	/**
	 * Volatile so the unlocked first check in getInstance never sees a partly built helper; mLock
	 * guards creation, and getInstance builds the helper with the application context.
	 */
	private static volatile VSSQLiteOpenHelper mInstance = null;
	private static Object mLock = new Object();
	
	/**
	 * Cached handle returned by getConnection; it is replaced when null or closed.
	 */
	private SQLiteDatabase db;
	
	public static VSSQLiteOpenHelper getInstance() {
		if (mInstance == null) {
			synchronized (mLock) {
				if (mInstance == null) {
					mInstance = new VSSQLiteOpenHelper(BaseApplication.getAppContext());
				}
			}
		}
		return mInstance;
	}
	
	public VSSQLiteOpenHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createLogTb(db);
		createBrowsingHistoryTb(db);
		createSessionCookiesTb(db);
		createNotifyBrandSaleTb(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls onUpgrade only for a higher version, so this create always runs
		// and does nothing if the table exists. Example, 3 to 4: every branch runs, the existing
		// browsing table is kept, and the ALTER adds brand_stone_sn. Had the browsing table been
		// missing, it is created here with brand_stone_sn already in it, the ALTER then fails on
		// the duplicate column, and execSQL discards that error.
		if(newVersion > oldVersion){
			createBrowsingHistoryTb(db);
		}

		if (newVersion >= 3) {
			createSessionCookiesTb(db);
		}

		if(oldVersion < 4){
			updateBrowsiongHistoryTb(db);
		}
		if(newVersion >= 4){
			createNotifyBrandSaleTb(db);
		}
	}
	
	private void createLogTb(SQLiteDatabase db) {
		StringBuffer sbLog = new StringBuffer();
		sbLog.append("create table if not exists ");
		sbLog.append("logTB");
		sbLog.append(" (");
		sbLog.append("id");
		sbLog.append(" integer primary key autoincrement, ");
		sbLog.append("times");
		sbLog.append(" integer, ");
		sbLog.append("extra");
		sbLog.append(" text, ");
		sbLog.append("data");
		sbLog.append(" text");
		sbLog.append(");");
		
		execSQL(db, sbLog.toString());
		
		//删除老版本遗留的数据文件
		File path = new File(BaseApplication.getAppContext().getFilesDir().getAbsolutePath() + OLDER_PATH + BaseApplication.getAppContext().getPackageName());
		// Reached only from onCreate, so the leftover file is removed only when the database is
		// first created; the path is the files directory joined with OLDER_PATH and the package
		// name.
		if(path.exists()){
			path.delete();
		}
	}
	
	private void createBrowsingHistoryTb(SQLiteDatabase db) {
		StringBuffer sbLog = new StringBuffer();
		sbLog.append("create table if not exists ");
		sbLog.append(BrowsingHistoryTable.TABLE_NAME);
		sbLog.append(" (");
		sbLog.append(BrowsingHistoryTable.COL_ID);
		sbLog.append(" integer primary key autoincrement, ");
		sbLog.append(BrowsingHistoryTable.COL_GOODSID);
		sbLog.append(" varchar, ");
		sbLog.append(BrowsingHistoryTable.COL_SN);
		sbLog.append(" varchar, ");
		sbLog.append(BrowsingHistoryTable.COL_WAREHOURSE);
		sbLog.append(" varchar, ");
		sbLog.append(BrowsingHistoryTable.COL_DATE);
		sbLog.append(" integer, ");
		sbLog.append(BrowsingHistoryTable.COL_BRAND_STONE_SN);
		sbLog.append(" varchar");
		sbLog.append(");");
		execSQL(db, sbLog.toString());
	}

	private void createSessionCookiesTb(SQLiteDatabase db) {
		StringBuffer sbLog = new StringBuffer();
		sbLog.append("create table if not exists ");
		sbLog.append("sessionCookiesTB");
		sbLog.append(" (");
		sbLog.append("id");
		sbLog.append(" integer primary key autoincrement, ");
		sbLog.append("expireTime");
		sbLog.append(" integer, ");
		sbLog.append("expireIn");
		sbLog.append(" integer, ");
		sbLog.append("userToken");
		sbLog.append(" varchar, ");
		sbLog.append("cookies");
		sbLog.append(" text");
		sbLog.append(");");
		execSQL(db, sbLog.toString());
	}
	private void createNotifyBrandSaleTb(SQLiteDatabase db){
		StringBuffer sbLog = new StringBuffer();
		sbLog.append("create table if not exists ");
		sbLog.append(BrandSaleTable.TABLE_NAME);
		sbLog.append(" (");
		sbLog.append(BrandSaleTable.ID);
		sbLog.append(" integer primary key autoincrement, ");
		sbLog.append(BrandSaleTable.BRAND_NAME);
		sbLog.append(" varchar, ");
		sbLog.append(BrandSaleTable.BRAND_SN);
		sbLog.append(" varchar, ");
		sbLog.append(BrandSaleTable.NOTIFY_SALE_TIME);
		sbLog.append(" integer");
		sbLog.append(");");
		execSQL(db, sbLog.toString());
	}

	/** 版本4更新，增加字段 */
	private void updateBrowsiongHistoryTb(SQLiteDatabase db) {
		StringBuffer sbLog = new StringBuffer();
		sbLog.append("ALTER TABLE ");
		sbLog.append(BrowsingHistoryTable.TABLE_NAME);
		sbLog.append(" ADD ");
		sbLog.append(BrowsingHistoryTable.COL_BRAND_STONE_SN);
		sbLog.append(" varchar");
		execSQL(db, sbLog.toString());
	}
	
	/**
	 * Discards every Throwable, so a failed create or ALTER neither stops the following steps nor
	 * reaches the framework, and the caller gets no sign of failure.
	 */
	private void execSQL(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (Throwable e) {
		}
	}
	
	public SQLiteDatabase getConnection() {
		// If getReadableDatabase throws, the field keeps its previous value, so the result can be
		// null or a closed handle.
		if(this.db == null || !this.db.isOpen()) {
			try{
				this.db = getReadableDatabase();
			}catch(Throwable e) {
			}
		} 
		return this.db;
	}
}
