/*
 * Sends a batch of queued log records to the statistics server in one gzip-labelled POST and turns
 * the JSON reply into a result code. sendLogs stamps the batch with server-adjusted time in
 * seconds. It joins the records into one newline-separated payload through createBatchString and
 * createItemString, posts it through the configured iSendConfig and reads the code with
 * getResultCode. Any failure, including a missing sender or an unparsable reply, is logged and
 * reported as 0, and any code other than 1 is logged as a failed send.
 */
package com.synerel.vcsp.statistics.batch;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;
import com.synerel.vcsp.statistics.logger.VCSPConstants;
import com.synerel.vcsp.statistics.logger.VCSPLogConfig;
import com.synerel.vcsp.statistics.logger.VCSPLogTracer;
import com.synerel.vcsp.statistics.logger.VCSPLogUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class VCSPVipLogSender implements VCSPLogSender {
    Context app;
    /**
     * Static and shared by every instance; each constructor call replaces it with a fresh map
     * holding only the gzip Content-Encoding header passed with every batch post.
     */
    public static Map<String, String> gzipRequestHeader;
    private VCSPStatisticsServiceConfig statisticsServiceConfig;

    public VCSPVipLogSender(Context app, VCSPStatisticsServiceConfig statisticsServiceConfig) {
        gzipRequestHeader = new HashMap<String, String>();
        gzipRequestHeader.put("Content-Encoding", "gzip");
        this.app = app;
        this.statisticsServiceConfig = statisticsServiceConfig;
    }

    @Override
    public int sendLogs(List<VCSPLogInfo> logs, boolean test) {
        int result = 0;
        try {
            // The server time offset is added to the local clock, and the sum is cut to whole
            // seconds for the timestamp field: 12,345,678 ms plus an offset of 2,000 gives
            // 12,347,678 and a timestamp of 12347.
            long localTime = System.currentTimeMillis() + VCSPLogConfig.self().getServer_time();
            String payload = createBatchString(logs);
            // A TreeMap keeps the two form keys in sorted order, logs before timestamp.
            TreeMap<String, String> data = new TreeMap<String, String>();
            data.put("logs", payload);
            data.put("timestamp", String.valueOf(localTime / 1000L));
            // Stays empty when no sender is configured; parsing the empty string then throws in
            // getResultCode, the catch below logs it and the method returns 0.
            String jsonStr = "";
            if (statisticsServiceConfig.iSendConfig != null) {
                jsonStr = statisticsServiceConfig.iSendConfig.doPostStatisticsLog(VCSPConstants.HTTP_BATCH_LOG_DO_URL,
                        data, gzipRequestHeader, 1);
            }
            result = getResultCode(jsonStr);
            VCSPMyLog.info(VCSPVipLogSender.class, " testBatch sendLogs done result " + result);
            if (result != 1) {
                VCSPMyLog.error(VCSPVipLogSender.class, "VipLogDBQueueA#sendLogsFail");
            }
        } catch (Exception ex) {
            VCSPMyLog.error(VCSPVipLogSender.class, "fail to send batch logs", ex);
        }
        return result;
    }

    /**
     * Reads code first and falls back to result; a reply with neither yields 0, and a reply that
     * is not a JSON object throws to the caller.
     */
    private int getResultCode(String jsonStriing) throws Exception {
        int result = 0;
        JSONObject jsonObj = new JSONObject(jsonStriing);
        if (jsonObj.has("code"))
            result = jsonObj.optInt("code");
        else if (jsonObj.has("result"))
            result = jsonObj.optInt("result");
        return result;
    }

    private String createBatchString(List<VCSPLogInfo> results) throws Exception {
        String payload = "";
        if (results != null) {
            StringBuilder builder = new StringBuilder(200);
            List<String> methods = new ArrayList<String>(3);
            for (VCSPLogInfo info : results) {
                // Each record becomes one line prefixed g: or p: by its send method; records whose
                // method is neither GET nor POST are left out of the payload.
                switch (VCSPLogUtils.self().getSendMethod(info.extra)) {
                    case VCSPLogConfig.SEND_GET:
                        builder.append("g:");
                        builder.append(createItemString(info));
                        builder.append('\n');
                        continue;
                    case VCSPLogConfig.SEND_POST:
                        builder.append("p:");
                        builder.append(createItemString(info));
                        builder.append('\n');
                        continue;
                }
            }
            payload = builder.toString();
            VCSPLogTracer.printBatchLog(results);
        }
        return payload;
    }

    private CharSequence createItemString(VCSPLogInfo info) throws Exception {
        // A record is flagged as a repeat when it has already been tried at least once or is
        // marked as currently sending.
        boolean repeat = (info.times >= 1 || info.sending == 1);
        // The whole item, including the appended repeat flag, is form-encoded, so data a=b c with
        // no retries becomes a%3Db%20c%26repeat%3D0 once the plus signs for spaces are turned into
        // %20; a literal plus in the data is already %2B and is not touched.
        String encode = URLEncoder.encode(String.valueOf(info.data) +
                '&' +
                "repeat" +
                '=' +
                (repeat ? '1' : '0'), "utf-8");
        return encode.replace("+", "%20");
    }
}
