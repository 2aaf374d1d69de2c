/*
 * SSLSocketFactory that wraps a TLS context built from the supplied trust managers and adjusts
 * each socket it creates. A static initializer probes one unconnected socket from the platform
 * default factory, keeps every supported protocol whose name lacks "SSL", and, below Lollipop,
 * builds a cipher suite list. Every createSocket overload delegates to the wrapped factory and
 * passes an SSLSocket result through upgradeTLS, which enables those protocols and, on older
 * versions, those ciphers.
 */
package com.synerel.vcsp.plugin.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class VCSPSSLSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Stays null if the probe socket is null, in which case upgradeTLS leaves protocols unchanged.
     */
    private static String[] supportProtocols = null;//支持的协议 支持TLS1.2

    /**
     * Set only below Lollipop; on newer versions it stays null, and the two cipher-suite getters
     * return it as is.
     */
    private static String[] cipherSuites = null;

    static
    {
        try
        {
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if(socket != null)
            {
                List<String> supportedProto = new LinkedList<String>();
                String[] protocols = socket.getSupportedProtocols();
                for (String protocol : protocols) {
                    // The match ignores case, so "SSLv3" is dropped and "TLSv1.2" is kept.
                    if (!protocol.toUpperCase().contains("SSL"))
                        supportedProto.add(protocol);
                }
                supportProtocols = supportedProto.toArray(new String[supportedProto.size()]);

                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    //在4.4.x的版本上开启TLS
                    String[] allowCipher = {"TLS_RSA_WITH_AES_256_GCM_SHA384",
                            "TLS_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
                            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
                            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_RSA_WITH_AES_128_CBC_SHA",
                            "TLS_RSA_WITH_AES_256_CBC_SHA",
                            "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
                            "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA"};
                    List<String> allowCipherArrayList = Arrays.asList(allowCipher);
                    List<String> superCipherSuites = Arrays.asList(socket.getSupportedCipherSuites());
                    // Result is (allow list ∩ supported suites) ∪ suites already enabled; since it
                    // is a HashSet, order from either list is not kept.
                    HashSet<String> validList = new HashSet<String>(allowCipherArrayList);
                    validList.retainAll(superCipherSuites);

                    String[] socketEnableCipherSuites = socket.getEnabledCipherSuites();
                    validList.addAll(new HashSet<String>(Arrays.asList(socketEnableCipherSuites)));

                    cipherSuites = validList.toArray(new String[validList.size()]);
                }
                // The probe socket is only used to read the platform lists and is never connected.
                socket.close();
            }
        }
        catch (IOException e)
        {
            // Wrapped in a RuntimeException, the failure surfaces as an
            // ExceptionInInitializerError on first use of the class.
            throw new RuntimeException(e);
        }
    }

    private SSLSocketFactory defaultFactory;

    public VCSPSSLSocketFactoryCompat(TrustManager[] trustManagers) {

        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so sockets from this factory present no client
            // certificate.
            context.init(null, trustManagers, new SecureRandom());
            defaultFactory = context.getSocketFactory();
        }
        catch (GeneralSecurityException exc) {
            // A checked security failure is rethrown as an AssertionError that carries no cause.
            AssertionError error = new AssertionError();
            throw error;
        }
    }

    /**
     * Returns one InnerX509TrustManager whose check methods return without throwing for any chain.
     */
    public static X509TrustManager[] getTrustAllCerts(){
        return new X509TrustManager[]{new InnerX509TrustManager()};
    }

    public static class InnerX509TrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Protocols are applied on every Android version, while the cipher list is applied only below
     * Lollipop.
     */
    private void upgradeTLS(SSLSocket ssl) {
        // Android 5.0+ (API level21) 默认支持了TLS1.1和1.2
        if(supportProtocols!=null)
            ssl.setEnabledProtocols(supportProtocols);//4.4.x的版本上开启TLS
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            if(cipherSuites!=null)
                ssl.setEnabledCipherSuites(cipherSuites);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        Socket ssl = defaultFactory.createSocket(s, host, port, autoClose);

        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {

        Socket ssl = defaultFactory.createSocket(host, port);

        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket ssl = defaultFactory.createSocket(host, port, localHost, localPort);

        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ssl = defaultFactory.createSocket(host, port);

        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ssl = defaultFactory.createSocket(address, port, localAddress, localPort);

        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }
}
