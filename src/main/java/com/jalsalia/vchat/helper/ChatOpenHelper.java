/*
 * Defines the SQLite schema for chat messages: the version 1 database file chat.db with one table,
 * tb_chat. It also holds the string codes stored in that table's flag, contentType, status and
 * type columns. The table is created on first open, and the column names in CHATTABLE are shared
 * with the DAO queries that build their SQL from them.
 */
package com.jalsalia.vchat.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class ChatOpenHelper extends SQLiteOpenHelper {

    public final static String TB_CHAT = "tb_chat";
    /**
     * Only flag values "0" and "1" are kept by the paged history query in ChatMessageDB.find.
     */
    public final static String FLAG_FK = "0";
    /**
     * Content type codes are stored as text, not integers; the paged history query leaves out 2, 5
     * and 7.
     */
    public final static String CONTENTTYPE_SEND_TEXT = "0";
    public final static String CONTENTTYPE_SEND_PIC = "1";
    public final static String CONTENTTYPE_SEND_EVALUATION = "2";
    public final static String CONTENTTYPE_RECEIVE_TEXT = "3";
    public final static String CONTENTTYPE_RECEIVE_PIC = "4";
    public final static String CONTENTTYPE_RECEIVE_EVALUATION = "5";
    public final static String CONTENTTYPE_APP_MSG = "6";
    public final static String CONTENTTYPE_PRODUCT_INFO = "7";
    public final static String CONTENTTYPE_TMP_CHAT = "8";
    public final static String CONTENTTYPE_SHOW_BOARD = "9";

    /**
     * Per-message status values for the status column.
     */
    public final static String STATUS_LOADING = "0";
    public final static String STATUS_SUCCESS = "1";
    public final static String STATUS_FAIL = "2";

    /**
     * Values for the type column, stored as the literal strings shown.
     */
    public final static String TYPE_CHAT = "CHAT";
    public final static String TYPE_EVALUATION = "EVALUATION";
    public final static String TYPE_OFFNOW = "OFFNOW";
    public final static String TYPE_OFFLINE = "OFFLINE";
    public final static String TYPE_INQUEUE = "INQUEUE";
    public final static String TYPE_DISCONNECT = "DISCONNECT";
    public final static String TYPE_TMP = "TMPCHAT";
    

    /**
     * Implements BaseColumns to take over _ID ("_id") as the primary key name; only its static
     * constants are used, so it is never instantiated.
     */
    public class CHATTABLE implements BaseColumns {
        public final static String TYPE = "type";
        public final static String SENDERID = "senderId";
        public final static String DEV = "dev";
        public final static String RECEIVERIDS = "receiverIds";
        public final static String FLAG = "flag";
        public final static String CHATID = "chatId";
        public final static String SENDERNAME = "senderName";
        public final static String RECEIVERID = "receiverId";
        public final static String RECEIVERNAME = "receiverName";
        public final static String MSG = "msg";
        public final static String PICURL = "picURL";
        public final static String SENDTIME = "sendTime";
        public final static String CLIENTID = "clientId";
        public final static String TOKEN = "token";
        public final static String SESSIONACCOUNT = "sessionAccount";
        public final static String STATUS = "status";
        public final static String CONTENTTYPE = "contentType";
        public final static String EVALUATESTATUS = "evaluateStatus";
    }

    /**
     * The version number 1 is what SQLiteOpenHelper compares against the file on disk to decide
     * between onCreate and onUpgrade.
     */
    public ChatOpenHelper(Context context) {
        super(context, "chat.db", null, 1);

    }

    /**
     * Runs only when chat.db does not exist yet. Each column except _id is text, so numbers stored
     * there compare and sort as strings. AUTOINCREMENT keeps new _id values above every earlier
     * one, even after deletes, which the "_id < lastId" paging in ChatMessageDB depends on.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table " + TB_CHAT + "(" + BaseColumns._ID
                + " integer primary key autoincrement,"

                + CHATTABLE.TYPE + " text," + CHATTABLE.SENDERID + " text,"
                + CHATTABLE.DEV + " text," + CHATTABLE.RECEIVERIDS + " text,"
                + CHATTABLE.FLAG + " text," + CHATTABLE.CHATID + " text,"
                + CHATTABLE.SENDERNAME + " text," + CHATTABLE.RECEIVERID
                + " text," + CHATTABLE.RECEIVERNAME + " text," + CHATTABLE.MSG
                + " text," + CHATTABLE.PICURL + " text," + CHATTABLE.SENDTIME
                + " text," + CHATTABLE.CLIENTID + " text," + CHATTABLE.TOKEN
                + " text," + CHATTABLE.SESSIONACCOUNT + " text,"
                + CHATTABLE.STATUS + " text," + CHATTABLE.CONTENTTYPE
                + " text," + CHATTABLE.EVALUATESTATUS + " text" + ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
