/*
 * Marker interface with two callback subtypes, so one registry can hold and dispatch both kinds.
 */
package com.jalsalia.vshhc.base.event;

public interface EventListener {
    interface AgioCountDownTickerListener extends EventListener {
        void onTickFinish();
    }

    interface RefreshAgioSectionalInfoListener extends EventListener {
        void onTickAgioSectionalRefresh();
    }
}
