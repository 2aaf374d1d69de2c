/*
 * Builds the account settings screen. It covers cache size display and clearing, a Wi‑Fi
 * auto-download switch, logout, notification status, and rows that open address management, legal
 * pages, account closing and permission settings. onCreate binds the views and registers this
 * activity as the click listener for each row; initData then sets login-dependent visibility, the
 * cache size and the switch icon. onResume refreshes the notification status every time the screen
 * returns to the front. Clicks fan out through onClick to private helpers, and several of them
 * confirm with a dialog first. The auto-download switch reads and writes the preference key
 * wifi_auto_download, the same key initData reads.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.address.Address;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.cordova.cookie.CookieConfig;
import com.synerel.sdk.cordova.cookie.CookieDataAccesser;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.controller.MineController;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class SettingActivity extends BaseActivity implements ISDKTitleBar,View.OnClickListener {
	private SDKTitleBar mTitleBar;
	private Button btnLayout;
	private TextView tvCacheSize;
	private ImageView mAutoDownloadImg;
	private View mCloseAccountView;
	private TextView mNotificationTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_setting);
		// initView must run before initData, because initData uses the view fields that initView
		// assigns.
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The status is read again on every resume, not only at creation, so the label reflects
		// any change the user made in the system settings screen opened from the push row.
		checkPushSwitchStatus();
	}

	private void initView(){
		this.btnLayout = (Button)findViewById(R.id.btn_mine_setting_logout);
		this.tvCacheSize = (TextView)findViewById(R.id.tv_setting_cache);
		this.mTitleBar = (SDKTitleBar)findViewById(R.id.title);
		this.mAutoDownloadImg = (ImageView)findViewById(R.id.iv_setting_auto_download);
		this.mCloseAccountView = findViewById(R.id.rel_mine_close_account);
		this.mNotificationTv = (TextView) findViewById(R.id.setting_notification_status_tv);

		// All rows share this activity as listener, and onClick dispatches by view id, so a new
		// row needs both a registration here and a branch there.
		findViewById(R.id.rel_setting_push).setOnClickListener(this);
		findViewById(R.id.rel_setting_cache).setOnClickListener(this);
		findViewById(R.id.rel_mine_address).setOnClickListener(this);
		findViewById(R.id.btn_mine_setting_logout).setOnClickListener(this);
		findViewById(R.id.iv_setting_auto_download).setOnClickListener(this);
		findViewById(R.id.rel_mine_business_license).setOnClickListener(this);
		findViewById(R.id.rel_setting_privacy).setOnClickListener(this);
		findViewById(R.id.rel_setting_user_protocal).setOnClickListener(this);
		findViewById(R.id.rel_mine_permission).setOnClickListener(this);
		mCloseAccountView.setOnClickListener(this);
	}
	private void initData(){
		// Logout and account-closing rows are shown only for a logged-in session; the state is
		// read once at creation, not again on resume.
		boolean isLogin = Session.isLogin();
		if (!isLogin) {
			this.btnLayout.setVisibility(View.GONE);
			mCloseAccountView.setVisibility(View.GONE);
		}else{
			mCloseAccountView.setVisibility(View.VISIBLE);
			this.btnLayout.setVisibility(View.VISIBLE);

		}
		this.updateCache();
		this.mTitleBar.setSDKTitlebarListener(this);
		// The default is false, so with no stored value the switch shows closed, matching the
		// default autoDownload reads.
		if (SharePreferencesUtil.getBoolean("wifi_auto_download",false)){
			mAutoDownloadImg.setImageResource(R.drawable.switch_open);
		}else{
			mAutoDownloadImg.setImageResource(R.drawable.switch_close);
		}
	}
	/**
	 * Only the right button of the confirmation clears the cache. The wipe-cache analytics event
	 * fires when the dialog opens, before the user chooses.
	 */
	private void clearSystemCache() {
		CpEvent.trig(CpBaseDefine.EVENT_WIPE_CACHE);
		// 清除缓存对话框
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.text(R.string.setting_cache_title);
		builder.leftBtn(R.string.setting_cancel, null);
		builder.rightBtn(R.string.setting_sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						FLowerSupport.showProgress(SettingActivity.this);
						clearCache();
						// The Handler is created in the dialog click callback on the main thread,
						// so the delayed runnable also runs there and may touch views. After a
						// fixed 1000 ms it hides the progress, re-measures the cache directory and
						// shows the success tip.
						final Handler mHandler = new Handler();
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								FLowerSupport.hideProgress(SettingActivity.this);
								updateCache();
								FLowerSupport.showTip(SettingActivity.this, getString(R.string.setting_cache_success));
							}
						}, 1000);
					}
				});
		builder.build().show();
	}

	/**
	 * Both branches build the same two-button confirmation and run the same action on confirm.
	 * They differ only in the message: the cart-related one appears when the cart controller
	 * reports at least one countdown entry.
	 */
	private void doLogout(){
		List<CountDownTimeInfo> countDownTimeList = CartCreator.getCartController().getTimeLists();
		if(countDownTimeList != null && countDownTimeList.size() > 0){
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.text(R.string.agio_logout_clear_notify);
			builder.leftBtn(R.string.setting_cancel, null);
			builder.rightBtn(R.string.setting_sure,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FLowerSupport.showProgress(SettingActivity.this);
							requestCheckNewUser();
						}
					});
			builder.build().show();
		}else{
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.text(R.string.setting_logout_title);
			builder.leftBtn(R.string.setting_cancel, null);
			builder.rightBtn(R.string.setting_sure,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FLowerSupport.showProgress(SettingActivity.this);
							requestCheckNewUser();
						}
					});
			builder.build().show();
		}

	}

	/**
	 * Flips the stored flag and sets the icon to the new state. The analytics event carries
	 * wifi_id 2 when switching off and 1 when switching on. For example, stored true shows the
	 * closed icon, sends 2 and saves false.
	 */
	private void autoDownload(){
		boolean wifiAutoDownload = SharePreferencesUtil.getBoolean("wifi_auto_download", false);
		if (wifiAutoDownload){
			mAutoDownloadImg.setImageResource(R.drawable.switch_close);
			CpEvent.trig(CpBaseDefine.EVENT_CLICK_WIFI_SWITCH, CpEvent.JsonKeyValuePairToString("wifi_id", String.valueOf(2)));
		}else{
			mAutoDownloadImg.setImageResource(R.drawable.switch_open);
			CpEvent.trig(CpBaseDefine.EVENT_CLICK_WIFI_SWITCH, CpEvent.JsonKeyValuePairToString("wifi_id", String.valueOf(1)));
		}
		SharePreferencesUtil.saveBoolean("wifi_auto_download", !wifiAutoDownload);
	}


	/**
	 * Success and failure run identical teardown, so the local logout, cookie clearing,
	 * feedback-tip reset, progress hiding and finish happen whatever the server answers; the
	 * result object is not used. This hides the progress that the confirm button in doLogout
	 * showed.
	 */
	private void requestCheckNewUser(){
		CommonNetworks.requestCheckUsernameExist(new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				AccountHelper.logout(SettingActivity.this);
				CookieDataAccesser.instance().clearCookies(SettingActivity.this);
				CookieConfig.clearCookies(SettingActivity.this);
				SharePreferencesUtil.saveBoolean("feedback_main_red_tip", false);
				SharePreferencesUtil.saveInt("feedback_response_old_count", -1);
				FLowerSupport.hideProgress(SettingActivity.this);
				finish();
			}

			@Override
			public void onFailed(VipAPIStatus status) {
				super.onFailed(status);
				AccountHelper.logout(SettingActivity.this);
				CookieDataAccesser.instance().clearCookies(SettingActivity.this);
				CookieConfig.clearCookies(SettingActivity.this);
				SharePreferencesUtil.saveBoolean("feedback_main_red_tip", false);
				SharePreferencesUtil.saveInt("feedback_response_old_count", -1);
				FLowerSupport.hideProgress(SettingActivity.this);
				finish();
			}
		});
	}
	private void clearCache(){
		AQUtility.cleanCacheAsync(this, 0, 0);
	}
	private void updateCache(){
		// Measures the AQuery cache directory recursively and formats it in megabytes. This runs
		// on the main thread, so its cost grows with the number of cached files.
		String size =  getDirSizeMb(getDirSizeByte(AQUtility.getCacheDir(this)));
		tvCacheSize.setText(size);
	}


	protected String getStatisticsPageName() {
		return "user_setting";
	}
	/**
	 * Converts bytes to megabytes with two decimals and an M suffix. For example, 1572864 /
	 * 1048576 = 1.5 gives "1.50M", and 0 gives "0.00M".
	 */
	public static String getDirSizeMb(long size) {
		double oneMb = 1024 * 1024;
		double resultSize = (((double) size) + 0) / oneMb;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		String unit = "M";
		return decimalFormat.format(resultSize) + unit;
	}
	/**
	 * Returns 0 for a null directory or a path that is not a directory. A null listFiles result,
	 * such as for an unreadable directory, adds nothing. Each subdirectory adds its own length()
	 * as well as its contents.
	 */
	public static long getDirSizeByte(File dir) {
		if (dir == null) {
			return 0;
		}
		if (!dir.isDirectory()) {
			return 0;
		}
		long dirSize = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					dirSize += file.length();
				} else if (file.isDirectory()) {
					dirSize += file.length();
					dirSize += getDirSizeByte(file); // 递归调用继续统计
				}
			}
		}
		return dirSize;
	}

	/**
	 * Tap-counter state for onTitleClicked; both start at zero for each activity instance.
	 */
	private long startTime = 0;
	private int clickCount = 0;

	@Override
	public void onTitleClicked() {
		if (clickCount == 0) {
			startTime = System.currentTimeMillis();
			clickCount += 1;
		} else if (clickCount == 1) {
			long nowTime = System.currentTimeMillis();
			long t = nowTime - startTime;
			if (t < 1000) {
				clickCount += 1;
			} else {
				clickCount = 0;
			}
		} else if (clickCount == 2) {
			long nowTime = System.currentTimeMillis();
			long t = nowTime - startTime;
			if (t >= 1000) {
				clickCount = 0;
			}
		}
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	@Override
	public void onRightClicked() {
	}

	private void checkPushSwitchStatus() {
		boolean isNotificationEnabled = NotificationsUtils.isNotificationEnabled(this);
		// Shows one of two fixed status texts, chosen by whether notifications are currently
		// enabled for the app.
		mNotificationTv.setText(isNotificationEnabled ? "已开启" : "未开启");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rel_setting_push) {
			NotificationsUtils.openAppSetting(this);

		} else if (id == R.id.rel_setting_cache) {
			clearSystemCache();

		} else if (id == R.id.rel_mine_address) {
			Address.manageAddress(this);

		} else if (id == R.id.btn_mine_setting_logout) {
			doLogout();

		} else if (id == R.id.iv_setting_auto_download) {
			autoDownload();

		} else if (id == R.id.rel_mine_business_license) {
			HHCCommonWebActivity.startCommonWebActivity(this, MineController.WEB_BUSINESS_LICENSE_URL, getString(R.string.mine_business_license));

		} else if (id == R.id.rel_setting_privacy) {
			// With a network, the hosted page is opened together with a remote PDF address.
			// Offline, bundled asset copies with the same base names are used instead. The
			// user-agreement row below follows the same pattern.
			if (NetworkUtils.isNetworkAvailable(this)) {
				NativeWebViewActivity.startMe(this, "https://pages.shop.example/h5/wpc-public/static/hhc_privacy_policy.html", "花海仓", "https://static.shop.example/wpc-public/static/hhc_privacy_policy.pdf");
			} else {
				AssetWebViewActivity.startMe(this,"hhc_privacy_policy.html", "花海仓隐私政策","hhc_privacy_policy.pdf");
			}
		} else if (id == R.id.rel_mine_close_account) {
			// The closing URL comes from startup configuration. When it is null or empty, a toast
			// asks the user to retry later instead of opening a page.
			String closeAccountUrl = StartUpInfoConfiguration.getInstance().getCloseAccountUrl();
			if (!TextUtils.isEmpty(closeAccountUrl)) {
				CommonWebActivity.startCommonWebActivity(this, closeAccountUrl, getResources().getString(R.string.app_name));
			} else {
				ToastUtils.showToast("网络不好，请稍后重试");
			}


		}else if (id == R.id.rel_setting_user_protocal) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				NativeWebViewActivity.startMe(this, "https://pages.shop.example/h5/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.shop.example/wpc-public/static/hhc_user_agreement.pdf");
			} else {
				AssetWebViewActivity.startMe(this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
			}

		} else if (id == R.id.rel_mine_permission) {
			PermissionSettingActivity.startMe(this);
		}
	}
}
