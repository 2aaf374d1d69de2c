/*
 * Replaces the process-wide HttpsURLConnection hostname check. The new check first asks the
 * platform's original verifier; when that refuses, it accepts the host if any certificate in the
 * peer chain has a CN that matches the host and lies under an allowlisted domain suffix.
 * trustCertificate calls setSslSocketFactory before installing that verifier. setSslSocketFactory
 * sets a default socket factory from a TLS SSLContext with the platform's default trust managers,
 * but only when VCSPCommonsConfig reports debug. setHttpsSslSocketFactory sets such a factory in
 * every mode.
 */
package com.synerel.vcsp.common.utils;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public class VCSPTrustCertificateUtil {
    /**
     * Captured at class initialization, which happens before trustCertificate runs, so it holds
     * the platform verifier and not the replacement. Reading the default inside verify would
     * return the replacement itself and recurse.
     */
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * A CN domain passes when it equals an entry or ends with a dot plus an entry, so img.vpal.com
     * passes through vpal.com.
     */
    private static final String[] RIGHT_DOMAINS = {
            "vipstatic.com", "jalsalia.com", "synerel.com", "appvipshop.com",
            "vpimg1.com", "vpimg2.com", "vpimg3.com", "vpimg4.com",
            "vimage1.com", "appsimg.com", "vpal.com", "vpalstatic.com",
            "myqcloud.com", "e.189.cn", "cmpassport.com", "megvii.com",
            "webank.com", "alipay.com"
    };

    public static void trustCertificate() {
        setSslSocketFactory();
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                try {
                    VCSPMyLog.info(VCSPTrustCertificateUtil.class, "hostname veryfy hostname = "
                            + hostname);

                    if (DEFAULT_HOSTNAME_VERIFIER != null
                            && DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session)) {
                        return true;
                    }

                    // Starts as an empty array so that a failed peer lookup falls through the loop
                    // below and ends in false.
                    X509Certificate[] x509Certificates = new X509Certificate[0];

                    try {
                        x509Certificates = (X509Certificate[]) session.getPeerCertificates();
                    } catch (Exception ex) {
                        VCSPMyLog.error(VCSPTrustCertificateUtil.class, ex);
                    }

                    if (x509Certificates == null)
                        return false;

                    // 获取证书主机名
                    int num = x509Certificates.length;
                    // Every certificate in the chain is checked, issuers included, and the first
                    // subject whose CN satisfies isRightDomain accepts the connection.
                    for (int i = 0 ; i < num; i++) {
                        X509Certificate cert = x509Certificates[i];
                        if (cert == null)
                            continue;
                        // 获取主机名
                        X500Principal p = cert.getSubjectX500Principal();
                        if (p == null)
                            continue;
                        String subjectInfo = p.getName();
                        if (subjectInfo == null)
                            continue;

                        // getName returns the RFC 2253 form, such as CN=a.vpal.com,O=Example,C=CN,
                        // so splitting on commas gives one attribute per element.
                        String[] names = subjectInfo.split(",");
                        if (names != null) {
                            for (String str : names) {
                                // 获取白名单域名
                                if (isRightDomain(hostname, str)) {
                                    return true;
                                }
                            }
                        } else {
                            // 获取白名单域名
                            if (isRightDomain(hostname, subjectInfo)) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    VCSPMyLog.error(VCSPTrustCertificateUtil.class, e);
                }

                return false;
            }
        });
    }

    /**
     * Both branches end with the same kind of default-trust TLS factory installed: debug mode goes
     * through setSslSocketFactory and release mode builds it inline. A failure is only logged, and
     * the previous factory stays in place.
     */
    public static void setHttpsSslSocketFactory() {
        if (VCSPCommonsConfig.isDebug()) {
            setSslSocketFactory();
        } else if (!VCSPCommonsConfig.isDebug()) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            } catch (Exception e) {
                VCSPMyLog.error(VCSPTrustCertificateUtil.class, e);
            }
        }
    }

    public static void setSslSocketFactory() {
        try {
            if (VCSPCommonsConfig.isDebug()) {
                // 使用系统默认的证书校验
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPTrustCertificateUtil.class, e);
        }
    }

    /**
     * Returns true only when str is a CN attribute whose value matches hostname and lies under an
     * allowlisted suffix. A null input or a non-CN attribute gives false, and the CN= prefix test
     * ignores case.
     */
    private static boolean isRightDomain(String hostname, String str) {
        if (str == null)
            return false;
        String name = str.trim();
        if (!name.regionMatches(true, 0, "CN=", 0, 3))
            return false;
        String domain = name.substring(3).trim().toLowerCase(Locale.US);
        if (hostname == null)
            return false;
        String host = hostname.trim().toLowerCase(Locale.US);
        boolean wildcard = domain.startsWith("*.");
        if (wildcard)
            domain = domain.substring(2);
        // A wildcard covers exactly one extra label. For *.vpimg1.com the domain becomes
        // vpimg1.com, which is 10 characters. The host a.vpimg1.com matches because its first dot
        // is at 1, which equals 12 - 10 - 1. The host a.b.vpimg1.com fails because its first dot
        // is at 1, not 3. Without a wildcard, the two names must be equal.
        if (wildcard ? !(host.endsWith("." + domain) && host.indexOf('.') == host.length() - domain.length() - 1)
                : !host.equals(domain))
            return false;
        for (String rightDomain : RIGHT_DOMAINS) {
            if (domain.equals(rightDomain) || domain.endsWith("." + rightDomain))
                return true;
        }
        return false;
    }
}
