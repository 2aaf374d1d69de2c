/*
 * Loads images over OkHttp in a fixed call order. init builds the request; getHttpRespondCode runs
 * it synchronously once and keeps the response; getHttpInputStream and getContentLength read that
 * response's body; disconnect closes it and clears both fields. All instances share one lazily
 * built OkHttpClient. Its connect timeout is the API timeout for the network at build time. Its
 * host verifier falls back, when the platform check rejects a host, to matching certificate names
 * against the white list of the instance that first built the client.
 */
package com.synerel.vcsp.plugin.network;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.image.api.VCSPIImageNetworkPlugin;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VCSPDefaultImageNetworkPluginImp implements VCSPIImageNetworkPlugin {

    /**
     * Per-instance state for a single image load, filled by init and getHttpRespondCode and
     * cleared by disconnect.
     */
    private Request request = null;
    private Response response = null;
    private Set<String> whiteListDomain;

    @Override
    public void init(URL url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        builder.headers(Headers.of(headers));//添加请求头
        builder.url(url);//添加URL地址
        request = builder.build();
    }

    @Override
    public void setWhiteListDomain(Set<String> whiteListDomain) {
        this.whiteListDomain = whiteListDomain;
    }

    @Override
    public int getHttpRespondCode() throws Exception {
        // Repeated calls return the stored code without sending the request again, until
        // disconnect clears the response.
        if (response != null) {
            return response.code();
        }
        // Blocks the calling thread, needs init to have run first, and lets network exceptions
        // propagate to the caller.
        response = getOkHttpClient().newCall(request).execute();
        if (response == null)
            return -1;
        return response.code();
    }

    @Override
    public InputStream getHttpInputStream() {
        if (response != null && response.body() != null) {
            // The stream stays readable only until disconnect closes the response.
            return response.body().byteStream();
        }
        return null;
    }

    @Override
    public long getContentLength() {
        if (response != null && response.body() != null) {
            // Returns -1 both when there is no response and when OkHttp does not know the body
            // length.
            return response.body().contentLength();
        }
        return -1;
    }

    @Override
    public void disconnect() {
        if (response != null) {
            response.close();
        }
        // After this call, init must run again before getHttpRespondCode, since the request is
        // gone.
        request = null;
        response = null;
    }

    /**
     * Built once and shared, so its timeout and verifier come from whatever held at the first
     * build.
     */
    private static OkHttpClient okHttpClient;

    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (VCSPDefaultImageNetworkPluginImp.class) {
                if (okHttpClient == null) {
                    okHttpClient = initOkHttpClient();
                }
            }
        }
        return okHttpClient;
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // getTimeoutTime already returns milliseconds, which matches the unit given here.
        builder.connectTimeout(VCSPAppNetworkTimeoutUtil.getTimeoutTime(VCSPCommonsConfig.getContext(), VCSPAppNetworkTimeoutUtil.TIMEOUT_TYPE_API), TimeUnit
                .MILLISECONDS);
        try {
            // Release builds on Lollipop or later use a plain platform SSL context; debug builds
            // and older devices use the compat factory with the system default trust manager.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                    && !VCSPCommonsConfig.isDebug()) {//lollipop 及以上的版本
                SSLContext context = SSLContext.getInstance("SSL");
                context.init(null, null, new SecureRandom());
                builder.sslSocketFactory(context.getSocketFactory());
            } else {
                // 使用系统默认的证书校验
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                // Takes the first trust manager the default factory offers and treats it as the
                // X509 one.
                X509TrustManager[] trusts = new X509TrustManager[]{(X509TrustManager) factory.getTrustManagers()[0]};
                builder.sslSocketFactory(new VCSPSSLSocketFactoryCompat(trusts), trusts[0]);
            }
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String host, SSLSession session) {
                    return verifyHost(host, session);
                }
            });
        } catch (Exception e) {
            // Any failure above is only logged, and the client is still built; the custom verifier
            // is missing if the failure came before it was set.
            VCSPMyLog.error(VCSPDefaultImageNetworkPluginImp.class, e);
        }
        return builder.build();
    }

    private boolean verifyHost(String host, SSLSession session) {
        // The platform verifier is tried first; the white-list fallback runs only when it rejects
        // the host.
        if (HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session))
            return true;
        try {
            // Only the leaf certificate, the first in the peer chain, is examined.
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates == null || peerCertificates.length == 0
                    || !(peerCertificates[0] instanceof X509Certificate))
                return false;
            for (String certName : getCertificateHostNames((X509Certificate) peerCertificates[0])) {
                if (isRightDomain(host, certName))
                    return true;
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDefaultImageNetworkPluginImp.class, e);
            return false;
        }
        return false;
    }

    /**
     * Collects DNS-type subject alternative names (entries whose type tag is 2) followed by every
     * CN value in the subject name.
     */
    private static List<String> getCertificateHostNames(X509Certificate cert) throws CertificateParsingException {
        List<String> names = new ArrayList<String>();
        Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
        if (altNames != null) {
            for (List<?> altName : altNames) {
                if (altName != null && altName.size() >= 2 && Integer.valueOf(2).equals(altName.get(0))
                        && altName.get(1) instanceof String)
                    names.add((String) altName.get(1));
            }
        }
        X500Principal subject = cert.getSubjectX500Principal();
        String name;
        if (subject != null && (name = subject.getName()) != null) {
            for (String part : name.split(",")) {
                String trimmed = part.trim();
                if (trimmed.regionMatches(true, 0, "CN=", 0, 3))
                    names.add(trimmed.substring(3));
            }
        }
        return names;
    }

    /**
     * Example: the certificate name "*.img.example.com" becomes "img.example.com", and the list
     * entry ".example.com" becomes "example.com"; the name ends with ".example.com", so this
     * returns true.
     */
    private boolean isRightDomain(String host, String certName) {
        if (whiteListDomain == null || certName == null)
            return false;

        String name = certName.toLowerCase(Locale.US);
        if (name.startsWith("*."))
            name = name.substring(2);
        for (String url : whiteListDomain) {
            if (url == null || url.length() == 0)
                continue;
            String domain = url.toLowerCase(Locale.US);
            if (domain.startsWith("."))
                domain = domain.substring(1);
            if (domain.length() > 0 && (name.equals(domain) || name.endsWith("." + domain))) {
                return true;
            }
        }

        return false;
    }
}
