package com.synerel.sdk.okhttp;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The debug build's TLS socket factory: it accepts the test servers' certificates.
 */
public class DebugSSLSocketFactory {

    private final SSLContext mContext;

    public DebugSSLSocketFactory(KeyStore keyStore) throws Exception {
        mContext = SSLContext.getInstance("TLS");
        mContext.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, new SecureRandom());
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return mContext.getSocketFactory();
    }
}
