/*
 * Queues statistics params in a lock-free queue and uploads them from the thread pool. Record
 * enqueues a param and schedules a send, and send drains whatever is queued. It wraps each param
 * as a ReportDataParam whose extend holds the param serialized by Gson. Each Record call schedules
 * its own drain, so one drain may send records that other calls queued, and another may find the
 * queue empty. poll gives each record to only one drain.
 */
package com.synerel.sdk.statistics;

import com.google.gson.Gson;
import com.synerel.sdk.statistics.param.BaseParam;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statistics.param.ReportDataParam;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues the statistics records (client start, pages, events, API logs, errors) and sends them,
 * off the calling thread, to the report endpoint, each as one report named by its service.
 */
public class Statistics {

    private static final Statistics sInstance = new Statistics();
    private final ConcurrentLinkedQueue<BaseParam> mQueue = new ConcurrentLinkedQueue<BaseParam>();
    private final Gson mGson = new Gson();

    public static Statistics getInstance() {
        return sInstance;
    }

    public void Record(BaseParam param) {
        if (param == null) {
            return;
        }
        mQueue.add(param);
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    private void send() {
        BaseParam param;
        while ((param = mQueue.poll()) != null) {
            ReportDataParam report = new ReportDataParam();
            // Params whose constructor sets service, such as PageParam with mobile.page.logger,
            // report under that name; a param with a null service reports under its simple class
            // name.
            report.buryPointName = param.service != null ? param.service : param.getClass().getSimpleName();
            try {
                report.extend = new JSONObject(mGson.toJson(param));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatisticsV2.getInstance().uploadStatisV2(report);
        }
    }
}
