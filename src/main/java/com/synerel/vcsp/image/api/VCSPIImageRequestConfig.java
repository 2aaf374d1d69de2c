package com.synerel.vcsp.image.api;

import com.synerel.basesdk.image.api.VCSPIPicCpEvent;

import java.util.Map;
import java.util.Set;

/**
 * How the image fetcher asks for images: the url it requests for a source url, its headers, the
 * certificate white list, the next url to try after a failure (null: stop) and the reports.
 */
public interface VCSPIImageRequestConfig {

    VCSPIPicCpEvent getCpEvent();

    String transformRequestImgUrl(String srcUrl);

    Set<String> getWhiteListDomain();

    Map<String, String> getCustomerHeaders();

    String retryRule(String url, int responseCode, int contentLength);
}
