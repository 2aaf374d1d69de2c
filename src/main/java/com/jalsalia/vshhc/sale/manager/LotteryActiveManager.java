/*
 * Caches the tips shown by the lottery floating entry as a process-wide singleton.
 * requestLotteryFloatInfo fetches them through LotteryNetworks, stores them and posts a
 * LotteryTipsEvent so listeners call getLotteryTips; a failure changes nothing and posts no event.
 */
package com.jalsalia.vshhc.sale.manager;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.event.LotteryTipsEvent;
import com.jalsalia.vshhc.base.network.networks.LotteryNetworks;
import com.jalsalia.vshhc.sale.model.LotteryTips;

import org.greenrobot.eventbus.EventBus;

/**
 * 大转盘manager .
 *
 */

public class LotteryActiveManager {

    private static volatile LotteryActiveManager instance;

    public static LotteryActiveManager getInstance() {
        if (instance == null) {
            synchronized (LotteryActiveManager.class) {
                if (instance == null) {
                    instance = new LotteryActiveManager();
                }
            }
        }
        return instance;
    }


    /**
     * 大转盘悬浮框 的提示信息 .
     */
    LotteryTips lotteryTips;

    public void requestLotteryFloatInfo() {
        LotteryNetworks.getLotteryTips(new VipAPICallback() {
            @Override
            public void onSuccess(Object returnObj) {
                super.onSuccess(returnObj);
                // The local shadows the field, which is why the assignment below is qualified with
                // LotteryActiveManager.this.
                LotteryTips lotteryTips = (LotteryTips) returnObj;
                LotteryActiveManager.this.lotteryTips = lotteryTips;
                EventBus.getDefault().post(new LotteryTipsEvent());
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
            }
        });
    }

    /**
     * Null until the first successful request; later failures keep the last tips.
     */
    public LotteryTips getLotteryTips() {
        return lotteryTips;
    }


}
