/*
 * Reports device connectivity in several forms and reads interface traffic counters. getNetWork
 * and isWifi classify the active connection through ConnectivityManager, using isFastMobileNetwork
 * to split mobile links into the 2G and 3G codes. getNetWorkType instead returns string labels
 * based on whether Wi-Fi is switched on and on the radio type. getMobileTraffic first asks
 * getUpInterface for an interface name by running netcfg, then runs cat on /proc/net/dev and uses
 * parseInfo to pull one counter from that interface's row. Some methods take a Context and others
 * read the application context from BaseApplication.
 */
package com.synerel.sdk.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtils {

    /**
     * Selectors passed to getMobileTraffic; each picks one counter column from a /proc/net/dev
     * row, at token index 1, 2, 9 or 10.
     */
    private static final int RECEIVE_BYTES    = 0;
    private static final int RECEIVE_PACKETS  = 1;
    private static final int TRANSMIT_BYTES   = 2;
    private static final int TRANSMIT_PACKETS = 3;

    /**
     * Substring that getUpInterface looks for in each netcfg line to pick an interface that is up.
     */
    private static final String LABEL_LINE_UP = "UP";

    /**
     * Shell commands run through Runtime.exec; the first prints per-interface counters, the second
     * lists interfaces with their states.
     */
    private static final String CAT_NET_DEV   = "cat /proc/net/dev";
    private static final String NETCFG        = "netcfg";

    /**
     * 网络类型：无效
     */
    public static final int NETWORKTYPE_INVALID = 0;
    /**
     * 网络类型：2G
     */
    public static final int NETWORKTYPE_2G = 2;
    /**
     * 网络类型：3G(包括4G)
     */
    public static final int NETWORKTYPE_3G = 3;
    /**
     * 网络类型：WiFi
     */
    public static final int NETWORKTYPE_WIFI = 4;
    
    /**
     * Labels returned by getNetWorkType and compared by convertNetworkType; they are public and
     * not final, so reassigning one changes what both sides see.
     */
    public static String NETWORT_2G = "2g";
    
    public static String NETWORT_3G = "3g";
    
    public static String NETWORT_4G = "4g";
    
    public static String NETWORT_WIFI = "wifi";

    /**
     * Splits the trimmed text and accepts it only when it yields exactly count tokens, otherwise
     * returns null; callers collapse runs of whitespace first so a single space splits cleanly.
     */
    private static String[] parseInfo(String trim, String separator, int count) {
        String[] infos = trim.trim().split(separator);
        if (infos.length != count) {
            return null;
        }
        return infos;
    }

    /**
     * Reads one counter for the interface chosen by getUpInterface, returning 0 when no row
     * matches, the row doesn't split into 17 tokens, or any command or parse step throws.
     */
    private static long getMobileTraffic(int type) {
        Runtime run = null;

        Process proc = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            run = Runtime.getRuntime();
            // The interface name is resolved before the counters are read; it stays lo when netcfg
            // yields nothing usable.
            String lineUp = getUpInterface(run);
            proc = run.exec(CAT_NET_DEV);
            is = proc.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Substring match, so the first row containing the name is used; with name wlan0,
                // a row starting wlan0: matches.
                if (line.contains(lineUp)) {
                    line = line.replaceAll("\\s+", " ");
                    // A row is expected as the label plus 16 counters, 8 receive then 8 transmit,
                    // so receive bytes and packets sit at 1 and 2 and transmit bytes and packets
                    // at 9 and 10.
                    String[] result = parseInfo(line, " ", 17);
                    switch (type) {
                        case RECEIVE_BYTES:
                            return result != null ? Long.valueOf(result[1]) : 0;
                        case RECEIVE_PACKETS:
                            return result != null ? Long.valueOf(result[2]) : 0;
                        case TRANSMIT_BYTES:
                            return result != null ? Long.valueOf(result[9]) : 0;
                        case TRANSMIT_PACKETS:
                            return result != null ? Long.valueOf(result[10]) : 0;
                    }
                    // Only the first matching row is examined; an unknown type breaks out here and
                    // reaches the final return of 0.
                    break;
                }
            }
        } catch (Exception ex) {
            return 0;
        } finally {
            // Reader, stream and child process are released on every path, including the returns
            // from inside the loop.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (proc != null) {
                proc.destroy();
            }

        }
        return 0;
    }

    /**
     * Runs netcfg and returns the first token of the last line that contains UP, doesn't contain
     * the name chosen so far, and splits into exactly 5 tokens; the starting choice is lo.
     */
    public static String getUpInterface(Runtime run) {
        String lineUp = "lo";

        try {
            Process proc = run.exec(NETCFG);
            InputStream is = proc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // The exclusion uses the current choice, so once eth0 is picked, later lines
                // naming eth0 are skipped while other up lines can still replace it.
                if (line.contains(LABEL_LINE_UP) && !line.contains(lineUp)) {
                    line = line.replaceAll("\\s+", " ");
                    String[] result = parseInfo(line, " ", 5);
                    if (result != null) {
                        lineUp = result[0];
                    }
                }
            }
            is.close();
            proc.destroy();
        } catch (Exception ex) {
            // fall back to the last interface found
        }
        // On an exception, the name picked before the failure, or lo, is returned.
        return lineUp;
    }

    /**
     * Received byte count of the up interface, or 0 when it can't be read.
     */
    public static long getMobileRxBytes() {
        return getMobileTraffic(RECEIVE_BYTES);
    }

    /**
     * Gets the current network type.
     * 
     * @return The type of 2G, 3G(4G is included) or WiFi.
     */
    public static int getNetWork(Context context) {
        // Stays invalid when there is no active network or it isn't connected.
        int netWorkType = NETWORKTYPE_INVALID;
        final ConnectivityManager conMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo active = conMan.getActiveNetworkInfo();
        if (active != null && active.isConnected()) {
            String type = active.getTypeName();
            if (type.equalsIgnoreCase("WIFI")) {
                netWorkType = NETWORKTYPE_WIFI;
            } else if (type.equalsIgnoreCase("MOBILE")) {
                // A mobile link counts as 2G when a non-empty default proxy host is set or the
                // radio type is slow; only a fast type with no proxy gives the 3G code, which also
                // covers LTE.
                if (!TextUtils.isEmpty(Proxy.getDefaultHost()) || !isFastMobileNetwork(context)) {
                    // cmwap接入点或2G网络
                    netWorkType = NETWORKTYPE_2G;
                } else {
                    // 3G网络
                    netWorkType = NETWORKTYPE_3G;
                }
            } else {
                // other connected types are treated like WiFi
                netWorkType = NETWORKTYPE_WIFI;
            }
        }
        return netWorkType;
    }

    /**
     * Maps the radio type to fast (EVDO 0/A/B, the HSPA family, UMTS, EHRPD, LTE) or slow (GPRS,
     * EDGE, CDMA, 1xRTT, iDEN); any type not listed, such as unknown, counts as slow.
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses the application context and checks whether Wi-Fi is switched on, not whether it is
     * connected; only when it is off does the radio type decide the label.
     */
    public static String getNetWorkType() {
        String netType = NETWORT_3G; //默认用3g
        WifiManager wifiManager = (WifiManager) BaseApplication.getAppContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            netType = NETWORT_WIFI;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                int type = telephonyManager.getNetworkType();
                // Types not listed keep the 3g default, as does a missing TelephonyManager.
                switch (type) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN: //2g
                        netType = NETWORT_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE: //4g
                        netType = NETWORT_4G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA: //3g
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = NETWORT_3G;
                        break;
                }
            }
        }
        return netType;
    }
    
    /**
     * The context argument is not stored; every other member is static.
     */
    public NetworkUtils(Context context) {}

    /**
     * True when an active network exists and reports itself available; a null context or null
     * service gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return false;
        }

        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isAvailable();
    }

    /**
     * Compares only the active network's type with TYPE_MOBILE; no active network gives false,
     * while a null context throws.
     */
    public static boolean isMobileNetwork(Context context) throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Every branch, including null and unrecognized labels, returns "0".
     */
    public static String convertNetworkType(String netWorkType) {
        if (null != netWorkType) {
            if (netWorkType.equals(NETWORT_2G)) {
                return "0";
            } else if (netWorkType.equals(NETWORT_3G)) {
                return "0";
            }else if(netWorkType.equals(NETWORT_WIFI)){
                return "0";
            }
        } 
        return "0";
    }
    
    /**
     * Goes through getNetWork, so any connected type other than mobile also counts as Wi-Fi.
     */
    public static boolean isWifi() {
        return (NETWORKTYPE_WIFI == getNetWork(BaseApplication.getAppContext()));
    }
    
    /**
     * Tests for a non-null default proxy host, whereas getNetWork requires a non-empty one, so an
     * empty host counts here but not there.
     */
    public static boolean isWap() {
        return (null != Proxy.getDefaultHost());
    }

}
