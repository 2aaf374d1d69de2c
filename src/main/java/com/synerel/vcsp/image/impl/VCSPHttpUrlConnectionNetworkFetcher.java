/*
 * Fetches network images for the Fresco pipeline on a fixed pool of threads, loading each URL
 * through a network plugin created by class name and reporting failed attempts to the request
 * config's event hook. fetch queues fetchSyncCustom on the pool and links Fresco cancellation to
 * the queued task. fetchSyncCustom rewrites the URL through the config, then loops: each attempt
 * builds a fresh plugin, hands a 200 stream to the callback, and asks the config's retryRule for
 * the next URL until an attempt succeeds or retryRule returns null. The config and plugin name are
 * static, set by init and shared by every instance.
 */
package com.synerel.vcsp.image.impl;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.synerel.basesdk.image.impl.VCSPCpFetchState;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.image.api.VCSPIImageNetworkPlugin;
import com.synerel.vcsp.image.api.VCSPIImageRequestConfig;
import com.synerel.vcsp.image.utils.factory.VCSPImageUrlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Network fetcher that loads images through a configurable network plugin and retries as the request config decides.
 */
public class VCSPHttpUrlConnectionNetworkFetcher extends BaseNetworkFetcher<VCSPCpFetchState> {

    /**
     * Runs fetchSyncCustom; the no-argument constructor sizes it at three threads, so at most
     * three downloads run at once per fetcher.
     */
    private final ExecutorService mExecutorService;

    /**
     * Shared by all fetchers; supplies headers, whitelist, URL rewriting, retry decisions and the
     * event sink. fetchSyncCustom asks it for headers on every attempt, so init is expected to run
     * before the first fetch.
     */
    private static VCSPIImageRequestConfig mRequestStrategy;

    /**
     * Class name handed to VCSPCommonsUtils.createPluginInstance; the result is cast to
     * VCSPIImageNetworkPlugin, so the named class must implement it.
     */
    private static String mImageNetworkPluginName;

    /**
     * Overwrites both static settings for every instance, including fetches already looping, which
     * read them again on each attempt.
     */
    public static void init(VCSPIImageRequestConfig requestConfig, String imageNetworkPluginName) {
        mRequestStrategy = requestConfig;
        mImageNetworkPluginName = imageNetworkPluginName;
    }

    private static final int NUM_NETWORK_THREADS = 3;

    public VCSPHttpUrlConnectionNetworkFetcher() {
        this(Executors.newFixedThreadPool(NUM_NETWORK_THREADS));
    }

    /**
     * Lets code in this package supply its own executor instead of the three-thread pool.
     */
    VCSPHttpUrlConnectionNetworkFetcher(ExecutorService executorService) {
        mExecutorService = executorService;
    }

    /**
     * Each request gets its own VCSPCpFetchState, which later carries the content length and the
     * HTTP timing record read when a failed attempt is reported.
     */
    @Override
    public VCSPCpFetchState createFetchState(
            Consumer<EncodedImage> consumer,
            ProducerContext context) {
        return new VCSPCpFetchState(consumer, context);
    }

    @Override
    public void onFetchCompletion(VCSPCpFetchState fetchState, int byteSize) {
        super.onFetchCompletion(fetchState, byteSize);
        // Kept on the fetch's own state: fetchSyncCustom reads it right after callback.onResponse
        // to decide whether a 200 response delivered any data.
        fetchState.setContentLength(byteSize);
    }

