/*
 * A process-wide static registry holding one implementation per SDK module (pay, point, session,
 * wallet, warehouse, order and the device-fingerprint SDK). Each register call overwrites the
 * previous instance, and nothing is ever unregistered. Most getters return null until their module
 * is registered, but getOrder and getPoint throw a RuntimeException instead, so those modules must
 * be registered before first use.
 */
package com.synerel.sdk.module;

import com.synerel.sdk.order.OrderInterface;
import com.synerel.sdk.pay.PayInterface;
import com.synerel.sdk.point.PointInterface;
import com.synerel.sdk.session.SessionInterface;
import com.synerel.sdk.wallet.WalletInterface;
import com.synerel.sdk.warehouse.WareHouseInterface;

public class InternalModuleRegister {

    /**
     * All holders are static, so one registration is shared by every caller in the process and
     * registering again replaces the earlier instance.
     */
    private static PayInterface mPayInterface;

    private static PointInterface mPointInterface;

    private static SessionInterface mSessionInterface;

    private static WalletInterface mWalletInterface;

    private static WareHouseInterface mWareHouseInterface;

    private static OrderInterface mOrderInterface;

    /**
     * 注册支付方式模块
     * @param payInterface
     */
    public static void registerPay(PayInterface payInterface) {
        mPayInterface = payInterface;
    }

    /**
     * 取得支付方式模块
     */
    public static PayInterface getPay() {
        return mPayInterface;
    }

    /**
     * 注册会话模块
     * @param sessionInterface
     */
    public static void registerSession(SessionInterface sessionInterface) {
        mSessionInterface = sessionInterface;
    }

    /**
     * 取得会话模块
     */
    public static SessionInterface getSession() {
        return mSessionInterface;
    }

    /**
     * 注册现金账户模块
     * @param walletInterface
     */
    public static void registerWallet(WalletInterface walletInterface) {
        mWalletInterface = walletInterface;
    }

    /**
     * 取得现金账户模块
     */
    public static WalletInterface getWallet() {
        return mWalletInterface;
    }

    /**
     * 注册配送方式模块
     * @param wareHouseInterface
     */
    public static void registerWareHouse(WareHouseInterface wareHouseInterface) {
        mWareHouseInterface = wareHouseInterface;
    }

    /**
     * 取得配送方式模块
     */
    public static WareHouseInterface getWareHouse() {
        return mWareHouseInterface;
    }
	
	/**
	 * 注册M站订单接口模块
	 * @param orderInterface
	 */
	public static void registerOrder(OrderInterface orderInterface) {
		mOrderInterface = orderInterface;
	}
	
	/**
	 * 取得M站订单接口模块
	 */
	public static OrderInterface getOrder() {
		// Throws instead of returning null when no order module has been registered.
		checkOrderInterface();
		
		return mOrderInterface;
	}
	
	/**
	 * Public so callers can fail early, before doing work that needs the order module.
	 */
	public static void checkOrderInterface(){
		if (mOrderInterface == null){
			throw new RuntimeException("plz call Order.init() first!");
		}
	}

	/**
	 * 注册一个积分接口到本注册器中
	 * 
	 * @param ipointInterface
	 */
	public static void registerPoint(PointInterface ipointInterface) {
		mPointInterface = ipointInterface;
	}

	/**
	 * 返回注册到这儿的积分接口
	 */
	public static PointInterface getPoint() {
		// Throws instead of returning null when no point module has been registered.
		checkPointInterface();
		return mPointInterface;
	}
	
	public static void checkPointInterface(){
		if (mPointInterface == null){
			throw new RuntimeException("plz call Point.init() first!");
		}
	}

	/**
	 * Unlike the other holders, this one has no checking getter; it stays null until registerAcSdk
	 * is called.
	 */
	private static AcSdkInterface mAcSdkInterface;

	public static void registerAcSdk(AcSdkInterface acSdk) {
		mAcSdkInterface = acSdk;
	}

	/**
	 * The device-fingerprint SDK, or null while none is registered.
	 */
	public static AcSdkInterface getAcSdk() {
		return mAcSdkInterface;
	}
}
