/*
 * Answers a web page's question about which named pages the host supports. execAction turns the
 * first JSON argument into key/value params and reads the "pages" param as a JSON array of
 * strings. checkSupport then maps each name to 1 or 0 using WSPagesSupport and wraps the map in a
 * code/msg/data envelope. Missing, empty or unparsable input yields a default result.
 */
package com.synerel.sdk.cordovav2.action;

import android.content.Context;

import com.synerel.sdk.cordovav2.utils.JsonUtils;
import com.synerel.sdk.cordovav2.utils.WSPagesSupport;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * target: plugin="base", action="check"
 */
public class GetUniveralProtocolSupportResultAction extends VCSPBaseCordovaAction {
    @Override
    public VCSPCordovaResult execAction(CordovaPlugin mCordovaPlugin, Context mContext, JSONArray mJSONArray) {
        // 解析数据
        try {
            // Values come back URL-decoded, so "pages" arrives as JSON array text such as
            // ["native","normal_wap"].
            List<VCSPCordovaParam> params = JsonUtils.toList(mJSONArray);
            for (VCSPCordovaParam param: params) {
                if ("pages".equals(param.key)) {
                    JSONArray array = new JSONArray(param.value);
                    int length = array.length();
                    List<String> pages = new ArrayList<>();
                    for (int i =0; i < length; i++) {
                        pages.add(array.getString(i));
                    }
                    // An empty array does not return; the loop moves on to the remaining params
                    // and may end in the default result.
                    if (pages.size() > 0) {
                        return checkSupport(pages);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new VCSPCordovaResult();
    }

    /**
     * 校验协议支持情况
     * @param pages h5标识的页面
     * @return VCSPCordovaResult
     */
    private VCSPCordovaResult checkSupport(List<String> pages) throws JSONException {

        // 判断功能支持情况
        VCSPCordovaResult result = new VCSPCordovaResult();
        // 设置支持的页面
        JSONObject support = new JSONObject();
        // Each name becomes a key mapped to 1 if supported and 0 if not; a repeated name collapses
        // into a single key.
        for (String page:
                pages) {
            if (WSPagesSupport.getInstance().checkSuport(page)) {
                support.put(page, 1);
            } else {
                support.put(page, 0);
            }
        }
        try {
            JSONObject jsonDatas = new JSONObject();
            jsonDatas.put("code", 1);
            jsonDatas.put("msg", "success");
            jsonDatas.put("data", support);
            // isSuccess is set only after the whole envelope is built, so a failure here returns
            // the result without data and without setting the flag.
            result.jsonData = jsonDatas;
            result.isSuccess = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return  result;
    }

}
