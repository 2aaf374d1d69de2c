/*
 * Wraps the platform's default X509 trust manager and passes every certificate check to it; when
 * none could be found at construction, every client or server check fails with a
 * CertificateException and no issuers are reported.
 */
package com.jalsalia.csc.websocket2.nio.ssl;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks the chat server's certificate chain with the system's trusted certificates.
 */
public class VIPX509TrustManager implements X509TrustManager {
    /**
     * The first X509TrustManager the default factory offered, or null when the lookup threw or
     * found none; it never changes afterwards.
     */
    private final X509TrustManager system;

    public VIPX509TrustManager() {
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            // A failed lookup is only printed; the field stays null and the checks below then
            // refuse every chain.
            e.printStackTrace();
        }
        system = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (system == null) {
            throw new CertificateException("no system trust store");
        }
        system.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (system == null) {
            throw new CertificateException("no system trust store");
        }
        system.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return system != null ? system.getAcceptedIssuers() : new X509Certificate[0];
    }
}
