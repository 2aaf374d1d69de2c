package com.synerel.vcsp.commons.cordova.base;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VCSPJsonUtil {
    public static List<VCSPCordovaParam> toList(JSONArray jsonArray) throws Exception {
        List<VCSPCordovaParam> list = new ArrayList<>();
        if (jsonArray.length() == 0)
            return list;
        JSONObject tmp = (JSONObject) jsonArray.get(0);
        Iterator<String> iterator = tmp.keys();
        while (iterator.hasNext()) {
            VCSPCordovaParam param = new VCSPCordovaParam();
            param.key = iterator.next();
            param.value = URLDecoder.decode(tmp.get(param.key).toString(), "UTF-8");
            list.add(param);
        }
        return list;
    }

    public static List<VCSPCordovaParam> toList(JSONObject tmp) throws Exception {
        List<VCSPCordovaParam> list = new ArrayList<>();
        if (tmp == null)
            return list;

        Iterator<String> iterator = tmp.keys();
        while (iterator.hasNext()) {
            VCSPCordovaParam param = new VCSPCordovaParam();
            param.key = iterator.next();
            param.value = URLDecoder.decode(tmp.get(param.key).toString(), "UTF-8");
            list.add(param);
        }
        return list;
    }
}
