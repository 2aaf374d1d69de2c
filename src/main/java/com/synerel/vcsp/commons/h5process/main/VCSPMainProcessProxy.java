package com.synerel.vcsp.commons.h5process.main;

/**
 * The main process's data the web process asks for (getTransportData fills the model given) and
 * the data the web process sends back (transportData).
 */
public interface VCSPMainProcessProxy<T> {
    void transportData(T data);

    T getTransportData(T data);
}
