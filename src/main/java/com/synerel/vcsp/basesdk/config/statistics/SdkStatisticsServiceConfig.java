/*
 * Singleton statistics config that registers itself as its own ISendConfig and sends each
 * statistics log GET or POST through one VCSPNetworkService built on the application context; any
 * exception is logged and returned as null.
 */
package com.synerel.vcsp.basesdk.config.statistics;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.api.VCSPNetworkService;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * The base SDK's statistics settings: logs go out through the SDK's default network service
 * (answers of any 2xx status count); a failed send gives null.
 */
public class SdkStatisticsServiceConfig extends VCSPStatisticsServiceConfig implements VCSPStatisticsServiceConfig.ISendConfig {

    private static SdkStatisticsServiceConfig instance;
    private final VCSPNetworkService networkService;

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore the
     * context they pass.
     */
    public static synchronized SdkStatisticsServiceConfig getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so an Activity passed in
            // is not held by the singleton.
            instance = new SdkStatisticsServiceConfig(context.getApplicationContext());
        }
        return instance;
    }

    private SdkStatisticsServiceConfig(Context context) {
        super(context);
        networkService = new VCSPNetworkService(context);
        // Sets the inherited iSendConfig to this object, so sends are routed to the two methods
        // below.
        iSendConfig = this;
    }

    @Override
    public String doGetStatisticsLog(String url, Map<String, String> headers, int zip) {
        // The zip flag plays no part in GET requests.
        try {
            VCSPNetworkParam param = new VCSPNetworkParam.Builder().url(url).headers(headers).build();
            return networkService.doGet(param);
        } catch (Exception e) {
            VCSPMyLog.error(SdkStatisticsServiceConfig.class, "statistics get failed", e);
            return null;
        }
    }

    @Override
    public String doPostStatisticsLog(String url, TreeMap<String, String> data, Map<String, String> headers, int zip) {
        try {
            VCSPNetworkParam param = new VCSPNetworkParam.Builder().url(url).headers(headers)
                    .bodyDataMap(data).isZipBodyDataMap(zip == 1).build();
            return networkService.doPost(param);
        } catch (Exception e) {
            VCSPMyLog.error(SdkStatisticsServiceConfig.class, "statistics post failed", e);
            return null;
        }
    }
}
