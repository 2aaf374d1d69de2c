/*
 * Sets up a WebView and loads HTML text into it, forwarding page events to a WebViewCallback: URL
 * overrides, progress, success when a page finishes and failure on load errors. The origin URL is
 * passed as the base URL, so relative links in the HTML resolve against it.
 */
package com.jalsalia.vchat.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtils {

	@SuppressWarnings({ "deprecation", "static-access" })
	@SuppressLint({ "SetJavaScriptEnabled" })
	public static void loadUrl(final Context context, final WebView webView,
			final WebViewCallback callback, String originUrl, String htmlContent) {

		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return callback.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Turns images back on if the pre-KITKAT branch below held them back, then reports
				// success.
				if (!webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				callback.onSuccess();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				callback.onFailure();
			}

		};
		webView.setWebViewClient(webViewClient);
		WebChromeClient webChromeClient = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				callback.onProgressChanged(view, newProgress);
			}
		};
		webView.setWebChromeClient(webChromeClient);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// Cache files go under the app's files directory plus the webcache folder name.
		String appCacheDir = context.getFilesDir().getAbsolutePath()
				+ Constant.APP_CACHE_DIRNAME;
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE, together with clearCache(true) below, has each load fetch its resources
		// from the network.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Below KITKAT, images wait until onPageFinished so the text can render first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			webSettings.setLoadsImagesAutomatically(false);
		}
		webView.setScrollBarStyle(webView.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocusFromTouch();
		webView.clearCache(true);
		webView.loadDataWithBaseURL(originUrl, htmlContent, "text/html",
				"utf-8", null);
	}

	/**
	 * Returning true from shouldOverrideUrlLoading stops the WebView from loading that URL itself.
	 */
	public interface WebViewCallback {
		public boolean shouldOverrideUrlLoading(WebView view, String url);

		public void onSuccess();

		public void onFailure();

		public void onProgressChanged(WebView view, int newProgress);
	}
}
