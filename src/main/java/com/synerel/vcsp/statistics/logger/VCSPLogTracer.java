/*
 * Writes readable debug lines to the Android log for sent records and send-pipeline events. Each
 * public method returns at once unless VCSPLogConfig.self().isDebug() is true. printSingleLog lays
 * out activity and page logger records in aligned columns, and printBatchLog rebuilds a JSONObject
 * from each batched record's query-string data and passes it to printSingleLog. The other methods
 * log short status messages under PRINT_TAG_MSG about timing, an empty queue, no network and
 * failure counts.
 */
package com.synerel.vcsp.statistics.logger;

import android.util.Log;

import com.synerel.vcsp.statistics.batch.VCSPLogInfo;

import java.util.List;

import org.json.JSONObject;

public class VCSPLogTracer {

    /**
     * Prints only the two logger services named below; other services and records without a name
     * print nothing. times leads each line.
     */
    public static void printSingleLog(JSONObject jobj, int times) {
        VCSPLogConfig config = VCSPLogConfig.self();
        if (!config.isDebug()) {
            return;
        }
        // Formatting errors are swallowed so debug printing cannot disrupt an upload.
        try {
            String service = jobj.optString("service");
            switch (service) {
                case "mobile.activityinfo.logger":
                    String activity = jobj.optString("activity", null);
                    if (activity != null) {
                        StringBuilder log = new StringBuilder();
                        // Pads the name to column 60 and the start time to column 90. For example,
                        // "0 Main" has length 6 and gets 54 spaces. A missing start time or
                        // property prints as "null".
                        log.append(times).append(' ').append(activity).append(getDividerSpace(log, 60)).append(jobj.optString("activity_starttime", null)).append(getDividerSpace(log, 90)).append(jobj.optString("activity_propety", null));
                        Log.d(VCSPLogConfig.PRINT_TAG_LOG, log.toString());
                    }
                    break;
                case "mobile.page.logger":
                    String page = jobj.optString("page", null);
                    if (page != null) {
                        StringBuilder log = new StringBuilder();
                        log.append(times).append(' ').append(page).append(getDividerSpace(log, 60)).append(jobj.optString("page_start_time", null)).append(getDividerSpace(log, 90)).append(jobj.optString("page_propety", null));
                        Log.i(VCSPLogConfig.PRINT_TAG_LOG, log.toString());
                    }
                    break;
            }
        } catch (Exception ignored) {

        }
        return;
    }

    /**
     * Returns enough spaces to bring the text to expectSize, and at least one. For example, text
     * of length 75 with expectSize 60 still gets 1 space.
     */
    private static String getDividerSpace(CharSequence text, int expectSize) {
        int len = expectSize - text.length();
        if (len <= 1) {
            len = 1;
        }
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            spaces.append(' ');
        }
        return spaces.toString();
    }

    public static void printBatchLog(List<VCSPLogInfo> datasList) {
        VCSPLogConfig config = VCSPLogConfig.self();
        if (!config.isDebug()) {
            return;
        }
        Log.v(VCSPLogConfig.PRINT_TAG_LOG, "batch te_log_log----------------------------------------------------------------------------------------------------------------------------------------");
        try {

            for (VCSPLogInfo datas : datasList) {
                JSONObject jobj = new JSONObject();
                // Splits "a=b&c=d" into pairs without URL-decoding. Pairs with no value are
                // dropped, and "k=a=b" keeps only "a" as the value.
                String data[] = datas.data.split("&");
                for (String item : data) {
                    String key[] = item.split("=");
                    if (key.length > 1) {
                        jobj.put(key[0], key[1]);
                    }
                }

                printSingleLog(jobj, datas.times);
            }
        } catch (Exception ignored) {
        }
        Log.v(VCSPLogConfig.PRINT_TAG_LOG, "----------------------------------------------------------------------------------------------------------------------------------------batch te_log_log");
    }

    public static void timeNotCome(boolean extraChanceTime) {
        VCSPLogConfig config = VCSPLogConfig.self();
        if (!config.isDebug()) {
            return;
        }
        if (!extraChanceTime) {
            Log.i(VCSPLogConfig.PRINT_TAG_MSG, "发送时间还没到");
        }
    }

    public static void numNotEnough(long size) {
        VCSPLogConfig config = VCSPLogConfig.self();
        if (!config.isDebug()) {
            return;
        }
        // Logs only when size is below 1.
        if (size < 1) {
            Log.i(VCSPLogConfig.PRINT_TAG_MSG, "没有日志不让发");
        }
    }

    public static void noNetWork() {
        VCSPLogConfig config = VCSPLogConfig.self();
        if (!config.isDebug()) {
            return;
        }
        Log.i(VCSPLogConfig.PRINT_TAG_MSG, "没联网");
    }

    public static void fail(int failTimes) {
        VCSPLogConfig config = VCSPLogConfig.self();
        if (!config.isDebug()) {
            return;
        }
        Log.i(VCSPLogConfig.PRINT_TAG_MSG, "失败" + failTimes + "次");
        // An extra pause message is logged once failures reach 5.
        if (failTimes >= 5) {
            Log.i(VCSPLogConfig.PRINT_TAG_MSG, "停发1分钟");
        }
    }
}
