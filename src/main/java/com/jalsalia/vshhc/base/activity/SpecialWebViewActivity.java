/*
 * Shows either a whitelisted url or inline HTML in a Cordova web view, with JavaScript, file
 * access, database and DOM storage turned off. It can also download a size-mapping picture and
 * show it in a zoomable image view. onCreate reads the SpecialWebViewExtra, sets login cookies for
 * the url, and then initView decides what to load. onDestroy clears and destroys the web view, and
 * nulls it so later callbacks skip it.
 */
package com.jalsalia.vshhc.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.ui.CordovaWebView;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.SpecialWebViewExtra;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.longlayout.ImageSource;
import com.jalsalia.vshhc.base.widget.longlayout.SubsamplingScaleImageView;

import java.io.File;

import net.tsz.afinal.db.utils.GlideUtils;

public class SpecialWebViewActivity extends BaseActivity implements  View.OnClickListener {
	
	CordovaWebView web_view;
	
	private String url;
	String htmlContent;
	public static String URL = "url";
	public static String HTML_CONTENT = "HTML_CONTENT";

	private SpecialWebViewExtra mExtra;
	private String mSizeMappingPicture;
	private SubsamplingScaleImageView mSizeMappingIV;
	private LoadingLayout mLodingLayout;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra the activity finishes at once. No layout is set and initView never
		// runs, so web_view stays null for onDestroy and onActivityResult.
		mExtra = (SpecialWebViewExtra) getIntent().getSerializableExtra("key_intent_data");
		if (mExtra == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_webview);
		if (!TextUtils.isEmpty(mExtra.url)) {
			url = mExtra.url;
		}
		if (!TextUtils.isEmpty(mExtra.htmlContent)) {
			htmlContent = mExtra.htmlContent;
		}
		if (!TextUtils.isEmpty(mExtra.sizeMappingPicture)) {
			mSizeMappingPicture = mExtra.sizeMappingPicture;
		}

