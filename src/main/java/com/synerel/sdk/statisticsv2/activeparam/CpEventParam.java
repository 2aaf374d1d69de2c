/*
 * Base for the event parameter classes: it holds page name and id plus device fields read from
 * Android's Build class, and toJson serializes the whole object, subclass fields included, through
 * Gson into a JSONObject. Before serializing, toJson copies each A/B test code and hit flag from
 * the startup configuration into abTestCfg, so they travel with the event.
 */
package com.synerel.sdk.statisticsv2.activeparam;

import android.os.Build;

import com.google.gson.Gson;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础模型类
 */
public class CpEventParam {
    private String pageName;// 页面名称
    private String pageId;

    private String phoneModelId = Build.MODEL;//手机型号
    private String manufacturer = Build.MANUFACTURER;//手机厂商
    private String osVersion = Build.VERSION.RELEASE;//系统版本号
    private String osDisplay = Build.DISPLAY;//系统版本信号1.0
    private String platform = "android";
    private Map<String, Boolean> abTestCfg;

    public JSONObject toJson() {
        // 准备填充abTestCfg
        try {
            // Skipped until startup configuration has initialized; any exception is printed and
            // serialization continues without the flags.
            if (StartUpInfoConfiguration.getInstance().hasInit()) {
                Map<String, VersionResp.AbTestCfg> abTestConf = StartUpInfoConfiguration.getInstance().getAbTestConf();
                if (abTestConf != null && abTestConf.size() != 0) {
                    // Rebuilt only when the configuration has entries; if it is empty, an earlier
                    // map stays in place.
                    abTestCfg = new HashMap<>();
                    for (VersionResp.AbTestCfg item : abTestConf.values()) {
                        abTestCfg.put(item.abTestCode, item.isHit);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gson omits null fields, so unset optional fields are absent from the payload.
        String json = new Gson().toJson(this);
        if (json.equals("{}")) {
            // 如果一个参数都没有添加
            return null;
        } else {
            // If parsing fails, the exception is printed and null is returned.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
