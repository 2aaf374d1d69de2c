/*
 * Caches one traceroute result per host, serialised as JSON. A lookup for an uncached host runs
 * the traceroute synchronously on the calling thread, turns its hops into a TracerouteAPI object
 * and stores the JSON only when at least one hop with a positive number was produced. The instance
 * listens for network changes from creation onward, and when the network becomes alive it clears
 * the whole cache, at most once per 10 seconds, so later lookups trace again.
 */
package com.synerel.sdk.netdiagno;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.FWLog;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.nettools.NetworkMgr;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Traceroute结果的缓存管理类
 *
 */
public class TracerouteMgr implements NetworkMgr.INetworkListener {

    /**
     * Maps host to JSON text. A host whose trace produced no usable hops is never stored, so each
     * later lookup retries it.
     */
    private final ConcurrentHashMap<String, String> mMap = new ConcurrentHashMap<String, String>();

    private final NetworkMgr mNetworkMgr;
    private final Context mContext;

    /**
     * Starting at 0 makes the first alive event always clear the cache.
     */
    private long mLastRefreshTime = 0;// 最后一次清空缓存的时间
    private volatile boolean mRefreshing = false;// 是否正在刷新缓存

    private static final int REFRESH_INTERVAL = 10000;// 刷新时间间隔（毫秒）

    private static final String PARENTHESE_OPEN_PING = "(";
    private static final String PARENTHESE_CLOSE_PING = ")";

    public TracerouteMgr(Context context) {

        // Holds the application context rather than the one passed in, so this long-lived listener
        // keeps no reference to a shorter-lived component.
        mContext = context.getApplicationContext();
        mNetworkMgr = NetworkMgr.getInstance(context);

        mNetworkMgr.startListen();
        mNetworkMgr.addNetworkListener(this);
    }

    private synchronized void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    private synchronized boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isHostExists(String host) {
        return mMap.containsKey(host);
    }

    /**
     * 获取最后一次traceroute结果
     *
     * @param host host
     * @return traceroute结果
     */
    public String getTracerouteData(String host) {
        // On a miss the caller blocks for the whole traceroute, and gets null if it produced
        // nothing storable. Two concurrent misses for the same host can both run a trace.
        if (!isHostExists(host)) {
            traceroute(host);
        }
        return mMap.get(host);
    }

    private void traceroute(String host) {


        LDNetTraceRoute traceroute = new LDNetTraceRoute(mContext);

        traceroute.startTraceRoute(host);

        ArrayList<TracerouteResult> list = traceroute.getResults();


        if (list != null && list.size() > 0) {


            TracerouteAPI tracerouteAPI = new TracerouteAPI();
            tracerouteAPI.routes = new ArrayList<Route>();
            for (TracerouteResult result : list) {


                if (result.hop == 1 && !TextUtils.isEmpty(result.hostName)) {
                    int start = result.hostName.indexOf(PARENTHESE_OPEN_PING);
                    int end = result.hostName.indexOf(PARENTHESE_CLOSE_PING);
                    if (start > 0 && start < end) {
                        tracerouteAPI.host = result.hostName.substring(0, start);
                        tracerouteAPI.dst_ip = result.hostName
                                .substring(start + 1, end);
                    } else {
                        tracerouteAPI.host = result.hostName;
                        tracerouteAPI.dst_ip = result.hostName;
                    }
                }

                // Rows with hop 0 or below are dropped from the route list.
                if (result.hop > 0) {


                    Route route = new Route();
                    route.hop = result.hop;

                    if (!TextUtils.isEmpty(result.ip)) {
                        route.ip = result.ip;
                    } else {
                        route.ip = "";
                    }

                    // The single measured time is copied into all three time slots; missing values
                    // become empty strings rather than nulls.
                    if (!TextUtils.isEmpty(result.ms)) {
                        route.time1 = result.ms;
                        route.time2 = result.ms;
                        route.time3 = result.ms;
                    } else {
                        route.time1 = "";
                        route.time2 = "";
                        route.time3 = "";
                    }

                    tracerouteAPI.routes.add(route);
                }
            }

            // Locks on the map so a network-change clear, which takes the same lock, cannot
            // interleave with this check-then-store.
            synchronized (mMap) {
                if (tracerouteAPI.routes != null && !tracerouteAPI.routes.isEmpty()) {
                    try{
                        String tracerouteResult=JsonUtils.parseObj2Json(tracerouteAPI);
                        // Another thread may have stored this host during the trace, so an
                        // existing entry is replaced instead of added.
                        if (isHostExists(host)) {
                            mMap.replace(host, tracerouteResult);
                        } else {
                            mMap.put(host, tracerouteResult);

                        }
                    }catch(Exception e){
                        // On a serialisation error nothing is stored for the host.
                        FWLog.error("tracerouteAPI to json fail", e);
                    }
                }
            }

        }


    }

    @Override
    public void onNetworkChanged(boolean alive, NetworkInfo info) {
        // Disconnect events change nothing; only a transition to alive can clear the cache.
        if (alive) {
            long curtime = System.currentTimeMillis();
            // With a clear at time T, alive events before T + 10000 ms leave the cache intact, and
            // the first one at or after that clears it and becomes the new T.
            if ((curtime - mLastRefreshTime) >= REFRESH_INTERVAL) {
                mLastRefreshTime = curtime;
                synchronized (mMap) {
                    if (mMap != null) {
                        mMap.clear();
                    }
                }
            }
        }

    }
}
