/*
 * Resolves request timeouts for three kinds of traffic (H5, API and vipstatic), picking a value
 * from the current network type and an optional configuration set at runtime. getTimeoutTime calls
 * getTimeoutTimeInner, which works in seconds. That method reads a per-kind cache that is valid
 * only while the network type matches the previous lookup. On a cache miss it takes the configured
 * sub-model for the kind, reads its column for the current network, and falls back to built-in
 * defaults. setDynamicTimeout swaps the configuration and resets the cache, and all of this state
 * lives in static fields shared by every caller.
 */
package com.synerel.vcsp.plugin.network;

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
 * App网络超时工具类 h5默认20s 接口默认10s(2G/3G为30s) vipstatic默认30s
 */

public class VCSPAppNetworkTimeoutUtil {

    /**
     * Built-in defaults, all in seconds: API traffic on fast networks, H5 on any network, and API
     * on 2G/3G (this last value also serves vipstatic and unknown kinds).
     */
    private static final int DEFAULT_API_TIMEOUT = 10;
    private static final int DEFAULT_H5_TIMEOUT = 20;
    private static final int DEFAULT_API_3G2G_TIMEOUT = 30;
    /**
     * Maps a TIMEOUT_TYPE_ constant to its resolved seconds for the network type held in
     * mLastNetType, and is emptied whenever that network type changes.
     */
    private static final SparseIntArray mCacheValue = new SparseIntArray(2);
    /**
     * Starts at a value expected to differ from any network type, so the first lookup clears the
     * cache and recomputes.
     */
    private static int mLastNetType = -99;
    /**
     * Stays null until a non-null model is passed to setDynamicTimeout, and while it is null every
     * kind resolves to the defaults.
     */
    private static NetWorkTimeoutModelVCSP mDynamicTimeout;//动态的 接口、h5超时时间

    public static NetWorkTimeoutModelVCSP getDynamicTimeout() {
        return mDynamicTimeout;
    }

    /**
     * 接口、H5 超时时间配置
     *
     * @param dynamicTimeout 控制台配置的接口、H5 超时时间
     */
    public static void setDynamicTimeout(NetWorkTimeoutModelVCSP dynamicTimeout) {
        // A null argument is ignored, so the previous configuration and its cached values stay in
        // force.
        if (dynamicTimeout == null) {
            return;
        }
        // Both resets are needed because cached entries were computed from the old model, and
        // resetting the network type forces the next lookup to clear and recompute even on an
        // unchanged network.
        mLastNetType = -99;
        mCacheValue.clear();
        mDynamicTimeout = dynamicTimeout;
    }

    /**
     * 获取超时时间
     *
     * @param context 上下文
     * @param timeoutType 超时类型
     *
     * @return 超时时间 单位ms
     */
    public static int getTimeoutTime(Context context, @TIMEOUT_TYPE int timeoutType) {
        int time = getTimeoutTimeInner(context, timeoutType);
        // Converts the resolved seconds to milliseconds, for example 10 becomes 10000.
        return time * 1000;
    }

    private static int getTimeoutTimeInner(Context context, @TIMEOUT_TYPE int timeoutType) {
        int curNetType = VCSPNetworkHelper.getNetworkType(context);
        int cacheValue = -1;
        // Cached values count only when the network type is unchanged; otherwise every entry was
        // computed for another network and is dropped.
        if (mLastNetType == curNetType) {
            cacheValue = mCacheValue.get(timeoutType, -1);
        } else {
            mCacheValue.clear();
        }
        // -1 means no cached entry for this kind, which is also the miss value passed to
        // SparseIntArray.get.
        if (cacheValue == -1) {
            cacheValue = getTimeoutByNetType(curNetType, timeoutType, getTimeoutModelByType(timeoutType));
            // The raw configured value is cached before the check below, so a configured 0 or 1 is
            // stored as is and replaced by the default on every call.
            mCacheValue.put(timeoutType, cacheValue);
        }
        mLastNetType = curNetType;
        // Values of 1 or less, including unset int fields that read as 0, are replaced by the
        // default, for example an H5 model with wifi 0 on Wi-Fi gives 20 seconds.
        if (cacheValue <= 1) {
            cacheValue = getDefaultTimeoutByType(timeoutType, curNetType);
        }
        VCSPMyLog.debug(VCSPAppNetworkTimeoutUtil.class, timeoutType + " net: " + curNetType + " timeout set = " + cacheValue + "s");
        return cacheValue;
    }

    /**
     * Picks the configured sub-model for a kind, returning null when no configuration exists, for
     * an unknown kind, or when that sub-model is itself null.
     */
    private static TimeoutModelVCSP getTimeoutModelByType(@TIMEOUT_TYPE int timeoutType) {
        if (mDynamicTimeout == null) {
            return null;
        }
        switch (timeoutType) {
            case TIMEOUT_TYPE_H5:
                return mDynamicTimeout.getH5();
            case TIMEOUT_TYPE_API:
                return mDynamicTimeout.getNetwork();
            case TIMEOUT_TYPE_VIPSTATIC:
                return mDynamicTimeout.getVipstatic();
            default:
                return null;
        }

    }

