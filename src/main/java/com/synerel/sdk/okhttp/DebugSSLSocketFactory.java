/*
 * Builds a TLS SSLContext whose trust managers come from the default TrustManagerFactory
 * initialised with a null KeyStore, which selects the platform's default trust store.
 * getSSLSocketFactory returns that context's socket factory, and any setup failure escapes the
 * constructor as an exception.
 */
package com.synerel.sdk.okhttp;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The debug build's TLS socket factory: it trusts the platform's certificate authorities.
 */
public class DebugSSLSocketFactory {

    private final SSLContext mContext;

    public DebugSSLSocketFactory(KeyStore keyStore) throws Exception {
        mContext = SSLContext.getInstance("TLS");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        mContext.init(null, tmf.getTrustManagers(), new SecureRandom());
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return mContext.getSocketFactory();
    }
}
