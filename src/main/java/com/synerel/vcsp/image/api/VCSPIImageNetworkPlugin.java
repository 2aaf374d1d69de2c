package com.synerel.vcsp.image.api;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Set;

/**
 * The HTTP client one image request goes through (named by the ImageNetworkPluginImplement
 * meta-data): init, then the response code (which sends the request), the body and its length,
 * then disconnect.
 */
public interface VCSPIImageNetworkPlugin {

    void init(URL url, Map<String, String> headers);

    /**
     * Domains whose certificates are accepted for another host name.
     */
    void setWhiteListDomain(Set<String> whiteListDomain);

    int getHttpRespondCode() throws Exception;

    InputStream getHttpInputStream();

    long getContentLength();

    void disconnect();
}
