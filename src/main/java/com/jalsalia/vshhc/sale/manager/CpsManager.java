/*
 * Caches today's CPS promote task status, fetched through CpsNetworks, and answers last-order-time
 * queries from that cache. A successful fetch forwards the result to the caller, stores it, then
 * posts a CpsTaskStatusEvent so listeners re-read it; a failure only forwards the status and keeps
 * the old cache.
 */
package com.jalsalia.vshhc.sale.manager;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.event.CpsTaskStatusEvent;
import com.jalsalia.vshhc.base.network.networks.CpsNetworks;
import com.jalsalia.vshhc.base.network.results.CpsPromoteTaskStatusResponse;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class CpsManager {

    private static volatile CpsManager instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock makes only one thread construct it.
     */
    public static CpsManager getInstance() {
        if (instance == null) {
            synchronized (CpsManager.class) {
                if (instance == null) {
                    instance = new CpsManager();
                }
            }
        }
        return instance;
    }

    private CpsPromoteTaskStatusResponse taskStatus;

    public void getTodayTaskStatus() {
        getTodayTaskStatus(new VipAPICallback());
    }

    public void getTodayTaskStatus(final VipAPICallback callback) {
        CpsNetworks.cpsTaskStatus(new VipAPICallback() {
            @Override
            public void onSuccess(Object returnObj) {
                super.onSuccess(returnObj);
                if (null != callback) {
                    // The caller is notified before taskStatus is assigned, so getLastOrderTime
                    // called inside this callback still returns the previous value.
                    callback.onSuccess(returnObj);
                }
                CpsPromoteTaskStatusResponse result = (CpsPromoteTaskStatusResponse) returnObj;
                taskStatus = result;
                // 发布一个事件
                EventBus.getDefault().post(new CpsTaskStatusEvent());
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                if (null != callback) {
                    callback.onFailed(status);
                }
            }
        });
    }

    public String getLastOrderTime() {
        if (null != taskStatus) {
            return taskStatus.lastOrderTime;
        } else {
            return null;
        }
    }

    public boolean hasUnreadOrderMsg() {
        // Unread means the time saved under cps_order_notice differs from the cached
        // lastOrderTime; no cached status or no cached time gives false, whatever the preference
        // holds.
        String tempLastOrderTime = SharePreferencesUtil.getString("cps_order_notice", "");
        if (taskStatus != null) {
            if (taskStatus.lastOrderTime != null) {
                return !tempLastOrderTime.equals(taskStatus.lastOrderTime);
            }
        }
        return false;
    }


}
