/*
 * Fetches chat history with one HTTP GET and parses the reply as a JSON array of history entries,
 * returning null when parsing fails.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.util.Log;

import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.util.JsonUtil;
import com.jalsalia.csc.chat.vo.HistoryVo;

import java.util.List;
import java.util.Map;

public class HistoryTask extends AsyncTask<Map<String, String>, Void, List<HistoryVo>> {

    @Override
    protected List<HistoryVo> doInBackground(Map<String, String>... params) {
        List<HistoryVo> ls = null;
        Map<String, String> httpparams = params[0];
        // The request URL travels inside the parameter map under "HISTORY_URL". remove() takes it
        // out so it is not also sent as a query parameter, which also changes the caller's map.
        String json = HttpUtil.httpGet(httpparams.remove("HISTORY_URL"), httpparams, 10 * 1000, null);
        try {
            ls = JsonUtil.formatJSonArray(json, HistoryVo.class);
        }
        catch (Exception e) {
            Log.e("historyTask", "get history error", e);
        }
        return ls;
    }

}
