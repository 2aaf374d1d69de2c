/*
 * Static registry and request sender for Messenger remote calls. The serving side registers
 * implementation objects by name through weak references, and getService looks them up; the
 * calling side uses connect to bind a VCSPMultiProcessHelper and invoke to send one method call
 * through it.
 */
package com.synerel.vcsp.commons.multiprocess;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过Messenger进行跨进程远程调用的管理类
 */
public class VCSPMultiProcessManager {
	/**
	 * 远程调用消息类型
	 */
	public static int MSG_INVOKE_MSG = 1;
	// 已注册的远程调用服务
	private static ConcurrentHashMap<String, WeakReference<Object>> rpcMap = new ConcurrentHashMap<String, WeakReference<Object>>();

	/**
	 * 私有构造函数.
	 */
	private VCSPMultiProcessManager() {
		// cannot be instanced
		throw new UnsupportedOperationException("unsupport init MultiProcessManager");
	}

	/**
	 * 注册远程调用方法.
	 *
	 * @param obj serviceClass的实现类
	 */
	public static void register(Object obj) {
		String key = obj.getClass().getName();
		// Keys by the runtime class name, while invoke sends serviceClass.getName(), so a request
		// finds this entry only when it names that same class; the weak reference lets the object
		// be collected, after which getService returns null.
		rpcMap.put(key, new WeakReference<Object>(obj));
	}

	/**
	 * 注册远程调用方法
	 *
	 * @param cls 接口服务名
	 * @param obj 接口实现类
	 */
	public static void register(String cls, Object obj) {
		String key = cls;
		rpcMap.put(key, new WeakReference<Object>(obj));
	}

	/**
	 * 通过服务名获取服务实现对象
	 *
	 * @param serviceName 服务名称
	 * @return 实例对象
	 */
	public static Object getService(String serviceName) {
		if (rpcMap.get(serviceName) != null) {
			return rpcMap.get(serviceName).get();
		} else {
			return null;
		}
	}

	/**
	 * 远程调用
	 *
	 * @param host
	 * @param serviceClass  接口调用类名
	 * @param methodName
	 * @param invokeListener
	 * @param args           the args
	 */
	public static <T> void invoke(VCSPMultiProcessHelper host, Class serviceClass, String methodName, VCSPIInvokeListener<T> invokeListener, Object... args) {
		try {
			String serviceName = serviceClass.getName();
			Method[] methods = serviceClass.getMethods();
			Method method = null;
			for (int i = 0; i < methods.length; i++) {
				// Takes the first public method with that name, inherited ones included, so
				// overloads are not told apart; a name with no match returns without sending or
				// calling the listener.
				if (methods[i].getName().equals(methodName)) {
					method = methods[i];
					break;
				}
			}

			if (method == null) {
				return;
			}
			// The listener is registered before sending, so a reply cannot arrive ahead of it.
			host.addRpcInvokeListener(method.getName(), invokeListener);

			Messenger mServerMessenger = host.getServerMessenger();
			Message msg = Message.obtain();
			msg.what = VCSPMultiProcessManager.MSG_INVOKE_MSG;
			msg.replyTo = host.getClientMessenger();
			Bundle data = new Bundle();
			data.putString("serviceName", serviceName);
			data.putString("methodName", method.getName());
			data.putSerializable("parameterTypes", method.getParameterTypes());
			data.putSerializable("arguments", args);
			msg.setData(data);
			// With no connection yet the server Messenger is null, and the resulting
			// NullPointerException is caught and printed below.
			mServerMessenger.send(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 前台进程初始化连接
	 *
	 * @param context
	 * @param connectListener
	 */
	public static void connect(Context context, VCSPIConnectListener connectListener) {
		VCSPMultiProcessHelper host = new VCSPMultiProcessHelper(context);
		// Binding callbacks arrive later on the main thread, so setting the listener after binding
		// still catches onConnect when this runs there; the helper is not returned, so onConnect
		// is the only way to get it.
		host.startAndBindService();
		host.setIConnectListener(connectListener);
	}

}
