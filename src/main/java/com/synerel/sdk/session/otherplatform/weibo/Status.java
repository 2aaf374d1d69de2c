/*
 * Turns a statuses/update JSON reply into a Status holding its creation time, id and text, all
 * read as strings.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条微博（statuses/update 的返回）
 */
public class Status {
    public String created_at;
    public String id;
    public String text;

    public static Status parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            Status status = new Status();
            status.created_at = json.optString("created_at");
            status.id = json.optString("id");
            status.text = json.optString("text");
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned only when the text is not valid JSON; keys missing from valid JSON become empty
        // strings instead.
        return null;
    }
}
