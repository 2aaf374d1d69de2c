/*
 * Static entry point that starts shared SDK state and hands out network, storage, image,
 * statistics and security service objects. A start call stores the application context and app
 * info in VCSPCommonsConfig, loads key strings through KeyInfoFetcher, asks VcspToken to check or
 * fetch the token, then logs a startup statistics event. Start state lives in static fields
 * guarded by the class lock. Callers learn the token result through Handler messages, either
 * replayed at once or queued until the running check ends. Most getters pass VCSPCommonsConfig's
 * context, which startInner sets.
 */
package com.synerel.vcsp.basesdk.base;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synerel.vcsp.basesdk.base.keyinfo.KeyInfoFetcher;
import com.synerel.vcsp.basesdk.base.servicemanager.IService;
import com.synerel.vcsp.basesdk.base.servicemanager.ServiceManager;
import com.synerel.vcsp.basesdk.base.token.VcspToken;
import com.synerel.vcsp.basesdk.config.network.SdkNetworkServiceConfig;
import com.synerel.vcsp.basesdk.config.security.SecurityServiceConfigProxy;
import com.synerel.vcsp.basesdk.config.statistics.SdkStatisticsServiceConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPIAppInfo;
import com.synerel.vcsp.image.api.VCSPImageService;
import com.synerel.vcsp.network.VCSPDefaultNetworkParam;
import com.synerel.vcsp.network.VCSPNetworkServiceConfig;
import com.synerel.vcsp.network.api.VCSPDefaultNetworkServiceConfig;
import com.synerel.vcsp.network.api.VCSPNetworkService;
import com.synerel.vcsp.security.api.VCSPSecurityBasicService;
import com.synerel.vcsp.security.api.VCSPSecurityServiceConfig;
import com.synerel.vcsp.statistics.api.VCSPStatisticsService;
import com.synerel.vcsp.statistics.logger.VCSPCpProperty;
import com.synerel.vcsp.statistics.logger.VCSPEventStatistics;
import com.synerel.vcsp.storage.api.VCSPStorageService;

public class BaseSDK {

    /**
     * Both are written together under the class lock when the token check ends. globalIsExisting
     * keeps that result so later start calls can replay it without a new check.
     */
    private static boolean isStarted, globalIsExisting;

    /**
     * True while a token check is running; handlers of calls made meanwhile wait in pendingHandlers.
     */
    private static boolean isStarting;

    /**
     * Guarded by the BaseSDK class lock. Start calls that arrive during a check fill it; when the
     * check ends it is copied and cleared once, so each queued entry gets one message.
     */
    private static final List<Handler> pendingHandlers = new ArrayList<>();

    /**
     * 提供各个service的接口能力
     */
    public static void registerService(
            IService service, IService.IImpCallback impCallback) {
        // Delegates to ServiceManager, which keys the service by the interface class it reports;
        // registering the same class again replaces the earlier entry.
        ServiceManager.registerService(service, impCallback);
    }

    /**
     * For a single service this returns the instance built at registration; otherwise it asks the
     * service's getServiceImp on every call.
     */
    public static <T> T getService(IService<T> iService) {
        // Null when the interface was never registered.
        return ServiceManager.getService(iService);
    }

    /** Network 统一入口 -- */

    /**
     * get MAPI request key service
     *
     * @return
     */
    public static VCSPNetworkService getMapiNetworkService() {
        // Creates a new service object on each call, configured with an SdkNetworkServiceConfig
        // built from the stored context.
        return new VCSPNetworkService(
                VCSPCommonsConfig.getContext(),
                new SdkNetworkServiceConfig(VCSPCommonsConfig.getContext()));
    }

    /**
     * get network service
     *
     * @param serviceConfig
     * @return
     */
    public static VCSPNetworkService getNetworkService(VCSPNetworkServiceConfig serviceConfig) {
        // Also creates a fresh instance per call, wrapped around the caller's config.
        return new VCSPNetworkService(VCSPCommonsConfig.getContext(), serviceConfig);
    }

    /**
     * get default network Service config
     *
     * @return
     */
    public static VCSPNetworkServiceConfig getDefaultNetworkServiceConfig() {
        // Builds a new default config with a fresh VCSPDefaultNetworkParam on each call.
        return new VCSPDefaultNetworkServiceConfig(
                VCSPCommonsConfig.getContext(), new VCSPDefaultNetworkParam());
    }

