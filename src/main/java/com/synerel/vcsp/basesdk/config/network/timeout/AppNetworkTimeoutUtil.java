/*
 * Works out request timeouts in seconds for a timeout type and the current network, and returns
 * them to callers in milliseconds. A per-type value is cached in a static SparseIntArray while the
 * network type stays the same. Any change of network type clears every cached type before
 * recomputing. Values come from a TimeoutModelVCSP when one is found, otherwise from fixed
 * defaults by type and network. A final guard turns results of 1 second or less into 10 seconds.
 */
package com.synerel.vcsp.basesdk.config.network.timeout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import com.synerel.vcsp.common.model.VCSPKeepProguardModel;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPNetworkHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取接口超时时间
 *
 */
public class AppNetworkTimeoutUtil {
    /**
     * All three defaults are in seconds.
     */
    private static final int DEFAULT_API_3G2G_TIMEOUT = 30;
    private static final int DEFAULT_API_TIMEOUT = 10;
    private static final int DEFAULT_H5_TIMEOUT = 20;
    public static final int TIMEOUT_TYPE_H5 = 1;
    public static final int TIMEOUT_TYPE_API = 2;
    /**
     * TIMEOUT_TYPE_VIPSTATIC has no case of its own in getDefaultTimeoutByType and falls to the
     * 30-second default.
     */
    public static final int TIMEOUT_TYPE_VIPSTATIC = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface TIMEOUT_TYPE {
    }

    // 上一次的网络类型，用来判断网络有没有切换
    private static int mLastNetType = -99;
    /*
     * 按超时类型缓存的超时时间
     */
    private static final SparseIntArray mCacheValue = new SparseIntArray(2);

    /**
     * 取出当前配置的超时时间，单位为毫秒
     */
    public static int getTimeoutTime(Context context, @TIMEOUT_TYPE int type) {
        // Example: an API request on 3G resolves to 30 seconds and returns 30000.
        return getTimeoutTimeInner(context, type) * 1000;
    }

    /**
     * 取出当前配置的超时时间，单位为秒
     */
    private static int getTimeoutTimeInner(Context context, @TIMEOUT_TYPE int type) {
        int timeout;
        // This static state is shared by every caller and type. Reading the network type on each
        // call is what lets a network switch invalidate the cache.
        int netType = VCSPNetworkHelper.getNetworkType(context);
        if (mLastNetType == netType) {
            // 当为同一网络时，取缓存值
            timeout = mCacheValue.get(type, -1);
        } else {
            timeout = -1;
            // 网络切换后，其他类型的缓存值已失效
            mCacheValue.clear();
        }
        if (timeout == -1) {
            TimeoutModelVCSP timeoutModel = getTimeoutModelByType(type);
            timeout = getTimeoutByNetType(netType, type, timeoutModel);
            mCacheValue.put(type, timeout);
        }
        // 存储上次网络
        mLastNetType = netType;
        // The guard is applied after caching, so the cache keeps the raw value. A stored 0 or 1 is
        // mapped to 10 again on every call.
        timeout = timeout <= 1 ? DEFAULT_API_TIMEOUT : timeout;
        VCSPMyLog.debug(AppNetworkTimeoutUtil.class, type + " net: " + netType + " timeout set = " + timeout + "s");

        return timeout;
    }

    private static int getTimeoutByNetType(int netType, int type, TimeoutModelVCSP timeoutModel) {
        // A null model skips the switch. So does a network type other than Wi-Fi, 2G, 3G, 4G or
        // 5G. In those cases the defaults by type decide the value.
        if (timeoutModel != null) {
            switch (netType) {
                case VCSPNetworkHelper.NETWORK_TYPE_WIFI:// wifi网络
                    return timeoutModel.getWifi();
                case VCSPNetworkHelper.NETWORK_TYPE_2G:
                case VCSPNetworkHelper.NETWORK_TYPE_3G:
                    // 3g/2g网络
                    return timeoutModel.getG3g2();
                case VCSPNetworkHelper.NETWORK_TYPE_4G:
                case VCSPNetworkHelper.NETWORK_TYPE_5G:
                    return timeoutModel.getG4();
                default:
                    break;
            }
        }
        return getDefaultTimeoutByType(type, netType);
    }

    /**
     * 根据超时类型和网络类型获取默认超时时间（h5 -> 20s  接口在2g/3g -> 30s  接口在其他网络 -> 10s  其他类型 -> 30s）
     *
     * @param type    类型
     * @param netType 网络类型
     * @return 超时时间（单位：秒）
     */
    private static int getDefaultTimeoutByType(int type, int netType) {
        // H5 gets 20 seconds on any network. API gets 30 seconds on 2G or 3G and 10 seconds
        // otherwise, including unknown network types. Every other type gets 30 seconds.
        switch (type) {
            case TIMEOUT_TYPE_H5:
                return DEFAULT_H5_TIMEOUT;
            case TIMEOUT_TYPE_API:
                switch (netType) {
                    case VCSPNetworkHelper.NETWORK_TYPE_WIFI:
                    case VCSPNetworkHelper.NETWORK_TYPE_4G:
                    case VCSPNetworkHelper.NETWORK_TYPE_5G:
                        return DEFAULT_API_TIMEOUT;
                    case VCSPNetworkHelper.NETWORK_TYPE_2G:
                    case VCSPNetworkHelper.NETWORK_TYPE_3G:
                        return DEFAULT_API_3G2G_TIMEOUT;
                    default:
                        return DEFAULT_API_TIMEOUT;
                }
            default:
                return DEFAULT_API_3G2G_TIMEOUT;
        }
    }

    private static TimeoutModelVCSP getTimeoutModelByType(@TIMEOUT_TYPE int type) {
        return null;
    }

    /**
     * Holds per-network timeouts in seconds: g3g2 for 2G and 3G, g4 for 4G and 5G, and wifi for
     * Wi-Fi.
     */
    public static class TimeoutModelVCSP extends VCSPKeepProguardModel implements Parcelable {
        private int g3g2;
        private int g4;
        private int wifi;

        public int getG3g2() {
            return g3g2;
        }

        public int getG4() {
            return g4;
        }

        public int getWifi() {
            return wifi;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order g3g2, g4, wifi must match the read order in the Parcel constructor.
            // Otherwise the fields are restored into the wrong slots.
            dest.writeInt(this.g3g2);
            dest.writeInt(this.g4);
            dest.writeInt(this.wifi);
        }

        public TimeoutModelVCSP() {
        }

        protected TimeoutModelVCSP(Parcel in) {
            this.g3g2 = in.readInt();
            this.g4 = in.readInt();
            this.wifi = in.readInt();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Parcelable.Creator<TimeoutModelVCSP> CREATOR = new Parcelable.Creator<TimeoutModelVCSP>() {
            @Override
            public TimeoutModelVCSP createFromParcel(Parcel source) {
                return new TimeoutModelVCSP(source);
            }

            @Override
            public TimeoutModelVCSP[] newArray(int size) {
                return new TimeoutModelVCSP[size];
            }
        };
    }
}
