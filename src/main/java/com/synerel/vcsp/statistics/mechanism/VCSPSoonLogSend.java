/*
 * Sends a single named event right away on a Bolts background task, bypassing the cached queue.
 * sendEventLog records each name in a process-wide list and ignores later calls with the same
 * name, so each name goes out at most once per process. doSendEventLog builds the event,
 * serialises its public fields to JSON and wraps it in a LogDatas. It then uploads it through a
 * lazily created shared uploader and tries once more if the status check fails.
 */
package com.synerel.vcsp.statistics.mechanism;

import bolts.Task;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;
import com.synerel.vcsp.statistics.logger.VCSPCpOption;
import com.synerel.vcsp.statistics.logger.VCSPCpProperty;
import com.synerel.vcsp.statistics.logger.VCSPEventStatistics;
import com.synerel.vcsp.statistics.logger.VCSPFunction;
import com.synerel.vcsp.statistics.logger.VCSPLogConfig;
import com.synerel.vcsp.statistics.mechanism.data.VCSPGet_DB_Strategy;
import com.synerel.vcsp.statistics.param.VCSPLBaseParam;
import com.synerel.vcsp.statistics.param.VCSPLEventParam;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VCSPSoonLogSend {

    /**
     * Names already dispatched. The list only grows, by one per distinct name.
     */
    private static ArrayList<String> mHasSendLogNameList = new ArrayList<>();
    private static VCSPFunction.IUploader mUploader = null;

    public static void sendEventLog(final String eventName,final VCSPStatisticsServiceConfig statisticsServiceConfig) {
        try {
            boolean isHas = false;
            // Linear scan for eventName; a match means the event was already dispatched.
            for (int i = 0; i < mHasSendLogNameList.size(); i++) {
                if (mHasSendLogNameList.get(i).equals(eventName)) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                mHasSendLogNameList.add(eventName);
                // The name is marked before the task runs, so a failed upload is not repeated by a
                // later call with the same name.
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        VCSPSoonLogSend.doSendEventLog(eventName, null, statisticsServiceConfig);
                        return null;
                    }
                });
            }
        } catch (Throwable e) {
            VCSPMyLog.error(VCSPSoonLogSend.class,"LogSenderStrategyRunnerException6");
        }
    }

    private static void doSendEventLog(String eventName, VCSPCpProperty property,VCSPStatisticsServiceConfig statisticsServiceConfig) {
        try {
            VCSPEventStatistics eventStatistics = new VCSPEventStatistics(eventName);
            if (property != null) {
                VCSPEventStatistics.property(eventStatistics, property);
            }
            VCSPGet_DB_Strategy.LogDatas logDatas = new VCSPGet_DB_Strategy.LogDatas();
            VCSPLEventParam mLogBaseParam = eventStatistics.build();
            // The mid from the shared log config is written onto the built event before
            // serialisation, so it appears in the JSON.
            mLogBaseParam.mid = VCSPLogConfig.self().getMid();
            logDatas.data = getLogJson(mLogBaseParam);
            logDatas.extra = getExtraOption(mLogBaseParam);
            logDatas.times = 0;
            // Fixed values, because this item never enters the database or the cache list.
            logDatas.id = 1;
            if (mUploader == null){
                mUploader = new VCSPFunction.AqueryGet(statisticsServiceConfig.context,statisticsServiceConfig);
            }
            // status judges success from the raw result string. On failure one more upload is
            // made, and its result is not checked.
            String result = (String) mUploader.upload(logDatas);
            boolean status = mUploader.status(result);
            if (!status){
                mUploader.upload(logDatas);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }



    }


    /**
     * Reflects over public fields, including inherited ones. Integer and Long keep numeric JSON
     * types, Strings stay as they are, null becomes JSON null, and anything else is stored through
     * String.valueOf. For example, public fields mid="a" and n=3 give {"mid":"a","n":3}.
     */
    private static String getLogJson(Object log) throws Exception {
        JSONObject json = new JSONObject();
        Class logClass = log.getClass();
        Field[] fields = logClass.getFields();

        for (Field field : fields) {
            String name = field.getName();

            Object object = logClass.getField(name).get(log);
            if (object == null) {
                json.put(name, JSONObject.NULL);
            } else if (object instanceof Integer) {
                json.put(name, Integer.parseInt(object.toString()));
            } else if (object instanceof String) {
                json.put(name, (String) object);
            } else if (object instanceof Long) {
                json.put(name, Long.parseLong(object.toString()));
            } else {
                json.put(name, String.valueOf(object));
            }
        }
        return json.toString();
    }

    private static String getExtraOption(Object log) {

        // Only VCSPLBaseParam carries an option. Other types throw, and doSendEventLog's catch
        // absorbs that; an option that is not a VCSPCpOption yields null.
        if (!(log instanceof VCSPLBaseParam)) {
            throw new IllegalArgumentException("log object has not method called \"getOption\".");
        }
        Object option = ((VCSPLBaseParam) log).getOption();
        if (option instanceof VCSPCpOption) {
            return option.toString();
        }
        return null;
    }

}