    // 网络类型取自 VCSPNetworkHelper.getNetworkType
    private static int getTimeoutByNetType(int curNetType, @TIMEOUT_TYPE int timeoutType,
            TimeoutModelVCSP timeoutModel) {
        // Only Wi-Fi, 2G/3G and 4G/5G read from the model; any other network type, or a null
        // model, goes to the defaults.
        if (timeoutModel != null) {
            switch (curNetType) {
                case VCSPNetworkHelper.NETWORK_TYPE_WIFI:
                    return timeoutModel.getWifi();

                case VCSPNetworkHelper.NETWORK_TYPE_2G:
                case VCSPNetworkHelper.NETWORK_TYPE_3G:
                    return timeoutModel.getG3g2();
                case VCSPNetworkHelper.NETWORK_TYPE_4G:
                case VCSPNetworkHelper.NETWORK_TYPE_5G:
                    return timeoutModel.getG4();
            }
        }
        return getDefaultTimeoutByType(timeoutType, curNetType);
    }

    /**
     * Examples: H5 gives 20 on any network; API gives 30 on 2G or 3G and 10 on every other type;
     * vipstatic and unrecognised kinds give 30.
     */
    private static int getDefaultTimeoutByType(@TIMEOUT_TYPE int timeoutType, int curNetType) {
        switch (timeoutType) {
            case TIMEOUT_TYPE_H5:
                return (DEFAULT_H5_TIMEOUT);
            case TIMEOUT_TYPE_API:
                switch (curNetType) {
                    case VCSPNetworkHelper.NETWORK_TYPE_2G:
                    case VCSPNetworkHelper.NETWORK_TYPE_3G:
                        return (DEFAULT_API_3G2G_TIMEOUT);
                    case VCSPNetworkHelper.NETWORK_TYPE_4G:
                    case VCSPNetworkHelper.NETWORK_TYPE_5G:
                        return DEFAULT_API_TIMEOUT;
                    case VCSPNetworkHelper.NETWORK_TYPE_WIFI:
                        return (DEFAULT_API_TIMEOUT);

                }
                return (DEFAULT_API_TIMEOUT);
            case TIMEOUT_TYPE_VIPSTATIC:
            default:
                return (DEFAULT_API_3G2G_TIMEOUT);
        }
    }

    /**
     * These constants select a column set in getTimeoutModelByType and also serve as the keys of
     * mCacheValue.
     */
    public static final int TIMEOUT_TYPE_H5 = 1;
    public static final int TIMEOUT_TYPE_API = 2;
    public static final int TIMEOUT_TYPE_VIPSTATIC = 3;

    /**
     * Source-only marker for int parameters meant to hold one of the TIMEOUT_TYPE_ constants; it
     * is gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TIMEOUT_TYPE {
    }

    /**
     * 网络超时时间类，单位s
     */
    public static class NetWorkTimeoutModelVCSP extends VCSPKeepProguardModel
            implements Parcelable {
        /**
         * One sub-model per kind of traffic; any of them may be null, in which case that kind uses
         * the defaults.
         */
        private TimeoutModelVCSP h5;
        private TimeoutModelVCSP network;
        private TimeoutModelVCSP vipstatic;

        public TimeoutModelVCSP getVipstatic() {
            return vipstatic;
        }

        public TimeoutModelVCSP getH5() {
            return h5;
        }

        public TimeoutModelVCSP getNetwork() {
            return network;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order h5, network, vipstatic, which the Parcel constructor below
            // reads back in the same order.
            dest.writeParcelable(this.h5, 0);
            dest.writeParcelable(this.network, 0);
            dest.writeParcelable(this.vipstatic, 0);
        }

        public NetWorkTimeoutModelVCSP() {
        }

        protected NetWorkTimeoutModelVCSP(Parcel in) {
            this.h5 = in.readParcelable(TimeoutModelVCSP.class.getClassLoader());
            this.network = in.readParcelable(TimeoutModelVCSP.class.getClassLoader());
            this.vipstatic = in.readParcelable(TimeoutModelVCSP.class.getClassLoader());
        }

        public static final Parcelable.Creator<NetWorkTimeoutModelVCSP> CREATOR = new Parcelable.Creator<NetWorkTimeoutModelVCSP>() {
            @Override
            public NetWorkTimeoutModelVCSP createFromParcel(Parcel source) {
                return new NetWorkTimeoutModelVCSP(source);
            }

            @Override
            public NetWorkTimeoutModelVCSP[] newArray(int size) {
                return new NetWorkTimeoutModelVCSP[size];
            }
        };
    }

    public static class TimeoutModelVCSP extends VCSPKeepProguardModel implements Parcelable {
        /**
         * Seconds for each network class; the g4 value is also used for 5G, and g3g2 covers both
         * 2G and 3G.
         */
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
            // The field order here must match the reads in the Parcel constructor, or the values
            // come back swapped.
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
