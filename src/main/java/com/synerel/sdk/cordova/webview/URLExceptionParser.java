/*
 * Breaks a URL string into protocol, domain and decoded query parameters, held in a TreeMap so
 * they come back in key order.
 */
package com.synerel.sdk.cordova.webview;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

public class URLExceptionParser {

	private String protocol;
	private String domain;

	private Map<String, String> params = new TreeMap<String, String>();
	private String rawUrl;

	public URLExceptionParser(String rawUrl) {
		super();
		if(rawUrl == null){
			throw new NullPointerException("rawUrl is null");
		}
		try {
			this.rawUrl = rawUrl;
			String[] split = rawUrl.split("(:\\/\\/)|\\?|&", -1);
			protocol = split[0];
			domain = split[1];
			if (split.length > 2) {
				for (int i = 2; i < split.length; i++) {
					String str = split[i];
					// Pieces without "=", or with an empty key or value, are skipped, and a failed
					// decode drops only that pair. For a repeated key, the last value wins.
					if(TextUtils.isEmpty(str) || str.indexOf("=") == -1){
						continue;
					}
					int index = str.indexOf("=");
					try {
						String key = str.substring(0, index);
						String value = str.substring(index +1);
						if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
							params.put(key, URLDecoder.decode(value,"utf-8"));
						}
					} catch (Exception e) {
					}
				}
			}

		} catch (Exception e) {
			throw new IllegalArgumentException("url format error:'"
					+ this.rawUrl + "'", e);
		}
	}

	public String getProtocol() {
		return protocol;
	}

	public String getDomain() {
		return domain;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String removeParameter(String key) {
		return params.remove(key);
	}

	public String getParameter(String key) {
		return params.get(key);
	}

	public String getRawUrl() {
		return rawUrl;
	}

}
