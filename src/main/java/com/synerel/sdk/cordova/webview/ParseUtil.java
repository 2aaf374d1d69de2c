/*
 * Parses the JSON status replies and the URL parameters used by the web view bridge. parse2JsObj
 * turns a reply with code, msg and data into a BaseJsResponse, or throws with the message. The URI
 * helpers use URLEncodedUtils and fall back to URLExceptionParser when it throws. parseParamater
 * cuts one value out of a flat platform string.
 */
package com.synerel.sdk.cordova.webview;

import android.text.TextUtils;

import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtil {

    private static JSONObject validateJson(String json) throws Exception {
        if (validate(json)) {
            try {
                // An empty string or an empty object yields null, which parse2JsObj returns as
                // null; malformed text becomes a bare Exception with no message.
                if (TextUtils.isEmpty(json) || json.trim().equals("{}")) {
                    return null;
                }
                return new JSONObject(json);
            } catch (JSONException e1) {
                throw new Exception();
            }
        }
        return null;
    }

    /**
     * 解析json字符串为状态对象
     *
     * @param json
     * @return
     * @throws Exception
     */
    public static BaseJsResponse<String> parse2JsObj(String json) throws Exception {

        if (null == json) {
            return null;
        }
        JSONObject jsonObj = validateJson(json);
        if (null != jsonObj) {

            int code;
            String msg;
            try {
                code = jsonObj.getInt("code");
                msg = jsonObj.getString("msg");
            } catch (JSONException e) {
                throw new Exception("json parse error");
            }

            // Both 1 and 200 count as success and are stored as code 1; any other code throws with
            // msg as the message, so code 500 with msg "busy" throws Exception("busy").
            if (code == 1 || code == 200) { // success
                JSONObject data = null;
                try {
                    // data must be a JSON object; a missing key, or a value that is an array or a
                    // string, throws. The object is passed on re-serialized as a string.
                    data = jsonObj.getJSONObject("data");
                } catch (JSONException e) {
                    throw new Exception("json parse error had no data");
                }

                if (data != null) {
                    String jdata = data.toString();
                    if (!TextUtils.isEmpty(jdata)) {
                        BaseJsResponse<String> baseJsResponse = new BaseJsResponse<String>();
                        baseJsResponse.setCode(1);
                        baseJsResponse.setMsg(msg);

                        baseJsResponse.setData(jdata);
                        return baseJsResponse;
                    }
                }
            } else {
                throw new Exception(msg);
            }
        }

        return null;
    }

    private static boolean validate(String json) throws Exception {
        return true;
    }

    /**
     * 根据参数名称获取参数值
     *
     * @param uri
     * @param name
     * @return
     */
    public static String getParmByName(URI uri, String name) {
        String value = null;
        List<NameValuePair> params = null;
        try {
            params = URLEncodedUtils.parse(uri, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                String href = uri.toString();
                URLExceptionParser exceptionParser = new URLExceptionParser(href);
                value = exceptionParser.getParameter(name);
                System.out.print(value);
                return value;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (null != params) {
            for (NameValuePair p : params) {
                // There is no break, so when a name repeats, as in ?a=1&a=2, the last value, 2, is
                // returned; an absent name returns null.
                if (p.getName().equals(name)) {
                    value = p.getValue();
                }
            }
        }
        return value;
    }

    /***
     * 获取参数列表
     *
     * @param uri
     * @return
     */
    public static Map<String, String> getParmListByName(URI uri) {
        List<NameValuePair> params = null;
        Map<String, String> res = null;
        try {
            params = URLEncodedUtils.parse(uri, "UTF-8");
            if (null != params) {
                // The TreeMap keeps names sorted and keeps the last value of a repeated name; null
                // comes back when both parsers throw.
                res = new TreeMap<String, String>();
                for (NameValuePair p : params) {
                    res.put(p.getName(), p.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                String href = uri.toString();
                URLExceptionParser exceptionParser = new URLExceptionParser(href);
                res = exceptionParser.getParams();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return res;
    }

    public static String parseParamater(String platform, String paramaterName) {

        String result = null;

        if (!TextUtils.isEmpty(platform) && !TextUtils.isEmpty(paramaterName)) {

            //module_class@module_classid&module_name@module_nameid&source_type@source_typeid
            int index = platform.indexOf(paramaterName);

            int endIndex = platform.indexOf("&", index);

            if (endIndex == -1) {
                endIndex = platform.length();
            }
            if (index > -1 && index < endIndex) {
                result = platform.substring(index + paramaterName.length(), endIndex);
            }

        }

        return result;
    }

}