    /** Network 统一入口 -- */

    /**
     * Storage 统一入口 --
     *
     * @return
     */
    public static VCSPStorageService getStorageService() {
        return VCSPStorageService.makeStorageService();
    }

    /** Storage 统一入口 -- */

    /**
     * Image 统一入口 --
     *
     * @return
     */
    public static VCSPImageService getImageService() {
        return new VCSPImageService(VCSPCommonsConfig.getContext());
    }

    /** Image 统一入口 -- */

    /**
     * Statistics 统一入口
     *
     * @return
     */
    public static VCSPStatisticsService getStatisticsService() {
        // Both the service and its config come from getInstance factories given the stored
        // context.
        return VCSPStatisticsService.getInstance(
                VCSPCommonsConfig.getContext(),
                SdkStatisticsServiceConfig.getInstance(VCSPCommonsConfig.getContext()));
    }

    /**
     * SecurityService --> get VcspBasicService
     *
     * @return
     */
    public static VCSPSecurityBasicService getSecurityBasicService() {
        // Uses SecurityServiceConfigProxy's instance; the overload below takes a caller-supplied
        // config instead.
        return VCSPSecurityBasicService.getInstance(SecurityServiceConfigProxy.getInstance());
    }

    /**
     * SecurityService --> get VcspBasicService
     *
     * @param serviceConfig
     * @return
     */
    public static VCSPSecurityBasicService getSecurityBasicService(
            VCSPSecurityServiceConfig serviceConfig) {
        return VCSPSecurityBasicService.getInstance(serviceConfig);
    }

    /**
     * 启动基础SDK的能力
     *
     * @param cxt
     * @param appInfo
     * @return
     */
    public static boolean start(Context cxt, VCSPIAppInfo appInfo, Handler callbackHandler) {
        // Same path as startAuto, but no DID or LVID request follows the token check.
        return startInner(cxt, appInfo, callbackHandler, false);
    }

    /**
     * 启动基础SDK的能力,并且默认初始化安全组件
     *
     * @param cxt
     * @param appInfo
     * @return
     */
    public static boolean startAuto(Context cxt, VCSPIAppInfo appInfo, Handler callbackHandler) {
        // Passes true so that, once the token check ends, DID and LVID are requested for the
        // stored mid before the handler is notified; this happens only when a handler was given.
        return startInner(cxt, appInfo, callbackHandler, true);
    }

    /**
     * Always returns true; the real outcome reaches the caller only as a handler message (what = 1
     * token present, 0 not). isStarted turns true only when the token check completes; a second
     * call made while the first check is still running only waits for that check's result.
     */
    private static synchronized boolean startInner(
            final Context cxt,
            @NonNull VCSPIAppInfo appInfo,
            final Handler callbackHandler,
            final boolean isInitSecurity) {
        // Already started: replay the stored token result. The context and app info passed to this
        // call are not stored.
        if (isStarted) {
            if (callbackHandler != null) {
                callbackHandler.sendEmptyMessage(globalIsExisting ? 1 : 0);
            }
            return true;
        }
        // A check is under way: queue the handler for its result. This call's context, app info
        // and security flag are ignored.
        if (isStarting) {
            if (callbackHandler != null) {
                pendingHandlers.add(callbackHandler);
            }
            return true;
        }
        // Set once and never reset; after the check ends, the isStarted branch above handles every
        // later call first.
        isStarting = true;
        // The application context is stored rather than cxt itself, so an Activity passed in is
        // not held by this static config. The key lookups and getters below read it from here.
        VCSPCommonsConfig.setContext(cxt.getApplicationContext());
        VCSPCommonsConfig.setAppInfo(appInfo);
        // Key strings must be loaded before initToken, because TokenNetworkServiceConfig reads the
        // app key when it is first built.
        initKeyInfo();
        // The callback runs synchronously on this thread when a token is already stored, so start
        // completes before this method returns. Otherwise it runs later on a background thread
        // after a network fetch.
        initToken(
                new VcspToken.ICallback() {
                    @Override
                    public void checkLocalTokenFinished(boolean ret) {
                        List<Handler> waiting;
                        // The class lock is taken again because the callback may run on a
                        // background thread. Handlers are copied out so that messages are sent
                        // without holding the lock.
                        synchronized (BaseSDK.class) {
                            isStarted = true;
                            globalIsExisting = ret;
                            waiting = new ArrayList<>(pendingHandlers);
                            pendingHandlers.clear();
                        }
                        for (Handler handler : waiting) {
                            handler.sendEmptyMessage(ret ? 1 : 0);
                        }
                        // The first caller's handler never enters pendingHandlers, so it is
                        // notified here, after all queued handlers.
                        if (callbackHandler != null) {
                            if (isInitSecurity) {
                                BaseSDK.getSecurityBasicService()
                                        .getDID(cxt, VCSPCommonsConfig.getMid(), null, null);
                                BaseSDK.getSecurityBasicService()
                                        .getLVID(VCSPCommonsConfig.getMid(), null);
                            }
                            callbackHandler.sendEmptyMessage(ret ? 1 : 0);
                        }
                    }
                });
        // Runs as soon as initToken returns, so the event may be logged before a background token
        // fetch has finished.
        sendStartupLog();
        return true;
    }

