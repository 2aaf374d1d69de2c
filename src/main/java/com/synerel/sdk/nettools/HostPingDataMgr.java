/*
 * Keeps ping results, each an IP and a rounded response time, for hosts in a concurrent map, plus
 * one result for a fixed public host and the last DNS address found. The constructor starts the
 * NetworkMgr singleton listening, registers this object as a listener, and starts a background
 * refresh. getHostPingData pings on the caller's thread when a host has no result or an incomplete
 * one. When the network connects and at least 10 seconds have passed since the last refresh, the
 * map is cleared and a new refresh runs on the thread pool. A refreshing flag stops two refreshes
 * from overlapping.
 */
package com.synerel.sdk.nettools;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.FWLog;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;

import java.util.concurrent.ConcurrentHashMap;

public class HostPingDataMgr implements NetworkMgr.INetworkListener {
    private final Context mContext;
    /**
     * Maps host name to its latest result. Entries are added by getHostPingData and removed all at
     * once on a qualifying network change.
     */
    private final ConcurrentHashMap<String, PingResult> mMap = new ConcurrentHashMap<String, PingResult>();
    private volatile String mDns = null;
    private final PingResult mBaidu = new PingResult();
    /**
     * Starts at 0, so the first connected event always passes the interval check because current
     * minus 0 is far above 10000 ms.
     */
    private long mLastRefreshTime = 0;
    private static final int REFRESH_INTERVAL = 1000 * 10;
    private final NetworkMgr mNetworkMgr;
    /**
     * Set before a refresh task is queued and cleared at the end of that task. A refresh requested
     * meanwhile is dropped, not queued.
     */
    private volatile boolean mRefreshing = false;

    public HostPingDataMgr(Context context) {
        mContext = context.getApplicationContext();
        mNetworkMgr = NetworkMgr.getInstance(context);
        mNetworkMgr.startListen();
        mNetworkMgr.addNetworkListener(this);
        refreshPingData();
    }

    public boolean isHostExists(String host) {
        return mMap.containsKey(host);
    }

    public PingResult getHostPingData(String host) {
        // A missing entry and an entry lacking either its IP or its time are both treated as
        // needing a new ping.
        PingResult result = mMap.get(host);
        if(result == null || result.illegalData()) {
            synchronized (mMap) {
                result = new PingResult();
                // The stored entry is replaced by an empty result before pinging, so other threads
                // reading this host meanwhile see empty fields until ping fills them.
                mMap.put(host, result);
            }
            // Runs on the calling thread, so this call lasts as long as the ping does.
            ping(host, result);
        }
        return result;
    }

    public static class PingResult {
        volatile String ResponseTime;
        volatile String Ip;

        public String getResponseTime() {
            return ResponseTime;
        }

        public synchronized void setResponseTime(String responseTime) {
            ResponseTime = responseTime;
        }

        public String getIp() {
            return Ip;
        }

        public synchronized void setIp(String ip) {
            Ip = ip;
        }

        /**
         * True until both the IP and the response time hold non-empty text.
         */
        public boolean illegalData() {
            return TextUtils.isEmpty(Ip) || TextUtils.isEmpty(ResponseTime);
        }
    }

    public PingResult getBaiduPingData() {
        return mBaidu;
    }
    public String getDns() {
        return mDns;
    }
    private synchronized void setDns(String dns) {
        mDns = dns;
    }

    private int parseSpeed(String responseTime) {
        if (!TextUtils.isEmpty(responseTime)) {
            try {
                // Rounds to the nearest integer, for example "12.6" becomes 13. Empty or
                // unparsable text yields 0, with parse failures logged.
                return Math.round(Float.parseFloat(responseTime));
            } catch (Exception e) {
                FWLog.error("parseSpeed", e);
            }
        }

        return 0;
    }

    private void ping(String host, PingResult result) {
        FWLog.info("ping:" + host);
        String[] response = PingUtil.ping(host);
        if (response != null && response.length > 0 && result != null) {
            // The first element of the ping output is stored as the IP and the second as a time
            // string, which is rounded to an integer string such as "13".
            result.setIp(response[0]);
            result.setResponseTime(String.valueOf(parseSpeed(response[1])));
        }
    }

    private synchronized void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }
    private synchronized boolean isRefreshing() {
        return mRefreshing;
    }

    private void refreshPingData() {
        if(isRefreshing()) {
            return;
        }

        setRefreshing(true);
        FWLog.info("refreshPingData");
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                String dns = PingUtil.getDnsIp();
                if(!TextUtils.isEmpty(dns)) {
                    setDns(dns);
                }

                ping("www.baidu.com", mBaidu);
                // When this runs right after onNetworkChanged has cleared the map, only hosts
                // added since the clear are pinged here.
                for(String key : mMap.keySet()) {
                    ping(key, mMap.get(key));
                }
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onNetworkChanged(boolean isNetworkConnected, NetworkInfo networkInfo) {
        if(isNetworkConnected) {
            long current = System.currentTimeMillis();
            // For example, a connect event 4000 ms after the last accepted one is ignored. One
            // 12000 ms after it clears the map and refreshes.
            if(current - mLastRefreshTime >= REFRESH_INTERVAL) {
                mLastRefreshTime = current;
                synchronized (mMap) {
                    if(mMap != null) {
                        mMap.clear();
                    }
                }
                refreshPingData();
            }
        }
        FWLog.info("onNetworkChanged:isConnected=" + isNetworkConnected);
    }

}
