package com.synerel.vcsp.common.event;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's event bus: the app's default EventBus in this process; post(event, true) also hands
 * the event to the other process through the installed VCSPIMultiProcessEventPost.
 */
public class VCSPVipEventbus {
    private static final VCSPVipEventbus instance = new VCSPVipEventbus();

    public static VCSPVipEventbus getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void post(Object event, boolean toOtherProcess) {
        post(event);
        VCSPIMultiProcessEventPost other = VCSPCommonsConfig.getMultiProcessEventPost();
        if (toOtherProcess && other != null) {
            other.notifyEvent(event);
        }
    }
}
