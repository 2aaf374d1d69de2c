/*
 * Keeps one process-wide list of listeners and passes two timer-driven signals out to them.
 * Listeners register once, and each broadcast walks the whole list and calls only those
 * implementing the matching sub-interface.
 */
package com.jalsalia.vshhc.base.event;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to manage different listener.<br/>
 * It can hold several listener and inform them when event trigger.
 */
public class EventHandlerManager {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static EventHandlerManager mInstance = new EventHandlerManager();

    private final List<EventListener> mListeners = new ArrayList<EventListener>();

    private EventHandlerManager() {
    }

    public static EventHandlerManager getInstance() {
        return mInstance;
    }

    public void registerListener(EventListener listener) {
        // The contains check stops a listener from being added twice, so it gets each event once.
        if(!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void onAgioTickFinish() {
        // Registering or unregistering inside a callback changes the ArrayList during this loop
        // and throws ConcurrentModificationException.
        for (EventListener listener : mListeners) {
            if(listener instanceof EventListener.AgioCountDownTickerListener) {
                ((EventListener.AgioCountDownTickerListener)listener).onTickFinish();
            }
        }
    }

    public void onTickAgioSectionalRefresh() {
        for (EventListener listener : mListeners) {
            if(listener instanceof EventListener.RefreshAgioSectionalInfoListener) {
                ((EventListener.RefreshAgioSectionalInfoListener)listener).onTickAgioSectionalRefresh();
            }
        }
    }
}
