/*
 * Routes every navigation in the WebView through the scheme helper, which turns a URL into an
 * Intent. An Intent with an action is treated as a URL: network URLs load in place only when
 * whitelisted, and other URLs are only checked for a close-page command. Intents without an action
 * start an activity. Pages load with common device and app query parameters when the URL set
 * through setTargetUrl is in the cookie range. The class also reports page-finish events to a
 * listener and cancels loading on certificate errors.
 */
package com.synerel.sdk.cordova.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synerel.sdk.HHCSchemeCompat;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.cookie.CookieConfig;
import com.synerel.sdk.statistics.config.CpConfig;

import java.net.URI;

public class RouterWebViewClient extends WebViewClient {

	static final String LOGIN_CHALLENGE_HOST = "login-check.example";
	private Context mContext;
	private PageFinishedListener mPageFinishedListener;
	private String mCurrentOverrideUrl;
	private String mTargetUrl;

	public RouterWebViewClient(Context context) {
		mContext = context;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Always returns true, so WebView never loads a URL on its own; allowed URLs are loaded
		// explicitly through loadUrl below.
		String action = url;

		Intent intent = RouterWebViewClient.detachUrl(url,mContext);
		if(intent !=null && intent.getAction() != null) {
			try {
				action = intent.getAction();
			} catch(Exception e){}

			String targetUrl = action;
			if (URLUtils.isNetworkUrl(targetUrl)) {
				if(CordovaWebConfig.isInWhiteList(targetUrl)){
					loadUrl(view, targetUrl);
					mCurrentOverrideUrl=targetUrl;
				}else{
					// Network URLs outside the whitelist are silently dropped.
					return true;
				}
			} else if(!TextUtils.isEmpty(targetUrl)) {
				try {
					URI uri = URI.create(targetUrl);
					
					// A non-network URL with this scheme and authority closes the host page, but
					// only when the context is an Activity.
					if("jalsalia".equals(uri.getScheme()) && "goPrePage".equals(uri.getAuthority()) && (mContext instanceof Activity)) {
						Activity act = (Activity)mContext;
						act.finish();
					}
				} catch(Exception e) {}
			}
			return true;
		}
		if(intent!=null){
			mContext.startActivity(intent);
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if(mPageFinishedListener != null) {
			mPageFinishedListener.onPageFinish(view, url);
		}
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
		// Both dialog buttons cancel, so a page with a certificate error never continues loading.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("证书检测到异常，已停止加载。");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				sslErrorHandler.cancel();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				sslErrorHandler.cancel();
			}
		});
		builder.create().show();
	}
	
	private void loadUrl(WebView view, String action) {
		// The check uses the target set through setTargetUrl, not the URL being loaded.
		view.loadUrl(CookieConfig.range(mTargetUrl) ? appendCommonParam(action) : action);
	}
	
	public void setTargetUrl(String url) {
		mTargetUrl = url;
	}


	protected String handleOverrideUrl(String url) {
		if(url.contains(LOGIN_CHALLENGE_HOST)){
			StringBuffer stringBuffer = new StringBuffer(url);
			if(!url.contains("?")){
				stringBuffer.append("?");
			}
			stringBuffer.append("&app_version=").append(BaseConfig.APP_VERSION);
			url = stringBuffer.toString();
		}
		return url;
	}

	public static String appendCommonParam(String targetUrl) {
		StringBuilder sb = new StringBuilder(targetUrl);
		if(!targetUrl.contains("?")){
			sb.append("?");
		}
		
		// 增加通用参数
		sb.append("&width=" + AndroidUtils.getDisplayWidth());
		sb.append("&height=" + AndroidUtils.getDisplayHeight());
		sb.append("&client=").append("android");
		sb.append("&app_version=").append(BaseConfig.APP_VERSION);
		sb.append("&warehouse=").append(CpConfig.warehouse);
		sb.append("&area_id=").append(CpConfig.location);
		sb.append("&vipruid=").append(CpConfig.vipruid);
		sb.append("&mars_cid=").append(AndroidUtils.getDeviceId());
		sb.append("&app_name=").append("huahaicang_android");
		sb.append("&idfv=").append("");
		sb.append("&source=").append("app");
		sb.append("&user_id=").append(CpConfig.vipruid);
		sb.append("&mobile_platform=").append("3");
		sb.append("&mobile_channel=").append(CpConfig.campain_id);
		return sb.toString();
	}
	
	public static Intent detachUrl(String url,Context context){
		return HHCSchemeCompat.detachUrl(url, context);
	}
	
	public void setPageFinishedListener(PageFinishedListener listener) {
		this.mPageFinishedListener = listener;
	}
	
	public interface PageFinishedListener {
		public void onPageFinish(WebView view, String url);
	}
}
