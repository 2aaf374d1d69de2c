/*
 * Base fragment that builds its root view from a layout id or from a supplied view, then, once the
 * activity exists, wires an SDK title bar, an optional local broadcast receiver and the subclass
 * hooks. The title bar is the fragment's own when its layout contains one, otherwise the host
 * activity's when that activity allows it; in both cases its click events come back to this
 * fragment. The receiver lives from onActivityCreated until the view is destroyed. Page statistics
 * are reported on start and resume using names that subclasses override, and the tab hooks return
 * null by default.
 */
package com.synerel.sdk.customui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.customui.R;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statisticsv2.CpPageV2;

import java.util.Map;

/**
 * onCreateView is final. Subclasses supply content through the provide
 * methods and are called in a fixed order: initView, initListener, title bar setup, broadcasts,
 * then initData.
 */
public abstract class BaseFragment extends Fragment implements ISDKTitleBar {
	/**
	 * Set in onCreateView. A subclass must give a positive layout id or a non-null
	 * provideContentView result, since onActivityCreated looks up the title bar on this view.
	 */
	protected View mRootView;

	/**
	 * Null until onActivityCreated.
	 */
	protected FragmentActivity fragmentActivity;
	
	protected SDKTitleBar mSDKTitleBar;
	
	private BroadcastReceiver mPrReceiver;
	
	private boolean mIsRootViewCreated = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		VSLog.info("execute onCreateView!!! ");
		View rootView = null;
		int layoutId = provideLayoutResId();
		// A zero or negative id skips inflation and falls back to provideContentView.
		if (layoutId > 0) {
			rootView = inflater.inflate(layoutId, container, false);
		}
		if (rootView == null) {
			rootView = provideContentView(inflater, container, savedInstanceState);
		}

		mRootView = rootView;

		mIsRootViewCreated = true;
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fragmentActivity = getActivity();
		initView(mRootView);
		initListener();
		
		// Looked up only after initView and initListener, so those hooks still see a null title
		// bar.
		mSDKTitleBar = (SDKTitleBar) mRootView.findViewById(R.id.sdk_titlebar);
		if (mSDKTitleBar == null) {
			if (fragmentActivity instanceof BaseActivity) {
				BaseActivity activity = (BaseActivity) fragmentActivity;
				// The activity decides whether a fragment may take over its title bar; if it may
				// not, the fragment has none.
				if (activity.canFragmentControlSDKTitleBar()) {
					mSDKTitleBar = activity.getSDKTitleBar();
				}
			}
		}
		
		if (hasSDKTitleBar()) {
			// Registered as the listener so that the bar's left, right and title clicks reach the
			// overridable methods below.
			mSDKTitleBar.setSDKTitlebarListener(this);
			initSDKTitleBar();
		}
		
		initBroadcast();
		
