package com.synerel.vcsp.basesdk.base.servicemanager;

/**
 * A service ServiceManager hands out: the interface it is registered under, whether one instance
 * serves everyone, and the callback that makes an implementation.
 */
public interface IService<T> {

    interface IImpCallback<T> {
        T impService();
    }

    Class<T> getIService();

    boolean singleService();

    void setImpCallback(IImpCallback<T> impCallback);

    /**
     * A new implementation from the callback.
     */
    T getServiceImp();
}