		// Cookies are set before initView because initView issues the first load of the url, and
		// that request must already carry them.
		setLoginCookie();
		initView();
	}


	private void initView() {
		findViewById(R.id.titlebar_left_tv).setOnClickListener(this);
		mSizeMappingIV = (SubsamplingScaleImageView) findViewById(R.id.image_view);
		web_view = (CordovaWebView) findViewById(R.id.web_view);
		mLodingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		// When Utils.isNull reports status as set, the initial scale is 250 percent (2.5 * 100);
		// otherwise it is 100.
		if (!Utils.isNull(mExtra.status)) {
			web_view.setInitialScale((int) (2.5 * 100));
		} else {
			web_view.setInitialScale(100);
		}
		
		initWebView();
		// 如果url不为空且在白名单内, 则先访问url
		if (!TextUtils.isEmpty(url) && CordovaWebConfig.isInWhiteList(url)) {
			web_view.loadUrl(url);
		} else {
			// 否则加载htmlContent
			if (!TextUtils.isEmpty(htmlContent)) {
				// 如果没有添加缩放代码，则进行添加
				if(!htmlContent.contains("viewport")){
					htmlContent = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"> <meta name=\"viewport\" content=\"initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0\"> \n <meta content=\"yes\" name=\"apple-mobile-web-app-capable\">\n" +
					"<meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\">\n" +
					"<meta content=\"telephone=no\" name=\"format-detection\"></head><body>" + htmlContent +"</body></html>";
				}

				// A null base URL loads the content without an origin page, so relative links in
				// it have nothing to resolve against.
				web_view.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
			}
		}

		// loading size mapping picture.
		if(!TextUtils.isEmpty(mSizeMappingPicture)){
			findViewById(R.id.image_layout).setVisibility(View.VISIBLE);
			mLodingLayout.onLoadingStart();
			// The loading indicator ends before the result is checked. A null file and a load
			// error both end in the same onLoadFail(-101, "") call, and the image view is shown
			// only when a file arrives.
			GlideUtils.downloadFile(this, mSizeMappingPicture, new GlideUtils.ImageDownloadCallback() {
				@Override
				public void finish(File file) {
					mLodingLayout.onLoadingFinish();
					if(file == null) {
						mLodingLayout.onLoadFail(-101, "");
					} else {
						mSizeMappingIV.setVisibility(View.VISIBLE);
						mSizeMappingIV.setImage(ImageSource.uri(Uri.fromFile(file)));
					}
				}
				@Override
				public void loadError(Drawable drawable) {
					mLodingLayout.onLoadFail(-101, "");
				}
			});

		}
	}

	/**
	 * 处理web。
	 */
	private void initWebView() {
		// These settings are applied before the chrome client is attached and before any load in
		// initView.
		web_view.getSettings().setJavaScriptEnabled(false);
		web_view.getSettings().setAllowFileAccess(false);
		web_view.getSettings().setDatabaseEnabled(false);
		web_view.getSettings().setDomStorageEnabled(false);
		web_view.getSettings().setSavePassword(false);// 取消密码保存

		web_view.setWebChromeClient(new RouterWebChromeClient(web_view, null, this){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	/**
	 * 加载页面的登录Cookie
	 */
	void setLoginCookie()
	{
		// Cookies are set only for a logged-in user with a non-null, whitelisted url, and are
		// keyed to that url.
		if (Session.isLogin()
				&& !Utils.isNull(url) && CordovaWebConfig.isInWhiteList(url)) {

			CookieManager cookieManager = CookieManager.getInstance();

			// Both cookies are scoped to the exact url. The expiry value is
			// DateUtil.getExactlyCurrentTime() plus 3600 (60 * 60).
			cookieManager.setCookie(url,
					"userToken=" + Session.getUserEntity().getUserToken());
			cookieManager.setCookie(url,
					"expiryTime=" + (DateUtil.getExactlyCurrentTime() + 60l * 60l));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view's history, cache and form data are cleared before destroy. Any exception is
		// caught and printed so teardown does not crash.
		try {
			if (null != web_view) {
				web_view.clearSslPreferences();
				web_view.clearView();
				web_view.clearFormData();
				web_view.clearHistory();
				web_view.clearCache(true);
				web_view.clearMatches();
				web_view.freeMemory();
				web_view.destroy();
				web_view = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected String getStatisticsPageName() {
		return "goods_size";
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.titlebar_left_tv) {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The page reloads first, and only then is the result forwarded to the web view.
		if (web_view != null) {
			web_view.reload();
			// 回调给WebView
			web_view.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 根据图片的高宽把图片等级缩小用于显示
	 * @param pathName 图片路径
	 * @param maxHeight 最大高
	 * @param maxWidth 最大宽
	 * @return 缩小后的图片
	 */
	public static Bitmap getSmallBitmap(String pathName, int maxWidth, int maxHeight) {  
		
	    // The file is decoded twice. The first pass reads only the bounds, then BitmapUtils picks
	    // inSampleSize for maxWidth by maxHeight, and the second pass decodes as RGB_565 with
	    // dithering. BitmapFactory returns null when the file cannot be decoded.
	    final BitmapFactory.Options options = new BitmapFactory.Options();  
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(pathName, options); // 主要是获取原图片的out宽高  
	    
	    // Calculate inSampleSize  
	    options.inSampleSize = BitmapUtils.calculateInSampleSize(options, maxWidth, maxHeight);  
	  
	    // Decode bitmap with inSampleSize set  
	    options.inJustDecodeBounds = false;
	    
	    // 颜色量化  
	    options.inPreferredConfig = Bitmap.Config.RGB_565;  
	    
	    // 抖动  
	    options.inDither = true;  
	    
	    // 解码图片
	    return BitmapFactory.decodeFile(pathName, options);  
	}  

}
