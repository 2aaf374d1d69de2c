/*
 * Holds the current flower allowance info as a process-wide singleton and keeps its remaining time
 * counting down locally. requestAllowanceInfo posts to the allowance info endpoint. On success it
 * stores the payload, restarts the countdown, notifies the caller and posts an AllowanceInfoEvent.
 * On failure it stops the countdown but keeps the old info, and it still posts the event.
 * cleanData resets the state and posts the same event, so listeners re-read getAllowanceInfo after
 * every change. acceptAllowance only forwards its result and does not refresh the cached info.
 */
package com.jalsalia.vshhc.sale.manager;

import android.os.CountDownTimer;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.event.AllowanceInfoEvent;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;
import com.jalsalia.vshhc.sale.model.response.AllowanceResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 花补贴manager
 */

public class FlowerAllowanceManager {

    private static volatile FlowerAllowanceManager instance;

    public static FlowerAllowanceManager getInstance() {
        if (instance == null) {
            synchronized (FlowerAllowanceManager.class) {
                if (instance == null) {
                    instance = new FlowerAllowanceManager();
                }
            }
        }
        return instance;
    }

    private AllowanceResponse allowanceInfo;

    public void requestAllowanceInfo() {
        requestAllowanceInfo(new VipAPICallback());
    }

    public void requestAllowanceInfo(final VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/promote/allowance/info/v1", new NewApiParam(), AllowanceResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnObj) {
                super.onSuccess(returnObj);
                // The cast shows the callback receives the AllowanceResponse payload, not the
                // AllowanceResult class passed for parsing.
                AllowanceResponse result = (AllowanceResponse) returnObj;
                FlowerAllowanceManager.this.setAllowanceInfo(result);
                // Info is stored before the timer starts because startTimer reads allowanceInfo to
                // decide whether to count and for how long.
                FlowerAllowanceManager.this.startTimer();

                if (null != callback) {
                    callback.onSuccess(returnObj);
                }

                // 发布一个事件
                EventBus.getDefault().post(new AllowanceInfoEvent());
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                // Stopping the timer here freezes remainTime at its last value while the stale
                // info stays readable through getAllowanceInfo.
                FlowerAllowanceManager.this.stopTimer();
                if (null != callback) {
                    callback.onFailed(status);
                }

                // 发布一个事件
                EventBus.getDefault().post(new AllowanceInfoEvent());
            }
        });
    }

    /**
     * Only one countdown runs at a time; startTimer cancels the previous one first, and stopTimer
     * nulls this after cancelling.
     */
    CountDownTimer timer;

    private void startTimer() {
        stopTimer();
        // Counts only when status is 0 and time remains; remainTime is in seconds, so 90 becomes a
        // 90000 ms timer ticking every second.
        if (allowanceInfo != null && allowanceInfo.allowanceInfo != null && allowanceInfo.status == 0 && allowanceInfo.allowanceInfo.remainTime != 0) {
            timer = new CountDownTimer(allowanceInfo.allowanceInfo.remainTime * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Writes the remaining whole seconds back into the shared response, so
                    // getAllowanceInfo readers see it decrease; 89500 ms left stores 89.
                    allowanceInfo.allowanceInfo.remainTime = millisUntilFinished / 1000;
                }

                public void onFinish() {
                    allowanceInfo.allowanceInfo.remainTime = 0;
                }
            };
            timer.start();
        }
    }


    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public AllowanceResponse getAllowanceInfo() {
        return allowanceInfo;
    }

    public void setAllowanceInfo(AllowanceResponse allowanceInfo) {
        this.allowanceInfo = allowanceInfo;
    }

    /**
     * 领取补贴
     *
     * @param callback
     */
    public void acceptAllowance(final VipAPICallback callback) {
        NewApiParam param = new NewApiParam();
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/promote/allowance/accept/v1", param, BaseResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnObj) {
                super.onSuccess(returnObj);
                if (null != callback) {
                    callback.onSuccess(returnObj);
                }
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

    /**
     * 清理数据
     */
    public void cleanData() {
        // 终止定时工
        stopTimer();
        setAllowanceInfo(null);
        // 发出清空的通知
        EventBus.getDefault().post(new AllowanceInfoEvent());
    }


}
