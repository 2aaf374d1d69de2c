/*
 * Keeps one location client for the process: init creates it with cached default battery-saving
 * options and starts it, and the first start registers an internal listener. Each fix the listener
 * receives is stored and then handed to every registered LocationNotify. After that the client is
 * stopped and the list cleared, so a notify added once is called for at most one fix. The getters
 * read the stored fix and return an empty string before the first one. objLock guards creating,
 * starting and stopping the client, while the instance monitor guards the notify list.
 */
package com.synerel.sdk.warehouse;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;

public class BDLbsService {

	private static BDLbsService instance = new BDLbsService();

	private LocationClient client = null;
	/**
	 * deinit nests the instance monitor inside this lock.
	 */
	private Object objLock = new Object();
	// 设置定位的相关配置
	private LocationClientOption mOption, DIYoption;

	public static BDLbsService getInstance() {
		return instance;
	}

	public void init(Application application) {

		synchronized (objLock) {
			// Later init calls keep the first client and its options and only try to start it
			// again.
			if (client == null) {
				client = new LocationClient(application);
				client.setLocOption(getDefaultLocationClientOption());
			}
		}
		// The location listener is registered once, on the first start with a client.
		start();
	}

	/**
	 * 注册具体的位置监听
	 * 
	 * @return true注册成功，false注册失败
	 */
	public boolean registerListener(BDLocationListener listener) {
		boolean isSuccess = false;
		if (listener != null) {
			// Needs init to have created the client first.
			client.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 反注册位置监听，注册后，是否反注册都可以
	 */
	public void unregisterListener(BDLocationListener listener) {
		if (listener != null) {
			client.unRegisterLocationListener(listener);
		}
	}

	/**
	 * 设置定位参数
	 * */
	public boolean setLocationOption(LocationClientOption option) {
		boolean isSuccess = false;
		if (option != null) {
			// The client is stopped before the new option is set and is not restarted here.
			if (client.isStarted())
				client.stop();
			DIYoption = option;
			client.setLocOption(option);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 获取自定义的定位参数
	 */
	public LocationClientOption getOption() {
		return DIYoption;
	}

	public boolean hasLocation() {
		// True from the first fix on, since the stored fix is replaced but never cleared.
		return sLocation == null ? false : true;
	}

	/**
	 * 获取默认的定位服务配置
	 */
	public LocationClientOption getDefaultLocationClientOption() {
		// Built once and cached, so every later call, including the one in init, gets the same
		// object along with any changes callers made to it.
		if (mOption == null) {
			mOption = new LocationClientOption();
			// 设置定位模式
			mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
			// 返回的定位结果是百度经纬度坐标系
			mOption.setCoorType("bd09ll");
			// 是否返回地址信息
			mOption.setIsNeedAddress(true);
			// 是否返回位置描述信息
			mOption.setIsNeedLocationDescribe(false);
			// 设置是否开启方向传感器
			mOption.setNeedDeviceDirect(false);
			// 设置是否在GPS有效时按频率输出定位结果
			mOption.setLocationNotify(false);
			// 设置停止定位时是否不杀死定位服务进程
			mOption.setIgnoreKillProcess(false);
			// 设置是否需要地址描述
			mOption.setIsNeedLocationDescribe(true);
			// 设置是否需要返回周边POI列表
			mOption.setIsNeedLocationPoiList(true);
			// 设置是否不收集异常信息
			mOption.SetIgnoreCacheException(false);
		}
		return mOption;
	}

	public void start() {
		synchronized (objLock) {
			if (client != null && !client.isStarted()) {
				// mListener stays set after the first registration, so restarts never add a second
				// listener.
				if (mListener == null) {
					mListener = new MyLocationListenner();
					registerListener(mListener);
				}
				client.start();
			}
		}
	}

	public void deinit() {
		synchronized (objLock) {
			// The notify list is cleared only when the client was running.
			if (client != null && client.isStarted()) {
				client.stop();
				synchronized (instance) {
					mNotifyList.clear();
				}
			}
		}
	}

	public String getCurProvince() {
		if (sLocation == null)
			return "";
		return sLocation.getProvince();
	}

	public String getCurCity() {
		if (sLocation == null)
			return "";
		return sLocation.getCity();
	}

	public String getCurDistrict() {
		if (sLocation == null)
			return "";
		return sLocation.getDistrict();
	}

	public String getCurStreet() {
		if (sLocation == null)
			return "";
		return sLocation.getStreet();
	}

	// 获取定位包含的地址信息
	public String getLocationAddr() {
		if (sLocation == null)
			return "";
		return sLocation.getAddrStr();
	}

	private BDLocation sLocation;

	private MyLocationListenner mListener;

	// 异步定位监听
	private class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stored before callback so the notifies read this fix.
			sLocation = location;
			callback();
		}

	}

	// 定位结果的通知方法，只需要定位一次
	public interface LocationNotify {
		public void notify(String province, String latitude, String longitude);
	}

	private void stop() {
		try {
			client.stop();
		} catch (Throwable t) {

		}
	}

	private ArrayList<LocationNotify> mNotifyList = new ArrayList<LocationNotify>();

	public void addNotify(LocationNotify notify) {
		synchronized (instance) {
			mNotifyList.add(notify);
		}
	}

	public void removeNotify(LocationNotify notify) {
		synchronized (instance) {
			mNotifyList.remove(notify);
		}
	}

	/**
	 * A notify must not call addNotify or removeNotify: the monitor is reentrant, so the list
	 * would change during iteration and the ArrayList iterator would throw
	 * ConcurrentModificationException. Coordinates arrive as decimal strings via String.valueOf,
	 * so a latitude of 39.9 becomes "39.9".
	 */
	public void callback() {
		synchronized (instance) {
			for (LocationNotify notify : mNotifyList) {
				if (notify == null || sLocation == null)
					continue;
				notify.notify(sLocation.getProvince(),
						String.valueOf(sLocation.getLatitude()),
						String.valueOf(sLocation.getLongitude()));
			}
			stop();
			mNotifyList.clear();
		}
	}

}