    /**
     * KeyInfoFetcher returns an empty string when its lookup fails, so these setters may receive
     * empty values.
     */
    private static void initKeyInfo() {
        VCSPCommonsConfig.setAppName(KeyInfoFetcher.getInfo(VCSPCommonsConfig.getContext(),
                "app_name"));
        VCSPCommonsConfig.setAppKey(KeyInfoFetcher.getInfo(VCSPCommonsConfig.getContext(),
                "vcsp_key"));
        VCSPCommonsConfig.setApi_Key(KeyInfoFetcher.getInfo(VCSPCommonsConfig.getContext(),
                "api_key"));
        VCSPCommonsConfig.setSKey(KeyInfoFetcher.getInfo(VCSPCommonsConfig.getContext(),
                "skey"));
    }

    /**
     * Builds one JSON object per name/key pair. For example, the first entry is
     * {"name":"CaptchaService","version":<value VCSPCommonsUtils.getAppMetaDataValue returns for
     * CaptchaServiceVersion>}. The two arrays must keep the same length and matching order.
     */
    private static JsonArray getAllSDKVersion() {
        String[] sdkName = {"CaptchaService", "SecurityService"};
        String[] sdkVersionKey = {"CaptchaServiceVersion", "SecurityServiceVersion"};

        JsonArray sdkVersion = new JsonArray();
        for (int i = 0; i < sdkName.length; i++) {
            JsonObject json = new JsonObject();
            json.addProperty("name", sdkName[i]);
            json.addProperty("version", VCSPCommonsUtils.getAppMetaDataValue(
                    VCSPCommonsConfig.getContext(), sdkVersionKey[i]));
            sdkVersion.add(json);
        }
        return sdkVersion;
    }

    // 发送启动统计
    private static void sendStartupLog() {
        // Start, property and end are issued in that order on one event object, so the properties
        // are attached between its start and its end.
        VCSPStatisticsService statisticsService = getStatisticsService();
        VCSPEventStatistics logStartup = statisticsService.getEventStatistics("m_vcsp_start");
        statisticsService.eventStart(logStartup);

        JsonObject props = new JsonObject();
        props.addProperty("factory", Build.BRAND);
        props.addProperty("model", VCSPCommonsUtils.getModel());
        props.addProperty("os", "android");
        props.addProperty("os_version", VCSPCommonsUtils.getOsVersion());
        props.addProperty("mid", VCSPCommonsConfig.getMid());
        props.addProperty("app_name", VCSPCommonsConfig.getAppName());
        props.addProperty("app_version", VCSPCommonsConfig.getAppVersion());
        // sdk_info is a nested JSON array, not a plain string property.
        props.add("sdk_info", getAllSDKVersion());
        statisticsService.eventProperty(logStartup, new VCSPCpProperty(props));

        statisticsService.eventEnd(logStartup);
    }

    /** Statistics 统一入口 */

    private static void initToken(VcspToken.ICallback callback) {
        // Reads the stored application context, so startInner must set it first.
        VcspToken.checkLocalToken(VCSPCommonsConfig.getContext(), callback);
    }
}
