/*
 * Holds one static AddressCreator that supplies the address module's manager, controller and flow
 * objects. The static getters read them from that instance through SDKBaseCreator, and the setters
 * register custom implementations on it. The createDefault overrides build the stock
 * AddressManager, AddressController and AddressFlow.
 */
package com.synerel.sdk.address;

import com.synerel.sdk.address.control.AddressController;
import com.synerel.sdk.address.control.AddressFlow;
import com.synerel.sdk.address.control.AddressManager;
import com.synerel.sdk.custom.SDKBaseCreator;

/**
 * 地址模块创建者。
 * <p>
 * 地址模块提供了Manager、Controller、Flow三个功能接口，默认提供了相应的实现类，业务方可以创建自己的实现类并设置相应接口实现来完成对地址模块的定制化。<br>
 */

public class AddressCreator extends SDKBaseCreator<AddressManager, AddressController, AddressFlow> {

    /**
     * Created when the class loads, so every static getter and setter works on this one shared
     * instance.
     */
    private static AddressCreator sInstance = new AddressCreator();

    /** 获取{@link AddressManager} */
    public static final AddressManager getAddressManager() {
        return sInstance.getManager();
    }

    /** 设置自定义的地址管理类 */
    public static void setAddressManager(AddressManager customManager) {
        sInstance.setCustomManager(customManager);
    }

    /** 获取{@link AddressController} */
    public static final AddressController getAddressController() {
        return sInstance.getController();
    }

    /** 设置自定义的异步操作管理类 */
    public static void setAddressController(AddressController customController) {
        sInstance.setCustomController(customController);
    }

    /** 获取{@link AddressFlow} */
    public static final AddressFlow getAddressFlow() {
        return sInstance.getFlow();
    }

    /** 设置自定义的流程管理类 */
    public static void setAddressFlow(AddressFlow customFlow) {
        sInstance.setCustomFlow(customFlow);
    }

    @Override
    protected AddressManager createDefaultManager() {
        // Each default is a new object, created while holding the AddressCreator class lock.
        synchronized (AddressCreator.class) {
            return new AddressManager();
        }
    }

    @Override
    protected AddressController createDefaultController() {
        synchronized (AddressCreator.class) {
            return new AddressController();
        }
    }

    @Override
    protected AddressFlow createDefaultFlow() {
        synchronized (AddressCreator.class) {
            return new AddressFlow();
        }
    }
}