		initData(mRootView, savedInstanceState);
	}

	/**
	 * 获取Fragment的根View
	 */
	protected View getRootView() {
		return mRootView;
	}

	/**
	 * 页面是否有SDKTitleBar
	 */
	protected boolean hasSDKTitleBar() {
		if (mSDKTitleBar != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 获取SDKTitleBar
	 */
	public SDKTitleBar getSDKTitleBar() {
		return mSDKTitleBar;
	}
	
	/**
	 * 子类需要在该方法中进行例如退出按钮、标题等的设置
	 */
	protected void initSDKTitleBar() {
		
	}
	
	/**
	 * 当titlebar的左边按钮被点击时会进入这个方法，如果titlebar上有左边按钮一定需要重载此方法，这里默认为空
	 */
	@Override
	public void onLeftClicked() {
		
	}
	/**
	 * 当titlebar的右边按钮被点击时会进入这个方法，如果titlebar上有右边按钮一定需要重载此方法，这里默认为空
	 */
	@Override
	public void onRightClicked() {
		
	}

	/**
	 * 当titlebar的中间按钮被点击时会进入这个方法，如果titlebar上有中间按钮一定需要重载此方法，这里默认为空
	 */
	@Override
	public void onTitleClicked() {
		
	}
	
	/**
	 * initBroadcast 初始化广播
	 */
	protected void initBroadcast(){
		String[] broadcasts = provideBroadcastActions();
		// With no actions, no receiver is created and mPrReceiver stays null.
		if (broadcasts == null || broadcasts.length == 0) {
			return;
		}
		mPrReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				onReceiveBroadcast(intent.getAction(), intent);
				
			}
		};
		this.registerLocalBroadcastReceiver(mPrReceiver, broadcasts);
	}
	
	/**
	 * 接收本地广播
	 * 
	 * @param action 广播的action
	 * @param intent 广播的intent
	 */
	protected void onReceiveBroadcast(String action, Intent intent) {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is registered in onActivityCreated and removed in onDestroyView or here, so it
		// keeps receiving between onStop and onStart.
		unregisterLocalReceiver(mPrReceiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mPrReceiver != null) {
			unregisterLocalReceiver(mPrReceiver);
			// Clearing the field stops onDestroy from handing the same receiver over a second
			// time.
			mPrReceiver = null;
		}
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
	}

	/**
	 * 提供给子类注册的本地广播
	 */
	protected String[] provideBroadcastActions() {
		return null;
	}
	
	/**
	 * 注册本地广播接收者
	 * 
	 * @param receiver
	 * @param actions
	 */
	protected void registerLocalBroadcastReceiver(BroadcastReceiver receiver, String... actions) {
		LocalBroadcasts.registerLocalReceiver(receiver, actions);
	}

	/**
	 * 注册本地广播接收者
	 * 
	 * @param receiver
	 * @param filter
	 */
	protected void registerLocalBroadcastReceiver(BroadcastReceiver receiver, IntentFilter... filter) {
		LocalBroadcasts.registerLocalReceiver(receiver, filter);
	}

	/**
	 * 移除本地广播接收者
	 * 
	 * @param receiver
	 */
	protected void unregisterLocalReceiver(BroadcastReceiver receiver) {
		LocalBroadcasts.unregisterLocalReceiver(receiver);
	}

	protected View provideContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	protected abstract int provideLayoutResId();

	protected abstract void initView(View rootView);

	protected abstract void initListener();

	protected abstract void initData(View rootView, Bundle savedInstanceState);

	/**
	 * 是否需要属于Activity的CP，默认为true。
	 */
	protected boolean isCpEnabled() {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (isCpEnabled()) {
			enterPage();
		}
	}

	protected void enterPage() {
		// Nothing is reported while CpFrontBack says the app is not awake.
		if (!CpFrontBack.isAwake()) {
			return;
		}
		String pageName = getStatisticsPageName();
		// The default empty name reports nothing, so a subclass opts in by overriding
		// getStatisticsPageName.
		if (pageName != null && pageName.length() != 0) {
			CpPage.enter(new CpPage(CpConfig.page_prefix + pageName));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 如果没有开启Cp统计，fragment的onResume方法中将不需要trig统计。
		if (isCpEnabled()) {
			trigCpPage();
		}
	}

	/**
	 * 用于trig统计
	 */
	protected void trigCpPage() {
		// Uses getPageName rather than getStatisticsPageName, so onStart and onResume can report
		// different pages; both names default to empty, and then nothing is sent.
		String pageName = getPageName();
		if (!TextUtils.isEmpty(pageName)) {
			CpPage cpPage = new CpPage(CpConfig.page_prefix + pageName);
			// The property is attached only when it is non-empty; the default empty string leaves
			// the page without one.
			if (!TextUtils.isEmpty(getPageProperty())) {
				CpPage.property(cpPage, getPageProperty());
			}
			CpPage.enter(cpPage);
		}
	}

	protected String getStatisticsPageName() {
		return "";
	}

	/**
	 * 返回统计需要的pagename
	 */
	protected String getPageName() {
		return "";
	}

	protected String getPageProperty() {
		return "";
	}

	protected void finish() {
		if (getActivity() != null) getActivity().finish();
	}

	protected <T extends View> T getViewById(View rootView, int id) {
		// Unchecked cast: the caller's target type picks T, and a view of another class fails with
		// ClassCastException where the result is assigned.
		return (T) rootView.findViewById(id);
	}

	/**
	 * Called by the tab host each time this fragment's tab becomes the current one.
	 */
	public void onTabChange() {
	}

	/**
	 * The V2 statistics page of this tab, or null for a fragment that reports none.
	 */
	public CpPageV2 getCpPage() {
		return null;
	}

	/**
	 * The parameters of the tab's V2 statistics page, or null.
	 */
	public Map<String, String> getCpPageParam() {
		return null;
	}

	/**
	 * The tab's name in the tab bar statistics, or null.
	 */
	public String getTabName() {
		return null;
	}

	/**
	 * Full screen lays the page out under a transparent status bar; otherwise the page starts below a
	 * light status bar.
	 */
	protected void setFullScreen(boolean fullScreen) {
		FragmentActivity activity = getActivity();
		// Does nothing while the fragment is not attached to an activity.
		if (activity == null) {
			return;
		}
		Window window = activity.getWindow();
		if (fullScreen) {
			// Layout-stable plus layout-fullscreen lets content draw behind the status bar, which
			// the transparent colour then shows through.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older releases get
			// SYSTEM_UI_FLAG_VISIBLE, which clears every flag.
			window.getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
			window.setStatusBarColor(Color.WHITE);
		}
	}
}
