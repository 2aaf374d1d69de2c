/*
 * Decides whether a URL may be handled by checking its scheme and host against a domain
 * allow-list. The list comes from the start-up configuration when it has entries and from a
 * built-in list otherwise. Each entry is stored encrypted and decrypted with DesEncrypt, using a
 * key from SoConstants, before matching. A URL passes only when its scheme is http, https or one
 * custom scheme, and both its raw host and the host of its URL-decoded form match listed domains.
 * Any exception along the way yields false.
 */
package com.synerel.sdk.startup;

import android.net.Uri;
import android.text.TextUtils;

import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.utils.DesEncrypt;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WhileList {

	/**
	 * Encrypted entries, used only when the server list is null or empty.
	 */
	private static List<String> mLocalWhiteList = Arrays.asList(
			"7a01d24dfd773acbd89c31013aec5be9", "26f761ad433249e1c4f00f23ff3da05a",
			"ae04075fb52d52342cf7c6ee04218459", "c627f7c423ee21969cc7ba9c89c78793",
			"20963b067a958e0800be3d6f93caacc1");

	private WhileList() {

	}

	/**
	 * 判断url是否在白名单内
	 */
	public static boolean isInWhiteList(String url) {
		List<String> whileList = StartUpInfoConfiguration.getInstance().getWhiteList(); //接口返回的whileList是需要解密的
		if (whileList == null || whileList.isEmpty()){
			whileList = mLocalWhiteList;
		}

		try{
		String decodeUrl = null;
		try {
			// If decoding fails or yields empty text, the raw URL serves as the decoded form.
			decodeUrl = URLDecoder.decode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(TextUtils.isEmpty(decodeUrl)){
			decodeUrl = url;
		}
		// Scheme and host are taken from the raw URL; a string that URI.create rejects throws and
		// ends in false.
		URI uri = URI.create(url);
		String scheme = uri.getScheme();
		if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "vipshopvshhc".equalsIgnoreCase(scheme))){
			return false;
		}

		String host = uri.getHost();
		// CommonWebActivity loads the decoded URL, so the decoded host must be listed as well.
		String decodedHost = Uri.parse(decodeUrl).getHost();
		boolean hostListed = false, decodedHostListed = false;
		for (String domain : whileList) {
			String decryptedDomain = decrypt(domain,SoConstants.nativeWhilelistKey(BaseApplication.getAppContext()));
			if (!TextUtils.isEmpty(decryptedDomain)){
				// Every entry is tried; entries that fail to decrypt or decrypt to empty text are
				// skipped, and the two hosts may match different entries.
				hostListed |= matchesDomain(host, decryptedDomain);
				decodedHostListed |= matchesDomain(decodedHost, decryptedDomain);
			}
		}
		return hostListed && decodedHostListed;
		}catch (Exception e){
			e.printStackTrace();
		}

		return false;
	}
	/**
	 * A leading dot admits any host ending in it; otherwise the host must equal the domain or be a
	 * subdomain of it. Example: "a.b.c" matches "b.c" but "xb.c" does not, and ".b.c" does not
	 * match "b.c" itself. A null host throws, which the caller turns into false.
	 */
	private static boolean matchesDomain(String host, String domain) {
		String h = host.toLowerCase(Locale.US);
		String d = domain.toLowerCase(Locale.US);
		if (d.startsWith(".")) {
			return h.endsWith(d);
		}
		return h.equals(d) || h.endsWith("." + d);
	}

	// 解密
	static String decrypt(String key,String algorithm){
		String result = null;
		try{
			result = DesEncrypt.decrypt(key, algorithm);
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
}
