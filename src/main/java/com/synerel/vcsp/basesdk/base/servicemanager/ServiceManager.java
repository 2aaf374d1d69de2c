/*
 * Registry that maps an interface class to the IService describing it. Registration stores the
 * callback on the service. For single services, it builds and caches the implementation at once.
 * Lookups return that cached object, a fresh getServiceImp result, or null when the class was
 * never registered.
 */
package com.synerel.vcsp.basesdk.base.servicemanager;

import android.util.Log;

import java.util.HashMap;

public class ServiceManager {

    private static HashMap<Class, IService> hashMap = new HashMap<>();
    private static HashMap<Class, Object> cache = new HashMap<>();

    public static synchronized void registerService(
            IService iService, IService.IImpCallback impCallback) {
        iService.setImpCallback(impCallback);
        hashMap.put(iService.getIService(), iService);
        if (iService.singleService()) {
            // The single implementation is built here at registration, not on first lookup.
            cache.put(iService.getIService(), impCallback.impService());
        }
    }

    public static <T> T getService(IService<T> iService) {
        IService service = hashMap.get(iService.getIService());
        if (service == null) {
            Log.e("ServiceManager", "ungreister service = " + iService.getIService().getName());
            return null;
        }
        if (service.singleService()) {
            return (T) cache.get(iService.getIService());
        }
        return (T) service.getServiceImp();
    }
}
