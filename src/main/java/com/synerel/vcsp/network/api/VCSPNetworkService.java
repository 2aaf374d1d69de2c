/*
 * Sends HTTP requests as GET or POST and returns the body text or an object parsed from JSON. Each
 * public call sets isPost on a VCSPNetworkParam and hands it to netReq. netReq builds a new step
 * processor from the current config and a set of steps for timeout, HTTPS, URL pairs, headers,
 * smart routing, body, file body, request and logging. It returns the response only when execute
 * reports success. The typed variants skip parsing for empty or placeholder bodies and return
 * null.
 */
package com.synerel.vcsp.network.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.synerel.vcsp.common.utils.VCSPJsonUtils;
import com.synerel.vcsp.network.VCSPDefaultNetworkParam;
import com.synerel.vcsp.network.VCSPNetworkServiceConfig;
import com.synerel.vcsp.network.refector.VCSPApiBodyProcessor;
import com.synerel.vcsp.network.refector.VCSPApiFileBodyProcessor;
import com.synerel.vcsp.network.refector.VCSPApiHeaderProcessor;
import com.synerel.vcsp.network.refector.VCSPApiHttpsProcessor;
import com.synerel.vcsp.network.refector.VCSPApiRequestProcessor;
import com.synerel.vcsp.network.refector.VCSPApiSendLogProcessor;
import com.synerel.vcsp.network.refector.VCSPApiSmartRouterProcessor;
import com.synerel.vcsp.network.refector.VCSPApiStepProcessor;
import com.synerel.vcsp.network.refector.VCSPApiTimeOutProcessor;
import com.synerel.vcsp.network.refector.VCSPApiUrlPairsProcessor;

import java.lang.reflect.Type;

public class VCSPNetworkService {

    /**上下文 ApplicationContext*/
    private Context context;
    private VCSPNetworkServiceConfig networkServiceConfig;

    public VCSPNetworkService(@NonNull Context context, @NonNull VCSPNetworkServiceConfig networkServiceConfig) {
        // Only the application context is kept, so a shorter-lived context passed in is not held
        // by this service.
        this.context = context.getApplicationContext();
        this.networkServiceConfig = networkServiceConfig;
    }

    public VCSPNetworkService(@NonNull Context context) {
        this.context = context.getApplicationContext();
        // Without a config, a VCSPDefaultNetworkServiceConfig is used. Its handleResponse treats
        // only 2xx statuses as success.
        networkServiceConfig = new VCSPDefaultNetworkServiceConfig(this.context, new VCSPDefaultNetworkParam());
    }


    public VCSPNetworkServiceConfig getNetworkServiceConfig() {
        return networkServiceConfig;
    }

    /**
     * netReq reads this field on every call, so a new config applies to every later request.
     */
    public void setNetworkServiceConfig(@NonNull VCSPNetworkServiceConfig networkServiceConfig) {
        this.networkServiceConfig = networkServiceConfig;
    }


    /**
     * Uses a new param with Builder defaults: retry and timeOut of -1 and empty maps.
     */
    public String doGet(String url) throws Exception {
        VCSPNetworkParam.Builder builder = new VCSPNetworkParam.Builder();
        builder.url(url).isPost(false);
        return netReq(builder.build());
    }

    public String doPost(String url) throws Exception {
        VCSPNetworkParam.Builder builder = new VCSPNetworkParam.Builder();
        builder.url(url).isPost(true);
        return netReq(builder.build());
    }



    /**
     * Changes the caller's object: isPost is forced to false whatever it held.
     */
    public String doGet(VCSPNetworkParam networkParam) throws Exception {
        networkParam.isPost = false;
        return netReq(networkParam);
    }


    public String doPost(VCSPNetworkParam networkParam) throws Exception {
        networkParam.isPost = true;
        return netReq(networkParam);
    }





    /**
     * Returns null when netReq returns null or validateMessage rejects the body. Otherwise the
     * result is whatever parseJson2Obj gives for the type.
     */
    public <T> T doGet(VCSPNetworkParam networkParam, Type type) throws Exception {
        T obj = null;
        networkParam.isPost = false;
        String message = netReq(networkParam);

        if (validateMessage(message)) {
            obj = VCSPJsonUtils.parseJson2Obj(message, type);
        }
        return obj;
    }

    public <T> T doPost(VCSPNetworkParam networkParam, Type type) throws Exception {
        T obj = null;
        networkParam.isPost = true;
        String message = netReq(networkParam);

        if (validateMessage(message)) {
            obj = VCSPJsonUtils.parseJson2Obj(message, type);
        }
        return obj;
    }

    private String netReq(VCSPNetworkParam networkParam) throws Exception {
        VCSPApiStepProcessor processor = new VCSPApiStepProcessor.Builder()
                .setNetworkServiceConfig(networkServiceConfig, networkParam)
                .setTimeOut(new VCSPApiTimeOutProcessor())
                .setHttps(new VCSPApiHttpsProcessor())
                .setUrlPairs(new VCSPApiUrlPairsProcessor())
                .setHeader(new VCSPApiHeaderProcessor())
                .setSmartRouter(new VCSPApiSmartRouterProcessor())
                .setBody(new VCSPApiBodyProcessor())
                .setFileBody(new VCSPApiFileBodyProcessor())
                .setRequest(new VCSPApiRequestProcessor())
                .setSendLog(new VCSPApiSendLogProcessor())
                .build();
        // A false result from execute yields null rather than an exception.
        if(processor.execute()){
            return processor.getResponse();
        }else{
            return null;
        }
    }

    /**
     * Rejects null, the empty string, and, after trimming, "{}", "[]", "NO_DATA" and a fixed
     * Chinese no-data message. For example, " [] " is rejected, while "[1]" passes to the parser.
     */
    private static boolean validateMessage(String message) {
        return message != null && !"".equals(message) && !"{}".equals(message.trim()) && !"[]".equals(message.trim()) && !"找不到相关数据".equals(message.trim()) && !"NO_DATA".equals(message.trim());
    }
}
