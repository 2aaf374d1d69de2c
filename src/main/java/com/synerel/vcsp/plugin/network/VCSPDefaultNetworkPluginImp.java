/*
 * Sends one synchronous HTTP request described by a VCSPNetworkParam through OkHttp and writes the
 * status code and body text back onto that param. When isPost is set, a non-empty file map
 * produces a multipart body; otherwise a non-empty data map produces a form body, optionally
 * gzipped. One static client is cached and rebuilt whenever the requested timeout or domain list
 * differs from the one it was built with. The domain list drives a fallback host check used when
 * the platform verifier rejects a certificate.
 */
package com.synerel.vcsp.plugin.network;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.plugin.VCSPINetworkPlugin;
import com.synerel.vcsp.network.plugin.VCSPNetworkResponse;

import java.io.File;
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
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VCSPDefaultNetworkPluginImp implements VCSPINetworkPlugin {

    @Override
    public void request(VCSPNetworkParam vcspNetworkParam) throws Exception {
        // Reuses the shared client or rebuilds it, depending on the timeout and domains carried by
        // this param.
        OkHttpClient okHttpClient = getOkHttpClient(vcspNetworkParam.timeOut, vcspNetworkParam.domain);
        Request.Builder builder = new Request.Builder();
        builder.url(vcspNetworkParam.url);
        if(vcspNetworkParam.headers != null) {
            builder.headers(Headers.of(vcspNetworkParam.headers));
        }
        // If isPost is set but neither map has entries, post is never called and the request goes
        // out as a GET.
        if(vcspNetworkParam.isPost){
            RequestBody body = null;
            // The file map takes precedence, so files and form fields are never sent together.
            if(vcspNetworkParam.bodyFileMap != null && !vcspNetworkParam.bodyFileMap.isEmpty()){
                body = getFileBody(vcspNetworkParam.bodyFileMap);
            }else if(vcspNetworkParam.bodyDataMap != null && !vcspNetworkParam.bodyDataMap.isEmpty()){
                body = getFormBody(vcspNetworkParam.bodyDataMap,vcspNetworkParam.isZipBodyDataMap);
            }
            if(body != null){
                builder.post(body);
            }
        }
        // Blocks the calling thread; I/O and protocol exceptions propagate to the caller of
        // request.
        Response response = okHttpClient.newCall(builder.build()).execute();
        if(response != null){
            // The whole body is read into memory as a string before the response is closed.
            vcspNetworkParam.networkResponse = new VCSPNetworkResponse(response.code(),response.body().string());
            response.close();
        }
    }

    /**
     * Only values that are File objects become parts, named by their map key and the file name and
     * sent as octet-stream; the TreeMap keeps parts in key order. If no value is a File, OkHttp
     * refuses to build a multipart body with no parts and throws.
     */
    private RequestBody getFileBody(TreeMap<String, Object> bodyFileMap){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for(Map.Entry<String,Object> entry:bodyFileMap.entrySet()){
            if(entry != null && entry.getValue() instanceof File){
                builder.addFormDataPart(entry.getKey(),((File)entry.getValue()).getName(),RequestBody.create(MediaType.parse("application/octet-stream"),(File)entry.getValue()));
            }
        }
        return builder.build();
    }
    /** 封装表单RequestBody，isZipBodyDataMap为true时做gzip压缩
     * @param bodyDataMap body的参数
     * @param isZipBodyDataMap 是否gzip压缩
     * @return body
     */
    private RequestBody getFormBody(TreeMap<String, String> bodyDataMap,boolean isZipBodyDataMap){
        FormBody.Builder builder = new FormBody.Builder();
        // Fields are added in TreeMap key order, and entries with a null value are skipped.
        for(Map.Entry<String,String> entry:bodyDataMap.entrySet()){
            if(entry != null ){
                String key = entry.getKey();
                String value = entry.getValue();
                if(key != null && value != null){
                    builder.add(key, value);
                }
            }
        }
        if(isZipBodyDataMap){
            // Compresses the already URL-encoded form, so the encoding happens before gzip.
            return VCSPGzipUtils.gzipRequestBody(builder.build());
        }
        return builder.build();
    }

    private static OkHttpClient okHttpClient;
    /**
     * The timeout and domain list the current client was built with, used to decide whether it can
     * be reused.
     */
    private static int okHttpTimeOut;
    private static ArrayList<String> okHttpDomains;

    private static OkHttpClient getOkHttpClient(final int timeOut,final ArrayList<String> domains) {
        // Objects.equals compares lists element by element, so a new list with the same domains
        // reuses the client; a change such as timeout 10000 to 30000 rebuilds it.
        if (okHttpClient == null || okHttpTimeOut != timeOut || !Objects.equals(domains, okHttpDomains)) {
            synchronized (VCSPDefaultNetworkPluginImp.class) {
                if (okHttpClient == null || okHttpTimeOut != timeOut || !Objects.equals(domains, okHttpDomains)) {
                    okHttpClient = initOkHttpClient(timeOut,domains);
                    okHttpTimeOut = timeOut;
                    okHttpDomains = domains;
                }
            }
        }
        return okHttpClient;
    }

    private static OkHttpClient initOkHttpClient(final int timeOut,final ArrayList<String> domains) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // timeOut is taken as milliseconds and sets only the connect timeout.
        builder.connectTimeout(timeOut, TimeUnit.MILLISECONDS);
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
                X509TrustManager[] trusts = new X509TrustManager[]{(X509TrustManager) factory.getTrustManagers()[0]};
                builder.sslSocketFactory(new VCSPSSLSocketFactoryCompat(trusts), trusts[0]);
            }
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String host, SSLSession session) {
                    // The verifier keeps the domain list passed to this build, which is why a
                    // different list forces a new client.
                    return verifyHost(host, session,domains);
                }
            });
        } catch (Exception e) {
            // Setup failures are logged as text only, and the client is still built with whatever
            // settings were applied before the failure.
            VCSPMyLog.error(VCSPDefaultNetworkPluginImp.class, e.toString());
        }
        return builder.build();
    }

    private static boolean verifyHost(String host, SSLSession session,final ArrayList<String> domains) {
        // The platform verifier decides first; the domain fallback runs only on rejection.
        if (HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session))
            return true;
        try {

            // Only the leaf certificate is checked; any exception while reading it counts as a
            // rejection.
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates == null || peerCertificates.length == 0
                    || !(peerCertificates[0] instanceof X509Certificate))
                return false;
            for (String certName : getCertificateHostNames((X509Certificate) peerCertificates[0])) {
                if (isRightDomain(host, certName, domains))
                    return true;
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPDefaultNetworkPluginImp.class, e.toString());
            return false;
        }
        return false;

    }

    /**
     * Returns DNS-type subject alternative names (type tag 2) and then each CN value from the
     * subject's comma-separated name.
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
     * A null or empty domain list always yields false, so the fallback accepts nothing unless
     * domains are supplied. Example: the certificate name "*.api.example.com" is cut to
     * "api.example.com", which matches the domain "example.com" through its "." suffix.
     */
    private static boolean isRightDomain(String host, String certName,final ArrayList<String> domains) {
        if (certName == null)
            return false;
        if (domains == null || domains.size() == 0) {
            return false;
        }
        String name = certName.toLowerCase(Locale.US);
        if (name.startsWith("*."))
            name = name.substring(2);
        for (String url : domains) {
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
