/*
 * Reads and writes chat messages in the tb_chat table through one SQLiteDatabase opened by
 * ChatOpenHelper. The reads offer a paged history per user, caller-supplied WHERE clauses, a row
 * count and a lookup by _id, and each one turns rows into MessageBean objects through getBean.
 * Every public method reopens the database if close() has cleared it, so an instance stays usable
 * after close(). Failures are caught and logged, and the caller gets an empty list, 0 or null
 * instead of an exception.
 */
package com.jalsalia.vchat.dao;

import static com.jalsalia.vchat.helper.ChatOpenHelper.TB_CHAT;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.jalsalia.vchat.bean.MessageBean;
import com.jalsalia.vchat.helper.ChatOpenHelper;
import com.jalsalia.vchat.helper.ChatOpenHelper.CHATTABLE;
import com.jalsalia.vchat2.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatMessageDB {
    /**
     * Null only after close(); each public method checks it and reopens the database before use.
     */
    private SQLiteDatabase db;
    private Context context;

    /**
     * Opens the database right away, which creates the file and table through
     * ChatOpenHelper.onCreate on first use.
     */
    public ChatMessageDB(Context context) {
        this.context = context;
        db = new ChatOpenHelper(this.context).getWritableDatabase();
    }

    /**
     * Returns at most pageSize messages sent by or to userId, oldest first. Evaluation and
     * product-info content types are left out, and flag must be "0" or "1". Example: with ids
     * 1..50 all matching, lastId -1 and pageSize 20, the query reads 50 down to 31, and the list
     * comes back as 31..50. Passing lastId 31 next gives 11..30.
     */
    public List<MessageBean> find(String userId, int lastId, int pageSize) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        List<MessageBean> beans = new ArrayList<MessageBean>();
        try {
            // The constants are joined in without quotes, so SQLite applies the text affinity of
            // the contentType and flag columns to the bare numbers and compares them as strings;
            // userId is bound twice through the two ? placeholders.
            String sql = "select * from tb_chat where (" + CHATTABLE.SENDERID
                    + " = ? or " + CHATTABLE.RECEIVERID + "= ?) "
                    + " and " + CHATTABLE.CONTENTTYPE + "<>"
                    + ChatOpenHelper.CONTENTTYPE_RECEIVE_EVALUATION // 不显示评价
                    + " and " + CHATTABLE.CONTENTTYPE + "<>"
                    + ChatOpenHelper.CONTENTTYPE_SEND_EVALUATION
                    + " and " + CHATTABLE.CONTENTTYPE + "<>"
                    + ChatOpenHelper.CONTENTTYPE_PRODUCT_INFO
                    + " and " + " ( " + CHATTABLE.FLAG + "="
                    + ChatOpenHelper.FLAG_FK + " or " + CHATTABLE.FLAG
                    + "=1)";
            // -1 is the sentinel for "start from the newest row"; any other value keeps only rows
            // older than that _id.
            if(lastId != -1){
            	sql += " and " + CHATTABLE._ID + "<" + lastId;
            }
            // "limit 0, pageSize" means offset 0 and up to pageSize rows; pageSize 0 gives an
            // empty list, and a negative value means no limit in SQLite.
            sql += "  order by " + CHATTABLE._ID + "  desc limit "
                    + " 0 " + " , " + pageSize;
            Cursor c = db.rawQuery(sql, new String[] { userId, userId });
            while (c.moveToNext()) {
                MessageBean bean = getBean(c);
                beans.add(bean);
            }
            c.close();
            // The query reads newest first so that the limit keeps the most recent rows, and
            // reversing puts them back into display order; if a read fails partway, the rows
            // gathered so far come back unreversed.
            Collections.reverse(beans);
        } catch (Exception e) {
            LogUtils.e("db find fail");
        }
        return beans;
    }

    /**
     * The selection is a raw WHERE clause whose ? placeholders are filled from selectionArgs; the
     * result holds the picURL of each matching row, with null entries where the column is empty.
     */
    public ArrayList<String> findPictures(String selection,
            String[] selectionArgs) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        ArrayList<String> list = new ArrayList<String>();
        try {
            String sql = "select " + CHATTABLE.PICURL + " from "
                    + TB_CHAT + "  where " + selection;
            Cursor c = db.rawQuery(sql, selectionArgs);
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
            c.close();
        } catch (Exception e) {
            LogUtils.e("db findPictures fail");
        }
        return list;
    }

    /**
     * Same as findPictures but builds full beans; because it uses select *, every column getBean
     * needs is present.
     */
    public List<MessageBean> find(String selection, String[] selectionArgs) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        List<MessageBean> beans = new ArrayList<MessageBean>();
        String sql = "select * from " + TB_CHAT + "  where " + selection;
        try {
            Cursor c = db.rawQuery(sql, selectionArgs);
            while (c.moveToNext()) {
                beans.add(getBean(c));
            }
            c.close();
        } catch (Exception e) {
            LogUtils.e("db findPictureIndex fail");
        }
        return beans;
    }

    /**
     * Returns the number of rows matching the selection, or 0 when nothing matches or the query
     * fails. Example: the selection "_id < ?" with arg "40" over ids 1..50 gives 39.
     */
    public int findPictureIndex(String selection, String[] selectionArgs) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        String sql = "select count(" + BaseColumns._ID + ") from " + TB_CHAT
                + "  where " + selection;
        int index = 0;
        try {
            Cursor c = db.rawQuery(sql, selectionArgs);
            if (c.moveToNext()) {
                index = c.getInt(0);
            }
            c.close();
        } catch (Exception e) {
            LogUtils.e("db findPictureIndex fail");
        }

        return index;
    }

    /**
     * Reads every column by name from the cursor's current row, so the cursor must come from a
     * "select *" query. All values, _id included, are read as strings.
     */
    private MessageBean getBean(Cursor c) {
        String id = c.getString(c.getColumnIndex(BaseColumns._ID));
        String chatId = c.getString(c.getColumnIndex(CHATTABLE.CHATID));
        String type = c.getString(c.getColumnIndex(CHATTABLE.TYPE));
        String senderId = c.getString(c.getColumnIndex(CHATTABLE.SENDERID));
        String senderName = c
                .getString(c.getColumnIndex(CHATTABLE.SENDERNAME));
        String dev = c.getString(c.getColumnIndex(CHATTABLE.DEV));
        String receiverIds = c.getString(c
                .getColumnIndex(CHATTABLE.RECEIVERIDS));
        String flag = c.getString(c.getColumnIndex(CHATTABLE.FLAG));
        String receiverId = c.getString(c
                .getColumnIndex(CHATTABLE.RECEIVERID));
        String receiverName = c.getString(c
                .getColumnIndex(CHATTABLE.RECEIVERNAME));
        String msg = c.getString(c.getColumnIndex(CHATTABLE.MSG));
        String picUrl = c.getString(c.getColumnIndex(CHATTABLE.PICURL));
        String sendTime = c.getString(c.getColumnIndex(CHATTABLE.SENDTIME));
        String clientId = c.getString(c.getColumnIndex(CHATTABLE.CLIENTID));
        String token = c.getString(c.getColumnIndex(CHATTABLE.TOKEN));
        String sessionAccount = c.getString(c
                .getColumnIndex(CHATTABLE.SESSIONACCOUNT));
        String status = c.getString(c.getColumnIndex(CHATTABLE.STATUS));
        String contentType = c.getString(c
                .getColumnIndex(CHATTABLE.CONTENTTYPE));
        String evaluatStatus = c.getString(c
                .getColumnIndex(CHATTABLE.EVALUATESTATUS));
        MessageBean bean = new MessageBean();
        bean.setId(id);
        bean.setChatId(chatId);
        bean.setType(type);
        bean.setSenderId(senderId);
        bean.setSenderName(senderName);
        bean.setDev(dev);
        bean.setReceiverIds(receiverIds);
        bean.setFlag(flag);
        bean.setReceiverId(receiverId);
        bean.setReceiverName(receiverName);
        bean.setMsg(msg);
        bean.setPicUrl(picUrl);
        bean.setSendTime(sendTime);
        bean.setClientId(clientId);
        bean.setToken(token);
        bean.setSessionAccount(sessionAccount);
        bean.setStatus(status);
        bean.setContentType(contentType);
        bean.setEvaluatStatus(evaluatStatus);
        return bean;
    }

    /**
     * Returns null both when no row has that _id and when the query fails.
     */
    public MessageBean findById(String fid) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        String sql = "select * from " + TB_CHAT + "  where " + BaseColumns._ID
                + " = ? ";
        MessageBean bean = null;
        try {
            Cursor c = db.rawQuery(sql, new String[] { fid });
            if (c.moveToNext()) {
                bean = getBean(c);
            }
            c.close();
        } catch (Exception e) {
            LogUtils.e("db findById fail");
        }
        return bean;
    }
    
    /**
     * Returns the new row's _id. SQLiteDatabase.insert itself returns -1 when SQLite reports an
     * error, and the value stays 0 only if an exception escapes that call.
     */
    public long insert(ContentValues values) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        long newId =0;
        try {
        	newId = db.insert(TB_CHAT,"",values);
        }catch(Exception e) {
            LogUtils.e("db insert fail");
        }
        
        return newId;
    }

    /**
     * Returns the number of rows changed, or 0 on failure; a null selection updates every row of
     * the table.
     */
    public int update(ContentValues values, String selection,
            String[] selectionArgs) {
        if (db == null) {
            db = new ChatOpenHelper(this.context).getWritableDatabase();
        }
        int updateCount = 0;
        try {
            updateCount = db.update(TB_CHAT, values, selection, selectionArgs);
        } catch (Exception e) {
            LogUtils.e("db update fail");
        }
        return updateCount;
    }

    /**
     * Clears the field after closing so that the next call on this instance reopens the database
     * rather than using a closed handle.
     */
    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
