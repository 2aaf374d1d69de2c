/*
 * Keeps the point module's manager, controller and flow in one static SDKBaseCreator instance and
 * exposes static getters and setters that delegate to it. The setters hand custom objects to the
 * base class's setCustom methods. The three createDefault overrides build plain PointManager,
 * PointController and PointFlow objects for the base class to use.
 */
package com.synerel.sdk.point.custom;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.point.controller.PointController;
import com.synerel.sdk.point.controller.flow.IPointFlow;
import com.synerel.sdk.point.controller.flow.PointFlow;
import com.synerel.sdk.point.manager.PointManager;

/**
 * 创建业务对象的工厂<br/>
 * <br/>
 * 支持：<br/>
 * 1) manager的创建和注入<br/>
 * 2) controller的创建和注入<br/>
 * 3) flow的创建和注入<br/>
 *
 */
public class PointCreator extends SDKBaseCreator<PointManager, PointController, IPointFlow> {
	/**
	 * Created eagerly when the class loads, so every static method below works on this single
	 * instance.
	 */
	private static PointCreator sInstance = new PointCreator();

    /**
     * 获取当前对象
     *
     * @return PointManager
     */
	public static PointManager getPointManager() {
		return sInstance.getManager();
	}

    /**
     * 获取当前控制器
     *
     * @return PointController
     */
	public static PointController getPointController() {
		return sInstance.getController();
	}

    /**
     * 获得流程管理类
     *
     * @return IPointFlow
     */
	public static IPointFlow getPointFlow() {
        return sInstance.getFlow();
    }


    /**
     * 注入对象
     *
     * @param accountManager
     */
    public static void setPointManager(PointManager accountManager) {
        sInstance.setCustomManager(accountManager);
    }

    /**
     * 注入对象
     *
     * @param accountController
     */
    public static void setPointController(PointController accountController) {
        sInstance.setCustomController(accountController);
    }

    /**
     * 注入对象
     *
     * @param flow
     */
    public static void setPointFlow(IPointFlow flow) {
        sInstance.setCustomFlow(flow);
    }

	@Override
	protected PointManager createDefaultManager() {
		// All three default factories take the same lock, the PointCreator class object, while
		// constructing.
		synchronized (PointCreator.class) {

			return new PointManager();
		}
	}

	@Override
	protected PointController createDefaultController() {
		synchronized (PointCreator.class) {
			return new PointController();
		}
	}

	@Override
	protected IPointFlow createDefaultFlow() {
		synchronized (PointCreator.class) {
			return new PointFlow();
		}
	}
}
