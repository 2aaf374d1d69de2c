/*
 * Lazy singleton that listens for the system connectivity-change broadcast and passes connection
 * state to registered listeners. startListen registers a BroadcastReceiver with the application
 * context. On each broadcast the receiver stores the current NetworkInfo and a connected flag,
 * then notifies every listener. By default each notification is posted to the main looper 500 ms
 * later; with delay off, listeners are called directly on the receiver's thread. The listener set
 * is guarded by its own mutex, separate from the object lock used by the start and stop methods.
 */
package com.synerel.sdk.nettools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

/**
 * 网络检测管理类
 *
 */
public class NetworkMgr {
	/**
	 * 广播接收的延迟通知时间
	 */
	private static final int DELAY_NOTIFY_INTERVAL = 500;
	/**
	 * SDK版本
	 */
	private static final int SDK = Integer.parseInt(Build.VERSION.SDK);

	private static final boolean DBG = false;

	/**
	 * Holds the broadcast action string that startListen filters for and onReceive checks against.
	 */
	private static final class Const {
		/**
		 * 连接状态改变
		 */
		private static final String NM_CHANGED = "android.net.conn.CONNECTIVITY_CHANGE";
	}

	/**
	 * Inner class so onReceive can write the outer instance's network info and connected flag.
	 */
	private final class NetworkReceiver extends BroadcastReceiver {
		public NetworkReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			if (null == intent) {
				return;
			}

			String action = intent.getAction();

			if (null == action) {
				return;
			}

			if (Const.NM_CHANGED.equals(action)) {
				// On API 14 and above the active network is queried from ConnectivityManager.
				// Below that, the NetworkInfo carried in the broadcast extra is used.
				mNetworkInfo = SDK >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? getActiveNetworkInfo(context) : getNetworkInfo(intent);
				// A null NetworkInfo counts as disconnected.
				mConnected = mNetworkInfo != null && mNetworkInfo.isConnected();
				notifyINetworkListener(context, mConnected, mNetworkInfo);
				return;
			}
		}
	}

	/**
	 * 网络变化时通知该接口实现类
	 */
	public static interface INetworkListener {
		public void onNetworkChanged(boolean isNetworkConnected, NetworkInfo networkInfo);
	}

	/**
	 * Created once by getInstance and shared by every caller after that.
	 */
	private static NetworkMgr gInstance = null;

	/**
	 * A HashSet, so adding the same listener twice still yields one notification per change.
	 */
	private final Set<INetworkListener> mListener;

	private final Object mMutex;

	private final NetworkReceiver mNetworkReceiver;

	private volatile boolean mIsListening;

	private NetworkInfo mNetworkInfo;

	/**
	 * 是否已连接上网络。
	 */
	private boolean mConnected = false;
	/** ApplicationContext */
	private final Context mContext;

	/**
	 * Bound to the main looper, so delayed notifications always run on the main thread.
	 */
	private final Handler mHandler;
	/**
	 * 是否延迟一点时间通知监听器
	 */
	private boolean mDelayNotify = true;

	/**
	 * 获取实例
	 *
	 * @return
	 */
	public static NetworkMgr getInstance(Context context) {
		// Checked again inside the class lock so two threads racing on the first call build only
		// one instance.
		if (gInstance == null) {
			synchronized (NetworkMgr.class) {
				if (gInstance == null) {
					gInstance = new NetworkMgr(context);
				}
			}
		}

		return gInstance;
	}

	/**
	 * Package-private. Code in this package that calls it directly gets an instance separate from
	 * the singleton.
	 */
	NetworkMgr(Context context) {
		mContext = context.getApplicationContext();
		mNetworkReceiver = new NetworkReceiver();
		mListener = new HashSet<INetworkListener>(5);
		mMutex = new Object();
		// Only the application context is kept, so the receiver registration is not tied to an
		// Activity.
		mHandler = new Handler(context.getMainLooper());
	}

	/**
	 * 开始监听系统的网络改变事件，如果需要调用
	 */
	public synchronized void startListen() {
		// Repeated calls while already listening do nothing, so the receiver is registered at most
		// once per start and stop cycle.
		if (!mIsListening) {
			mIsListening = true;
			try {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Const.NM_CHANGED);
				mContext.registerReceiver(mNetworkReceiver, filter);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 停止监听系统的网络改变事件
	 */
	public synchronized void stopListen() {
		// Exceptions from unregisterReceiver are swallowed, and the flag is cleared before the
		// call.
		if (mIsListening) {
			mIsListening = false;
			try {
				mContext.unregisterReceiver(mNetworkReceiver);
			} catch (Exception e) {
			}

		}
	}

	/**
	 * 是否正在监听网络变化事件
	 *
	 * @return true：正在监听，false,未监听
	 */
	public synchronized boolean isListening() {
		return mIsListening;
	}

	/**
	 * 是否已连接上网络。
	 */
	public boolean isConnected() {
		return mConnected;
	}

	/**
	 * 获取当前网络连接信息
	 *
	 * @return NetworkInfo
	 */
	public NetworkInfo getNetworkInfo() {
		return mNetworkInfo;
	}

	/**
	 * 设置是否延迟一点时间通知监听者
	 */
	public void setDelayNotify(boolean delayNotify) {
		mDelayNotify = delayNotify;
	}

	/**
	 * 设置网络改变监听器，网络连通性改变时会调用其中的方法
	 *
	 * @return NetworkMgr
	 */
	public NetworkMgr addNetworkListener(INetworkListener listener) {
		synchronized (mMutex) {
			// Guarded by the same mutex as notification, so adding a listener cannot disturb an
			// iteration in progress.
			mListener.add(listener);
		}
		return NetworkMgr.this;
	}

	/**
	 * 移除网络改变监听器
	 *
	 * @return NetworkMgr
	 */
	public NetworkMgr removeNetworkListener(INetworkListener listener) {
		synchronized (mMutex) {
			mListener.remove(listener);
		}
		return NetworkMgr.this;
	}

	/**
	 * API Level 13使用
	 *
	 * @return NetworkInfo
	 */
	private NetworkInfo getNetworkInfo(Intent intent) {
		// Reads the NetworkInfo extra that the broadcast carries under the key "networkInfo".
		return intent.getParcelableExtra("networkInfo");
	}

	private void notifyINetworkListener(final Context context, final boolean isConnected, final NetworkInfo info) {
		synchronized (mMutex) {
			if (!mListener.isEmpty()) {
				// Connection state and info are captured when the broadcast arrives. A delayed
				// listener receives those values even if the network has changed again within the
				// 500 ms.
				for (final INetworkListener listener : mListener) {
					if (mDelayNotify) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								listener.onNetworkChanged(isConnected, info);
							}
						}, DELAY_NOTIFY_INTERVAL);
					} else {
						listener.onNetworkChanged(isConnected, info);
					}
				}
			}
		}
	}

	/**
	 * 从context中获取当前活动的网络连接信息
	 *
	 * @return NetworkInfo
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Yields null when the connectivity service is unavailable. The receiver then treats the
		// state as disconnected.
		return (manager == null) ? null : manager.getActiveNetworkInfo();
	}

}
