/*
 * Java side of the native resolver: loadLibrary loads the shared library and records success, and
 * createDnsResolverJni returns an instance built natively. Every other method is implemented in
 * that library, so calling one before a successful load throws UnsatisfiedLinkError.
 */
package com.synerel.sdk.smartroute.internal;

public class DnsResolverJNI {
    /**
     * Only ever set to true, never reset.
     */
    public static volatile boolean soLoaded = false;

    public static void loadLibrary() {
        try {
            System.loadLibrary("SmartRouteJNI");
            soLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public native static DnsResolverJNI createDnsResolverJni();
    public native void init(IDataBridge appEnv, IDataBridge dataStorage, TrackingWrapper trackingInterface);
    public native void refresh(int event);
    public native String resolve(String host);
    public native void markDown(String host);
    public native void enableTracking(boolean enableTracking);
    public native void resume();
    public native void pause();
    public native boolean probingEnabled();
    public native void setTrackingInterface(TrackingWrapper trackingInterface);
    public native void setDataStorageInterface(IDataBridge dataStorageInterface);
    public native boolean isDisableDomain();

}
