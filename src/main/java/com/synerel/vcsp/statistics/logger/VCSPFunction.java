/*
 * Turns a stored log record into an HTTP request and judges the server's reply. AqueryGet.upload
 * parses the record's JSON into a flat string map and adds a repeat flag. send then picks GET or
 * POST from the record's extra option through VCSPLogUtils.getSendMethod, and the transfer itself
 * goes through statisticsServiceConfig.iSendConfig; status later reads the returned string to
 * decide success. When the static enableTianyan flag is set, each sent request is also posted as a
 * JSON summary to a fixed debug endpoint. The connector installed by setNetDetector answers
 * isConnected, which is true when none is installed.
 */
package com.synerel.vcsp.statistics.logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;
import com.synerel.vcsp.statistics.mechanism.data.VCSPGet_DB_Strategy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class VCSPFunction {
    /**
     * Shared serializer that turns parameter maps into JSON text for the mirrored debug summaries.
     */
    public static Gson gson = new Gson();
    /**
     * Global switch read by every AqueryGet instance; when true, doget and dopost post a summary
     * of each request after the real send.
     */
    public static boolean enableTianyan = false;

    /*
     * 发送处理类
     */
    public static class AqueryGet implements IUploader {

        private Context context;
        private VCSPStatisticsServiceConfig statisticsServiceConfig;

        @SuppressLint("SimpleDateFormat")
        private static final SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        /**
         * iSendConfig in the given config must be set by send time, otherwise doget and dopost
         * return null and status reports failure.
         */
        public AqueryGet(Context context, VCSPStatisticsServiceConfig statisticsServiceConfig) {
            this.context = context;
            this.statisticsServiceConfig = statisticsServiceConfig;
        }

        /**
         * Marks retries: times 0 gives "0", and times 2 gives "1". It runs after the record fields
         * are copied, so it overwrites any "repeat" key already in the data.
         */
        private void setRepeat(Map<String, String> map, VCSPGet_DB_Strategy.LogDatas data) {
            String repeat = data.times > 0 ? "1" : "0";
            map.put("repeat", repeat);
        }

        /**
         * Appends "&key=value" pairs to HTTP_LOG_DO_URL, with values URL-encoded as UTF-8, then
         * turns the first '&' found into '?'. For example, {service=a.b} becomes base?service=a.b.
         * Pair order follows HashMap iteration, so it is unspecified.
         */
        @SuppressWarnings("rawtypes")
        private String getLogReqURL(Map<String, String> map) {
            StringBuilder params = new StringBuilder();
            Iterator iter = map.entrySet().iterator();
            params.append(VCSPConstants.HTTP_LOG_DO_URL);
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                try {
                    params.append("&");
                    params.append(key);
                    params.append("=");
                    params.append(URLEncoder.encode(String.valueOf(val), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    params.append("&");
                    params.append(key);
                    params.append("=");
                    params.append(val);
                }
            }

            String req_url = null;
            if (params != null && (params.length() != 0)) {
                // 第一个参数分隔符改为问号
                int indexOf= params.indexOf("&");
                // With an empty map no '&' is appended, so the base URL is returned unchanged.
                if(indexOf > 0){
                    params.replace(indexOf,indexOf+1,"?");
                }
                req_url = params.toString();
            }
            return req_url;
        }

        @Override
        public Object upload(Object object) throws Exception {
            // Only LogDatas records are sent; any other object is logged and null is returned,
            // which status counts as failure.
            if (object instanceof VCSPGet_DB_Strategy.LogDatas) {
                VCSPGet_DB_Strategy.LogDatas data = (VCSPGet_DB_Strategy.LogDatas) object;
                // data.data must be JSON object text; a parse error throws JSONException to the
                // caller of upload.
                JSONObject jd = new JSONObject(data.data);
                VCSPLogTracer.printSingleLog(jd, data.times);

                Map<String, String> map = new HashMap<String, String>();
                Iterator<String> keys = jd.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString gives the string form of non-string values, so numbers and nested
                    // objects are sent as text.
                    String value = jd.getString(key);
                    map.put(key, value);
                }
                setRepeat(map, data);

                return send(context, map, data.extra);
            } else {
                VCSPMyLog.error(VCSPFunction.class, "LogSenderNotLogDatas4");
            }
            return null;
        }

        private String send(Context context, Map<String, String> map, String extra) throws Exception {
            // extra holds the option JSON; an empty or unparsable extra means SEND_GET.
            int sendMethod = VCSPLogUtils.self().getSendMethod(extra);
            String strResult = null;
            // A method code other than SEND_GET or SEND_POST, such as SEND_GET_DIRECT, matches no
            // case and leaves the result null.
            switch (sendMethod) {
                case VCSPLogConfig.SEND_GET:
                    strResult = doget(context, getLogReqURL(map), map);
                    break;
                case VCSPLogConfig.SEND_POST:
                    strResult = dopost(context, map);
                    break;
            }
            return strResult;
        }

        private String doget(final Context context, final String url, Map<String, String> map) throws Exception {
            String result = null;
            // URLs of 6188 characters or more are not sent. The canned reply {"result":1} makes
            // status see "1", so the record counts as done and is not sent again.
            if(!TextUtils.isEmpty(url) && url.length() >= 6188){//日志的url过长，丢弃该日志
                VCSPMyLog.error(VCSPFunction.class, "log url is too long, "+"url:"+url);
                result = "{\"result\":1}";
            }else {
                // Without iSendConfig nothing is sent and null is returned.
                if (statisticsServiceConfig.iSendConfig != null){
                    result = statisticsServiceConfig.iSendConfig.doGetStatisticsLog(url, null, 0);

                    // The summary strips a fixed prefix from the URL and always reports httpcode
                    // "200", whatever the actual reply was.
                    if (enableTianyan) {
                        Map<String, String> postMap = new HashMap<>();
                        postMap.put("url", url
                                .replaceFirst("https://stats.example/log-tracker", "")
                                .replaceFirst("http://stats.example/log-tracker", ""));
                        postMap.put("mid", map.get("mid"));
                        postMap.put("httpcode", "200");
                        postMap.put("httpmethod", "get");
                        postMap.put("time", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()));
                        postMap.put("params", gson.toJson(map));
                        postMap.put("service", map.get("service"));

                        TreeMap<String, String> postData = new TreeMap<>();
                        postData.put("log", gson.toJson(postMap));
                        statisticsServiceConfig.iSendConfig.doPostStatisticsLog("http://debug-log.example:8889/logcat/postlog",
                                postData, null, 0);
                    }
                }
            }
            return result;
        }

        /**
         * The service goes in the query string, built by getLogReqURL from a one-entry map, and
         * every field, service included, goes in the body as a key-sorted TreeMap. An empty or
         * missing service returns null without sending.
         */
        private String dopost(final Context context, Map<String, String> map) throws Exception{
            String result = null;
            String service = map.get("service");

            if(!TextUtils.isEmpty(service)) {
                Map<String, String> reqMap = new HashMap<String, String>();
                reqMap.put("service", service);
                TreeMap<String, String> treeMap = new TreeMap<String, String>(map);
                if (statisticsServiceConfig.iSendConfig != null){
                    result = statisticsServiceConfig.iSendConfig.doPostStatisticsLog(getLogReqURL(reqMap),treeMap, null,0);

                    if (enableTianyan) {
                        Map<String, String> postMap = new HashMap<String, String>();
                        postMap.put("url", "/router.do");
                        postMap.put("mid", map.get("mid"));
                        postMap.put("httpcode", "200");
                        postMap.put("httpmethod", "post");
                        postMap.put("time", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()));
                        postMap.put("params", gson.toJson(map));
                        postMap.put("service", service);

                        TreeMap<String, String> postData = new TreeMap<String, String>();
                        postData.put("log", gson.toJson(postMap));
                        statisticsServiceConfig.iSendConfig.doPostStatisticsLog("http://debug-log.example:8889/logcat/postlog", postData, null, 0);
                    }

                }
                return result;
            }
            return result;
        }

        public String extra(Object object) throws Exception {
            return null;
        }

        /**
         * Field read from the server reply by status.
         */
        public static final String RESULT_KEY = "result";

        /**
         * Success needs a String reply whose "result" field, read as text, equals "1". For
         * example, {"result":1} gives true and {"result":0} gives false. A non-JSON string throws
         * JSONException.
         */
        public boolean status(Object object) throws Exception {
            boolean status = false;
            if (object instanceof String) {
                String result = (String) object;
                JSONObject jobj = new JSONObject(result);
                String value = jobj.optString(RESULT_KEY);
                status = "1".equals(value);
            }
            return status;
        }

        public void statistics(Object extra) {
        }

        public void onEnd() {

        }

    }

    /**
     * Stays null until setNetDetector is called; until then isConnected returns true.
     */
    private static IConnector statuser = null;

    public static boolean isConnected() {
        return (statuser != null) ? statuser.isConnected() : true;
    }

    public static interface IConnector {
        boolean isConnected();
    }

    /*
     * 检测网络状态
     */
    public static class DetectConnection implements IConnector {
        /**
         * Uses the context held by VCSPCommonsConfig, not one passed in.
         */
        public boolean isConnected() {
            Context context = VCSPCommonsConfig.getContext();
            return VCSPCommonsUtils.isNetworkAvailable(context);
        }
    }

    public static void setNetDetector(IConnector detecter) {
        statuser = detecter;
    }

    /**
     * Contract for a sender: upload returns the raw reply, and status judges that reply.
     */
    public static interface IUploader {
        Object upload(Object object) throws Exception;

        String extra(Object object) throws Exception;

        boolean status(Object object) throws Exception;

        void statistics(Object ps);

        void onEnd();
    }

}
