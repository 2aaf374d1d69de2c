/*
 * Keeps a single creator through which the warehouse manager, controller and flow are obtained.
 * The setters install custom implementations in place of the defaults. SDKBaseCreator decides when
 * defaults are built and which object is returned.
 */
package com.synerel.sdk.warehouse.control;

import com.synerel.sdk.custom.SDKBaseCreator;

public class WareHouseCreator extends SDKBaseCreator<WareHouseManager, WareHouseController, WareHouseFlow> {

    /**
     * Created eagerly, so the static getters and setters work as soon as the class loads.
     */
    private static WareHouseCreator sInstance = new WareHouseCreator();

    @Override
    protected WareHouseManager createDefaultManager() {
        // Each factory method builds a new object under the class lock; how often these are
        // called, and whether results are cached, is up to SDKBaseCreator.
        synchronized (WareHouseCreator.class) {
            return new WareHouseManager();
        }
    }

    @Override
    protected WareHouseController createDefaultController() {
        synchronized (WareHouseCreator.class) {
            return new WareHouseController();
        }
    }

    @Override
    protected WareHouseFlow createDefaultFlow() {
        synchronized (WareHouseCreator.class) {
            return new WareHouseFlow();
        }
    }


    public static WareHouseController getWareHouseController() {
        return sInstance.getController();
    }

    public static WareHouseManager getWareHouseManager() {
        return sInstance.getManager();
    }

    public static WareHouseFlow getWareHouseFlow() {
        return sInstance.getFlow();
    }

    public static void setWarehosueController(WareHouseController controller) {
        sInstance.setCustomController(controller);
    }

    public static void setWarehosueManager(WareHouseManager manager) {
        sInstance.setCustomManager(manager);
    }

    public static void setWarehosueFlow(WareHouseFlow flow) {
        sInstance.setCustomFlow(flow);
    }
}
