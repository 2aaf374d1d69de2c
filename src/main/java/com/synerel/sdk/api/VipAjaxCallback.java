package com.synerel.sdk.api;

import android.net.Uri;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.util.AQueryTransformer;

import java.util.Map;

/**
 * An AQuery callback that sends the request's headers (the signature among them) and reads the JSON answer into the
 * asked result class.
 */
public class VipAjaxCallback<T> extends AjaxCallback<T> {

    public VipAjaxCallback(Map<String, String> headers) {
        transformer(new AQueryTransformer());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                header(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * With the system property vshhc.backend (the backend replacement's base URL) set, the request goes to that server
     * instead of its host, which goes along in X-Backend-Host, as the OkHttp stack does (OKHttpUtils).
     */
    @Override
    public AjaxCallback<T> url(String url) {
        super.url(url);
        Uri backend = Uri.parse(System.getProperty("vshhc.backend", ""));
        Uri target = url == null ? null : Uri.parse(url);
        if (backend.getHost() != null && target != null && target.getHost() != null) {
            header("X-Backend-Host", target.getHost());
            networkUrl(target.buildUpon().scheme(backend.getScheme()).encodedAuthority(backend.getEncodedAuthority()).build().toString());
        }
        return this;
    }
}