    @Override
    public void fetch(final VCSPCpFetchState fetchState, final NetworkFetcher.Callback callback) {

        // The download runs off the calling thread; the Future is kept so a cancellation request
        // can withdraw it.
        final Future<?> future = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                fetchSyncCustom(fetchState, callback);
            }
        });
        fetchState.getContext().addCallbacks(
                new BaseProducerContextCallbacks() {
                    @Override
                    public void onCancellationRequested() {
                        // cancel(false) never interrupts a thread already inside fetchSyncCustom;
                        // onCancellation is sent only when cancel reports success.
                        if (future.cancel(false)) {
                            if (VCSPCommonsConfig.isDebug()) {
                                VCSPMyLog.info(VCSPHttpUrlConnectionNetworkFetcher.class, "onCancellationRequested ---------------- ");
                            }
                            callback.onCancellation();
                        }
                    }
                });
    }

    void fetchSyncCustom(final VCSPCpFetchState fetchState, final NetworkFetcher.Callback callback) {
        String requestUrl = getImageHttpsUrl(fetchState.getUri().toString());
        if (VCSPCommonsConfig.isDebug()) {
            VCSPMyLog.info(VCSPHttpUrlConnectionNetworkFetcher.class, "uriString  = " + requestUrl);
        }
        // The host of the first url is sent with every retry
        String requestHost = VCSPImageUrlUtil.getHost(requestUrl);
        URL url;
        VCSPIImageNetworkPlugin networkPlugin = null;
        int responseCode;
        Exception occurException;
        boolean success;
        // Attempt state is reset at the top of each pass so a retry never sees the previous
        // attempt's code, exception, success flag or content length; the length is zeroed because
        // only onFetchCompletion sets it.
        do {
            responseCode = -1;
            occurException = null;
            success = false;
            fetchState.setContentLength(0);
            InputStream inputStream = null;
            try {
                url = new URL(requestUrl);
                Map<String, String> customerHeaders = mRequestStrategy.getCustomerHeaders();
                if (customerHeaders == null) {
                    customerHeaders = new HashMap<>();
                }
                // Both header names carry the same host value, added to whatever map the config
                // returned, or to a new empty one.
                customerHeaders.put("X-VIP-Host", requestHost);
                customerHeaders.put("Host", requestHost);
                // A new plugin instance per attempt; the finally block disconnects it whether the
                // attempt succeeds or throws.
                networkPlugin = (VCSPIImageNetworkPlugin) VCSPCommonsUtils.createPluginInstance(mImageNetworkPluginName);
                networkPlugin.setWhiteListDomain(mRequestStrategy.getWhiteListDomain());
                networkPlugin.init(url, customerHeaders);
                responseCode = networkPlugin.getHttpRespondCode();
                if (responseCode == 200) {
                    inputStream = networkPlugin.getHttpInputStream();
                    // Length -1 tells Fresco the size is unknown; a read that completes ends in
                    // onFetchCompletion, which sets the content length checked next.
                    callback.onResponse(inputStream, -1);
                    if (fetchState.getContentLength() <= 0) {
                        // A 200 that delivered no bytes is recorded under a different code, so the
                        // report below passes false for 200 and retryRule sees a non-200 code,
                        // while the exception message still shows the plugin's own code.
                        responseCode = -666;
                    } else {
                        success = true;
                    }
                }
                if (!success) {
                    occurException = new Exception("ResponseCode=" + networkPlugin.getHttpRespondCode());
                }
            } catch (Exception e) {
                occurException = e;
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (networkPlugin != null) {
                    networkPlugin.disconnect();
                }
            }
            // Successful attempts leave the loop here, so only failed attempts reach the report
            // below.
            if (success) {
                break;
            }
            String responseMsg = null;
            if (occurException != null) {
                responseMsg = occurException.getMessage();
            }
            if (mRequestStrategy != null) {
                // The first argument is true only when a 200 code was read but a later step threw;
                // the timing values come from the fetch state's record.
                mRequestStrategy.getCpEvent().onSubmitCp(responseCode == 200, requestUrl, responseCode, responseMsg, fetchState.httpStepTimeRecord.getRequestStartTime(),
                        fetchState.httpStepTimeRecord.getResponseStartTime(), fetchState.httpStepTimeRecord.getResponseEndTime(), fetchState.httpStepTimeRecord.getContentLength());
            }
            if (mRequestStrategy == null) {
                break;
            }
            // 返回新的路径，则进行重试
            requestUrl = mRequestStrategy.retryRule(requestUrl, responseCode, (int) fetchState.getContentLength());
        } while (requestUrl != null);
        // After the retries run out, only the last attempt's exception is passed to onFailure.
        if (!success && callback != null) {
            if (VCSPCommonsConfig.isDebug()) {
                VCSPMyLog.info(VCSPHttpUrlConnectionNetworkFetcher.class, "callback.onFailure = " + responseCode + " | " + requestUrl);
            }
            callback.onFailure(occurException);
        }
    }

    /**
     * Rewrites the URL through the config before the first attempt; with no config, or if the
     * rewrite throws, the URL is used unchanged.
     */
    private String getImageHttpsUrl(String url) {
        try {
            return mRequestStrategy != null ? mRequestStrategy.transformRequestImgUrl(url) : url;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
}
